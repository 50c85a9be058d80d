/*
 * Draws a checkbox on a Compose Canvas and wires it to clicks and analytics. The boolean
 * CheckboxView turns `checked` into a ToggleableState and hands off to TriStateCheckbox. Before
 * calling the caller's callback, it logs a click event with the new value and tags the view with
 * the current value. The model overload only forwards fields. TriStateCheckbox adds click, ripple
 * and touch-size modifiers only when it has a click handler, then CheckboxImpl picks colours for
 * the enabled and toggle state and paints the box, then the tick or dash. The preview reads
 * deep-link parameters and shows a parent checkbox whose state comes from two children.
 */
@file:JvmName("CheckboxViewKt")

package com.lannotix.phoenix.components

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.AnalyticsHandler
import com.lannotix.phoenix.Event
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.trackViewEvent
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.comp
import com.lannotix.phoenix.models.compose
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import kotlin.math.floor
import kotlin.math.max

private const val BoxInDuration = 50
private const val BoxOutDuration = 100
/**
 * Inset applied by TriStateCheckbox after the clickable area is set up, so the 24dp canvas sits
 * 2dp inside the touch target on every side.
 */
private val CheckboxDefaultPadding = 2.dp

/**
 * Checkbox Component
 * A checkbox can be used as part of an input method to a #Form or when the user
 * chooses between two states, such as form submission, setting changes, or
 * list selection.
 *
 * @param modifier Modifier to be applied on this Checkbox
 * @param checked Whether the checkbox is on or off
 * @param enabled Is the button enabled to use
 * @param colors color for different states ie Enabled, Disabled, checked
 * @param onCheckedChange Function invoked when value change
 */
@Composable
public fun CheckboxView(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxColors(
        comp.checkbox.selected.icon.colour.compose(),
        comp.checkbox.selected.container.colour.compose(),
        comp.checkbox.container.colour.compose(),
        comp.checkbox.selected_disabled.container.colour.compose(),
        comp.checkbox.disabled.container.colour.compose(),
        comp.checkbox.selected_disabled.icon.colour.compose(),
        comp.checkbox.disabled.icon.colour.compose().copy(alpha = 0f),
        comp.checkbox.disabled.container.colour.compose(),
        comp.checkbox.selected.outline.colour.compose(),
        comp.checkbox.outline.colour.compose(),
        comp.checkbox.disabled.outline.colour.compose(),
        comp.checkbox.disabled.outline.colour.compose()
    ),
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    onCheckedChange: ((Boolean) -> Unit)? = {},
    ) {
    // Read once and shared by the click log and the view tracking below, so both report under the
    // same analytics context.
    val context = LocalAnalyticsContext.current

    // ToggleableState(checked) maps true to On and false to Off, so this overload never shows
    // Indeterminate. The click lambda is always non-null, even when onCheckedChange is null, so
    // the toggle modifiers are always applied. The event carries the new value as "true" or
    // "false" and is logged before the callback runs. The view event carries the value shown at
    // the time of composition.
    TriStateCheckbox(
        state = ToggleableState(checked),
        onClick = {
            AnalyticsHandler.logEvent(
                context,
                Event(CheckboxView.name,
                null,
                (!checked).toString(),
                Event.Action.click
                )
            )
            onCheckedChange?.invoke(!checked)
        },
        modifier = modifier.trackViewEvent(context, CheckboxView.name, checked.toString()),
        enabled = enabled,
        colors = colors,
        source = source
    )
}

/**
 * Checkbox Component
 * A checkbox can be used as part of an input method to a #Form or when the user
 * chooses between two states, such as form submission, setting changes, or
 * list selection.
 *
 * @param model CheckboxView Model
 * @param source MutableInteractionSource
 */
@Composable
public fun CheckboxView(
    model: CheckboxView.Model,
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Forwards every model field except the interaction source, which comes from this call's own
    // parameter.
    CheckboxView(
        modifier = model.modifier,
        checked = model.checked,
        enabled = model.enabled,
        colors = model.colors,
        source = source,
        onCheckedChange = model.onCheckedChange
    )
}

/**
 * Paints one checkbox frame. It does not handle clicks itself, so any interaction must already be
 * in the modifier it receives.
 */
@Composable
private fun CheckboxImpl(
    enabled: Boolean,
    state: ToggleableState,
    modifier: Modifier,
    colors: CheckboxColors
) {
    // Each colour is read through delegation from CheckboxColors for the current enabled and
    // toggle pair, and the resolved values are used inside the draw block.
    val checkmarkColor by colors.checkmarkColor(enabled, state)
    val boxColor by colors.boxColor(enabled, state)
    val borderColor by colors.borderColor(enabled, state)

    // wrapContentSize centres the canvas and requiredSize then forces it to exactly 24dp, ignoring
    // tighter or looser incoming constraints, so drawBox can treat it as square.
    Canvas(
        modifier
            .wrapContentSize(Alignment.Center)
            .requiredSize(CheckboxSize)
    ) {
        // Round down to whole pixels
        val strokeWidth = floor(StrokeWidth.toPx())
        // The tick or dash is laid out inside a 14dp square, rounded down to whole pixels like the
        // stroke.
        val checkSize = floor(14.dp.toPx())
        // The box is drawn first so the mark painted afterwards sits on top of the fill and
        // border.
        drawBox(
            boxColor = boxColor,
            borderColor = borderColor,
            radius = RadiusSize.toPx(),
            strokeWidth = strokeWidth
        )

        val width = size.width
        val height = size.height
        // Center the check inside the box
        val checkStartX = width / 2.0f - checkSize / 2
        val checkStartY = height / 2.0f - checkSize / 2
        val checkPath =
            Path().apply {
                // Indeterminate draws a flat dash at 55% height from 75% back to 25% of the width.
                // Other states draw a two-segment tick. With checkSize 28 and start 10, the tick
                // runs (15.6, 25.4) to (21.2, 31) to (35.2, 15.6).
                if (state == ToggleableState.Indeterminate) {
                    moveTo(checkStartX + checkSize * 0.75f, checkStartY + checkSize * 0.55f)
                    lineTo(checkStartX + checkSize * 0.25f, checkStartY + checkSize * 0.55f)
                } else {
                    moveTo(checkStartX + checkSize * 0.2f, checkStartY + checkSize * 0.55f)
                    lineTo(checkStartX + checkSize * 0.4f, checkStartY + checkSize * 0.75f)
                    lineTo(checkStartX + checkSize * 0.9f, checkStartY + checkSize * 0.2f)
                }
            }

        // The path is drawn in every state, Off included, so whether a mark shows depends only on
        // the colour checkmarkColor returns. Round caps and joins soften the tick's ends and
        // corner.
        drawPath(
            path = checkPath,
            color = checkmarkColor,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
        )
    }
}

/**
 * Uses size.width for both sides, which relies on CheckboxImpl's requiredSize keeping the canvas
 * square.
 */
private fun DrawScope.drawBox(
    boxColor: Color,
    borderColor: Color,
    radius: Float,
    @Suppress("SameParameterValue") strokeWidth: Float
) {
    val halfStrokeWidth = strokeWidth / 2.0f
    val stroke = Stroke(strokeWidth)
    val checkboxSize = size.width

    // When fill and border match, a single filled rounded rectangle covering the whole canvas is
    // enough. Otherwise the fill and the border stroke are drawn separately.
    if (boxColor == borderColor) {
        drawRoundRect(
            color = boxColor,
            size = Size(checkboxSize, checkboxSize),
            cornerRadius = CornerRadius(radius),
            style = Fill
        )
    } else {
        // The fill is inset by a full stroke width and its corner shrunk to match, clamped at
        // zero. At 48px with a 4px stroke and 8px radius, the fill starts at 4, spans 40px and has
        // a 4px radius.
        drawRoundRect(
            color = boxColor,
            topLeft = Offset(strokeWidth, strokeWidth),
            size = Size(checkboxSize - strokeWidth * 2, checkboxSize - strokeWidth * 2),
            cornerRadius = CornerRadius(max(0.0f, radius - strokeWidth)),
            style = Fill
        )

        // A stroke is centred on its path, so insetting by half the stroke puts the border's outer
        // edge on the canvas edge. In the same example it starts at 2, spans 44px and has a 6px
        // radius.
        drawRoundRect(
            color = borderColor,
            topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
            size = Size(checkboxSize - strokeWidth, checkboxSize - strokeWidth),
            cornerRadius = CornerRadius(radius - halfStrokeWidth),
            style = stroke
        )
    }
}

// Sizes
private val CheckboxSize = 24.dp
/**
 * Shared by the border and the mark, and rounded down to whole pixels before use.
 */
private val StrokeWidth = 2.dp

/**
 * Corner radius of the box's outer edge. Inner corners are derived from it in drawBox.
 */
private val RadiusSize = 4.dp

@Preview
@Composable
fun CheckboxViewPreview() {
    // Deep-link parameters let a preview launch fix the displayed state. An absent parameter falls
    // back to local state or the default.
    val deepLink: Uri = deeplink(LocalContext.current)
    var localChecked by remember { mutableStateOf(false) }
    // When "checked" is supplied, clicks still update localChecked, but the shown value stays
    // pinned to the parameter.
    val checked = deepLink.getParameterBoolean("checked") ?: localChecked
    val enabled = deepLink.getParameterBoolean("enabled") ?: true

    Column(
        modifier = Modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The only row whose value follows clicks, through localChecked, unless a deep link
            // pins it.
            CheckboxView(
                checked = checked,
                enabled = enabled,
                source = remember { MutableInteractionSource() },
                onCheckedChange = { localChecked = it }
            )
            TextView(text = "Enabled", modifier = Modifier.padding(start = 8.dp))
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // enabled = false is passed to triStateToggleable, so this callback is not expected to
            // fire from clicks.
            CheckboxView(
                checked = true,
                enabled = false,
                source = remember { MutableInteractionSource() },
                onCheckedChange = { localChecked = it }
            )
            TextView(text = "Disabled Selected", modifier = Modifier.padding(start = 8.dp))
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            CheckboxView(
                checked = false,
                enabled = false,
                source = remember { MutableInteractionSource() },
                onCheckedChange = { localChecked = it }
            )
            TextView(text = "Disabled", modifier = Modifier.padding(start = 8.dp))
        }

        Row {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                // controlling Indeterminate checkbox states
                // Start
                val (childCheckbox1, onChildCheckbox1Change) = remember { mutableStateOf(false) }
                val (childCheckbox2, onChildCheckbox2Change) = remember { mutableStateOf(false) }
                // Keyed on both children, so the parent is recomputed whenever either changes:
                // both true gives On, both false gives Off, and a mix gives Indeterminate.
                val parentState = remember(childCheckbox1, childCheckbox2) {
                    when {
                        childCheckbox1 && childCheckbox2 -> {
                            ToggleableState.On
                        }
                        !childCheckbox1 && !childCheckbox2 -> {
                            ToggleableState.Off
                        }
                        else -> {
                            ToggleableState.Indeterminate
                        }
                    }
                }
                // End
                val onParentClick = {
                    // When the parent is clicked, toggle the state of all checkboxes
                    val newParentState = parentState != ToggleableState.On
                    onChildCheckbox1Change(newParentState)
                    onChildCheckbox2Change(newParentState)
                }

                Spacer(modifier = Modifier.size(40.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses the default colours and its own source. A click sets both children to
                    // true unless the parent is already On, so Indeterminate moves to all checked
                    // rather than all cleared.
                    TriStateCheckbox(
                        state = parentState,
                        onClick = onParentClick
                    )

                    TextView(text = "All Bookings", modifier = Modifier.padding(start = 8.dp))
                }

                Spacer(modifier = Modifier.size(4.dp))

                Column(
                    modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The children go through CheckboxView, so their clicks are logged to
                        // analytics, while the parent's clicks are not.
                        CheckboxView(
                            modifier = Modifier,
                            checked = childCheckbox1,
                            onCheckedChange = onChildCheckbox1Change
                        )
                        TextView(text = "Flights", modifier = Modifier.padding(start = 8.dp))
                    }

                    Spacer(modifier = Modifier.size(4.dp))

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CheckboxView(
                            modifier = Modifier,
                            checked = childCheckbox2,
                            onCheckedChange = onChildCheckbox2Change
                        )
                        TextView(text = "Hotels", modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
        }
    }


}

/**
 * With a null onClick, the checkbox is display-only: no toggle semantics, no ripple and no
 * enlargement to the minimum touch size, just the padded canvas.
 */
@Composable
fun TriStateCheckbox(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxColors(
        comp.checkbox.selected.icon.colour.color(),
        comp.checkbox.selected.container.colour.color(),
        comp.checkbox.container.colour.color(),
        comp.checkbox.selected_disabled.container.colour.color(),
        comp.checkbox.disabled.container.colour.color(),
        comp.checkbox.selected_disabled.icon.colour.color(),
        comp.checkbox.disabled.icon.colour.color().copy(alpha = 0f),
        comp.checkbox.disabled.container.colour.color(),
        comp.checkbox.selected.outline.colour.color(),
        comp.checkbox.outline.colour.color(),
        comp.checkbox.disabled.outline.colour.color(),
        comp.checkbox.disabled.outline.colour.color()
    ),
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The ripple is unbounded with a radius of half the state-layer size, so it can spread past
    // the 24dp box.
    val toggleableModifier = if (onClick != null) {
        Modifier.triStateToggleable(
            state = state,
            interactionSource = source,
            indication = ripple(bounded = false, radius = CheckboxTokens.StateLayerSize / 2),
            enabled = enabled,
            role = Role.Checkbox,
            onClick = onClick
        )
    } else {
        Modifier
    }
    // Order matters: the minimum interactive size enlarges the node first, the toggleable then
    // makes that whole enlarged area clickable, and the padding insets the drawn canvas within it.
    CheckboxImpl(
        enabled = enabled,
        state = state,
        modifier = modifier
            .then(if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier)
            .then(toggleableModifier)
            .padding(CheckboxDefaultPadding),
        colors = colors
    )
}
