/*
 * Draws a chip as a Material Surface whose colours, border, text style and trailing icon come from
 * design tokens, chosen by the enabled flag, press state and selection. The model-based overload
 * hands its values to the parameter-based composable. That composable keeps a local selection copy
 * seeded from `selected`, and each click flips the copy before the caller's onClick runs. Press
 * state is read from the interaction source given to the Surface, so pressing an unselected chip
 * briefly shows the selected look. The preview reads enabled, text and selected from a deeplink
 * URI and lays out several fixed variants.
 */
package com.lannotix.phoenix.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ChipColors
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.easing
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.compose
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.utils.measureTextWidth
import dimens.spacing20Px
import unnamed.ComposeNodeHelper.filledIconByName

/**
 * Forwards the model's values to the parameter-based overload; no interaction source is passed, so
 * that overload's default remembered source is used.
 */
@Composable
fun ChipView(model: ChipView.Model) {
    ChipView(
        modifier = model.modifier,
        enabled = model.enabled,
        shape = model.shape,
        text = model.text,
        type = model.type,
        icon = model.icon,
        selected = model.selected,
        onClick = model.onClick
    )
}

/**
 * The default icon depends on `type`: FILTER gets the filled "check" icon and every other type
 * gets none.
 */
@Composable
fun ChipView(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = DesignTokens.comp.chip.container.shape.toShape(),
    text: String = "",
    type: ChipView.Type = ChipView.Type.CHOICE,
    icon: Icon? = if (type == ChipView.Type.FILTER) filledIconByName("check") else null,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null
) {

    // True only while the Surface reports a press through `source`, which the Surface receives as
    // its interactionSource below.
    val isPressed by source.collectIsPressedAsState()
    // Seeded from selected and re-seeded whenever selected changes; in between, clicks toggle this
    // local copy.
    var isSelected by remember(selected) { mutableStateOf(selected) }

    // Disabled is tested first, so a disabled chip never gets the selected colours, whatever its
    // selection; pressing an enabled chip gives the same colours as selecting it.
    val chipColors: ChipColors = when {
        !enabled -> ChipDefaults.chipColors(
            disabledBackgroundColor = DesignTokens.comp.chip.disabled.container.colour.compose(),
            disabledContentColor = DesignTokens.comp.chip.disabled.text.colour.compose()
        )

        isPressed || isSelected -> ChipDefaults.chipColors(
            backgroundColor = DesignTokens.comp.chip.selected.container.colour.compose(),
            contentColor = DesignTokens.comp.chip.selected.text.colour.compose()
        )

        else -> ChipDefaults.chipColors(
            backgroundColor = DesignTokens.comp.chip.container.colour.compose(),
            contentColor = DesignTokens.comp.chip.text.colour.compose()
        )
    }

    // The alpha is forced to 1, so the content colour is fully opaque whatever alpha the chip
    // colours carry.
    val contentColor =
        chipColors.contentColor(enabled = enabled).value.copy(alpha = 1f)
    val backGroundColor =
        chipColors.backgroundColor(enabled = enabled).value

    // The disabled branches test the `selected` argument rather than the local copy. For example,
    // enabled=false with selected=false gives a 1dp disabled outline, while enabled=false with
    // selected=true gives a 2dp selected_disabled outline.
    val borderStroke = when {
        !enabled && !selected && !isPressed -> {
            BorderStroke(
                width = 1.dp,
                color = DesignTokens.comp.chip.disabled.outline.colour.color()
            )
        }

        !enabled -> {
            BorderStroke(
                width = 2.dp,
                color = DesignTokens.comp.chip.selected_disabled.outline.colour.compose()
            )
        }

        // Only enabled chips reach this branch: pressed or selected gives a 2dp selected outline,
        // anything else a 1dp default outline.
        isPressed || isSelected -> {
            BorderStroke(
                width = 2.dp,
                color = DesignTokens.comp.chip.selected.outline.colour.compose()
            )
        }

        else -> {
            BorderStroke(
                width = 1.dp,
                color = DesignTokens.comp.chip.outline.colour.compose()
            )
        }
    }

    // The Surface is clickable only when the chip is enabled and onClick is non-null, so a chip
    // without a callback never flips its local selection; its size changes animate over the short1
    // duration with linear easing.
    Surface(
        // Toggles the local selection before forwarding the click
        onClick = {
            isSelected = !isSelected
            onClick?.invoke()
        },
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // Marks the chip as a button for accessibility without merging its children's
                // semantics.
                role = Role.Button
            }
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = DesignTokens.sys.motion.duration.short1,
                    easing = DesignTokens.sys.motion.easing.linear.easing()
                )
            ),
        enabled = enabled && (onClick != null),
        shape = shape,
        color = backGroundColor,
        contentColor = contentColor,
        border = borderStroke,
        elevation = 0.dp,
        interactionSource = source
    ) {


        // Uses a fixed 16dp horizontal padding and a token-driven vertical padding around the
        // label and the optional icon.
        Row(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = DesignTokens.spacing20Px.dp
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The order matters: disabled plus `selected` picks selected_disabled before the plain
            // disabled case is tried, and pressed or locally selected picks the selected colour.
            val textColor = when {
                !enabled && selected -> DesignTokens.comp.chip.selected_disabled.text.colour.compose()
                !enabled -> DesignTokens.comp.chip.disabled.text.colour.compose()
                isPressed || isSelected -> DesignTokens.comp.chip.selected.text.colour.compose()
                else -> DesignTokens.comp.chip.text.colour.compose()
            }

            // Follows the same branch order as the text colour, so colour and type style always
            // come from the same token group.
            val textStyle = when {
                !enabled && selected -> DesignTokens.comp.chip.selected_disabled.text.type.textStyle()
                !enabled -> DesignTokens.comp.chip.disabled.text.type.textStyle()
                isPressed || isSelected -> DesignTokens.comp.chip.selected.text.type.textStyle()
                else -> DesignTokens.comp.chip.text.type.textStyle()
            }

            TextView(
                text = text,
                // Width is measured with the selected style so the chip keeps its size when toggled
                modifier = Modifier.width(
                    measureTextWidth(text, DesignTokens.comp.chip.selected.text.type.textStyle())
                ),
                color = textColor,
                textAlign = TextAlign.Center,
                style = textStyle
            )


            // `&&` binds tighter than `||`, so a CHOICE chip shows any icon it is given, while a
            // FILTER chip shows its icon only while locally selected. For example, an unselected
            // FILTER chip with the default check icon shows no icon until its first click.
            if (icon != null && (type == ChipView.Type.CHOICE || type == ChipView.Type.FILTER && isSelected)) {
                Spacer(modifier = Modifier.width(8.dp))

                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(
                        animationSpec = tween(
                            durationMillis = DesignTokens.sys.motion.duration.short1,
                            easing = DesignTokens.sys.motion.easing.linear.easing()
                        )
                    ),
                    exit = fadeOut(
                        animationSpec = tween(
                            durationMillis = DesignTokens.sys.motion.duration.short1,
                            easing = DesignTokens.sys.motion.easing.linear.easing()
                        )
                    )
                ) {
                    // Unlike the text colour, there is no plain disabled branch here: a disabled
                    // chip with selected=false falls through to the selected or default icon
                    // colour.
                    val iconColor = when {
                        !enabled && selected -> {
                            DesignTokens.comp.chip.selected_disabled.icon.colour.compose()
                        }

                        isPressed || isSelected -> {
                            DesignTokens.comp.chip.selected.icon.colour.compose()
                        }

                        else -> {
                            DesignTokens.comp.chip.icon.colour.compose()
                        }
                    }

                    // The icon is drawn at a fixed 20dp and tinted with the colour chosen above.
                    IconView(
                        icon = icon,
                        size = 20.dp,
                        tint = ColorFilter.tint(
                            color = iconColor
                        )
                    )
                }

            }

        }
    }
}


/**
 * Renders a grid of chip variants for tooling; only the first chip reads enabled and selected from
 * the deeplink, while the others fix those values.
 */
@Preview
@Composable
fun ChipViewPreview() {
    val context = LocalContext.current
    // Query parameters on this URI override the preview's defaults; a missing parameter leaves the
    // hard-coded fallback in place.
    val uri = context.deeplink()
    val modifier = LocalModifier.current

    Column(
        modifier
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {


            // Without parameters this chip is enabled, unselected and labelled "Default".
            ChipView(
                modifier = modifier,
                enabled = uri.getParameterBoolean("enabled") ?: true,
                text = uri.getQueryParameter("text") ?: "Default",
                selected = uri.getParameterBoolean("selected") ?: false,
                onClick = {}
            )


            Spacer(modifier = Modifier.width(4.dp))

            ChipView(
                modifier = modifier,
                text = uri.getQueryParameter("text") ?: "Selected",
                selected = true,
                onClick = {}
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Passes an outlined check icon to a CHOICE chip, so the icon shows whether or not the
            // chip is selected.
            ChipView(
                modifier = modifier,
                text = uri.getQueryParameter("text") ?: "Selected_Icon",
                icon = DesignTokens.icon.outlined["check"],
                selected = true,
                onClick = {},
            )
        }

        // This FILTER chip starts unselected, so its check icon appears only after it is clicked;
        // its label is read from "filterText" instead of "text".
        ChipView(
            modifier = modifier,
            text = uri.getQueryParameter("filterText") ?: "Filter_Icon",
            icon = filledIconByName("check"),
            selected = false,
            onClick = {},
            type = ChipView.Type.FILTER
        )

        // A disabled, unselected chip: its 1dp disabled outline and disabled text colour come from
        // the first branches of each choice above.
        ChipView(
            modifier = modifier,
            enabled = false,
            text = uri.getQueryParameter("text") ?: "Disabled",
            selected = false,
            onClick = {}
        )

        // Disabled with selected=true, so the text, icon and 2dp border all use the
        // selected_disabled tokens.
        ChipView(
            modifier = modifier,
            enabled = false,
            text = uri.getQueryParameter("text") ?: "Disabled_Selected",
            icon = DesignTokens.icon.outlined["check"],
            selected = true,
            onClick = {}
        )

        // With onClick null the Surface is not clickable, yet the chip still uses the enabled
        // colours, because the colour choices look only at `enabled`.
        ChipView(
            modifier = modifier,
            text = uri.getQueryParameter("text") ?: "Click_Disabled",
            selected = false,
            onClick = null
        )
    }
}
