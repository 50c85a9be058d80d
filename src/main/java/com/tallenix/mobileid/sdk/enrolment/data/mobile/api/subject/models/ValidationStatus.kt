/*
 * Holds the three pass/fail outcomes of a subject's validation and gives them value equality,
 * hashing and a readable string. The fields are copied one to one into ValidationStatusParcelable
 * so the result can go through an Android Parcel.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

class ValidationStatus(
    val documentAuthenticated: Boolean,
    val livenessCheckPassed: Boolean,
    val biometryMatched: Boolean
) {
    override fun toString(): String {
        return "ValidationStatus(" +
            "documentAuthenticated=$documentAuthenticated, " +
            "livenessCheckPassed=$livenessCheckPassed, " +
            "biometryMatched=$biometryMatched" +
        ")"
    }

    /**
     * Copies each flag by name; ValidationStatusParcelable.toValidationStatus does the reverse, so
     * a round trip gives an instance that equals the original.
     */
    internal fun toValidationStatusParcelable(): ValidationStatusParcelable =
        ValidationStatusParcelable(
            documentAuthenticated = documentAuthenticated,
            livenessCheckPassed = livenessCheckPassed,
            biometryMatched = biometryMatched
        )

    /**
     * Two instances are equal exactly when all three flags match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationStatus) return false

        if (documentAuthenticated != other.documentAuthenticated) return false
        if (livenessCheckPassed != other.livenessCheckPassed) return false
        if (biometryMatched != other.biometryMatched) return false

        return true
    }

    // Booleans count as 1 or 0, like a data class does.
    override fun hashCode(): Int {
        // Worked example: all three true gives 1, then 31*1+1=32, then 31*32+1=993; all false
        // gives 0.
        var result = if (documentAuthenticated) 1 else 0
        result = 31 * result + (if (livenessCheckPassed) 1 else 0)
        result = 31 * result + (if (biometryMatched) 1 else 0)
        return result
    }
}
