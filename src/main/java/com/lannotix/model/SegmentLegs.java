/*
 * A serializable holder of one flight leg's places, codes, names, times and flight identifiers,
 * all kept as plain strings. Nothing is parsed, checked or derived: every getter returns exactly
 * what its setter or same-package code last stored, or null if nothing was stored. No
 * serialVersionUID is declared, so Java computes one from the class's shape. Adding or removing a
 * field changes that id, and forms serialized before the change can then no longer be read.
 */
package com.lannotix.model;

import java.io.Serializable;

public class SegmentLegs implements Serializable {

	/**
	 * Fields have no access modifier, so any class in com.lannotix.model can read and write them
	 * directly, bypassing the setters.
	 */
	String origin;
	String destination;
	String originCode;
	String destinationCode;
	String originName;
	String destinationName;
	/**
	 * std and sta are stored as given; no format is checked, so any string, including an empty
	 * one, passes through unchanged.
	 */
	String std;
	String sta;
	/**
	 * The date-time fields and the time-only fields below are independent; setting one never
	 * updates the other.
	 */
	String departureDateTime;
	String arrivalDateTime;
	String departureTime;
	String arrivalTime;
	/**
	 * flightCode and flightNumber are kept separately; neither is built from the other.
	 */
	String flightCode;
	String flightNumber;
	String sectorName;
	String sectorTime;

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

	public String getOriginCode() {
		return originCode;
	}

	public void setOriginCode(String originCode) {
		this.originCode = originCode;
	}

	public String getDestinationCode() {
		return destinationCode;
	}

	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}

	public String getOriginName() {
		return originName;
	}

	public void setOriginName(String originName) {
		this.originName = originName;
	}

	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	public String getStd() {
		return std;
	}

	public void setStd(String std) {
		this.std = std;
	}

	public String getSta() {
		return sta;
	}

	public void setSta(String sta) {
		this.sta = sta;
	}

	public String getDepartureDateTime() {
		return departureDateTime;
	}

	public void setDepartureDateTime(String departureDateTime) {
		this.departureDateTime = departureDateTime;
	}

	public String getArrivalDateTime() {
		return arrivalDateTime;
	}

	public void setArrivalDateTime(String arrivalDateTime) {
		this.arrivalDateTime = arrivalDateTime;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getFlightCode() {
		return flightCode;
	}

	public void setFlightCode(String flightCode) {
		this.flightCode = flightCode;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getSectorName() {
		return sectorName;
	}

	public void setSectorName(String sectorName) {
		this.sectorName = sectorName;
	}

	public String getSectorTime() {
		return sectorTime;
	}

	public void setSectorTime(String sectorTime) {
		this.sectorTime = sectorTime;
	}
}
