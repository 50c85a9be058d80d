/*
 * Holds a transaction request's feature name and serializes it to JSON alongside a fixed success
 * flag.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.requests

import org.json.JSONObject

data class TransactionRequest(val feature: String) {

    companion object {
        fun toJson(transactionRequest: TransactionRequest): JSONObject {
            return JSONObject().apply {
                put("feature", transactionRequest.feature)
                // Always true, whatever the feature; feature "x" yields feature "x" and success
                // true.
                put("success", true)
            }
        }
    }

}
