/*
 * Groups the styling state for an order card, one property per card part (container, texts,
 * icons), serialized with kotlinx.serialization. Every property has a default, so OrderCardState()
 * yields a full state. The toned value-text variants differ from value_text only by the colour
 * passed to ValueText.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import t5.tonedHighColour

/**
 * Properties are serialized under their names as written, so renaming one changes its key.
 * Defaulted properties may be absent from input and are then filled from their defaults.
 */
@Serializable
data class OrderCardState(
    val container: OrderCardContainer = OrderCardContainer(),
    val date_text: DateText = DateText(),
    val icon: PrimaryIcon = PrimaryIcon(),
    val primary_text: PrimaryText = PrimaryText(),
    val secondary_text: SecondaryText = SecondaryText(),
    val primary_icon: PrimaryIcon = PrimaryIcon(),
    val secondary_icon: SecondaryIcon = SecondaryIcon(),
    val supporting_text: SupportingText = SupportingText(),
    val value_text: ValueText = ValueText(),
    val value_text_toned_high: ValueText = ValueText(DesignTokens.tonedHighColour()),
    val value_text_toned_medium: ValueText = ValueText(DesignTokens.sys.colour.sentiment_medium),
    val value_text_toned_low: ValueText = ValueText(DesignTokens.sys.colour.sentiment_low),
    val value_text_toned_success: ValueText = ValueText(DesignTokens.sys.colour.sentiment_success),
    val tertiary_text: TertiaryText = TertiaryText(),
    val tertiaryValueText: TertiaryValueText = TertiaryValueText()
)
