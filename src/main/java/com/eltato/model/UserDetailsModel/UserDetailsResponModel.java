package com.eltato.model.UserDetailsModel;

import k3.a_2;
import k3.c_2;

/**
 * Fields are set independently; data can be null even when code is set, so check it before
 * reading.
 */
public class UserDetailsResponModel {

@a_2
@c_2("data")
private UserDetailsModel data;
@a_2
@c_2("code")
private Integer code;
@a_2
@c_2("message")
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
