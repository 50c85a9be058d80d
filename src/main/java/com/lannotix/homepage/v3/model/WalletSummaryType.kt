package com.lannotix.homepage.v3.model

/** The items of the wallet summary card, in the order the card's tap (MultiActionLambda) branches on: rewards, BriraZo. */
enum class WalletSummaryType {
    REWARDS,
    BRIRAZO,
    VOUCHERS
}
