/*
 * Maps active unlimited passes to analytics ecommerce events, one per pass, with fixed variant and
 * list name. Brand and category both come from the pass type name, and price is the raw cent
 * amount as a double.
 */
package com.lannotix.teltezo.utils

import com.lannotix.analytics.EcommerceEvent
import com.lannotix.teltezo.model.ActiveUnlimitedPasses

fun ActiveUnlimitedPasses.toAnalyticsEcommerceEventModel(quantity: Int = 1): EcommerceEvent {
    return EcommerceEvent(
        item_id = this.id?.toString(),
        item_name = this.name,
        item_brand = this.passType?.name,
        item_variant = "Year",
        quantity = quantity.toLong(),
        price = this.priceCents?.toDouble(),
        item_list_name = "Unlimited Plans",
        item_category = this.passType?.name
    )
}

fun List<ActiveUnlimitedPasses>.toListOfUnlimitedPlansForAnalytics(): List<EcommerceEvent> {
    return this.map {
        it.toAnalyticsEcommerceEventModel()
    }
}
