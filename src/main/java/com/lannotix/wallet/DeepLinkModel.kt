package com.lannotix.wallet

/** A deep link action raised by the wallet, and where it came from ([DeepLinksRouter] sources). */
data class DeepLinkModel(val action: String, val source: String)

/** The sources of the wallet's deep link actions. */
object DeepLinksRouter {
    const val SOURCE_MIGRATION = "migration"
    const val SOURCE_PAYMENT = "payment"
}

/** The query parameters of the BriraZo link deep link. */
object Constants {
    const val KEY_SOURCE = "source"
    const val KEY_MIGRATION_FLOW = "migration"
    const val PAYMENT_FLOW_TYPE = "flow_type"
}
