/*
 * Categories for Item; only FOR_INDIVIDUAL_AIRLINE_USE uses NONE.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models

enum class ItemType {
    MANDATORY,
    CONDITIONAL,
    SECURITY,
    NONE
}
