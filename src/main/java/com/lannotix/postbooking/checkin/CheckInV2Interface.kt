/*
 * Supplies mobile details and maps a possibly null error code to message text.
 */
package com.lannotix.postbooking.checkin

import com.lannotix.postbooking.bounce.model.MobileDetails

interface CheckInV2Interface {
    fun getMobileDetails(): MobileDetails

    fun getBookingValidationErrorMsg(errorCode: String?): String
}
