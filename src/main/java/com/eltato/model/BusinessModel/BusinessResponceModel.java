package com.eltato.model.BusinessModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessResponceModel {

	@Expose
	@SerializedName("code")
	private Integer code;
	@Expose
	@SerializedName("message")
	private String message;
	@Expose
	@SerializedName("data")
	private List<BusinessModel> data = null;

	public Integer getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public List<BusinessModel> getData() {
		return data;
	}
}
