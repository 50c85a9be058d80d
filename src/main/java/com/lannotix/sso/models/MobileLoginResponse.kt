/*
 * Serializable record of a creation time and verification token, both required.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class MobileLoginResponse(
    val createdAt: String,
    val verificationToken: String
){
    companion object
}
