/*
 * Builds the Google and Facebook social-login OTP paths once, from each platform's name, and
 * returns them through two getters.
 */
package com.lannotix.remote.sso

import com.lannotix.data.otp.verifyOtp.model.SocialPlatform

object SSOApiEndPoints {

    private val googleOtpPath= "auth/v2/authorization/social/${SocialPlatform.GOOGLE.platformName}/otp"
    private val facebookOtpPath= "auth/v2/authorization/social/${SocialPlatform.FACEBOOK.platformName}/otp"

    fun getGoogleOtpPath(): String {
        return googleOtpPath
    }

    fun getFacebookOtpPath(): String {
        return facebookOtpPath
    }
}
