/*
 * Header, value and validity of one document field, with value equality over all three properties
 * so equal fields compare and hash alike.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter

internal class DocumentDataViewModel(
    val header: String,
    val value: String,
    val isValid: Boolean
) {
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + value.hashCode()
        // The Boolean adds 1 or 0, so two models that differ only in isValid get hash codes
        // exactly one apart.
        result = 31 * result + if (isValid) 1 else 0
        return result
    }

    override fun toString(): String {
        return "DocumentDataViewModel(header=$header, value=$value, isValid=$isValid)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Any object that is not a DocumentDataViewModel, null included, is unequal.
        if (other !is DocumentDataViewModel) {
            return false
        }

        if (header != other.header) {
            return false
        }

        if (value != other.value) {
            return false
        }

        return isValid == other.isValid
    }
}
