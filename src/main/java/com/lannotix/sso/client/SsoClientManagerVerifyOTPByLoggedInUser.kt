/*
 * Invoking it hands the stored phone, OTP and scope to the repository's logged-in OTP
 * verification.
 */
package com.lannotix.sso.client

class SsoClientManagerVerifyOTPByLoggedInUser internal constructor(val manager: SsoClientManager, val phone: String, val otp: String, val scope: String){
    suspend operator fun invoke() = this.manager.repository.verifyOTPByLoggedInUser(phone,otp, scope)
}
