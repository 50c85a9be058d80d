package com.lannotix.callback;

import com.lannotix.model.SearchInfoModel;

/**
 * Booking search events sent to the screen hosting the search.
 */
public interface BookingCallBack {

    /**
     * Callback When the the search Option is clicked
     */
    void onSearchSelected(SearchInfoModel searchInfoModel, int pos);

    /**
     * Callback when the search is cleared
     */
    void onSearchCleared();

    /**
     * When user has confirmed the booking
     */
    void onBookingConfirmed();

    /**
     * When Option panel is shown
     */
    void onOptionsChanged(boolean show, boolean show_selection);

}
