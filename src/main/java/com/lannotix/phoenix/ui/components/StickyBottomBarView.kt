package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.models.ThemeRegistry
import app.phoenix.trace.ComposeHelpers.getContentSecondaryColor
import app.phoenix.trace.ComposeHelpers.getInteractiveLinkColor
import dimens.spacing50Px
import textstyles.captionTextStyle

class StickyBottomBarView {
    /**
     * Omitted colours and bottom padding are read from ThemeRegistry when each model is built, so
     * a model keeps the theme values from that moment. strikePriceStyle has no default and must
     * always be passed. Equality compares customView by reference, so a fresh lambda makes
     * otherwise identical models unequal.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val primaryButton: ButtonView.Model,
        val secondaryButton: ButtonView.Model? = null,
        val supportingText: String? = null,
        val supportingTextColor: Color = getContentSecondaryColor(ThemeRegistry),
        val icon: IconView.Model? = null,
        val valuePrecedingText: String? = null,
        val valuePrecedingColor: Color = getInteractiveLinkColor(ThemeRegistry),
        val value: String? = null,
        val valueColor: Color = getInteractiveLinkColor(ThemeRegistry),
        val secondaryText: String? = null,
        val secondaryTextColor: Color = getContentSecondaryColor(ThemeRegistry),
        val valueEndColor: Color = getInteractiveLinkColor(ThemeRegistry),
        val valueEndWith: String? = null,
        val bottomPadding: Dp = Dp(ThemeRegistry.spacing50Px()),
        val strikePrice: String? = null,
        val strikePriceColor: Color = getContentSecondaryColor(ThemeRegistry),
        val strikePriceStyle: TextStyle,
        val labelView: LabelView.Model? = null,
        val customView: (@Composable () -> Unit)? = null,
    ) {
        /**
         * Default can only be called during composition; every optional field keeps its
         * constructor default.
         */
        companion object {
            // Builds a model with the theme's caption style for the strike price.
            @Composable
            fun Default(
                modifier: Modifier = Modifier,
                primaryButton: ButtonView.Model,
            ) = Model(
                modifier = modifier,
                primaryButton = primaryButton,
                strikePriceStyle = ThemeRegistry.captionTextStyle(),
            )
        }
    }
}
