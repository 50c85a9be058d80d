/*
 * Keeps the GenerateOtpDataSourceFactory given at construction as a public read-only property.
 */
package com.lannotix.data.otp.generateOtp.repository

import com.lannotix.data.otp.generateOtp.source.GenerateOtpDataSourceFactory

class GenerateOtpRepository(val dataSourceFactory: GenerateOtpDataSourceFactory) {



}
