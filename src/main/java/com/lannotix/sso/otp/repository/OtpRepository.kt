/*
 * Routes OTP generation and verification calls to two remote services, adding only the choice of
 * endpoint and the unpacking of arguments. generateOtp reads the shared SsoManager.userId to pick
 * a user-scoped or a guest request, while the verify methods forward their request models. No
 * method catches exceptions, so network and HTTP failures reach the caller.
 */
package com.lannotix.sso.otp.repository

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.otp.data.generateOtp.model.GenerateOtpRequest
import com.lannotix.sso.otp.data.generateOtp.model.GenerateOtpResponse
import com.lannotix.sso.otp.data.verifyOtp.model.EmailVerifyOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.LoggedInUserOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpResponse
import com.lannotix.sso.remote.otp.generateOtp.GenerateOtpApiService
import com.lannotix.sso.remote.otp.verifyOtp.VerifyOtpService

class OtpRepository(
   private  val verifyOtpService: VerifyOtpService,
    private val generateOtpApiService: GenerateOtpApiService,
   @Suppress("UNUSED_PARAMETER") iPreferenceHelper: IPreferenceHelper
) {

    suspend fun generateOtp(parameters: GenerateOtpRequest): GenerateOtpResponse = run {

        return when {
            // Any non-empty id, for example "42", selects the user endpoint with that id in the
            // path; an empty id falls through to the guest endpoint.
            SsoManager.userId.isNotEmpty() -> {
                generateOtpApiService.generateOtp(ssoUserId = SsoManager.userId, parameters)

            }

            else -> {
                generateOtpApiService.generateOtpGuest(parameters)
            }
        }
    }

    suspend fun loggedInUserSocialVerifyOtp(parameters: Pair<SocialPlatform, VerifyOtpRequest>): VerifyOtpResponse =
        run {
            // The pair's first element supplies only its platform name string; the second element
            // is sent as the request body.
            return verifyOtpService.loggedInUserSocialVerifyOtp(
                platform = parameters.first.platformName,
                requestParams = parameters.second
            )
        }

    suspend fun emailVerifyOtp(parameters: EmailVerifyOtpRequest): VerifyOtpResponse = run {
        return verifyOtpService.loggedInUserEmailVerifyOtp(requestParams = parameters)

    }

    /**
     * Returns Unit, so whatever the service call yields is not handed back to the caller.
     */
    suspend fun loggedInUserVerifyOtp(params: LoggedInUserOtpRequest, ssoId: String) {
        verifyOtpService.loggedInUserVerifyOtp(ssoId, params)
    }

}
