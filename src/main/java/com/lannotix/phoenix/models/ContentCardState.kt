/*
 * Groups the serializable styling of each part of a content card (image, supporting row, texts,
 * value and icon) into one state object, with every part falling back to its own default. The
 * companion offers two presets built through getters.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import com.lannotix.phoenix.models.ThemeRegistry

@Serializable
data class ContentCardState(
    val image: ContentCardImage = ContentCardImage(),
    val supporting_container: ContentCardSupportingTextContainer = ContentCardSupportingTextContainer(),
    val supporting_icon: ContentCardSupportingIcon = ContentCardSupportingIcon(),
    val supporting_text: ContentCardSupportingText = ContentCardSupportingText(),
    val primary_text: ContentCardPrimaryText = ContentCardPrimaryText(),
    val value: ContentCardValue = ContentCardValue(),
    val secondary_text: ContentCardSecondaryText = ContentCardSecondaryText(),
    val icon: ContentCardIcon = ContentCardIcon(),
    val tertiary_text: ContentCardTertiaryText = ContentCardTertiaryText(),
)
{
    companion object
    {
        internal val content_card: ContentCardState
            get() = ContentCardState()
        // Builds a new state on each read, changing only the primary text's typescale to
        // body_text_medium and keeping every other part at its default.
        internal val content_card_large: ContentCardState
            get() = ContentCardState(primary_text = ContentCardPrimaryText( type = ThemeRegistry.sys.typescale.body_text_medium))
    }
}
