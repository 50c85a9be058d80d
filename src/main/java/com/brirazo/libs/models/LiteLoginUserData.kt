/*
 * Carries a login result as response data, a login error, or neither, since both default to null.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.LoginError

@Keep
data class LiteLoginUserData (
    val responseData: ResponseData? = null,
    val loginUserError: LoginError? = null
)
