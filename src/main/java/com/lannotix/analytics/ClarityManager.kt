/*
 * Wraps the Clarity session SDK. init builds a config and starts recording, then tags the session
 * with the user id. The getters read back the current session's id and URL, which may be null.
 */
package com.lannotix.analytics

import android.app.Activity
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import timber.log.Timber

class ClarityManager  {
    fun init(activity: Activity, projectId: String?, ssoId: String, isProduction: Boolean){
        // A null or empty project id skips all setup, so no user id is set either.
        if (projectId.isNullOrEmpty()) return
        // Logging is verbose only outside production.
        val config = ClarityConfig(
            projectId,
            null,
            if (isProduction) LogLevel.None else LogLevel.Verbose,
            true,
            true
        )
        // The initialize result is only logged, never checked.
        Timber.d("Clarity initialized: ${Clarity.initialize(activity, config)}")
        setCustomerId(ssoId)

    }

    fun setCustomerId(ssoId: String) {
        if(ssoId.isNullOrEmpty()) return
        Clarity.setCustomUserId(ssoId)
    }

    fun getSessionId(): String? {
       return Clarity.getCurrentSessionId()
    }

    fun getSessionUlr(): String? {
        return Clarity.getCurrentSessionUrl()
    }
}
