/*
 * Plain product record holding name, description, a price split into two ints, a currency string,
 * an image id and a quantity, with no validation or arithmetic.
 */
package com.lannotix.model;

public class DutyFreeModel
{
	String product_name;
	String product_description;
	/**
	 * The price lives in two separate ints; nothing in this class combines or normalises them.
	 */
	int amount_decimal;
	int amount_int;
	String country_currency;
	int product_image_id;
	int qty;
	
	
	public String getProduct_name() {
		return product_name;
	}
	public void setProduct_name(String productName) {
		this.product_name = productName;
	}
	public String getProduct_description() {
		return product_description;
	}
	public void setProduct_description(String productDesc) {
		this.product_description = productDesc;
	}
	public int getAmount_decimal() {
		return amount_decimal;
	}
	public void setAmount_decimal(int amount_decimal) {
		this.amount_decimal = amount_decimal;
	}
	public int getAmount_int() {
		return amount_int;
	}
	public void setAmount_int(int amount_int) {
		this.amount_int = amount_int;
	}
	public String getCountry_currency() {
		return country_currency;
	}
	public void setCountry_currency(String country_currency) {
		this.country_currency = country_currency;
	}
	public int getProduct_image_id() {
		return product_image_id;
	}
	public void setProduct_image_id(int product_image_id) {
		this.product_image_id = product_image_id;
	}
	public int getQty() {
		return qty;
	}
	public void setQty(int qty) {
		this.qty = qty;
	}

	/**
	 * Parameter order differs from field order, starting with the image id and amount_int, so
	 * callers must follow this signature rather than the field list.
	 */
	public DutyFreeModel(int product_image_id, int amount_int, 
			String country_currency, int amount_decimal, 
			String product_name, int qty, String product_description) {
		super();
		this.product_image_id = product_image_id;
		this.amount_int = amount_int;
		this.country_currency = country_currency;
		this.amount_decimal = amount_decimal;
		this.qty = qty;
		this.product_name = product_name;
		this.product_description = product_description;
	}
	/**
	 * Leaves Strings null and ints 0 until setters fill them.
	 */
	public DutyFreeModel()
	{
	}
}
