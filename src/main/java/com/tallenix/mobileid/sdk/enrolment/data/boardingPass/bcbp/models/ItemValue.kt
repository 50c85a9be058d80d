/*
 * Pairs an Item with its text; value length is never checked against size.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models

data class ItemValue(
    val item: Item,
    val value: String
)
