/*
 * Request body that carries the mobile phone number, a required field.
 */
package com.lannotix.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileLoginRequest(
	@SerialName(value = "mobilePhone")
	val mobilePhone: String,
) {
    companion object
}
