package com.brirazo.libs.utils

/**
 * Every call is accepted and dropped, so nothing logged through here is ever written.
 */
object BriraZoLogger {

    // Logging output is disabled; calls are accepted and ignored.
    fun e(message: String, throwable: Throwable? = null, tag: String = "Brirazo") {
    }

    fun d(message: String, throwable: Throwable? = null, tag: String = "Brirazo") {
    }
}
