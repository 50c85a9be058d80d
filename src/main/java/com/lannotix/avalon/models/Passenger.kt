/*
 * Serializable record of a passenger's name parts; json and jsonPretty delegate to converter
 * extensions, and the companion hands out a fresh builder.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * Data class holding name information of passengers.
 */

@Serializable
data class Passenger(
    var name: String? = null,
    var type: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null
) {

    fun json() = toJson()

    fun jsonPretty() = toJsonPretty()

    companion object {
        @JvmStatic
        fun builder() = PassengerBuilder()
    }

    /**
     * The type property is a plain String, so the class itself does not restrict values to these
     * constants.
     */
    enum class Type {
        ADULT,
        ADT,
        ADTD,
        ADTI,
        ADTT,
        BBG,
        ESO,
        EXT,
        KAZ,
        KLN,
        MIL,
        STD,
        PWD,
        SCP,
        MLN,
        OFW,
        CLN,
        CLC,
        YPTA,
        CHILD,
        CHD,
        MLC,
        INFANT,
        INFT,
        INF,
        NULL
    }
}
