package com.lannotix.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a HashMap from String keys to Double values. Its iteration order is undefined, and a
 * missing key gives null.
 */
public class NearByAirportsModel implements Serializable {

	Map<String, Double> airportsMap = new HashMap<>();

	public Map<String, Double> getAirportsMap() {
		return airportsMap;
	}

	public void setAirportsMap(Map<String, Double> airportsMap) {
		this.airportsMap = airportsMap;
	}
}
