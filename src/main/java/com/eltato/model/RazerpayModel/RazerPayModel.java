/*
 * Holds the order from createOrder. amount is an Integer, so a missing key gives null rather than
 * 0; orderId and currency are kept exactly as the server sent them.
 */
package com.eltato.model.RazerpayModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An order created by the server for the checkout; amount is in paise.
 */
public class RazerPayModel {

	@Expose
	@SerializedName("order_id")
	private String orderId;
	@Expose
	@SerializedName("currency")
	private String currency;
	@Expose
	@SerializedName("amount")
	private Integer amount;

	public String getOrderId() {
		return orderId;
	}

	public String getCurrency() {
		return currency;
	}

	public Integer getAmount() {
		return amount;
	}
}
