/*
 * The getCategories answer: CommanModel's code and message, and a list that stays null if data is
 * missing.
 */
package com.eltato.model.CategoryModel;

import com.eltato.model.CommanModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponceModel extends CommanModel {

	@Expose
	@SerializedName("data")
	private List<CategoryModel> data = null;

	public List<CategoryModel> getData() {
		return data;
	}
}
