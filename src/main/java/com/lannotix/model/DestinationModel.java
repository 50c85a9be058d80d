/*
 * Plain holder pairing one station with an arrival station, each described by code, name, airport
 * name, an integer type, country code and currency code, plus a hotDestinationsImg string. All
 * values arrive through a single thirteen-argument constructor and can be replaced later through
 * setters; nothing is checked, derived or kept consistent between the two sides.
 */
package com.lannotix.model;

public class DestinationModel
{
	/**
	 * Fields without the arrival prefix describe the first station; their null and 0 initial
	 * values never show, because the only constructor overwrites every field.
	 */
	private String station = null;
	private String stationName = null;
	private String airportName = null;
	private int stationType = 0 ;
	private String countryCode  = null;
	private String currencyCode = null;
	
	/**
	 * These six mirror the six above one for one and in the same order, and are read and written
	 * independently of them.
	 */
	private String arrivalStation = null;
	private String arrivalStationName = null;
	private String arrivalAirportName =null ;
	private int arrivalStationType =0 ;
	private String arrivalCountryCode = null;
	private String arrivalCurrencyCode = null;
	private String hotDestinationsImg = null;
	/**
	 * Arguments run first-station fields, then arrival fields, then hotDestinationsImg; eleven of
	 * the thirteen are Strings, so swapping two of them still compiles and silently stores values
	 * in the wrong fields.
	 */
	public DestinationModel(String station, String stationName,
			String airportName, int stationType, String countryCode,
			String currencyCode, String arrivalStation,
			String arrivalStationName, String arrivalAirportName,
			int arrivalStationType, String arrivalCountryCode,
			String arrivalCurrencyCode, String hotDestinationsImg) {
		super();
		this.station = station;
		this.stationName = stationName;
		this.airportName = airportName;
		this.stationType = stationType;
		this.countryCode = countryCode;
		this.currencyCode = currencyCode;
		this.arrivalStation = arrivalStation;
		this.arrivalStationName = arrivalStationName;
		this.arrivalAirportName = arrivalAirportName;
		this.arrivalStationType = arrivalStationType;
		this.arrivalCountryCode = arrivalCountryCode;
		this.arrivalCurrencyCode = arrivalCurrencyCode;
		this.hotDestinationsImg = hotDestinationsImg;
	}
	public String getStation() {
		return station;
	}
	public void setStation(String station) {
		this.station = station;
	}
	public String getStationName() {
		return stationName;
	}
	public void setStationName(String stationName) {
		this.stationName = stationName;
	}
	public String getAirportName() {
		return airportName;
	}
	public void setAirportName(String airportName) {
		this.airportName = airportName;
	}
	/**
	 * Returns the int exactly as stored; no constants or range for its values are defined here.
	 */
	public int getStationType() {
		return stationType;
	}
	public void setStationType(int stationType) {
		this.stationType = stationType;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getArrivalStation() {
		return arrivalStation;
	}
	public void setArrivalStation(String arrivalStation) {
		this.arrivalStation = arrivalStation;
	}
	public String getArrivalStationName() {
		return arrivalStationName;
	}
	public void setArrivalStationName(String arrivalStationName) {
		this.arrivalStationName = arrivalStationName;
	}
	public String getArrivalAirportName() {
		return arrivalAirportName;
	}
	public void setArrivalAirportName(String arrivalAirportName) {
		this.arrivalAirportName = arrivalAirportName;
	}
	public int getArrivalStationType() {
		return arrivalStationType;
	}
	public void setArrivalStationType(int arrivalStationType) {
		this.arrivalStationType = arrivalStationType;
	}
	public String getArrivalCountryCode() {
		return arrivalCountryCode;
	}
	public void setArrivalCountryCode(String arrivalCountryCode) {
		this.arrivalCountryCode = arrivalCountryCode;
	}
	public String getArrivalCurrencyCode() {
		return arrivalCurrencyCode;
	}
	public void setArrivalCurrencyCode(String arrivalCurrencyCode) {
		this.arrivalCurrencyCode = arrivalCurrencyCode;
	}
	public String getHotDestinationsImg() {
		return hotDestinationsImg;
	}
	public void setHotDestinationsImg(String hotDestinationsImg) {
		this.hotDestinationsImg = hotDestinationsImg;
	}
	

}
