/*
 * Maps a checkbox's enabled flag and ToggleableState to three color states, one each for the
 * border, the box fill and the checkmark, which CheckboxImpl reads on every composition. Border
 * and box colors animate with a tween only while enabled, and switch instantly through
 * rememberUpdatedState when disabled. The checkmark color animates in both cases. Every tween
 * lasts 100 ms when the target state is Off and 50 ms otherwise, so unchecking fades out more
 * slowly than checking fades in. The twelve constructor colors are the class's only state, and
 * equals and hashCode compare them all.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color

/**
 * Each default reads ThemeRegistry when an instance is built, so an instance keeps the colors
 * current at that moment and does not follow later theme changes on its own. Callers in
 * CheckboxView pass all twelve colors positionally, so the parameter order here is part of the
 * contract.
 */
class CheckboxColors(
    private val checkedCheckmarkColor: Color = ThemeRegistry.comp.checkbox.icon.colour.color(),
    private val checkedBoxColor: Color = ThemeRegistry.comp.checkbox.selected.container.colour.color(),
    private val uncheckedBoxColor: Color = ThemeRegistry.comp.checkbox.container.colour.color(),
    private val disabledCheckedBoxColor: Color = ThemeRegistry.comp.checkbox.disabled.container.colour.color(),
    private val disabledUncheckedBoxColor: Color = ThemeRegistry.comp.checkbox.disabled.container.colour.color(),
    private val disabledCheckedCheckmarkColor: Color = ThemeRegistry.comp.checkbox.icon.colour.color(),
    private val disabledUncheckedCheckmarkColor: Color = ThemeRegistry.comp.checkbox.disabled.container.colour.color(),
    private val disabledIndeterminateBoxColor: Color = ThemeRegistry.comp.checkbox.container.colour.color(),
    private val checkedBorderColor: Color = ThemeRegistry.comp.checkbox.selected.outline.colour.color(),
    private val uncheckedBorderColor: Color = ThemeRegistry.comp.checkbox.outline.colour.color(),
    private val disabledBorderColor: Color = ThemeRegistry.comp.checkbox.disabled.outline.colour.color(),
    private val disabledIndeterminateBorderColor: Color = ThemeRegistry.comp.checkbox.outline.colour.color()
) {

    @Composable
    internal fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = if (enabled) {
            when (state) {
                ToggleableState.On -> checkedBorderColor
                ToggleableState.Off -> uncheckedBorderColor
                ToggleableState.Indeterminate -> checkedBorderColor
            }
        } else {
            when (state) {
                ToggleableState.On, ToggleableState.Off -> disabledBorderColor
                ToggleableState.Indeterminate -> disabledIndeterminateBorderColor
            }
        }
        // Enabled targets animate; for example, going from On to Off fades checkedBorderColor to
        // uncheckedBorderColor over 100 ms, and going back takes 50 ms.
        return if (enabled) {
            animateColorAsState(
                target,
                tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
                ""
            )
        } else {
            // Disabled targets skip animation, and the returned State takes the new target on the
            // same composition.
            rememberUpdatedState(target)
        }
    }

    @Composable
    internal fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = if (enabled) {
            when (state) {
                ToggleableState.On -> checkedBoxColor
                ToggleableState.Off -> uncheckedBoxColor
                ToggleableState.Indeterminate -> checkedBoxColor
            }
        } else {
            when (state) {
                ToggleableState.On -> disabledCheckedBoxColor
                ToggleableState.Off -> disabledUncheckedBoxColor
                ToggleableState.Indeterminate -> disabledIndeterminateBoxColor
            }
        }
        return if (enabled) {
            animateColorAsState(
                target,
                tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
                ""
            )
        } else {
            rememberUpdatedState(target)
        }
    }

    @Composable
    internal fun checkmarkColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = if (enabled) {
            if (state == ToggleableState.Off) {
                checkedCheckmarkColor.copy(alpha = 0f)
            } else {
                checkedCheckmarkColor
            }
        } else {
            // While disabled, only Off selects the unchecked color; On and Indeterminate both use
            // disabledCheckedCheckmarkColor.
            if (state == ToggleableState.Off) {
                disabledUncheckedCheckmarkColor
            } else {
                disabledCheckedCheckmarkColor
            }
        }

        // The checkmark animates even when disabled, which differs from the border and box; a
        // change in enabled state therefore also fades the mark.
        return animateColorAsState(
            target,
            tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
            ""
        )
    }

    /**
     * Two instances are equal only when all twelve colors match. Compose can then treat a
     * reconstructed color set with identical values as unchanged.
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
     * Combines the same twelve colors that equals compares, using the usual 31 multiplier, so equal
     * instances get equal hashes.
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
