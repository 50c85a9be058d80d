/*
 * Holds one flight leg of a subject's travel as fifteen nullable values and converts it to and
 * from a JSONObject. The JSON keys are the same as the property names. parse reads every field
 * through the optional getters, so no single key is demanded, and toJson writes only the fields
 * that are not null. flightDate stays a plain string here rather than being parsed into a Date as
 * Document does with its dates. toString spells out every field by hand in declaration order.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.models

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getOptionalInt
import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getOptionalString
import org.json.JSONException
import org.json.JSONObject

/**
 * Equality and hashCode are generated by the data class over all fifteen properties; only toString
 * is overridden below.
 */
public data class Journey(
    val flightNumber: String?,
    val frequentFlyerNumber: String?,
    val documentSerialNumber: String?,
    val airlineNumericCode: String?,
    val passengerStatus: String?,
    val sequenceNumber: String?,
    val seatNumber: String?,
    val compartmentCode: String?,
    val flightDate: String?,
    val legOrder: Int?,
    val carrierDesignator: String?,
    val destinationAirport: String?,
    val originAirport: String?,
    val carrierPnrCode: String?,
    val frequentFlyerAirlineDesignator: String?
) {
    /**
     * Yields the same layout a data class would generate, for example "Journey(flightNumber=AB12,
     * frequentFlyerNumber=null, ..., frequentFlyerAirlineDesignator=null)", with null printed for
     * each absent field.
     */
    override fun toString(): String = buildString {
        append("Journey(")
        append("flightNumber=$flightNumber")
        append(", frequentFlyerNumber=$frequentFlyerNumber")
        append(", documentSerialNumber=$documentSerialNumber")
        append(", airlineNumericCode=$airlineNumericCode")
        append(", passengerStatus=$passengerStatus")
        append(", sequenceNumber=$sequenceNumber")
        append(", seatNumber=$seatNumber")
        append(", compartmentCode=$compartmentCode")
        append(", flightDate=$flightDate")
        append(", legOrder=$legOrder")
        append(", carrierDesignator=$carrierDesignator")
        append(", destinationAirport=$destinationAirport")
        append(", originAirport=$originAirport")
        append(", carrierPnrCode=$carrierPnrCode")
        append(", frequentFlyerAirlineDesignator=$frequentFlyerAirlineDesignator")
        append(")")
    }

    companion object {
        /**
         * Each key is read on its own. The named arguments below pair every value with its
         * property, so the many same-typed strings cannot be swapped by position.
         */
        fun parse(jsonObject: JSONObject): Journey {
            val flightNumber = jsonObject.getOptionalString("flightNumber")
            val frequentFlyerNumber = jsonObject.getOptionalString("frequentFlyerNumber")
            val documentSerialNumber = jsonObject.getOptionalString("documentSerialNumber")
            val airlineNumericCode = jsonObject.getOptionalString("airlineNumericCode")
            val passengerStatus = jsonObject.getOptionalString("passengerStatus")
            val sequenceNumber = jsonObject.getOptionalString("sequenceNumber")
            val seatNumber = jsonObject.getOptionalString("seatNumber")
            val compartmentCode = jsonObject.getOptionalString("compartmentCode")
            val flightDate = jsonObject.getOptionalString("flightDate")
            // legOrder is the only numeric field, so it is read with getOptionalInt rather than as
            // a string.
            val legOrder = jsonObject.getOptionalInt("legOrder")
            val carrierDesignator = jsonObject.getOptionalString("carrierDesignator")
            val destinationAirport = jsonObject.getOptionalString("destinationAirport")
            val originAirport = jsonObject.getOptionalString("originAirport")
            val carrierPnrCode = jsonObject.getOptionalString("carrierPnrCode")
            val frequentFlyerAirlineDesignator = jsonObject.getOptionalString("frequentFlyerAirlineDesignator")

            return Journey(
                flightNumber = flightNumber,
                frequentFlyerNumber = frequentFlyerNumber,
                documentSerialNumber = documentSerialNumber,
                airlineNumericCode = airlineNumericCode,
                passengerStatus = passengerStatus,
                sequenceNumber = sequenceNumber,
                seatNumber = seatNumber,
                compartmentCode = compartmentCode,
                flightDate = flightDate,
                legOrder = legOrder,
                carrierDesignator = carrierDesignator,
                destinationAirport = destinationAirport,
                originAirport = originAirport,
                carrierPnrCode = carrierPnrCode,
                frequentFlyerAirlineDesignator = frequentFlyerAirlineDesignator
            )
        }

        @Throws(JSONException::class)
        fun toJson(obj: Journey): JSONObject {
            // Each ?.let skips a null property, so the output carries only the fields that are
            // present. For example, a Journey with flightNumber "AB12", legOrder 1 and everything
            // else null yields {"flightNumber":"AB12","legOrder":1}.
            return JSONObject().apply {
                obj.flightNumber?.let { put("flightNumber", it) }
                obj.frequentFlyerNumber?.let { put("frequentFlyerNumber", it) }
                obj.documentSerialNumber?.let { put("documentSerialNumber", it) }
                obj.airlineNumericCode?.let { put("airlineNumericCode", it) }
                obj.passengerStatus?.let { put("passengerStatus", it) }
                obj.sequenceNumber?.let { put("sequenceNumber", it) }
                obj.seatNumber?.let { put("seatNumber", it) }
                obj.compartmentCode?.let { put("compartmentCode", it) }
                obj.flightDate?.let { put("flightDate", it) }
                // legOrder is put as an Int, so it is written as a JSON number, not a quoted
                // string.
                obj.legOrder?.let { put("legOrder", it) }
                obj.carrierDesignator?.let { put("carrierDesignator", it) }
                obj.destinationAirport?.let { put("destinationAirport", it) }
                obj.originAirport?.let { put("originAirport", it) }
                obj.carrierPnrCode?.let { put("carrierPnrCode", it) }
                obj.frequentFlyerAirlineDesignator?.let { put("frequentFlyerAirlineDesignator", it) }
            }
        }
    }
}
