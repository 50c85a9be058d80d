/*
 * Immutable log entry that SendLogEndpoint sends. Its companion builds the JSON body.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.models

import org.json.JSONObject

internal data class LogRequest(
    val connectionType: String?,
    val logLevel: LogLevel,
    val logName: String,
    val logCode: Int,
    val logDescription: String,
    val payload: String?,
) {
    companion object {
        fun toJson(log: LogRequest): JSONObject = JSONObject().run {
            // The key is added only when connectionType is non-null, so the body may lack it.
            log.connectionType?.let {
                put("connectionType", it)
            }
            put("logLevel", log.logLevel)
            put("logName", log.logName)
            put("logCode", log.logCode)
            put("logDescription", log.logDescription)
            // This value is put without a null check, but org.json's put with a null value removes
            // the key, so a null payload is also absent.
            put("payload", log.payload)
            this
        }
    }
}
