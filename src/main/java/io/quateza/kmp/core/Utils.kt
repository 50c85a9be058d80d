package io.quateza.kmp.core

import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.JwtPayload
import io.quateza.kmp.core.models.asClientException
import io.quateza.kmp.core.models.fromJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object Utils {

    /** Logs a client's background failure and hands it to the app's ClientException listener. */
    fun reportError(error: Throwable) {
        Log.logError(this, error)
        ClientException.listener(error.asClientException())
    }

    /**
     * Whether the JWT [token] expires within [leewaySeconds] from now. A token that can't be read,
     * or has no expiry, counts as expired.
     */
    fun hasJwtExpired(token: String, leewaySeconds: Int): Boolean {
        val exp = runCatching { JwtPayload.fromJson(payloadJson(token)).exp }.getOrNull() ?: return true
        return exp - leewaySeconds <= System.currentTimeMillis() / 1000
    }

    /** The claims of the JWT [token], each as its text; empty when the token can't be read. */
    fun getDecodedResponse(token: String): Map<String, String> = runCatching {
        Json.parseToJsonElement(payloadJson(token)).jsonObject.mapValues { (_, value) ->
            (value as? JsonPrimitive)?.content ?: value.toString()
        }
    }.getOrDefault(emptyMap())

    /** Runs [action] now and then every [repeatInterval], until the scope is cancelled. */
    fun CoroutineScope.launchPeriodicAsync(repeatInterval: kotlin.time.Duration, action: suspend () -> Unit): Deferred<Unit> =
        async {
            while (isActive) {
                action()
                delay(repeatInterval)
            }
        }

    @OptIn(ExperimentalEncodingApi::class)
    private fun payloadJson(token: String): String =
        Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(token.split('.')[1]).decodeToString()
}
