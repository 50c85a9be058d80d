/*
 * Holds one passenger's plan: the passenger's number, a name, a float amount and a double price.
 * The amount and the price are stored independently, so neither is computed from the other.
 */
package com.lannotix.model;

import java.io.Serializable;

public class PassengerPlanModel implements Serializable {

	int passengerNumber;
	String name;
	float amount;
	double price;

	public int getPassengerNumber() {
		return passengerNumber;
	}

	public void setPassengerNumber(int passengerNumber) {
		this.passengerNumber = passengerNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
