/*
 * Parses the getCustomerCare answer into strings for the three offices, the sales, support, online
 * support and WhatsApp contacts, and email. No value is split or checked here, so readers get
 * exactly the server's text, or null for a missing key.
 */
package com.eltato.model.CustomeCareModel;

import com.eltato.model.CommanModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * email holds up to two addresses joined by a comma.
 */
public class CustomerCareResponceModel extends CommanModel {

	@Expose
	@SerializedName("data")
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		@Expose
		@SerializedName("sales_office")
		private String salesOffice;
		@Expose
		@SerializedName("branch_office")
		private String branchOffice;
		@Expose
		@SerializedName("regd_office")
		private String regdOffice;
		@Expose
		@SerializedName("sales")
		private String sales;
		@Expose
		@SerializedName("support")
		private String support;
		@Expose
		@SerializedName("online_support")
		private String onlineSupport;
		@Expose
		@SerializedName("whatsapp")
		private String whatsapp;
		/**
		 * Splitting on the comma is left to the reader; with a single address, the whole string is
		 * that address.
		 */
		@Expose
		@SerializedName("email")
		private String email;

		public String getSalesOffice() {
			return salesOffice;
		}

		public String getBranchOffice() {
			return branchOffice;
		}

		public String getRegdOffice() {
			return regdOffice;
		}

		public String getSales() {
			return sales;
		}

		public String getSupport() {
			return support;
		}

		public String getOnlineSupport() {
			return onlineSupport;
		}

		public String getWhatsapp() {
			return whatsapp;
		}

		public String getEmail() {
			return email;
		}
	}
}
