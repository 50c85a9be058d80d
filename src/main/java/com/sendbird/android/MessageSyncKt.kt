/*
 * Reports an executor as usable while it is neither shut down nor terminated, logging both flags
 * on each read.
 */
@file:JvmName("MessageSyncKt")

package com.sendbird.android

import com.sendbird.android.log.Logger
import java.util.concurrent.ExecutorService

internal val ExecutorService.isEnabled: Boolean get() {
    Logger.d("isEnabled $this: shutdown=$isShutdown, terminated=$isTerminated")
    return !isShutdown && !isTerminated
}
