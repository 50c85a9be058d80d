/*
 * Holds one station's names, codes, country, time offset and selection flags, and builds display
 * labels from them. A stationType of 1 or 2 switches the label methods to parsing displayName: the
 * text before "(" is the short name and the text inside the parentheses is the parenthetical name;
 * any other type uses stationName and displayName as they are. The country is kept as a separate
 * code and name, which setCountry splits out of a "code/name" string and getCountryPair joins back
 * together.
 */
package com.lannotix.model;

import com.lannotix.util.LogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This holds information for a single station.
 * 
 */
public class StationModel implements Serializable
{
	private String stationName;
	private String countryCode;
	private String countryName;
	private String displayName;
	private String stationCode;
	/**
	 * Optional name that getPreferredName returns in place of displayName whenever it is
	 * non-empty.
	 */
	public String alternateName;
	List<String> subStations;
	/**
	 * Only the values 1 and 2 change behaviour here; the default 0 and any other value take the
	 * plain-name branches.
	 */
	int stationType;
	String gmtOffset;
	boolean selected = false;
	boolean enabled = true;
	private String cityCode;
	private String terminalName;
	private String duration;
	private String stops;
	
	public StationModel()
	{
		
	}
	
	public StationModel(String stationName,String displayName,String countryName,String stationCode)
	{
		this.stationName = stationName;
		this.displayName = displayName;
		this.countryName = countryName;
		this.stationCode = stationCode;
	}

	public String getStationName()
	{
		return stationName;
	}
	
	/**
	 * For types 1 and 2 this cuts displayName just before the first "(", so "City (Airport)" gives
	 * "City " with its trailing space kept; with no "(" the whole displayName comes back. Other
	 * types return stationName.
	 */
	public String getShortName()
	{
		if(stationType == 1 || stationType == 2)
		{
			int index = this.displayName.indexOf("(");
			LogHelper.debug("Station Name "+ displayName);
			if(index != -1)
				return this.displayName.substring(0, index);
			else
				return this.displayName;
		}
		else
		{
			LogHelper.debug("Station Name "+ stationName);
			return stationName;
		}
	}
	
	/**
	 * For types 1 and 2 this returns the text between the first "(" and the first ")", so "City
	 * (Airport)" gives "Airport". If either bracket is missing, or for any other type, it returns
	 * displayName unchanged.
	 */
	public String getParentheticalName()
	{
		if(stationType == 1 || stationType == 2)
		{
			int indexFirst = this.displayName.indexOf("(");
			int indexLast = this.displayName.indexOf(")");
			if(indexFirst > -1 && indexLast > 0)
				return this.displayName.substring(indexFirst+1, indexLast);
			else
				return displayName;
		}
		else
		{
			return this.displayName;
		}
	}

	public String getDisplayName()
	{
		return displayName;
	}
	
	public String getPreferredName()
	{
		if(alternateName != null && alternateName.length() > 0)
			return alternateName;
		else
			return displayName;
	}
	
	/**
	 * A null code or name is replaced by "" in the fields themselves, not just in the result, so a
	 * station with no code and name "Japan" returns "/Japan" and keeps "" from then on.
	 */
	public String getCountryPair()
	{
		if(countryCode == null)
			countryCode = "";
		if(countryName == null)
			countryName = "";
		return countryCode+"/"+countryName;
	}

	public String getCountryName()
	{
		return countryName;
	}

	public String getStationCode()
	{
		return stationCode;
	}

	public String getCountryCode()
	{
		return countryCode;
	}
	
	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}

	public void setStationName(String stationName)
	{
		this.stationName = stationName;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	/**
	 * Both fields are reset first, so a null argument leaves the code and name as "".
	 * "SG/Singapore" sets code "SG" and name "Singapore", "SG" sets both to "SG", and "Singapore"
	 * sets only the name.
	 */
	public void setCountry(String country)
	{
		countryCode = "";
		countryName = "";
		if (country == null)
			return;
		LogHelper.debug("spliting country code and country name = "+ country );
		String codes[] = country.split("/");

		// A first part counts as a country code only when it is exactly two characters; anything
		// else makes the whole string the name.
		if (codes.length > 0 && codes[0].length() == 2)
		{
			countryCode = codes[0];
			if (codes.length > 1)
				countryName = codes[1];
			else
				countryName = codes[0];
		}
		else
			countryName = country;
	}

	public void setCountryName(String countryName)
	{
		this.countryName = countryName;
	}

	public void setStationCode(String stationCode)
	{
		this.stationCode = stationCode;
	}
	
	/**
	 * Types 1 and 2 use displayName alone; any other type appends stationName in brackets, e.g.
	 * "City (Airport)".
	 */
	public String getTransferLabel()
	{
		String label;
		if(stationType == 1 || stationType == 2)
		{
			LogHelper.debug("this is island transfer!!");
			label =  displayName;
		}
		else
		{
			label = displayName+ " (" + stationName
					+ ")";
		}
		return label;
	}
	
	/**
	 * The empty list returned for a null field is not stored, so adding to it does not change the
	 * station; use addSubStations to keep entries.
	 */
	public List<String> getSubStations()
	{
		if(subStations == null)
			return new ArrayList<String>();
		return subStations;
	}
	
	/**
	 * Appends to any entries already held and keeps duplicates; the backing list is created on the
	 * first call.
	 */
	public void addSubStations(List<String> list)
	{
		if(subStations == null)
		{
			subStations = new ArrayList<String>();
		}
		subStations.addAll(list);
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public String getGmtOffset()
	{
		// A null offset, or one shorter than four characters, falls back to "+0800".
		if(gmtOffset == null || gmtOffset.length() < 4)
			return "+0800";
		return gmtOffset;
	}

	public void setGmtOffset(String gmtOffset)
	{
		this.gmtOffset = gmtOffset;
	}

	public int getStationType()
	{
		return stationType;
	}

	public void setStationType(int stationType)
	{
		this.stationType = stationType;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public String getCityCode()
	{
		return cityCode;
	}

	public void setCityCode(String cityCode)
	{
		this.cityCode = cityCode;
	}

	public String getTerminalName()
	{
		return terminalName;
	}

	public void setTerminalName(String terminalName)
	{
		this.terminalName = terminalName;
	}


	/** The shortest flight time to this station from the chosen origin, "2h 5m"; null until a route search sets it. */
	public String getDuration()
	{
		return duration;
	}

	public void setDuration(String duration)
	{
		this.duration = duration;
	}

	/** The stops of that route as shown, "Direct" or "1 stops"; null until a route search sets it. */
	public String getStops()
	{
		return stops;
	}

	public void setStops(String stops)
	{
		this.stops = stops;
	}

}
