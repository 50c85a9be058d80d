package io.quateza.kmp.core

import localserver.LocalServer

/**
 * What the app hands every KMP client: its name and version, the environment, HTTP logging,
 * timeouts and interceptors. [Builder.host] and [Builder.protocol], when set, replace the host and
 * protocol that a service picks from the environment.
 */
class Config private constructor(val builder: Builder) {

    class Builder(val appName: String?, val appVersion: String?) {
        var environment: Environment? = null
            private set
        var logHttpRequests: Boolean = false
            private set
        var interceptors: List<Any>? = null
            private set
        var requestTimeoutMillis: Long? = null
        var connectTimeoutMillis: Long? = null
        var host: String? = LocalServer.host
        var protocol: String? = LocalServer.protocol

        fun shouldLogHttpRequests(value: Boolean): Builder = apply { logHttpRequests = value }

        fun withEnvironment(environment: Environment): Builder = apply { this.environment = environment }

        fun withInterceptors(interceptors: List<Any>?): Builder = apply { this.interceptors = interceptors }

        fun build(): Config = Config(this)
    }

    companion object {
        fun builder(appName: String?, appVersion: String?): Builder = Builder(appName, appVersion)
    }
}
