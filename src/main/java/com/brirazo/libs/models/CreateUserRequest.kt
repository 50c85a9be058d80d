/*
 * Carries new user details for account creation, with an optional passcode, consent id and mobile
 * number.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.domain.NewUserDetails

@Keep
data class CreateUserRequest(
    val newUserDetails: NewUserDetails,
    val passcode: String? = null,
    val consentId: String? = null,
    val mobileNumber: String? = null,
)
