/*
 * Reads the device ID and OS version from Android, using the context stored during initialization.
 */
package com.tallevel.litecore.common

import android.os.Build
import android.provider.Settings

object AndroidDeviceUtil : DeviceUtil {
    override val deviceID: String
        get() {
            // Gives an empty string if initialize has not stored a context or if the system
            // returns no ID.
            AndroidUtil.applicationContext?.let { context ->
                return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            } ?: run {
                return ""
            }
        }

    override val osApiLevel: Int?
        get() = Build.VERSION.SDK_INT
    override val osVersion: String
        get() = Build.VERSION.RELEASE
}
