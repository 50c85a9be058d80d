/*
 * Models a boarding pass and maps it to and from JSON. parse reads the required fields with
 * getters that throw when a field is absent, treats electronicTicketIndicator as optional, and
 * builds each leg with Journey.parse. toJson mirrors this: it formats the expiry date through
 * DateExtensions and writes each leg with Journey.toJson.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.models

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.DateExtensions
import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.forEach
import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getOptionalString
import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.parseDate
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

data class BoardingPass(
    val formatCode: String,
    val barcodeType: String,
    val numberOfLegsEncoded: Int,
    val passengerName: String,
    val electronicTicketIndicator: String?,
    val rawBoardingPass: String,
    val expiryDate: Date,
    val legs: List<Journey>
) {
    companion object {
        fun parse(jsonObject: JSONObject): BoardingPass {
            val formatCode = jsonObject.getString("formatCode")
            val barcodeType = jsonObject.getString("barcodeType")
            val numberOfLegsEncoded = jsonObject.getInt("numberOfLegsEncoded")
            val passengerName = jsonObject.getString("passengerName")
            // The field is read through the getOptionalString extension, so a missing indicator
            // becomes null, which matches the nullable property.
            val electronicTicketIndicator = jsonObject.getOptionalString("electronicTicketIndicator")
            val rawBoardingPass = jsonObject.getString("rawBoardingPass")
            // parseDate reads the date here, and toJson writes it back with
            // DateExtensions.formatForAvailableApi. Both must use the same format for a value to
            // survive a round trip.
            val expiryDate = jsonObject.parseDate("expiryDate")

            val legs = ArrayList<Journey>()
            // A missing or null legs key gives an empty list instead of an error.
            // numberOfLegsEncoded is not compared with the number of legs parsed.
            if (!jsonObject.isNull("legs")) {
                jsonObject.getJSONArray("legs").forEach { legs.add(Journey.parse(it)) }
            }

            return BoardingPass(
                formatCode,
                barcodeType,
                numberOfLegsEncoded,
                passengerName,
                electronicTicketIndicator,
                rawBoardingPass,
                expiryDate,
                legs
            )
        }

        fun toJson(obj: BoardingPass): JSONObject =
            JSONObject().apply {
                val formatCode = obj.formatCode
                val barcodeType = obj.barcodeType
                val numberOfLegsEncoded = obj.numberOfLegsEncoded
                val passengerName = obj.passengerName
                val electronicTicketIndicator = obj.electronicTicketIndicator
                val rawBoardingPass = obj.rawBoardingPass
                val expiryDate = DateExtensions.formatForAvailableApi(obj.expiryDate)
                // Legs are always written, as an empty array when there are none, so parsing the
                // output again gives the same empty list.
                val legs = JSONArray(obj.legs.map { Journey.toJson(it) })

                put("formatCode", formatCode)
                put("barcodeType", barcodeType)
                put("numberOfLegsEncoded", numberOfLegsEncoded)
                put("passengerName", passengerName)
                // When the indicator is null, the key is left out entirely instead of being
                // written as a JSON null.
                electronicTicketIndicator?.run { put("electronicTicketIndicator", this) }
                put("rawBoardingPass", rawBoardingPass)
                put("expiryDate", expiryDate)
                put("legs", legs)
            }
    }
}
