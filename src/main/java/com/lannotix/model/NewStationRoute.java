/*
 * Route to a station with minimum and maximum durations and a list of stops, filled by Gson.
 */
package com.lannotix.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewStationRoute {
	
	private String stationCode;	
	@SerializedName("MaxDuration")
	private int maxDuration;

	@SerializedName("MinDuration")
	private int minDuration;

	@SerializedName("Stops")
	private List<String> stops;

	public int getMaxDuration() {
		return maxDuration;
	}
	
	public int getMinDuration()
	{
		return minDuration;
	}

	public String getStationCode()
	{
		return stationCode;
	}

	public List<String> getStops()
	{
		return stops;
	}
	
	public void setMaxDuration(int maxDuration) {
		this.maxDuration = maxDuration;
	}

	public void setMinDuration(int minDuration)
	{
		this.minDuration = minDuration;
	}
	
	public void setStationCode(String stationCode)
	{
		this.stationCode = stationCode;
	}
	
	public void setStops(List<String> stops)
	{
		this.stops = stops;
	}
}
