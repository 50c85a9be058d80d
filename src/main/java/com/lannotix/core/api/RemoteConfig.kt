/*
 * Carries the settings for building a network service (debug flag, base URL, optional Moshi and a
 * server type) and can only be made through the nested Builder. The Builder's setters chain, and
 * baseUrl must be called before build().
 */
package com.lannotix.core.api

import com.lannotix.core.utils.Logs
import com.squareup.moshi.Moshi

class RemoteConfig private constructor(
    val isDebug: Boolean,
    val baseUrl: String,
    serverType: Int,
    val moshi: Moshi?
){
    class Builder {
        private var debug = false
        /**
         * Uninitialized until baseUrl() is called, so build() throws
         * UninitializedPropertyAccessException without it.
         */
        private lateinit var baseUrl: String
        private var serverType: Int = 2
        private var moshi: Moshi? = null

        fun baseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun enableDebugging(isEnabled: Boolean): Builder {
            // Debugging ends up on only when both the argument and Logs.httpLogsEnabled are true.
            this.debug = isEnabled && Logs.httpLogsEnabled
            return this
        }

        fun serverType(type: Int): Builder {
            this.serverType = type
            return this
        }

        fun moshi(moshi: Moshi): Builder {
            this.moshi = moshi
            return this
        }

        fun build(): RemoteConfig {
            return RemoteConfig(
                isDebug = debug,
                baseUrl = baseUrl,
                serverType = serverType,
                moshi = moshi
            )
        }
    }

}
