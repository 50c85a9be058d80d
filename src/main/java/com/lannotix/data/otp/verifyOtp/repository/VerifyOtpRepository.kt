/*
 * Exposes the social-platform otp flow as a Repository whose input is a pair of SocialPlatform and
 * VerifyOtpRequest.
 */
package com.lannotix.data.otp.verifyOtp.repository

import com.lannotix.data.Repository
import com.lannotix.data.otp.verifyOtp.model.SocialPlatform
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponse

import io.reactivex.Single

import kotlin.Pair

class VerifyOtpRepository(val dataStoreFactory: VerifyOtpDataStoreFactory)
    : Repository<VerifyOtpResponse, Pair<SocialPlatform, VerifyOtpRequest>> {
    override fun getFromDbOrAssets(): Single<VerifyOtpResponse> {
        // Only the remote store is consulted, and fetch is passed null instead of a pair. The
        // Single is returned as is.
        return dataStoreFactory.remoteDataStore.fetch(null);
    }
}
