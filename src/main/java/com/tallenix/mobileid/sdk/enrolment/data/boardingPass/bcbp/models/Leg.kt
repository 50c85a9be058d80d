package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models

/**
 * The repeated items the parser read for one flight leg, in reading order.
 */
data class Leg(
    val items: List<ItemValue>
) {
    /**
     * Returns null for an absent optional item and throws for an absent mandatory one.
     */
    @Throws(MandatoryItemNotFoundException::class)
    fun getValue(item: Item): String? = items.getValue(item)
}
