package io.quateza.kmp.core

/**
 * The KMP clients' log. Lines are tagged with the simple class name of the caller and go to the
 * Android log once CoreClient.debugLogger() has turned debug output on; errors always go.
 */
object Log {
    var debugEnabled = false

    private fun tag(source: Any?): String = when (source) {
        null -> "Quateza"
        is String -> source
        else -> source::class.simpleName ?: "Quateza"
    }

    fun logDebug(source: Any?, message: String?) {
        if (debugEnabled) android.util.Log.d(tag(source), message.orEmpty())
    }

    fun logDebug(source: Any?, message: String?, throwable: Throwable?) {
        if (debugEnabled) android.util.Log.d(tag(source), message.orEmpty(), throwable)
    }

    fun logInfo(source: Any?, message: String?) {
        if (debugEnabled) android.util.Log.i(tag(source), message.orEmpty())
    }

    fun logError(source: Any?, throwable: Throwable?) {
        android.util.Log.e(tag(source), throwable?.message.orEmpty(), throwable)
    }

    /** The receiver form: the caller's class names the line. */
    @JvmName("logDebugFrom")
    fun Any?.logDebug(message: String?) = logDebug(this, message)

    @JvmName("logDebugFrom")
    fun Any?.logDebug(message: String?, throwable: Throwable?) = logDebug(this, message, throwable)

    @JvmName("logErrorFrom")
    fun Any?.logError(throwable: Throwable?) = logError(this, throwable)

    fun d(tag: String, message: String?) = logDebug(tag, message)

    fun d(tag: String, message: String?, throwable: Throwable?) {
        if (debugEnabled) android.util.Log.d(tag, message.orEmpty(), throwable)
    }

    fun e(tag: String, throwable: Throwable?) = logError(tag, throwable)

    fun e(throwable: Throwable?) = logError(null, throwable)
}
