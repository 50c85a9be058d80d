/*
 * Lists the request header keys the SDK knows, each holding the literal header name used when
 * requests are built.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api

enum class MobileAPIHeaderKey(val value: String) {
    API_KEY("X-Api-Key"),
    DEVICE_UUID("X-Device-UUID"),
    DEVICE_MODEL("X-Device-Model"),
    DEVICE_BRAND("X-Device-Brand"),
    DEVICE_OS("X-Device-OS"),
    DEVICE_OS_VERSION("X-Device-OS-Version"),
    ENROLMENT_SDK_VERSION("X-Enrolment-SDK-Version")
}
