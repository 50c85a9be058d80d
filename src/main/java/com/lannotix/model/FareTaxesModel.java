/*
 * Describes one tax or fee line of a fare by key, title, code, name, description and a double
 * amount. The strings read null and the amount 0.0 until they are set.
 */
package com.lannotix.model;

import java.io.Serializable;

public class FareTaxesModel implements Serializable {

	String key;
	String title;
	String code;
	String name;
	String description;
	/**
	 * A double, so summing many amounts can pick up binary rounding error; for example, 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	double amount;
	boolean excluded;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
}
