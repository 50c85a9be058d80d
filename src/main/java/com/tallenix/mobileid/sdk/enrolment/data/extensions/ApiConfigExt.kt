/*
 * Replaces an APIConfig's header list with seven headers. They are built from the config's own API
 * key, the device UUID read from the given preferences, and the Build model, brand and SDK level,
 * plus fixed strings for the OS name and the SDK version.
 */
package com.tallenix.mobileid.sdk.enrolment.data.extensions

import android.os.Build
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.APIConfig
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.MobileAPIHeader
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.MobileAPIHeaderKey
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences

fun APIConfig.addDeviceInfo(
    preferences: ISdkEnrolmentPreferences
) {

    val deviceId = preferences.deviceUUID()
    val apiKey = this.apiKey

    // Assigning the list, rather than adding to it, discards any headers set before, so calling
    // this twice still leaves seven entries, not fourteen.
    this.headers = arrayOf(
        MobileAPIHeader(MobileAPIHeaderKey.API_KEY, apiKey),
        MobileAPIHeader(MobileAPIHeaderKey.DEVICE_UUID, deviceId),
        MobileAPIHeader(MobileAPIHeaderKey.DEVICE_MODEL, Build.MODEL),
        MobileAPIHeader(MobileAPIHeaderKey.DEVICE_BRAND, Build.BRAND),
        MobileAPIHeader(MobileAPIHeaderKey.DEVICE_OS, "Android"),
        MobileAPIHeader(MobileAPIHeaderKey.DEVICE_OS_VERSION, Build.VERSION.SDK_INT.toString()),
        MobileAPIHeader(MobileAPIHeaderKey.ENROLMENT_SDK_VERSION, "5.2.3")
    ).asList()
}
