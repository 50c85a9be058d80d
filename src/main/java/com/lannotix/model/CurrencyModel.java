/*
 * Pairs a currency code with an amount, and holds the amount as a float, so the value carries
 * float precision of about seven significant digits.
 */
package com.lannotix.model;

import java.io.Serializable;

public class CurrencyModel implements Serializable {

	String code;
	float amount;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}
}
