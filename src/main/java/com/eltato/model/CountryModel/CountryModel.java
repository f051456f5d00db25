/*
 * One country from getCountries. LoginActivity shows name, prefixes countrycode with "+ " for
 * display, and sends id as country_id when asking for a login code.
 */
package com.eltato.model.CountryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so the list can travel to CountryListActivity as an intent extra.
 */
public class CountryModel implements Serializable {

	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("countrycode")
	private String countrycode;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCountrycode() {
		return countrycode;
	}
}
