/*
 * Exposes the logged-in user otp flow as a Repository backed by the factory's remote store.
 */
package com.lannotix.data.otp.verifyOtp.repository

import com.lannotix.data.Repository
import com.lannotix.data.otp.verifyOtp.model.LoggedInUserOtpRequest

import io.reactivex.Single

import kotlin.Unit

class LoggedInUserVerifyOtpRepository(val dataStoreFactory: LoggedInUserVerifyOtpDataStoreFactory)
    : Repository<Unit, LoggedInUserOtpRequest> {
    override fun getFromDbOrAssets(): Single<Unit> {
        // With a Unit result, the Single signals only success or error. Fetch is called with null.
        return dataStoreFactory.remoteDataStore.fetch(null);
    }
}
