/*
 * Carries optional parsed check-in booking data, its raw JSON object, and an error message and
 * code.
 */
package com.lannotix.postbooking.checkin.model

import org.json.JSONObject

data class CheckinBookingDataResult (
        val data: CheckinBookingData? = null,
        val jsonObj: JSONObject? = null,
        val errorMsg: String? = null,
        val errorCode: String? = null
)
