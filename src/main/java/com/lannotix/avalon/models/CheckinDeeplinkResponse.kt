/*
 * Serializable result of a check-in deeplink request; every field has a default, so an empty JSON
 * object decodes to nulls and false.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class CheckinDeeplinkResponse(
    val url: String? = null,
    var errorCode: String? = null,
    val errorMessage: String? = null,
    val isCheckInConfirmation: Boolean = false,
) {
    /**
     * Empty companion lets the JSON converter extensions attach to the type itself.
     */
    companion object {}
    
    override fun toString(): String = "CheckinDeeplinkResponse(url=$url, errorCode=$errorCode, errorMessage=$errorMessage, isCheckInConfirmation=$isCheckInConfirmation)"
}
