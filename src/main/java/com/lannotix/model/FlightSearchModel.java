/*
 * Holds one flight search: route strings, trip-type and cabin flags, a search date, and the
 * departure and return flight lists. Flights come in through addFlights. The fare methods then
 * walk one direction's list and read each flight's adult, infant or child fares, either through
 * collectFareTypes or by direct lookup. collectFareTypes writes into the fares it returns, so
 * calling it changes FareTypeModel objects shared with the flights. The no-argument constructor
 * creates empty lists but leaves searchDate null, while the Date constructor sets searchDate and
 * leaves both lists null until addFlights creates them.
 */
package com.lannotix.model;

import android.content.Context;
import android.content.res.Resources;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlightSearchModel {
	public String origin;
	public String destination;
	public boolean oneWay;
	public boolean roundTrip;
	public boolean multiCity;
	public Date searchDate;
	boolean premium;
	boolean business;
	boolean economy;
	boolean departureSelected;
	boolean returnSelected;
	public List<FlightDetailsModel> departureFlights;
	public List<FlightDetailsModel> returnFlights;
	
	public FlightSearchModel() {
		origin = null;
		destination = null;
		oneWay = false;
		roundTrip = false;
		premium = false;
		business = false;
		economy = false;
		departureSelected = false;
		returnSelected = false;
		departureFlights = new ArrayList<>();
		returnFlights = new ArrayList<>();
	}

	/**
	 * Both flight lists stay null here, so getDepartureFlights and getReturnFlights return null
	 * until addFlights runs for that direction.
	 */
	public FlightSearchModel(Date searchDate) {
		this.searchDate = searchDate;
		origin = null;
		destination = null;
		oneWay = false;
		roundTrip = false;
		premium = false;
		business = false;
		economy = false;
		departureSelected = false;
		returnSelected = false;
	}
	
	/**
	 * direction 0 selects the departure list; any other value selects the return list. Flights are
	 * appended to what is already there, and a null flights list throws NullPointerException.
	 */
	public void addFlights(List<FlightDetailsModel> flights, int direction) {
		List<FlightDetailsModel> list;
		// The lists are created on demand because the Date constructor does not create them.
		if (direction == 0) {
			if (departureFlights == null) {
				departureFlights = new ArrayList<>();
			}
			list = departureFlights;
		} else {
			if (returnFlights == null) {
				returnFlights = new ArrayList<>();
			}
			list = returnFlights;
		}

		list.addAll(flights);
	}

	/**
	 * Tries adult fares first, then child (2), then infant (1), and returns the first non-empty
	 * result. It returns an empty list when none of the three has a selected fare.
	 */
	public List<FareTypeModel> getDepartureFareTypes() {
		List<FareTypeModel> fareAdult = collectFareTypes(0, true);

		if(fareAdult == null || fareAdult.size() == 0){
			fareAdult = collectFareTypes(2, true);
		}

		if(fareAdult == null || fareAdult.size() == 0){
			fareAdult = collectFareTypes(1, true);
		}
		return fareAdult;
	}

	public List<FareTypeModel> getReturnFareTypes() {
		List<FareTypeModel> fareAdult = collectFareTypes(0, false);

		if(fareAdult == null || fareAdult.size() == 0){
			fareAdult = collectFareTypes(2, false);
		}

		if(fareAdult == null || fareAdult.size() == 0){
			fareAdult = collectFareTypes(1, false);
		}
		return fareAdult;
	}

	/**
	 * Returns 0 when selected adult fares exist, 1 when only infant fares do, and 2 otherwise,
	 * including when no fares exist at all. Each step calls collectFareTypes again, which rewrites
	 * the fares' labels.
	 */
	public int getDepartureFareIndex() {
		int fareIndex = 0;
		List<FareTypeModel> fareAdult = collectFareTypes(0, true);

		if(fareAdult == null || fareAdult.size() == 0){
			fareIndex = 1;
			fareAdult = collectFareTypes(1, true);
		}

		if(fareAdult == null || fareAdult.size() == 0){
			return 2;
		}
		return fareIndex;
	}

	/**
	 * Checks the child list before the infant list: 0 for adult fares, 2 when child fares exist,
	 * and 1 otherwise, so the no-fare result is 1 here but 2 in getDepartureFareIndex.
	 */
	public int getReturnFareIndex() {
		int fareIndex = 0;
		List<FareTypeModel> fareAdult = collectFareTypes(0, false);

		if(fareAdult == null || fareAdult.size() == 0){
			fareIndex = 2;
			fareAdult = collectFareTypes(2, false);
		}

		if(fareAdult == null || fareAdult.size() == 0){
			return 1;
		}
		return fareIndex;
	}

	// type: 0 = adult fares, 1 = infant fares, 2 = child fares
	public List<FareTypeModel> collectFareTypes(int type, boolean isDeparture) {
		// Always returns a list and never null; it is empty when the direction has no flights or
		// no selected fares of the given type.
		List<FareTypeModel> fareTypes = new ArrayList<>();
		List<FlightDetailsModel> flightsForFare;

		if(isDeparture){
			flightsForFare = departureFlights;
		}else {
			flightsForFare = returnFlights;
		}

		if (flightsForFare != null && flightsForFare.size() > 0) {
			for (int i=0; i < flightsForFare.size(); i++ ) {
				List<FareTypeModel> fareListPre;
				String origin;
				String dest;
				// A null origin becomes "", so parentKey on a returned fare is never set to null
				// by this method. The destination is copied as it is, even when null.
				if(flightsForFare.get(i).getOrigin() != null) {
					origin = flightsForFare.get(i).getOrigin();
				}else {
					origin = "";
				}
				dest = flightsForFare.get(i).getDestination();

				if(type == 2) {
					fareListPre = flightsForFare.get(i).getChildFares();
				}else if(type == 1){
					fareListPre = flightsForFare.get(i).getInfantFares();
				}else {
					fareListPre = flightsForFare.get(i).getAdultFares();
				}

				if (fareListPre != null && fareListPre.size() > 0) {
					for(FareTypeModel fare: fareListPre) {
						LogHelper.debug("FAre Status " + fare.isSelected());
						if(fare.isSelected()){
							// Writes into the flight's own FareTypeModel, so the new values stay
							// on that fare after this call returns.
							fare.setParentKey(origin);
							fare.setUpgradeLabel(dest);
							fareTypes.add(fare);
						}
					}

				}
			}
		}else{
			LogHelper.debug("NANI?! No List");
			return fareTypes;
		}
		
		return fareTypes;
	}

	/**
	 * Returns null when the direction has no flights; an index outside the list throws from
	 * getFlight.
	 */
	public ValuePackModel getValuePack(boolean isReturn, int flightIndex){

		FlightDetailsModel details = getFlight(isReturn, flightIndex);

		if(details == null)
			return null;

		ValuePackModel pack = details.getValuePack();

		return pack;
	}

	public FlightDetailsModel getFlight(boolean isReturn, int flightIndex){
		List<FlightDetailsModel> flightsFare;
		if(isReturn){
			flightsFare = returnFlights;
		}else {
			flightsFare = departureFlights;
		}

		// Only a null or empty list is caught here; flightIndex is not range-checked, so an
		// out-of-range index throws IndexOutOfBoundsException.
		if(flightsFare == null || (flightsFare != null && flightsFare.size() == 0) )
			return null;

		return flightsFare.get(flightIndex);
	}

	public FareTypeModel getUpgradeFare(boolean isReturn, int cabinIndex, int flightIndex) {
		FareTypeModel upgradeFare =  new FareTypeModel();
		List<FlightDetailsModel> flightsFare;
		if(isReturn){
			flightsFare = returnFlights;
		}else {
			flightsFare = departureFlights;
		}

		if(flightsFare == null || (flightsFare != null && flightsFare.size() == 0) )
			return null;

		else {
			// With cabinIndex 0, the result is the first infant fare, or else the first child
			// fare. With 2 the result is null. Any other value, such as 1, 3 or -1, gives the
			// first child fare. A null fare list on the flight throws NullPointerException.
			if (cabinIndex == 0){
				// Both log lines read flight 0, not the flight at flightIndex.
				LogHelper.debug("Premium Size " + flightsFare.get(0).getInfantFares().size());
				LogHelper.debug("Business Size " + flightsFare.get(0).getChildFares().size());
				if (flightsFare.get(flightIndex).getInfantFares().size() > 0) {
					upgradeFare = flightsFare.get(flightIndex).getInfantFares().get(0);
				} else if (flightsFare.get(flightIndex).getChildFares().size() > 0) {
					upgradeFare = flightsFare.get(flightIndex).getChildFares().get(0);
				}else{
					upgradeFare = null;
				}


			}else if(cabinIndex != 2){
				if(flightsFare.get(flightIndex).getChildFares().size() > 0){
					upgradeFare = flightsFare.get(flightIndex).getChildFares().get(0);
				}else{
					upgradeFare = null;
				}

			}else {
				upgradeFare = null;
			}
		}

		if(upgradeFare != null)
			LogHelper.debug("Upgrade NAme " + upgradeFare.getFareId() + " " + upgradeFare.getFareIndex());
		return upgradeFare;
	}
	
	/**
	 * Matches fareId only, without regard to the selected flag, and only on flights whose
	 * isAvailable is true. A null fareCode throws NullPointerException at the first fare it meets.
	 */
	public boolean hasFareWithCode(int type, boolean isDeparture, String fareCode) {
		List<FareTypeModel> fareTypes = new ArrayList<>();

		List<FlightDetailsModel> flightsForFare;

		if(isDeparture){
			flightsForFare = departureFlights;
		}else {
			flightsForFare = returnFlights;
		}

		if (flightsForFare == null) {
			return false;
		}

		for (int i=0; i < flightsForFare.size(); i++ ) {
			List<FareTypeModel> fareListPre;

			if(type == 2) {
				fareListPre = flightsForFare.get(i).getChildFares();
			}else if(type == 1){
				fareListPre = flightsForFare.get(i).getInfantFares();
			}else {
				fareListPre = flightsForFare.get(i).getAdultFares();
			}

			if (fareListPre != null && fareListPre.size() > 0) {
				for(FareTypeModel fare: fareListPre) {
					if (fareCode.equals(fare.getFareId()) && flightsForFare.get(i).isAvailable()) {
						return true;
					}
				}
			}
		}

		return false;
	}
	
	public Date getSearchDate() {
		return searchDate;
	}
	
	public String getSearchDateIso() {
		// A new formatter is made per call because SimpleDateFormat keeps mutable state. It uses
		// the default locale and time zone. A null searchDate throws NullPointerException.
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(searchDate);
		
	}

	public String getLocalizedSearchDate(Context context) {
		// The pattern comes from ConstantHelper, but the locale comes from the system
		// configuration, not from the given context.
		final SimpleDateFormat format =
				new SimpleDateFormat(ConstantHelper.getDateFormat(context, ConstantHolder.GET_DATE_TYPE.SEARCH_DATE), Resources.getSystem().getConfiguration().locale);
		return format.format(searchDate);

	}
	
	public List<FlightDetailsModel> getDepartureFlights() {
		return departureFlights;
	}
	
	public List<FlightDetailsModel> getReturnFlights() {
		return returnFlights;
	}
	public String getOrigin() {
		return origin;
	}

	/**
	 * Reads origin (departure) or destination (return) as a number: "12.5" gives 12.5. A null or
	 * non-numeric value, such as "abc", is caught and gives 0.0.
	 */
	public double parseAmount(boolean isDeparture) {
		try {
			if(isDeparture) {
				return Double.parseDouble(getOrigin());
			}else {
				return Double.parseDouble(getDestination());
			}
		}catch (Exception e){
			return 0.0;
		}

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
	public boolean isOneWay() {
		return oneWay;
	}
	public boolean isRoundTrip() {
		return roundTrip;
	}
	/**
	 * Returns false unless the flag for the chosen direction is set. Then index 0 reads premium, 1
	 * business and 2 economy; any other index returns false.
	 */
	public boolean isCabinSelected(int index, boolean isDepartureCabin) {
		boolean cabinSelected = true;

		if(isDepartureCabin) {
			if(!departureSelected) {
				cabinSelected = false;
			}
		}else {
			if(!returnSelected) {
				cabinSelected = false;
			}
		}

		if (cabinSelected) {
			switch (index) {
				case 0:
					return premium;
				case 1:
					return business;
				case 2:
					return economy;

			}
		}
		return false;
	}
}
