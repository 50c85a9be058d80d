/*
 * Watches the messaging client's connection status flow. On each CONNECTED status it makes sure
 * user properties exist and sends them to the client as a map built with the preference helper.
 * When debug is on, it also logs every status and shows it as a short toast.
 */
package com.lannotix.mobile

import android.widget.Toast
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.cnh.models.Status
import com.lannotix.core.utils.applicationContext
import com.lannotix.util.DebugUtil
import com.lannotix.util.GlobalApplicationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SplashScreenViewModel.collectCnhStatus(debug: Boolean) {
    cnhClientManager.getConnectionStatusFlow().collect { status ->
        if (status == Status.CONNECTED) {
            if (GlobalApplicationHelper.userProperties == null) {
                // If the bridge is absent or returns no properties, return@collect drops the rest
                // of this emission, so neither the property logging nor the debug toast happens
                // for it.
                AnalyticsWrapper.bridge?.collectUserProperties()?.let {
                    analyticsWrapper.trackUserProperties(it)
                } ?: return@collect
            }
            GlobalApplicationHelper.userProperties?.let {
                cnhClientManager.logUserProperties(GlobalApplicationHelper.getMap(preferenceHelper, it))
            }
        }
        if (!debug) return@collect
        val msg = "CnhClient \u26A1: $status"
        DebugUtil.logCnhClient(msg)
        // Toasts must be shown on the main thread, and the flow may be collected elsewhere.
        withContext(Dispatchers.Main) {
            Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
