package com.lannotix.phoenix.client.remote

import io.quateza.kmp.core.Environment

/**
 * The Phoenix client's service, which PhoenixApiServiceImpl implements; its host by environment
 * serves the default request when the client's config gives none.
 */
interface PhoenixApiService {

    companion object {
        // A null environment falls back to staging, as the other KMP services do.
        fun getHost(environment: Environment?): String =
            if (environment == Environment.PRODUCTION) "phoenix.example" else "phoenix-staging.example"
    }
}
