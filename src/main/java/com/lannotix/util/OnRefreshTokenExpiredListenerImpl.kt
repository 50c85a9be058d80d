/*
 * Opens GetSignedInDataActivity on the main thread when the refresh token expires; a flag shared
 * by every instance skips further expiries while a launch is pending.
 */
package com.lannotix.util

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.lannotix.sso.remote.OnRefreshTokenExpiredListener

internal class OnRefreshTokenExpiredListenerImpl(
    val applicationContext: Context
) : OnRefreshTokenExpiredListener {

    override fun onRefreshTokenExpired() {
        // The check and set share the companion lock, so only one concurrent caller can post.
        synchronized(Companion) {
            if (isHandled) {
                return
            }
            isHandled = true
        }
        Handler(Looper.getMainLooper()).post {
            val intent = Intent(applicationContext, GetSignedInDataActivity::class.java)
            // An application Context needs NEW_TASK to start an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            applicationContext.startActivity(intent)
            synchronized(Companion) { isHandled = false }
        }
    }

    companion object {
        // Keeps a second expiry from being handled while one is already in progress.
        var isHandled: Boolean = false
    }
}
