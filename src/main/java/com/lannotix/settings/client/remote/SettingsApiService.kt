package com.lannotix.settings.client.remote

import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Environment

public interface SettingsApiService {

    /**
     * Fetch settings from the API with country and language
     */
    public suspend fun fetchSettings(): HttpResponse

    public companion object {

        /**
         * Server host for the given environment, staging when none is given
         */
        public fun getHost(environment: Environment?): String =
            when (environment) {
                Environment.STAGING -> "settings-staging.example"
                Environment.PRODUCTION -> "settings.example"
                // A null environment falls back to staging, so the production host is only used
                // when asked for explicitly.
                null -> "settings-staging.example"
            }
    }
}
