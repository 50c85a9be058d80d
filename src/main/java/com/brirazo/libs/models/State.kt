/*
 * Five states a request or screen can be in, used by TopUpData.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep

@Keep
enum class State {
    SUCCESS,
    ERROR,
    LOADING,
    INITIAL,
    OTP_RESEND
}
