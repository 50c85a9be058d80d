/*
 * Obtains the booking JWT from the server and keeps it in preferences. getJwtToken reads the
 * preference helper from Koin and calls fetchEncryptedAPIJWTTokenData with the channel hash and
 * booking source from SecretsHolder, then returns whatever token is stored. A request is made only
 * when the source is null or the stored token is expired. The response entry for the source is
 * reassembled, Base64-decoded and saved with a "Bearer " prefix.
 */
package com.lannotix.rn.jwt

import android.util.Base64
import com.lannotix.core.utils.CoreUtils
import io.quateza.kmp.core.DispatchersProvider
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.withContext
import org.jetbrains.annotations.VisibleForTesting
import org.koin.java.KoinJavaComponent

class JwtTokenRepository constructor(private val jwtApiService: JwtApiService) {
    /* Get Encrypted-JWT-Token  */
    private suspend fun fetchEncryptedJwtToken(channelHash: String): JWTTokenDataClass {
        // blockingGet waits on the Rx Single, so it runs on the IO dispatcher to keep the caller's
        // thread free; a failed request throws out of this call.
        return withContext(DispatchersProvider.IO) {
            jwtApiService
                .fetchEncryptedJWTToken(channelHash)
                .blockingGet()
        }
    }

    suspend fun fetchEncryptedAPIJWTTokenData(channelHash: String?, source: String?, iPreferenceHelper: IPreferenceHelper) {
        var bearerJwtToken: String? = null
        if (source == null || CoreUtils.isJWTTokenExpired(iPreferenceHelper, source)) {
            val jwtTokenDataClass: JWTTokenDataClass? = fetchEncryptedJwtToken(channelHash.toString())
            // The source match ignores case, and only the first matching entry is used.
            val ssrData = jwtTokenDataClass?.ssrData?.firstOrNull { it.source.equals(source, ignoreCase = true) }
            // The parts are joined in reverse order, each followed by a tab; for example ["b",
            // "a"] becomes "a", tab, "b", tab before decoding.
            ssrData?.ssrlist?.reversed()?.let { ssrList ->
                if (ssrList.isNotEmpty()) {
                    // Each part is followed by a tab before the Base64 decoding
                    val encoded = StringBuilder()
                    for (part in ssrList) {
                        encoded.append(part)
                        encoded.append("\t")
                    }
                    val decoded = Base64.decode(encoded.toString(), Base64.DEFAULT)
                    try {
                        bearerJwtToken = "Bearer " + String(decoded, StandardCharsets.UTF_8)
                    } catch (e: UnsupportedEncodingException) {
                        // token stays unset
                    }
                }
            }
            // The token is saved only when it is non-empty and the source is the booking source,
            // so a failed or missing entry leaves the stored token unchanged.
            if (bearerJwtToken.isNullOrEmpty().not() && getJwtBookingSource() == source) {
                iPreferenceHelper.bookingJwtToken = bearerJwtToken ?: ""
            }
        } else if (getJwtBookingSource() == source) {
            // stored token is still valid
            iPreferenceHelper.bookingJwtToken
        }
    }

    /* The booking JWT, refreshed when expired, as the flight pages are given it; null when none is held. */
    suspend fun getJwtToken(): String? {
        val iPreferenceHelper: IPreferenceHelper = KoinJavaComponent.get(IPreferenceHelper::class.java)
        fetchEncryptedAPIJWTTokenData(SecretsHolder.flightChannelHash, getJwtBookingSource(), iPreferenceHelper)
        // An empty stored token is returned as null.
        return iPreferenceHelper.bookingJwtToken.takeIf { it.isNotEmpty() }
    }

    @VisibleForTesting
    fun getJwtBookingSource(): String? = SecretsHolder.bookingSource
}
