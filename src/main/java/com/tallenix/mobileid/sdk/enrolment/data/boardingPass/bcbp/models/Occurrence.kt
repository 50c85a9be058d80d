/*
 * Marks whether an Item occurs once or repeatedly; getItems filters on it.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models

enum class Occurrence {
    UNIQUE,
    REPEATED
}
