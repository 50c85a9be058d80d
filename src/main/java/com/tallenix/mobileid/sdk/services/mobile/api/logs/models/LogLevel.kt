/*
 * Severity stored under the logLevel key of each LogRequest's JSON body.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.models

enum class LogLevel {
    ERROR,
    WARNING,
    SUCCESS
}
