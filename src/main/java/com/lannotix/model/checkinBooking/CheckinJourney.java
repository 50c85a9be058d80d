/*
 * Holds one journey's check-in segments, filled by Gson from the segments key, and starts with an
 * empty list so callers can iterate it before any data is set.
 */
package com.lannotix.model.checkinBooking;

import com.google.gson.annotations.SerializedName;
import com.lannotix.postbooking.checkin.model.CheckinSegment;

import java.util.ArrayList;
import java.util.List;

public class CheckinJourney {
    @SerializedName("segments")
    private List<CheckinSegment> segments;

    public CheckinJourney() {
        this.segments = new ArrayList<>();
    }

    public List<CheckinSegment> getSegments() {
        return segments;
    }

    public void setSegments(List<CheckinSegment> segments) {
        this.segments = segments;
    }
}
