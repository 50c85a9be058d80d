/*
 * Holds a scope and a social verification request body, and passes both to the repository's social
 * OTP verification when invoked.
 */
package com.lannotix.sso.client

import com.lannotix.sso.models.OTPVerifyBySocialRequestBody

class SsoClientManagerVerifyOTPBySocial internal constructor(val manager: SsoClientManager, val scope: String, val requestBody: OTPVerifyBySocialRequestBody){
    suspend operator fun invoke() = this.manager.repository.verifyOTPBySocial(scope,requestBody)
}
