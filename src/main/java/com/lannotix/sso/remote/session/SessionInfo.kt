/*
 * Holds a session's access token, refresh token and user id; isValid requires all three to be set.
 */
package com.lannotix.sso.remote.session

import androidx.annotation.Keep
import com.lannotix.core.utils.isSet

@Keep
data class SessionInfo(
    val accessToken: String?,
    val refreshToken: String?,
    val userId: String?
) {
    val isValid get() = accessToken.isSet() && refreshToken.isSet() && userId.isSet()
}
