/*
 * Sends Logger output to Android logcat: messages at the given priority and tag, exceptions as
 * warnings with their stack trace.
 */
package com.gu.toolargetool

import android.util.Log

class LogcatLogger(private val priority: Int, private val tag: String) : Logger {

    override fun log(msg: String) {
        Log.println(priority, tag, msg)
    }

    override fun logException(e: Exception) {
        Log.w(tag, e.message, e)
    }
}
