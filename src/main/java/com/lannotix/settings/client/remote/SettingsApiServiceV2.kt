package com.lannotix.settings.client.remote

import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Environment

public interface SettingsApiServiceV2 {

    /**
     * Fetch settings from the API with country and language
     */
    public suspend fun fetchSettings(
        token: String,
        etag: String?,
        country: String?,
        language: String?
        ): HttpResponse

    public companion object {

        /**
         * Server host for the given environment, staging when none is given
         */
        public fun getHost(environment: Environment?): String =
            when (environment) {
                Environment.STAGING -> "settings-v2-staging.example"
                Environment.PRODUCTION -> "settings-v2.example"
                // These hosts are separate from the v1 hosts in SettingsApiService. A null
                // environment also falls back to staging here.
                null -> "settings-v2-staging.example"
            }
    }
}
