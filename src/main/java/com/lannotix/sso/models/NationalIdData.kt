/*
 * Serializable national ID details; each field is optional and defaults to null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class NationalIdData(
    val issueCountry: String? = null,
    val expiryDate: String? = null
){
    companion object
}
