/*
 * Runs the Customer360 accept call for one item: SSO credentials are gathered into
 * Customer360SsoDetails, wrapped with client settings into a request for a single id, and posted
 * through the view model's CheckInRepository. The caller hears back only through the callback, on
 * the main dispatcher: the url on success, null on an error result, a conflict or a caught
 * exception.
 */
package com.lannotix.postbooking.checkin

import com.lannotix.core.CoreManager
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.postbooking.checkin.model.ClientRef
import com.lannotix.postbooking.checkin.model.Customer360AcceptApiResult
import com.lannotix.postbooking.checkin.model.Customer360AcceptRequest
import com.lannotix.postbooking.checkin.model.Customer360SsoDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class Customer360AcceptSuspendLambda(
    private val itemId: String,
    private val model: CheckInViewModel,
    private val callback: (String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The base URL depends only on whether CoreManager reports a production build.
        val baseUrl = if (CoreManager.isProduction()) "https://www.prod.example" else "https://www.staging.example"
        val apiKey = SsoManager.suspendGetApiKey()
        val refreshToken = SsoManager.suspendGetRefreshToken()
        val accessToken = SsoManager.suspendGetAccessToken()
        val userId = SsoManager.getUserId()
        val clientId = SsoManager.suspendGetClientId()
        val details = Customer360SsoDetails(
            baseUrl = baseUrl,
            apiKey = apiKey,
            refreshToken = refreshToken,
            accessToken = accessToken,
            userId = userId,
            clientId = clientId
        )

        val currentContextClientId = SecretsHolder.customer360ClientId
        // Without a customer360 client id in SecretsHolder, clientRef stays null and the request
        // is still sent, carrying only the id list.
        val clientRef = currentContextClientId?.let {
            ClientRef(
                id = it,
                acceptLanguage = model.getPreferenceHelper().languageOrDefault.lowercase(),
                channelId = "WWWM",
                details = details,
                guid = model.getPreferenceHelper().userGAClientId
            )
        }
        val request = Customer360AcceptRequest(
            clientRef = clientRef,
            ids = listOf(itemId)
        )
        try {
            // Only this call and its branches are guarded; a throw from the SSO getters above
            // escapes this block to the caller's scope.
            when (val result = model.getCheckInRepository().postCustomer360Accept(request)) {
                is Customer360AcceptApiResult.Success -> {
                    val token = result.data.token
                    val url = result.data.url
                    // The caller receives the url on the main dispatcher, whichever dispatcher ran
                    // the request.
                    withContext(DispatchersProvider.main) { callback(url) }
                }

                is Customer360AcceptApiResult.Error -> {
                    val message = result.error.error
                    val status = result.status
                    withContext(DispatchersProvider.main) { callback(null) }
                }

                is Customer360AcceptApiResult.Conflict -> {
                    val conflictMessage = result.conflictData.message
                    // Conflicts alone are logged with Timber; plain error results produce no log.
                    Timber.e("Conflict occurred during single item accept flow: $conflictMessage")
                    withContext(DispatchersProvider.main) { callback(null) }
                }
            }
        } catch (e: Exception) {
            // Any exception is recorded in Crashlytics and then turned into the same null result
            // as a failed call.
            CrashlyticsHolder.logException(e)
            withContext(DispatchersProvider.main) { callback(null) }
        }
    }
}
