/*
 * Groups badge styling: the Style enum picks one of eight variants, the companion maps each style
 * to container and outline colours from DesignTokens component entries, and Model bundles a
 * badge's settings. Model's colour and size defaults derive from its style parameter, while
 * contentColor defaults to the number-badge text token for every style.
 */
package com.lannotix.phoenix.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.R
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color

class BadgeView {
    companion object {
        val name = "BadgeView"

        /**
         * Each branch reads the container colour of the matching token group; REGULAR_NUMBER reads
         * badge_number. The when is exhaustive, so adding a Style entry fails to compile until a
         * branch is added here and in outlineColor.
         */
        fun containerColor(style: Style): Color {
            return when (style) {
                Style.EXTRA_SMALL_DOT -> DesignTokens.comp.badge_extra_small_dot.container.colour.color()
                Style.SMALL_DOT -> DesignTokens.comp.badge_small_dot.container.colour.color()
                Style.REGULAR_DOT -> DesignTokens.comp.badge_regular_dot.container.colour.color()
                Style.SMALL_ICON -> DesignTokens.comp.badge_small_icon.container.colour.color()
                Style.REGULAR_ICON -> DesignTokens.comp.badge_regular_icon.container.colour.color()
                Style.REGULAR_NUMBER -> DesignTokens.comp.badge_number.container.colour.color()
                Style.LARGE_DOT -> DesignTokens.comp.badge_large_dot.container.colour.color()
                Style.EXTRA_LARGE_DOT -> DesignTokens.comp.badge_extra_large_dot.container.colour.color()
            }
        }

        /**
         * Reads the outline token from the same group containerColor uses, so both colours of a
         * style come from one token entry.
         */
        fun outlineColor(style: Style): Color {
            return when (style) {
                Style.EXTRA_SMALL_DOT -> DesignTokens.comp.badge_extra_small_dot.outline.colour.color()
                Style.SMALL_DOT -> DesignTokens.comp.badge_small_dot.outline.colour.color()
                Style.REGULAR_DOT -> DesignTokens.comp.badge_regular_dot.outline.colour.color()
                Style.SMALL_ICON -> DesignTokens.comp.badge_small_icon.outline.colour.color()
                Style.REGULAR_ICON -> DesignTokens.comp.badge_regular_icon.outline.colour.color()
                Style.REGULAR_NUMBER -> DesignTokens.comp.badge_number.outline.colour.color()
                Style.LARGE_DOT -> DesignTokens.comp.badge_large_dot.outline.colour.color()
                Style.EXTRA_LARGE_DOT -> DesignTokens.comp.badge_extra_large_dot.outline.colour.color()
            }
        }
    }

    enum class Style {
        EXTRA_SMALL_DOT,
        SMALL_DOT,
        REGULAR_DOT,
        SMALL_ICON,
        REGULAR_ICON,
        REGULAR_NUMBER,
        LARGE_DOT,
        EXTRA_LARGE_DOT
    }

    /**
     * Defaults are evaluated in parameter order, so containerColor, outlineColor and size see the
     * style passed earlier in the same call; Model(style = Style.SMALL_DOT) gets the
     * badge_small_dot colours and 8.dp. An explicit colour or size overrides only that field.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val style: Style = Style.REGULAR_DOT,
        val containerColor: Color = BadgeView.containerColor(style),
        val contentColor: Color = DesignTokens.comp.badge_number.text.colour.color(),
        val outlineColor: Color = BadgeView.outlineColor(style),
        val text: String? = null,
        val placeHolder: Int = R.drawable.phoenix_placeholder_circle,
        val icon: IconView.Model? = null,
        val digitLimit: Int = 3,
        val size: Dp = when (style) {
            /**
             * LARGE_DOT and SMALL_ICON both get 16.dp; REGULAR_NUMBER and EXTRA_LARGE_DOT both get
             * 20.dp.
             */
            Style.EXTRA_SMALL_DOT -> 5.dp
            Style.SMALL_DOT -> 8.dp
            Style.REGULAR_DOT -> 12.dp
            Style.LARGE_DOT -> 16.dp
            Style.SMALL_ICON -> 16.dp
            Style.REGULAR_ICON -> 24.dp
            Style.REGULAR_NUMBER,
            Style.EXTRA_LARGE_DOT -> 20.dp
        }
    )
}
