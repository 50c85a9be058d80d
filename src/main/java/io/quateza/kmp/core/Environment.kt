package io.quateza.kmp.core

/** The backend a KMP client talks to; each service picks its host from it (getHost(Environment)). */
enum class Environment {
    STAGING,
    PRODUCTION,
}
