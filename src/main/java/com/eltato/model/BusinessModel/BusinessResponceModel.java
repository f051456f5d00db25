/*
 * Wraps the business-types answer: code and message from CommanModel, plus a data list that is
 * null when the key is absent.
 */
package com.eltato.model.BusinessModel;

import com.eltato.model.CommanModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessResponceModel extends CommanModel {

	@Expose
	@SerializedName("data")
	private List<BusinessModel> data = null;

	public List<BusinessModel> getData() {
		return data;
	}
}
