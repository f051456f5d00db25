package com.eltato.model.CountryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponceModel {

	@Expose
	@SerializedName("code")
	private Integer code;
	@Expose
	@SerializedName("message")
	private String message;
	@Expose
	@SerializedName("data")
	private List<CountryModel> data = null;

	public Integer getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public List<CountryModel> getData() {
		return data;
	}
}
