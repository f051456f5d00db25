package com.eltato.model.RegisterModel;

import k3.a_2;
import k3.c_2;

/**
 * Each field starts null and is set independently, so data can be null even when code is present.
 */
public class RegisterResponceModel {
	
	@a_2
	@c_2("data")
	private RegisterModel data;
	@a_2
	@c_2("code")
	private Integer code;
	@a_2
	@c_2("message")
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
