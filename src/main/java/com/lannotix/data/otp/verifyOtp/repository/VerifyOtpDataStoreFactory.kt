/*
 * Only holds the remote data store whose input pairs a SocialPlatform with a VerifyOtpRequest and
 * whose result is a VerifyOtpResponse.
 */
package com.lannotix.data.otp.verifyOtp.repository

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.otp.verifyOtp.model.SocialPlatform
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponse

import kotlin.Pair

class VerifyOtpDataStoreFactory(val remoteDataStore: RemoteDataStore<VerifyOtpResponse,
        Pair<SocialPlatform, VerifyOtpRequest>>)
