package com.eltato.model.CategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponceModel {

	@Expose
	@SerializedName("code")
	private Integer code;
	@Expose
	@SerializedName("message")
	private String message;
	@Expose
	@SerializedName("data")
	private List<CategoryModel> data = null;

	public Integer getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public List<CategoryModel> getData() {
		return data;
	}
}
