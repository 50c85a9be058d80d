/*
 * Carries the upcoming and past booking lists along with a total count and page index set by the
 * caller. Only the two lists can be read back, each exactly as stored and null until set.
 */
package com.lannotix.model;

import java.util.List;

public class MMBMainModel {


    int totalCount;
    int pageIndex;
    List<BookingInfoModel> upcomingBookings;
    List<BookingInfoModel> pastBookings;

    public List<BookingInfoModel> getUpcomingBookings() {
        return upcomingBookings;
    }

    public void setUpcomingBookings(List<BookingInfoModel> upcomingBookings) {
        this.upcomingBookings = upcomingBookings;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


    public List<BookingInfoModel> getPastBookings() {
        return pastBookings;
    }

    public void setPastBookings(List<BookingInfoModel> pastBookings) {
        this.pastBookings = pastBookings;
    }

}
