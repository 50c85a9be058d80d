/*
 * Holds the settings for a sticky bottom bar: a required primary button, an optional secondary
 * button, texts, an icon, value and strike-price strings with their colours, bottom padding and an
 * optional custom composable slot. Colour and padding defaults come from design tokens.
 */
package com.lannotix.phoenix.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import dimens.spacing50Px
import textstyles.captionTextStyle

/**
 * The class only serves as a namespace for Model.
 */
class StickyBottomBarView {
    /**
     * Only primaryButton and strikePriceStyle have no default. Every nullable part defaults to
     * null. The colour defaults reuse two tokens: the modal subtext colour for supporting text,
     * secondary text and strike price, and the interactive link colour for the value parts.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val primaryButton: ButtonView.ButtonModel,
        val secondaryButton: ButtonView.ButtonModel? = null,
        val supportingText: String? = null,
        val supportingTextColor: Color = DesignTokens.comp.fullscreen_modal.subtext.color(),
        val icon: IconView.Model? = null,
        val valuePrecedingText: String? = null,
        val valuePrecedingColor: Color = DesignTokens.sys.colour.interactive_link.color(),
        val value: String? = null,
        val valueColor: Color = DesignTokens.sys.colour.interactive_link.color(),
        val secondaryText: String? = null,
        val secondaryTextColor: Color = DesignTokens.comp.fullscreen_modal.subtext.color(),
        val valueEndColor: Color = DesignTokens.sys.colour.interactive_link.color(),
        val valueEndWith: String? = null,
        val bottomPadding: Dp = Dp(DesignTokens.spacing50Px()),
        val strikePrice: String? = null,
        val strikePriceColor: Color = DesignTokens.comp.fullscreen_modal.subtext.color(),
        val strikePriceStyle: TextStyle,
        val labelView: LabelView.LabelModel? = null,
        val customView: (@Composable () -> Unit)? = null
    ) {
        companion object {

            @Composable
            fun Default(
                modifier: Modifier = Modifier,
                primaryButton: ButtonView.ButtonModel
            ) = Model(
                modifier = modifier,
                primaryButton = primaryButton,
                strikePriceStyle = DesignTokens.captionTextStyle()
            )
        }
    }
}
