/*
 * Describes one item's fixed character width, requiredness category and occurrence.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models

data class Field(
    val type: ItemType,
    val size: Int,
    val occurrence: Occurrence
)
