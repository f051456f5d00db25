/*
 * Wraps a login reply. Gson reads code, message and a top-level otp into this object and reads the
 * nested "data" object into a LoginModel. Because code is an Integer, it stays null when the key
 * is missing, so unboxing it to int would throw.
 */
package com.eltato.model.LoginModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponceModel {
	
	@Expose
	@SerializedName("data")
	private LoginModel data;
	@Expose
	@SerializedName("code")
	private Integer code;
	@Expose
	@SerializedName("message")
	private String message;
	/**
	 * Separate from the otp inside data; Gson fills each one from its own JSON level.
	 */
	@Expose
	@SerializedName("otp")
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
