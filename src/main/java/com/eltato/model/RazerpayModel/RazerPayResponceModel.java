package com.eltato.model.RazerpayModel;

import k3.a_2;
import k3.c_2;

/**
 * code is an Integer and may be null, so compare with equals or check for null before unboxing.
 */
public class RazerPayResponceModel {
	
	@a_2
	@c_2("code")
	private Integer code;
	@a_2
	@c_2("message")
	private String message;
	@a_2
	@c_2("data")
	private RazerPayModel data;
	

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
	public RazerPayModel getData() {
		return data;
	}
	public void setData(RazerPayModel data) {
		this.data = data;
	}
	
}
