/*
 * Draws a checkbox on a Canvas and makes it toggleable. CheckboxView turns a Boolean into a
 * ToggleableState and calls TriStateCheckbox, which adds a tri-state toggle with an unbounded
 * ripple only when it has a click handler. CheckboxImpl then reads the three color states from
 * CheckboxColors and draws the rounded box and the check or dash path. No layer stores the checked
 * value: each click only calls onCheckedChange with the inverted value, and the caller must pass
 * the new value back in. The Model overload forwards its fields to the Boolean overload.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.ui.Modifier
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import org.jetbrains.compose.ui.tooling.preview.Preview
import kotlin.math.floor
import kotlin.math.max

/**
 * Groups the Boolean overload's parameters in Model. Its default colors come from ThemeRegistry,
 * while the composable overloads default to DesignTokens values.
 */
class CheckboxView {
    data class Model constructor(
        val modifier: Modifier = Modifier,
        val checked: Boolean = false,
        val onCheckedChange: ((Boolean) -> Unit)?,
        /** Whether the checkbox is enabled or disabled */
        val enabled: Boolean = true,
        val colors: CheckboxColors = CheckboxColors(
            checkedCheckmarkColor = ThemeRegistry.comp.checkbox.icon.colour.color(),
            checkedBoxColor = ThemeRegistry.comp.checkbox.selected.container.colour.color(),
            uncheckedBoxColor = ThemeRegistry.comp.checkbox.container.colour.color(),
            disabledCheckedBoxColor = ThemeRegistry.comp.checkbox.disabled.container.colour.color(),
            disabledUncheckedBoxColor = ThemeRegistry.comp.checkbox.disabled.container.colour.color(),
            disabledIndeterminateBoxColor = ThemeRegistry.comp.checkbox.disabled.container.colour.color(),
            disabledCheckedCheckmarkColor = ThemeRegistry.comp.checkbox.disabled.icon.colour.color(),
            disabledUncheckedCheckmarkColor =
            ThemeRegistry.comp.checkbox.disabled.icon.colour.color().copy(alpha = 0f),
            checkedBorderColor = ThemeRegistry.comp.checkbox.selected.outline.colour.color(),
            uncheckedBorderColor =  ThemeRegistry.comp.checkbox.outline.colour.color(),
            disabledBorderColor = ThemeRegistry.comp.checkbox.disabled.outline.colour.color(),
            disabledIndeterminateBorderColor = ThemeRegistry.comp.checkbox.disabled.outline.colour.color()
        ),
    )
}

/**
 * This padding is added inside the clickable area around the 24 dp canvas, which makes the touch
 * target 28 dp square.
 */
private val CheckboxDefaultPadding = 2.dp
private val CheckboxSize = 24.dp
private val StrokeWidth = 2.dp
private val RadiusSize = 4.dp

private const val BoxInDuration = 50
private const val BoxOutDuration = 100

@Composable
@Suppress("modifierParams")
fun CheckboxView(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxColors(
        DesignTokens.comp.checkbox.selected.icon.colour.color(),
        DesignTokens.comp.checkbox.selected.container.colour.color(),
        DesignTokens.comp.checkbox.container.colour.color(),
        DesignTokens.comp.checkbox.selected_disabled.container.colour.color(),
        DesignTokens.comp.checkbox.disabled.container.colour.color(),
        DesignTokens.comp.checkbox.selected_disabled.icon.colour.color(),
        DesignTokens.comp.checkbox.disabled.icon.colour.color().copy(alpha = 0f),
        DesignTokens.comp.checkbox.disabled.container.colour.color(),
        DesignTokens.comp.checkbox.selected.outline.colour.color(),
        DesignTokens.comp.checkbox.outline.colour.color(),
        DesignTokens.comp.checkbox.disabled.outline.colour.color(),
        DesignTokens.comp.checkbox.disabled.outline.colour.color()
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onCheckedChange: ((Boolean) -> Unit)? = { }
) {
    // ToggleableState(Boolean) maps true to On and false to Off, so this overload never shows
    // Indeterminate.
    val checkedState = ToggleableState(checked) // Converts the Boolean to a ToggleableState
    // A null callback gives a null onClick, and TriStateCheckbox then adds no toggle modifier. The
    // default empty lambda keeps the box clickable even though a click has no effect.
    val onClick = if (onCheckedChange != null) {
        { onCheckedChange(!checked) }
    } else {
        null
    }
    TriStateCheckbox(
        modifier = modifier,
        state = checkedState,
        colors = colors,
        onClick = onClick,
        enabled = enabled,
        interactionSource = interactionSource
    )
}

@Composable
fun CheckboxView(
    model: CheckboxView.Model,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    CheckboxView(
        model.modifier,
        model.checked,
        model.enabled,
        model.colors,
        interactionSource,
        model.onCheckedChange
    )
}

@Composable
private fun CheckboxImpl(enabled: Boolean, state: ToggleableState, modifier: Modifier, colors: CheckboxColors) {
    val checkColor by colors.checkmarkColor(enabled, state)
    val boxColor by colors.boxColor(enabled, state)
    val borderColor by colors.borderColor(enabled, state)

    Canvas(
        modifier.wrapContentSize(Alignment.Center).requiredSize(CheckboxSize)
    ) {
        // Both sizes are floored to whole pixels so the strokes sit on pixel boundaries; at
        // density 2 the stroke becomes 4 px and the mark area 28 px.
        val strokeWidthPx = floor(StrokeWidth.toPx())
        val checkboxSize = floor(14.dp.toPx())
        drawBox(
            boxColor = boxColor,
            borderColor = borderColor,
            radius = RadiusSize.toPx(),
            strokeWidth = strokeWidthPx
        )

        val center = Offset(this.size.width / 2, this.size.height / 2)

        // The mark is laid out in a square of checkboxSize centred in the canvas
        val baseX = center.x - (checkboxSize / 2)
        val baseY = center.y - (checkboxSize / 2)

        val path = Path()
        // The dash runs right to left, from 0.75 to 0.25 of the mark width, at 0.55 of its height;
        // with a 28 px area it spans base plus 21 px to base plus 7 px at base plus 15.4 px.
        if (state == ToggleableState.Indeterminate) {
            val startX = baseX + checkboxSize * 0.75f
            val startY = baseY + checkboxSize * 0.55f
            val endX = baseX + checkboxSize * 0.25f
            val endY = baseY + checkboxSize * 0.55f
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
        } else {
            // The check goes from (0.2, 0.55) down to (0.4, 0.75) and up to (0.9, 0.2) of the mark
            // area. It is drawn for both On and Off, and in the Off state the checkmark color
            // hides it.
            val startX = baseX + checkboxSize * 0.2f
            val startY = baseY + checkboxSize * 0.55f
            val midX = baseX + checkboxSize * 0.4f
            val midY = baseY + checkboxSize * 0.75f
            val endX = baseX + checkboxSize * 0.9f
            val endY = baseY + checkboxSize * 0.2f

            path.moveTo(startX, startY)
            path.lineTo(midX, midY)
            path.lineTo(endX, endY)
        }
        // Round caps and joins soften the ends and the corner of the mark, using the same stroke
        // width as the border.
        drawPath(
            path = path,
            color = checkColor,
            style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round, join = StrokeJoin.Round)
        )
    }
}

@Composable
@Preview
fun CheckboxViewPreview() {
    val deeplinkArg = deeplink(LocalContext.current)
    val isSelected = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When the deeplink sets checked, that value wins; clicks still update isSelected but
            // the box does not change.
            CheckboxView(
                checked = deeplinkArg.getParameterBoolean("checked") ?: isSelected.value,
                enabled = deeplinkArg.getParameterBoolean("enabled") ?: true,
                interactionSource = remember { MutableInteractionSource() },
                onCheckedChange = {
                    isSelected.value = it
                }
            )
            TextView(text = "Enabled", modifier = Modifier.padding(start = 8.dp))
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            CheckboxView(
                checked = true,
                enabled = false,
                interactionSource = remember { MutableInteractionSource() },
                onCheckedChange = {
                    isSelected.value = it
                }
            )
            TextView(text = "Disabled Selected", modifier = Modifier.padding(start = 8.dp))
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            CheckboxView(
                checked = false,
                enabled = false,
                interactionSource = remember { MutableInteractionSource() },
                onCheckedChange = {
                    isSelected.value = it
                }
            )
            TextView(text = "Disabled", modifier = Modifier.padding(start = 8.dp))
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row {
            Column {
                val (flights, setFlights) = remember { mutableStateOf(false) }
                val (hotels, setHotels) = remember { mutableStateOf(false) }
                // The parent state is derived from the two children: both set gives On, neither
                // set gives Off, and a mix gives Indeterminate.
                val parent = remember(flights, hotels) {
                    if (flights && hotels) {
                        ToggleableState.On
                    } else if (!flights && !hotels) {
                        ToggleableState.Off
                    } else {
                        ToggleableState.Indeterminate
                    }
                }
                // Clicking the parent clears both children when it is On; from Off or
                // Indeterminate it sets both, so a mixed state resolves to all checked.
                val onParentClick = {
                    parent.let {
                        val newState = it != ToggleableState.On
                        setFlights(newState)
                        setHotels(newState)
                    }
                }

                Spacer(modifier = Modifier.size(40.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TriStateCheckbox(
                        state = parent,
                        onClick = onParentClick
                    )
                    TextView(text = "All Bookings", modifier = Modifier.padding(start = 8.dp))
                }

                Spacer(modifier = Modifier.height(4.dp))

                Column(modifier = Modifier.padding(start = 20.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        CheckboxView(
                            modifier = Modifier,
                            checked = flights,
                            onCheckedChange = setFlights
                        )
                        TextView(text = "Flights", modifier = Modifier.padding(start = 8.dp))
                    }
                    Spacer(modifier = Modifier.size(4.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        CheckboxView(
                            modifier = Modifier,
                            checked = hotels,
                            onCheckedChange = setHotels
                        )
                        TextView(text = "Hotels", modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
        }
    }
}

@Composable
@Suppress("modifierParams")
fun TriStateCheckbox(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxColors(
        DesignTokens.comp.checkbox.selected.icon.colour.color(),
        DesignTokens.comp.checkbox.selected.container.colour.color(),
        DesignTokens.comp.checkbox.container.colour.color(),
        DesignTokens.comp.checkbox.selected_disabled.container.colour.color(),
        DesignTokens.comp.checkbox.disabled.container.colour.color(),
        DesignTokens.comp.checkbox.selected_disabled.icon.colour.color(),
        DesignTokens.comp.checkbox.disabled.icon.colour.color().copy(alpha = 0f),
        DesignTokens.comp.checkbox.disabled.container.colour.color(),
        DesignTokens.comp.checkbox.selected.outline.colour.color(),
        DesignTokens.comp.checkbox.outline.colour.color(),
        DesignTokens.comp.checkbox.disabled.outline.colour.color(),
        DesignTokens.comp.checkbox.disabled.outline.colour.color()
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The ripple is unbounded so it can reach past the box, with a radius of half of
    // StateLayerSize, which is 20 dp. Role.Checkbox is used for accessibility.
    val toggleableModifier =
        if (onClick != null) {
            Modifier.triStateToggleable(
                state = state,
                onClick = onClick,
                enabled = enabled,
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = CheckboxTokens.StateLayerSize / 2
                ),
                role = Role.Checkbox
            )
        } else {
            Modifier
        }

    // The caller's modifier comes first, then the toggle, then the padding, so the padding lies
    // inside the clickable and ripple area instead of outside it.
    CheckboxImpl(
        enabled,
        state,
        modifier
            .then(toggleableModifier)
            .padding(CheckboxDefaultPadding),
        colors
    )
}

/**
 * Treats size.width as the side of a square and ignores the height, which matches the square
 * canvas that CheckboxImpl requires.
 */
private fun DrawScope.drawBox(boxColor: Color, borderColor: Color, radius: Float, strokeWidth: Float) {
    val halfStrokeWidth = strokeWidth / 2.0f
    val stroke = Stroke(width = strokeWidth)
    val checkboxSize = size.width

    // When fill and border are the same color, one filled rounded rectangle covers both, so there
    // is no seam between two shapes.
    if (boxColor == borderColor) {
        drawRoundRect(
            boxColor,
            size = Size(checkboxSize, checkboxSize),
            cornerRadius = CornerRadius(radius),
            style = Fill
        )
    } else {
        // The fill is inset by a full stroke width, with its corner radius reduced and clamped at
        // 0. At density 2, a 48 px canvas with a 4 px stroke and an 8 px radius gives a 40 px fill
        // at offset 4 with a 4 px radius.
        drawRoundRect(
            boxColor,
            topLeft = Offset(strokeWidth, strokeWidth),
            size = Size(checkboxSize - strokeWidth * 2, checkboxSize - strokeWidth * 2),
            cornerRadius = CornerRadius(max(0.0f, radius - strokeWidth)),
            style = Fill
        )
        // The border stroke is centred half a stroke inward, so its outer edge meets the canvas
        // edge; in the same example it spans 0 to 4 px with a 6 px radius.
        drawRoundRect(
            borderColor,
            topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
            size = Size(checkboxSize - strokeWidth, checkboxSize - strokeWidth),
            cornerRadius = CornerRadius(radius - halfStrokeWidth),
            style = stroke
        )
    }
}
