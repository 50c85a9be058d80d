/*
 * Draws a two-state checkbox on top of a tri-state one. CheckboxView turns a Boolean and a value
 * callback into a ToggleableState and a no-argument click handler, then passes them to
 * TriStateCheckbox. TriStateCheckbox adds click handling, a ripple and a minimum touch size, but
 * only when a handler exists. CheckboxImpl picks the box, border and checkmark colours from
 * enabled and state, then paints them on a fixed-size canvas.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material.ripple
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.color
import com.brirazo.libs.theme.compose

/**
 * Padding sits inside the click area, so a 24dp box plus 2dp on each side gives 28dp of content
 * before the minimum touch size is applied.
 */
val CheckboxPadding = 2.dp
val CheckboxSize = 24.dp
val CheckboxBorderWidth = 2.dp
val CheckboxSpacing = 4.dp

/**
 * isError only changes the default colours. A caller that passes its own colors sees no effect
 * from it. The default onCheckedChange is a remembered no-op, so the box is clickable unless null
 * is passed.
 */
@Composable fun CheckboxView(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    colors: CheckboxColors = CheckboxColors(
        checkedCheckmarkColor = BPColours.on_secondary.compose(),
        uncheckedCheckmarkColor = BPColours.secondary.compose(),
        checkedBoxColor = BPColours.container_none.compose(),
        uncheckedBoxColor = BPColours.state_high20.compose(),
        disabledCheckedBoxColor = BPColours.state_high20.compose(),
        checkedBorderColor = BPColours.state_high20.compose(),
        uncheckedBorderColor = BPColours.outline_medium.compose(),
        disabledBorderColor = if (isError) BPColours.inline_rewards_red.compose() else BPColours.outline_medium.compose(),
        disabledUncheckedBorderColor = BPColours.state_high20.compose(),
        disabledIndeterminateBorderColor = BPColours.state_high20.compose(),
        disabledUncheckedBoxColor = BPColours.state_high20.compose(),
        disabledIndeterminateBoxColor = BPColours.state_high20.compose().copy(alpha = 0f)
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onCheckedChange: ((Boolean) -> Unit)? = remember { { _: Boolean -> } }
) {
    // A Boolean maps only to On or Off, so this path never yields Indeterminate.
    val toggleableState = ToggleableState(checked)
    
    // Bridge the parent callback to the tri-state implementation
    val onToggle = if (onCheckedChange != null) {
        // Keying on checked rebuilds the lambda when the value flips, so it never sends a stale
        // value. For example, checked = true makes a click call onCheckedChange(false).
        remember(checked, onCheckedChange) { { onCheckedChange(!checked) } }
    } else {
        // A null handler leaves TriStateCheckbox without click handling, ripple or minimum touch
        // size.
        null
    }

    TriStateCheckbox(
        state = toggleableState,
        onClick = onToggle,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource
    )
}

/**
 * Shows any ToggleableState. It is interactive only when onClick is non-null, and then clicks
 * report through onClick with no new state.
 */
@Composable fun TriStateCheckbox(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxColors(
        checkedCheckmarkColor = BPColours.on_secondary.compose(),
        uncheckedCheckmarkColor = BPColours.secondary.compose(),
        checkedBoxColor = BPColours.container_none.compose(),
        uncheckedBoxColor = BPColours.state_high20.compose(),
        disabledCheckedBoxColor = BPColours.state_high20.compose(),
        checkedBorderColor = BPColours.state_high20.compose(),
        uncheckedBorderColor = color(BPColours.outline_medium),
        disabledBorderColor = color(BPColours.outline_medium),
        disabledUncheckedBorderColor = color(BPColours.state_high20),
        disabledIndeterminateBorderColor = color(BPColours.state_high20),
        disabledUncheckedBoxColor = color(BPColours.state_high20),
        disabledIndeterminateBoxColor = color(BPColours.state_high20).copy(alpha = 0f)
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The ripple is unbounded, with a radius of half CheckboxTokens.stateLayerSize, so it can
    // spread past the padded box.
    val clickModifier = onClick?.let {
        Modifier.triStateToggleable(
            state = state,
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = CheckboxTokens.stateLayerSize / 2),
            enabled = enabled,
            role = Role.Checkbox,
            onClick = it,
        )
    } ?: Modifier
    
    // The minimum size comes before the click modifier so the enlarged area takes touches. Padding
    // comes after it so the padding also responds to clicks.
    CheckboxImpl(
        enabled = enabled,
        state = state,
        modifier = modifier
            .then(onClick?.let { Modifier.minimumInteractiveComponentSize() } ?: Modifier)
            .then(clickModifier)
            .padding(CheckboxPadding),
        colors = colors
    )
}

@Composable private fun CheckboxImpl(
    enabled: Boolean,
    state: ToggleableState,
    modifier: Modifier,
    colors: CheckboxColors
) {
    // The colours are resolved per call from enabled and state.
    val checkmarkColor = colors.checkmarkColor(enabled, state)
    val boxColor = colors.boxColor(enabled, state)
    val borderColor = colors.borderColor(enabled, state)
    // requiredSize forces 24dp whatever the constraints are, and wrapContentSize centres the
    // canvas when the parent gives it more room.
    Canvas(modifier.wrapContentSize(Alignment.Center).requiredSize(CheckboxSize)) {
        drawCheckbox(boxColor, borderColor, checkmarkColor, state)
    }
}
