/*
 * Builds the social OTP verification paths from each platform's name; SSOQueryParamsInterceptor
 * checks request URLs against these strings to decide whether to append the client id.
 */
package com.lannotix.sso.remote

import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform

object SSOApiEndPoints {

    /**
     * Built once when the object initializes; the getters below only return the stored strings.
     */
    private val googleOtpEndpoint: String =
        "auth/v2/" + "authorization/social/" + SocialPlatform.GOOGLE.platformName + "/otp"

    private val facebookOtpEndpoint: String =
        "auth/v2/" + "authorization/social/" + SocialPlatform.FACEBOOK.platformName + "/otp"

    val ENDPOINT_GOOGLE_OTP_VERIFICATION: String
        get() = googleOtpEndpoint

    val ENDPOINT_FACEBOOK_OTP_VERIFICATION: String
        get() = facebookOtpEndpoint

}
