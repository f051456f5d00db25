/*
 * Wraps a payment reply. Gson reads code and message at the top level and maps the "data" object
 * onto RazerPayModel from the same package. Absent keys leave the matching field null.
 */
package com.eltato.model.RazerpayModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RazerPayResponceModel {
	
	@Expose
	@SerializedName("code")
	private Integer code;
	@Expose
	@SerializedName("message")
	private String message;
	@Expose
	@SerializedName("data")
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
