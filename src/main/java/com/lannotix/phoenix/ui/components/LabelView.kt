package com.lannotix.phoenix.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.toShape
import org.jetbrains.compose.resources.DrawableResource

class LabelView {
    enum class Style {
        FILLED,
        TONED_HIGH,
        TONED_LOW,
        TONED_SUCCESS,
        TONED_MEDIUM,
        TONED_CYAN,
        TONED_GREY,
        TONED_RED,
        TONED_BLUE,
        TONED_GREEN,
        TONED_YELLOW,
        FILLED_YELLOW,
        FILLED_BLUE,
        FILLED_GREEN,
        FILLED_MOVE,
        FILLED_RED,
    }

    enum class ColorCode {
        RED,
        BLUE,
        GREEN,
        YELLOW,
        ORANGE,
        CUSTOM
    }

    /**
     * Defaults may read only earlier parameters, so style must stay ahead of both colours, and the
     * icon flags and sources ahead of startIcon and endIcon. When a flag is set, both icons are
     * built from the same iconUrl, icon and iconRes. Passing startIcon or endIcon directly ignores
     * its flag.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val style: Style = Style.FILLED_RED,
        val containerColor: Color = color(getLabelState(style).container.colour),
        // The default shape always comes from the toned red label token, whatever the style.
        val containerShape: Shape = DesignTokens.comp.label_toned_red.container.shape.toShape(),
        val text: String = "",
        val leadingIcon: Boolean = false,
        val trailingIcon: Boolean = false,
        val iconUrl: String? = null,
        val iconRes: DrawableResource? = null,
        val icon: Icon? = null,
        val startIcon: IconView.Model? =
            if (leadingIcon) IconView.Model(
                iconUrl = iconUrl, icon = icon, iconRes = iconRes
            ) else null,
        val endIcon: IconView.Model? =
            if (trailingIcon) IconView.Model(
                iconUrl = iconUrl, icon = icon, iconRes = iconRes
            ) else null,
        val textColor: Color = color(getLabelState(style).text.colour),
        val onClick: (() -> Unit)? = null
    )
}
