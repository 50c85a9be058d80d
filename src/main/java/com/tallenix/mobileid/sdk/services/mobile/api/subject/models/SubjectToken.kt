package com.tallenix.mobileid.sdk.services.mobile.api.subject.models

import org.json.JSONObject

/**
 * Defines the subject token.
 * @property qrCodeData defines the generated token for the subject.
 */
public class SubjectToken(
    public val qrCodeData: String,
) {

    public companion object {

        /**
         * Converts a Json object to an instance of [SubjectToken].
         * @param jsonObject the Json object to be parsed.
         * @return the parsed [SubjectToken] instance.
         */
        public fun parse(jsonObject: JSONObject): SubjectToken {
            // Required key. getString throws JSONException when qrCodeData is missing.
            val qrCodeData = jsonObject.getString("qrCodeData")
            return SubjectToken(qrCodeData)
        }

        /**
         * Converts an instance of [SubjectToken] to a Json object.
         * @param value the [SubjectToken] instance to be converted.
         * @return the Json object with the converted data.
         */
        public fun toJson(value: SubjectToken): JSONObject {
            return JSONObject().apply {
                val qrCodeData = value.qrCodeData
                put("qrCodeData", qrCodeData)
            }
        }
    }

    override fun toString(): String {
        return "SubjectToken(qrCodeData=$qrCodeData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubjectToken) return false

        if (qrCodeData != other.qrCodeData) return false

        return true
    }

    /**
     * qrCodeData is the only field that equals compares, so its hash alone keeps hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        return qrCodeData.hashCode()
    }
}
