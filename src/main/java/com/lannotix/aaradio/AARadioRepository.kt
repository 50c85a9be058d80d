/*
 * Holds two dependencies resolved lazily through Koin on first access: the suspend calls go to
 * AARadioService, and the stored radio token comes from SessionTokenManager.
 */
package com.lannotix.aaradio

import com.lannotix.sso.remote.session.SessionTokenManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AARadioRepository: KoinComponent {
    private val radioServiceLazy = inject<AARadioService>()
    suspend fun fetchAuthToken() = radioServiceLazy.value.getAuthToken()
    suspend fun fetchStreamDetails(stationCode: String) =
        radioServiceLazy.value.getStreamDetailByStationCode(stationCode)

    private val sessionTokenManagerLazy = inject<SessionTokenManager>()
    fun getRadioAuthToken(): String? = sessionTokenManager.getAARadioAuthToken()
    /**
     * Each read goes through the lazy delegate, so Koin resolves the manager only once, at first
     * use.
     */
    val sessionTokenManager: SessionTokenManager get() = sessionTokenManagerLazy.value
}
