/*
 * Declares what a helper must supply: suspend user and token lookups, an SSO message stream and a
 * non-suspending app-installed check.
 */
package com.lannotix.payment.client

import com.lannotix.cnh.models.ClientMessage
import com.lannotix.sso.models.User
import io.quateza.kmp.core.CommonFlow

abstract class PaymentClientManagerHelper {
    abstract suspend fun getAccessToken(): String
    abstract suspend fun getUser(): User?
    abstract suspend fun getUserFlow(): CommonFlow<User?>?
    abstract suspend fun fetchUser(): User?
    abstract fun subscribeToSsoEvents(): CommonFlow<ClientMessage>
    abstract fun isBriraZoAppInstalled(): Boolean

}
