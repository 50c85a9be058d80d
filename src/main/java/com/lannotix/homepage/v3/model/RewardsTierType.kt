package com.lannotix.homepage.v3.model

import com.lannotix.homepage.R
import com.lannotix.phoenix.models.Colour
import com.lannotix.phoenix.models.DesignTokens

/**
 * Rewards tier, matched by its lowercase [tier] name. The rewards summary card shows the tier's
 * membership [icon] ([iconTinted] where the card tints it) on the tier's [backgroundColor].
 */
enum class RewardsTierType(val tier: String, val icon: Int, val iconTinted: Int) {
    RED("red", R.drawable.phoenix_membership_default, R.drawable.phoenix_membership_default),
    PLATINUM("platinum", R.drawable.phoenix_membership_platinum, R.drawable.phoenix_membership_platinum);

    /** Read from the current theme each time, so a theme change is followed. */
    val backgroundColor: Colour
        get() = when (this) {
            RED -> DesignTokens.sys.colour.inline_rewards_red
            PLATINUM -> DesignTokens.sys.colour.inline_rewards_platinum
        }
}
