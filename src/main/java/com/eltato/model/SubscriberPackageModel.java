/*
 * A plan as parsed by Gson. Every field, numbers included, is a String, so a caller must parse
 * package_amount, package_expired_days and both call limits before doing arithmetic, and must
 * handle null or non-numeric text.
 */
package com.eltato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A premium plan; the amount is in rupees, the limits and days are numbers as text.
 */
public class SubscriberPackageModel {

	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("package_amount")
	private String packageAmount;
	@Expose
	@SerializedName("package_expired_days")
	private String packageExpiredDays;
	@Expose
	@SerializedName("months_call_limit")
	private String monthsCallLimit;
	@Expose
	@SerializedName("total_call_limit")
	private String totalCallLimit;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPackageAmount() {
		return packageAmount;
	}

	public String getPackageExpiredDays() {
		return packageExpiredDays;
	}

	public String getMonthsCallLimit() {
		return monthsCallLimit;
	}

	public String getTotalCallLimit() {
		return totalCallLimit;
	}
}
