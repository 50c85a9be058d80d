package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model for Shipping address list
 */
@JsonClass(generateAdapter = true)
@Keep
data class ShippingAddress(@Json(name = "shippingAddressId") val id: String?,
    val label: String?, val contactName: String?,
    val contactNumber: String?,
    val isPreferred: Boolean,
    val country: String?, val countryCode: String?,
    val state: String?, @Json(name = "area") val city: String?,
    val postalCode: String?,
    val place: String?)

/**
 * Arguments are positional and must follow the constructor order, which puts area into city. A
 * null isPreferred becomes false because this model requires a Boolean.
 */
fun com.lannotix.sso.models.ShippingAddress.toShippingAddress(): ShippingAddress {
  return ShippingAddress(
      shippingAddressId, label, contactName, contactNumber, isPreferred ?: false, country,
      countryCode, state, area, postalCode, place
  )
}

/**
 * This is the reverse mapping, so city goes back to area and isPreferred is never null.
 */
fun ShippingAddress.toShippingAddress(): com.lannotix.sso.models.ShippingAddress {
  return com.lannotix.sso.models.ShippingAddress(
      shippingAddressId = id,
      label = label,
      contactName = contactName,
      contactNumber = contactNumber,
      isPreferred = isPreferred,
      country = country,
      countryCode = countryCode,
      state = state,
      area = city,
      postalCode = postalCode,
      place = place
  )
}
