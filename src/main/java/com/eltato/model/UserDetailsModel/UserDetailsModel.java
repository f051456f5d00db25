/*
 * Holds a user record that Gson reads from the "data" object of UserDetailsResponModel, mixing
 * String fields with boxed Integer ones. The String fields accept a JSON string, number or boolean
 * and keep it as text. The Integer fields need a whole number that fits an int and stay null when
 * their key is missing. Each field's type follows its key rather than a shared rule, so related
 * values such as the monthly and total call limits come back as text in one pair and as numbers in
 * another.
 */
package com.eltato.model.UserDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailsModel {

@Expose
@SerializedName("cmobile")
private String cmobile;
/**
 * Named with underscores like the other directory_subscriber fields, so its accessors are
 * getDirectory_subscriber_package_name and setDirectory_subscriber_package_name, and callers must
 * use that spelling.
 */
@Expose
@SerializedName("directory_subscriber_package_name")
private String directory_subscriber_package_name;
@Expose
@SerializedName("country_id")
private String countryId;
/**
 * Kept as the raw text from the JSON; no date parsing happens here.
 */
@Expose
@SerializedName("created_date")
private String createdDate;
@Expose
@SerializedName("device_token")
private String deviceToken;
@Expose
@SerializedName("device_type")
private String deviceType;
@Expose
@SerializedName("device_udid")
private String deviceUdid;
@Expose
@SerializedName("email")
private String email;
/**
 * Kept as text, so a JSON true becomes "true" and a JSON 1 becomes "1"; a check must allow for
 * whichever form the server sends.
 */
@Expose
@SerializedName("is_premium")
private String isPremium;
/**
 * A String, while premiumMonthsCallLimit is an Integer. Compare the two only after converting,
 * since "10".equals(Integer.valueOf(10)) is false.
 */
@Expose
@SerializedName("months_call_limit")
private String monthsCallLimit;
@Expose
@SerializedName("password")
private String password;
@Expose
@SerializedName("status")
private String status;
/**
 * Same split as monthsCallLimit: text here, an Integer in premiumTotalCallLimit.
 */
@Expose
@SerializedName("total_call_limit")
private String totalCallLimit;
@Expose
@SerializedName("premium_months_call_limit")
private Integer premiumMonthsCallLimit;
@Expose
@SerializedName("premium_total_call_limit")
private Integer premiumTotalCallLimit;
@Expose
@SerializedName("directory_price")
private Integer directoryPrice;
@Expose
@SerializedName("id")
private String id;
/**
 * Taken as sent. Nothing in this class computes it from the limits or dates, so it changes only
 * through Gson or the setter.
 */
@Expose
@SerializedName("remaining_call")
private Integer remainingCall;
@Expose
@SerializedName("remaining_days")
private Integer remainingDays;
/**
 * Together with directory_subscriber_package_id and the package name, this carries the
 * subscription as separate Strings, and no link between them is checked.
 */
@Expose
@SerializedName("directory_subscriber_id")
private String directory_subscriber_id;
@Expose
@SerializedName("directory_subscriber_package_id")
private String directory_subscriber_package_id;

	public String getDirectory_subscriber_package_id() {
		return directory_subscriber_package_id;
	}

	public void setDirectory_subscriber_package_id(String directory_subscriber_package_id) {
		this.directory_subscriber_package_id = directory_subscriber_package_id;
	}

	public String getDirectory_subscriber_id() {
		return directory_subscriber_id;
	}

	public void setDirectory_subscriber_id(String directory_subscriber_id) {
		this.directory_subscriber_id = directory_subscriber_id;
	}

	public String getDirectory_subscriber_package_name() {
		return directory_subscriber_package_name;
	}

	public void setDirectory_subscriber_package_name(String directory_subscriber_package_name) {
		this.directory_subscriber_package_name = directory_subscriber_package_name;
	}

	public Integer getRemainingCall() {
	return remainingCall;
	}
	
	public void setRemainingCall(Integer remainingCall) {
	this.remainingCall = remainingCall;
	}
	
	public Integer getRemainingDays() {
	return remainingDays;
	}
	
	public void setRemainingDays(Integer remainingDays) {
	this.remainingDays = remainingDays;
	}
	
	public String getCmobile() {
	return cmobile;
	}
	
	public void setCmobile(String cmobile) {
	this.cmobile = cmobile;
	}
	
	public String getCountryId() {
	return countryId;
	}
	
	public void setCountryId(String countryId) {
	this.countryId = countryId;
	}
	
	public String getCreatedDate() {
	return createdDate;
	}
	
	public void setCreatedDate(String createdDate) {
	this.createdDate = createdDate;
	}
	
	public String getDeviceToken() {
	return deviceToken;
	}
	
	public void setDeviceToken(String deviceToken) {
	this.deviceToken = deviceToken;
	}
	
	public String getDeviceType() {
	return deviceType;
	}
	
	public void setDeviceType(String deviceType) {
	this.deviceType = deviceType;
	}
	
	public String getDeviceUdid() {
	return deviceUdid;
	}
	
	public void setDeviceUdid(String deviceUdid) {
	this.deviceUdid = deviceUdid;
	}
	
	public String getEmail() {
	return email;
	}
	
	public void setEmail(String email) {
	this.email = email;
	}
	
	public String getIsPremium() {
	return isPremium;
	}
	
	public void setIsPremium(String isPremium) {
	this.isPremium = isPremium;
	}
	
	public String getMonthsCallLimit() {
	return monthsCallLimit;
	}
	
	public void setMonthsCallLimit(String monthsCallLimit) {
	this.monthsCallLimit = monthsCallLimit;
	}
	
	public String getPassword() {
	return password;
	}
	
	public void setPassword(String password) {
	this.password = password;
	}
	
	public String getStatus() {
	return status;
	}
	
	public void setStatus(String status) {
	this.status = status;
	}
	
	public String getTotalCallLimit() {
	return totalCallLimit;
	}
	
	public void setTotalCallLimit(String totalCallLimit) {
	this.totalCallLimit = totalCallLimit;
	}
	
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
	
	public Integer getDirectoryPrice() {
	return directoryPrice;
	}
	
	public void setDirectoryPrice(Integer directoryPrice) {
	this.directoryPrice = directoryPrice;
	}
	
	public String getId() {
	return id;
	}
	
	public void setId(String id) {
	this.id = id;
	}

}
