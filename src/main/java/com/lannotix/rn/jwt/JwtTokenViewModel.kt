/*
 * Requests an encrypted JWT token through the injected repository on the IO dispatcher, then runs
 * the caller's callback on the main dispatcher. The caller's channel hash, source and preference
 * helper are passed straight to the repository.
 */
package com.lannotix.rn.jwt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.AnalyticsWrapper
import io.quateza.kmp.core.DispatchersProvider
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class JwtTokenViewModel : ViewModel(), KoinComponent {
    private val jwtTokenRepository by inject<JwtTokenRepository>()
    private val analyticsWrapperLazy by inject<AnalyticsWrapper>()

    fun fetchEncryptedJWTTokenData(
        channelHash: String?,
        source: String?,
        iPreferenceHelper: IPreferenceHelper,
        callBack: Runnable
    ) {
        // Tied to viewModelScope: if the ViewModel is cleared first, the coroutine is cancelled
        // and the callback never runs.
        viewModelScope.launch(DispatchersProvider.IO) {
            try {
                jwtTokenRepository.fetchEncryptedAPIJWTTokenData(
                    channelHash,
                    source,
                    iPreferenceHelper
                )
            } catch (e: Exception) {
                // Any Exception is logged and swallowed, so the callback below still runs after a
                // failed request.
                Timber.e(e, "Something Went Wrong getting JWT token")
            }
            withContext(DispatchersProvider.Main) {
                callBack.run()
            }
        }
    }
}
