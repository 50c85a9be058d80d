/*
 * Selects logging verbosity; the config's value is passed to the Logger.
 */
package com.tallenix.http_client.config

enum class APILogLevel {
    NONE,
    BASIC
}
