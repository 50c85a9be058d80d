/*
 * Holds a payment's control parameters as a kotlinx-serializable data class whose JSON keys come
 * from @SerialName rather than the property names. Every property is nullable and defaults to
 * null, so keys absent from the JSON decode as null. The array getters turn the stored lists into
 * arrays and return null when the list is null.
 */
package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ControlParameters(
    @SerialName("PSUAuthenticationMethods")
    var psuAuthenticationMethods: List<String>? = null,

    @SerialName("PSUInteractionTypes")
    var psuInteractionTypes: List<String>? = null,

    @SerialName("VRPType")
    var vrpType: String? = null,

    @SerialName("ValidFromDateTime")
    var validFromDateTime: String? = null,

    @SerialName("ValidToDateTime")
    var validToDateTime: String? = null,

    @SerialName("MaximumIndividualAmount")
    var maximumIndividualAmount: MaximumIndividualAmount? = null,

    @SerialName("PeriodicLimits")
    var periodicLimits: List<PeriodicLimits>? = null
) {
    /**
     * Each call builds a new array, so writing into the result leaves the stored list unchanged.
     */
    fun getPeriodicLimitsArray(): Array<PeriodicLimits>? = periodicLimits?.toTypedArray()
    fun getPsuAuthenticationMethodsArray(): Array<String>? = psuAuthenticationMethods?.toTypedArray()
    fun getPsuInteractionTypesArray(): Array<String>? = psuInteractionTypes?.toTypedArray()

    override fun toString(): String {
        return "ControlParameters(" +
                "psuAuthenticationMethods=${psuAuthenticationMethods}, " +
                "psuInteractionTypes=${psuInteractionTypes}, " +
                "vrpType=${vrpType}, " +
                "validFromDateTime=${validFromDateTime}, " +
                "validToDateTime=${validToDateTime}, " +
                "maximumIndividualAmount=${maximumIndividualAmount}, " +
                "periodicLimits=${periodicLimits})"
    }

    /**
     * This empty companion gives extension functions a receiver, so they can be called as
     * ControlParameters.fromJson(json).
     */
    companion object
}
