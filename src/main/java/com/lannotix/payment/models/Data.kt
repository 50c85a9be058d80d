/*
 * Models a consent record as decoded from JSON, with kotlinx.serialization mapping PascalCase keys
 * such as "ConsentId" onto camelCase properties. Every property is nullable and defaults to null,
 * so a key missing from the input simply leaves that field null rather than failing decoding.
 */
package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    @SerialName("ConsentId")
    var consentId: String? = null,

    @SerialName("Status")
    var status: String? = null,

    @SerialName("StatusUpdateDateTime")
    var statusUpdateDateTime: String? = null,

    @SerialName("CreationDateTime")
    var creationDateTime: String? = null,

    @SerialName("Permissions")
    var permissions: List<String>? = null,

    @SerialName("ExpirationDateTime")
    var expirationDateTime: String? = null
) {
    // Returns the permissions as an array, or null when there are none
    fun getPermissionsArray(): Array<String>? {
        return permissions?.toTypedArray()
    }
    
    override fun toString(): String {
        // Prints all six fields in declaration order, and permissions appears in List form, for
        // example [read, write], or null.
        return "Data(" +
                "consentId=$consentId, " +
                "status=$status, " +
                "statusUpdateDateTime=$statusUpdateDateTime, " +
                "creationDateTime=$creationDateTime, " +
                "permissions=$permissions, " +
                "expirationDateTime=$expirationDateTime)"
    }
}
