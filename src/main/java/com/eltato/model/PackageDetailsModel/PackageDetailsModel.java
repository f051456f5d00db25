/*
 * Holds package limits and a price that Gson parses from the "data" object of
 * PackageDetailsResponceModel. Every field is a boxed Integer, so a key that is absent or null in
 * the JSON yields null rather than 0. Callers must check for null before unboxing.
 */
package com.eltato.model.PackageDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageDetailsModel {
	@Expose
	@SerializedName("premium_months_call_limit")
	private Integer premiumMonthsCallLimit;
	@Expose
	@SerializedName("premium_total_call_limit")
	private Integer premiumTotalCallLimit;
	/**
	 * The JSON key is spelled "non_oremium". Gson matches keys exactly, so the field and its
	 * getter carry the same spelling, and the string must change only if the server's key changes
	 * too.
	 */
	@Expose
	@SerializedName("non_oremium_months_call_limit")
	private Integer nonOremiumMonthsCallLimit;
	@Expose
	@SerializedName("non_oremium_total_call_limit")
	private Integer nonOremiumTotalCallLimit;
	/**
	 * A JSON value with a fraction, or one beyond int range, fails Integer parsing and makes Gson
	 * throw for the whole response.
	 */
	@Expose
	@SerializedName("directory_price")
	private Integer directoryPrice;
	public Integer getPremiumMonthsCallLimit() {
		return premiumMonthsCallLimit;
	}
	public void setPremiumMonthsCallLimit(Integer premiumMonthsCallLimit) {
		this.premiumMonthsCallLimit = premiumMonthsCallLimit;
	}
	public Integer getPremiumTotalCallLimit() {
		return premiumTotalCallLimit;
	}
	public void setPremiumTotalCallLimit(Integer premiumTotalCallLimit) {
		this.premiumTotalCallLimit = premiumTotalCallLimit;
	}
	public Integer getNonOremiumMonthsCallLimit() {
		return nonOremiumMonthsCallLimit;
	}
	public void setNonOremiumMonthsCallLimit(Integer nonOremiumMonthsCallLimit) {
		this.nonOremiumMonthsCallLimit = nonOremiumMonthsCallLimit;
	}
	public Integer getNonOremiumTotalCallLimit() {
		return nonOremiumTotalCallLimit;
	}
	public void setNonOremiumTotalCallLimit(Integer nonOremiumTotalCallLimit) {
		this.nonOremiumTotalCallLimit = nonOremiumTotalCallLimit;
	}
	public Integer getDirectoryPrice() {
		return directoryPrice;
	}
	public void setDirectoryPrice(Integer directoryPrice) {
		this.directoryPrice = directoryPrice;
	}
	
}
