/*
 * Bundles an optional parsed status, raw JSONObject, error message and error code.
 */
package com.lannotix.postbooking.checkin.model

import org.json.JSONObject

data class CheckInFlightStatusResult(

    val data: CheckInFlightStatus? = null,
    val jsonObj: JSONObject? = null,
    val errorMsg: String? = null,
    val errorCode: Int? = null
)
