/*
 * Serializable SMS send request where the service reference and recipient phone are required and
 * every other field defaults to null.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class SmsRequest(
    val serviceRef: String,
    val clientRef: String? = null,
    val template: Template? = null,
    val textContent: String? = null,
    var callbackUrl: String? = null,
    val recipientPhone: String
) {
    /**
     * The companion is also the receiver for the JSON converter extensions on
     * SmsRequest.Companion.
     */
    companion object {
        @JvmStatic
        fun builder(serviceRef: String, recipientPhone: String): SmsRequestBuilder {
            return SmsRequestBuilder(serviceRef, recipientPhone)
        }
    }
}
