/*
 * Turns a checkbox's checked flag and ToggleableState into a color for each of its three parts
 * (checkmark, box and border), choosing from twelve colors fixed at construction. Each part's
 * method picks a target color and wraps it in Compose State. The checkmark is always animated. Box
 * and border animate only when checked is true; otherwise they switch at once. The methods are
 * composable, so they keep remembered animation state that depends on being called in the same
 * order on every recomposition.
 */
package com.lannotix.phoenix.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.pd

/**
 * Every default reads a token from the pd checkbox tree, and several defaults share one token. For
 * example, disabledCheckedBoxColor and disabledUncheckedBoxColor start out identical unless passed
 * explicitly.
 */
class CheckboxColors(
    private val checkedCheckmarkColor: Color = pd.comp.checkbox.icon.colour.color(),
    private val checkedBoxColor: Color = pd.comp.checkbox.selected.container.colour.color(),
    private val uncheckedBoxColor: Color = pd.comp.checkbox.container.colour.color(),
    private val disabledCheckedBoxColor: Color = pd.comp.checkbox.disabled.container.colour.color(),
    private val disabledUncheckedBoxColor: Color = pd.comp.checkbox.disabled.container.colour.color(),
    private val disabledCheckedCheckmarkColor: Color = pd.comp.checkbox.icon.colour.color(),
    private val disabledUncheckedCheckmarkColor: Color = pd.comp.checkbox.disabled.container.colour.color(),
    private val disabledIndeterminateBoxColor: Color = pd.comp.checkbox.container.colour.color(),
    private val checkedBorderColor: Color = pd.comp.checkbox.selected.outline.colour.color(),
    private val uncheckedBorderColor: Color = pd.comp.checkbox.outline.colour.color(),
    private val disabledBorderColor: Color = pd.comp.checkbox.disabled.outline.colour.color(),
    private val disabledIndeterminateBorderColor: Color = pd.comp.checkbox.outline.colour.color()
) {

    /**
     * When checked is true and state is Off, the checkmark keeps its hue but drops to alpha 0, so
     * it fades out instead of changing color. When checked is false, Off takes
     * disabledUncheckedCheckmarkColor, and both On and Indeterminate take
     * disabledCheckedCheckmarkColor.
     */
    @Composable
    internal fun checkmarkColor(checked: Boolean, state: ToggleableState): State<Color> {
        val target = if (checked) {
            val checkedColor =
                if (state == ToggleableState.Off) checkedCheckmarkColor.copy(alpha = 0f) else checkedCheckmarkColor
            checkedColor
        } else {
            val uncheckedColor =
                if (state == ToggleableState.Off) disabledUncheckedCheckmarkColor else disabledCheckedCheckmarkColor
            uncheckedColor
        }

        // The duration is read from the new state, so a change to Off runs for 100 ms and a change
        // to On or Indeterminate runs for 50 ms. Clearing is therefore twice as slow as checking.
        return animateColorAsState(
            targetValue = target,
            animationSpec = tween(
                durationMillis = if (state == ToggleableState.Off) 100 else 50
            ),
            label = ""
        )
    }

    /**
     * With checked true, On and Indeterminate share checkedBoxColor and Off uses
     * uncheckedBoxColor. With checked false, each of the three states has its own disabled color.
     */
    @Composable
    internal fun boxColor(checked: Boolean, state: ToggleableState): State<Color> {
        val target = if (checked) {
            when (state) {
                ToggleableState.On,
                ToggleableState.Indeterminate -> checkedBoxColor

                ToggleableState.Off -> uncheckedBoxColor
            }
        } else {
            when (state) {
                ToggleableState.On -> disabledCheckedBoxColor
                ToggleableState.Off -> disabledUncheckedBoxColor
                ToggleableState.Indeterminate -> disabledIndeterminateBoxColor
            }
        }

        // Only the checked branch animates. rememberUpdatedState just holds the latest target, so
        // while checked is false a color change shows immediately with no tween.
        return if (checked) {
            animateColorAsState(
                targetValue = target,
                animationSpec = tween(
                    durationMillis = if (state == ToggleableState.Off) 100 else 50
                ),
                label = ""
            )
        } else {
            rememberUpdatedState(newValue = target)
        }
    }

    /**
     * Follows boxColor, except that with checked false, On and Off both map to disabledBorderColor
     * and only Indeterminate gets a color of its own.
     */
    @Composable
    internal fun borderColor(checked: Boolean, state: ToggleableState): State<Color> {
        val target = if (checked) {
            when (state) {
                ToggleableState.On,
                ToggleableState.Indeterminate -> checkedBorderColor

                ToggleableState.Off -> uncheckedBorderColor
            }
        } else {
            when (state) {
                ToggleableState.On,
                ToggleableState.Off -> disabledBorderColor

                ToggleableState.Indeterminate -> disabledIndeterminateBorderColor
            }
        }

        return if (checked) {
            animateColorAsState(
                targetValue = target,
                animationSpec = tween(
                    durationMillis = if (state == ToggleableState.Off) 100 else 50
                ),
                label = ""
            )
        } else {
            rememberUpdatedState(newValue = target)
        }
    }

    /**
     * CheckboxColors is not a data class, so without this override two instances holding identical
     * colors would compare unequal by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckboxColors) return false

        if (checkedCheckmarkColor != other.checkedCheckmarkColor) return false
        if (checkedBoxColor != other.checkedBoxColor) return false
        if (uncheckedBoxColor != other.uncheckedBoxColor) return false
        if (disabledCheckedBoxColor != other.disabledCheckedBoxColor) return false
        if (disabledUncheckedBoxColor != other.disabledUncheckedBoxColor) return false
        if (disabledIndeterminateBoxColor != other.disabledIndeterminateBoxColor) return false
        if (disabledCheckedCheckmarkColor != other.disabledCheckedCheckmarkColor) return false
        if (disabledUncheckedCheckmarkColor != other.disabledUncheckedCheckmarkColor) return false
        if (checkedBorderColor != other.checkedBorderColor) return false
        if (uncheckedBorderColor != other.uncheckedBorderColor) return false
        if (disabledBorderColor != other.disabledBorderColor) return false
        if (disabledIndeterminateBorderColor != other.disabledIndeterminateBorderColor) return false

        return true
    }

    /**
     * Folds the same twelve fields as equals using the multiply-by-31 scheme, so equal instances
     * hash alike. The field order changes only the hash values, not their agreement with equals.
     */
    override fun hashCode(): Int {
        var result = checkedCheckmarkColor.hashCode()
        result = 31 * result + checkedBoxColor.hashCode()
        result = 31 * result + uncheckedBoxColor.hashCode()
        result = 31 * result + disabledCheckedBoxColor.hashCode()
        result = 31 * result + disabledUncheckedBoxColor.hashCode()
        result = 31 * result + disabledIndeterminateBoxColor.hashCode()
        result = 31 * result + disabledCheckedCheckmarkColor.hashCode()
        result = 31 * result + disabledUncheckedCheckmarkColor.hashCode()
        result = 31 * result + checkedBorderColor.hashCode()
        result = 31 * result + uncheckedBorderColor.hashCode()
        result = 31 * result + disabledBorderColor.hashCode()
        result = 31 * result + disabledIndeterminateBorderColor.hashCode()
        return result
    }
}
