/*
 * Holds an authentication-verification payload that kotlinx.serialization can encode and decode.
 * All seven properties are nullable and default to null, so any of them may be missing from the
 * JSON. A hand-written toString lists every property.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class VerificationAuthenticationResponse(
    val id: String? = null,
    val rawId: String? = null,
    val response: Response? = null,
    val type: String? = null,
    val clientExtensionResults: ClientExtensionResults? = null,
    val authenticatorAttachment: String? = null,
    val userId: String? = null,
) {
    /**
     * Prints each property in declaration order, with nested values rendered by their own
     * toString.
     */
    override fun toString(): String {
        return "VerificationAuthenticationResponse(" +
                "id=$id" + ", " +
                "rawId=$rawId" + ", " +
                "response=$response, " +
                "type=$type, " +
                "clientExtensionResults=$clientExtensionResults, " +
                "authenticatorAttachment=$authenticatorAttachment, " +
                "userId=$userId" +
                ")"
    }
}
