package com.lannotix.phoenix.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color

internal class RadioButtonView {
    companion object {
        /**
         * Length of the colour animation in milliseconds, as tween expects.
         */
        const val RadioAnimationDuration = 100
        val RadioButtonPadding = 1.dp
        val RadioButtonDotSize = 12.dp
        val RadioStrokeWidth = 2.dp
    }

    /**
     * The default colors are passed by position and must follow the Colors parameter order:
     * selected, unselected, disabled selected, disabled unselected.
     */
    @Immutable
    data class Model(
        val modifier: Modifier = Modifier,
        val selected: Boolean = false,
        val onClick: (() -> Unit)? = null,
        val enabled: Boolean = true,
        val colors: Colors = Colors(
            ThemeRegistry.comp.radiobutton.selected.outline.colour.color(),
            ThemeRegistry.comp.radiobutton.outline.colour.color(),
            ThemeRegistry.comp.radiobutton.selected_disabled.outline.colour.color(),
            ThemeRegistry.comp.radiobutton.disabled.outline.colour.color(),
        ),
        val containerColor : Color = when {
            /**
             * The defaults read enabled and selected declared above. copy() does not recompute
             * this value, so changing enabled or selected through copy() keeps the earlier
             * container colour unless it is passed too.
             */
            !enabled && !selected -> ThemeRegistry.comp.radiobutton.disabled.container.colour.color()
            !enabled && selected -> ThemeRegistry.comp.radiobutton.selected_disabled.container.colour.color()
            enabled && selected -> ThemeRegistry.comp.radiobutton.selected.container.colour.color()
            else -> ThemeRegistry.comp.radiobutton.container.colour.color()
        },
    )

    object Tokens {
        val IconSize = 24.dp
        val StateLayerSize = 40.dp
    }

    @Immutable
    class Colors(
        private val selectedColor: Color,
        private val unselectedColor: Color,
        private val disabledSelectedColor: Color,
        private val disabledUnselectedColor: Color,
    ) {
        @Composable
        internal fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
            val target = if (selected) {
                if (enabled) {
                    selectedColor
                } else {
                    disabledSelectedColor
                }
            } else {
                if (enabled) {
                    unselectedColor
                } else {
                    disabledUnselectedColor
                }
            }
            // Only enabled buttons animate their color changes
            return if (enabled) animateColorAsState(
                target,
                tween(RadioAnimationDuration),
                label = ""
            ) else rememberUpdatedState(target)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Colors) return false
            if (selectedColor != other.selectedColor) return false
            if (unselectedColor != other.unselectedColor) return false
            if (disabledSelectedColor != other.disabledSelectedColor) return false
            if (disabledUnselectedColor != other.disabledUnselectedColor) return false
            return true
        }

        /**
         * Hashes the same four colours in the order equals compares them; a new colour field must
         * be added to both.
         */
        override fun hashCode(): Int {
            var result = selectedColor.hashCode()
            result = 31 * result + unselectedColor.hashCode()
            result = 31 * result + disabledSelectedColor.hashCode()
            result = 31 * result + disabledUnselectedColor.hashCode()
            return result
        }
    }
}
