/*
 * One page of the getNotifications answer: total_page says how many pages exist, and data holds
 * the entries of this page.
 */
package com.eltato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of notifications; datee is a yyyy-MM-dd date.
 */
public class MyNotificationModel extends CommanModel {

	@Expose
	@SerializedName("total_page")
	private Integer totalPage;
	@Expose
	@SerializedName("data")
	private List<Datum> data = null;

	public Integer getTotalPage() {
		return totalPage;
	}

	public List<Datum> getData() {
		return data;
	}

	public static class Datum {
		@Expose
		@SerializedName("title")
		private String title;
		/**
		 * The JSON key is spelled mesage, so the annotation and the getter keep that spelling;
		 * renaming the annotation would leave every message null.
		 */
		@Expose
		@SerializedName("mesage")
		private String mesage;
		@Expose
		@SerializedName("datee")
		private String datee;
		@Expose
		@SerializedName("img")
		private String img;

		public String getTitle() {
			return title;
		}

		public String getMesage() {
			return mesage;
		}

		public String getDatee() {
			return datee;
		}

		public String getImg() {
			return img;
		}
	}
}
