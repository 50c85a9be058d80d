/*
 * Holds one flight segment built from string fields: stations, carrier, terminal, raw time
 * strings, seat counts, legs, seat summaries and fare lists keyed by tag. Carrier checks compare
 * codes case-insensitively and treat a null code as no match. Time helpers turn the raw strings
 * into Date values. For the check-in window and the flight duration they go through ConstantHelper
 * with a GMT offset key, and the duration takes its offsets from a station map passed in. Fare
 * lists are stored and fetched by tag through a map that is created on first put.
 */
package com.lannotix.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannotix.holder.FareHolder;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SegmentModel implements Serializable {

    String countryCode;
    String departureStation;
    String arrivalStation;
    /**
     * Together with arrivalStation, forms the pair of keys into the station map in
     * estimateFlightSeconds, which requires each to be at least three characters long.
     */
    String departureStationCode;
    //used as routeName too
    String carrierCode;
    String departureTerminal;
    private String departureDateTime;
    private String arrivalDateTime;
    private String arrivalDateTimeRaw;
    private String estimateDepartureTime;
    private String arrivalTimeText;

    public String emptyText = "";

    public double fuelCost = 0;
    public double taxAmount = 0;
    public double totalAmount = 0;
    private String departureTimeText;
    String flightNumber;
    String flightDate;
    int segmentIndex;
    int segmentType;
    int adultSeats;
    int childSeats;
    boolean checkInOpen;
    String aircraftCode;
    boolean hasFares;
    HashMap<String, ArrayList<FareHolder>> fareMap;
    List<SegmentLegs> legs;
    List<SeatSummary> seatSummaries;

    public SegmentModel() {

    }

    public boolean isMalaysiaOrIndonesia() {
        // countryCode must be set before this is called. The comparison against the two codes
        // ignores case.
        return countryCode.equalsIgnoreCase("my") || countryCode.equalsIgnoreCase("id");
    }

    public String getArrivalStation() {
        return arrivalStation;
    }

    public void setArrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public String getDepartureStationCode() {
        return departureStationCode;
    }

    public void setDepartureStationCode(String departureStationCode) {
        this.departureStationCode = departureStationCode;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public String getRouteName() {
        // carrierCode and departureTerminal must both be non-null. Each is trimmed and the two are
        // joined with one space, so "AB " and " 2" give "AB 2".
        return getCarrierCode().trim() + " " + getDepartureTerminal().trim();
    }

    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public boolean isBudgetCarrier() {
        // A null code returns false; otherwise the result is true for any of the three codes below
        // in any letter case.
        if(carrierCode == null){
           return false;
        } else if(carrierCode.equalsIgnoreCase("d7") || carrierCode.equalsIgnoreCase("xt")
                || carrierCode.equalsIgnoreCase("xj")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Same null-safe, case-insensitive pattern as isBudgetCarrier, but for a single code.
     */
    public boolean isCarrierI5() {
        if(carrierCode == null){
            return false;
        } else if(carrierCode.equalsIgnoreCase("i5")){
            return true;
        }else{
            return false;
        }
    }

    public boolean isCarrierAK() {
        if(carrierCode == null){
            return false;
        } else if(carrierCode.equalsIgnoreCase("ak")){
            return true;
        }else{
            return false;
        }
    }

    public String getArrivalTimeText() {
        return departureDateTime;
    }

    public void setDepartureTimeText(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public String getArrivalDateTimeRaw() {
        return arrivalDateTimeRaw;
    }

    /**
     * Picks the raw arrival string when the flag is true and the departure string otherwise. It
     * then swaps "T" for a space, so an ISO-style value with a T separator fits the pattern.
     */
    public Date getDateTime(boolean arrivalRaw){
        Date result = new Date();
        //parse date
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String sourceDate;
            if(arrivalRaw ){
                sourceDate = arrivalDateTimeRaw;
            }else{
                sourceDate = departureDateTime;
            }
            LogHelper.log("Date " + sourceDate);
            // Any failure, including a null source string, is caught and leaves result at the
            // current time, so the caller gets the current time instead of an exception.
            result = format.parse(sourceDate.replace("T", " "));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setArrivalDateTimeRaw(String arrivalDateTimeRaw) {
        this.arrivalDateTimeRaw = arrivalDateTimeRaw;
    }

    public Date getEstimateDepartureTime() {
        // Parsing is passed to ConstantHelper with the stored string unchanged.
        return ConstantHelper.parseDate(estimateDepartureTime);
    }

    public void setArrivalTimeText(String arrivalTimeText) {
        this.arrivalDateTime = arrivalTimeText;
    }

    public void setArrivalTimeTextValue(String arrivalTimeText) {
        this.arrivalTimeText = arrivalTimeText;
    }

    public void setDepartureTimeTextValue(String departureTimeText) {
        this.departureTimeText = departureTimeText;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setAdultSeats(int adultSeats) {
        this.adultSeats = adultSeats;
    }

    public boolean isCheckInOpen() {
        return checkInOpen;
    }

    public void setCheckInOpen(boolean checkInOpen) {
        this.checkInOpen = checkInOpen;
    }

    public List<SeatSummary> getSeatSummaries() {
        return seatSummaries;
    }

    public void setSeatSummaries(List<SeatSummary> seatSummaries) {
        this.seatSummaries = seatSummaries;
    }

    public void setDepartureStation(String departureStation) {
        this.departureStation = departureStation;
    }

    public void setChildSeats(int childSeats) {
        this.childSeats = childSeats;
    }

    public void setAircraftCode(String aircraftCode) {
        this.aircraftCode = aircraftCode;
    }

    public String getRouteCode() {
        // The two parts are joined with a slash. A null part shows up as the text "null" through
        // string concatenation.
        return departureStationCode + "/" + arrivalStation;
    }

    public boolean isTypeOneOrTwo() {
        // True only for segment types 1 and 2.
        return segmentType == 1 || segmentType == 2;
    }

    public int getSegmentType() {
        return segmentType;
    }

    public void setSegmentType(int segmentType) {
        this.segmentType = segmentType;
    }

    public List<SegmentLegs> getLegs() {
        return legs;
    }

    public void setLegs(List<SegmentLegs> legs) {
        this.legs = legs;
    }

    /**
     * Returns true only while now is strictly after the allow point and strictly before the
     * cut-off point. Both are counted back in hours from the time parsed from
     * getArrivalDateTimeRaw with the given offset key. sharedPref must be non-null.
     */
    public boolean isCheckInWindow(SharedPreferences sharedPref,
                                   String gmtOffsetKey, int cutOffHours) {
        //take hours from cut off
        int hour = cutOffHours;
        LogHelper.log("cut off hours = " + hour);
        Calendar calendar = Calendar.getInstance();
        Date today = new Date();
        //hourly allow
        int cut = sharedPref.getInt("SavedAllowChekInHour", 335);
        LogHelper.log("Date STD " + getArrivalDateTimeRaw() + gmtOffsetKey);
        Date departureDate = ConstantHelper.parseDateWithOffset(getArrivalDateTimeRaw(), gmtOffsetKey);
        LogHelper.log("Departure Date " + departureDate);
        calendar.setTime(departureDate);
        // With cutOffHours of 1 and the default of 335, check-in is open from 335 hours before the
        // parsed time until 1 hour before it.
        calendar.add(Calendar.HOUR, -hour);
        //cut off for allow and not allow

        Date cutOff = calendar.getTime();
        // The calendar is reset to the parsed time before the second shift. Without this, the
        // opening hours would be counted back from the cut-off instead.
        calendar.setTime(departureDate);
        calendar.add(Calendar.HOUR, -cut);
        Date allow = calendar.getTime();
        LogHelper.log("check in today " + today);
        LogHelper.log("check in cut off date " + cutOff);
        LogHelper.log("check in allow date " + allow);
        return today.after(allow) && today.before(cutOff);

    }

    /**
     * Returns 0 when the context, the station map or either code is missing, when a code is
     * shorter than three characters, or when either code has no entry in the map.
     */
    public long estimateFlightSeconds(Context context, Map<String, StationModel> stations) {
        long diff = 0;
        if (context == null || departureStationCode == null || departureStationCode.length() < 3
                || arrivalStation == null || arrivalStation.length() < 3
                || stations == null) {
            //missing input
        } else {
            StationModel departStation = stations.get(departureStationCode);
            StationModel arrivalStm = stations.get(arrivalStation);
            if (departStation == null || arrivalStm == null) {

            } else {
                //each time is converted with its own station's gmt offset
                LogHelper.log("estimate time Date STD " + getArrivalDateTimeRaw() + departStation.getGmtOffset());
                Date departureDate = ConstantHelper.parseDateWithOffset(getArrivalDateTimeRaw(),
                        departStation.getGmtOffset());
                LogHelper.log("estimate time Departure Date " + departureDate);
                LogHelper.log("estimate time Date STA " + getArrivalTimeText() + arrivalStm.getGmtOffset());
                Date arrivalDate = ConstantHelper.parseDateWithOffset(getArrivalTimeText(),
                        arrivalStm.getGmtOffset());
                LogHelper.log("estimate time Arrival Date " + arrivalDate);
                // The millisecond difference is truncated to whole seconds. Two timestamps 2 hours
                // 30 minutes apart give 9000, and a start later than the end gives a negative
                // result.
                diff = arrivalDate.getTime() - departureDate.getTime();
                return TimeUnit.MILLISECONDS.toSeconds(diff);
            }
        }
        return diff;
    }

    public ArrayList<FareHolder> getFareList(String key) {
        // An empty list comes back only when no fares were ever put. Once the map exists, an
        // unknown key gives null, so callers must handle both cases.
        if (fareMap == null) {
            return new ArrayList<>();
        } else {
            return fareMap.get(key);
        }
    }

    public void putFareList(String tag, ArrayList<FareHolder> flightFares) {
        if (fareMap == null) {
            fareMap = new HashMap<>();
        }
        // The map is created on the first put, and a repeated tag replaces the earlier list.
        fareMap.put(tag, flightFares);
    }

    public boolean isHasFares() {
        return hasFares;
    }

    public void setHasFares(boolean hasFares) {
        this.hasFares = hasFares;
    }
}
