package com.lannotix.cnh.client.remote

import com.lannotix.cnh.models.PushNotificationTokenRequest
import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Environment

/**
 * Declares the suspending call that sends a token and picks the default host for an environment.
 */
internal interface CnhApiService {
    suspend fun sendToken(pushNotificationTokenRequest: PushNotificationTokenRequest): HttpResponse

    companion object{
        /**
         * STAGING selects the staging host. A null environment or any other value selects the
         * default host.
         */
        fun getHost(environment: Environment?) =
                if (environment == Environment.STAGING) {
                    "staging.service.example"
                } else {
                    "service.example"
                }
    }
}
