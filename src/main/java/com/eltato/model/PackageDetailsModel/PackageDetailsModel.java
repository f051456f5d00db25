package com.eltato.model.PackageDetailsModel;

import k3.a_2;
import k3.c_2;

/**
 * All limits and the price are Integer, not int, so any may be null; unboxing one without a check
 * throws NullPointerException.
 */
public class PackageDetailsModel {
	@a_2
	@c_2("premium_months_call_limit")
	private Integer premiumMonthsCallLimit;
	@a_2
	@c_2("premium_total_call_limit")
	private Integer premiumTotalCallLimit;
	@a_2
	@c_2("non_oremium_months_call_limit")
	private Integer nonOremiumMonthsCallLimit;
	@a_2
	@c_2("non_oremium_total_call_limit")
	private Integer nonOremiumTotalCallLimit;
	/**
	 * directoryPrice is a whole number; no unit or currency is fixed by this class.
	 */
	@a_2
	@c_2("directory_price")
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
