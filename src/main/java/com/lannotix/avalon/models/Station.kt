/*
 * Holds one station record decoded from JSON with kotlinx.serialization, where every field is
 * nullable and defaults to null, so a missing key still decodes. The companion keeps a replaceable
 * lookup bridge that get() forwards to.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Station(
    @SerialName("StationCode") var code: String? = null,
    @SerialName("StationName") var name: String? = null,
    @SerialName("CountryCode") var countryCode: String? = null,
    @SerialName("CountryName") var countryName: String? = null,
    @SerialName("StationType") var type: String? = null,
    @SerialName("AirportName") var airportName: String? = null,
    @SerialName("TimeZone") var timeZone: String? = null,
    @SerialName("AlternativeName") var alternativeName: String? = null,
    @SerialName("Lat") var lat: String? = null,
    @SerialName("Long") var long: String? = null,
    @SerialName("PinYin") var pinYin: String? = null,
    @SerialName("CityCode") var cityCode: String? = null,
    @SerialName("CityName") var cityName: String? = null
) {
    interface Bridge {
        fun getStation(code: String?): Station?
    }

    companion object {
        /**
         * The default bridge answers null for every code, so lookups return null until another
         * Bridge is assigned.
         */
        var bridge: Bridge = object : Bridge {
            override fun getStation(code: String?): Station? = null
        }

        @JvmStatic
        fun builder() = StationBuilder()

        /**
         * Passes the code through unchanged, null included, to whichever bridge is set when the
         * call is made.
         */
        fun get(code: String?): Station? = bridge.getStation(code)
    }
}
