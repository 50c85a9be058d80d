package com.lannotix.homepage.v3.model

/** Rewards tier, matched by its lowercase [tier] name. */
enum class RewardsTierType(val tier: String) {
    RED("red"),
    PLATINUM("platinum")
}
