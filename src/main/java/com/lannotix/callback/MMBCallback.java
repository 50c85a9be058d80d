package com.lannotix.callback;

import com.lannotix.holder.ConnectionHolder;
import com.lannotix.model.BookingInfoModel;

/**
 * A request ends either in onMmbLoaded with a booking or in onMmbError with a code.
 */
public interface MMBCallback {

    /**
     * After Receiving Response of MMB, Request!
     */
    void onMmbLoaded(ConnectionHolder.MMBCallBackType type, BookingInfoModel bookingInfoModel);

    /**
     * Error occurred during MMB request!
     */
    void onMmbError(int code);
}
