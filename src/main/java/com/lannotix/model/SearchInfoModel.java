/*
 * Holds one flight search: route codes, dates, passenger counts, currency and rate, selected
 * names, a set of state flags, a station map keyed by code that is created on first use, and a
 * calendar of FlightSearchModel days. loadDays must run before findDayByDate, replaceDay,
 * setSelectedFlightName or iterating getDays, because it is what creates the days list. getStation
 * and getJourneyKeys never return null: a missing station key produces a fresh StationModel.
 * Currency conversion goes through getRate, which falls back to 1 when no conversion applies.
 */
package com.lannotix.model;

import android.content.SharedPreferences;

import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SearchInfoModel {

    /**
     * Null until loadDays builds it. After that it holds one entry per calendar day in ascending
     * order, starting with yesterday.
     */
    List<FlightSearchModel> days;
    String originName;
    String departureCode;
    String returnCode;
    String journeyDate;
    String departureDate;
    String returnDate;
    int adultCount;
    int childCount;
    int infantCount;
    List<String> departureKeys = new ArrayList<>();
    List<String> returnKeys = new ArrayList<>();
    boolean roundTrip = false;
    String departureFlightName = "";
    String returnFlightName = "";
    String baseCurrency;
    String currency;
    boolean promoEnabled = false;
    float rate = 0;
    boolean singleFlag = false;
    boolean mixedFlag = false;
    boolean holdFlag = false;
    boolean loadedFlag = false;
    boolean checkedFlag = false;
    boolean enabledFlag = false;
    boolean sortedFlag = false;

    /**
     * Created by addStation, putStation or getStations on first use; getStation only reads it and
     * never creates it.
     */
    HashMap<String, StationModel> stations;

    public SearchInfoModel() {

    }

    public String getDepartureCode() {
        return departureCode;
    }

    public void setDepartureCode(String departureCode) {
        this.departureCode = departureCode;
    }

    public String getOriginName() {
        return originName;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getJourneyDate() {
        return journeyDate;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    /**
     * Infants are included, so two adults, one child and one infant give 4.
     */
    public int getTotalPassengers() {
        return adultCount + childCount + infantCount;
    }

    /**
     * Rebuilds the list from scratch on each call, which discards any days stored earlier by
     * replaceDay.
     */
    public void loadDays(SharedPreferences sharedPref) {
        days = new ArrayList<>();

        Date today = new Date();
        int maximumDays = 420;
        if (sharedPref != null) {
            // The saved day count replaces the default of 420 only when preferences are supplied.
            // If the key is missing, 420 is kept.
            maximumDays = sharedPref.getInt("SavedCalendarDay", maximumDays);
        }
        // Starting one day back makes the first entry yesterday.
        Date day = ConstantHelper.addDays(today, -1);
        // With the default of 420 this becomes 422, and the loop below runs 423 times, so the list
        // spans yesterday through 421 days after today.
        maximumDays = maximumDays + 2;
        LogHelper.log("Maximum Days = " + (maximumDays + 1));
        for (int i = 0; i < maximumDays + 1; i++) {
            FlightSearchModel flightSearchModel = new FlightSearchModel(day);
            //only the first and the last entry are flagged
            if (i == 0 || i == maximumDays) {
                flightSearchModel.multiCity = true;
            } else {
                flightSearchModel.multiCity = false;
            }
            day = ConstantHelper.addDays(day, 1);
            days.add(flightSearchModel);
        }

    }

    /**
     * Matches by calendar day only, so the time of day is ignored, and the first matching entry
     * wins. loadDays must have run first.
     */
    public FlightSearchModel findDayByDate(String originalDate) {
        // If nothing matches, the caller gets this new FlightSearchModel, which is not in the
        // list, rather than null.
        FlightSearchModel match = new FlightSearchModel();
        SimpleDateFormat tf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            // An unparseable string leaves date at the current moment, so the lookup then returns
            // today's entry.
            date = tf.parse(originalDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < days.size(); i++) {
            if (ConstantHelper.isSameDay(date, days.get(i).getSearchDate())) {
                match = days.get(i);
                LogHelper.log("Date Match " + match.getSearchDate().toString());
                break;
            }
        }
        return match;
    }

    public List<FlightSearchModel> getDays() {
        return days;
    }

    /**
     * Replaces the first entry that falls on the same calendar day as the given one. If no entry
     * matches, the list is unchanged and the day is not appended. loadDays must have run first.
     */
    public void replaceDay(FlightSearchModel day) {
        for (int i = 0; i < days.size(); i++) {
            //compare this day searchDate
            if (ConstantHelper.isSameDay(days.get(i).getSearchDate(), day.getSearchDate())) {
                //if match then replace with new search
                days.set(i, day);
                break;
            }
        }
    }

    public List<String> getDepartureKeys() {
        return departureKeys;
    }

    public void setDepartureKeys(List<String> departureKeys) {
        this.departureKeys = departureKeys;
    }

    public List<String> getReturnKeys() {
        return returnKeys;
    }

    public void setReturnKeys(List<String> returnKeys) {
        this.returnKeys = returnKeys;
    }

    public String getDepartureFlightName() {
        return departureFlightName;
    }

    public void setDepartureFlightName(String departureFlightName) {
        this.departureFlightName = departureFlightName;
    }

    /**
     * Stores the ISO date text of the day at the given list position as the return or departure
     * name. An out-of-range position throws from List.get.
     */
    public void setSelectedFlightName(int position, boolean isReturn) {

        if (isReturn) {
            returnFlightName = getDays().get(position).getSearchDateIso();
        } else {
            departureFlightName = getDays().get(position).getSearchDateIso();
        }
    }

    public String getReturnFlightName() {
        return returnFlightName;
    }

    public void setReturnFlightName(String returnFlightName) {
        this.returnFlightName = returnFlightName;
    }

    public boolean isRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        this.roundTrip = roundTrip;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Converts only when a currency is set and differs from the base, ignoring case. For example,
     * "usd" and "USD" give 1, while differing currencies with no rate set give 0. A null base with
     * a set currency returns the stored rate.
     */
    public float getRate() {
        if (currency != null && !currency.equalsIgnoreCase(baseCurrency)) {
            LogHelper.log(currency + " Rate " + rate);
            return rate;
        }
        return 1;
    }

    public void setPromoEnabled(boolean promoEnabled) {
        this.promoEnabled = promoEnabled;
    }

    public void setSortedFlag(boolean sortedFlag) {
        this.sortedFlag = sortedFlag;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public boolean isSingleFlag() {
        return singleFlag;
    }

    public void setSingleFlagFromInt(int value) {
        // Only exactly 1 sets the flag; 0, 2 or a negative value clears it.
        singleFlag = value == 1;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    /**
     * Returns the same field as isRoundTrip.
     */
    public boolean hasReturnFlight() {
        return roundTrip;
    }

    public void setJourneyDate(String journeyDate) {
        this.journeyDate = journeyDate;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * ----------------------------------------------------------------
     * Stations
     * ----------------------------------------------------------------
     */

    public void addStation(String key) {
        // The map is created before the key check, so even a rejected key leaves an empty map
        // behind.
        if (stations == null) {
            stations = new HashMap<>();
        }
        // Null, empty and already present keys are skipped, so this placeholder never overwrites a
        // station stored by putStation.
        if (key != null && key.length() != 0 && !stations.containsKey(key)) {
            stations.put(key, new StationModel());
        }
    }

    public void putStation(StationModel station) {
        if (stations == null) {
            stations = new HashMap<>();
        }
        // Keyed by the station's own code, which replaces any existing entry under that code,
        // including a placeholder from addStation.
        stations.put(station.getStationCode(), station);
    }

    public HashMap<String, StationModel> getStations() {
        if (stations == null) {
            stations = new HashMap<>();
        }
        // Returns the live map, so any change a caller makes to it changes this model's stations.
        return stations;
    }

    /**
     * Never returns null and never stores anything: a missing map or key yields a new StationModel
     * that is not kept.
     */
    public StationModel getStation(String key) {
        if (stations == null) {
            return new StationModel();
        } else {
            if (stations.containsKey(key)) {
                return stations.get(key);
            } else {
                return new StationModel();
            }
        }
    }

    /**
     * Always returns two short names. The choice flag only swaps their order: true puts the
     * station looked up by originName first, false puts the one looked up by returnCode first.
     */
    public List<String> getJourneyKeys(boolean choose) {
        StationModel firstStation;
        StationModel secondStation;

        if (choose) {
            // The lookup keys are originName and returnCode. An unknown key gives a fresh
            // StationModel, whose short name is added unchanged.
            firstStation = getStation(getOriginName());
            secondStation = getStation(getReturnCode());
        } else {
            firstStation = getStation(getReturnCode());
            secondStation = getStation(getOriginName());
        }
        List<String> abbreviations = new ArrayList<>();

        //Depart model
        if (firstStation != null) {
            LogHelper.log("Journey depart key: " + firstStation.getShortName());
            //add it
            abbreviations.add(firstStation.getShortName());
        } else {
            abbreviations.add("-");
        }

        //Return model
        if (secondStation != null) {
            LogHelper.log("Journey return key: " + secondStation.getShortName());
            //add it
            abbreviations.add(secondStation.getShortName());
        } else {
            abbreviations.add("-");
        }

        return abbreviations;
    }

    public boolean isMixedFlag() {
        return mixedFlag;
    }

    public void setMixedFlag(boolean mixedFlag) {
        this.mixedFlag = mixedFlag;
    }

    public boolean isHoldFlag() {
        return holdFlag;
    }

    public void setHoldFlag(boolean possibleHold) {
        this.holdFlag = possibleHold;
    }

    public boolean isLoadedFlag() {
        return loadedFlag;
    }

    public void setLoadedFlag(boolean loadedFlag) {
        this.loadedFlag = loadedFlag;
    }

    public boolean isCheckedFlag() {
        return checkedFlag;
    }

    public void setCheckedFlag(boolean checkedFlag) {
        this.checkedFlag = checkedFlag;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }
}
