// Stand-in for the calls SDK's internal logger (the tree's partial copy lacks it): lines at or above the set level
// go to Timber.
package com.sendbird.calls.internal.util

import timber.log.Timber

object Logger {
    enum class LogLevel { NONE, ERROR, WARNING, INFO, VERBOSE }

    private var level = LogLevel.WARNING

    fun setLevel(level: LogLevel) {
        this.level = level
    }

    fun e(message: String) = log(LogLevel.ERROR, message)
    fun w(message: String) = log(LogLevel.WARNING, message)
    fun i(message: String) = log(LogLevel.INFO, message)
    fun v(message: String) = log(LogLevel.VERBOSE, message)

    private fun log(at: LogLevel, message: String) {
        if (level != LogLevel.NONE && at.ordinal <= level.ordinal) Timber.tag("SendBirdCall").d(message)
    }
}

/** A push token is logged by its last four characters only. */
fun String.toPushTokenLogFormat(): String = "..." + takeLast(4)
