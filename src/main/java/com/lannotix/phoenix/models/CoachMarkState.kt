/*
 * Serializable coach mark model grouping container, icon, primary text and cta styles, each
 * defaulting to its own no-argument instance.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class CoachMarkState(
    val container: CoachMarkContainer = CoachMarkContainer(),
    val icon: CoachMarkIcon = CoachMarkIcon(),
    val primaryText: CoachMarkPrimaryText = CoachMarkPrimaryText(),
    val cta: CoachMarkCta = CoachMarkCta()
)
