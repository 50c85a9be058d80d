/*
 * Sends errors and breadcrumbs to both FirebaseCrashlytics and HuaweiCrashlytics, plus Timber. The
 * string and throwable overloads all funnel into logException. It drops coroutine cancellations,
 * and host-lookup failures while offline, before recording anything. sendLog and sendString write
 * the same text or key to both reporters.
 */
package com.lannotix.core.utils

import com.lannotix.HuaweiCrashlyticsManager as HuaweiCrashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import timber.log.Timber

object CrashlyticsHolder {

    fun logException(t: Throwable, additionalMsg: String? = null) {
        if (t !is CancellationException) {
            // A wrapped cancellation is dropped too, whatever the outer type.
            if (t.cause is CancellationException) return // to ignore cases like: CancellationException -> UnknownHostException

            // Host lookup failures are expected offline, so they are recorded only when
            // NetWorkManager reports a connection.
            if ((t is UnknownHostException || t.cause is UnknownHostException) && NetWorkManager.isDisconnectedOrNotSet()) return  // to identify real crash for unknown host

            Timber.e(t)
            if (additionalMsg != null) {
                // The message is logged before recordException, so it comes ahead of the recorded
                // exception.
                sendLog(additionalMsg)
            }
            FirebaseCrashlytics.getInstance().recordException(t)
            HuaweiCrashlytics.recordHuaweiCrashException(t)
        }
    }

    @JvmStatic
    fun logException(t: String) {
        val throwable = Throwable(t)
        logException(throwable)
    }

    @JvmStatic
    fun logThrowable(t: Throwable) {
        logException(t)
    }

    @JvmStatic
    fun sendLog(log: String) {
        FirebaseCrashlytics.getInstance().log(log)
        HuaweiCrashlytics.logHuaweiCrashException(log)
        Timber.d(log)
    }

    @JvmStatic
    fun sendString(key: String?, value: String?) {
        // Firebase gets "not-set" for a null key and "" for a null value; HuaweiCrashlytics
        // receives the raw values.
        FirebaseCrashlytics.getInstance().setCustomKey(key ?: "not-set", value ?: "")
        HuaweiCrashlytics.sendHuaweiCrashCustomKey(key, value)
    }
}
