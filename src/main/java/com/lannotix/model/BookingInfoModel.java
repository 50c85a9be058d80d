/*
 * Keeps one flight booking in memory, split by a depart flag into an outbound half and a return
 * half, and derives prices and completion checks from it. Passengers, segments, SSR containers and
 * seat maps form the shared state that most methods read; the seat maps are keyed by the same
 * position that indexes the containers. The cost methods combine seat fares, fare-tax tables,
 * per-passenger charges, value-pack prices and stored spoilage baselines. The validators require
 * each SSR-eligible passenger to have bags, meals and seats wherever a container demands them.
 * ensureMealPlaceholders runs once per instance, applyChangesFromPrefs swaps in value-pack bags
 * before defaulting bags, and the exchange rate stays cached until the display currency is reset.
 */
package com.lannotix.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLHelperLocalize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements Serializable so the booking and everything it references can travel as one object;
 * Java serialization throws NotSerializableException at run time if any model referenced by these
 * fields is not itself serializable.
 */
public class BookingInfoModel implements Serializable {

    /**
     * Value pack bought for the depart side. When it is non-null, applyPreferredBags takes each
     * container's description as the default bag, bag and seat validation apply to every depart
     * container, and getTotalCostWithOffsets adds the pack price once per SSR-eligible passenger.
     */
    ValuePackModel departValuePack;
    String bookingCode;
    String airlineCode;
    String currencyCode;
    String statusText;
    String paymentStatus;
    String localCurrencyCode;
    String returnBookingCode;
    String bookingStatus;
    String mealPreference;
    String remarks;
    String ticketNumber;
    String fareClass;
    String insuranceCode;
    String orderId;
    /**
     * Return-side SSR containers. Position m here is the same m used as a key in returnSeatMap and
     * in the members' per-position offset lookups. Null means no return offers are loaded, and
     * several methods then skip the return side.
     */
    List<SSRContainer> returnSsrContainers;
    String ticketingNote;
    /**
     * Depart-side SSR containers, indexed like the depart seat-map keys. Most methods check for
     * null or empty before use, but attachMeals(true) and getWheelchairList read the list without
     * that check.
     */
    List<SSRContainer> departSsrContainers;
    /**
     * Stations by code. putStation keeps the first value stored for a code, and getStation hands
     * back a new empty StationModel for unknown codes instead of null.
     */
    Map<String, StationModel> stations;
    BoardingPassModel boardingPass;
    String gatewayCode;
    public String airline;
    /**
     * Per-passenger plans matched by passenger number. Their amounts price insurance in
     * setInsuranceOffered and are summed by getInfantFeeTotal. setPassengerPlans clears the old
     * list object before replacing it.
     */
    List<PassengerPlanModel> passengerPlans;
    int passengerCount;
    public SSRItemModel insuranceItem;
    int segmentCount;
    int adultTotal;
    int childTotal;
    double totalFareAmount;
    public String clientCode;
    double totalAmount;
    double offsetAmount;
    /**
     * Passenger list that the per-passenger loops in this class read. getSelectableMembers returns
     * this very list, so changes made through that result change the booking.
     */
    List<MemberInfoModel> passengers;
    /**
     * Return-side fare and tax entries. buildFareTaxes reads them by passenger-type keys such as
     * ADT and CHD, while getTotalCostWithOffsets reads them by each passenger's ticket number
     * code. setReturnFareTaxes merges later maps into the first one stored.
     */
    HashMap<String, List<FareTaxesModel>> returnFareTaxes;
    /**
     * Separate public list. Its size becomes infantCount in updateInfantCount, and its members'
     * baggageWeightLimit and mealPriceLimit are summed by getPassengerFareTotal and
     * getSegmentFareTotal. copyFrom carries it over.
     */
    public List<MemberInfoModel> passengerList;
    /**
     * Depart-side counterpart of returnFareTaxes, with the same two key uses and the same
     * merge-on-set rule in setDepartFareTaxes.
     */
    HashMap<String, List<FareTaxesModel>> departFareTaxes;
    List<SegmentModel> departSegments;
    /**
     * Seats chosen on the depart side, keyed by segment position, which matches the container
     * index. putSeat creates the map on first use, resetMeals swaps in an empty map, and
     * getDepartSeatMap returns a throwaway empty map while the field is null.
     */
    HashMap<Integer, List<SeatMapModel>> departSeatMap;
    HashMap<Integer, List<SeatMapModel>> returnSeatMap;
    ContactInfoModel contactInfo;
    ContactInfoModel secondaryContact;
    ValuePackModel returnValuePack;
    public double totalCost = 0;
    public double paymentTotal = 0;
    /**
     * Passed to SegmentModel.isCheckInWindow when hasBagOfferFor decides whether bag offers are
     * still open.
     */
    public int selectedCount = 0;
    public boolean seatChanged = false;
    public boolean paid = false;
    public boolean mealChanged = false;
    public boolean baggageChanged = false;
    public boolean flightChanged = false;
    public boolean popUpShow = false;
    public int selectedSegment = -1;
    public boolean notified = false;
    public boolean allowChange = false;
    public boolean seatsConfirmed = false;
    /**
     * Credit added in full by getChangeTotal, but only for JOURNEY_TYPE.ALL and only when it is
     * positive.
     */
    public double offsetCredit = 0;
    /**
     * Set while the booking is being moved to another flight. It stops applyChangesFromPrefs from
     * swapping in value-pack bags and makes default bags respect positions already bought. It also
     * switches seat and value-pack discounts from base amounts to total or tax amounts.
     */
    public boolean changeFlight = false;
    public boolean hasDiscount = false;
    public boolean departSsrEnabled = false;
    public boolean locked = false;
    public boolean ssrChanged = false;
    public boolean departSsrSaved = false;
    public boolean seatMapLoaded = false;
    public SSRItemModel insuranceOption = null;
    /**
     * Category and mapping key handed to each member's applyPurchasedSsrs; applyCategoryMapping
     * does nothing while categoryCode is null.
     */
    public String categoryCode = null;
    public String mappingKey = null;
    public String departBaggageCode = "";
    public String returnBaggageCode = "";
    public boolean seatsSelected = false;
    boolean insuranceSelected = false;
    boolean ssrLoaded = false;
    public boolean mealsAttached = false;
    Map<Integer, Double> departOffsets = new HashMap<>();
    Map<Integer, Double> returnOffsets = new HashMap<>();
    List<String> journeyKeys = new ArrayList<>();
    /**
     * Gate the container seat discounts. While a side's flag is false, getSeatFareTotal,
     * getSeatDiscountFor and getSeatDiscountForPassenger take nothing off for that side, and
     * getBagDiscount returns 0 for it.
     */
    public boolean departSeatEnabled = false;
    public boolean returnSeatEnabled = false;
    public boolean departMealsEnabled = false;
    public boolean returnMealsEnabled = false;
    public boolean hasMealPlan = false;
    public boolean hasInsurance = false;
    /**
     * isSsrEnabledFor returns departSsrFlag for the depart side and returnSsrSaved for the return
     * side.
     */
    public boolean departSsrFlag = false;
    public boolean returnSsrSaved = false;
    public boolean hasSeatMap = false;
    public boolean upgradeOffered = false;
    /** A return flight is chosen for this booking (the date graph lets a one-way search pick a return only then). */
    public boolean returnSelected = false;
    public boolean hasConnectingFlight = false;
    public boolean hasMemberFee = false;
    /**
     * Starts at -1; within this class it is only copied across by copyFrom.
     */
    public double creditAmount = -1;
    public int seatCount = 0;
    public double baggageTotal = 0;
    public double mealTotal = 0;
    public double seatTotal = 0;
    public double insuranceTotal = 0;
    /**
     * Spoilage baselines for the fare, tax and SSR amounts already paid on each side.
     * getChangeTotal subtracts their sum from the new SSR and value-pack charges, and
     * getFareTotalFor adds fare plus tax for one side.
     */
    public double departFareTotal = 0;
    public double departTaxTotal = 0;
    public double returnFareTotal = 0;
    public double returnTaxTotal = 0;
    public double departSsrTotal = 0;
    public double returnSsrTotal = 0;
    public double departSpoilage = 0;
    public double returnSpoilage = 0;
    /**
     * Backs isAutoSeatEnabled and setAutoSeatEnabled.
     */
    boolean selectedSegmentFlag = false;
    boolean companion = false;
    /**
     * Exchange-rate cache. Any value not above zero means nothing is cached, so -1 makes the next
     * getExchangeRate look the rate up.
     */
    private double cachedExchangeRate = -1;
    int departBaggageCount = 0;
    int returnBaggageCount = 0;
    /**
     * Multiplier for INF fare lines in buildFareTaxes. It is copied by copyFrom and set either
     * directly or from the size of passengerList.
     */
    int infantCount = 0;
    /**
     * Lazily parsed dates. Once a date is set, the date getters return it as-is, whatever format a
     * later call asks for.
     */
    Date departDate = null;
    Date returnDate = null;
    List<JourneyModel> departJourneys = new ArrayList<>();
    List<JourneyModel> returnJourneys = new ArrayList<>();
    /**
     * Per-side fare lines summed across passenger types by addFareTax. clearFareLists empties
     * both, and nothing else in this class does.
     */
    List<FareTaxesModel> departFareList = new ArrayList<>();
    List<FareTaxesModel> returnFareList = new ArrayList<>();
    List<SegmentModel> returnSegments = null;
    /**
     * Set by the first ensureMealPlaceholders call so that later calls return at once; nothing in
     * this class clears it.
     */
    boolean ssrPrepared = false;

    /**
     * Adds up limits from passengerList, not from passengers. baggageWeightLimit counts for ALL
     * and DEPART; mealPriceLimit counts for ALL and RETURN, only when positive and only when
     * return segments exist. Example: two entries with limits 5 and 7 and meal prices 3 and -1
     * give 5 + 7 + 3 = 15 for ALL on a return trip, 12 for DEPART and 3 for RETURN. The result is
     * 0 whenever passengerList is null.
     */
    public double getPassengerFareTotal(ConstantHolder.JOURNEY_TYPE type) {
        double total = 0;
        if (passengerList != null) {
            for (MemberInfoModel member : passengerList) {
                if (type == ConstantHolder.JOURNEY_TYPE.ALL || type == ConstantHolder.JOURNEY_TYPE.DEPART) {
                    total += member.baggageWeightLimit;
                }
                // Without return segments the return part is skipped even for ALL, so a one-way
                // booking only ever sums baggageWeightLimit.
                if ((type == ConstantHolder.JOURNEY_TYPE.ALL || type == ConstantHolder.JOURNEY_TYPE.RETURN) && hasReturnSegments()) {
                    if (member.mealPriceLimit > 0)
                        total += member.mealPriceLimit;
                }
            }
        }
        return total;
    }

    /**
     * Same sums as getPassengerFareTotal, restricted to entries whose getLastSsrType() equals
     * segment; with no match the result is 0.
     */
    public double getSegmentFareTotal(ConstantHolder.JOURNEY_TYPE type, int segment) {
        double total = 0;
        if (passengerList != null) {
            for (MemberInfoModel member : passengerList) {
                if (member.getLastSsrType() == segment) {
                    if (type == ConstantHolder.JOURNEY_TYPE.ALL || type == ConstantHolder.JOURNEY_TYPE.DEPART) {
                        total += member.baggageWeightLimit;
                    }
                    if ((type == ConstantHolder.JOURNEY_TYPE.ALL || type == ConstantHolder.JOURNEY_TYPE.RETURN) && hasReturnSegments()) {
                        if (member.mealPriceLimit > 0)
                            total += member.mealPriceLimit;
                    }
                }
            }
        }
        return total;
    }

    /**
     * Price of a change. It is offsetCredit (for ALL only, when positive) plus the amount by which
     * the new per-passenger SSR charges and value packs exceed the stored spoilage baseline for
     * the chosen side. Example for ALL: credit 20, SSR charges 150, packs 0 and baselines summing
     * to 100 give 20 + 50 = 70. With SSR charges of 80 the excess is dropped and the result is 20.
     */
    public double getChangeTotal(ConstantHolder.JOURNEY_TYPE type) {

        double total = 0;
        double totalSsr = 0;
        double totalSpoilage = 0;
        if (offsetCredit > 0 && type == ConstantHolder.JOURNEY_TYPE.ALL) {
            total += offsetCredit;
        }

        // Only passengers of types 1, 2, 4 and 5 are charged here; getPaxWithSsr leaves out type 3
        // and any other type.
        List<MemberInfoModel> memberList = getPaxWithSsr();
        for (int m = 0; m < memberList.size(); m++) {
            double price = MemberInfoModel.calcJourneyCharge(type, memberList.get(m), this);
            LogHelper.log("total SSR for passanger = " + memberList.get(m).getGuestIndex() + " = " + price);
            totalSsr += price;
        }
        LogHelper.log("total SSR = " + totalSsr);
        // For ALL, both value packs and all six baselines count; DEPART and RETURN each use only
        // their own pack and their own fare, tax and SSR baselines. Any other journey type leaves
        // both the pack amount and the baseline at zero.
        if (type == ConstantHolder.JOURNEY_TYPE.ALL) {
            LogHelper.log("Get All Spoilate");
            totalSsr += getValuePackTotalAll();
            totalSpoilage = departFareTotal + departTaxTotal + returnFareTotal + returnTaxTotal + departSsrTotal + returnSsrTotal;
        } else if (type == ConstantHolder.JOURNEY_TYPE.DEPART) {
            totalSsr += getValuePackTotal(true);
            LogHelper.log("Get Depart Spoilate");
            totalSpoilage = departFareTotal + departTaxTotal + departSsrTotal;
        } else if (type == ConstantHolder.JOURNEY_TYPE.RETURN) {
            totalSsr += getValuePackTotal(false);
            LogHelper.log("Get Return Spoilate");
            totalSpoilage = returnFareTotal + returnTaxTotal + returnSsrTotal;
        }
        LogHelper.log("[BookingInfoModel] totalSpoilage = " + totalSpoilage);

        // Only a positive difference is charged, so a new selection cheaper than what was already
        // paid adds nothing rather than reducing the credit part.
        double difference = totalSsr - totalSpoilage;
        if (difference > 0)
            total += difference;

        if (total < 0) {
            total = 0;
        }

        LogHelper.log("MMB change Total " + total);
        return total;
    }

    /**
     * Use this rather than setLocalCurrencyCode when the display currency changes; clearing the
     * cache makes the next getExchangeRate look up the rate for the new currency.
     */
    public void setLocalCurrencyAndResetRate(String local) {
        cachedExchangeRate = -1;
        this.localCurrencyCode = local;
    }

    /**
     * Carries state from an earlier instance of the same booking into this one. That state covers
     * SSR containers, journey keys, plans, insurance, passengerList, credits, value packs, seat
     * and SSR flags, spoilage baselines and counts. Fields are assigned by reference, so both
     * instances then share the same lists and maps. Passing _seatMap also carries both seat maps,
     * and the note and display currency are copied last.
     */
    public void copyFrom(BookingInfoModel old, boolean _seatMap) {
        //Retain MMB related fields
        this.departSsrContainers = old.departSsrContainers;
        this.returnSsrContainers = old.returnSsrContainers;
        this.journeyKeys = old.journeyKeys;
        this.passengerPlans = old.passengerPlans;
        this.insuranceOption = old.insuranceOption;
        this.insuranceSelected = old.insuranceSelected;
        this.ssrLoaded = old.ssrLoaded;
        // Without _seatMap this instance keeps whatever seat maps it already has.
        if (_seatMap) {
            this.departSeatMap = old.departSeatMap;
            this.returnSeatMap = old.returnSeatMap;
        }

        this.passengerList = old.passengerList;
        this.creditAmount = old.creditAmount;
        this.offsetCredit = old.offsetCredit;
        this.departValuePack = old.departValuePack;
        this.returnValuePack = old.returnValuePack;

        this.departSeatEnabled = old.departSeatEnabled;
        this.returnSeatEnabled = old.returnSeatEnabled;
        this.departSsrFlag = old.departSsrFlag;
        this.returnSsrSaved = old.returnSsrSaved;
        this.changeFlight = old.changeFlight;

        this.departSpoilage = old.departSpoilage;
        this.returnSpoilage = old.returnSpoilage;

        this.departFareTotal = old.departFareTotal;
        this.departTaxTotal = old.departTaxTotal;
        this.returnFareTotal = old.returnFareTotal;
        this.returnTaxTotal = old.returnTaxTotal;
        this.departSsrTotal = old.departSsrTotal;
        this.returnSsrTotal = old.returnSsrTotal;

        this.locked = old.locked;
        this.hasDiscount = old.hasDiscount;


        this.infantCount = old.infantCount;
        this.departBaggageCount = old.departBaggageCount;
        this.returnBaggageCount = old.returnBaggageCount;

        // getNote turns an empty note into null, so an empty note arrives here as null.
        this.setNote(old.getNote());
        // Copies the old display currency and clears the cached exchange rate, so the rate is
        // looked up again for this instance.
        this.setLocalCurrencyAndResetRate(old.getDisplayCurrencyCode());
    }


    /**
     * Asks every passenger to run copyBaggageSelections; does nothing when passengers is null or
     * empty.
     */
    public void clearMemberSsrs() {
        if (passengers != null && passengers.size() > 0) {
            for (int i = 0; i < passengers.size(); i++) {
                passengers.get(i).copyBaggageSelections();
            }
        }
    }

    /**
     * Replaces both seat maps with empty ones. For each passenger it clears the meal lists and
     * maps, the bus, duvet, sport and comfort-kit maps, the preselected seats on both sides and
     * both baggage offsets, then reseeds empty lists through addEmptyMeals. The seat maps are
     * replaced even when there are no passengers; the clearing and reseeding run only when there
     * are passengers.
     */
    public void resetMeals() {
        departSeatMap = new HashMap<>();
        returnSeatMap = new HashMap<>();
        if (passengers != null && passengers.size() > 0) {
            for (int i = 0; i < passengers.size(); i++) {
                LogHelper.log("Reset Meal " + passengers.get(i).surname);
                passengers.get(i).clearMealLists();
                passengers.get(i).clearMealMaps();
                passengers.get(i).clearBusMaps();
                passengers.get(i).clearReturnBaggageOffsets();
                passengers.get(i).clearSeatPreselect(true);
                passengers.get(i).clearSeatPreselect(false);

                passengers.get(i).clearDuvetMaps();
                passengers.get(i).clearSportMaps();
                passengers.get(i).clearComfortKitMaps();
                passengers.get(i).clearDepartBaggageOffsets();
            }


            // addEmptyMeals loops over departSegments without a null check, so depart segments
            // must be set before a reset.
            addEmptyMeals();
        }
    }

    /**
     * Zeroes each passenger's spoilage on both sides, then calls addEmptyMeals, which needs depart
     * segments to be set.
     */
    public void resetSpoilageFees() {
        if (passengers != null && passengers.size() > 0) {
            for (int i = 0; i < passengers.size(); i++) {
                LogHelper.log("Reset Spoilage Fee ");
                passengers.get(i).departSpoilage = 0;
                passengers.get(i).returnSpoilage = 0;
            }
            addEmptyMeals();
        }
    }

    /**
     * Gives each passenger not yet handled a default bag for one direction. The first loop walks
     * the containers to find the default code: the container description when a value pack exists,
     * otherwise getCurrencyCode. It records that code's position in the container's bag list, and
     * a later container with a match overwrites a position found earlier. The second loop applies
     * that position to every container for each eligible passenger.
     */
    public void applyPreferredBags(SharedPreferences sp, boolean isDepart) {

        String containerCode = null;
        List<SSRContainer> containers = null;
        if (isDepart) {
            containers = getDepartSsrContainers();
        } else {
            if (getReturnSsrContainers() != null && getReturnSsrContainers().size() >= 0) {
                containers = getReturnSsrContainers();
            } else {
                return;
            }
        }

        // With no containers for the side, nothing is changed and no passenger is marked.
        if (containers == null)
            return;

        int indexDefault = 0;
        LogHelper.log("Prefer Bag " + containerCode);
        for (int y = 0; y < containers.size(); y++) {

            LogHelper.log(y + " Container SSR Status " + containers.get(y).isPaid() + containers.get(y).getBookingRef() + " to " + containers.get(y).getSsrCode());
            LogHelper.log("Default Baggage " + containers.get(y).getCurrencyCode());

            // A value pack for this side makes the container description the default code and,
            // during a flight change, may swap in the pack's PBAB bag.
            if ((isDepart && departValuePack != null) || (!isDepart && returnValuePack != null)) {
                containerCode = containers.get(y).getDescription();
                LogHelper.log(isDepart + " Container VP Code " + containers.get(y).getDescription());
                LogHelper.log(isDepart + " Container default Code " + containerCode);

                // During a flight change, the pack's PBAB item stored under this container index y
                // replaces the container's PBLB entry in place. PBAB then sits at PBLB's old
                // position in the bag list that the later lookups see.
                if (changeFlight && containerCode.equalsIgnoreCase("PBAB")) {
                    LogHelper.log("Changing PBAB Baggage");
                    ValuePackModel valuePack = null;
                    if (isDepart) {
                        valuePack = getDepartValuePack();
                    } else {
                        valuePack = getReturnValuePack();
                    }
                    int replaceIndex = containers.get(y).indexOfBaggage("PBLB");

                    if (valuePack != null && valuePack.getSsrItemsMap().containsKey(y)) {
                        LogHelper.log("Changing Container " + y);
                        List<SSRItemModel> ssrItems = valuePack.getSsrItemsMap().get(y);
                        for (SSRItemModel item : ssrItems) {
                            if (item.getSsrCode().equalsIgnoreCase("PBAB")) {
                                LogHelper.log("Replace PBLBPos " + replaceIndex);
                                LogHelper.log("Replace PBAB " + replaceIndex);
                                containers.get(y).getBaggage().set(replaceIndex, item);
                                break;
                            }
                        }
                    }
                }
            } else {
                containerCode = containers.get(y).getCurrencyCode();
            }

            LogHelper.log("Default Bag = " + containerCode);
            // A null or empty code leaves indexDefault as found for an earlier container, or 0 if
            // none matched.
            if (containerCode != null && containerCode.length() > 0) {
                List<SSRItemModel> bagList = containers.get(y).getBaggage();
                if (bagList != null && bagList.size() > 0) {
                    for (int x = 0; x < bagList.size(); x++) {
                        SSRItemModel ssr = bagList.get(x);
                        // A bag matches on either its SSR code or its description, ignoring case,
                        // and the first match wins.
                        if (ssr.getSsrCode().equalsIgnoreCase(containerCode)
                                || ssr.getDescripion().equalsIgnoreCase(containerCode)) {
                            indexDefault = x;
                            LogHelper.log("Default Baggage Found " + containerCode);
                            break;
                        }
                    }
                }
            }
        }


        // getSelectableMembers returns the full passengers list, so insured members are included
        // here.
        for (int i = 0; i < getSelectableMembers().size(); i++) {

            MemberInfoModel member = getSelectableMembers().get(i);

            LogHelper.log("Prefer Pos 0 Defaulf " + indexDefault);
            // Each member starts from the shared default position. The flight-change steps below
            // may raise it, and a raised position carries on to the later containers for the same
            // member.
            int selectedPos = indexDefault;
            LogHelper.log("selectedPos bag " + selectedPos);
            // Passengers of type 3 never get a default bag here, and those already flagged for
            // this direction keep their current choice.
            if (member.getPaxType() != 3) {
                if (!member.isCheckedInFlag(isDepart)) {
                    List<SegmentModel> segments = null;
                    if (isDepart) {
                        segments = getDepartSegments();
                    } else {
                        segments = getReturnSegments();
                    }
                    if (segments != null) {
                        LogHelper.log("Segment List Size " + segments.size());
                        LogHelper.log("Segment List Size " + containers.size());
                        for (int index = 0; index < containers.size(); index++) {
                            List<SSRItemModel> ssrList = containers.get(index).getBaggage();
                            SSRItemModel selectedSsr = null;
                            int offset = 0;
                            // The default position must exist in this container's list; a shorter
                            // list, or a position of -1, leaves this container untouched for the
                            // member.
                            if (ssrList != null && ssrList.size() > selectedPos && selectedPos != -1) {
                                selectedSsr = ssrList.get(selectedPos);
                                if (isDepart) {
                                    if (!changeFlight) {
                                        LogHelper.log("[Depart]Selected Bag Price " + selectedSsr.getAmountTotal());
                                        member.setBaggage(index, selectedSsr);
                                        member.setBaggagePosition(selectedPos);
                                    } else {
                                        // offset is the position, in this container's list, of the
                                        // bag the member already holds for this container, or 0
                                        // when the member holds none.
                                        if (containers != null && index < containers.size() && member.getBaggageOffsets(isDepart) != null) {
                                            if (member.getBaggageOffsets(isDepart).containsKey(index)) {
                                                offset = containers.get(index).indexOfBaggage(member.getBaggageOffsets(isDepart).get(index).getSsrCode());
                                            }
                                        }
                                        // A flight change never drops below the bag already held.
                                        // Example: list [0000, B15, B20] and default position 1,
                                        // with the member already holding B20 at position 2, so
                                        // position 2 is applied.
                                        if (selectedPos < offset) {
                                            selectedPos = offset;
                                            selectedSsr = ssrList.get(selectedPos);
                                        }
                                        if (containers.get(index).isIncluded()) {
                                            // For containers whose bag is included, a 0000 entry
                                            // at the chosen position is skipped by moving one
                                            // place on, as long as offset + 1 is still inside the
                                            // list.
                                            if (selectedSsr.getSsrCode().equalsIgnoreCase("0000") && offset + 1 < ssrList.size()) {
                                                selectedPos++;
                                                selectedSsr = ssrList.get(selectedPos);
                                            }
                                        }
                                        LogHelper.log("[Depart ChangeFlight] Selected Bag Price " + selectedSsr.getAmountTotal());
                                        member.setBaggage(index, selectedSsr);
                                        member.setBaggagePosition(selectedPos);
                                    }
                                } else {
                                    // The return side follows the depart branch but stores through
                                    // setReturnBaggage and setBaggageCount.
                                    if (!changeFlight) {
                                        LogHelper.log("[Return] Selected Bag Price " + selectedSsr.getAmountTotal());
                                        member.setReturnBaggage(index, selectedSsr);
                                        member.setBaggageCount(selectedPos);
                                    } else {
                                        if (containers != null && index < containers.size() && member.getBaggageOffsets(isDepart) != null) {
                                            if (member.getBaggageOffsets(isDepart).containsKey(index)) {
                                                offset = containers.get(index).indexOfBaggage(member.getBaggageOffsets(isDepart).get(index).getSsrCode());
                                            }
                                        }
                                        if (selectedPos < offset) {
                                            selectedPos = offset;
                                            selectedSsr = ssrList.get(selectedPos);
                                        }
                                        if (containers.get(index).isIncluded()) {
                                            if (selectedSsr.getSsrCode().equalsIgnoreCase("0000") && offset + 1 < ssrList.size()) {
                                                selectedPos++;
                                                selectedSsr = ssrList.get(selectedPos);
                                            }
                                        }
                                        LogHelper.log("[Return ChangeFlight] Selected Bag Price " + selectedSsr.getAmountTotal());
                                        member.setReturnBaggage(index, selectedSsr);
                                        member.setBaggageCount(selectedPos);
                                    }
                                }
                            }
                        }
                    }
                    // Every member that passed the type and isCheckedInFlag tests gets
                    // markCheckedIn, even when no segments are loaded and no bag was set.
                    member.markCheckedIn(isDepart);
                }
            }
        }
    }

    /**
     * Returns 1 when the booking and display currencies are equal, a cached positive rate when one
     * exists, and otherwise a fresh lookup that is then cached. A missing rate comes back as 1
     * from lookupExchangeRate and is cached too, so it is not retried until
     * setLocalCurrencyAndResetRate runs. currencyCode must be set, since equals is called on it.
     */
    public double getExchangeRate(Context context) {
        if (getCurrencyCode().equals(getDisplayCurrencyCode())) {
            LogHelper.log("exchange rate same currency!");
            cachedExchangeRate = 1;
        } else if (cachedExchangeRate > 0) {
            LogHelper.log("exchange rate from cached = " + cachedExchangeRate);
        } else {
            cachedExchangeRate = lookupExchangeRate(context, getDisplayCurrencyCode());
        }
        return cachedExchangeRate;
    }

    /**
     * Opens the localized database for the current language, reads the country entry found by the
     * booking's currency code, and closes the database before scanning. It returns the amount of
     * the currency whose code equals displayCurrencyCode. A missing country, currency list or
     * matching code yields 1.
     */
    public double lookupExchangeRate(Context context, String displayCurrencyCode) {
        SQLHelperLocalize localDB = SQLHelperLocalize.getInstance(context, false,
                ConstantHelper.getLanguageCode(context, null));
        CountryModel booking = localDB.getCountry(getCurrencyCode());
        localDB.close();
        if (booking != null && booking.getCurrencies() != null) {
            for (CurrencyModel model : booking.getCurrencies()) {
                if (model.getCode().equals(displayCurrencyCode)) {
                    LogHelper.log("exchange rate found currency! " + model.getAmount());
                    return model.getAmount();
                }
            }
        }
        return 1;
    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Also fills the local currency when it is still null or empty, so the display currency
     * defaults to the booking currency and getExchangeRate then returns 1.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        if (this.localCurrencyCode == null || localCurrencyCode.length() == 0) {
            localCurrencyCode = this.currencyCode;
        }
    }

    public String getLocalCurrencyCode() {
        return localCurrencyCode;
    }

    public String getDisplayCurrencyCode() {
        return localCurrencyCode;
    }

    /**
     * Unlike setLocalCurrencyAndResetRate, this leaves cachedExchangeRate alone, so a rate cached
     * for the previous currency keeps being returned.
     */
    public void setLocalCurrencyCode(String currencyCode) {
        this.localCurrencyCode = currencyCode;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Chooses between two string resources by the companion flag that setCompanion sets.
     */
    public String getCompanionLabel(Context context) {
        if (isCompanionSelected()) {
            return context.getString(2131165525);
        } else
            return context.getString(2131165526);
    }


    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setReturnBookingCode(String bookingCode) {
        this.returnBookingCode = bookingCode;
    }

    public int getChildTotal() {
        return childTotal;
    }

    public void setChildTotal(int childTotal) {
        this.childTotal = childTotal;
    }

    public void setAdultTotal(int adultTotal) {
        this.adultTotal = adultTotal;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }


    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }


    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }


    public double getOffsetAmount() {
        return offsetAmount;
    }

    public void setOffsetAmount(double offsetAmount) {
        this.offsetAmount = offsetAmount;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public double getTotalFareAmount() {
        return totalFareAmount;
    }

    public void setTotalFareAmount(double totalFareAmount) {
        this.totalFareAmount = totalFareAmount;
    }

    public List<JourneyModel> getDepartJourneys() {
        return departJourneys;
    }

    public void setDepartJourneys(List<JourneyModel> departJourneys) {
        this.departJourneys = departJourneys;
    }

    public List<JourneyModel> getReturnJourneys() {
        return returnJourneys;
    }

    public void setReturnJourneys(List<JourneyModel> returnJourneys) {
        this.returnJourneys = returnJourneys;
    }

    /**
     * Throws IndexOutOfBoundsException when the chosen journey list is empty, since it indexes
     * size() - 1 without a check.
     */
    public JourneyModel getLastJourney(boolean isDeparture) {
        if (isDeparture)
            return departJourneys.get(departJourneys.size() - 1);
        else
            return returnJourneys.get(returnJourneys.size() - 1);
    }

    /**
     * Updates the passenger at position in passengers. passengers must be non-null, a position at
     * or past the end is ignored, and a negative position throws.
     */
    public void setMemberInfo(int position, String gName, String sName,
                              String TicketNumber, String nationality, String passportNumber) {
        if (position < passengers.size()) {
            //Update Pax Passport
            passengers.get(position).setGivenName(gName);
            passengers.get(position).setTicketNumber(TicketNumber);
            passengers.get(position).setCountryCode(sName);
            passengers.get(position).setNationality(nationality);
            passengers.get(position).setPassportNumber(passportNumber);
        }
    }

    /**
     * Returns the first passenger whose guest index equals passengerId, or null; passengers must
     * not be null.
     */
    public MemberInfoModel getMemberByPassengerId(int passengerId) {
        for (MemberInfoModel model : passengers) {
            if (model.getGuestIndex() == passengerId)
                return model;
        }
        return null;
    }

    /**
     * Matches on the exact, case-sensitive getSsrLabel of each passenger and returns the first
     * hit, or null.
     */
    public MemberInfoModel getMemberByName(String name) {
        if (passengers == null)
            return null;
        for (MemberInfoModel member : passengers) {
            if (member.getSsrLabel().equals(name)) {
                return member;
            }
        }
        return null;
    }

    public List<MemberInfoModel> getSelectableMembers() {
        return filterMembers(false);
    }

    /**
     * With true, builds a new list of the passengers whose getInsuredFlag is false; with false,
     * returns the passengers list object itself. passengers must be non-null for true, and the
     * Boolean argument must not be null since it is unboxed.
     */
    public List<MemberInfoModel> filterMembers(Boolean selectable) {
        List<MemberInfoModel> list = new ArrayList<MemberInfoModel>();
        if (selectable) {
            for (int i = 0; i < passengers.size(); i++) {
                if (!passengers.get(i).getInsuredFlag()) {
                    list.add(passengers.get(i));
                }
            }
        } else {
            list = passengers;
        }
        return list;
    }

    /**
     * Builds a new list on every call, holding passengers of types 1, 2, 4 and 5 in their original
     * order; it is empty when passengers is null. Value-pack totals, change charges and the
     * validators count passengers through this list.
     */
    public List<MemberInfoModel> getPaxWithSsr() {
        List<MemberInfoModel> members = new ArrayList<MemberInfoModel>();
        if (passengers != null) {
            for (int i = 0; i < passengers.size(); i++) {
                MemberInfoModel member = passengers.get(i);
                if (member.getPaxType() == 1 || member.getPaxType() == 2 || member.getPaxType() == 4 || member.getPaxType() == 5) {
                    members.add(member);
                }
            }
        }
        return members;
    }

    public void setPassengers(List<MemberInfoModel> memberInfo) {
        this.passengers = memberInfo;

    }

    public List<SegmentModel> getSegmentsFor(boolean isTypeDepart) {
        if (isTypeDepart) {
            return getDepartSegments();
        } else {
            return getReturnSegments();
        }
    }

    public List<SegmentModel> getDepartSegments() {
        return departSegments;
    }

    public void setDepartSegments(List<SegmentModel> departSegments) {
        this.departSegments = departSegments;
    }

    public List<SegmentModel> getReturnSegments() {
        return returnSegments;
    }

    public void setReturnSegments(List<SegmentModel> returnSegments) {
        this.returnSegments = returnSegments;
    }

    /**
     * True as soon as any depart or return segment reports isMalaysiaOrIndonesia; null segment
     * lists are skipped.
     */
    public boolean hasSegmentChange() {
        if (departSegments != null)
            for (SegmentModel m : departSegments) {
                if (m.isMalaysiaOrIndonesia()) {
                    return true;
                }
            }
        if (returnSegments != null)
            for (SegmentModel m : returnSegments) {
                if (m.isMalaysiaOrIndonesia()) {
                    return true;
                }
            }
        return false;
    }

    public boolean isAutoSeatEnabled() {
        return selectedSegmentFlag;
    }

    public void setAutoSeatEnabled(boolean enabled) {
        this.selectedSegmentFlag = enabled;
    }

    public HashMap<String, List<FareTaxesModel>> getDepartFareTaxes() {
        return departFareTaxes;
    }

    /**
     * For each segment key in this side's seat map, the first seat assigned to the member's fare
     * type adds a container amount. That amount is minus the base amount when subtractDiscount is
     * set outside a flight change, and plus the total amount otherwise. Keys beyond the container
     * list add nothing. Example: seats on keys 0 and 1 with base amounts of 12 each,
     * subtractDiscount set and no flight change, give -24.
     */
    public double getSeatDiscountFor(boolean depart, MemberInfoModel member, boolean subtractDiscount) {

        List<SSRContainer> containers = null;
        if (depart) {
            containers = getDepartSsrContainers();
        } else {
            containers = getReturnSsrContainers();
        }
        if (containers == null || containers.size() == 0) {
            return 0;
        }

        HashMap<Integer, List<SeatMapModel>> map;
        if (depart)
            map = departSeatMap;
        else
            map = returnSeatMap;

        double totalDiscount = 0;
        // While seats are not enabled for this side, the discount stays 0 even with a full seat
        // map.
        if ((depart && departSeatEnabled) || (!depart && returnSeatEnabled)) {
            if (map != null) {
                try {
                    if (map.size() > 0) {
                        Iterator it = map.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<Integer, List<SeatMapModel>> entry = (Map.Entry<Integer, List<SeatMapModel>>) it.next();
                            List<SeatMapModel> model = entry.getValue();
                            int key = entry.getKey();
                            for (SeatMapModel seat : model) {
                                if (seat.getPassangerNumberAssigned() == member.getFareType() && key < containers.size()) {
                                    // The single & evaluates both booleans; the outcome is the
                                    // same as with &&.
                                    if (!changeFlight & subtractDiscount)
                                        totalDiscount -= containers.get(key).getBaseAmount();
                                    else
                                        totalDiscount += containers.get(key).getTotalAmount();
                                    break;
                                }
                            }
                            LogHelper.log("Seat Discount " + totalDiscount);
                        }
                    }
                } catch (Exception e) {
                    return totalDiscount;
                }
            }
        }
        return totalDiscount;
    }

    /**
     * Sums the containers' tax amounts for one side. It is gated by the seat-enabled flags,
     * departSeatEnabled or returnSeatEnabled, and returns 0 when that flag is off or the
     * containers are missing or empty.
     */
    public double getBagDiscount(boolean depart) {
        List<SSRContainer> containers = null;
        if (depart) {
            containers = getDepartSsrContainers();
        } else {
            containers = getReturnSsrContainers();
        }
        LogHelper.log("Bag discount");
        if (depart && !departSeatEnabled) {
            return 0;
        }
        LogHelper.log("Bag discount check Depart");

        if (!depart && !returnSeatEnabled) {
            return 0;
        }
        LogHelper.log("Bag discount check return");

        if (containers == null || containers.size() == 0) {
            return 0;
        } else {
            LogHelper.log("Bag discount price");
            double totalDiscount = 0;
            for (SSRContainer container : containers) {
                totalDiscount += container.getTaxAmount();
            }
            LogHelper.log("Bag discount = " + totalDiscount);
            return totalDiscount;
        }
    }

    /**
     * Total with include false, so every non-excluded fare line counts except ipso lines for
     * passengers without hasInfant.
     */
    public double getTotalCost(boolean depart, boolean _seatMap) {
        return getTotalCostWithOffsets(depart, _seatMap, false);
    }

    public double getTotalCostWithOffsets(boolean depart, boolean _seatMap, boolean include) {
        double total = 0;
        double seatPrice = getSeatFareTotal(depart, _seatMap);
        total += seatPrice;
        LogHelper.log("Total 1 = " + total);

        HashMap<String, List<FareTaxesModel>> fareTaxes;
        if (depart)
            fareTaxes = getDepartFareTaxes();
        else
            fareTaxes = getReturnFareTaxes();
        // Without a fare table or passengers, only the seat fares and getPassengerFareTotal are
        // counted.
        if (fareTaxes != null && passengers != null) {
            ValuePackModel packModel = null;
            if (depart)
                packModel = departValuePack;
            else
                packModel = returnValuePack;
            List<SSRContainer> containers = null;
            if (depart)
                containers = getDepartSsrContainers();
            else
                containers = getReturnSsrContainers();
            double discountVp = 0;
            boolean mealComplimentary = false;
            // mealComplimentary becomes true if any container of this side is active; when the
            // side has a pack, the value-pack discount is summed over every container.
            if (containers != null && containers.size() > 0) {
                for (SSRContainer container : containers) {
                    LogHelper.log(depart + " mealComplimentary " + container.isActive());
                    if (container.isActive()) {
                        if (!mealComplimentary)
                            mealComplimentary = true;
                    }

                    if ((depart && departValuePack != null) || (!depart && returnValuePack != null)) {
                        // Outside a flight change and with _seatMap, the value-pack discount uses
                        // each container's base amount; otherwise it uses the tax amount.
                        if (_seatMap && !changeFlight) {
                            discountVp += container.getBaseAmount();
                        } else {
                            discountVp += container.getTaxAmount();
                            LogHelper.log("Discount Set " + container.getTaxAmount());
                        }
                    }
                }
            }
            for (int i = 0; i < passengers.size(); i++) {
                MemberInfoModel member = passengers.get(i);
                // A passenger without an entry under its ticket number code adds no fare lines but
                // still adds insurance, offsets and its total charge.
                if (fareTaxes.containsKey(passengers.get(i).getTicketNumberCode())) {
                    List<FareTaxesModel> fareList = fareTaxes.get(passengers.get(i).getTicketNumberCode());
                    for (int j = 0; j < fareList.size(); j++) {

                        if (!fareList.get(j).excluded) {
                            // With include set, only lines whose name contains Fare are counted.
                            if (include) {
                                if (fareList.get(j).getName().contains("Fare")) {
                                    total += fareList.get(j).getAmount();
                                }
                            } else {
                                // With include false, ipso lines are charged only to passengers
                                // with hasInfant.
                                if (fareList.get(j).getCode().equalsIgnoreCase("ipso") && !passengers.get(i).hasInfant) {
                                    LogHelper.log("This passanger is not OFW worker, skip fare!");
                                } else {
                                    total += fareList.get(j).getAmount();
                                }
                            }
                        }
                        LogHelper.log("Total passanger " + i + " = " + total);
                    }
                }
                // Insurance is added on the depart side only, so a full trip counts it once.
                if (isInsuranceOffered() && depart) {
                    if (member.insuranceItem != null) {
                        total += member.insuranceItem.getAmountTotal();
                        LogHelper.log("Total passanger " + i + " insurance = " + total);
                    }
                }

                if (_seatMap && !changeFlight) {
                    total += member.getBaggageOffsetTotal(depart);
                    LogHelper.log("Total MMB Baggage Offset = " + total);
                    total += member.getSnackTotal(depart);
                }
                // getTotalCharge receives the complimentary flag, the seat-map and flight-change
                // switches, and the value-pack discount summed above.
                total += member.getTotalCharge(depart, mealComplimentary, _seatMap, changeFlight, discountVp);
                LogHelper.log("Total passanger " + i + " SSR = " + total);

            }
            // The depart pack counts only for depart totals, and the return pack only for return
            // totals.
            if (departValuePack != null && depart) {
                total += (departValuePack.getTotalAmount() * getPaxWithSsr().size());
                LogHelper.log("Total Value Pack Depart " + total);
            } else if (!depart && returnValuePack != null) {
                total += (returnValuePack.getTotalAmount() * getPaxWithSsr().size());
                LogHelper.log("Total Value Pack Return " + total);
            }
        }
        // Added even when no fare table or passengers exist.
        total += getPassengerFareTotal(depart ? ConstantHolder.JOURNEY_TYPE.DEPART : ConstantHolder.JOURNEY_TYPE.RETURN);
        LogHelper.log("Total Infant Cost " + total);
        return total;
    }


    /**
     * Empties both accumulated fare lists. Since addFareTax merges into existing lines by code,
     * building again without clearing first would add the amounts a second time.
     */
    public void clearFareLists() {
        departFareList.clear();
        returnFareList.clear();
    }

    /**
     * Counts passengers by type, with those holding hasInfant kept in separate ipso counts for
     * types 1 and 2. Each type's fare line then becomes its amount times the count and is merged
     * by code through addFareTax. Example: two adults without hasInfant and one with it, and ADT
     * lines base 50 and ipso 8, give base 100 and ipso 8. Returns early when the chosen fare table
     * is null.
     */
    public void buildFareTaxes(boolean depart) {
        int adult = 0, adultIpso = 0, child = 0, childIpso = 0, scp = 0, pwd = 0;
        HashMap<String, List<FareTaxesModel>> paxFareTax;
        if (!depart) {
            paxFareTax = this.departFareTaxes;
        } else {
            paxFareTax = this.returnFareTaxes;
        }
        if (paxFareTax == null)
            return;
        if (passengers != null && passengers.size() > 0) {
            for (MemberInfoModel member : passengers) {

                // A passenger with hasInfant counts only toward adultIpso or childIpso, and only
                // for types 1 and 2.
                if (member.hasInfant) {
                    if (member.getPaxType() == 1)
                        adultIpso++;
                    else if (member.getPaxType() == 2)
                        childIpso++;
                } else {
                    LogHelper.log("check passenger type = " + member.getPaxType());
                    if (member.getPaxType() == 1)
                        adult++;
                    else if (member.getPaxType() == 2)
                        child++;
                    else if (member.getPaxType() == 4)
                        scp++;
                    else if (member.getPaxType() == 5)
                        pwd++;
                }
            }
        }
        LogHelper.log("total IPSO adult = " + adultIpso + " : child = " + childIpso);
        if (paxFareTax.containsKey("ADT")) {
            LogHelper.log("Has Adult Taxt");
            List<FareTaxesModel> fares = paxFareTax.get("ADT");

            for (int i = 0; i < fares.size(); i++) {
                double total = 0;
                // Lines coded ipso, in any case, are multiplied by the ipso count; all other ADT
                // lines are multiplied by the adult count.
                if (fares.get(i).getCode().equalsIgnoreCase("ipso"))
                    total = fares.get(i).getAmount() * adultIpso;
                else
                    total = fares.get(i).getAmount() * adult;

                FareTaxesModel ftModel = new FareTaxesModel();
                ftModel.setName(fares.get(i).getName());
                ftModel.setCode(fares.get(i).getCode());
                ftModel.setAmount(total);
                LogHelper.log("ADT price: " + total + " : " + adult);

                addFareTax(depart, ftModel);
            }
        }


        if (paxFareTax.containsKey("CHD")) {
            List<FareTaxesModel> fares = paxFareTax.get("CHD");
            for (int j = 0; j < fares.size(); j++) {
                double total = 0;
                if (fares.get(j).getCode().equalsIgnoreCase("ipso"))
                    total = fares.get(j).getAmount() * childIpso;
                else
                    total = fares.get(j).getAmount() * child;
                FareTaxesModel ftModel = new FareTaxesModel();
                ftModel.setName(fares.get(j).getName());
                ftModel.setCode(fares.get(j).getCode());
                ftModel.setAmount(total);
                LogHelper.log("CHD price: " + total + " : " + child);
                addFareTax(depart, ftModel);
            }
        }

        // INF lines use infantCount rather than a count taken from passengers.
        if (paxFareTax.containsKey("INF")) {
            List<FareTaxesModel> fares = paxFareTax.get("INF");
            for (int k = 0; k < fares.size(); k++) {
                double total = fares.get(k).getAmount() * infantCount;
                FareTaxesModel ftModel = new FareTaxesModel();
                ftModel.setName(fares.get(k).getName());
                ftModel.setCode(fares.get(k).getCode());
                ftModel.setAmount(total);
                addFareTax(depart, ftModel);
            }
        }

        // SCP and PWD lines are multiplied by the counts of type 4 and type 5 passengers without
        // hasInfant.
        if (paxFareTax.containsKey("SCP")) {
            LogHelper.log("Has SCP Taxt");
            List<FareTaxesModel> fares = paxFareTax.get("SCP");

            for (int l = 0; l < fares.size(); l++) {
                double total = 0;
                total = fares.get(l).getAmount() * scp;
                FareTaxesModel ftModel = new FareTaxesModel();
                ftModel.setName(fares.get(l).getName());
                ftModel.setCode(fares.get(l).getCode());
                ftModel.setAmount(total);
                LogHelper.log("SCP price: " + total + " : " + scp);

                addFareTax(depart, ftModel);
            }
        }

        if (paxFareTax.containsKey("PWD")) {
            LogHelper.log("Has PWD Taxt");
            List<FareTaxesModel> fares = paxFareTax.get("PWD");

            for (int l = 0; l < fares.size(); l++) {
                double total = 0;
                total = fares.get(l).getAmount() * pwd;
                FareTaxesModel ftModel = new FareTaxesModel();
                ftModel.setName(fares.get(l).getName());
                ftModel.setCode(fares.get(l).getCode());
                ftModel.setAmount(total);
                LogHelper.log("PWD price: " + total + " : " + pwd);

                addFareTax(depart, ftModel);
            }
        }
    }

    /**
     * Merges one line into a side's fare list. An existing line with the same code, ignoring case,
     * has the amount added to it; otherwise the given model itself is appended, and later merges
     * change it.
     */
    public void addFareTax(boolean depart, FareTaxesModel ftModel) {

        List<FareTaxesModel> paxFareTax;
        if (!depart)
            paxFareTax = this.departFareList;
        else
            paxFareTax = this.returnFareList;


        boolean added = false;
        double newTotal = 0;
        for (int i = 0; i < paxFareTax.size(); i++) {
            if (paxFareTax.get(i).getCode().equalsIgnoreCase(ftModel.getCode())) {
                newTotal = paxFareTax.get(i).getAmount() + ftModel.getAmount();
                paxFareTax.get(i).setAmount(newTotal);
                added = true;
                break;
            }
        }
        if (!added) {
            paxFareTax.add(ftModel);
        }
    }


    public List<FareTaxesModel> getDepartFareList() {
        return departFareList;
    }

    public List<FareTaxesModel> getReturnFareList() {
        return returnFareList;
    }

    /**
     * The first map given becomes the field itself. Later calls copy their entries into it with
     * putAll, replacing equal keys, so the first caller's map object is changed too. A null
     * argument after the first map throws NullPointerException from putAll.
     */
    public void setDepartFareTaxes(HashMap<String, List<FareTaxesModel>> departFareTaxes) {
        if (this.departFareTaxes == null)
            this.departFareTaxes = departFareTaxes;
        else
            this.departFareTaxes.putAll(departFareTaxes);
    }

    public HashMap<String, List<FareTaxesModel>> getReturnFareTaxes() {
        return returnFareTaxes;
    }

    /**
     * Same keep-first-then-putAll rule as setDepartFareTaxes.
     */
    public void setReturnFareTaxes(HashMap<String, List<FareTaxesModel>> returnFareTaxes) {
        if (this.returnFareTaxes == null)
            this.returnFareTaxes = returnFareTaxes;
        else
            this.returnFareTaxes.putAll(returnFareTaxes);
    }

    public int getDepartBaggageCount() {
        return departBaggageCount;
    }

    public void setDepartBaggageCount(int departBaggageCount) {
        this.departBaggageCount = departBaggageCount;
    }

    public int getReturnBaggageCount() {
        return returnBaggageCount;
    }

    public void setReturnBaggageCount(int returnBaggageCount) {
        this.returnBaggageCount = returnBaggageCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    /**
     * Sets infantCount to the size of passengerList, or to 0 when that list is null.
     */
    public void updateInfantCount() {
        if (passengerList != null) {
            this.infantCount = passengerList.size();
        } else {
            infantCount = 0;
        }
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public boolean hasReturnSegments() {
        return (getReturnSegments() != null && getReturnSegments().size() > 0);
    }

    /**
     * Sums every plan amount, cast to double; 0 when there are no plans.
     */
    public double getInfantFeeTotal() {
        double total = 0;
        if (passengerPlans != null && passengerPlans.size() > 0) {
            for (int i = 0; i < passengerPlans.size(); i++) {
                total += (double) passengerPlans.get(i).getAmount();
            }
        }
        return total;
    }

    /**
     * Sums each passenger's getMealTotal and getMealSubtotal for the depart side, and for the
     * return side when return containers exist. Each side's complimentary flag is taken from its
     * first container only.
     */
    public double getTotalSeatAndBagOffsets(boolean nonSsr) {
        double total = 0;
        boolean mealDepartComplimentary = false;
        if (departSsrContainers != null && departSsrContainers.size() > 0) {
            mealDepartComplimentary = departSsrContainers.get(0).isActive();
        }
        boolean mealReturnComplimentary = false;
        if (returnSsrContainers != null && returnSsrContainers.size() > 0) {
            mealReturnComplimentary = returnSsrContainers.get(0).isActive();
        }

        if (passengers != null && passengers.size() > 0) {
            for (int i = 0; i < passengers.size(); i++) {
                total += passengers.get(i).getMealTotal(true, mealDepartComplimentary, nonSsr, changeFlight);
                total += passengers.get(i).getMealSubtotal(true, mealDepartComplimentary, nonSsr, changeFlight);
                if (returnSsrContainers != null) {
                    total += passengers.get(i).getMealTotal(false, mealReturnComplimentary, nonSsr, changeFlight);
                    total += passengers.get(i).getMealSubtotal(false, mealReturnComplimentary, nonSsr, changeFlight);
                }
            }
        }
        return total;
    }

    /**
     * Appends one empty meal list and one empty drink list per passenger for every depart segment,
     * then for every return segment. Example: two depart segments, one return segment and three
     * passengers give nine addMealSegment calls and nine addDrinkSegment calls. departSegments and
     * passengers must both be non-null.
     */
    public void addEmptyMeals() {


        for (int y = 0; y < departSegments.size(); y++) {
            for (int i = 0; i < passengers.size(); i++) {

                passengers.get(i).addMealSegment(new ArrayList<SSRItemModel>(), true);
                LogHelper.log("Add Empty meal Depart");
                passengers.get(i).addDrinkSegment(new ArrayList<SSRItemModel>(), true);
                LogHelper.log("Add Empty meal2 Depart");

                LogHelper.log("Meal Depart empty add " + y);
            }
        }
        if (returnSegments != null && returnSegments.size() > 0) {
            for (int y = 0; y < returnSegments.size(); y++) {
                for (int i = 0; i < passengers.size(); i++) {

                    passengers.get(i).addMealSegment(new ArrayList<SSRItemModel>(), false);
                    LogHelper.log("Add Empty meal Return");
                    passengers.get(i).addDrinkSegment(new ArrayList<SSRItemModel>(), false);
                    LogHelper.log("Add Empty meal2 Return");
                    LogHelper.log("Meal Return empty add " + y);
                }
            }
        }

    }

    /**
     * Seeds one meal list and one drink list per container for each selectable passenger, once per
     * instance. The flag is set before the work starts, so an exception partway through is not
     * retried. A complimentary placeholder meal is put in when the container is active and its
     * cutoff has passed.
     */
    public void ensureMealPlaceholders(boolean mealLabels) {
        if (ssrPrepared)
            return;
        ssrPrepared = true;

        if (getDepartSsrContainers() != null && getDepartSsrContainers().size() > 0) {
            for (int m = 0; m < getDepartSsrContainers().size(); m++) {
                boolean isComplementryCurrent = false;

                // The depart cutoff is the container's departure time minus timeoutHours. Example:
                // a departure at 12:00 with timeoutHours 24 gives a cutoff of 12:00 the day
                // before.
                Date cutOffDateTime = ConstantHelper.parseDate(getDepartSsrContainers().get(m).getDepartureTime());
                LogHelper.log("meal cut off time = " + getDepartSsrContainers().get(m).timeoutHours);
                cutOffDateTime = ConstantHelper.addHours(cutOffDateTime, -getDepartSsrContainers().get(m).timeoutHours);
                Date now = new Date();
                if (getDepartSsrContainers().get(m).isActive()) {
                    if (now.after(cutOffDateTime)) {
                        isComplementryCurrent = true;
                    }
                }

                for (int i = 0; i < getSelectableMembers().size(); i++) {
                    MemberInfoModel member = getSelectableMembers().get(i);
                    List<SSRItemModel> meals = new ArrayList<SSRItemModel>();
                    List<SSRItemModel> drinks = new ArrayList<SSRItemModel>();
                    if (isComplementryCurrent) {
                        meals.add(ConstantHelper.createEmptyMeal(true, mealLabels));
                        LogHelper.log("Add Empty Meal CPML");
                    }
                    member.addMealSegment(meals, true);
                    // A placeholder drink also needs the container to be mandatory.
                    if (getDepartSsrContainers().get(m).isMandatory() && isComplementryCurrent) {
                        drinks.add(ConstantHelper.createEmptyMeal(true, mealLabels));
                        LogHelper.log("Add Empty Meal 2 CPML");
                    }
                    member.addDrinkSegment(drinks, true);
                }
            }
        }

        if (getReturnSsrContainers() != null && getReturnSsrContainers().size() > 0) {
            for (int m = 0; m < getReturnSsrContainers().size(); m++) {
                boolean isComplementryCurrent = false;

                Date cutOffDateTime = ConstantHelper.parseDate(getReturnSsrContainers().get(m).getDepartureTime());
                // The return cutoff is one day before departure, regardless of timeoutHours.
                cutOffDateTime = ConstantHelper.addDays(cutOffDateTime, -1);
                Date now = new Date();
                if (getReturnSsrContainers().get(m).isActive()) {
                    if (now.after(cutOffDateTime)) {
                        isComplementryCurrent = true;
                    }
                }

                for (int i = 0; i < getSelectableMembers().size(); i++) {
                    MemberInfoModel member = getSelectableMembers().get(i);
                    List<SSRItemModel> meals = new ArrayList<SSRItemModel>();
                    if (isComplementryCurrent) {
                        meals.add(ConstantHelper.createEmptyMeal(false, mealLabels));
                        LogHelper.log("Add Empty Meal CPML Return");
                    }
                    member.addMealSegment(meals, false);
                    List<SSRItemModel> drinks = new ArrayList<SSRItemModel>();
                    if (getReturnSsrContainers().get(m).isMandatory() && isComplementryCurrent) {
                        drinks.add(ConstantHelper.createEmptyMeal(false, mealLabels));
                    }
                    if (drinks != null) {
                        member.addDrinkSegment(drinks, false);
                        LogHelper.log("Add Empty Meal 2 CPML Return");
                    }
                }
            }
        }
    }


    /**
     * Counts segments for which isTypeOneOrTwo is false. The depart list must be non-null, and
     * null entries in it are skipped. The return side gives 0 when its list is absent or empty.
     */
    public int countSegments(boolean _depart) {
        int totalCount = 0;
        if (_depart) {
            for (SegmentModel m : getDepartSegments()) {
                if (m != null) {
                    if (!m.isTypeOneOrTwo()) {
                        totalCount++;
                    }
                }
            }
        } else {
            if (getReturnSegments() != null && getReturnSegments().size() > 0) {
                for (SegmentModel m : getReturnSegments()) {
                    if (!m.isTypeOneOrTwo()) {
                        totalCount++;
                    }
                }
            }
        }
        return totalCount;
    }


    public ContactInfoModel getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfoModel contactInfo) {
        this.contactInfo = contactInfo;
    }

    public ContactInfoModel getSecondaryContact() {
        return secondaryContact;
    }

    public void setSecondaryContact(ContactInfoModel secondaryContact) {
        this.secondaryContact = secondaryContact;
    }


    /**
     * True when a passenger other than type 3 is checked in for either side; false for a null
     * list.
     */
    public boolean hasMemberSsr() {
        boolean has = false;
        if (this.passengers != null) {
            for (MemberInfoModel m : passengers) {
                if (m.getPaxType() != 3) {
                    if (m.isCheckedIn(true) || m.isCheckedIn(false)) {
                        has = true;
                        return has;
                    }
                }
            }
        }
        return has;
    }

    /**
     * True when a side's bag offer is open and a passenger other than type 3 is not checked in for
     * that side. The return side is checked only when return segments exist.
     */
    public boolean hasUnassignedPreference(SharedPreferences sp) {
        if (hasBagOfferFor(true, sp)) {
            if (this.passengers != null) {
                for (MemberInfoModel m : passengers) {
                    if (m.getPaxType() != 3) {
                        if (!m.isCheckedIn(true)) {
                            return true;
                        }
                    }
                }
            }
        }
        if (hasReturnSegments() && hasBagOfferFor(false, sp)) {
            if (this.passengers != null) {
                for (MemberInfoModel m : passengers) {
                    if (m.getPaxType() != 3) {
                        if (!m.isCheckedIn(false)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only the first segment of the side decides, through isCheckInWindow. It passes the departure
     * station's GMT offset (an empty string when the station is unknown) and selectedCount.
     */
    public boolean hasBagOfferFor(boolean isDeparture, SharedPreferences sp) {
        List<SegmentModel> segments;
        if (isDeparture) {
            segments = this.departSegments;
        } else {
            segments = this.returnSegments;
        }

        if (segments != null && segments.size() > 0) {
            SegmentModel segment = segments.get(0);
            String gmtString = "";
            if (stations != null && stations.containsKey(segment.getDepartureStationCode())) {
                gmtString = stations.get(segment.getDepartureStationCode()).getGmtOffset();
            }
            if (segment.isCheckInWindow(sp, gmtString, selectedCount)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two or more depart segments count as a connection; return segments are not looked at.
     */
    public boolean hasConnection() {
        return (departSegments != null && departSegments.size() >= 2);
    }

    /**
     * True when any depart segment reports isHasFares.
     */
    public boolean hasPaidSegment() {
        if (departSegments != null) {
            for (SegmentModel s : departSegments) {
                if (s.isHasFares())
                    return true;
            }
        }
        return false;
    }

    public boolean isCompanionSelected() {
        return companion;
    }

    public boolean isReturnSelected() {
        return returnSelected;
    }

    /**
     * Only the value 1 turns companion on; any other value turns it off.
     */
    public void setCompanion(int value) {
        this.companion = (value == 1);
    }

    /** A freshly read booking drops the lowest seat fees kept from earlier seat maps. */
    public void refreshOffsets() {
        departOffsets.clear();
        returnOffsets.clear();
    }

    /**
     * Stores a per-key amount for one side, replacing any earlier value for that key.
     */
    public void putOffset(boolean depart, int key, double value) {
        if (depart) {
            departOffsets.put(key, value);
        } else {
            returnOffsets.put(key, value);
        }
    }

    /**
     * Returns 0 for a missing key, so an absent entry and a stored 0 look the same.
     */
    public double getOffset(boolean depart, int key) {
        Map<Integer, Double> offsets;
        if (depart) {
            offsets = departOffsets;
        } else {
            offsets = returnOffsets;
        }

        if (offsets != null && offsets.size() != 0) {
            if (offsets.containsKey(key)) {
                return offsets.get(key).doubleValue();
            }
        }
        return 0;
    }

    /**
     * The seat getters never return null, so this returns null only when the segment key is
     * missing.
     */
    public List<SeatMapModel> getSeatsForSegment(boolean isDepart, int segment) {
        HashMap<Integer, List<SeatMapModel>> seatCollection;

        if (isDepart) {
            seatCollection = getDepartSeatMap();
        } else {
            seatCollection = getReturnSeatMap();
        }

        if (seatCollection.containsKey(segment)) {
            LogHelper.log("found seat segment");
            return seatCollection.get(segment);
        }
        return null;
    }

    /**
     * The empty map returned while the field is null is not stored, so adding seats to it does not
     * change the booking; putSeat is the way to add seats.
     */
    public HashMap<Integer, List<SeatMapModel>> getDepartSeatMap() {
        if (departSeatMap == null) {
            return new HashMap<Integer, List<SeatMapModel>>();
        }
        return departSeatMap;
    }

    /**
     * True when the segment's seat list holds a seat assigned to guestIndex; false for a missing
     * map, a missing key or an empty list.
     */
    public boolean hasSeatFor(boolean depart, int segmentIndex, int guestIndex) {
        HashMap<Integer, List<SeatMapModel>> map;
        if (depart) {
            map = departSeatMap;
        } else {
            map = returnSeatMap;
        }
        if (map != null && map.size() != 0) {
            if (map.containsKey(segmentIndex)) {
                List<SeatMapModel> seatMap = map.get(segmentIndex);
                if (seatMap == null || seatMap.size() == 0)
                    return false;
                for (SeatMapModel m : seatMap) {
                    if (m.getPassangerNumberAssigned() == guestIndex) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public HashMap<Integer, List<SeatMapModel>> getReturnSeatMap() {
        if (returnSeatMap == null) {
            return new HashMap<Integer, List<SeatMapModel>>();
        }
        return returnSeatMap;
    }

    /**
     * segmentIndex is the segment key. With _toggle set, an existing seat for the same passenger is replaced,
     * keeping the old seatNumber when the new one has none, the old seatLabel when present, and
     * the old seatType when not active. Otherwise the seat is appended.
     */
    public void putSeat(SeatMapModel _seatMap, int segmentIndex, boolean depart, boolean _toggle, int guestIndex, boolean isActive) {
        // Creates this side's map on first use.
        HashMap<Integer, List<SeatMapModel>> sMap = null;
        if (depart) {
            if (departSeatMap == null) {
                departSeatMap = new HashMap<Integer, List<SeatMapModel>>();
            }
            sMap = departSeatMap;
        } else {
            if (returnSeatMap == null) {
                returnSeatMap = new HashMap<Integer, List<SeatMapModel>>();
            }
            sMap = returnSeatMap;
        }


        // The list already stored for the segment, or a new one that is put under segmentIndex at
        // the end.
        List<SeatMapModel> seatMap = null;
        if (sMap.containsKey(segmentIndex)) {
            LogHelper.log("[" + depart + "] Already have someone segment = " + segmentIndex);
            seatMap = sMap.get(segmentIndex);
        }

        if (seatMap == null) {
            LogHelper.log("New Seat Map List");
            seatMap = new ArrayList<SeatMapModel>();
        }
        boolean added = false;
        for (int i = 0; i < seatMap.size(); i++) {
            SeatMapModel existingSeat = seatMap.get(i);
            LogHelper.log("Check Seat I " + i);
            LogHelper.log("Check sMap I " + existingSeat.getPassangerNumberAssigned());
            LogHelper.log("Check _seatMap I " + _seatMap.getPassangerNumberAssigned());
            // Without _toggle, the first seat whose passenger equals either _seatMap's or guestIndex is
            // removed and nothing is added. Only the first match is handled because of the break.
            if ((existingSeat.getPassangerNumberAssigned() == _seatMap.getPassangerNumberAssigned())
                    || (!_toggle && existingSeat.getPassangerNumberAssigned() == guestIndex)) {
                if (!_toggle) {
                    LogHelper.log("remove seat = " + existingSeat.seatDesignator + " for " + existingSeat.getPassangerNumberAssigned());
                    seatMap.remove(i);
                    LogHelper.log("Seat Map Size " + seatMap.size() + " = " + seatMap);
                } else {
                    if (_seatMap.seatDesignator == null)
                        _seatMap.seatDesignator = existingSeat.seatDesignator;
                    if (existingSeat.seatLabel != null)
                        _seatMap.seatLabel = existingSeat.seatLabel;
                    if (!isActive) {
                        _seatMap.seatType = existingSeat.seatType;
                    }
                    seatMap.remove(i);
                    // The replacement goes to the end of the list, not to the old seat's position.
                    seatMap.add(_seatMap);
                    LogHelper.log(segmentIndex + " Seat Price " + _seatMap.fare + " for " + _seatMap.seatDesignator);
                    LogHelper.log("Change Seat " + seatMap.size());
                    LogHelper.log("update Seat type " + _seatMap.seatType);
                    added = true;
                }
                break;
            }

        }
        // In toggle mode, a passenger with no earlier seat on this segment gets the new seat
        // appended.
        if (_toggle) {
            if (!added) {
                seatMap.add(_seatMap);
            } else {
                LogHelper.log(guestIndex + " Already Had Seat");
            }
        }

        // The entry is stored even when its list is now empty. containsKey(segmentIndex) stays true, and
        // isSeatSelectionValidFor then fails with "No Seat Found".
        sMap.put(segmentIndex, seatMap);
    }

    /**
     * True when any seat on this side has seatType 2.
     */
    public boolean hasLockedSeat(boolean _depart) {
        HashMap<Integer, List<SeatMapModel>> map = null;

        if (_depart) {
            map = departSeatMap;
        } else {
            map = returnSeatMap;
        }

        if (map != null) {
            for (Map.Entry<Integer, List<SeatMapModel>> entry : map.entrySet()) {
                List<SeatMapModel> seats = entry.getValue();
                if (seats != null && seats.size() > 0) {
                    for (SeatMapModel m : seats) {
                        LogHelper.log("check seat " + m.seatDesignator + " type = " + m.seatType);
                        if (m.seatType == 2) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks the depart side, then the return side when a return map exists, with the same
     * seatType 2 test as hasLockedSeat.
     */
    public boolean hasAnySeatSelected() {
        if (hasLockedSeat(true)) {
            return true;
        }
        if (returnSeatMap != null) {
            if (hasLockedSeat(false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when either side has at least one non-empty seat list, whatever the seats' types.
     */
    public boolean hasAnySeatMap() {
        boolean has = false;
        if (departSeatMap != null) {
            for (Map.Entry<Integer, List<SeatMapModel>> entry : departSeatMap.entrySet()) {
                List<SeatMapModel> seats = entry.getValue();
                if (seats != null && seats.size() > 0) {
                    has = true;
                    break;
                }
            }
        }
        if (returnSeatMap != null) {
            for (Map.Entry<Integer, List<SeatMapModel>> entry : returnSeatMap.entrySet()) {
                List<SeatMapModel> seats = entry.getValue();
                if (seats != null && seats.size() > 0) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    /**
     * Totals both sides with withDiscount false, so each assigned seat has its container's total
     * amount taken off.
     */
    public double getSeatDiscountTotal() {
        return (getSeatFareTotal(true, false) + getSeatFareTotal(false, false));
    }

    /**
     * For every assigned seat, adds its fare minus a container amount for its segment key. With
     * withDiscount outside a flight change, the base amount is added; otherwise the total amount
     * is subtracted. Nothing is applied when seats are disabled for the side or the key is past
     * the containers. Example: fare 25, base 10 and total 8 give 35 or 17. The amount applies per
     * seat, so two passengers on one segment each get it.
     */
    public double getSeatFareTotal(boolean depart, boolean withDiscount) {


        HashMap<Integer, List<SeatMapModel>> map;
        List<SSRContainer> ssr;
        if (depart) {
            map = departSeatMap;
            ssr = departSsrContainers;
        } else {
            map = returnSeatMap;
            ssr = returnSsrContainers;
        }

        double total = 0;
        if (map != null && map.size() > 0) {
            LogHelper.log("Seat Map Total " + map.size());

            for (Map.Entry<Integer, List<SeatMapModel>> entry : map.entrySet()) {
                List<SeatMapModel> seats = entry.getValue();
                int key = entry.getKey();


                for (SeatMapModel m : seats) {
                    double containerDiscount = 0;
                    // -1 marks a seat with no passenger, which adds nothing.
                    if (m.getPassangerNumberAssigned() != -1) {
                        if ((depart && departSeatEnabled) || (!depart && returnSeatEnabled)) {
                            if (ssr != null && key < ssr.size()) {
                                if (!changeFlight & withDiscount)
                                    containerDiscount = -ssr.get(key).getBaseAmount();
                                else
                                    containerDiscount = ssr.get(key).getTotalAmount();
                            }
                        }
                        LogHelper.log(m.seatDesignator + " Fare get " + m.fare + " Discount VP " + containerDiscount);
                        total += m.fare - containerDiscount;
                    }

                }
            }
        }

        return total;
    }

    /**
     * For each seat on this side assigned to the member's guest index, adds the fare minus the
     * container total amount, minus the member's preselect price. The container amount applies
     * only when seats are enabled and the key is in range. Example: fare 25, container total 8 and
     * preselect 5 give 12 per matching seat.
     */
    public double getSeatDiscountForPassenger(boolean depart, MemberInfoModel member) {
        //Specific of seat price
        List<SSRContainer> ssr;
        HashMap<Integer, List<SeatMapModel>> map;
        if (depart) {
            ssr = departSsrContainers;
            map = departSeatMap;
        } else {
            ssr = returnSsrContainers;
            map = returnSeatMap;
        }
        double total = 0;
        if (map != null && map.size() > 0) {
            LogHelper.log("Seat Map Total " + map.size());

            for (Map.Entry<Integer, List<SeatMapModel>> entry : map.entrySet()) {
                List<SeatMapModel> seats = entry.getValue();
                for (SeatMapModel m : seats) {

                    if (m.getPassangerNumberAssigned() == member.getGuestIndex()) {

                        double containerDiscount = 0;
                        int key = entry.getKey();
                        if ((depart && departSeatEnabled) || (!depart && returnSeatEnabled)) {
                            if (ssr != null && key < ssr.size()) {
                                containerDiscount = ssr.get(key).getTotalAmount();
                            }
                        }
                        LogHelper.log("Seat IsDepart " + depart);
                        LogHelper.log(m.getPassangerNumberAssigned() + " Passenger Match " + member.getGuestIndex());
                        LogHelper.log("Seat Fare = " + m.fare);
                        total += m.fare - containerDiscount - member.getSeatPreselectPrice(depart);
                        LogHelper.log("Seat Discount " + containerDiscount);
                    }
                }
            }
        }
        return total;
    }

    /**
     * Collects, across all segments of the side, the seats whose assigned passenger number equals
     * key; the list is empty when there are none.
     */
    public List<SeatMapModel> getSeatsByFlight(boolean depart, int key) {
        HashMap<Integer, List<SeatMapModel>> map;

        if (depart) {
            map = departSeatMap;
        } else {
            map = returnSeatMap;
        }

        List<SeatMapModel> seats = new ArrayList<SeatMapModel>();
        if (map != null && map.size() > 0) {
            LogHelper.log("Seat Map Total " + map.size());
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, List<SeatMapModel>> entry = (Map.Entry<Integer, List<SeatMapModel>>) it.next();
                List<SeatMapModel> model = entry.getValue();
                for (SeatMapModel m : model) {
                    LogHelper.log("Seat Map Price " + m.fare + " Assing num = " + m.getPassangerNumberAssigned());
                    if (m.getPassangerNumberAssigned() == key) {
                        seats.add(m);
                    }
                }
            }
        }
        return seats;
    }

    /**
     * Replaces a null preference with an empty string and stores it, so callers never see null.
     */
    public String getMealPreference() {
        if (this.mealPreference == null)
            this.mealPreference = "";
        return mealPreference;
    }

    public void setMealPreference(String mealPreference) {
        this.mealPreference = mealPreference;
    }

    public List<PassengerPlanModel> getPassengerPlans() {
        return passengerPlans;
    }

    /**
     * Returns the first plan whose passenger number matches, or null.
     */
    public PassengerPlanModel getPassengerPlan(int passengerNumber) {
        if (getPassengerPlans() != null) {
            for (PassengerPlanModel m : getPassengerPlans()) {
                if (m.getPassengerNumber() == passengerNumber) {
                    return m;
                }
            }
        }
        return null;
    }


    public List<SSRContainer> getDepartSsrContainers() {
        return departSsrContainers;
    }

    //Checking for complimentary container
    public boolean hasComplimentaryDepartSsr() {
        // Checks both the depart and the return containers for isWaived, not only the depart ones.
        if (departSsrContainers != null && departSsrContainers.size() > 0) {
            for (SSRContainer container : departSsrContainers) {
                if (container.isWaived()) {
                    return true;
                }
            }
        }

        if (returnSsrContainers != null && returnSsrContainers.size() > 0) {
            for (SSRContainer container : returnSsrContainers) {
                if (container.isWaived()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matches the flight number exactly; returns null when no container matches or none are
     * loaded.
     */
    public SSRContainer getDepartContainer(String code) {

        if (departSsrContainers != null && departSsrContainers.size() > 0) {
            for (SSRContainer container : departSsrContainers) {
                if (container.getFlightNumber().equals(code))
                    return container;
            }
        }
        return null;
    }

    public void setDepartSsrContainers(List<SSRContainer> departSsrCollection) {
        this.departSsrContainers = departSsrCollection;
    }

    public List<SSRContainer> getReturnSsrContainers() {
        return returnSsrContainers;
    }

    public void setReturnSsrContainers(List<SSRContainer> returnSsrCollection) {
        this.returnSsrContainers = returnSsrCollection;
    }

    public SSRContainer getReturnContainer(String code) {
        if (returnSsrContainers != null && returnSsrContainers.size() > 0) {
            for (SSRContainer container : returnSsrContainers) {
                if (container.getFlightNumber().equals(code))
                    return container;
            }
        }
        return null;
    }


    public boolean isSsrLoaded() {
        return this.ssrLoaded;
    }

    public void setSsrLoaded(boolean loaded) {
        this.ssrLoaded = loaded;
    }

    public boolean isInsuranceOffered() {
        return this.insuranceSelected;
    }

    /**
     * Turning insurance off clears insuranceItem for each SSR-eligible passenger. Turning it on
     * builds a new item from insuranceOption's code, name and currency, priced at that passenger's
     * own plan amount. A passenger without a plan, or any passenger when canAttachInsurance is
     * false, keeps its current item.
     */
    public void setInsuranceOffered(boolean selected) {
        this.insuranceSelected = selected;
        List<MemberInfoModel> activeMember = getPaxWithSsr();
        for (MemberInfoModel member : activeMember) {
            if (!selected) {
                member.insuranceItem = null;
            } else {
                PassengerPlanModel model = getPassengerPlan(member.guestIndex);
                if (model != null) {
                    if (canAttachInsurance()) {
                        member.insuranceItem = new SSRItemModel();
                        member.insuranceItem.setSsrCode(insuranceOption.getSsrCode());
                        member.insuranceItem.setSsrName(insuranceOption.getSsrName());
                        member.insuranceItem.setAmountTotal(model.getAmount());
                        member.insuranceItem.setCurrency(insuranceOption.getCurrency());
                    }
                }
            }
        }

    }

    public boolean areMealsAttached() {
        return mealsAttached;
    }

    /**
     * Clears both bus maps of every SSR-eligible passenger, then, when attach is set, adds each
     * container's carry-on items as meal items. The segment index counts items within one
     * container and restarts at 0 for the next one, so it is an item position, not the container
     * index. The depart containers must be non-null when attach is true.
     */
    public void attachMeals(boolean attach) {
        this.mealsAttached = attach;
        List<MemberInfoModel> activeMember = getPaxWithSsr();
        for (MemberInfoModel member : activeMember) {
            member.getDepartBusMap().clear();
            member.getReturnBusMap().clear();
            if (attach) {
                /* Depart Flight */
                List<SSRContainer> containers = getDepartSsrContainers();
                for (SSRContainer container : containers) {
                    if (container.getCarryOn() != null && container.getCarryOn().size() > 0) {
                        int segmentIndex = 0;
                        for (SSRItemModel meal : container.getCarryOn()) {
                            member.addMealItem(meal, true, segmentIndex);
                            segmentIndex++;
                        }
                    }
                }

                if (getReturnSsrContainers() != null) {
                    containers = getReturnSsrContainers();
                    for (SSRContainer container : containers) {
                        if (container.getCarryOn() != null && container.getCarryOn().size() > 0) {
                            int segmentIndex = 0;
                            for (SSRItemModel meal : container.getCarryOn()) {
                                member.addMealItem(meal, false, segmentIndex);
                                segmentIndex++;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first container's baggage items for the side, appending one item built from a
     * string resource when the last item's SSR code is not empty. The side's containers must be
     * non-null and non-empty.
     */
    public List<SSRItemModel> getWheelchairList(boolean depart, Context context) {
        List<SSRItemModel> ssrItems;
        if (depart) {
            ssrItems = departSsrContainers.get(0).getBaggageItems();
        } else {
            ssrItems = returnSsrContainers.get(0).getBaggageItems();
        }

        if (ssrItems == null) {
            return new ArrayList<SSRItemModel>();
        }

        if (ssrItems != null && ssrItems.size() > 0) {
            SSRItemModel item = ssrItems.get(ssrItems.size() - 1);
            if (!item.getSsrCode().equals("")) {
                ssrItems.add(ConstantHelper.createSsrItem(context.getString(2131165719)));
            }
        }
        LogHelper.log("wheelChair List " + ssrItems.size());
        return ssrItems;
    }

    //Return Collection of SSR Baggage items for specific Index
    public HashMap<Integer, SSRItemModel> getSsrItemsAt(boolean isDeparture, int itemIndex) {
        // Maps each container index to the baggage item at itemIndex; containers with too few
        // items are left out.
        HashMap<Integer, SSRItemModel> ssrList = new HashMap<Integer, SSRItemModel>();
        List<SSRContainer> ssrContainer;
        if (isDeparture) {
            ssrContainer = departSsrContainers;
        } else {
            ssrContainer = returnSsrContainers;
        }
        if (ssrContainer != null && ssrContainer.size() > 0) {
            for (int m = 0; m < ssrContainer.size(); m++) {
                SSRContainer container = ssrContainer.get(m);
                if (container != null && container.getBaggageItems() != null && container.getBaggageItems().size() > itemIndex) {
                    ssrList.put(m, container.getBaggageItems().get(itemIndex));
                }
            }
        }
        return ssrList;
    }


    public List<String> getJourneyKeyList() {
        return journeyKeys;
    }

    public void setJourneyKeys(List<String> journeyKeys) {
        this.journeyKeys = journeyKeys;
    }


    /**
     * Always ends with a new list holding the elements of plans. An existing list is cleared
     * first, so another booking that shares it through copyFrom sees it emptied. plans must not be
     * null.
     */
    public void setPassengerPlans(List<PassengerPlanModel> plans) {
        if (this.passengerPlans == null) {
            this.passengerPlans = new ArrayList<PassengerPlanModel>();
        } else {
            this.passengerPlans.clear();
            this.passengerPlans = null;
            this.passengerPlans = new ArrayList<>();
        }
        this.passengerPlans.addAll(plans);
    }

    /**
     * True as soon as any passenger reports hasWheelSsr.
     */
    public boolean hasInsuranceMember() {

        if (passengers != null && passengers.size() > 0) {
            for (int i = 0; i < passengers.size(); i++) {
                if (passengers.get(i).hasWheelSsr())
                    return true;
            }
        }
        return false;
    }

    /**
     * Sums each passenger's getWheelTotal; 0 without passengers.
     */
    public double getTotalDepartBaggage() {
        double total = 0;
        if (passengers != null && passengers.size() > 0) {
            for (int i = 0; i < passengers.size(); i++) {
                total += passengers.get(i).getWheelTotal();
            }
        }
        return total;
    }


    /**
     * Insurance can be attached only when an option exists and there is at least one passenger
     * plan.
     */
    public boolean canAttachInsurance() {
        return (insuranceOption != null && passengerPlans != null && passengerPlans.size() > 0);
    }


    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getGatewayCode() {
        return gatewayCode;
    }

    public void setGatewayCode(String code) {
        this.gatewayCode = code;
    }

    public String getFareClass() {
        return fareClass;
    }

    public void setFareClass(String fareClass) {
        this.fareClass = fareClass;
    }

    /**
     * True when any container of the side isIncluded.
     */
    public boolean hasSsrContainerFlag(boolean depart) {

        List<SSRContainer> containers = null;
        if (depart)
            containers = getDepartSsrContainers();
        else
            containers = getReturnSsrContainers();

        if (containers == null || containers.size() == 0)
            return false;

        for (SSRContainer container : containers) {
            if (container.isIncluded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any container of the side isActive.
     */
    public boolean hasComplimentaryContainer(boolean depart) {
        List<SSRContainer> containers = null;
        if (depart)
            containers = getDepartSsrContainers();
        else
            containers = getReturnSsrContainers();

        if (containers == null || containers.size() == 0)
            return false;

        for (SSRContainer container : containers) {
            if (container.isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both sides must pass; a side with no containers passes.
     */
    public boolean isMealsComplete() {
        return (isMealSelectionValidFor(true) && isMealSelectionValidFor(false));
    }

    public boolean isBagSelectionValid() {
        return (isBagSelectionValidFor(true) && isBagSelectionValidFor(false));
    }

    /**
     * Applies to each container that includes bags, or to every container when the side has a
     * value pack. For those, each SSR-eligible passenger needs a non-empty baggage map holding no
     * 0000 item. A side without containers passes.
     */
    public boolean isBagSelectionValidFor(boolean depart) {
        ValuePackModel value = null;
        List<SSRContainer> container = null;
        if (depart) {
            value = departValuePack;
            container = getDepartSsrContainers();
        } else {
            value = returnValuePack;
            container = getReturnSsrContainers();
        }

        if (container != null && container.size() > 0) {
            List<MemberInfoModel> members = getPaxWithSsr();
            for (int i = 0; i < container.size(); i++) {
                if (container.get(i).isIncluded() || value != null) {
                    for (int x = 0; x < members.size(); x++) {
                        List<SSRItemModel> itemList = null;
                        Map<Integer, SSRItemModel> baggageMap = members.get(x).getBaggageMap(depart);
                        if (baggageMap != null && baggageMap.size() > 0) {
                            itemList = new ArrayList<SSRItemModel>(baggageMap.values());

                            for (SSRItemModel item : itemList) {
                                LogHelper.log("Compare Baggage SSR " + item.getSsrCode());
                                if (item.getSsrCode().equals("0000")) {
                                    return false;
                                }
                            }
                        } else {
                            LogHelper.log("Compare Baggage SSR null");
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public boolean isSeatSelectionComplete() {
        return (isSeatSelectionValidFor(true) && isSeatSelectionValidFor(false));
    }

    /**
     * Applies to each container index x that includes a seat, or to every index when the side has
     * a value pack. For those, the seat map must hold a non-empty list under key x with a seat for
     * each SSR-eligible passenger's guest index. Example: key 0 holds seats for guests 1 and 2
     * while guest 3 is also eligible, so the side fails.
     */
    public boolean isSeatSelectionValidFor(boolean _depart) {
        HashMap<Integer, List<SeatMapModel>> seatMap;
        List<SSRContainer> container = null;
        ValuePackModel value = null;

        if (_depart) {
            seatMap = getDepartSeatMap();
            container = getDepartSsrContainers();
            value = departValuePack;
        } else {
            seatMap = getReturnSeatMap();
            container = getReturnSsrContainers();
            value = returnValuePack;
        }

        if (container != null && container.size() > 0) {
            List<MemberInfoModel> members = getPaxWithSsr();
            for (int x = 0; x < container.size(); x++) {
                if (container.get(x).isSeatIncluded() || value != null) {
                    LogHelper.log("is complimentary seat for " + _depart);
                    if (seatMap == null || seatMap.size() == 0) {
                        return false;
                    } else {
                        boolean found = false;
                        // Scans the keys for x, which gives the same answer as containsKey(x).
                        Iterator<Integer> keyAll = seatMap.keySet().iterator();
                        while (keyAll.hasNext()) {
                            int key = keyAll.next();
                            LogHelper.log("all key = " + key);
                            if (key == x) {
                                found = true;
                                break;
                            }
                        }

                        if (seatMap.size() > 0 && found) {
                            List<SeatMapModel> seats = seatMap.get(x);
                            if (seats != null && seats.size() > 0) {
                                for (int i = 0; i < members.size(); i++) {
                                    MemberInfoModel member = members.get(i);
                                    //Check if seat already assigned to pax
                                    boolean alreadyAssigned = false;
                                    //for each of the seat
                                    for (int j = 0; j < seats.size(); j++) {
                                        SeatMapModel seat = seats.get(j);
                                        if (seat.getPassangerNumberAssigned() == member.getGuestIndex()) {
                                            //if already assigned
                                            alreadyAssigned = true;
                                            LogHelper.log("Have Assignment Seat for psg = " + i);
                                            break;
                                        }
                                    }
                                    LogHelper.log("Check Assignment Seat Loop = " + i);
                                    if (!alreadyAssigned) {
                                        LogHelper.log("No Assignment Seat for psg = " + i);
                                        return false;
                                    }
                                }
                            } else {
                                LogHelper.log("No Seat Found");
                                return false;
                            }
                        } else {
                            LogHelper.log("No Seat Selected Yet");
                            return false;
                        }
                    }
                }

            }
        }
        return true;
    }

    /**
     * In each container's full item list, and in its lounge list when the container is mandatory,
     * keeps only items whose description is not null, not empty and not the text null (ignoring
     * case).
     */
    public void refreshSsrLabels(Context context, boolean depart) {
        List<SSRContainer> containers;
        if (depart) {
            containers = getDepartSsrContainers();
        } else {
            containers = getReturnSsrContainers();
        }

        if (containers != null && containers.size() > 0) {
            for (int i = 0; i < containers.size(); i++) {
                List<SSRItemModel> items = new ArrayList<SSRItemModel>();
                List<SSRItemModel> bag = containers.get(i).getAllItems();
                if (bag != null && bag.size() > 0) {
                    for (int x = 0; x < bag.size(); x++) {
                        SSRItemModel ssr = bag.get(x);
                        String label = ssr.getDescripion();
                        if (label != null && label.length() > 0 && !label.equalsIgnoreCase("null")) {
                            items.add(ssr);
                        }
                    }
                    if (items != null) {
                        containers.get(i).setAllItems(items);
                    }
                }

                if (containers.get(i).isMandatory()) {
                    if (containers.get(i).getLounges() != null) {
                        items = new ArrayList<SSRItemModel>();

                        List<SSRItemModel> lounges = containers.get(i).getLounges();
                        if (lounges != null && lounges.size() > 0) {
                            for (int x = 0; x < lounges.size(); x++) {
                                SSRItemModel ssr = lounges.get(x);
                                String label = ssr.getDescripion();
                                if (label != null && label.length() > 0 && !label.equalsIgnoreCase("null")) {
                                    items.add(ssr);
                                }
                            }

                            if (items != null) {
                                containers.get(i).setLounges(items);
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Checks only containers whose complimentary offer is active and whose cutoff, departure minus
     * timeoutHours, is still ahead. For those, each SSR-eligible passenger needs a non-empty meal
     * list for every position up to the container count. Mandatory containers also need drinks on
     * segments with more than one leg. Example: two such containers with meal lists [M1] and []
     * fail on the second list.
     */
    public boolean isMealSelectionValidFor(boolean _depart) {
        List<SSRContainer> containers = null;
        if (_depart) {
            containers = getDepartSsrContainers();
        } else {
            containers = getReturnSsrContainers();
        }

        if (containers != null && containers.size() > 0) {

            List<MemberInfoModel> members = getPaxWithSsr();
            for (int m = 0; m < containers.size(); m++) {
                boolean isComplimentaryActive = false;
                Date cutOffDateTime = ConstantHelper.parseDate(containers.get(m).getDepartureTime());
                LogHelper.log("meal cut off time 2 = " + containers.get(m).timeoutHours);
                cutOffDateTime = ConstantHelper.addHours(cutOffDateTime, -containers.get(m).timeoutHours);
                Date now = new Date();
                LogHelper.log("Today date : " + now + " vs " + cutOffDateTime);

                if (containers.get(m).isActive()) {
                    if (cutOffDateTime.after(now)) {
                        isComplimentaryActive = true;
                    }
                }

                if (isComplimentaryActive) {

                    LogHelper.log(_depart + " Meal Container At SegMent " + m + " isComplementary ");
                    for (int i = 0; i < members.size(); i++) {

                        LogHelper.log("checking passanger meal = " + members.get(i).getPaxType());
                        List<List<SSRItemModel>> mealList = members.get(i).getMealSegments(_depart);
                        List<List<SSRItemModel>> drinkList = members.get(i).getDrinkSegments(_depart);

                        // validation for main meal
                        if (mealList == null) {
                            return false;
                        }
                        if (mealList.size() <= 0) {
                            return false;
                        }
                        int invalidItem = 0;
                        for (List<SSRItemModel> ssrItem : mealList) {
                            // Meal lists beyond the container count are not checked.
                            if (invalidItem < containers.size()) {
                                if (ssrItem == null || ssrItem.size() <= 0) {
                                    LogHelper.log("no meal list");
                                    return false;
                                }

                                LogHelper.log("check meal list = " + ssrItem.size());
                                for (SSRItemModel selectedItem : ssrItem) {
                                    LogHelper.log("check meal = " + selectedItem.getSsrCode());
                                }
                            }
                            invalidItem++;
                        }

                        //validation for drinks
                        if (containers.get(m).isMandatory()) {
                            int invalidDrink = 0;
                            List<SegmentModel> segments = getSegmentsFor(_depart);
                            for (List<SSRItemModel> ssrItem : drinkList) {
                                // Drinks are checked only at positions within both the container
                                // count and the segment count.
                                if (invalidDrink < containers.size() && invalidDrink < segments.size()) {
                                    if (segments.get(invalidDrink).getLegs().size() > 1) {
                                        if (ssrItem == null || ssrItem.size() <= 0) {
                                            LogHelper.log("no meal2 list");
                                            return false;
                                        }

                                        LogHelper.log("check meal2 list = " + ssrItem.size());
                                        for (SSRItemModel selectedItem : ssrItem) {
                                            LogHelper.log("check meal2 = " + selectedItem.getSsrCode());
                                        }
                                    }
                                }
                                invalidDrink++;
                            }
                        }

                    }
                }
            }
        }

        return true;
    }

    /**
     * Needs categoryCode and SSR-eligible passengers. For each such passenger, spoilage is reset
     * and purchased SSRs are applied for positions 0 and 1 on both sides with the category and
     * mapping key; a passenger holding insurance sets ssrChanged. Seat offsets are then generated
     * for both sides.
     */
    public void applyCategoryMapping() {

        List<MemberInfoModel> members = getPaxWithSsr();
        if (categoryCode == null || members == null ||
                members.size() == 0) {
            return;
        }
        LogHelper.log("Category Mapping " + categoryCode);
        for (MemberInfoModel member : members) {
            member.departSpoilage = 0;
            member.returnSpoilage = 0;
            member.applyPurchasedSsrs(true, 0, categoryCode, mappingKey);
            member.applyPurchasedSsrs(true, 1, categoryCode, mappingKey);
            member.applyPurchasedSsrs(false, 0, categoryCode, mappingKey);
            member.applyPurchasedSsrs(false, 1, categoryCode, mappingKey);
            LogHelper.log("Passanger Baggage offset Item " + member.getBaggageOffsetMap(true).size());
            if (member.getSnackList(true, 0) != null) {
                LogHelper.log("Passanger Snack Item " + member.getSnackList(true, 0).size());
            }
            LogHelper.log("Passanger Seat offset Item " + member.getContainerMap(true).size());
            if (member.insuranceItem != null) {
                this.ssrChanged = true;
            }
        }
        generateSeatOffsets(true);
        generateSeatOffsets(false);
    }

    /**
     * Fills each container's base amount and discount amount, where still 0, from the first
     * passenger's container charge and baggage offset charge for that position. A non-empty
     * passengers list is needed, and an amount computed as 0 is computed again on the next call.
     */
    public void generateSeatOffsets(boolean isDepart) {
        List<SSRContainer> ssrContainers = null;
        if (isDepart) {
            ssrContainers = this.departSsrContainers;
        } else {
            ssrContainers = this.returnSsrContainers;
        }

        if (passengers != null) {
            MemberInfoModel member = passengers.get(0);
            if (ssrContainers != null && ssrContainers.size() > 0) {
                for (int m = 0; m < ssrContainers.size(); m++) {
                    SSRContainer seat = ssrContainers.get(m);
                    if (seat.getBaseAmount() == 0) {
                        ssrContainers.get(m).setBaseAmount(member.getContainerCharge(isDepart, m));
                        LogHelper.log("Generated is Depart " + isDepart + " Seat OffSet = " + ssrContainers.get(m).getBaseAmount());
                    }
                    if (seat.getDiscountAmount() == 0) {
                        ssrContainers.get(m).setDiscountAmount(member.getBaggageOffsetCharge(isDepart, m));
                        LogHelper.log("Generated is Depart " + isDepart + " Baggage OffSet = " + ssrContainers.get(m).getDiscountAmount());
                    }
                }
            }
        }


    }

    /**
     * True when any depart segment, or any return segment when present, reports isCarrierI5;
     * departSegments must be non-null.
     */
    public boolean hasSegmentWithSsrOffer() {
        for (SegmentModel segment : getDepartSegments()) {
            if (segment.isCarrierI5())
                return true;
        }

        if (hasReturnSegments()) {
            for (SegmentModel segment : getReturnSegments()) {
                if (segment.isCarrierI5())
                    return true;
            }
        }

        return false;
    }


    /**
     * True when any depart segment, or any return segment when present, reports isCarrierAK;
     * departSegments must be non-null.
     */
    public boolean hasSegmentWithSsrRule() {
        for (SegmentModel segment : getDepartSegments()) {
            if (segment.isCarrierAK())
                return true;
        }

        if (hasReturnSegments()) {
            for (SegmentModel segment : getReturnSegments()) {
                if (segment.isCarrierAK())
                    return true;
            }
        }

        return false;
    }

    /**
     * Builds a new list of the passengers for which isInsured is false; passengers must be
     * non-null.
     */
    public List<MemberInfoModel> getActiveMembers() {
        List<MemberInfoModel> activeMembers = new ArrayList<MemberInfoModel>();
        for (MemberInfoModel member : passengers) {
            if (!member.isInsured()) {
                activeMembers.add(member);
            }
        }
        return activeMembers;
    }

    /**
     * Creates and stores an empty map when needed, so callers can add to the returned map.
     */
    public Map<String, StationModel> getStations() {
        if (stations == null) {
            stations = new HashMap<String, StationModel>();
        }
        return stations;
    }

    /**
     * Returns a new empty StationModel, which is not stored, for a missing map or code, so the
     * result is never null.
     */
    public StationModel getStation(String code) {
        if (stations == null) {
            return new StationModel();
        }
        if (stations.containsKey(code)) {
            return stations.get(code);
        }
        return new StationModel();
    }

    public boolean hasStation(String code) {
        if (stations == null) {
            return false;
        }
        if (stations.containsKey(code)) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the first value for a code; later puts for the same code are ignored.
     */
    public void putStation(String code, StationModel value) {
        if (stations == null) {
            stations = new HashMap<String, StationModel>();
        }
        if (stations.containsKey(code)) {
            return;
        }
        stations.put(code, value);
    }

    public ValuePackModel getValuePack(boolean isDepart) {
        if (isDepart)
            return departValuePack;
        else
            return returnValuePack;
    }

    /**
     * Looks for an SSR code in the side's value pack. The break only leaves the inner loop, so the
     * code kept is the first non-null one in the last list, in the map's iteration order, that has
     * one. Returns an empty string when there is no pack or an exception is thrown.
     */
    public String getFirstBaggageCode(boolean depart) {
        String code = "";
        ValuePackModel model = null;
        if (depart)
            model = departValuePack;
        else
            model = returnValuePack;

        try {
            if (model != null && model.getSsrItemsMap() != null) {
                Collection<List<SSRItemModel>> items = model.getSsrItemsMap().values();
                if (items != null && items.size() > 0) {
                    for (List<SSRItemModel> ssrList : items) {
                        if (ssrList != null && ssrList.size() > 0) {
                            for (SSRItemModel ssr : ssrList) {
                                if (ssr != null && ssr.getSsrCode() != null) {
                                    code = ssr.getSsrCode();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return code;
    }

    public boolean isSeatEnabled(boolean isDepart) {
        return (isDepart) ? departSeatEnabled : returnSeatEnabled;
    }


    /**
     * Pack price times the number of SSR-eligible passengers. Example: two adults and one child
     * with a pack of 40 give 120; the total is 0 without a pack.
     */
    public double getValuePackTotal(boolean isDepart) {
        double total = 0;
        ValuePackModel valuePack = null;
        if (isDepart) {
            valuePack = departValuePack;
        } else {
            valuePack = returnValuePack;
        }
        if (valuePack != null) {
            return valuePack.getTotalAmount() * getPaxWithSsr().size();
        }
        return total;
    }

    /**
     * Both sides' pack totals, or 0 when passengers is null or empty.
     */
    public double getValuePackTotalAll() {
        double total = 0;
        if (passengers != null && passengers.size() > 0) {
            total += getValuePackTotal(true);
            total += getValuePackTotal(false);
        }
        return total;
    }

    public ValuePackModel getDepartValuePack() {
        return departValuePack;
    }

    public void setDepartValuePack(ValuePackModel departValuePack) {
        this.departValuePack = departValuePack;
    }

    public ValuePackModel getReturnValuePack() {
        return returnValuePack;
    }

    public void setReturnValuePack(ValuePackModel returnValuePack) {
        this.returnValuePack = returnValuePack;
    }

    /**
     * Parses the first depart segment's raw arrival time joined with the departure station's GMT
     * offset, then caches the result. The cache is shared with getDepartDateFormatted, so
     * whichever method runs first decides the pattern used.
     */
    public Date getDepartDate(Context context) {
        if (departDate != null)
            return departDate;
        departDate = new Date();
        StationModel station = getStation(getDepartSegments().get(0).getDepartureStationCode());
        String dMinutes = station.getGmtOffset();
        departDate = ConstantHelper.parseDate(getDepartSegments().get(0).getArrivalDateTimeRaw() + dMinutes, "yyyy-MM-dd'T'HH:mm:ssZ");
        LogHelper.log("Date Depart booking " + departDate.toString());
        return departDate;
    }

    /**
     * Same as getDepartDate but with a caller-supplied pattern, and it shares the same cached
     * date.
     */
    public Date getDepartDateFormatted(Context context, String format) {
        if (departDate != null)
            return departDate;
        departDate = new Date();
        StationModel station = getStation(getDepartSegments().get(0).getDepartureStationCode());
        String dMinutes = station.getGmtOffset();
        departDate = ConstantHelper.parseDate(getDepartSegments().get(0).getArrivalDateTimeRaw() + dMinutes, format);
        LogHelper.log("Date Depart booking " + departDate.toString());
        return departDate;
    }

    /**
     * Works like getDepartDate for the first return segment. It returns null when there are no
     * return segments, and after the first parse it returns the cached date whatever format is
     * passed.
     */
    public Date getReturnDate(Context context, String format) {
        if (returnDate != null)
            return returnDate;

        if (getReturnSegments() != null && getReturnSegments().size() > 0) {
            returnDate = new Date();
            StationModel station = getStation(getReturnSegments().get(0).getDepartureStationCode());
            String dMinutes = station.getGmtOffset();
            returnDate = ConstantHelper.parseDate(getReturnSegments().get(0).getArrivalDateTimeRaw() + dMinutes, format);
            LogHelper.log("Date return booking " + returnDate.toString());
            return returnDate;
        }
        return null;
    }

    /**
     * The booking status decides when it is Confirmed, Cancelled or Hold. Only otherwise is the
     * payment status checked for Declined or Pending, and any remaining case returns the raw
     * booking status. bookingStatus must be set, and paymentStatus must be set whenever the
     * booking status is none of those three.
     */
    public String getBookingStatusText() {
        if (bookingStatus.equals("Confirmed")) {
            return "Confirmed";
        } else if (bookingStatus.equals("Cancelled")) {
            return "Hold cancelled";
        } else if (bookingStatus.equals("Hold")) {
            return "Hold";
        } else if (paymentStatus.equals("Declined")) {
            return "Declined";
        } else if (paymentStatus.equals("Pending")) {
            return "Pending Confirmation";
        } else {
            return bookingStatus;
        }
    }

    /**
     * Outside a flight change, value-pack bags are swapped in first, so applyPreferredBags then
     * finds the pack bags as defaults. Depart is handled before return in both steps.
     */
    public void applyChangesFromPrefs(SharedPreferences sp) {

        if (!changeFlight) {
            LogHelper.log("Change PBLB to PBAB");
            updateValuePackBags(true);
            updateValuePackBags(false);
        }

        applyPreferredBags(sp, true);
        applyPreferredBags(sp, false);
    }

    /**
     * Runs for each container of a side that has a value pack. PBLB items are replaced with the
     * pack item whose code equals the container description. Each passenger then gets the
     * container's first sport item as seat assignment, and that description's bag as baggage
     * offset and baggage when it ranks above the bag already held or none is held. Example: a
     * default at position 3 replaces a held bag at position 2, but not one at position 4.
     */
    public void updateValuePackBags(boolean isDeparture) {

        List<SSRContainer> containerList = null;
        ValuePackModel valuePack = null;
        if (isDeparture) {
            containerList = this.departSsrContainers;
            valuePack = this.departValuePack;
        } else {
            containerList = this.returnSsrContainers;
            valuePack = this.returnValuePack;
        }
        LogHelper.log("Update Value Pack Bag");
        if (containerList != null && containerList.size() > 0) {
            LogHelper.log(isDeparture + " Value Pack Baggage " + (valuePack != null));
            if (valuePack != null) {
                for (int i = 0; i < containerList.size(); i++) {

                    List<SSRItemModel> containerBags = containerList.get(i).getBaggage();
                    if (containerBags != null && containerBags.size() > 0) {
                        for (int x = 0; x < containerBags.size(); x++) {

                            SSRItemModel bag = containerBags.get(x);

                            if (bag.getSsrCode().equals("PBLB")) {

                                if (valuePack.getSsrItemsMap() != null && valuePack.getSsrItemsMap().containsKey(i)) {
                                    List<SSRItemModel> packBagItems = valuePack.getSsrItemsMap().get(i);
                                    if (packBagItems != null && packBagItems.size() > 0) {
                                        for (SSRItemModel vpBag : packBagItems) {
                                            LogHelper.log(isDeparture + " containerList bag " + containerList.get(i).getDescription()
                                                    + "vs vpBag " + vpBag.getSsrCode());
                                            // A pack item replaces a PBLB entry only when its code
                                            // equals the container description, and the first
                                            // match wins.
                                            if (vpBag.getSsrCode().equals(containerList.get(i).getDescription())) {
                                                LogHelper.log("Bag Index SSR " + bag.getSsrCode() + " = " + vpBag.getSsrCode());
                                                containerBags.set(x, vpBag);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (passengers != null && passengers.size() > 0) {

                        String selectedDefaultBag = containerList.get(i).getDescription();
                        int selectedBagIndex = containerList.get(i).indexOfBaggage(selectedDefaultBag);
                        for (MemberInfoModel member : passengers) {

                            SSRItemModel bagItem = containerList.get(i).findBaggage(selectedDefaultBag);
                            SSRItemModel sportEquip = null;
                            if (containerList.get(i).getSportEquipment() != null && containerList.get(i).getSportEquipment().size() > 0)
                                sportEquip = containerList.get(i).getSportEquipment().get(0);

                            LogHelper.log(isDeparture + " Name " + member.getFullName() + " set value bag " + bagItem.getSsrCode());
                            int indexOffset = -1;
                            if ((isDeparture && member.hasDepartBaggageOffset(i)) || (!isDeparture && member.hasReturnBaggageOffset(i))) {
                                indexOffset = containerList.get(i).indexOfBaggage(member.getBaggageOffsets(isDeparture).get(i).getSsrCode());
                            }

                            if (isDeparture) {
                                if (sportEquip != null)
                                    member.setDepartSeatAssignment(i, sportEquip);
                                if (selectedBagIndex > indexOffset || !member.hasDepartBaggageOffset(i)) {
                                    member.setDepartBaggageOffset(i, bagItem);
                                    member.setBaggage(i, bagItem);
                                }
                            } else {
                                if (sportEquip != null)
                                    member.setReturnSeatAssignment(i, sportEquip);
                                if (selectedBagIndex > indexOffset || !member.hasReturnBaggageOffset(i)) {
                                    member.setReturnBaggageOffset(i, bagItem);
                                    member.setReturnBaggage(i, bagItem);
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Fare plus tax baseline for one side.
     */
    public double getFareTotalFor(boolean isDeparture) {
        if (isDeparture) {
            return departFareTotal + departTaxTotal;
        } else {
            return returnFareTotal + returnTaxTotal;
        }
    }

    public boolean hasValuePack() {
        return (departValuePack != null || returnValuePack != null);
    }

    /**
     * Treats an empty note as no note by returning null.
     */
    public String getNote() {
        if (ticketingNote != null && ticketingNote.length() == 0) {
            return null;
        }
        return ticketingNote;
    }

    public void setNote(String note) {
        this.ticketingNote = note;
    }

    public void setBoardingPass(BoardingPassModel boardingPass) {
        this.boardingPass = boardingPass;
    }

    public BoardingPassModel getBoardingPass() {
        return boardingPass;
    }

    public boolean isMealsEnabled(boolean departMeals) {
        return departMeals ? departMealsEnabled : returnMealsEnabled;
    }

    public boolean isSsrEnabledFor(boolean isDepart) {
        return isDepart ? departSsrFlag : returnSsrSaved;
    }

    /**
     * Adds one country code per segment of the side, taken from its arrival station. getStation
     * gives an empty StationModel for unknown codes, so such segments add whatever that empty
     * model reports.
     */
    public List<String> getJourneyKeys(boolean _depart) {
        List<String> keys = new ArrayList<>();
        List<SegmentModel> segments;
        if (_depart)
            segments = departSegments;
        else
            segments = returnSegments;

        if (segments != null) {
            for (SegmentModel m : segments) {
                StationModel org = getStation(m.getArrivalStation());
                if (org != null) {
                    LogHelper.log("Journey key: " + org.getCountryCode());
                    keys.add(org.getCountryCode());
                } else {
                    keys.add("-");
                }
            }
        }

        return keys;
    }

    /**
     * Depart side only. Collects leg origins and destinations plus each segment's endpoints, then
     * deduplicates them through a HashSet when there are two or more, so the returned order is not
     * the segment order.
     */
    public List<String> getStationCodes() {
        List<SegmentModel> segments = getSegmentsFor(true);
        List<String> codes = new ArrayList<String>();

        if (segments != null) {


            for (SegmentModel m : segments) {

                List<SegmentLegs> legs = m.getLegs();
                if (legs != null) {
                    for (SegmentLegs leg : legs) {
                        codes.add(leg.getOrigin());
                        codes.add(leg.getDestination());
                    }
                }

                codes.add(m.getDepartureStationCode());
                codes.add(m.getArrivalStation());
            }

            if (codes.size() > 1) {
                Set<String> mainKeywordSet = new HashSet<String>();
                mainKeywordSet.addAll(codes);
                codes.clear();
                codes.addAll(mainKeywordSet);
                LogHelper.log("station list included leg = " + codes.toString());
            }
        }
        return codes;
    }

    // The extra services page's notes, insurance plans and choices, and the trip's countries and length in days.
    public int tripDuration;
    public boolean insurancePurchased;
    public String departureCountry;
    public String arrivalCountry;
    String extraServiceNote;
    String baggageFaq;
    String insuranceNote;
    List<String> insurancePlans;
    boolean busSelected;
    boolean insuranceTncAgreed;

    public String getExtraServiceNote() {
        return extraServiceNote;
    }

    public String getBaggageFaq() {
        return baggageFaq;
    }

    public String getInsuranceNote() {
        return insuranceNote;
    }

    public List<String> getInsurancePlans() {
        return insurancePlans;
    }

    public boolean isBusSelected() {
        return busSelected;
    }

    public void setBusSelected(boolean busSelected) {
        this.busSelected = busSelected;
    }

    public boolean isInsuranceTncAgreed() {
        return insuranceTncAgreed;
    }

    public void setInsuranceTncAgreed(boolean insuranceTncAgreed) {
        this.insuranceTncAgreed = insuranceTncAgreed;
    }
}
