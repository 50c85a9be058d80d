/*
 * Callback for a flight search by origin and destination names plus route, and for a selected date
 * and return date.
 */
package com.lannotix.callback;

import com.lannotix.model.NewStationRoute;

import java.util.Date;

public interface OnSearchFlightInteractionsCallback {
    void onSearchFlight(String fromName, String toName, NewStationRoute route);

    void onDatesSelected(Date date, Date returnDate);
}
