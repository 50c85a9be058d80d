/*
 * Pairs a currency code with a price for an activity card, and keeps the price as a String, so no
 * arithmetic or rounding happens here.
 */
package com.lannotix.model;

import java.io.Serializable;

public class ActivitiesCardsCurrencyModel implements Serializable {

	String currencyCode;
	String price;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
