/*
 * Id, email and cmobile of a registered user, each null when its key is absent from the answer.
 */
package com.eltato.model.RegisterModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterModel {

	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("email")
	private String email;
	@Expose
	@SerializedName("cmobile")
	private String cmobile;

	public String getId() {
		return id;
	}

	public String getEmail() {
		return email;
	}

	public String getCmobile() {
		return cmobile;
	}
}
