package com.eltato.model.CompanyModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a contact request: code 200 carries the company's mobile and email in data.
 */
public class CompanyModel {

	@Expose
	@SerializedName("code")
	private Integer code;
	@Expose
	@SerializedName("message")
	private String message;
	@Expose
	@SerializedName("data")
	private Data data;

	public Integer getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public Data getData() {
		return data;
	}

	public static class Data {
		@Expose
		@SerializedName("mobile")
		private String mobile;
		@Expose
		@SerializedName("email")
		private String email;

		public String getMobile() {
			return mobile;
		}

		public String getEmail() {
			return email;
		}
	}
}
