/*
 * Wraps call() so that any failure is turned into a SendBirdException, and the result or error is
 * posted through SendBird.runOnUIThread. Submit callable, not the task itself, to get this
 * behavior.
 */
package com.sendbird.android

import java.util.concurrent.Callable

abstract class JobResultTask<T> : Callable<T> {
    val callable: Callable<T> = Callable {
        var result: T? = null
        var e: SendBirdException? = null
        try {
            result = call()
        } catch (exception: SendBirdException) {
            e = exception
        } catch (exception: Exception) {
            // Non-SendBird exceptions are wrapped with code 800220, so onResultForUiThread only
            // ever sees SendBirdException.
            e = SendBirdException(exception, 800220)
        }

        SendBird.runOnUIThread(Runnable { onResultForUiThread(result, e) })
        // After a failure the result is still null, so callers of this Callable can receive null
        // despite the non-null T.
        @Suppress("UNCHECKED_CAST")
        return@Callable result as T
    }

    abstract fun onResultForUiThread(result: T?, e: SendBirdException?)
}
