/*
 * Parsed from the getCompanyDetails answer. The nested Data holds the two contact strings and is
 * null when the answer has no data key.
 */
package com.eltato.model.CompanyModel;

import com.eltato.model.CommanModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a contact request: code 200 carries the company's mobile and email in data.
 */
public class CompanyModel extends CommanModel {

	@Expose
	@SerializedName("data")
	private Data data;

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
