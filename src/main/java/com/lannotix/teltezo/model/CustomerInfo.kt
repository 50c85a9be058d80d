/*
 * Carries a customer's profile as read from JSON, with each snake_case key mapped to a nullable
 * string property that defaults to an empty string.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CustomerInfo(
    @Json(name = "city") val city: String? = "",
    @Json(name = "state") val state: String? = "",
    @Json(name = "country") val country: String? = "",
    @Json(name = "title") val title: String? = "",
    @Json(name = "gender") val gender: String? = "",
    @Json(name = "username") val username: String? = "",
    @Json(name = "nationality") val nationality: String? = "",
    @Json(name = "user_id") val userId: String? = "",
    @Json(name = "pax_type") val paxType: String? = "",
    @Json(name = "sso_status") val ssoStatus: String? = "",
    @Json(name = "mobile_phone") val mobilePhone: String? = "",
    @Json(name = "dialing_code") val dialingCode: String? = "",
    @Json(name = "postal_code") val postalCode: String? = "",
    @Json(name = "phone_number_verified") val phoneNumberVerified: String? = "",
    @Json(name = "navitaire_customer_number") val navitaireCustomerNumber: String? = "",
    @Json(name = "notification_preference") val notificationPreference: String? = "",
    @Json(name = "customer_ip") val customerIp: String? = "",
    @Json(name = "user_culture") val userCulture: String? = "",
    @Json(name = "ga_client_id") val gaClientId: String? = ""
) {
}
