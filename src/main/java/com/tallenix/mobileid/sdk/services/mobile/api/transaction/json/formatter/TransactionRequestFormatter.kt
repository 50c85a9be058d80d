/*
 * Turns a TransactionRequest into a JSONObject through the shared JsonFormatter interface by
 * delegating to the request's companion toJson, so both give identical output.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.json.formatter

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.requests.TransactionRequest
import org.json.JSONObject

class TransactionRequestFormatter : JsonFormatter<TransactionRequest> {
    override fun toJson(obj: TransactionRequest): JSONObject {
        return TransactionRequest.toJson(obj)
    }
}
