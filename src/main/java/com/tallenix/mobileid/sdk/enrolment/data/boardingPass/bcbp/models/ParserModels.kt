/*
 * Width totals and lookup with a mandatory-presence check over item lists.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models

/**
 * Sums declared sizes, not value lengths: PASSENGER_NAME plus SEAT_NUMBER gives 24.
 */
fun List<ItemValue>.getItemSizeSum() = filter { it.item.field.size > 0 }.sumBy { it.item.field.size }


@Throws(MandatoryItemNotFoundException::class)
fun List<ItemValue>.getValue(item: Item) = firstOrNull { it.item == item }?.value.let {
    if (item.field.type == ItemType.MANDATORY && it == null)
        throw MandatoryItemNotFoundException(item)
    else it
}
