package com.lannotix.phoenix.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import com.lannotix.phoenix.ui.resources.Res
import org.jetbrains.compose.resources.DrawableResource

class BadgeView {
    /**
     * Defaults for containerColor, outlineColor and size are computed from style, so style must
     * stay declared before them. Passing only a style gives its matching colours and size, while
     * contentColor always uses the badge_number token whatever the style.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val style: Style = Style.REGULAR_DOT,
        val containerColor: Color = BadgeView.containerColor(style),
        val contentColor: Color = ThemeRegistry.comp.badge_number.text.colour.let { it.color() },
        val outlineColor: Color = BadgeView.outlineColor(style),
        val text: String? = null,
        val placeHolderRes: DrawableResource = Res.drawable.phoenix_placeholder_circle,
        val icon: IconView.Model? = null,
        val digitLimit: Int = 3,
        val size: Dp =
            when (style) {
                Style.EXTRA_SMALL_DOT -> 5.dp
                Style.SMALL_DOT -> 8.dp
                Style.REGULAR_DOT -> 12.dp
                Style.SMALL_ICON -> 16.dp
                Style.REGULAR_ICON -> 24.dp
                // LARGE_DOT shares 16.dp with SMALL_ICON. REGULAR_NUMBER, EXTRA_LARGE_DOT and any
                // style added later get the 20.dp fallback below.
                Style.LARGE_DOT -> 16.dp
                else -> 20.dp
            },
    )

    enum class Style {
        EXTRA_SMALL_DOT,
        SMALL_DOT,
        REGULAR_DOT,
        SMALL_ICON,
        REGULAR_ICON,
        REGULAR_NUMBER,
        LARGE_DOT,
        EXTRA_LARGE_DOT,
    }

    companion object {
        /**
         * There is no else branch, so a new Style will not compile here until it is mapped to a
         * theme token. The size default in Model does not enforce this.
         */
        fun containerColor(style: Style): Color = when (style) {
            Style.EXTRA_SMALL_DOT -> ThemeRegistry.comp.badge_extra_small_dot.container.colour.color()
            Style.SMALL_DOT -> ThemeRegistry.comp.badge_small_dot.container.colour.color()
            Style.REGULAR_DOT -> ThemeRegistry.comp.badge_regular_dot.container.colour.color()
            Style.SMALL_ICON -> ThemeRegistry.comp.badge_small_icon.container.colour.color()
            Style.REGULAR_ICON -> ThemeRegistry.comp.badge_regular_icon.container.colour.color()
            Style.REGULAR_NUMBER -> ThemeRegistry.comp.badge_number.container.colour.color()
            Style.LARGE_DOT -> ThemeRegistry.comp.badge_large_dot.container.colour.color()
            Style.EXTRA_LARGE_DOT -> ThemeRegistry.comp.badge_extra_large_dot.container.colour.color()
        }

        fun outlineColor(style: Style): Color = when (style) {
            Style.EXTRA_SMALL_DOT -> ThemeRegistry.comp.badge_extra_small_dot.outline.colour.color()
            Style.SMALL_DOT -> ThemeRegistry.comp.badge_small_dot.outline.colour.color()
            Style.REGULAR_DOT -> ThemeRegistry.comp.badge_regular_dot.outline.colour.color()
            Style.SMALL_ICON -> ThemeRegistry.comp.badge_small_icon.outline.colour.color()
            Style.REGULAR_ICON -> ThemeRegistry.comp.badge_regular_icon.outline.colour.color()
            Style.REGULAR_NUMBER -> ThemeRegistry.comp.badge_number.outline.colour.color()
            Style.LARGE_DOT -> ThemeRegistry.comp.badge_large_dot.outline.colour.color()
            Style.EXTRA_LARGE_DOT -> ThemeRegistry.comp.badge_extra_large_dot.outline.colour.color()
        }
    }
}
