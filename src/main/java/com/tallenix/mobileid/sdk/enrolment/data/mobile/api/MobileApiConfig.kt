/*
 * Converts the SDK's header and log level types into the HTTP client library's matching types,
 * using each key's header text as the header name.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api

import com.tallenix.http_client.config.APIHeader
import com.tallenix.http_client.config.APILogLevel

internal fun List<MobileAPIHeader>.toCustomAPIHeaders(): List<APIHeader> = map { APIHeader(it.key.value, it.value) }

internal fun MobileAPILogLevel.toCustomAPILogLevel(): APILogLevel = when (this) {
    MobileAPILogLevel.NONE -> APILogLevel.NONE
    MobileAPILogLevel.BASIC -> APILogLevel.BASIC
}
