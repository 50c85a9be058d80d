/*
 * Collects one booking's boarding pass data. Journeys are grouped in allJourney under key 0 for
 * depart and key 1 for return, counter-check strings are kept per journey id, stations are cached,
 * and times are held as epoch milliseconds. Journeys enter through addDepartJourney and
 * addReturnJourney, which create their group on first use and raise an availability flag when a
 * journey departs after the current time. The display getters read those groups: station and
 * passenger names come from the first journey in map iteration order, while flight numbers join
 * every journey in the group.
 */
package com.lannotix.model;

import com.lannotix.core.model.StationModel;
import com.lannotix.util.LogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoardingPassModel {

    /**
     * The outer key is 0 for depart or 1 for return, as used by journeys(int). The inner key is
     * the journey id.
     */
    public Map<Integer, Map<Integer, JourneyDetailsModel>> allJourney;
    public String checkInEmail;
    public String email;
    /**
     * Maps a journey id to its counter-check strings. addCounterCheck replaces the whole list for
     * an id.
     */
    Map<Integer, List<String>> allCounterCheck;
    /**
     * Stays null until the first putStationInMap call creates it.
     */
    Map<String, StationModel> stationMap;
    public Map<Long, JourneyDetailsModel> flownJourney;
    public Map<Long, JourneyDetailsModel> upcomingJourney;
    /**
     * Epoch milliseconds. It stays 0 until SetResponseTime parses a value or increaseResponseTime
     * adds to it.
     */
    long responseTime;
    String bookingNo;
    String recordLocator;

    long departTimeSTD;


    long departTimeSTA;


    long returnTimeSTD;

    long returnTimeSTA;
    boolean depart;


    public BoardingPassModel() {

        allCounterCheck = new HashMap<>();
        allJourney = new HashMap<>();

        flownJourney = new HashMap<>();
        upcomingJourney = new HashMap<>();

        responseTime = 0;
        bookingNo = "";
        recordLocator = "";

        departTimeSTD = 0;
        departTimeSTA = 0;
        returnTimeSTD = 0;
        returnTimeSTA = 0;
        depart = true;
    }

    public void SetResponseTime(String response) {

        // No time zone is set on the formatter, so the text is read in the device's default zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {

            Date resultdate = dateFormat.parse(response);
            responseTime = resultdate.getTime();

        } catch (Exception e) {
            LogHelper.error("BoardingPassModel, SetResponseTime(String), Exception: " + e.getMessage());
        }
    }

    public void addCounterCheck(int journeyId, List<String> list) {

        // A second call with the same journey id replaces the earlier list.
        allCounterCheck.put(journeyId, list);
    }

    public List<String> getAllStation() {

        List<String> listStation = new ArrayList<>();


        // Keys are looked up as 0 to size-1, so both groups are read when both exist. If only key
        // 1 is present, the size is 1 and only the missing key 0 is tried, so nothing is
        // collected.
        for (int i = 0; i < allJourney.size(); i++) {

            Map<Integer, JourneyDetailsModel> map = allJourney.get(i);

            if (map != null && map.size() > 0) {

                for (JourneyDetailsModel journeyDetailsModel : map.values()) {

                    LogHelper.debug("Depart journey pass depart station: " + journeyDetailsModel.departureStation);
                    LogHelper.debug("Depart journey pass return station: " + journeyDetailsModel.arrivalStation);

                    // Each station code is added once, in first-seen order. For example, journeys
                    // A→B and B→A give [A, B].
                    if (!listStation.contains(journeyDetailsModel.departureStation))
                        listStation.add(journeyDetailsModel.departureStation);

                    if (!listStation.contains(journeyDetailsModel.arrivalStation))
                        listStation.add(journeyDetailsModel.arrivalStation);
                }
            }
        }
        return listStation;
    }

    public Map<Integer, List<String>> getCounterCheck() {

        LogHelper.debug("all Counter check = " + allCounterCheck);

        return allCounterCheck;
    }

    public long getDepartTimeSTA() {
        return departTimeSTA;
    }

    public long getDepartTimeSTD() {
        return departTimeSTD;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public long getReturnTimeSTA() {
        return returnTimeSTA;
    }

    public long getReturnTimeSTD() {
        return returnTimeSTD;
    }

    /**
     * Never returns null. An unknown code or a missing map yields a new empty StationModel, which
     * is not stored.
     */
    public StationModel getStationInMap(String stationCode) {

        if (stationMap == null)
            return new StationModel();

        return stationMap.containsKey(stationCode) ? stationMap.get(stationCode) : new StationModel();
    }

    public void putStationInMap(String stationCode, StationModel stationModel) {

        if (stationMap == null)
            stationMap = new HashMap<>();

        // The first model stored for a code is kept, and later puts for the same code are ignored.
        if (stationMap.containsKey(stationCode))
            return;

        stationMap.put(stationCode, stationModel);
    }

    public byte[] getCounterCheck(int journeyId, boolean depart) {

        byte[] counterCheck = null;
        // The result stays null when there are no counter checks at all or none for this journey
        // id.
        if (allCounterCheck != null && allCounterCheck.size() > 0) {

            if (allCounterCheck.containsKey(journeyId)) {

                List<String> listCounter = allCounterCheck.get(journeyId);

                String counterBarcode = "";
                // The separator is placed only between entries. For example, ["X","Y","Z"] becomes
                // "X|Y|Z", and a single entry has no separator.
                for (int i = 0; i < listCounter.size(); i++) {
                    counterBarcode += listCounter.get(i);

                    if (i != listCounter.size() - 1)
                        counterBarcode += "|";
                }
                LogHelper.debug("Counter Covert Bytes = " + counterBarcode);
                // The no-argument getBytes encodes with the platform default charset.
                counterCheck = counterBarcode.getBytes();
            }
        }

        LogHelper.debug("Counter Bytes = " + counterCheck);

        return counterCheck;
    }

    public String getDepartTimeSTA(String format) {

        // Each call builds its own formatter from the caller's pattern. A time still at 0 formats
        // as the epoch start in the default zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        return dateFormat.format(new Date(departTimeSTA));
    }

    public String getDepartTimeSTD(String format) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        return dateFormat.format(new Date(departTimeSTD));
    }

    public String getResponseTime(String format) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        return dateFormat.format(new Date(responseTime));
    }

    public String getReturnTimeSTA(String format) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        return dateFormat.format(new Date(returnTimeSTA));
    }

    public String getReturnTimeSTD(String format) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        return dateFormat.format(new Date(returnTimeSTD));
    }

    public void SetBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public void SetDepart(boolean depart) {
        this.depart = depart;
    }

    public String getBookingNo() {
        return bookingNo;
    }

    public String getCheckInEmail() {
        return checkInEmail;
    }

    public String getEmail() {
        return email;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    /**
     * Shifts the stored time by the given milliseconds. For example, 1000 moves it one second
     * later, and a negative value moves it earlier.
     */
    public void increaseResponseTime(int millisec) {
        this.responseTime = this.responseTime + millisec;
    }

    public boolean isDepart() {
        return depart;
    }

    public void setCheckInEmail(String checkInEmail) {
        this.checkInEmail = checkInEmail;
    }

    public void setDepartTimeSTA(long departTimeSTA) {
        this.departTimeSTA = departTimeSTA;
    }

    public void setDepartTimeSTD(long departTimeSTD) {
        this.departTimeSTD = departTimeSTD;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public void setReturnTimeSTA(long returnTimeSTA) {
        this.returnTimeSTA = returnTimeSTA;
    }

    public void setReturnTimeSTD(long returnTimeSTD) {
        this.returnTimeSTD = returnTimeSTD;
    }

    /** The depart (return) flight's departure time, as departTimeSTD (returnTimeSTD). */
    public long getDepartTime() {
        return departTimeSTD;
    }

    public long getReturnTime() {
        return returnTimeSTD;
    }

    /** The station the depart (return) flight leaves from: its first journey's; "" without one. */
    public String getDepartStationCode() {
        return departureStation(getDepartJourneys());
    }

    public String getReturnStationCode() {
        return departureStation(getReturnJourneys());
    }

    /**
     * The loop returns on its first pass, so "first" means the map's iteration order, not the
     * lowest journey id.
     */
    private String departureStation(Map<Integer, JourneyDetailsModel> journeys) {
        for (JourneyDetailsModel journey : journeys.values()) {
            return journey.getDepartureStation();
        }
        return "";
    }

    /** The depart journeys (allJourney's key 0) and the return journeys (key 1), by journey id. */
    public Map<Integer, JourneyDetailsModel> getDepartJourneys() {
        return journeys(0);
    }

    public Map<Integer, JourneyDetailsModel> getReturnJourneys() {
        return journeys(1);
    }

    public void addDepartJourney(int journeyId, JourneyDetailsModel journey) {
        // journeys(0) creates the depart group when this is its first journey.
        journeys(0).put(journeyId, journey);
        // The |= keeps the flag true once any added journey's scheduled departure is after now.
        // Nothing in this class sets it back to false.
        departureAvailable |= journey.getStdDate().after(new Date());
    }

    public void addReturnJourney(int journeyId, JourneyDetailsModel journey) {
        journeys(1).put(journeyId, journey);
        returnAvailable |= journey.getStdDate().after(new Date());
    }

    /**
     * Stores an empty group when the key is absent. As a result, even read-only calls such as
     * getDepartJourneys add an entry to allJourney and change the size that getAllStation loops
     * over.
     */
    private Map<Integer, JourneyDetailsModel> journeys(int key) {
        if (!allJourney.containsKey(key)) {
            allJourney.put(key, new HashMap<Integer, JourneyDetailsModel>());
        }
        return allJourney.get(key);
    }

    /** The saved counter checks: each one's passengers under its journey key. */
    public void setCounterChecks(List<NameHolder> counterChecks) {
        for (NameHolder counterCheck : counterChecks) {
            // segmentKey serves as the journey id, and name is stored as that journey's
            // counter-check list.
            addCounterCheck(counterCheck.segmentKey, counterCheck.name);
        }
    }

    /** True when the saved passes already hold this booking's pass (same record locator). */
    public boolean isExisting(Map<Long, BoardingPassModel> savedPasses) {
        for (BoardingPassModel saved : savedPasses.values()) {
            // The match uses equals on this pass's recordLocator against each saved pass's
            // locator. The map keys are not consulted.
            if (recordLocator.equals(saved.getRecordLocator())) {
                return true;
            }
        }
        return false;
    }

    /** True while a depart (return) journey still lies ahead; the upcoming list shows those legs. */
    public boolean departureAvailable;
    public boolean returnAvailable;
    /**
     * Starts as "" rather than null, so getFlightDate returns "" until it is set.
     */
    String flightDate = "";

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getFlightDate() {
        return flightDate;
    }

    /** The value the list title shows: the record locator. */
    public String getHeaderValue() {
        return recordLocator;
    }

    public String getDepartText() {
        return passengerNames(getDepartJourneys());
    }

    public String getReturnText() {
        return passengerNames(getReturnJourneys());
    }

    public String getDepartDetail() {
        return flightNumbers(getDepartJourneys());
    }

    public String getReturnDetail() {
        return flightNumbers(getReturnJourneys());
    }

    /**
     * Like departureStation, this takes the first journey in iteration order and returns "" for an
     * empty group.
     */
    private String passengerNames(Map<Integer, JourneyDetailsModel> journeys) {
        for (JourneyDetailsModel journey : journeys.values()) {
            return journey.getPassengerNameList();
        }
        return "";
    }

    private String flightNumbers(Map<Integer, JourneyDetailsModel> journeys) {
        List<String> flights = new ArrayList<>();
        for (JourneyDetailsModel journey : journeys.values()) {
            flights.add(journey.getFlightNumDisplay());
        }
        // Joins every journey's flight number with ", ", for example two journeys give "A, B". An
        // empty group gives "".
        return android.text.TextUtils.join(", ", flights);
    }
}
