/*
 * Enumerates three states, UNDEFINED, SUCCESS and ERROR, with no data or behaviour attached.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData

enum class RFIDStatus {
    UNDEFINED,
    SUCCESS,
    ERROR
}
