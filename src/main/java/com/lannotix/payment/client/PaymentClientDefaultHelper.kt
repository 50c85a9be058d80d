/*
 * Implements the payment helper by delegating user and token lookups to the SSO client manager,
 * SSO message streams to the CNH client manager, and the app-installed check to the core client
 * using the builder's brirazoPayInfo pair. A missing manager gives null, an empty token or an
 * empty flow instead of an exception.
 */
package com.lannotix.payment.client

import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.User
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.CoreClient
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.asCommonFlow
import io.quateza.kmp.core.await
import kotlinx.coroutines.flow.emptyFlow

class PaymentClientDefaultHelper(
    private val builder: PaymentClientManager.Builder,
    private val coreClient: CoreClient
) : PaymentClientManagerHelper() {

    override suspend fun fetchUser(): User? {
        Log.logDebug(this, "fetchUser")
        // If getInstance throws, runCatching turns it into null and fetchUser is skipped.
        return runCatching {
            SsoClientManager.getInstance()
        }.getOrNull()?.fetchUser()?.await()
    }

    override suspend fun getAccessToken(): String {
        Log.logDebug(this, "getAccessToken")
        // Falls back to an empty string when the manager is unavailable or the awaited token is
        // null.
        return runCatching {
            SsoClientManager.getInstance()
        }.getOrNull()?.getAccessToken()?.await() ?: ""
    }

    override suspend fun getUser(): User? {
        Log.logDebug(this, "getUser")
        // Reads the user only when isLoggedIn returns true; a null manager or logged-out state
        // gives null.
        return if (SsoClientManager.getInstanceOrNull()?.isLoggedIn() == true) {
            SsoClientManager.getInstanceOrNull()?.getUser()?.await()
        } else null
    }

    override suspend fun getUserFlow(): CommonFlow<User?>? {
        Log.logDebug(this, "getUserFlow")
        return runCatching {
            SsoClientManager.getInstance()
        }.getOrNull()?.getUserFlow()?.await()
    }

    override fun isBriraZoAppInstalled(): Boolean {
        Log.logDebug(this, "isBriraZoAppInstalled ${builder.brirazoPayInfo}")
        // When brirazoPayInfo is null, both pair parts are passed as empty strings.
        return coreClient.isAppInstalled(
            builder.brirazoPayInfo?.first ?: "",
            builder.brirazoPayInfo?.second ?: "",
        )
    }

    override fun subscribeToSsoEvents(): CommonFlow<ClientMessage> {
        Log.logDebug(this, "subscribeToSsoEvents")
        // With no CNH manager, an info line is logged and an empty flow is returned, which
        // completes at once.
        return runCatching {
            CnhClientManager.getInstance()
        }.getOrNull()?.subscribeToType(ClientMessage.Type.SSO) ?: run {
            Log.logInfo(
                this,
                "cnhClientManager was not provided, sso changes will not be available "
            )
            emptyFlow<ClientMessage>().asCommonFlow()
        }
    }
}
