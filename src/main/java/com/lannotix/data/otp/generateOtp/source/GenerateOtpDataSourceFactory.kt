/*
 * Holds the RemoteDataStore, typed on GenerateOtpResponse and GenerateOtpRequest, that is given at
 * construction, and exposes it as a public read-only property.
 */
package com.lannotix.data.otp.generateOtp.source

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.otp.generateOtp.model.GenerateOtpRequest
import com.lannotix.data.otp.generateOtp.model.GenerateOtpResponse

class GenerateOtpDataSourceFactory(val remoteDataStore: RemoteDataStore<GenerateOtpResponse,GenerateOtpRequest>) {


}
