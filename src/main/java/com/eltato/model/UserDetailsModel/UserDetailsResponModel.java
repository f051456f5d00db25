/*
 * Wraps a user-details reply: "data" becomes a UserDetailsModel, while code and message are read
 * at the top level. When the reply has no "data" key, getData returns null.
 */
package com.eltato.model.UserDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailsResponModel {

@Expose
@SerializedName("data")
private UserDetailsModel data;
@Expose
@SerializedName("code")
private Integer code;
@Expose
@SerializedName("message")
private String message;

	public UserDetailsModel getData() {
	return data;
	}
	
	public void setData(UserDetailsModel data) {
	this.data = data;
	}
	
	public Integer getCode() {
	return code;
	}
	
	public void setCode(Integer code) {
	this.code = code;
	}
	
	public String getMessage() {
	return message;
	}
	
	public void setMessage(String message) {
	this.message = message;
	}

}
