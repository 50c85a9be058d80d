/*
 * Carries the boolean "result" field read from a JSON response body.
 */
package com.lannotix.data.sertis.verifyDoc.model

import com.squareup.moshi.Json

data class VerifyDocResponse (

        @Json(name = "result")
        val result: Boolean? = false
)
