/*
 * Wraps one page of listings: total_page, code and message, the entries as ProductListModel
 * objects under "data", and SubCategoryModel objects under "subcategory_list".
 */
package com.eltato.model.ProductListModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductListResponceModel {
	
	/**
	 * Boxed, so it is null when the key is absent; a caller paging up to this count must check it
	 * first.
	 */
	@Expose
	@SerializedName("total_page")
	private Integer totalPage;
	@Expose
	@SerializedName("code")
	private Integer code;
	@Expose
	@SerializedName("message")
	private String message;
	/**
	 * The explicit null matches the default. Gson replaces it only when the key is present, so a
	 * missing "data" leaves it null rather than an empty list.
	 */
	@Expose
	@SerializedName("data")
	private List<ProductListModel> data = null;
	@Expose
	@SerializedName("subcategory_list")
	private List<SubCategoryModel> subcategoryList;
	
	public Integer getTotalPage() {
		return totalPage;
	}
	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}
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
	public List<ProductListModel> getData() {
		return data;
	}
	public void setData(List<ProductListModel> data) {
		this.data = data;
	}
	public List<SubCategoryModel> getSubcategoryList() {
		return subcategoryList;
	}
	public void setSubcategoryList(List<SubCategoryModel> subcategoryList) {
		this.subcategoryList = subcategoryList;
	}

}
