/*
 * Sends an OTP request for the signed-in user through VerifyOtpService, taking the user id from
 * the preference helper instead of from the caller.
 */
package com.lannotix.remote.sso.otp.verifyOtp

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.data.RemoteDataStore
import com.lannotix.data.otp.verifyOtp.model.LoggedInUserOtpRequest
import io.reactivex.Single

class LoggedInUserOtpApiImpL(private val service: VerifyOtpService, private val preferenceHelper: IPreferenceHelper): RemoteDataStore<Unit, LoggedInUserOtpRequest> {

    override fun fetch(input: LoggedInUserOtpRequest?): Single<Unit> {
        val request = input as LoggedInUserOtpRequest?
            ?: return Single.error(IllegalArgumentException("parameters cannot be null"))

       // The PATCH returns a Completable, and toSingle maps its completion to Unit so the result
       // fits RemoteDataStore<Unit, ...>.
       return service.updateLoggedInUserOtp(preferenceHelper.getUserId(), request)
           .toSingle { Unit }
    }
}
