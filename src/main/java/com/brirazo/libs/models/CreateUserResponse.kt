/*
 * Holds the response data, a creation error and the consent id used, each null by default.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.CreateUserError

@Keep
data class CreateUserResponse(
    val responseData: ResponseData? = null,
    val createUserError: CreateUserError? = null,
    val consentIdUsed: String? = null,
)
