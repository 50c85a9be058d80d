/*
 * Logs each client message and shows it as a long toast. The whole block runs on the main thread,
 * which the toast requires.
 */
package com.lannotix.mobile

import android.widget.Toast
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.core.utils.applicationContext
import com.lannotix.util.DebugUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SplashScreenViewModel.logClientMessage(message: ClientMessage) {
    withContext(Dispatchers.Main) {
        val msg = "CnhClient \u2709\uFE0F: $message"
        DebugUtil.logCnhClient(msg)
        Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
    }
}
