package com.lannotix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one flight's origin and destination, fare lists for adults, children and infants, a value
 * pack and an availability flag. The three fare lists start empty, so callers can iterate them
 * without a null check until a setter stores null. The getters return the live lists, so adding to
 * one changes this object.
 */
public class FlightDetailsModel implements Serializable {

	String origin;
	String destination;
	List<FareTypeModel> adultFares = new ArrayList<>();
	List<FareTypeModel> childFares = new ArrayList<>();
	List<FareTypeModel> infantFares = new ArrayList<>();
	/**
	 * Null until setValuePack runs, unlike the fare lists, which start empty.
	 */
	ValuePackModel valuePack;
	/**
	 * False by default, so a flight reads as unavailable until setAvailable(true) runs.
	 */
	boolean available;
	boolean hasBaggage;
	boolean hasLounge;
	boolean hasExtraUpgrade;
	boolean hasSpecialUpgrade;

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public List<FareTypeModel> getAdultFares() {
		return adultFares;
	}

	public void setAdultFares(List<FareTypeModel> adultFares) {
		this.adultFares = adultFares;
	}

	public List<FareTypeModel> getChildFares() {
		return childFares;
	}

	public void setChildFares(List<FareTypeModel> childFares) {
		this.childFares = childFares;
	}

	public List<FareTypeModel> getInfantFares() {
		return infantFares;
	}

	public void setInfantFares(List<FareTypeModel> infantFares) {
		this.infantFares = infantFares;
	}

	public ValuePackModel getValuePack() {
		return valuePack;
	}

	public void setValuePack(ValuePackModel valuePack) {
		this.valuePack = valuePack;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}
}
