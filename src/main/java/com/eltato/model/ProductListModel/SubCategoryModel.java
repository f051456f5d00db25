/*
 * A subcategory parsed by Gson. selected is a primitive boolean, so it is false on every parsed
 * entry that lacks the key and changes only through setSelected.
 */
package com.eltato.model.ProductListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * selected is local state of the subcategory strip, never sent by the server.
 */
public class SubCategoryModel implements Serializable {

	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("name")
	private String name;

	private boolean selected;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
