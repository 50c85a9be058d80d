/*
 * Only holds the remote data store whose result is typed as Unit and whose input is typed as
 * LoggedInUserOtpRequest.
 */
package com.lannotix.data.otp.verifyOtp.repository

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.otp.verifyOtp.model.LoggedInUserOtpRequest

import kotlin.Unit

class LoggedInUserVerifyOtpDataStoreFactory(val remoteDataStore: RemoteDataStore<Unit,
        LoggedInUserOtpRequest>)
