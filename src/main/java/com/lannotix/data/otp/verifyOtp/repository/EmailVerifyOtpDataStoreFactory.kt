/*
 * Only holds the remote data store whose result is typed as VerifyOtpResponse and whose input is
 * typed as EmailVerifyOtpRequest.
 */
package com.lannotix.data.otp.verifyOtp.repository

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.otp.verifyOtp.model.EmailVerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponse

class EmailVerifyOtpDataStoreFactory(val remoteDataStore: RemoteDataStore<VerifyOtpResponse,
        EmailVerifyOtpRequest>)
