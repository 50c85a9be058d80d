package com.lannotix.teltezo.utils

import com.lannotix.analytics.EcommerceEvent
import com.lannotix.teltezo.model.ActiveUnlimitedPasses

/**
 * Every field is mapped null-safely. itemPrice is priceCents converted to a double as-is, with no
 * division.
 */
fun ActiveUnlimitedPasses.toAnalyticsEcommerceEventModel(quantity: Int = 1): EcommerceEvent {
    return EcommerceEvent(
        itemId = this.id?.toString(),
        itemName = this.name,
        itemBrand = this.passType?.name,
        itemVariant = "Year",
        itemQuantity = quantity.toLong(),
        itemPrice = this.priceCents?.toDouble(),
        itemListName = "Unlimited Plans",
        itemCategory = this.passType?.name
    )
}

/**
 * Produces one event per pass, each with the default quantity of 1.
 */
fun List<ActiveUnlimitedPasses>.toListOfUnlimitedPlansForAnalytics(): List<EcommerceEvent> {
    return this.map {
        it.toAnalyticsEcommerceEventModel()
    }
}
