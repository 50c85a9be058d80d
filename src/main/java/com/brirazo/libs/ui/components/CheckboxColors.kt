/*
 * Holds twelve colours for a checkbox's border, box and checkmark, covering the normal and
 * disabled looks and the On, Off and Indeterminate states. Each accessor uses its Boolean flag to
 * choose between the normal and disabled palettes. It then uses the ToggleableState to pick one
 * target colour and returns it as a Compose State. The border and box colours animate only on the
 * normal path and otherwise jump straight to the target, while the checkmark colour always
 * animates. The accessors are composable, so they must be called during composition, and each call
 * site keeps its own animation.
 */
package com.brirazo.libs.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

internal class CheckboxColors(val checkedCheckmarkColor: Color,
                              val checkedBoxColor: Color,
                              val uncheckedBoxColor: Color,
                              val disabledCheckedBoxColor: Color,
                              val disabledUncheckedBoxColor: Color,
                              val disabledCheckedCheckmarkColor: Color,
                              val disabledUncheckedCheckmarkColor: Color,
                              val disabledIndeterminateBoxColor: Color,
                              val checkedBorderColor: Color,
                              val uncheckedBorderColor: Color,
                              val disabledBorderColor: Color,
                              val disabledIndeterminateBorderColor: Color) {

    /**
     * Represents the border color for a checkbox in different states.
     *
     * @param checked when true the color is animated, otherwise the disabled colors are used
     * @param state the [ToggleableState] of the checkbox
     */
    @Composable
    internal fun borderColor(checked: Boolean, state: ToggleableState): State<Color> {
        // On the normal path, Indeterminate reuses the checked border, so only Off uses the
        // unchecked one.
        val target = if (checked) {
            when (state) {
                ToggleableState.On -> checkedBorderColor
                ToggleableState.Off -> uncheckedBorderColor
                ToggleableState.Indeterminate -> checkedBorderColor
            }
        } else {
            // On the disabled path, On and Off share one border colour, and only Indeterminate has
            // its own.
            when (state) {
                ToggleableState.On -> disabledBorderColor
                ToggleableState.Off -> disabledBorderColor
                ToggleableState.Indeterminate -> disabledIndeterminateBorderColor
            }
        }
        // Going to Off takes 100 ms, and going to On or Indeterminate takes 50 ms. So unchecking
        // fades for twice as long as checking.
        return if (checked) {
            animateColorAsState(
                targetValue = target,
                animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
                label = "",
                finishedListener = null
            )
        } else {
            // No animation on this path: the returned State takes each new target at once. For
            // example, a disabled box switching from On to Off changes colour in a single frame.
            rememberUpdatedState(target)
        }
    }

    /**
     * Represents the color used for a checkbox's box.
     *
     * @param checked when true the color is animated, otherwise the disabled colors are used
     * @param state the [ToggleableState] of the checkbox
     */
    @Composable
    internal fun boxColor(checked: Boolean, state: ToggleableState): State<Color> {
        // Uses the same rule as the border, except that the disabled path has a separate box
        // colour for each of the three states.
        val target = if (checked) {
            when (state){
                ToggleableState.On -> checkedBoxColor
                ToggleableState.Off -> uncheckedBoxColor
                ToggleableState.Indeterminate -> checkedBoxColor
            }
        } else {
            when (state){
                ToggleableState.On -> disabledCheckedBoxColor
                ToggleableState.Off -> disabledUncheckedBoxColor
                ToggleableState.Indeterminate -> disabledIndeterminateBoxColor
            }
        }

        // The durations and the animated versus immediate split match borderColor, so the box and
        // the border change together.
        return if (checked) {
            animateColorAsState(
                targetValue = target,
                animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
                label = "",
                finishedListener = null
            )
        } else {
            rememberUpdatedState(target)
        }

    }

    /**
     * Represents the color used for the checkmark inside the checkbox.
     *
     * @param checked when false the disabled checkmark colors are used
     * @param state the [ToggleableState] of the checkbox
     */
    @Composable
    internal fun checkmarkColor(checked: Boolean, state: ToggleableState): State<Color> {
        val target = if (checked) {
            if (state == ToggleableState.Off) {
                // The checkmark keeps its RGB and drops to zero alpha. As a result, the 100 ms
                // animation fades it out in place rather than shifting hue.
                checkedCheckmarkColor.copy(alpha = 0f)
            } else {
                checkedCheckmarkColor
            }
        } else {
            // On the disabled path, On and Indeterminate share disabledCheckedCheckmarkColor, and
            // only Off uses the unchecked variant.
            if (state == ToggleableState.Off)  disabledUncheckedCheckmarkColor else disabledCheckedCheckmarkColor
        }
        // Unlike the border and box, the checkmark animates on both paths, with the same 100 and
        // 50 ms durations keyed on Off.
        return animateColorAsState(
            targetValue = target,
            animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
            label = "",
            finishedListener = null
        )
    }

    /**
     * Two instances are equal only when all twelve colours match. The comparison order differs
     * from the constructor order, but each property is checked once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is CheckboxColors) return false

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
     * Mixes the same twelve colours that equals compares, using the usual 31 multiplier, so equal
     * instances hash alike.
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
