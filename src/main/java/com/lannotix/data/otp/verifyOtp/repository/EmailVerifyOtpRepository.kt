/*
 * Exposes the email otp flow as a Repository by delegating to the remote data store held by the
 * factory.
 */
package com.lannotix.data.otp.verifyOtp.repository

import com.lannotix.data.Repository
import com.lannotix.data.otp.verifyOtp.model.EmailVerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponse

import io.reactivex.Single

class EmailVerifyOtpRepository(val dataStoreFactory: EmailVerifyOtpDataStoreFactory)
    : Repository<VerifyOtpResponse, EmailVerifyOtpRequest> {
    override fun getFromDbOrAssets(): Single<VerifyOtpResponse> {
        // Only the remote store is consulted here. It gets null rather than a request, and its
        // Single is returned unchanged.
        return dataStoreFactory.remoteDataStore.fetch(null);
    }
}
