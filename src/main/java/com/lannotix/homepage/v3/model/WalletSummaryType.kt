package com.lannotix.homepage.v3.model

/** The items of the wallet summary card. */
enum class WalletSummaryType {
    BRIRAZO,
    REWARDS,
    VOUCHERS
}
