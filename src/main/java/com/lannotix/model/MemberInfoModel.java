/*
 * Holds one passenger's identity and contact details together with the extra services (SSRs)
 * chosen for the outbound and return journeys, and prices them. Selections live in depart/return
 * pairs of lists and maps keyed by an index the caller supplies, and the boolean depart argument
 * on most methods picks which half of a pair to read or write. applyPurchasedSsrs takes the raw
 * purchased items stored per index, gives each a category from hard-coded codes or a JSON code
 * table, routes it into the matching collection and accumulates spoilage fees. getTotalCharge sums
 * one direction's charges, and the static calcJourneyCharge combines both directions with
 * booking-level discounts, insurance, spoilage and segment fares. Meal and drink segments must be
 * created with addMealSegment or addDrinkSegment before items can be added to them by index.
 */
package com.lannotix.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Serializable, so Java serialization of an instance only succeeds if the model types
 * held in its fields are serializable as well.
 */
public class MemberInfoModel implements Serializable {

    String email;
    String firstName;
    String ticketNumber;
    String phone;
    String nationality;
    String savedPaxTypeCode;
    public boolean isPrimary;
    String passportNumber;
    String frequentFlyerNumber;
    String paxTypeCode;
    public boolean hasInfant;
    String secondaryPhone;
    String loyaltyNumber;
    String title;
    String bookingRef;
    String solleBexNumber;
    public String referenceCode;
    public String arrivalCode;
    public String ticketStatus;
    /**
     * Outer list holds one inner list per segment, appended in order by addMealSegment, so a
     * segment's index is its position in the order of addition. The inner list holds the chosen
     * items. This field and the other three meal and drink segment lists stay null until the first
     * add creates them.
     */
    List<List<SSRItemModel>> returnMealSegments;
    String fareClass;
    String cabinClass;
    String tripType;
    List<List<SSRItemModel>> returnDrinkSegments;
    public String recordLocator;
    String contactName;
    String lastName;
    List<List<SSRItemModel>> departMealSegments;
    public String customerNumber;
    String departureCode;
    boolean isInfant;
    List<List<SSRItemModel>> departDrinkSegments;
    String originCity;
    /**
     * Zero-based position of the passenger. getDisplayName shows it plus one, and
     * calcJourneyCharge passes it to the booking to look up this passenger's segment fares.
     */
    int guestIndex;
    String countryCode;
    int fareType;
    int ageInYears;
    public String memberNumber;
    int genderCode;
    /**
     * A value of 1 marks the passenger for isTypeOne and isSpecialTraveller and adds the " +1"
     * suffix in getNameWithExtraSeat. It is separate from paxType, which drives the Adult, Child
     * and Infant labels.
     */
    int passengerTypeCode;
    /**
     * Set directly by setGenderAndTitle or parsed by setGenderValue. A value of 0 selects the
     * first title of each pair in setGenderAndTitle.
     */
    int genderValue;
    int facesStatus;
    String seatCode;
    Long accountId;
    String cityCode;
    String ssrFlag;
    boolean hasInfantAttached;
    /**
     * Nested check-in records for the return journey. isCheckedIn scans every inner list of the
     * chosen direction for a "CheckedIn" status.
     */
    List<List<CheckInModel>> returnCheckIns;
    String ticketNumberCode;
    boolean isInsured;
    RelationshipModel emergencyContact;
    List<List<CheckInModel>> departCheckIns;
    String ssrLabel;
    /**
     * First mapped baggage code that applyPurchasedSsrs finds for the outbound direction. It is
     * only written while still empty, so a later mapped code does not replace it.
     */
    public String departBaggageCode = "";
    public String returnBaggageCode = "";
    /**
     * Local flags set by markCheckedIn and read by isCheckedInFlag. They are independent of the
     * check-in records that isCheckedIn inspects.
     */
    boolean departCheckedIn = false, returnCheckedIn = false;
    /**
     * Set to true by applyPurchasedSsrs when a purchased item resolves to the insurance category.
     * calcJourneyCharge then leaves primarySsr's price out, so insurance that was already bought
     * is not charged again.
     */
    public boolean insuranceIncluded = false;
    /** The insurance the booking attaches to this passenger, with its price. */
    public SSRItemModel insuranceItem;
    /**
     * Spoilage fees summed per direction by applyPurchasedSsrs and subtracted from each
     * direction's total in calcJourneyCharge. The fees accumulate across calls, and nothing in
     * this class resets them.
     */
    public double departSpoilage = 0, returnSpoilage = 0;
    /**
     * These flags start true: isAdultSelected and isCheckInRequired. The other flags start false.
     */
    boolean hasSeat = false, isBusiness = false, isInternational = false, isAdultSelected = true, isCheckInRequired = true, hasSeatChoice = false;
    boolean isMultiLeg = false;
    boolean isPaid = false;
    boolean isLocked = true;
    int paxType = 0;
    int lastSsrType = -4;
    MemberInfoModel linkedPassenger = null;
    public double baggageWeightLimit = -1;
    public double mealPriceLimit = -1;
    /**
     * Plain counters moved one step at a time by the increment and decrement methods. They have no
     * bounds, so they can go negative.
     */
    int baggagePosition = 0, baggageCount = 0, sportPosition = 0, sportCount = 0;
    /**
     * Chosen checked baggage per index. getCheckBaggageCharge and
     * getCheckBaggageTotalAfterDiscount sum these maps, and copyBaggageSelections copies their
     * entries into departSelectedBaggage and returnSelectedBaggage.
     */
    Map<Integer, SSRItemModel> departBaggageMap = new HashMap<>();
    Map<Integer, SSRItemModel> returnBaggageMap = new HashMap<>();
    Map<Integer, SSRItemModel> departSelectedBaggage = new HashMap<>();
    Map<Integer, SSRItemModel> returnSelectedBaggage = new HashMap<>();
    /**
     * Purchased baggage items that applyPurchasedSsrs records through setDepartBaggageOffset and
     * setReturnBaggageOffset. These maps are separate from departBaggageOffsetMap and
     * returnBaggageOffsetMap, which hold items whose category is InfoBaggageOffset and are summed
     * by getBaggageOffsetTotal.
     */
    Map<Integer, SSRItemModel> departBaggageOffsets = new HashMap<>();
    Map<Integer, SSRItemModel> returnBaggageOffsets = new HashMap<>();
    /**
     * Seat items keyed by the passengerIndex argument of setDepartSeatAssignment and
     * setReturnSeatAssignment, and not by a journey index.
     */
    Map<Integer, SSRItemModel> departSeatAssignments = new HashMap<>();
    Map<Integer, SSRItemModel> returnSeatAssignments = new HashMap<>();
    Map<Integer, List<SSRItemModel>> mealsByIndex = new HashMap<>();
    /**
     * primarySsr receives the purchased item of the insurance category, and extraSsr receives the
     * item of the free-insurance category. calcJourneyCharge can add primarySsr's price.
     */
    public SSRItemModel primarySsr = null, extraSsr = null;
    /**
     * Preselected seats per index. A null model passed to setSeatPreselect removes the entry, and
     * getSeatPreselectPrice sums whatever remains.
     */
    Map<Integer, SSRItemModel> departSeatPreselect = new HashMap<>();
    Map<Integer, SSRItemModel> returnSeatPreselect = new HashMap<>();
    Map<Integer, SSRItemModel> departWheelMap = new HashMap<>();
    Map<Integer, SSRItemModel> returnWheelMap = new HashMap<>();
    Map<Integer, SSRItemModel> departSportMap = new HashMap<>();
    Map<Integer, SSRItemModel> returnSportMap = new HashMap<>();
    Map<Integer, SSRItemModel> departEntertainment = new HashMap<>();
    Map<Integer, SSRItemModel> returnEntertainment = new HashMap<>();
    Map<Integer, SSRItemModel> departDuvet = new HashMap<>();
    Map<Integer, SSRItemModel> returnDuvet = new HashMap<>();
    Map<Integer, SSRItemModel> departComfortKit = new HashMap<>();
    Map<Integer, SSRItemModel> returnComfortKit = new HashMap<>();
    /**
     * Per index, a list of duty-free items that holds one entry per SSR code. addDutyFree replaces
     * an existing entry that has the same code.
     */
    Map<Integer, List<SSRItemModel>> departDutyFree = new HashMap<>();
    Map<Integer, List<SSRItemModel>> returnDutyFree = new HashMap<>();
    Map<Integer, SSRItemModel> departBaggageOffsetMap = new HashMap<>();
    Map<Integer, SSRItemModel> returnBaggageOffsetMap = new HashMap<>();
    /**
     * Items of category InfoSeatOffset, stored by setContainer and priced one index at a time by
     * getContainerCharge.
     */
    Map<Integer, SSRItemModel> returnContainers = new HashMap<>();
    Map<Integer, SSRItemModel> departContainers = new HashMap<>();
    /**
     * Snack lists per index, filled from InfoSnackOffset items by addSnack. getSnackTotal sums
     * them, but getTotalCharge does not include them.
     */
    Map<Integer, List<SSRItemModel>> departSnacks = new HashMap<>();
    Map<Integer, List<SSRItemModel>> returnSnacks = new HashMap<>();
    /**
     * One-meal lists per index. getOneMealTotal counts only items with a positive amount.
     */
    Map<Integer, List<SSRItemModel>> departOneMeal = new HashMap<>();
    Map<Integer, List<SSRItemModel>> returnOneMeal = new HashMap<>();
    Map<Integer, SSRItemModel> departBus = new HashMap<>();
    Map<Integer, SSRItemModel> returnBus = new HashMap<>();
    /**
     * Raw purchased items per index, filled by addDepartAdditionalSsr and addReturnAdditionalSsr.
     * They are the input that applyPurchasedSsrs sorts into the typed collections.
     */
    public Map<Integer, List<SSRItemModel>> departAdditionalSsrs = new HashMap<>();
    public Map<Integer, List<SSRItemModel>> returnAdditionalSsrs = new HashMap<>();
    List<SolleBexModel> departTravelDocs = new ArrayList<>(), returnTravelDocs = new ArrayList<>();
    /**
     * A value of -1 means savePaxType has not run yet. While it holds -1, restorePaxType does
     * nothing.
     */
    int savedPaxType = -1;
    String passengerId;
    private String ticketNo;
    String documentType;
    String givenName;
    String surname;
    String dateOfBirth;
    String gender;
    String destination;
    String departureTerminal;
    String destinationCode;
    String airlineCode;
    String mobileNumber;

    /**
     * Stores the twelve arguments into fields exactly as given, with no parsing or checks. The
     * selection maps and counters keep their field defaults.
     */
    public MemberInfoModel(String passengerId, String ticketNumber, String documentType, String givenName, String surname,
                           String countryCodeNo, String mobileNumber, String passportNumber, String nationality, String primaryChannel, String emailAddress,
                           String paxTypeCode) {
        this.passengerId = passengerId;
        this.ticketNo = ticketNumber;
        this.documentType = documentType;
        this.givenName = givenName;
        this.surname = surname;
        this.dateOfBirth = countryCodeNo;
        this.gender = mobileNumber;
        this.destination = passportNumber;
        this.departureTerminal = nationality;
        this.destinationCode = primaryChannel;
        this.airlineCode = emailAddress;
        this.mobileNumber = paxTypeCode;
    }

    /**
     * Passes twelve empty strings, so the fields the other constructor sets start as "" rather
     * than null. Fields it does not touch, such as firstName and email, stay null.
     */
    public MemberInfoModel() {
        this("","","","","","","","","","","","");
    }

    /**
     * Returns true at the first record in any inner list whose status equals "CheckedIn" exactly,
     * with case counting. A null or empty outer list gives false without scanning.
     */
    public boolean isCheckedIn(boolean depart) {
        List<List<CheckInModel>> checkIns = depart ? departCheckIns : returnCheckIns;
        if (checkIns == null || checkIns.size() == 0) {
            return false;
        }

        for (List<CheckInModel> checkInList : checkIns) {
            for (CheckInModel checkIn : checkInList) {
                if (checkIn.getStatus().equals("CheckedIn")) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Copies the saved member's profile into this passenger: names, codes, document type, mobile
     * number, id, emergency contact and date of birth. The title is derived from this model's own
     * paxType rather than fromModel's, so set paxType before calling or the title is left
     * unchanged.
     */
    public void copyFromModel(final Context context, MemberInfoModel fromModel) {
        setSolleBexNumber(fromModel.getSolleBexNumber());
        setGivenName(fromModel.getGivenName());
        setSurname(fromModel.getSurname());
        setLastName(fromModel.getLastName());
        setDepartureCode(fromModel.getDepartureCode());
        setCabinClass(fromModel.getCabinClass());
        setDocumentType(fromModel.getDocumentType());
        // The title is set only when this model's paxType is 1, 2, 3 or 28. Any other paxType
        // keeps the current title.
        setGenderAndTitle(fromModel.getGenderValue());
        setMobileNumber(fromModel.getMobileNumber());
        setPassengerId(fromModel.getPassengerId());
        SharedPreferences prefs = context.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);

        LogHelper.debug("Cache Model Country Code: " + fromModel.getCountryCode());
        // setDestination runs inside the callback, so destination changes only when
        // getCountryByCode invokes it. The value stored is the code of the CountryModel the
        // callback receives.
        FirebaseHelper.getCountryByCode(context, fromModel.getCountryCode(), new FirebaseCallBack() {
            @Override
            public void onResult(boolean success, Object object) {
                CountryModel model = (CountryModel) object;
                setDestination(model.getCode());

            }
        });
        setCountryCode(fromModel.getCountryCode());
        // Keeps the country code in the app's private shared preferences under "USER_COUNTRYCODE".
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().putString("USER_COUNTRYCODE", fromModel.getCountryCode()).apply();
        if (fromModel.getEmergencyContact()!=null){
            LogHelper.debug("Cache Model RelationShip "+fromModel.getEmergencyContact().getDescription());
        }
        setEmergencyContact(fromModel.getEmergencyContact());
        setDateOfBirth(fromModel.getDateOfBirth());

    }

    /**
     * Sums one direction's charges. These are meal segments (getMealTotal), drink segments
     * (getMealSubtotal), one meals, wheelchair, entertainment, duvet, comfort kit, sport, duty
     * free and bus, plus checked baggage after the discount. Seat preselects, snacks, containers
     * and baggage offset maps are not part of this sum. For example, meals 10, drinks 4, sport 20
     * and baggage 50 with a discount of 10 give 74.
     */
    public double getTotalCharge(boolean depart, boolean hasContainer, boolean include, boolean changeFlight, double baggageDiscount) {
        double subTotal = 0;
        double mealTotal = getMealTotal(depart, hasContainer, include, changeFlight);
        double mealSubtotal = getMealSubtotal(depart, hasContainer, include, changeFlight);
        double dukePrice = getOneMealTotal(depart);
        double wheelPrice = getWheelCharge(depart);
        double entertainmentPrice = getEntertainmentCharge(depart);
        double duvetPrice = getDuvetCharge(depart);
        double kitPrice = getComfortKitCharge(depart);
        double sportPrice = getSportCharge(depart);
        double dutyPrice = getDutyFreeCharge(depart);
        double busPrice = getBusCharge(depart);
        subTotal += mealTotal + mealSubtotal + dukePrice + wheelPrice + entertainmentPrice + duvetPrice + kitPrice + sportPrice + dutyPrice + busPrice;

        LogHelper.debug("Baggage Discount " + baggageDiscount);
        // The discount is applied inside getCheckBaggageTotalAfterDiscount, and only when the
        // baggage total is positive.
        double checkBaggage = getCheckBaggageTotalAfterDiscount(depart, baggageDiscount);
        subTotal += checkBaggage;

        return subTotal;
    }


    public String getDepartureCode() {
        return this.departureCode;
    }

    public void setDepartureCode(String departureCode) {
        this.departureCode = departureCode;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setFacesStatus(int facesStatus) {
        this.facesStatus = facesStatus;
    }

    public String getFullName(){
        return givenName +" "+surname;
    }

    /**
     * Falls back to a numbered label when the joined name is shorter than three characters. Empty
     * names give a single space, so with guestIndex 0 the result is "Guest 1". A one-letter given
     * name with an empty surname ("A ") also falls back.
     */
    public String getDisplayName() {
        String name = getFullName();
        if (name.length() < 3) {
            return "Guest " + (guestIndex + 1);
        }
        return name;
    }

    /**
     * Appends " +1" only when passengerTypeCode is 1. Otherwise the result equals getDisplayName.
     */
    public String getNameWithExtraSeat(){
        StringBuilder builder = new StringBuilder();
        builder.append(getDisplayName());
        if (isTypeOne()){
            builder.append(" +1");
        }
        return builder.toString();
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDobFormatted(){
        return ConstantHelper.formatDate(dateOfBirth);
    }

    public String getDobDisplay(){
        return ConstantHelper.formatDisplayDate(dateOfBirth);
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getGenderValue() {
        return genderValue;
    }

    /**
     * Sets only the local flag for the chosen direction. There is no method that clears it again.
     */
    public void markCheckedIn(boolean depart) {
        if(depart){
            departCheckedIn = true;
        }else{
            returnCheckedIn = true;
        }
    }

    public boolean isCheckedInFlag(boolean depart){
        if(depart){
            return departCheckedIn;
        }else{
            return returnCheckedIn;
        }
    }

    /**
     * For paxType 1, 2 or 3, value 0 gives "Male" and any other value gives "Female". For paxType
     * 28, value 0 gives "Ms" and any other value gives "Mr". genderValue is stored in every case,
     * even when the title is left unchanged.
     */
    public void setGenderAndTitle(int value){
        genderValue = value;
        if(getPaxType() == 1 || getPaxType() == 2 || getPaxType() == 3){
            if(value == 0){
                setTitle("Male");
            }else{
                setTitle("Female");
            }
        }else if(getPaxType() == 28){
            if(value == 0){
                setTitle("Ms");
            }else{
                setTitle("Mr");
            }
        }
    }

    /**
     * A null or empty string stores 0. Any other text goes through Integer.parseInt, which throws
     * NumberFormatException if the text is not a whole number.
     */
    public void setGenderValue(String value){
        if((value != null) && (value.length() > 0)){
            genderValue = Integer.parseInt(value);
        }else{
            genderValue = 0;//default to Male
        }
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public int getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(int genderCode) {
        this.genderCode = genderCode;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getSeatCode() {
        return seatCode;
    }

    public void setSeatCode(String seatCode) {
        this.seatCode = seatCode;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    /**
     * @return The departureTerminal
     */
    public String getDepartureTerminal() {
        return departureTerminal;
    }


    /**
     * @param departureTerminal
     * The DepartureTerminal
     */
    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    /**
     * @return The ssrFlag
     */
    public String getSsrFlag() {
        return ssrFlag;
    }


    /**
     * @param ssrFlag
     * The SsrFlag
     */
    public void setSsrFlag(String ssrFlag) {
        this.ssrFlag = ssrFlag;
    }

    /**
     * @return The solleBexNumber
     */
    public String getSolleBexNumber() {
        return solleBexNumber;
    }


    /**
     * @param solleBexNumber
     * The SolleBexNumber
     */
    public void setSolleBexNumber(String solleBexNumber) {
        this.solleBexNumber = solleBexNumber;
    }

    public String getSsrLabel() {
        return ssrLabel;
    }

    public void setSsrLabel(String ssrLabel) {
        this.ssrLabel = ssrLabel;
    }

    public boolean hasInfantAttached(){
        return hasInfantAttached;
    }

    public void setHasInfantAttached(boolean value){
        hasInfantAttached = value;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCabinClass() {
        return cabinClass;
    }


    /**
     * @return The paxTypeCode
     */
    public String getPaxTypeCode() {
        return paxTypeCode;
    }


    /**
     * @param paxTypeCode
     * The PaxTypeCode
     */
    public void setPaxTypeCode(String paxTypeCode) {
        this.paxTypeCode = paxTypeCode;
    }


    /**
     * Snapshots both paxTypeCode and paxType so that restorePaxType can roll them back together.
     */
    public void savePaxType() {
        savedPaxTypeCode = paxTypeCode;
        savedPaxType = paxType;
    }

    /**
     * Restores the snapshot only after savePaxType has stored a value other than -1. If paxType
     * itself was -1 when saved, the restore is skipped.
     */
    public void restorePaxType() {
        if (savedPaxType != -1) {
            LogHelper.debug("revert psg type = " + savedPaxType);
            LogHelper.debug("revert pax type = " + savedPaxTypeCode);
            paxTypeCode = savedPaxTypeCode;
            paxType = savedPaxType;
        }
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getTicketNumberCode() {
        return ticketNumberCode;
    }


    /**
     * @param ticketNumberCode
     * The TicketNumberCode
     */
    public void setTicketNumberCode(String ticketNumberCode) {
        this.ticketNumberCode = ticketNumberCode;
    }

    /**
     * @return The bookingRef
     */
    public String getBookingRef() {
        return bookingRef;
    }


    /**
     * @return The accountId
     */
    public Long getAccountId() {
        return accountId;
    }


    /**
     * @param accountId
     * The AccountId
     */
    public void setAccountId(String accountId) {
        // A null or empty id stores 0. Other text goes through Long.parseLong and throws
        // NumberFormatException if it is not numeric.
        if(accountId != null && accountId.length() > 0){
            this.accountId = Long.parseLong(accountId);
        }else{
            this.accountId = 0L;
        }
    }


    /**
     * @param bookingRef
     * The BookingRef
     */
    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getFrequentFlyerNumber() {
        return frequentFlyerNumber;
    }

    public void setFrequentFlyerNumberValue(String frequentFlyerNumber) {
        this.frequentFlyerNumber = frequentFlyerNumber;
    }

    /**
     * Returns ageInYears, the value set by setAgeInYears. The passengerTypeCode field is read by
     * getPassengerTypeCodeValue instead.
     */
    public int getPassengerTypeCode() {
        return ageInYears;
    }

    /**
     * A null or empty string stores 0. Other text is parsed with Integer.parseInt and throws if it
     * is not numeric.
     */
    public void setAgeInYears(String passengerTypeCode) {
        if(passengerTypeCode != null && passengerTypeCode.length() > 0){
            this.ageInYears = Integer.parseInt(passengerTypeCode);
        }else{
            this.ageInYears = 0;
        }

    }

    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }

    public void setLoyaltyNumber(String loyaltyNumber) {
        this.loyaltyNumber = loyaltyNumber;
    }

    public int getGuestIndex() {
        return guestIndex;
    }

    public void setGuestIndex(int guestIndex) {
        this.guestIndex = guestIndex;
    }

    public boolean isInsured() {
        return isInsured;
    }

    public boolean isInfant() {
        return isInfant;
    }

    public void setInfant(boolean isInfant) {
        this.isInfant = isInfant;
    }

    /**
     * Only "YES", in any letter case, sets the flag. A null flag throws NullPointerException,
     * because equalsIgnoreCase is called on it.
     */
    public void setInsured(String flag) {
        isInsured = flag.equalsIgnoreCase("YES");
    }

    public Boolean getInsuredFlag(){
        return isInsured;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * When no title has been set, returns "Mr" for paxType 28 and "Male" for every other paxType,
     * which mirrors the choices in setGenderAndTitle.
     */
    public String getTitle() {
        if (title != null && title.length() > 0) {
            return title;
        } else {
            if (paxType == 28) {
                return "Mr";
            }
            return "Male";
        }
    }

    /**
     * True when passengerTypeCode is 1 or the infant flag is set.
     */
    public boolean isSpecialTraveller() {
        return (getPassengerTypeCodeValue() == 1) || isInfant();
    }

    public int getPassengerTypeCodeValue() {
        return passengerTypeCode;
    }

    public void setPassengerTypeCode(int passengerTypeCode) {
        this.passengerTypeCode = passengerTypeCode;
    }

    public boolean isTypeOne(){
        return passengerTypeCode == 1;
    }
    
    public List<List<CheckInModel>> getCheckIns(boolean depart) {
        if (depart) {
            return departCheckIns;
        } else {
            return returnCheckIns;
        }
    }

    public void setCheckIns(List<List<CheckInModel>> checkIns, boolean depart) {
        if(depart){
            departCheckIns = checkIns;
        }else{
            returnCheckIns = checkIns;
        }
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public boolean isMultiLeg() {
        return isMultiLeg;
    }

    public void setMultiLeg(boolean multiLeg) {
        isMultiLeg = multiLeg;
    }

    public List<SolleBexModel> getDepartTravelDocs() {
        return departTravelDocs;
    }

    public List<SolleBexModel> getReturnTravelDocs() {
        return returnTravelDocs;
    }

    public int getPaxType(){
        return paxType;
    }

    /**
     * Only paxType -1 counts as not selected. The starting value of 0 counts as selected.
     */
    public boolean isPaxSelected(){
        switch (paxType){
            case -1:
                return false;
        }
        return true;
    }

    /**
     * Only 2 and 3 have their own labels. Every other paxType, including 4 and 5 from
     * parsePaxType, shows as "Adult".
     */
    public String getPaxTypeLabel() {
        switch (paxType) {
            case 2:
                return "Child";
            case 3:
                return "Infant";
            default:
                return "Adult";
        }
    }

    public void setPaxType(int value){
        paxType = value;
    }

    /**
     * Maps the text code to a number, ignoring letter case: adult 1, child 2, infant 3, scp 4, pwd
     * 5. A null code or any unrecognised text gives 1.
     */
    public void parsePaxType(){
        if(paxTypeCode == null){
            paxType = 1;
            return;
        }else if(paxTypeCode.equalsIgnoreCase("adult")){
            paxType = 1;
            return;
        }else if(paxTypeCode.equalsIgnoreCase("child")){
            paxType = 2;
            return;
        }else if(paxTypeCode.equalsIgnoreCase("infant")){
            paxType = 3;
            return;
        }else if(paxTypeCode.equalsIgnoreCase("scp")) {
            paxType = 4;
            return;
        }else if(paxTypeCode.equalsIgnoreCase("pwd")) {
            paxType = 5;
            return;
        }else{
            paxType = 1;
            return;
        }
    }

    /**
     * Reverse of parsePaxType, giving a three-letter code for 1 to 5. Any other value, including 0
     * and -1, gives "ADT".
     */
    public String getPaxTypeAbbrev(){
        if(paxType == 1){
            return "ADT";
        }else if(paxType == 2){
            return "CHD";
        }else if(paxType == 3){
            return "INF";
        }else if(paxType == 4){
            return "SCP";
        }else if(paxType == 5){
            return "PWD";
        }else{
            return "ADT";
        }
    }

    public boolean getHasSeat() {
        return hasSeat;
    }

    public void setHasSeat(boolean hasSeat) {
        this.hasSeat = hasSeat;
    }

    public void setInternational(boolean isInternational) {
        this.isInternational = isInternational;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setAdultSelected(boolean isAdultSelected) {
        this.isAdultSelected = isAdultSelected;
    }

    public boolean isAdultSelected() {
        return isAdultSelected;
    }

    public void setCheckInRequired(boolean value) {
        this.isCheckInRequired = value;
    }

    public boolean isCheckInRequiredValue() {
        return isCheckInRequired;
    }

    public int getFareType() {
        return fareType;
    }

    /**
     * Clearing before replacing also empties the old list for any caller still holding the
     * reference returned by getMealSegments or getDrinkSegments. Lists that are null stay null
     * rather than being created.
     */
    public void clearMealLists(){
        if(departMealSegments != null){
            departMealSegments.clear();
            departMealSegments = null;
            departMealSegments = new ArrayList<>();
        }
        if(returnMealSegments != null){
            returnMealSegments.clear();
            returnMealSegments = null;
            returnMealSegments = new ArrayList<>();
        }

        if(departDrinkSegments != null){
            departDrinkSegments.clear();
            departDrinkSegments = null;
            departDrinkSegments = new ArrayList<>();
        }

        if(returnDrinkSegments != null){
            returnDrinkSegments.clear();
            returnDrinkSegments = null;
            returnDrinkSegments = new ArrayList<>();
        }

        LogHelper.debug("Reset Meal List = " + surname);
    }

    /**
     * Resets the one-meal and snack maps the same way, by clearing the old map and then replacing
     * it. Duty-free, duvet and the other maps are not touched here.
     */
    public void clearMealMaps(){
        if(departOneMeal != null){
            departOneMeal.clear();
            departOneMeal = null;
            departOneMeal = new HashMap<>();
        }
        if(returnOneMeal != null){
            returnOneMeal.clear();
            returnOneMeal = null;
            returnOneMeal = new HashMap<>();
        }

        if(returnSnacks != null){
            returnSnacks.clear();
            returnSnacks = null;
            returnSnacks = new HashMap<>();
        }

        if(departSnacks != null){
            departSnacks.clear();
            departSnacks = null;
            departSnacks = new HashMap<>();
        }

        LogHelper.debug("Reset Meal List = " + surname);
    }


    /**
     * Creates the outer list on first use and then appends the segment. Each segment's index is
     * the number of segments added before it.
     */
    public void addMealSegment(List<SSRItemModel> segment, boolean depart){
        List<List<SSRItemModel>> mealSegments;
        if(depart){
            if(departMealSegments == null){
                departMealSegments = new ArrayList<>();
            }
            mealSegments = departMealSegments;
        }else{
            if(returnMealSegments == null){
                returnMealSegments = new ArrayList<>();
            }
            mealSegments = returnMealSegments;
        }

        mealSegments.add(segment);
    }

    public void addDrinkSegment(List<SSRItemModel> segment, boolean depart){
        List<List<SSRItemModel>> drinkSegments;
        if(depart){
            if(departDrinkSegments == null){
                departDrinkSegments = new ArrayList<>();
            }
            drinkSegments = departDrinkSegments;
        }else{
            if(returnDrinkSegments == null){
                returnDrinkSegments = new ArrayList<>();
            }
            drinkSegments = returnDrinkSegments;
        }

        drinkSegments.add(segment);
    }

    /**
     * The segment at index must already exist, because List.get throws IndexOutOfBoundsException
     * otherwise. Call addMealSegment enough times first. The model is appended, not deduplicated.
     */
    public void addMealItem(SSRItemModel model, boolean depart, int index){
        List<List<SSRItemModel>> mealSegments;
        if(depart){
            if(departMealSegments == null){
                departMealSegments = new ArrayList<>();
            }
            mealSegments = departMealSegments;
        }else{
            if(returnMealSegments == null){
                returnMealSegments = new ArrayList<>();
            }
            mealSegments = returnMealSegments;
        }

        LogHelper.debug(depart + ":" + index + " Add Meal Item " + model.getSsrCode());
        mealSegments.get(index).add(model);

        for(List<SSRItemModel> list : mealSegments){
            LogHelper.debug("Meal size " + list.size());
        }
    }

    /**
     * Same precondition as addMealItem: the drink segment at index must already have been added
     * with addDrinkSegment.
     */
    public void addDrinkItem(SSRItemModel model, boolean depart, int index){
        List<List<SSRItemModel>> drinkSegments;
        if(depart){
            if(departDrinkSegments == null){
                departDrinkSegments = new ArrayList<>();
            }
            drinkSegments = departDrinkSegments;
        }else{
            if(returnDrinkSegments == null){
                returnDrinkSegments = new ArrayList<>();
            }
            drinkSegments = returnDrinkSegments;
        }

        drinkSegments.get(index).add(model);
    }

    /**
     * The segment list for the chosen direction must be non-null and contain index. Items whose
     * SSR code is null are skipped by the comparison.
     */
    public void removeMealItem(String mealCode, boolean depart, int index){
        List<List<SSRItemModel>> mealSegments;
        if(depart){
            mealSegments = departMealSegments;
        }else{
            mealSegments = returnMealSegments;
        }

        List<SSRItemModel> mealList = mealSegments.get(index);
        for(int a = 0; a < mealList.size(); a++){
            if((mealList.get(a).getSsrCode() != null) && (mealList.get(a).getSsrCode().equals(mealCode))){
                mealList.remove(a);
            }
        }
    }

    public void removeDrinkItem(String drinkCode, boolean depart, int index){
        List<List<SSRItemModel>> drinkSegments;
        if(depart){
            drinkSegments = departDrinkSegments;
        }else{
            drinkSegments = returnDrinkSegments;
        }

        List<SSRItemModel> drinkList = drinkSegments.get(index);
        for(int a = 0; a < drinkList.size(); a++){
            if((drinkList.get(a).getSsrCode() != null) && (drinkList.get(a).getSsrCode().equals(drinkCode))){
                drinkList.remove(a);
            }
        }
    }

    public List<List<SSRItemModel>> getMealSegments(boolean depart){
        if(depart){
            return departMealSegments;
        }else{
            return returnMealSegments;
        }
    }

    public List<List<SSRItemModel>> getDrinkSegments(boolean depart){
        if(depart){
            return departDrinkSegments;
        }else{
            return returnDrinkSegments;
        }
    }

    /**
     * Returns null only when no meal segment has ever been added. An index past the end throws
     * IndexOutOfBoundsException, whereas getDrinkList returns null in that case.
     */
    public List<SSRItemModel> getMealList(boolean depart, int index){
        List<List<SSRItemModel>> mealSegments;
        if(depart){
            mealSegments = departMealSegments;
        }else{
            mealSegments = returnMealSegments;
        }

        if(mealSegments == null){
            return null;
        }
        return mealSegments.get(index);
    }

    /**
     * Returns null both when no drink segments exist and when index is beyond the last segment, so
     * callers need to check for null.
     */
    public List<SSRItemModel> getDrinkList(boolean depart, int index){
        List<List<SSRItemModel>> drinkSegments;
        if(depart){
            drinkSegments = departDrinkSegments;
        }else{
            drinkSegments = returnDrinkSegments;
        }

        if((drinkSegments == null) || (drinkSegments.size() <= index)){
            return null;
        }

        return drinkSegments.get(index);
    }

    /**
     * A null model removes the entry for index, and a non-null model replaces it.
     */
    public void setSeatPreselect(SSRItemModel model, boolean depart, int index) {
        if (depart) {
            if (departSeatPreselect.containsKey(index)) {
                departSeatPreselect.remove(index);
            }

            if (model != null) {
                departSeatPreselect.put(index, model);
            }
        } else {
            if (returnSeatPreselect.containsKey(index)) {
                returnSeatPreselect.remove(index);
            }

            if (model != null) {
                returnSeatPreselect.put(index, model);
            }
        }
    }

    /**
     * Sums the amounts of every preselected seat in the chosen direction and returns 0 when the
     * map is empty.
     */
    public double getSeatPreselectPrice(boolean depart) {
        Map<Integer, SSRItemModel> baggageMap;
        double total = 0;

        if (depart) {
            baggageMap = departSeatPreselect;
        } else {
            baggageMap = returnSeatPreselect;
        }

        if ((baggageMap != null) && (baggageMap.size() > 0)) {
            for (SSRItemModel model : baggageMap.values()) {
                total += model.getAmountTotal();
            }
        }

        LogHelper.debug("Preselect Seat Price " + total);
        return total;
    }


    public Map<Integer, SSRItemModel> getSeatPreselectMap(boolean depart) {
        if (depart) {
            return departSeatPreselect;
        } else {
            return returnSeatPreselect;
        }
    }

    public void clearSeatPreselect(boolean depart) {
        if (depart) {
            departSeatPreselect.clear();
        } else {
            returnSeatPreselect.clear();
        }
    }

    /**
     * Copies each baggage entry into the selected-baggage map under the same key, overwriting any
     * existing entry with that key and keeping other keys. The same SSRItemModel objects are
     * shared between the two maps, not cloned.
     */
    public void copyBaggageSelections() {
        if ((departBaggageMap != null) && (departBaggageMap.size() > 0)) {
            if (departSelectedBaggage == null) {
                departSelectedBaggage = new HashMap<>();
            }

            for (int a : departBaggageMap.keySet()) {
                if (departBaggageMap.containsKey(a)) {
                    SSRItemModel existing = departBaggageMap.get(a);
                    departSelectedBaggage.put(a, existing);
                }
            }
        }

        if ((returnBaggageMap != null) && (returnBaggageMap.size() > 0)) {
            if (returnSelectedBaggage == null) {
                returnSelectedBaggage = new HashMap<>();
            }

            for (int a : returnBaggageMap.keySet()) {
                if (returnBaggageMap.containsKey(a)) {
                    SSRItemModel existing = returnBaggageMap.get(a);
                    returnSelectedBaggage.put(a, existing);
                }
            }
        }
    }

    /**
     * Replaces the map with a new empty one only when it holds entries. Because the old map is not
     * cleared, a reference to it obtained earlier from getBaggageOffsets still sees the old
     * entries.
     */
    public void clearDepartBaggageOffsets(){
        if((departBaggageOffsets != null) && (departBaggageOffsets.size() > 0)){
            departBaggageOffsets = new HashMap<>();
        }
    }

    public void clearReturnBaggageOffsets(){
        if((returnBaggageOffsets != null) && (returnBaggageOffsets.size() > 0)){
            returnBaggageOffsets = new HashMap<>();
        }
    }

    /**
     * A null model just removes the entry for index. A non-null model replaces it and logs both
     * the SSR code and the mapped code.
     */
    public void setDepartBaggageOffset(int index, SSRItemModel model) {
        if (departBaggageOffsets.containsKey(index)) {
            departBaggageOffsets.remove(index);
        }

        if (model != null) {
            LogHelper.debug("adding baggage = " + model.getSsrCode() + " vs " + model.getMappedCode());
            departBaggageOffsets.put(index, model);
        }
    }

    public SSRItemModel getDepartBaggageOffset(int index) {
        if (departBaggageOffsets.containsKey(index)) {
            return departBaggageOffsets.get(index);
        }
        return null;
    }

    /**
     * True only when an entry exists for index and that entry has a non-null SSR code.
     */
    public boolean hasDepartBaggageOffset(int index) {
        SSRItemModel model = null;
        if (departBaggageOffsets.containsKey(index)) {
            model = departBaggageOffsets.get(index);
        }

        if ((model != null) && (model.getSsrCode() != null)) {
            return true;
        }
        return false;
    }

    public void setReturnBaggageOffset(int index, SSRItemModel model) {
        if (returnBaggageOffsets.containsKey(index)) {
            returnBaggageOffsets.remove(index);
        }

        if (model != null) {
            returnBaggageOffsets.put(index, model);
        }
    }

    public boolean hasReturnBaggageOffset(int index) {
        SSRItemModel model = null;
        if (returnBaggageOffsets.containsKey(index)) {
            model = returnBaggageOffsets.get(index);
        }

        if ((model != null) && (model.getSsrCode() != null)) {
            return true;
        }
        return false;
    }

    /**
     * Writes to the outbound baggage map only; setReturnBaggage is its return counterpart. A null
     * model clears the index.
     */
    public void setBaggage(int index, SSRItemModel model) {
        if (departBaggageMap.containsKey(index)) {
            departBaggageMap.remove(index);
        }
        if (model != null) {
            departBaggageMap.put(index, model);
        }
    }

    public void setReturnBaggage(int index, SSRItemModel model) {
        if (returnBaggageMap.containsKey(index)) {
            returnBaggageMap.remove(index);
        }
        if (model != null) {
            returnBaggageMap.put(index, model);
        }
    }

    /**
     * Reads the copies made by copyBaggageSelections and returns null when the index has no entry.
     */
    public SSRItemModel getSelectedBaggage(int index, boolean depart) {
        if (depart) {
            if (departSelectedBaggage.containsKey(index)) {
                return departSelectedBaggage.get(index);
            }
        } else {
            if (returnSelectedBaggage.containsKey(index)) {
                return returnSelectedBaggage.get(index);
            }
        }
        return null;
    }

    public SSRItemModel getReturnBaggageOffset(int index) {
        if(returnBaggageOffsets.containsKey(index)) {
            return returnBaggageOffsets.get(index);
        }
        return null;
    }

    public Map<Integer, SSRItemModel> getBaggageMap(boolean depart) {
        if (depart) {
            return departBaggageMap;
        } else {
            return returnBaggageMap;
        }
    }

    public Map<Integer, SSRItemModel> getBaggageOffsets(boolean depart) {
        if (depart) {
            return departBaggageOffsets;
        } else {
            return returnBaggageOffsets;
        }
    }

    public int getBaggageCount() {
        return baggageCount;
    }

    public void setBaggageCount(int count) {
        baggageCount = count;
    }

    public int getBaggagePosition() {
        LogHelper.debug("Baggatge Pos " + baggagePosition);
        return baggagePosition;
    }

    public void setBaggagePosition(int pos) {
        this.baggagePosition = pos;
    }

    /**
     * These counters are only moved one step at a time here. Callers keep position and count
     * within their own range.
     */
    public void incrementBaggagePosition() {
        baggagePosition += 1;
    }

    public void decrementBaggagePosition() {
        baggagePosition -= 1;
    }

    public void incrementBaggageCount() {
        baggageCount += 1;
    }

    public void decrementBaggageCount() {
        baggageCount -= 1;
    }

    /**
     * Looks up keys 0 to size-1, so the keys are expected to be contiguous from 0. An entry whose
     * SSR code is "0000", in any letter case, does not count; any other code returns true.
     */
    public boolean hasBaggage() {
        if ((departBaggageMap != null) && (departBaggageMap.size() > 0)) {
            for (int a = 0; a < departBaggageMap.size(); a++) {
                if (!departBaggageMap.get(a).getSsrCode().equalsIgnoreCase("0000")) {
                    return true;
                }
            }
        }

        if ((returnBaggageMap != null) && (returnBaggageMap.size() > 0)) {
            for (int a = 0; a < returnBaggageMap.size(); a++) {
                if (!returnBaggageMap.get(a).getSsrCode().equalsIgnoreCase("0000")) {
                    return true;
                }
            }
        }

        return false;
    }

    public int getSportCount() {
        return sportCount;
    }

    public void setSportCount(int count) {
        sportCount = count;
    }

    public int getSportPosition() {
        LogHelper.debug("Sport Pos " + sportPosition);
        return sportPosition;
    }

    public void setSportPosition(int pos) {
        this.sportPosition = pos;
    }

    public void incrementSportPosition() {
        sportPosition += 1;
    }

    public void decrementSportPosition() {
        sportPosition -= 1;
    }

    public void incrementSportCount() {
        sportCount += 1;
    }

    public void decrementSportCount() {
        sportCount -= 1;
    }

    /**
     * Same scan as hasBaggage, over keys 0 to size-1, except that entries with code "0001" are the
     * ones that do not count.
     */
    public boolean hasSportSelection() {
        if ((departSportMap != null) && (departSportMap.size() > 0)) {
            for (int a = 0; a < departSportMap.size(); a++) {
                if (!departSportMap.get(a).getSsrCode().equalsIgnoreCase("0001")) {
                    return true;
                }
            }
        }

        if ((returnSportMap != null) && (returnSportMap.size() > 0)) {
            for (int a = 0; a < returnSportMap.size(); a++) {
                if (!returnSportMap.get(a).getSsrCode().equalsIgnoreCase("0001")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns 1 only when the given name, surname and mobile number are all non-blank (a mobile of
     * "null" text also counts as missing) and an emergency contact with a non-null code is
     * present. Any other combination returns 2. Whitespace-only values count as missing because
     * each value is trimmed first.
     */
    public int getRelationshipStatus(){
        //1 - complete
        //2 - incomplete
        String firstName = getGivenName();
        String lastName = getSurname();
        String mobileNumber = getMobileNumber();
        RelationshipModel eRelationship = getEmergencyContact();
        LogHelper.debug("name " + firstName + ", lName " + lastName + ", mmobile " + mobileNumber + ", eRelation " + eRelationship);
        if((firstName == null) || (firstName.trim().length() == 0)){
            if(((firstName != null) && (firstName.length() > 0)) || (((lastName == null) || (lastName.length() <= 0)) && ((mobileNumber == null) || (mobileNumber.length() <= 0)) && ((eRelationship == null) || (eRelationship.getCode() == null)))){
                return 2;
            }
            LogHelper.debug("GG.com");
            return 2;
        }else if((lastName == null) || (lastName.trim().length() == 0)){
            return 2;
        }else if((mobileNumber == null) || (mobileNumber.trim().length() == 0) || (mobileNumber.trim().equalsIgnoreCase("null"))){
            return 2;
        }else if((eRelationship == null) || (eRelationship.getCode() == null)){
            LogHelper.debug("Relationship no");
            return 2;
        }else {
            LogHelper.debug("Relationship yes");
            return 1;
        }
    }

    /**
     * Sums the baggage of both directions without any discount. For a discounted figure, use
     * getTotalWithBooking or getCheckBaggageTotalAfterDiscount.
     */
    public double getCheckBaggageTotal() {
        double departPrice = 0;
        double returnPrice = 0;

        departPrice = getCheckBaggageCharge(true);
        returnPrice =getCheckBaggageCharge(false);

        return departPrice + returnPrice;
    }

    public double getSportTotal() {
        double departPrice = 0;
        double returnPrice = 0;

        departPrice = getSportCharge(true);
        returnPrice = getSportCharge(false);

        return departPrice + returnPrice;
    }

    /**
     * Adds sport equipment for both directions to each direction's baggage after the discount that
     * bookingInfoModel supplies for that direction.
     */
    public double getTotalWithBooking(BookingInfoModel bookingInfoModel){
        double departPrice = 0;
        double returnPrice = 0;

        departPrice +=getSportCharge(true);
        returnPrice +=getSportCharge(false);
        departPrice +=getCheckBaggageTotalAfterDiscount(true,bookingInfoModel.getBagDiscount(true));
        returnPrice +=getCheckBaggageTotalAfterDiscount(false,bookingInfoModel.getBagDiscount(false));
        return departPrice + returnPrice;
    }

    /**
     * Sums every baggage amount for the chosen direction and applies no discount.
     */
    public double getCheckBaggageCharge(boolean depart){
        double total = 0;

        if (depart ) {
            for (SSRItemModel item : departBaggageMap.values()) {
                LogHelper.debug("[" + depart + "] check baggage code = " + item.getSsrCode() + " = " + item.getAmountTotal());
                total += item.getAmountTotal();
            }
        } else {
            for (SSRItemModel item : returnBaggageMap.values()) {
                LogHelper.debug("[" + depart + "] check baggage code = " + item.getSsrCode() + " = " + item.getAmountTotal());
                total += item.getAmountTotal();
            }
        }

        LogHelper.debug("[" + depart + "] check baggage total = " + total);


            return  total;
    }

    /**
     * Sums the direction's baggage like getCheckBaggageCharge and then applies discountAmount, but
     * only when that sum is positive.
     */
    public double getCheckBaggageTotalAfterDiscount(boolean depart, double discountAmount) {
        double total = 0;

        if (depart) {
            for (SSRItemModel item : departBaggageMap.values()) {
                LogHelper.debug("[" + depart + "] check baggage code = " + item.getSsrCode() + " = " + item.getAmountTotal());
                total += item.getAmountTotal();
            }
        } else {
            for (SSRItemModel item : returnBaggageMap.values()) {
                LogHelper.debug("[" + depart + "] check baggage code = " + item.getSsrCode() + " = " + item.getAmountTotal());
                total += item.getAmountTotal();
            }
        }

        // Both signs reduce the total: with a total of 50, a discount of 10 gives 40 and a
        // discount of -10 also gives 40. A zero baggage total is never discounted into a negative.
        if(total > 0 ) {
            LogHelper.debug("Baggage discount " + discountAmount);
            if (discountAmount > 0) {
                total -= discountAmount;
            }else{
                total += discountAmount;
            }

        }

        LogHelper.debug("[" + depart + "] check baggage total = " + total);
        return total;
    }

    /**
     * Returns true when any meal item in the chosen direction has a non-empty SSR code. Drink
     * segments are checked only if no such meal item is found. The break leaves only the inner
     * loop, but found stays true from then on.
     */
    public boolean hasMealSsr(boolean depart){
        List<List<SSRItemModel>> mealSegments;
        if(depart){
            mealSegments = departMealSegments;
        }else{
            mealSegments = returnMealSegments;
        }

        boolean found = false;
        if((mealSegments != null) && (mealSegments.size() > 0)){
            for(int a = 0; a < mealSegments.size(); a++){
                if((mealSegments != null) && (mealSegments.get(a).size() > 0)){
                    List<SSRItemModel> mealList = mealSegments.get(a);
                    for(int b = 0; b < mealList.size(); b++){
                        SSRItemModel model = mealList.get(b);
                        LogHelper.debug("Meal SSR " + model.getSsrCode());
                        if((model != null) && (model.getSsrCode() != null) && (model.getSsrCode().length() > 0)){
                            found = true;
                            break;
                        }
                    }
                }
            }
        }

        if(!found){
            if(depart){
                mealSegments = departDrinkSegments;
            }else{
                mealSegments = returnDrinkSegments;
            }

            if((mealSegments != null) && (mealSegments.size() > 0)){
                for(int a = 0; a < mealSegments.size(); a++){
                    if((mealSegments != null) && (mealSegments.get(a).size() > 0)){
                        List<SSRItemModel> mealList = mealSegments.get(a);
                        for(int b = 0; b < mealList.size(); b++){
                            SSRItemModel model = mealList.get(b);
                            LogHelper.debug("Meal SSR 2 " + model.getSsrCode());
                            if((model != null) && (model.getSsrCode() != null) && (model.getSsrCode().length() > 0)){
                                found = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        return found;
    }

    /**
     * Adds each item's amount plus the amounts of its attached drinks and bundles. While doing so
     * it tracks the highest item price in each segment, not counting drinks or bundles.
     */
    public double getMealTotal(boolean depart, boolean hasContainer, boolean include, boolean changeFlight) {
        double total = 0;

        List<List<SSRItemModel>> mealSegments;
        if(depart){
            mealSegments = departMealSegments;
        }else{
            mealSegments = returnMealSegments;
        }

        if((mealSegments != null) && (mealSegments.size() > 0)){
            for(int a = 0; a < mealSegments.size(); a++){
                if((mealSegments != null) && (mealSegments.get(a).size() > 0)){
                    double highestPrice = 0;
                    List<SSRItemModel> mealList = mealSegments.get(a);
                    for(int b = 0; b < mealList.size(); b++){
                        double subTotal = mealList.get(b).getAmountTotal();
                        LogHelper.debug(depart + " : Meal segment " + a + " child " + b + " total " + subTotal);

                        // With include set, the highest price is tracked only when the segment's
                        // first item costs more than 0. If that first item is free, nothing is
                        // later taken off for the container.
                        if(highestPrice < subTotal){
                            if(include){
                                if((mealList.size() > 0) && (mealList.get(0).getAmountTotal() > 0)){
                                    highestPrice = subTotal;
                                }
                            }else{
                                highestPrice = subTotal;
                            }
                        }
                        total += subTotal;
                        List<SSRItemModel> extras = mealList.get(b).getDrinks();
                        if((extras != null) && (extras.size() > 0)){
                            for(int c = 0; c < extras.size(); c++){
                                total += extras.get(c).getAmountTotal();
                            }
                        }

                        List<SSRItemModel> bundle = mealList.get(b).getBundleList();
                        if (!bundle.isEmpty()) {
                            for (int c = 0; c < bundle.size(); c++) {
                                total += bundle.get(c).getAmountTotal();
                            }
                        }

                    }
                    // the most expensive item of the segment is covered by the container
                    if(hasContainer){
                        // For example, a segment with items of 12 and 8 gives 20 - 12 = 8. The
                        // subtraction happens once per segment.
                        total = total - highestPrice;
                    }
                }
            }
        }

        LogHelper.debug("Meal Total = " + total);
        return total;
    }

    /**
     * Applies the same pricing and container rule as getMealTotal, but to the drink segments. It
     * is also guarded against a null inner list.
     */
    public double getMealSubtotal(boolean depart, boolean hasContainer, boolean include, boolean changeFlight) {
        double total = 0;

        List<List<SSRItemModel>> drinkSegments;
        if(depart){
            drinkSegments = departDrinkSegments;
        }else{
            drinkSegments = returnDrinkSegments;
        }

        if((drinkSegments != null) && (drinkSegments.size() > 0)){
            for(int a = 0; a < drinkSegments.size(); a++){
                if((drinkSegments.get(a) != null) && (drinkSegments.get(a).size() > 0)){
                    double highestPrice = 0;
                    List<SSRItemModel> mealList = drinkSegments.get(a);
                    for(int b = 0; b < mealList.size(); b++){
                        double subTotal = mealList.get(b).getAmountTotal();

                        if(highestPrice < subTotal){
                            if(include){
                                if((mealList.size() > 0) && (mealList.get(0).getAmountTotal() > 0)){
                                    highestPrice = subTotal;
                                }
                            }else{
                                highestPrice = subTotal;
                            }
                        }
                        total += subTotal;
                        List<SSRItemModel> extras = mealList.get(b).getDrinks();
                        if((extras != null) && (extras.size() > 0)){
                            for(int c = 0; c < extras.size(); c++){
                                total += extras.get(c).getAmountTotal();
                            }
                        }

                        List<SSRItemModel> bundle = mealList.get(b).getBundleList();
                        if (!bundle.isEmpty()) {
                            for (int c = 0; c < bundle.size(); c++) {
                                total += bundle.get(c).getAmountTotal();
                            }
                        }

                    }
                    if(hasContainer){
                        total = total - highestPrice;
                    }
                }
            }
        }
        return total;
    }

    public Map<Integer, SSRItemModel> getDepartWheelMap(){
        return departWheelMap;
    }


    public Map<Integer, SSRItemModel> getWheelMap(boolean depart){
        if(depart){
            return departWheelMap;
        }else{
            return returnWheelMap;
        }
    }

    public Map<Integer, SSRItemModel> getReturnWheelMap(){
        return returnWheelMap;
    }

    /**
     * Replaces the stored reference with the map passed in, so later changes to that map appear
     * here. The map must not be null, because getWheelCharge and hasWheelSsr call methods on it
     * directly.
     */
    public void setWheelMap(Map<Integer, SSRItemModel> wheelMap, boolean depart){
        if(depart){
            if(departWheelMap == null){
                departWheelMap = new HashMap<>();
            }
            departWheelMap = wheelMap;
        }else{
            if(returnWheelMap == null){
                returnWheelMap = new HashMap<>();
            }
            returnWheelMap = wheelMap;
        }
    }

    public double getWheelTotal(){
        double departPrice = 0;
        double returnPrice = 0;

        departPrice = getWheelCharge(true);
        returnPrice = getWheelCharge(false);

        return departPrice + returnPrice;
    }

    /**
     * True when either direction holds a wheelchair item with a non-empty SSR code.
     */
    public boolean hasWheelSsr(){
        if((getDepartWheelMap() != null) && (getDepartWheelMap().size() > 0)){
            for(SSRItemModel model : getDepartWheelMap().values()){
                if((model.getSsrCode() != null) && (model.getSsrCode().length() > 0)){
                    return true;
                }
            }
        }

        if((getReturnWheelMap() != null) && (getReturnWheelMap().size() > 0)){
            for(SSRItemModel model : getReturnWheelMap().values()){
                if((model.getSsrCode() != null) && (model.getSsrCode().length() > 0)){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Sums every wheelchair item for the chosen direction. getDepartWheelMap and getReturnWheelMap
     * must not return null.
     */
    public double getWheelCharge(boolean depart){
        double total = 0;

        Collection<SSRItemModel> wheelMap;
        if(depart){
            wheelMap  = getDepartWheelMap().values();
        }else{
            wheelMap = getReturnWheelMap().values();
        }

        if (wheelMap != null) {
            for (SSRItemModel item : wheelMap) {
                total += item.getAmountTotal();
            }
        }
        LogHelper.debug("Wheel total = " + total);
        return total;
    }

    public Map<Integer, SSRItemModel> getEntertainmentMap(boolean depart){
        if(depart){
            return departEntertainment;
        }else{
            return returnEntertainment;
        }
    }

    /**
     * Always removes the existing entry for index. setFlag true then stores model, and setFlag
     * false leaves the index empty. The same pattern is used by setDuvet, setComfortKit,
     * setBaggageOffset and setContainer.
     */
    public void setEntertainment(SSRItemModel model, int index, boolean depart, boolean setFlag) {
        if (depart) {
            if (departEntertainment.containsKey(index)) {
                departEntertainment.remove(index);
            }
            if (setFlag) {
                departEntertainment.put(index, model);
            }
        } else {
            if (returnEntertainment.containsKey(index)) {
                returnEntertainment.remove(index);
            }
            if (setFlag) {
                returnEntertainment.put(index, model);
            }
        }
    }

    /**
     * Sums every entertainment item for the chosen direction and returns 0 when none is set.
     */
    public double getEntertainmentCharge(boolean depart) {
        double total = 0;
        Collection<SSRItemModel> entertainmentMap;
        if (depart) {
            entertainmentMap = departEntertainment.values();
        } else {
            entertainmentMap = returnEntertainment.values();
        }

        if (entertainmentMap != null) {
            for (SSRItemModel item : entertainmentMap) {
                total += item.getAmountTotal();
            }
        }
        LogHelper.debug("Entertainment total = " + total);
        return total;
    }

    public Map<Integer, SSRItemModel> getDuvetMap(boolean depart){
        if(depart){
            return departDuvet;
        }else{
            return returnDuvet;
        }
    }

    /**
     * Clears the old maps before replacing them, so references returned earlier by getDuvetMap
     * also become empty.
     */
    public void clearDuvetMaps(){
        if(departDuvet != null){
            departDuvet.clear();
            departDuvet = null;
            departDuvet = new HashMap<>();
        }
        if(returnDuvet != null){
            returnDuvet.clear();
            returnDuvet = null;
            returnDuvet = new HashMap<>();
        }
    }

    public void setDuvet(SSRItemModel model, int index, boolean depart, boolean setFlag) {
        if (depart) {
            if (departDuvet.containsKey(index)) {
                departDuvet.remove(index);
            }
            if (setFlag) {
                departDuvet.put(index, model);
            }
        } else {
            if (returnDuvet.containsKey(index)) {
                returnDuvet.remove(index);
            }
            if (setFlag) {
                returnDuvet.put(index, model);
            }
        }
    }

    public double getDuvetCharge(boolean depart) {
        double total = 0;
        Collection<SSRItemModel> duvetMap;
        if (depart) {
            duvetMap = departDuvet.values();
        } else {
            duvetMap = returnDuvet.values();
        }

        if (duvetMap != null) {
            for (SSRItemModel item : duvetMap) {
                total += item.getAmountTotal();
            }
        }
        LogHelper.debug("Duvet total = " + total);
        return total;
    }

    /**
     * Clears and replaces both comfort-kit maps, in the same way as clearDuvetMaps.
     */
    public void clearComfortKitMaps(){
        if(departComfortKit != null){
            departComfortKit.clear();
            departComfortKit = null;
            departComfortKit = new HashMap<>();
        }

        if(returnComfortKit != null){
            returnComfortKit.clear();
            returnComfortKit = null;
            returnComfortKit = new HashMap<>();
        }
    }


    public Map<Integer, SSRItemModel> getComfortKitMap(boolean depart){
        if(depart){
            return departComfortKit;
        }else{
            return returnComfortKit;
        }
    }

    public void setComfortKit(SSRItemModel model, int index, boolean depart, boolean setFlag) {
        if (depart) {
            if (departComfortKit.containsKey(index)) {
                departComfortKit.remove(index);
            }
            if (setFlag) {
                departComfortKit.put(index, model);
            }
        } else {
            if (returnComfortKit.containsKey(index)) {
                returnComfortKit.remove(index);
            }
            if (setFlag) {
                returnComfortKit.put(index, model);
            }
        }
    }

    public double getComfortKitCharge(boolean depart) {
        double total = 0;
        Collection<SSRItemModel> comfortKitMap;
        if (depart) {
            comfortKitMap = departComfortKit.values();
        } else {
            comfortKitMap = returnComfortKit.values();
        }

        if (comfortKitMap != null) {
            for (SSRItemModel item : comfortKitMap) {
                total += item.getAmountTotal();
            }
        }
        LogHelper.debug("ComfortKit total = " + total);
        return total;
    }


    public Map<Integer, SSRItemModel> getBaggageOffsetMap(boolean depart){
        if(depart){
            return departBaggageOffsetMap;
        }else{
            return returnBaggageOffsetMap;
        }
    }


    public void setBaggageOffset(SSRItemModel model, int index, boolean depart, boolean setFlag) {
        if (depart) {
            if (departBaggageOffsetMap.containsKey(index)) {
                departBaggageOffsetMap.remove(index);
            }
            if (setFlag) {
                departBaggageOffsetMap.put(index, model);
            }
        } else {
            if (returnBaggageOffsetMap.containsKey(index)) {
                returnBaggageOffsetMap.remove(index);
            }
            if (setFlag) {
                returnBaggageOffsetMap.put(index, model);
            }
        }
    }

    /**
     * Sums the items that applyPurchasedSsrs stored under the InfoBaggageOffset category for one
     * direction.
     */
    public double getBaggageOffsetTotal(boolean depart) {
        double total = 0;
        Collection<SSRItemModel> baggageOffsetMap;
        if (depart) {
            baggageOffsetMap = departBaggageOffsetMap.values();
        } else {
            baggageOffsetMap = returnBaggageOffsetMap.values();
        }

        if (baggageOffsetMap != null) {
            for (SSRItemModel item : baggageOffsetMap) {
                total += item.getAmountTotal();
            }
        }
        LogHelper.debug("Baggage Offset total = " + total);
        return total;
    }

    /**
     * Returns the amount stored for a single index, or 0 when that index has no entry.
     */
    public double getBaggageOffsetCharge(boolean depart, int index){
        double total = 0;

        Map<Integer, SSRItemModel> chargeMap;

        if(depart){
            chargeMap = departBaggageOffsetMap;
        }else{
            chargeMap = returnBaggageOffsetMap;
        }

        if((chargeMap != null) && (chargeMap.size() > 0) && (chargeMap.containsKey(index))){
            total = chargeMap.get(index).getAmountTotal();
        }

        return total;
    }

    public Map<Integer, SSRItemModel> getContainerMap(boolean depart){
        if(depart){
            return departContainers;
        }else{
            return returnContainers;
        }
    }

    public void setContainer(SSRItemModel model, int index, boolean depart, boolean setFlag) {
        if (depart) {
            if (departContainers.containsKey(index)) {
                departContainers.remove(index);
            }
            if (setFlag) {
                departContainers.put(index, model);
            }
        } else {
            if (returnContainers.containsKey(index)) {
                returnContainers.remove(index);
            }
            if (setFlag) {
                returnContainers.put(index, model);
            }
        }
    }

    /**
     * Price of the container stored for one index, or 0 when none is stored. getTotalCharge does
     * not include this price.
     */
    public double getContainerCharge(boolean depart, int index){
        Map<Integer, SSRItemModel> chargeMap;
        double total = 0;
        if(depart){
            chargeMap  = this.departContainers;
        }else{
            chargeMap = returnContainers;
        }

        if((chargeMap != null) && (chargeMap.containsKey(index))){
            total += chargeMap.get(index).getAmountTotal();
        }
        LogHelper.debug(depart + " Container " + index + " total = " + total);
        return total;
    }

    /**
     * Returns null rather than an empty list when index has no snacks.
     */
    public List<SSRItemModel> getSnackList(boolean depart, int index){
        if(depart){
            if(departSnacks.containsKey(index)){
                return departSnacks.get(index);
            }else{
                return null;
            }
        }else{
            if(returnSnacks.containsKey(index)){
                return returnSnacks.get(index);
            }else{
                return null;
            }
        }
    }

    /**
     * Keeps one entry per SSR code in the list for index. An existing item with the same code is
     * removed and the new snack is appended, so the latest choice wins and moves to the end. The
     * list is removed from the map and put back under the same key, so it stays stored.
     */
    public void addSnack(SSRItemModel snack, int index, boolean depart){
        if(depart){
            List<SSRItemModel> items = null;
            if(departSnacks.containsKey(index)){
                items = departSnacks.get(index);
                departSnacks.remove(index);
            }else{
                items = new ArrayList<>();
            }

            departSnacks.put(index, items);
            for(SSRItemModel item : items){
                // The break right after remove matters: continuing the for-each over the ArrayList
                // after a removal would throw ConcurrentModificationException. Items in the list
                // must have non-null codes.
                if(item.getSsrCode().equals(snack.getSsrCode())){
                    items.remove(item);
                    break;
                }
            }
            items.add(snack);
        }else{
            List<SSRItemModel> items = null;
            if(returnSnacks.containsKey(index)){
                items = returnSnacks.get(index);
                returnSnacks.remove(index);
            }else{
                items = new ArrayList<>();
            }

            returnSnacks.put(index, items);
            for(SSRItemModel item : items){
                if(item.getSsrCode().equals(snack.getSsrCode())){
                    items.remove(item);
                    break;
                }

            }
            items.add(snack);
        }
    }

    /**
     * Adds every snack amount across all indexes of the chosen direction, including zero or
     * negative amounts.
     */
    public double getSnackTotal(boolean depart){
        double total = 0;
        Collection<List<SSRItemModel>> values;
        if(depart){
            values = departSnacks.values();
        }else{
            values = returnSnacks.values();
        }

        if(values != null){
            for(List<SSRItemModel> items : values){
                for(SSRItemModel item : items){
                    LogHelper.debug("c charge Sna" + item.getAmountTotal());
                    total += item.getAmountTotal();
                }
            }
        }
        LogHelper.debug("Snack total = " + total);
        return total;
    }

    /**
     * Uses the same replace-by-code rule as addSnack: the latest item with a given code replaces
     * the older one and is appended at the end.
     */
    public void addOneMeal(SSRItemModel mealItem, int index, boolean depart){
        if(depart){
            List<SSRItemModel> items;
            if(departOneMeal.containsKey(index)){
                items = departOneMeal.get(index);
                departOneMeal.remove(index);
            }else{
                items = new ArrayList<>();
            }

            departOneMeal.put(index, items);
            for(SSRItemModel item : items){
                if(item.getSsrCode().equals(mealItem.getSsrCode())){
                    items.remove(item);
                    break;
                }
            }
            items.add(mealItem);
        }else{
            List<SSRItemModel> items;
            if(returnOneMeal.containsKey(index)){
                items = returnOneMeal.get(index);
                returnOneMeal.remove(index);
            }else{
                items = new ArrayList<>();
            }

            returnOneMeal.put(index, items);
            for(SSRItemModel item : items){
                if(item.getSsrCode().equals(mealItem.getSsrCode())){
                    items.remove(item);
                    break;
                }
            }
            items.add(mealItem);
        }
    }

    public Map<Integer, List<SSRItemModel>> getOneMealMap(boolean depart){
        if(depart){
            return departOneMeal;
        }else{
            return returnOneMeal;
        }
    }

    /**
     * Only positive amounts are added, so free or negative items contribute nothing.
     * calcJourneyCharge subtracts this same total after getTotalCharge has added it.
     */
    public double getOneMealTotal(boolean depart){
        double total = 0;
        Collection<List<SSRItemModel>> values;
        if(depart){
            values = departOneMeal.values();
        }else{
            values = returnOneMeal.values();
        }

        if(values != null){
            for(List<SSRItemModel> items : values){
                for(SSRItemModel item : items){
                    LogHelper.debug("one Meal charge " + item.getAmountTotal());
                    if(item.getAmountTotal() > 0) {
                        total += item.getAmountTotal();
                    }
                }
            }
        }
        LogHelper.debug("one Meal total = " + total);
        return total;
    }


    /**
     * A null model removes the seat for passengerIndex; a non-null model replaces it.
     */
    public void setDepartSeatAssignment(int passengerIndex, SSRItemModel model) {
        if (departSeatAssignments.containsKey(passengerIndex)) {
            departSeatAssignments.remove(passengerIndex);
        }

        if (model != null) {
            departSeatAssignments.put(passengerIndex, model);
        }
    }

    public SSRItemModel getDepartSeatAssignment(int passengerIndex) {
        if (departSeatAssignments.containsKey(passengerIndex)) {
            return departSeatAssignments.get(passengerIndex);
        }
        return null;
    }

    public void setReturnSeatAssignment(int passengerIndex, SSRItemModel model) {
        if (returnSeatAssignments.containsKey(passengerIndex)) {
            returnSeatAssignments.remove(passengerIndex);
        }
        if (model != null) {
            returnSeatAssignments.put(passengerIndex, model);
        }
    }

    public SSRItemModel getReturnSeatAssignment(int passengerIndex) {
        if (returnSeatAssignments.containsKey(passengerIndex)) {
            return returnSeatAssignments.get(passengerIndex);
        }
        return null;
    }


    public Map<Integer, SSRItemModel> getSportMap(boolean depart){
        if(depart){
            return departSportMap;
        }else{
            return returnSportMap;
        }
    }

    /**
     * Clears the old sport maps before replacing them, so lists held by callers of getSportMap are
     * emptied too.
     */
    public void clearSportMaps(){
        if(departSportMap != null){
            departSportMap.clear();
            departSportMap =  null;
            departSportMap = new HashMap<>();
        }

        if(returnSportMap != null){
            returnSportMap.clear();
            returnSportMap = null;
            returnSportMap = new HashMap<>();
        }
    }

    /**
     * Always stores the model, even a null one, under index. getSportCharge skips null entries, so
     * a stored null contributes 0.
     */
    public void setSport(SSRItemModel model, int index, boolean depart) {
        if (depart) {
            if (departSportMap.containsKey(index)) {
                departSportMap.remove(index);
            }
            departSportMap.put(index, model);
        } else {
            if (returnSportMap.containsKey(index)) {
                returnSportMap.remove(index);
            }
            returnSportMap.put(index, model);
        }
    }

    /**
     * Null entries are skipped, so an index set to null costs nothing.
     */
    public double getSportCharge(boolean depart) {
        double total = 0;
        Collection<SSRItemModel> sportCollection;
        if (depart) {
            sportCollection = departSportMap.values();
        } else {
            sportCollection = returnSportMap.values();
        }

        if (sportCollection != null) {
            for (SSRItemModel item : sportCollection) {
                if (item != null) {
                    total += item.getAmountTotal();
                }
            }
        }
        LogHelper.debug("Sport total = " + total);
        return total;
    }

    public Map<Integer, SSRItemModel> getDepartBusMap(){
        return departBus;
    }

    public Map<Integer, SSRItemModel> getReturnBusMap(){
        return returnBus;
    }

    public Map<Integer, SSRItemModel> getBusMap(boolean depart){
        if(depart){
            return departBus;
        }else{
            return returnBus;
        }
    }

    public void clearBusMaps(){
        if(departBus != null){
            departBus.clear();
            departBus = null;
            departBus = new HashMap<>();
        }

        if(returnBus != null){
            returnBus.clear();
            returnBus = null;
            returnBus = new HashMap<>();
        }
    }


    /**
     * Same as setSport: stores even a null model, and getBusCharge skips null entries.
     */
    public void setBus(SSRItemModel model, int index, boolean depart) {
        if (depart) {
            if (departBus.containsKey(index)) {
                departBus.remove(index);
            }
            departBus.put(index, model);
        } else {
            if (returnBus.containsKey(index)) {
                returnBus.remove(index);
            }
            returnBus.put(index, model);
        }
    }

    public double getBusCharge(boolean depart) {
        double total = 0;
        Collection<SSRItemModel> busMap;
        if (depart) {
            busMap   = departBus.values();
        } else {
            busMap = returnBus.values();
        }

        if (busMap != null) {
            for (SSRItemModel item : busMap) {
                if (item != null) {
                    total += item.getAmountTotal();
                }
            }
        }
        LogHelper.debug("Bus total = " + total);
        return total;
    }


    public Map<Integer, List<SSRItemModel>> getDutyFreeMap(boolean depart){
        if(depart){
            return departDutyFree;
        }else{
            return returnDutyFree;
        }
    }

    /**
     * Replace-by-code, as in addSnack: the first item with the same SSR code is dropped, then the
     * new item is appended.
     */
    public void addDutyFree(SSRItemModel newDutyItem , int index,boolean depart){
        SSRItemModel dutyFreeItem = newDutyItem;
        if(depart){
            List<SSRItemModel> items;
            if(departDutyFree.containsKey(index)){
                items = departDutyFree.get(index);
                departDutyFree.remove(index);
            }else{
                items = new ArrayList<>();
            }

            departDutyFree.put(index, items);
            for(SSRItemModel item : items){
                if(item.getSsrCode().equals(dutyFreeItem.getSsrCode())){
                    items.remove(item);
                    break;
                }
            }
            items.add(dutyFreeItem);
        }else{
            List<SSRItemModel> items;
            if(returnDutyFree.containsKey(index)){
                items = returnDutyFree.get(index);
                returnDutyFree.remove(index);
            }else{
                items = new ArrayList<>();
            }

            returnDutyFree.put(index, items);
            for(SSRItemModel item : items){
                if(item.getSsrCode().equals(dutyFreeItem.getSsrCode())){
                    items.remove(item);
                    break;
                }
            }
            items.add(dutyFreeItem);
        }
    }

    /**
     * Removes only the first item whose code matches originalSsrCode. An unknown index or code is
     * a no-op.
     */
    public void removeDutyFree(int index , String originalSsrCode,boolean depart){
        if(depart){
            if(departDutyFree.containsKey(index)){
                List<SSRItemModel> items = departDutyFree.get(index);
                for(SSRItemModel item : items){
                    if(item.getSsrCode().equals(originalSsrCode)){
                        items.remove(item);
                        break;
                    }
                }
            }
        }else{
            if(returnDutyFree.containsKey(index)){
                List<SSRItemModel> items = returnDutyFree.get(index);
                for(SSRItemModel item : items){
                    if(item.getSsrCode().equals(originalSsrCode)){
                        items.remove(item);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sums every duty-free item across all indexes of the chosen direction.
     */
    public double getDutyFreeCharge(boolean depart){
        double total = 0;
        Collection<List<SSRItemModel>> items;
        if(depart){
            items = departDutyFree.values();
        }else{
            items = returnDutyFree.values();
        }

        if(items != null){
            for(List<SSRItemModel> dutyFree : items){
                for(SSRItemModel item : dutyFree){
                    total += item.getAmountTotal();
                }
            }
        }
        LogHelper.debug("Duty Free total = " + total);
        return total;
    }

    /**
     * When index has no entry, returns a new empty list that is not stored. Adding to that list
     * changes nothing here, so use addDepartAdditionalSsr to record items.
     */
    public List<SSRItemModel> getDepartAdditionalSsrs(int departIndex) {
        if (departAdditionalSsrs.containsKey(departIndex)) {
            return departAdditionalSsrs.get(departIndex);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Creates the list for departIndex on first use, then appends model. Duplicates are kept.
     */
    public void addDepartAdditionalSsr(int departIndex, SSRItemModel model) {
        if (!departAdditionalSsrs.containsKey(departIndex)) {
            departAdditionalSsrs.put(departIndex, new ArrayList<SSRItemModel>());
        }

        List<SSRItemModel> modelList = departAdditionalSsrs.get(departIndex);
        modelList.add(model);
    }


    // Resolves the type of every purchased SSR and stores it in the matching selection.
    public void applyPurchasedSsrs(boolean depart, int index, String newlyPurchasedSsr, String mappedSsr) {
        // Without the code table there is nothing to resolve categories against, so the method
        // returns with no changes.
        if (newlyPurchasedSsr == null) {
            return;
        }

        JSONObject jnewlyPurchasedSsr = null;
        JSONObject jmappedSsr = null;

        // Both parses share one try block. If newlyPurchasedSsr fails to parse, both stay null. If
        // only mappedSsr fails (a null string included), jmappedSsr stays null and baggage is
        // handled without mapped codes.
        try{
            jnewlyPurchasedSsr =  new JSONObject(newlyPurchasedSsr);
            jmappedSsr = new JSONObject(mappedSsr);
        }catch (Throwable ignored){}

        if(jnewlyPurchasedSsr == null){
            return;
        }

        List<SSRItemModel> purchased;
        if (depart) {
            purchased = getDepartAdditionalSsrs(index);
        } else {
            purchased = getReturnAdditionalSsrs(index);
        }

        // Loops over the raw items for index in order, categorising and routing each one. Meal
        // bundles and drink bundles are only collected during the loop, because they attach to
        // meal and drink items that this same loop may still be adding.
        if ((purchased != null) && (purchased.size() > 0)) {
            List<SSRItemModel> drinkBundleList = new ArrayList<>();
            List<SSRItemModel> mealBundleList = new ArrayList<>();
            for (SSRItemModel item : purchased) {
                String purchasedCode = item.getSsrCode();
                LogHelper.debug("purchased item = " + depart + " : " + index + " : " + item.getSsrCode() + " : " + item.spoilageFee);
                LogHelper.debug("purchased item  info = " + jnewlyPurchasedSsr.toString());
                try {
                    // The hard-coded codes take precedence over the table: "SEAT" gets category
                    // 11, "VGML" and "VPML" get 19, and "CPML" and "LTML" get 3. Only other codes
                    // are looked up in jnewlyPurchasedSsr. A code missing from the table keeps
                    // whatever category the item already had.
                    if(purchasedCode.equals("SEAT")){
                        LogHelper.debug("this is Seat Object");
                        item.setCategory(11);
                    }else if((purchasedCode.equals("VGML"))||(purchasedCode.equals("VPML"))){
                        item.setCategory(19);
                        LogHelper.debug("this is ssr vegetarian! " + purchasedCode);
                    }else if((purchasedCode.equals("CPML"))||(purchasedCode.equals("LTML"))){
                        item.setCategory(3);
                        LogHelper.debug("this is ssr meal! " + purchasedCode);
                    }else if (jnewlyPurchasedSsr.has(purchasedCode)) {
                        String value = jnewlyPurchasedSsr.getString(purchasedCode);
                        item.setCategory(value);
                        LogHelper.debug("this is = " + value);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Spoilage is added for every category except snack offsets, baggage offsets, seat
                // offsets, snacks, one meals and free insurance. For example, two outbound items
                // with spoilage 3 and 5 raise departSpoilage by 8.
                if((item.getCategoryType() != SSRItemModel.InfoSnackOffset) && (item.getCategoryType() != SSRItemModel.InfoBaggageOffset) && (item.getCategoryType() != SSRItemModel.InfoSeatOffset) && (item.getCategoryType() != SSRItemModel.InfoSnack) && (item.getCategoryType() != SSRItemModel.InfoOneMeal) && (item.getCategoryType() != SSRItemModel.InfoFreeInsurance)){
                    if (depart) {
                        departSpoilage += item.spoilageFee;
                        LogHelper.debug("Depart add Spoilage SSRCode = " + purchasedCode + " " + item.spoilageFee + " = " + departSpoilage);

                    } else {
                        returnSpoilage += item.spoilageFee;
                        LogHelper.debug("Return add Spoilage SSRCode = " + purchasedCode + " " + item.spoilageFee + " = " + returnSpoilage);
                    }
                }

                if (item.getCategoryType() == SSRItemModel.InfoInsurance) {
                    insuranceIncluded = true;
                }

                switch (item.getCategoryType()) {
                    case SSRItemModel.InfoInsurance:
                        primarySsr = item;
                        break;
                    case SSRItemModel.InfoBaggage:
                        // When the mapped table has an entry for the item's code, that entry is
                        // stored as the item's mapped code and becomes the direction's baggage
                        // code, if none is set yet. An empty optString result means no mapping.
                        if (jmappedSsr != null) {
                            String mappedSsrCode = JSonHelper.optString(jmappedSsr, item.getSsrCode());
                            if (mappedSsrCode.length() > 0) {
                                LogHelper.debug("found original baggage ssr code = " + mappedSsrCode + " vs " + item.getSsrCode());
                                LogHelper.debug("Found item Price " + item.getAmountTotal());
                                item.setSsrCode(item.getSsrCode());
                                item.setMappedCode(mappedSsrCode);//set the mapped code

                                if (depart) {
                                    if ((departBaggageCode == null) || (departBaggageCode.length() == 0)) {
                                        departBaggageCode = mappedSsrCode;
                                    }
                                } else {
                                    if ((returnBaggageCode == null) || (returnBaggageCode.length() == 0)) {
                                        returnBaggageCode = mappedSsrCode;
                                    }
                                }


                            }
                        }
                        // The same item is stored twice, as the direction's baggage offset and as
                        // the direction's chosen baggage. Both getCheckBaggageCharge and
                        // hasDepartBaggageOffset therefore see it.
                        if (depart) {
                            LogHelper.debug("set item default baggage depart!");
                            setDepartBaggageOffset(index, item);
                        } else {
                            LogHelper.debug("set item default baggage return!");
                            setReturnBaggageOffset(index, item);
                        }

                        if (depart) {

                            setBaggage(index, item);
                        } else {

                            setReturnBaggage(index, item);
                        }
                        break;
                    case SSRItemModel.InfoMeal:
                        // Removes a stored meal with the same code and code type before adding, so
                        // the purchase replaces it rather than duplicating it. A meal list must
                        // exist for index.
                        List<SSRItemModel> departfoodMealList = getMealList(depart, index);
                        for (SSRItemModel mitm : departfoodMealList) {
                            if ((mitm.getSsrCode().equals(item.getSsrCode())) && (mitm.getSsrCodeType() ==  item.getSsrCodeType())) {
                                LogHelper.debug("Remove Meal " + mitm.getSsrCode());
                                removeMealItem(mitm.getSsrCode(), depart, index);
                                break;
                            }

                        }
                        // Code type 1 sends the item to the drink segments and any other code type
                        // to the meal segments. The target segment must already exist.
                        if ( item.getSsrCodeType() == 1) {
                            addDrinkItem(item, depart, index);
                        }else {
                            addMealItem(item, depart, index);
                        }
                        break;
                    case SSRItemModel.InfoMealBundle:
                    case SSRItemModel.InfoMealBundle2:
                        mealBundleList.add(item);
                        break;
                    // Puts the item into the direction's wheelchair map under index, replacing any
                    // earlier one, and sets the infant flag that isSpecialTraveller reads.
                    case SSRItemModel.InforWheelChair:
                        Map<Integer, SSRItemModel> wheelMap = getWheelMap(depart);
                        if (wheelMap == null) {
                            wheelMap = new HashMap<>();
                        }
                        if (wheelMap.containsKey(index)) {
                            wheelMap.remove(index);
                        }
                        wheelMap.put(index, item);
                        //set infant flag
                        setInfant(true);
                        break;
                    case SSRItemModel.InfoComfortKit:
                        setComfortKit(item, index, depart, true);
                        break;
                    case SSRItemModel.InfoSportEquip:
                        setSport(item, index, depart);
                        break;
                    case SSRItemModel.InfoInflightEntertainment:
                        setEntertainment(item, index, depart, true);
                        break;
                    case SSRItemModel.InfoDutyFree:
                        addDutyFree(item,index,depart);
                        break;
                    case SSRItemModel.InfoDuvet:
                        setDuvet(item, index, depart, true);
                        break;
                    case SSRItemModel.InfoSeat:
                        setSeatPreselect(item, depart, index);
                        break;
                    case SSRItemModel.InfoSnackOffset:
                        addSnack(item, index, depart);
                        break;
                    case SSRItemModel.InfoBaggageOffset:
                        setBaggageOffset(item, index, depart, true);
                        break;
                    case SSRItemModel.InfoSeatOffset:
                        setContainer(item, index, depart, true);
                        break;
                    // Only acts when the drink list for index already has items. It then replaces
                    // a same-code, same-type drink and appends the new one. An empty or missing
                    // drink list drops the item.
                    case SSRItemModel.InfoMeal2:
                        List<SSRItemModel> drinkMealList = getDrinkList(depart, index);
                        if ((drinkMealList != null) && (drinkMealList.size() > 0)) {
                            for (SSRItemModel mitm : drinkMealList ) {
                                if ((mitm.getSsrCode().equals(item.getSsrCode())) && (mitm.getSsrCodeType() ==  item.getSsrCodeType())) {
                                    removeDrinkItem(mitm.getSsrCode(), depart, index);
                                    break;
                                }
                            }
                            addDrinkItem(item, depart, index);
                        }
                        break;
                    case SSRItemModel.InfoOneMeal:
                        addOneMeal(item, index, depart);
                        break;
                    case SSRItemModel.InfoFreeInsurance:
                        extraSsr = item;
                        break;
                    case SSRItemModel.InfoDrink:
                    case SSRItemModel.InfoDrink2:
                        drinkBundleList.add(item);
                        break;
                    case SSRItemModel.InfoBus:
                        setBus(item, index, depart);
                        break;

                }
            }

            // Drink bundles are attached before meal bundles, both to items already placed by the
            // loop above.
            applyDrinkBundles(depart, index, drinkBundleList);
            applyMealExtras(depart, index, mealBundleList);
        }
    }

    /**
     * Hands bundles out in order, one per item: with two bundles and a meal list of three items,
     * the bundles go to items 0 and 1. Bundles beyond the list length are dropped. Code type 1
     * bundles go to the drink list and the others to the meal list. InfoMealBundle2 bundles always
     * go to the drink list, and one counter is shared across both cases.
     */
    private void applyMealExtras(boolean depart, int departIndex, List<SSRItemModel> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int mealIndex = 0;
        for (SSRItemModel model : items) {

            List<SSRItemModel> mealList;
            switch (model.getCategoryType()) {
                case SSRItemModel.InfoMealBundle:

                    if (model.getSsrCodeType() == 1){
                      mealList = getDrinkList(depart, departIndex);
                    }else{
                        mealList = getMealList(depart,departIndex);

                    }

                    if (mealList != null && mealIndex < mealList.size()) {
                        SSRItemModel item = mealList.get(mealIndex);
                        item.addBundle(model);
                        mealIndex++;
                    }
                    break;
                case SSRItemModel.InfoMealBundle2:
                   mealList = getDrinkList(depart, departIndex);
                    if (mealList != null && mealIndex < mealList.size()) {
                        SSRItemModel item = mealList.get(mealIndex);
                        item.addBundle(model);
                        mealIndex++;
                    }
                    break;
            }
        }
    }

    /**
     * Attaches drinks in order: InfoDrink items to successive meal items and InfoDrink2 items to
     * successive drink items, each with its own counter. Drinks beyond the list length are
     * dropped.
     */
    private void applyDrinkBundles(boolean depart, int departIndex, List<SSRItemModel> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int mealIndex = 0;
        int drinkIndex = 0;

        for (SSRItemModel model : items) {
            LogHelper.debug("mapping drink = " + model.ssrName + " : " + model.getSsrCodeType());
            // Code type 1 drinks are recategorised as "DrinkBundle2" before the switch, so the
            // switch reads the category that setCategory produced from that label.
            if (model.getSsrCodeType() == 1){

                model.setCategory("DrinkBundle2");
            }


            List<SSRItemModel> mealList;
            List<SSRItemModel> drinkList;
            switch (model.getCategoryType()) {
                case SSRItemModel.InfoDrink:
                   mealList = getMealList(depart, departIndex);
                    if (mealList != null && mealIndex < mealList.size()) {
                        SSRItemModel item = mealList.get(mealIndex);
                        item.addDrink(model);
                        mealIndex++;
                    }
                    break;

                case SSRItemModel.InfoDrink2:
                    drinkList = getDrinkList(depart, departIndex);
                    if (drinkList != null && drinkIndex < drinkList.size()) {
                        SSRItemModel item = drinkList.get(drinkIndex);
                        item.addDrink(model);
                        drinkIndex++;
                    }
                    break;
            }
        }
    }

    /**
     * Like getDepartAdditionalSsrs: an unknown index gives a new, unstored empty list.
     */
    public List<SSRItemModel> getReturnAdditionalSsrs(int returnIndex) {
        if (returnAdditionalSsrs.containsKey(returnIndex)) {
            return returnAdditionalSsrs.get(returnIndex);
        } else {
            return new ArrayList<>();
        }
    }

    public void addReturnAdditionalSsr(int returnIndex, SSRItemModel model) {
        if (!returnAdditionalSsrs.containsKey(returnIndex)) {
            returnAdditionalSsrs.put(returnIndex, new ArrayList<SSRItemModel>());
        }

        List<SSRItemModel> modelList = returnAdditionalSsrs.get(returnIndex);
        modelList.add(model);
    }

    public String getFareClass() {
        return fareClass;
    }

    public void setFareClass(String fareClass) {
        this.fareClass = fareClass;
    }

    public int getLastSsrType() {
        return lastSsrType;
    }

    public void setLastSsrType(int lastSsrType) {
        this.lastSsrType = lastSsrType;
    }

    public MemberInfoModel getLinkedPassenger() {
        return linkedPassenger;
    }

    public void setLinkedPassenger(MemberInfoModel passenger) {
        this.linkedPassenger = passenger;
    }

    public RelationshipModel getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(RelationshipModel emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setLocked(boolean value) {
        this.isLocked = value;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getSecondaryPhone() {
        return secondaryPhone;
    }

    public void setSecondaryPhone(String secondaryPhone) {
        this.secondaryPhone = secondaryPhone;
    }

    /**
     * Builds one passenger's total for the requested journey part. Each selected direction's SSR
     * charges, minus one meals, plus that direction's seat discount, less spoilage, is floored at
     * 0. Outbound also adds insurance when it applies. The booking's segment fare total for this
     * passenger is then added, and that fare is not floored.
     */
    public static double calcJourneyCharge(ConstantHolder.JOURNEY_TYPE journeyType, MemberInfoModel paxInfo, BookingInfoModel bookingInfo) {
        double total = 0;

        LogHelper.debug("======= SSR : " + paxInfo.getFullName() + " ========= ");

        if ((journeyType == ConstantHolder.JOURNEY_TYPE.ALL) || (journeyType == ConstantHolder.JOURNEY_TYPE.DEPART)) {
            // The container rule and include are applied to meals. The baggage discount is only
            // passed when seats are enabled for the direction; otherwise the discount is 0.
            total += paxInfo.getTotalCharge(true, bookingInfo.hasComplimentaryContainer(true), true, bookingInfo.changeFlight,bookingInfo.departSeatEnabled ? bookingInfo.getBagDiscount(true) : 0);
            // getTotalCharge already added the one-meal total, so subtracting it leaves one meals
            // out of this journey charge.
            total -= paxInfo.getOneMealTotal(true);
            total += bookingInfo.getSeatDiscountForPassenger(true, paxInfo);

            // Adds the insurance price only when the booking offers insurance and it has not
            // already been marked as included by applyPurchasedSsrs.
            if (paxInfo.primarySsr != null) {
                if (bookingInfo.isInsuranceOffered()) {
                    if (paxInfo.primarySsr != null && !paxInfo.insuranceIncluded) {
                        LogHelper.debug("Inuracnce Total " + paxInfo.primarySsr.getAmountTotal());
                        total += paxInfo.primarySsr.getAmountTotal();
                    }
                }
            }

            LogHelper.debug("total depart = " + total);

            // Outbound spoilage is subtracted only from a positive total, and the result is then
            // floored: a total of 30 with spoilage 10 gives 20, while a total of 5 with spoilage
            // 10 gives -5 and then 0.
            if (total > 0) {
                total = total - paxInfo.departSpoilage;
            }
            if (total < 0){
                total = 0;
            }

            LogHelper.debug("total depart 3 = " + paxInfo.departSpoilage);
            LogHelper.debug("total depart after spoilageFee = " + total);
        }

        // The return part is only counted when the booking has return segments, even if
        // journeyType is ALL.
        if (bookingInfo.hasReturnSegments()) {
            if ((journeyType == ConstantHolder.JOURNEY_TYPE.ALL) || (journeyType == ConstantHolder.JOURNEY_TYPE.RETURN)) {
                double returnTotal = paxInfo.getTotalCharge(false, bookingInfo.hasComplimentaryContainer(false), true, bookingInfo.changeFlight,bookingInfo.returnSeatEnabled ? bookingInfo.getBagDiscount(false) : 0);
                returnTotal -= paxInfo.getOneMealTotal(false);
                returnTotal += bookingInfo.getSeatDiscountForPassenger(false, paxInfo);
                LogHelper.debug("total return = " + returnTotal);
                // Unlike the outbound side, return spoilage is subtracted without a positivity
                // check, and only the floor at 0 follows.
                returnTotal = returnTotal - paxInfo.returnSpoilage;
                LogHelper.debug("total return after spoilageFee = " + returnTotal);
                if(returnTotal < 0){
                    returnTotal = 0;
                }
                total += returnTotal;
            }
        }

        // Added after both floors, so the fare is never reduced by spoilage or clamped.
        total += bookingInfo.getSegmentFareTotal(journeyType, paxInfo.getGuestIndex());

        LogHelper.debug("======= End  ========= ");
    return total;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * Returns the age category on departureDate: 3 under two years, 2 under twelve, and 1
     * otherwise, which are the same numbers parsePaxType uses for infant, child and adult. A
     * missing or short date of birth, a missing departure date or an unparsable date all give 1.
     */
    public int getAgeCategory(Date departureDate) {
        if (dateOfBirth == null || dateOfBirth.length() < 8 || departureDate == null) {
            return 1;
        }

        // The stored date of birth is read in day, month, four-digit year order. A value in any
        // other order yields a wrong date or a parse failure.
        Date dob = ConstantHelper.parseDate(dateOfBirth, "ddMMyyyy");
        if (dob == null) {
            return 1;
        }

        LogHelper.debug("date of birth = " + dateOfBirth + " = " + dob.toString());
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(departureDate);
        int currentYear = currentCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH);
        int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dob);
        int dobYear = calendar.get(Calendar.YEAR);
        int dobMonth = calendar.get(Calendar.MONTH);
        int dobDay = calendar.get(Calendar.DAY_OF_MONTH);

        int age = currentYear - dobYear;
        // Takes one year off when the birthday has not yet been reached in the departure year.
        // Departing five days before a second birthday gives age 1 and category 3, and departing
        // on the birthday itself gives age 2 and category 2.
        if ((currentMonth < dobMonth) || ((dobMonth == currentMonth ) && (currentDay < dobDay))) {
            age = currentYear - dobYear - 1;
        }

        LogHelper.debug("found age = " + age + " / " + dobMonth + " / " + dobDay);
        if (age < 2) {
            return 3;
        } else if (age < 12) {
            return 2;
        } else {
            return 1;
        }
    }

    // A saved family member's own ids, travel document, loyalty tier and contact, as the member tables keep them.
    String userId;
    String id;
    String bigId;
    String refId;
    String seq;
    String issuingCountry;
    String expirationDate;
    String loyaltyTier;
    RelationshipModel relationship;
    String contact;
    boolean contactPerson;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBigId() {
        return bigId;
    }

    public void setBigId(String bigId) {
        this.bigId = bigId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeqNumber(String seq) {
        this.seq = seq;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public void setIssuingCountry(String issuingCountry) {
        this.issuingCountry = issuingCountry;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getLoyaltyTier() {
        return loyaltyTier;
    }

    public void setLoyaltyTier(String loyaltyTier) {
        this.loyaltyTier = loyaltyTier;
    }

    public RelationshipModel getRelationship() {
        return relationship;
    }

    public void setRelationship(RelationshipModel relationship) {
        this.relationship = relationship;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public boolean isContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(boolean contactPerson) {
        this.contactPerson = contactPerson;
    }

    /** The names of the nationality and issuing country codes, as the saved members list shows them. */
    String nationalityName;
    String issuingCountryName;

    /**
     * Only setters exist for the two country names in this class. Readers take them from the
     * fields directly.
     */
    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }

    public void setIssuingCountryName(String issuingCountryName) {
        this.issuingCountryName = issuingCountryName;
    }
}
