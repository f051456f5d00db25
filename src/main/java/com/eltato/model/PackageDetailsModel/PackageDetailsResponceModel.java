/*
 * Wraps the package-details reply: code and message, a single PackageDetailsModel under "data",
 * and a list of SubscriberPackageModel entries under "subscriber_package_list". Gson builds the
 * list from a JSON array, element by element, using the generic type of the field.
 */
package com.eltato.model.PackageDetailsModel;

import com.eltato.model.SubscriberPackageModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageDetailsResponceModel {
	
	@Expose
	@SerializedName("code")
	private Integer code;
	@Expose
	@SerializedName("message")
	private String message;
	@Expose
	@SerializedName("data")
	private PackageDetailsModel data;
	/**
	 * Stays null rather than empty when the key is absent, so iterate only after a null check.
	 */
	@Expose
	@SerializedName("subscriber_package_list")
	private List<SubscriberPackageModel> subscriberPackageList;
	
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
	public PackageDetailsModel getData() {
		return data;
	}
	public void setData(PackageDetailsModel data) {
		this.data = data;
	}
	public List<SubscriberPackageModel> getSubscriberPackageList() {
		return subscriberPackageList;
	}
	public void setSubscriberPackageList(List<SubscriberPackageModel> subscriberPackageList) {
		this.subscriberPackageList = subscriberPackageList;
	}
	
}
