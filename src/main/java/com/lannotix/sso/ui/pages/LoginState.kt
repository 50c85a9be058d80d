/*
 * Immutable snapshot of the login screen: the chosen method, the resulting user, error details,
 * OTP, email and phone inputs, a countdown and account-merge information.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.models.User

data class LoginState(
    val loginMethod: LoginMethod? = null,
    val user: User? = null,
    val loginErrorMessage: String? = null,
    val loginErrorType: SsoErrors? = null,
    val requestedOtp: Boolean = false,
    val isNetworkError: Boolean = false,
    val deleteScheduledAt: String? = null,
    val failedLoginAttempt: Int? = null,
    val email: String? = null,
    val verificationToken: String? = null,
    val dialingCode: String? = null,
    val phoneNumber: String? = null,
    val secondsLeft: Int? = null,
    val isMerged: Boolean? = null,
    val mergedAccountTo: String? = null
) {
    /**
     * Derived from the other fields rather than passed in: loading is true once a method is set
     * and no user has arrived yet, and false whenever the method is null.
     */
    val loading = loginMethod != null && user == null
}
