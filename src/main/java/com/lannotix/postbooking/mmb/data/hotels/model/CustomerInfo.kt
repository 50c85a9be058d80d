package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Data class representing customer information.
 * 
 * @param ssoId User SSO ID
 * @param firstName Customer first name
 * @param lastName Customer last name
 * @param customerIp Customer IP address
 * @param phone Customer phone information
 * @param title Customer title
 * @param email Customer email address
 * @param bigLoyaltyId Big loyalty ID
 */
@Keep
@JsonClass(generateAdapter = true)
data class CustomerInfo(
    val ssoId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val customerIp: String? = null,
    val phone: Phone? = null,
    val title: String? = null,
    val email: String? = null,
    val bigLoyaltyId: String? = null
)
