/*
 * Logging levels for network responses: none or basic.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api

enum class MobileAPILogLevel {
    NONE,
    BASIC
}
