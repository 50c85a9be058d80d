/*
 * Holds one product's display data: thumbnail URL, brand, title, currency code, price and product
 * URL, each a String behind a getter and setter. No value is checked or converted, so the price
 * stays text and every field reads null until it is set.
 */
package com.lannotix.model;

import java.io.Serializable;

public class BDFModel implements Serializable {

	String thumbNailUrl;
	String productBrand;
	String productTitle;
	/**
	 * The currency code is kept apart from the price, so the two are set and read independently.
	 */
	String currencyCode;
	String productPrice;
	String productUrl;

	public String getThumbNailUrl() {
		return thumbNailUrl;
	}

	public void setThumbNailUrl(String thumbNailUrl) {
		this.thumbNailUrl = thumbNailUrl;
	}

	public String getProductBrand() {
		return productBrand;
	}

	public void setProductBrand(String productBrand) {
		this.productBrand = productBrand;
	}

	public String getProductTitle() {
		return productTitle;
	}

	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getProductUrl() {
		return productUrl;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}
}
