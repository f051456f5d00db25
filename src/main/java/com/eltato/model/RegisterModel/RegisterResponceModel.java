/*
 * Wraps a registration reply, with the nested "data" object read into RegisterModel and code and
 * message read at the top level. Gson leaves any absent key null, including the Integer code.
 */
package com.eltato.model.RegisterModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponceModel {
	
	@Expose
	@SerializedName("data")
	private RegisterModel data;
	@Expose
	@SerializedName("code")
	private Integer code;
	@Expose
	@SerializedName("message")
	private String message;

	public RegisterModel getData() {
	return data;
	}
	
	public void setData(RegisterModel data) {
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
