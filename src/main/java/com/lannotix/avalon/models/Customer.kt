/*
 * Serializable customer record of identifiers, names and phone details, with JSON helpers and a
 * builder entry point.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class Customer @JvmOverloads constructor(
    var ssoUserId: String? = null,
    var navitaireId: String? = null,
    var loyaltyId: String? = null,

    var email: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var fullName: String? = null,

    var dialingCode: String? = null,
    var phoneNo: String? = null,
    val passengerNumber: String? = null
) {
    fun json(): String {
        return toJson()
    }

    fun jsonPretty(): String {
        return toJsonPretty()
    }

    companion object {
        /**
         * Each call returns a new, separate builder.
         */
        @JvmStatic
        fun builder(): CustomerBuilder {
            return CustomerBuilder()
        }
    }

}
