// Stand-in for the MoEngage SDK (served by no registry here; the tree holds part of it): only the members that the
// app calls. The SDK is set up and kept in memory; nothing is sent, as there is no MoEngage service to reach.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NotificationConfig

enum class DataCenter { DATA_CENTER_1, DATA_CENTER_2 }

class MoEngage private constructor(val builder: Builder) {

    class Builder(val application: Application, val appId: String, val dataCenter: DataCenter) {
        var notificationConfig: NotificationConfig? = null
        var fcmConfig: FcmConfig? = null
        var logConfig: LogConfig? = null
        var environmentConfig: MoEngageEnvironmentConfig? = null

        fun configureNotificationMetaData(config: NotificationConfig) = apply { notificationConfig = config }
        fun configureFcm(config: FcmConfig) = apply { fcmConfig = config }
        fun configureLogs(config: LogConfig) = apply { logConfig = config }
        fun configureMoEngageEnvironment(config: MoEngageEnvironmentConfig) = apply { environmentConfig = config }
        fun build(): MoEngage = MoEngage(this)
    }

    companion object {
        /** The instance that the helpers work on; null until the app initialises one. */
        @JvmStatic var defaultInstance: MoEngage? = null
            private set

        @JvmStatic fun initialiseDefaultInstance(moEngage: MoEngage) {
            defaultInstance = moEngage
        }
    }
}

/** An event's or user's attributes. */
class Properties {
    val attributes = LinkedHashMap<String, Any?>()

    fun addAttribute(key: String, value: Any?): Properties = apply { attributes[key] = value }
}

object MoESdkStateHelper {
    @JvmStatic var adIdTrackingEnabled = false
        private set

    @JvmStatic fun enableAdIdTracking(context: android.content.Context) {
        adIdTrackingEnabled = true
    }
}

object MoECoreHelper {
    @JvmStatic fun logoutUser(context: android.content.Context) {
        com.moengage.core.analytics.MoEAnalyticsHelper.userId = null
    }
}
