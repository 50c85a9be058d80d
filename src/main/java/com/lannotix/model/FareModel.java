package com.lannotix.model;

import java.io.Serializable;

/**
 * Holds a fare's amount, original price and sale price as doubles, plus a whole-number discount
 * percent. Each value is stored as given, and nothing here derives the discount from the two
 * prices or keeps them in step.
 */
public class FareModel implements Serializable {

	double amount;
	double originalPrice;
	double salePrice;
	int discountPercent;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public int getDiscountPercent() {
		return discountPercent;
	}

	public void setDiscountPercent(int discountPercent) {
		this.discountPercent = discountPercent;
	}
}
