/*
 * The getCountries answer; LoginActivity copies data into its own list only when code is 200 and
 * data is not null.
 */
package com.eltato.model.CountryModel;

import com.eltato.model.CommanModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponceModel extends CommanModel {

	@Expose
	@SerializedName("data")
	private List<CountryModel> data = null;

	public List<CountryModel> getData() {
		return data;
	}
}
