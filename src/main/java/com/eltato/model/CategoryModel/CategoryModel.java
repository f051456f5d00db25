/*
 * One category entry parsed by Gson, shaped like BusinessModel. selected gets "0" from its
 * initializer, since Gson runs the no-argument constructor, and changes only through setSelected.
 */
package com.eltato.model.CategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * selected is "1" for the chosen entry of a choice list; the adapters read it directly.
 */
public class CategoryModel implements Serializable {

	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("name")
	private String name;

	public String selected = "0";

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}
}
