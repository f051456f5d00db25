package com.eltato.model.LoginModel;

import k3.a_2;
import k3.c_2;

/**
 * otp exists both here and inside data; they are separate fields, and setting one never updates
 * the other.
 */
public class LoginResponceModel {
	
	@a_2
	@c_2("data")
	private LoginModel data;
	@a_2
	@c_2("code")
	private Integer code;
	@a_2
	@c_2("message")
	private String message;
	@a_2
	@c_2("otp")
	private String otp;

	public LoginModel getData() {
	return data;
	}
	
	public void setData(LoginModel data) {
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

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

}
