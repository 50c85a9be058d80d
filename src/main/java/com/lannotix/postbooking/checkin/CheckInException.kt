/*
 * Carries a check-in error code and message, reading the error body once into responseJson when
 * constructed.
 */
package com.lannotix.postbooking.checkin

import java.io.IOException
import okhttp3.ResponseBody

class CheckInException(val errorCode: String, errorMessage: String, responseBody: ResponseBody?): IOException(errorMessage) {
    val responseJson: String? = responseBody?.string()
}
