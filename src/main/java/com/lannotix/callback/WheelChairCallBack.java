package com.lannotix.callback;

/**
 * position is the WheelGuestListing row whose divider was tapped.
 */
public interface WheelChairCallBack {

    /**
     * to notify the activity that wheelchair selection has been made!
     */
    void onWheelChairSelected(int position);
}
