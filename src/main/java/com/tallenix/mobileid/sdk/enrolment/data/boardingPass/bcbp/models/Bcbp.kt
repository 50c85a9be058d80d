package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models

/**
 * legs grows in call order through addLeg; the parser appends the security data to uniqueItems last.
 */
data class Bcbp(
    val uniqueItems: MutableList<ItemValue>,
    val legs: MutableList<Leg>
) {

    fun addLeg(leg: Leg) {
        legs.add(leg)
    }

    /**
     * Returns null for an absent optional item and throws for an absent mandatory one.
     */
    @Throws(MandatoryItemNotFoundException::class)
    fun getUniqueValue(item: Item): String? = uniqueItems.getValue(item)
}
