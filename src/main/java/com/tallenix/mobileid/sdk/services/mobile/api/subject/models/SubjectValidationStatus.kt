package com.tallenix.mobileid.sdk.services.mobile.api.subject.models

import org.json.JSONObject

/**
 * Represents the validation status of the subject.
 * @property documentAuthenticated identifies if document is authentic.
 * @property livenessCheckPassed identifies if the liveness check passed.
 * @property biometryMatched identifies if the biometry of the subject matched.
 */
public class SubjectValidationStatus(
    public val documentAuthenticated: Boolean,
    public val livenessCheckPassed: Boolean,
    public val biometryMatched: Boolean,
) {

    public companion object {

        /**
         * Converts a Json object to an instance of [SubjectValidationStatus].
         * @param jsonObject the Json object to be parsed.
         * @return the parsed [SubjectValidationStatus] instance.
         */
        public fun parse(jsonObject: JSONObject): SubjectValidationStatus {
            // All three flags are required. getBoolean throws JSONException for a missing key and
            // accepts only true/false or the strings "true"/"false", ignoring case.
            return SubjectValidationStatus(
                jsonObject.getBoolean("documentAuthenticated"),
                jsonObject.getBoolean("livenessCheckPassed"),
                jsonObject.getBoolean("biometryMatched")
            )
        }

        /**
         * Converts an instance of [SubjectValidationStatus] to a Json object.
         * @param value the [SubjectValidationStatus] instance to be converted.
         * @return the Json object with the converted data.
         */
        public fun toJson(value: SubjectValidationStatus): JSONObject {
            return JSONObject().apply {
                put("documentAuthenticated", value.documentAuthenticated)
                put("livenessCheckPassed", value.livenessCheckPassed)
                put("biometryMatched", value.biometryMatched)
            }
        }
    }

    override fun toString(): String {
        return "SubjectValidationStatus(documentAuthenticated=$documentAuthenticated, livenessCheckPassed=$livenessCheckPassed, biometryMatched=$biometryMatched)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubjectValidationStatus) return false

        if (documentAuthenticated != other.documentAuthenticated) return false
        if (livenessCheckPassed != other.livenessCheckPassed) return false
        if (biometryMatched != other.biometryMatched) return false

        return true
    }

    /**
     * Uses the same fields as equals, in the same order, with a multiplier of 31. Example: all
     * true gives (1*31+1)*31+1 = 993, and all false gives 0.
     */
    override fun hashCode(): Int {
        // Each flag contributes 1 or 0
        var result = if (documentAuthenticated) 1 else 0
        result = 31 * result + (if (livenessCheckPassed) 1 else 0)
        result = 31 * result + (if (biometryMatched) 1 else 0)
        return result
    }
}
