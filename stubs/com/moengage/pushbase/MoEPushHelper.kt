// Stand-in for the MoEngage SDK (served by no registry here; the tree holds part of it): only the members that the
// app calls. A payload is the platform's when it carries the "moengage" key; the push permission is asked of the system.
package com.moengage.pushbase

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat

class MoEPushHelper private constructor() {

    fun isFromMoEngagePlatform(payload: Map<String, String>): Boolean = payload.containsKey("moengage")

    fun requestPushPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic fun getInstance(): MoEPushHelper = instance
    }
}
