package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * This data class represents a model class for the two FA token response.
 *
 * @property twoFAToken The two FA token of type [String].
 */

@Serializable
data class TwoFATokenResponse(
    val twoFAToken: String? = null
){
    /**
     * The empty companion lets the fromJson and array toJson extensions attach here.
     */
    companion object
}
