/*
 * Holds a check-in booking read by Gson from the bookingId and journeys keys, and answers yes/no
 * questions about its passengers. Each of the three status checks walks the same journey, segment,
 * passenger nesting and returns early as soon as one passenger settles the answer.
 */
package com.lannotix.model.checkinBooking;

import com.lannotix.util.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.lannotix.postbooking.checkin.model.CheckinPassenger;
import com.lannotix.postbooking.checkin.model.CheckinSegment;

import java.util.ArrayList;
import java.util.List;

public class CheckinBookingData {
    @SerializedName("bookingId")
    private String bookingId;

    @SerializedName("journeys")
    private List<CheckinJourney> journeys;

    /**
     * Starts with an empty journey list so the status checks can loop before any data arrives;
     * journeys is null only if setJourneys is given null.
     */
    public CheckinBookingData() {
        this.journeys = new ArrayList<>();
    }

    public String getBookinId() {
        return bookingId;
    }

    public void setBookinId(String bookingId) {
        this.bookingId = bookingId;
    }

    public List<CheckinJourney> getJourneys() {
        return journeys;
    }

    public void setJourneys(List<CheckinJourney> journeys) {
        this.journeys = journeys;
    }

    /**
     * True only when at least one passenger is visited and each status equals "checkedin",
     * ignoring case; the first passenger with any other or empty status returns false at once.
     * With no passengers, result stays false, so an empty booking counts as not checked in.
     * Example: statuses CheckedIn, checkedin give true; CheckedIn, then an empty status give
     * false.
     */
    public boolean allMemberCheckedIn(){

        boolean result = false;

        for(CheckinJourney journey : journeys){

            for(CheckinSegment segment : journey.getSegments()){

                for(CheckinPassenger passenger : segment.getPassengers()){

                    if(AppUtils.isNotEmpty(passenger.getCheckinStatus()) &&  "checkedin".equalsIgnoreCase(passenger.getCheckinStatus())){
                        result = true;
                    } else {
                       return false;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns true at the first passenger without a blocked SSR. Because result starts true, a
     * booking with no passengers also gives true; false comes back only when every visited
     * passenger is blocked.
     */
    public boolean hasAnyMemberAllowedCheckinWithSsr(){

        boolean result = true;

        for(CheckinJourney journey : journeys){

            for(CheckinSegment segment : journey.getSegments()){

                for(CheckinPassenger passenger : segment.getPassengers()){

                    if(!passenger.getHasBlockedSSR()){
                        return true;
                    } else{
                        result = false;
                    }
                }
            }
        }

        return result;
    }

    /**
     * True at the first passenger whose getHasBlockedSSR is true; false when none is blocked or
     * there are no passengers.
     */
    public boolean hasAnyMemberBlockedCheckin(){

        for(CheckinJourney journey : journeys){

            for(CheckinSegment segment : journey.getSegments()){

                for(CheckinPassenger passenger : segment.getPassengers()){

                    if(passenger.getHasBlockedSSR()){
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
