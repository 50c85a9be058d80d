/*
 * Holds one journey for a boarding pass: barcode, departure and arrival times as epoch
 * milliseconds, stations, carrier code and flight number, boarding time, passengers, seats,
 * boarding detail rows and SSR codes. The constructor parses the time strings in the device's
 * default zone. The ...WithTimeZone methods then reread those wall-clock values under the offset
 * from getGMT, which caches the first usable offset it is given. SSR codes round-trip through a
 * pipe-delimited byte array via getSSRCodeInBytes and setSSRCode.
 */
package com.lannotix.model;

import android.content.Context;

import com.lannotix.mobile.R;
import com.lannotix.util.LogHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class JourneyDetailsModel 
{
	String barcode;
	/**
	 * Stays 0 (the epoch) when its string fails to parse, and the formatters then show that
	 * instant.
	 */
	long std = 0;
	long sta = 0;
	public String stationGMT = "";
	String departureStation;
	String arrivalStation;
	String courierCode;
	int flightNo;
	String boardingTime;
	int boardingPassType;
	int fareType;
	public boolean isBlink = true;
	String GMT;
	List<String> SSRCodeList = null;
	ArrayList<String> passengerName = new ArrayList<String>();
	Map<Integer, SeatModel> seat = new HashMap<Integer, SeatModel>();
	ArrayList<BoardingDetailsModel> boardingDetails = new ArrayList<BoardingDetailsModel>();
	public List<String> displayList = new ArrayList<String>();
	
	public JourneyDetailsModel(String barcode, String stdISO, String staISO, String departureStation, String arrivalStation, String courierCode,
			int flightNo, String boardingTime, int boardingPassType)
	{
		this.barcode = barcode;
		
		// The input form is yyyy-MM-ddTHH:mm:ss. The T is replaced by a space to match this
		// pattern, and parsing uses the default time zone. If stdISO fails, neither field is set;
		// if only staISO fails, std keeps its value and sta stays 0.
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try 
		{
			this.std = formatter.parse(stdISO.replace("T", " ")).getTime(); 
			this.sta = formatter.parse(staISO.replace("T", " ")).getTime();
		} 
		catch (Exception e) 
		{
			LogHelper.error("JourneyDetailsModel, JourneyDetailsModel(String, String, String, String, String, String, int, String, int), Exception: " + e.getMessage());
		}
		
		this.departureStation = departureStation;
		this.arrivalStation = arrivalStation;
		this.courierCode = courierCode;
		this.flightNo = flightNo;
		this.boardingTime = boardingTime;
		this.boardingPassType = boardingPassType;
	}

	public String getBarcode() 
	{
		// Removes all backslashes and every "[\"" and "\"]". For example, ["ABC"] becomes ABC. A
		// null barcode throws.
		return barcode.replaceAll("\\\\", "").replace("[\"", "").replace("\"]", "");
	}
	
	public boolean hasBarCode()
	{
		return (barcode!=null) && (barcode.length()>10);
	}

	/**
	 * A non-empty cached value wins over the argument. Otherwise a non-null argument is cached and
	 * returned; an empty string is returned but is not reused on the next call because of the
	 * length check. In any other case "+0800" is returned without caching. ctx is only checked for
	 * null.
	 */
	public String getGMT(Context ctx, String GMT) 
	{
		if( null != this.GMT && this.GMT.length() > 0 )
		{
			return this.GMT;
		}
		else
		{
			if(null != ctx)
			{
				if(null != GMT)
				{
					this.GMT = GMT;

					return this.GMT;
				}
				else
				{
					return "+0800";
				}
			}
			else
			{
				return "+0800";
			}

		}
	}

	public int getBoardingPassType() {
		return boardingPassType;
	}

	public String getBoardingTime() {
		return boardingTime;
	}

	/**
	 * Values of 16 or more characters are cut to the five characters before the last three. A
	 * value ending in "08:30:00" gives "08:30". Shorter values are returned as they are.
	 */
	public String getBoardingTimeDisplay()
	{
		if(this.boardingTime == null) {
			return "-";
		} else {
			if (boardingTime.length() < 16) {
				return boardingTime;
			} else {
				int boardingTime_length = boardingTime.length();
				return boardingTime.substring(boardingTime_length - 8, boardingTime_length - 3);
			}
		}
	}

	/**
	 * boardingTime must be non-null because its length is read outside the try. If it is shorter
	 * than 16 characters or fails to parse, std is formatted instead. A null locale uses the
	 * default locale.
	 */
	public String getBoardingPassDate(String format, Locale locale)
	{
		SimpleDateFormat sdf;
		if(locale==null) {
			sdf = new SimpleDateFormat(format);
		} else {
			sdf = new SimpleDateFormat(format, locale);
		}
		Date date1 = null;
		if (boardingTime.length()>=16) {
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try
			{
				date1 = formatter.parse(boardingTime.replace("T", " "));
				return sdf.format(date1.getTime());
			}
			catch (Exception e)
			{
				LogHelper.error("JourneyDetailsModel, getBoardingPassDate(String), Exception: " + e.getMessage());
				return sdf.format(std);
			}
		} else {
			return sdf.format(std);
		}
	}

	public String getCourierCode() {
		return courierCode;
	}

	public String getDepartureStation() {
		return departureStation;
	}

	public String getArrivalStation() {
		return arrivalStation;
	}

	public int getFlightNo() {
		return flightNo;
	}

	public String getFlightNumDisplay()
	{
		return getCourierCode() + " " + getFlightNo();
	}

	public int getFareType() {
		return fareType;
	}

	public void setFareType(int status) {
		this.fareType = status;
	}

	/**
	 * Only fare types 1 and 2 have labels; any other value gives "". ctx must be non-null for
	 * those two cases.
	 */
	public String getFareTypeName(Context ctx)
	{
		String returnString="";

		switch(fareType)
		{

		case 1:
			returnString = ctx.getString(R.string.fare_premium_flex);
			break;
		case 2:
			returnString = ctx.getString(R.string.fare_business_class);
			break;

		}

		return returnString;
		
	}

	public void AddBoardingDetails(int key, String value, String subValue)
	{
		BoardingDetailsModel details = new BoardingDetailsModel(key, value, subValue);
		
		boardingDetails.add(details);
	}

	public void AddPassengerName(String name)
	{
		passengerName.add(name);
	}

	/**
	 * The key must parse as an int, or NumberFormatException is thrown. A repeated key replaces
	 * the earlier seat. SeatModel receives chdName before bed.
	 */
	public void AddSeat(String key, String bed ,int chdName)
	{
		SeatModel ss = new SeatModel(key, chdName ,bed);
		this.seat.put(Integer.parseInt(key), ss);
	}

	public ArrayList<String> getPassengerName() 
	{
		return passengerName;
	}

	/**
	 * Returns all passenger names joined by commas, e.g. aa,bb,cc
     */
	public String getPassengerNameList() 
	{
		// The comma is added only when the text so far is non-empty, so ["", "bb"] gives "bb" with
		// no leading comma.
		String paxName="";
		for(String name: passengerName)
		{
			if(!paxName.equals(""))
			{
				paxName = paxName.concat(",");
			}
			
			paxName = paxName + name;
		}
		return paxName;
	}
	
	/**
	 * Returns true when departure is at or before now. It also returns true if an exception
	 * escapes.
	 */
	public boolean isPastDeparture(Context ctx, String GMT)
	{
		try 
		{
			Date depart_date = getSTDWithTimeZone(ctx, GMT);
			Date current_date = new Date();
			
			return !depart_date.after(current_date);
		}
		catch(Exception e)
		{
			LogHelper.error("JourneyDetailsModel, isPastDeparture(Context, String), Exception: " + e.getMessage());
		}
		
		return true;
	}

	public Date getStaDate()
	{
		return new Date(sta);
	}
	public String getSta(String format) 
	{
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(sta);
	}

	public Date getStdDate() {
    return new Date(std);
  }
	public String getStd(String format)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(format);
    return sdf.format(std);
	}

	public String getSTDDepartureTime(Context ctx)
	{
		String dateFormat = "HH:mm";

		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(std);
	}

	/**
	 * Replaces the field with a TreeMap copy so iteration follows ascending seat number. Seats
	 * added afterwards go into that sorted map. The live field is returned, not a copy.
	 */
	public Map<Integer, SeatModel> getSeat() 
	{
		seat = new TreeMap<Integer, SeatModel>(seat);
		
		return seat;
	}

	public List<String> getSSRCodeList() {
		return SSRCodeList;
	}

	/**
	 * Same joining as the upsell lists: ["A","B"] gives "A|B" and an empty list gives an empty
	 * array. A null list gives null.
	 */
	public byte[] getSSRCodeInBytes()
	{
		String ssrString="";
 	   if(SSRCodeList!=null)
 	   {
 		  for(int i =0; i<SSRCodeList.size(); i++)
			  {
				  ssrString = ssrString + SSRCodeList.get(i);
				  
				  if(i!=(SSRCodeList.size()-1))
				  {
					  ssrString = ssrString + "|";
				  }
			}
 	
 		  LogHelper.debug("Conevert to bytes "+ssrString);
 		  return ssrString.getBytes();
 	   }

 	   return null;
	}

	public void setSSRCodeList(List<String> sSRCodeList) {
		SSRCodeList = sSRCodeList;
	}

	/**
	 * With a "|", the list comes from Arrays.asList and is fixed-size, so a later add throws.
	 * Inner empty segments are kept, but trailing ones are dropped by split. Without a "|", the
	 * whole string becomes one entry, so an empty array gives [""].
	 */
	public void setSSRCode(byte[] SSRCode) 
	{
		String SSRString = new String(SSRCode);
		SSRCodeList = new ArrayList<String>();
		
		
		
		LogHelper.debug("SSRString ".concat(SSRString));
		if(SSRString.contains("|"))
		{
			List<String> items = Arrays.asList(SSRString.split("\\|"));
			SSRCodeList = items;

		}
		else
		{
			SSRCodeList.add(SSRString);

		}
	}

	/**
	 * Formats sta back to its default-zone wall clock, appends an offset such as "+0800" and
	 * parses with the Z pattern. A wall clock of 08:30:00 with "+0800" thus becomes 00:30 UTC. If
	 * parsing fails, for example because the offset is not in ±HHMM form, sta is returned
	 * unchanged.
	 */
	public Date getSTAWithTimeZone(Context ctx, String GMT)
	{
		Date date1 = new Date();
		DateFormat formatter;
		DateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		String zonedPattern = "yyyy-MM-dd HH:mm:ssZ";
		
		formatter = new SimpleDateFormat(zonedPattern);
		
		try 
		{
			date1.setTime(sta);
			
			String stdString = formatter2.format(date1);
			String finalString = stdString + getGMT(ctx, GMT);
			
			LogHelper.debug("JouerneyDetailsModel sta+GMT "+finalString);
			
			date1 = formatter.parse(finalString);
			
			LogHelper.debug("JouerneyDetailsModel Date+GMT "+date1);
		} 
		catch (Exception e) 
		{
			date1.setTime(sta);
			LogHelper.error("JourneyDetailsModel, getSTAWithTimeZone(Context, String), Exception: " + e.getMessage());
		}
		
		return date1;
	}

	/**
	 * Same steps as getSTAWithTimeZone, applied to std.
	 */
	public Date getSTDWithTimeZone(Context ctx, String GMT)
	{
		Date date1 = new Date();
		DateFormat formatter;
		DateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		String zonedPattern = "yyyy-MM-dd HH:mm:ssZ";
		
		formatter = new SimpleDateFormat(zonedPattern);
		
		try 
		{
			date1.setTime(std);
			
			String stdString = formatter2.format(date1);
			String finalString = stdString + getGMT(ctx, GMT);
			
			LogHelper.debug("JouerneyDetailsModel std+GMT "+finalString);
			
			date1 = formatter.parse(finalString);

			LogHelper.debug("JouerneyDetailsModel Date+GMT "+date1);
		} 
		catch (Exception e) 
		{
			date1.setTime(std);
			LogHelper.error("JourneyDetailsModel, getSTDWithTimeZone(Context, String), Exception: " + e.getMessage());
		}
		
		return date1;
	}

	public ArrayList<BoardingDetailsModel> getBoardingDetails() {
		return boardingDetails;
	}

}
