/*
 * Holds four non-null strings and has no @Serializable generated serializer.
 */
package com.lannotix.avalon.models

data class OrderStrings(
    val flightStatus: String,
    val status: String,
    val flightOrderDatePre: String,
    val flightInsuranceLabel :String
)
