/*
 * Defines a design-system label: a Style enum chooses a set of label tokens, and a Model carries
 * text, colours, shape, optional icons and a click handler. getLabelState maps a style to its
 * tokens. The Model reads those tokens for its default colours, and the composable reads them
 * again for icon colour and text type. The string overload builds a Model with only the text set,
 * so it shows the default FILLED_RED style.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.LabelState
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import org.jetbrains.compose.resources.DrawableResource

class LabelView {
    /**
     * Several names resolve to the same token set in getLabelState, so TONED_HIGH and TONED_RED,
     * for example, draw alike.
     */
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
     * Defaults for containerColor, textColor, startIcon and endIcon are computed from the other
     * arguments when the model is built. copy(style = ...) keeps the colours already stored, so a
     * restyled copy needs new colours passed too. When both icons are switched on, they come from
     * the same url, icon and drawable fields.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val style: Style = Style.FILLED_RED,
        val containerColor: Color = getLabelState(style).container.colour.color(),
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
                url = iconUrl, icon = icon, drawableRes = iconRes
            ) else null,
        val endIcon: IconView.Model? =
            if (trailingIcon) IconView.Model(
                url = iconUrl, icon = icon, drawableRes = iconRes
            ) else null,
        val textColor: Color = getLabelState(style).text.colour.color(),
        val onClick: (() -> Unit)? = null
    )
}

/**
 * The label tokens of a style; paired names, such as TONED_HIGH and TONED_RED, share one token set.
 */
fun getLabelState(style: LabelView.Style): LabelState = with(DesignTokens.comp) {
    // The when has no else branch, so adding a Style value without a branch here fails to compile.
    // The 16 styles share 11 token sets.
    when (style) {
        LabelView.Style.TONED_HIGH, LabelView.Style.TONED_RED -> label_toned_red
        LabelView.Style.TONED_GREEN, LabelView.Style.TONED_SUCCESS -> label_toned_green
        LabelView.Style.TONED_LOW, LabelView.Style.TONED_BLUE -> label_toned_blue
        LabelView.Style.TONED_MEDIUM, LabelView.Style.TONED_YELLOW -> label_toned_yellow
        LabelView.Style.TONED_CYAN -> label_toned_cyan
        LabelView.Style.TONED_GREY -> label_toned_grey
        LabelView.Style.FILLED, LabelView.Style.FILLED_RED -> label_filled_red
        LabelView.Style.FILLED_YELLOW -> label_filled_yellow
        LabelView.Style.FILLED_BLUE -> label_filled_blue
        LabelView.Style.FILLED_GREEN -> label_filled_green
        LabelView.Style.FILLED_MOVE -> label_filled_move
    }
}

/**
 * Draws a label from its model: the text between the model's start and end icons (16.dp, in the
 * style's icon colour unless the icon model has its own filter) on the container colour and shape.
 * The label is clickable only when the model has an onClick.
 */
@Composable
fun LabelView(model: LabelView.Model, onClick: (() -> Unit)? = model.onClick) = with(model) {
    // Built from the style's icon token, not from textColor, and used only for icons whose model
    // has no colorFilter of its own.
    val iconFilter = ColorFilter.tint(getLabelState(style).icon.colour.color())
    // clickable is always attached but disabled when there is no handler, so a label without
    // onClick does not react to taps.
    Surface(shape = containerShape, modifier = modifier.clickable(enabled = onClick != null) { onClick?.invoke() }) {
        // The background is painted inside the Surface's shape, with 4.dp padding around the icons
        // and text.
        Row(Modifier.background(containerColor).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            startIcon?.let {
                IconView(it.copy(modifier = Modifier.size(16.dp)), colorFilter = it.colorFilter ?: iconFilter)
                Spacer(Modifier.width(4.dp))
            }
            // Text colour comes from the model, while the type style always comes from the style's
            // tokens.
            TextView(text = text, color = textColor, style = getLabelState(style).text.type.textStyle())
            endIcon?.let {
                Spacer(Modifier.width(4.dp))
                IconView(it.copy(modifier = Modifier.size(16.dp)), colorFilter = it.colorFilter ?: iconFilter)
            }
        }
    }
}

/**
 * A label of the default style showing the given text.
 */
@Composable
fun LabelView(label: String, onClick: (() -> Unit)? = null) = LabelView(LabelView.Model(text = label), onClick)
