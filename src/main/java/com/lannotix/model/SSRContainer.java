/*
 * Holds one flight's SSR data: flight and booking identifiers, route codes, flags, amounts, counts
 * and 21 lists of SSRItemModel covering baggage, meals, drinks, seats and other extras. Every list
 * starts empty, so a lookup finds nothing instead of failing until a setter stores another list.
 * The lookup methods scan a list from its start and take the first item whose SSR code equals the
 * one asked for. indexOfBaggage returns the item's position and the find methods return the item
 * itself. findItem does the shared search for the baggage, sport-equipment and meal lookups, and
 * getMealBySSRCode searches mealList before mealList2.
 */
package com.lannotix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SSRContainer implements Serializable {

	String ssrCode;
	String bookingRef;
	String currencyCode;
	String description;
	String flightNumber;
	String departureTime;
	/**
	 * Kept as a string beside departureTime; nothing here parses either value.
	 */
	String departdate;
	String departCode;
	String arrivalCode;
	String sectorName;
	String mealIngredientsInfo;
	String defaultDrink;
	/**
	 * defaultDrink2, drinks2, mealList2 and mealBundle2 are kept apart from the fields of the same
	 * name without the 2, and hasSecondSegment reads only mealList2.
	 */
	String defaultDrink2;
	/**
	 * Every boolean starts false, so an unset container reads as unpaid, not included, inactive
	 * and unavailable.
	 */
	boolean paid;
	boolean included;
	boolean active;
	boolean mandatory;
	boolean waived;
	boolean seatIncluded;
	boolean baggageIncluded;
	boolean mealComplementary;
	boolean refundable;
	boolean optional;
	boolean selected;
	boolean valuePack;
	boolean available;
	boolean depart;
	/**
	 * The amounts are doubles stored as given; nothing here computes totalAmount from the base,
	 * tax and discount amounts.
	 */
	double baseAmount;
	double totalAmount;
	double taxAmount;
	double discountAmount;
	/**
	 * The counts start at 0 and are never checked against the lists' sizes.
	 */
	int adultCount;
	int infantCount;
	/**
	 * mealSegPos, index and position are plain ints stored as given, and none is checked against
	 * the size of any list here.
	 */
	int mealSegPos;
	int index;
	int position;
	/**
	 * Public with no accessor, so callers read and write it directly.
	 */
	public int timeoutHours;
	int mealCutOffTime;
	/**
	 * currency and languageCode are public with no accessors, and sit apart from currencyCode,
	 * which has its own getter and setter.
	 */
	public String currency;
	public String languageCode;
	/**
	 * Searched by indexOfBaggage, findBaggage and findBaggageOrSport with isBaggage set to true.
	 */
	List<SSRItemModel> baggage = new ArrayList<>();
	List<SSRItemModel> carryOn = new ArrayList<>();
	List<SSRItemModel> baggageItems = new ArrayList<>();
	/**
	 * Searched by findAllItem.
	 */
	List<SSRItemModel> allItems = new ArrayList<>();
	List<SSRItemModel> lounges = new ArrayList<>();
	/**
	 * Searched by findBaggageOrSport when isBaggage is false.
	 */
	List<SSRItemModel> sportEquipment = new ArrayList<>();
	List<SSRItemModel> items = new ArrayList<>();
	/**
	 * getMealBySSRCode searches this list first.
	 */
	List<SSRItemModel> mealList = new ArrayList<>();
	/**
	 * getMealBySSRCode falls back to this list, and hasSecondSegment is true only when it holds at
	 * least one item.
	 */
	List<SSRItemModel> mealList2 = new ArrayList<>();
	List<SSRItemModel> mealBundle = new ArrayList<>();
	List<SSRItemModel> mealBundle2 = new ArrayList<>();
	List<SSRItemModel> drinks = new ArrayList<>();
	List<SSRItemModel> drinks2 = new ArrayList<>();
	List<SSRItemModel> pets = new ArrayList<>();
	List<SSRItemModel> seats = new ArrayList<>();
	List<SSRItemModel> meals = new ArrayList<>();
	List<SSRItemModel> insurance = new ArrayList<>();
	List<SSRItemModel> priorityBoarding = new ArrayList<>();
	List<SSRItemModel> extras = new ArrayList<>();
	List<SSRItemModel> upgrades = new ArrayList<>();
	List<SSRItemModel> vouchers = new ArrayList<>();

	public String getSsrCode() {
		return ssrCode;
	}

	public void setSsrCode(String ssrCode) {
		this.ssrCode = ssrCode;
	}

	public String getBookingRef() {
		return bookingRef;
	}

	public void setBookingRef(String bookingRef) {
		this.bookingRef = bookingRef;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getDepartdate() {
		return departdate;
	}

	public void setDepartdate(String departdate) {
		this.departdate = departdate;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getArrivalCode() {
		return arrivalCode;
	}

	public void setArrivalCode(String arrivalCode) {
		this.arrivalCode = arrivalCode;
	}

	public String getSectorName() {
		return sectorName;
	}

	public void setSectorName(String sectorName) {
		this.sectorName = sectorName;
	}

	public String getMealIngredientsInfo() {
		return mealIngredientsInfo;
	}

	public void setMealIngredientsInfo(String mealIngredientsInfo) {
		this.mealIngredientsInfo = mealIngredientsInfo;
	}

	public String getDefaultDrink() {
		return defaultDrink;
	}

	public void setDefaultDrink(String defaultDrink) {
		this.defaultDrink = defaultDrink;
	}

	public String getDefaultDrink2() {
		return defaultDrink2;
	}

	public void setDefaultDrink2(String defaultDrink2) {
		this.defaultDrink2 = defaultDrink2;
	}

	public boolean isPaid() {
		return paid;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public boolean isIncluded() {
		return included;
	}

	public void setIncluded(boolean included) {
		this.included = included;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public boolean isWaived() {
		return waived;
	}

	public void setWaived(boolean waived) {
		this.waived = waived;
	}

	public boolean isSeatIncluded() {
		return seatIncluded;
	}

	public void setSeatIncluded(boolean seatIncluded) {
		this.seatIncluded = seatIncluded;
	}

	public boolean isBaggageIncluded() {
		return baggageIncluded;
	}

	public void setBaggageIncluded(boolean baggageIncluded) {
		this.baggageIncluded = baggageIncluded;
	}

	public boolean isMealComplementary() {
		return mealComplementary;
	}

	public void setMealComplementary(boolean mealComplementary) {
		this.mealComplementary = mealComplementary;
	}

	public boolean isRefundable() {
		return refundable;
	}

	public void setRefundable(boolean refundable) {
		this.refundable = refundable;
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isValuePack() {
		return valuePack;
	}

	public void setValuePack(boolean valuePack) {
		this.valuePack = valuePack;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public boolean isDepart() {
		return depart;
	}

	public void setDepart(boolean depart) {
		this.depart = depart;
	}

	public double getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(double baseAmount) {
		this.baseAmount = baseAmount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	public double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public int getAdultCount() {
		return adultCount;
	}

	public void setAdultCount(int adultCount) {
		this.adultCount = adultCount;
	}

	public int getInfantCount() {
		return infantCount;
	}

	public void setInfantCount(int infantCount) {
		this.infantCount = infantCount;
	}

	public int getMealSegPos() {
		return mealSegPos;
	}

	public void setMealSegPos(int mealSegPos) {
		this.mealSegPos = mealSegPos;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public List<SSRItemModel> getBaggage() {
		return baggage;
	}

	/**
	 * The setters store the given list itself, null included, in place of the starting empty list.
	 */
	public void setBaggage(List<SSRItemModel> baggage) {
		this.baggage = baggage;
	}

	public List<SSRItemModel> getCarryOn() {
		return carryOn;
	}

	public void setCarryOn(List<SSRItemModel> carryOn) {
		this.carryOn = carryOn;
	}

	public List<SSRItemModel> getBaggageItems() {
		return baggageItems;
	}

	public void setBaggageItems(List<SSRItemModel> baggageItems) {
		this.baggageItems = baggageItems;
	}

	public List<SSRItemModel> getAllItems() {
		return allItems;
	}

	public void setAllItems(List<SSRItemModel> allItems) {
		this.allItems = allItems;
	}

	public List<SSRItemModel> getLounges() {
		return lounges;
	}

	public void setLounges(List<SSRItemModel> lounges) {
		this.lounges = lounges;
	}

	public List<SSRItemModel> getSportEquipment() {
		return sportEquipment;
	}

	public void setSportEquipment(List<SSRItemModel> sportEquipment) {
		this.sportEquipment = sportEquipment;
	}

	public List<SSRItemModel> getItems() {
		return items;
	}

	public void setItems(List<SSRItemModel> items) {
		this.items = items;
	}

	public List<SSRItemModel> getMealList() {
		return mealList;
	}

	public void setMealList(List<SSRItemModel> mealList) {
		this.mealList = mealList;
	}

	public List<SSRItemModel> getMealList2() {
		return mealList2;
	}

	public void setMealList2(List<SSRItemModel> mealList2) {
		this.mealList2 = mealList2;
	}

	public List<SSRItemModel> getMealBundle() {
		return mealBundle;
	}

	public void setMealBundle(List<SSRItemModel> mealBundle) {
		this.mealBundle = mealBundle;
	}

	public List<SSRItemModel> getMealBundle2() {
		return mealBundle2;
	}

	public void setMealBundle2(List<SSRItemModel> mealBundle2) {
		this.mealBundle2 = mealBundle2;
	}

	public List<SSRItemModel> getDrinks() {
		return drinks;
	}

	public void setDrinks(List<SSRItemModel> drinks) {
		this.drinks = drinks;
	}

	public List<SSRItemModel> getDrinks2() {
		return drinks2;
	}

	public void setDrinks2(List<SSRItemModel> drinks2) {
		this.drinks2 = drinks2;
	}

	public List<SSRItemModel> getPets() {
		return pets;
	}

	public void setPets(List<SSRItemModel> pets) {
		this.pets = pets;
	}

	public List<SSRItemModel> getSeats() {
		return seats;
	}

	public void setSeats(List<SSRItemModel> seats) {
		this.seats = seats;
	}

	public List<SSRItemModel> getMeals() {
		return meals;
	}

	public void setMeals(List<SSRItemModel> meals) {
		this.meals = meals;
	}

	public List<SSRItemModel> getInsurance() {
		return insurance;
	}

	public void setInsurance(List<SSRItemModel> insurance) {
		this.insurance = insurance;
	}

	public List<SSRItemModel> getPriorityBoarding() {
		return priorityBoarding;
	}

	public void setPriorityBoarding(List<SSRItemModel> priorityBoarding) {
		this.priorityBoarding = priorityBoarding;
	}

	public List<SSRItemModel> getExtras() {
		return extras;
	}

	public void setExtras(List<SSRItemModel> extras) {
		this.extras = extras;
	}

	public List<SSRItemModel> getUpgrades() {
		return upgrades;
	}

	public void setUpgrades(List<SSRItemModel> upgrades) {
		this.upgrades = upgrades;
	}

	public List<SSRItemModel> getVouchers() {
		return vouchers;
	}

	public void setVouchers(List<SSRItemModel> vouchers) {
		this.vouchers = vouchers;
	}

	/**
	 * Returns the position of the first baggage item whose code equals ssrCode, or -1 when none
	 * does. Items with null codes are skipped, and a null ssrCode matches nothing. For example,
	 * with codes [null, "A", "B"] and ssrCode "B", index 0 is skipped for its null code, index 1
	 * does not match, and the method returns 2. Unlike findItem, this method needs baggage to be
	 * non-null.
	 */
	public int indexOfBaggage(String ssrCode) {
		for (int i = 0; i < baggage.size(); i++) {
			// Checking for null first avoids calling equals on an item's null code.
			if (baggage.get(i).getSsrCode() != null && baggage.get(i).getSsrCode().equals(ssrCode)) {
				return i;
			}
		}
		// -1 means not found, so callers must check for it before using the result as an index.
		return -1;
	}

	/**
	 * Returns the item itself where indexOfBaggage returns its position, and null where
	 * indexOfBaggage returns -1.
	 */
	public SSRItemModel findBaggage(String ssrCode) {
		return findBaggageOrSport(ssrCode, true);
	}

	/** Looks the code up among the baggage items, or among the sport equipment when isBaggage is false. */
	public SSRItemModel findBaggageOrSport(String ssrCode, boolean isBaggage) {
		// Both branches go through findItem, so a null list or a null code gives null and not an
		// exception.
		return findItem(isBaggage ? baggage : sportEquipment, ssrCode);
	}

	/**
	 * Searches mealList first and searches mealList2 only when mealList has no match, so a code
	 * present in both lists returns the mealList item. For example, if "M1" is only in mealList2,
	 * the first search returns null and the second returns that item.
	 */
	public SSRItemModel getMealBySSRCode(String ssrCode) {
		SSRItemModel meal = findItem(mealList, ssrCode);
		return meal != null ? meal : findItem(mealList2, ssrCode);
	}

	/** Meals of a second segment make the container stand for two segments. */
	public boolean hasSecondSegment() {
		// The null check makes a mealList2 set to null read as no second segment and not throw.
		return mealList2 != null && mealList2.size() > 0;
	}

	/**
	 * Shared linear search: returns null at once for a null list or null code, and otherwise
	 * returns the first item whose code equals ssrCode, so when codes repeat the earliest item
	 * wins. Each element of the list must be non-null, since getSsrCode is called on it.
	 */
	private SSRItemModel findItem(List<SSRItemModel> list, String ssrCode) {
		if (list == null || ssrCode == null) {
			return null;
		}
		for (SSRItemModel item : list) {
			// Calling equals on ssrCode, which is known to be non-null, lets items with null codes
			// simply fail to match.
			if (ssrCode.equals(item.getSsrCode())) {
				return item;
			}
		}
		return null;
	}

	/** The container's item with this SSR code, or null. */
	public SSRItemModel findAllItem(String ssrCode) {
		// Guards against allItems having been set to null. A null ssrCode matches nothing, because
		// only non-null item codes are compared and equals(null) is false.
		if (getAllItems() != null) {
			for (SSRItemModel item : getAllItems()) {
				if (item.getSsrCode() != null && item.getSsrCode().equals(ssrCode)) {
					return item;
				}
			}
		}
		return null;
	}
}
