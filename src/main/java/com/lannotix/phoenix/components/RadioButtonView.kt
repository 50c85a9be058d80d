package com.lannotix.phoenix.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.pd

class RadioButtonView 
{
    companion object {
        val name: String = "RadioButtonView"
    
        const val RadioAnimationDuration = 100

        val RadioButtonPadding: Dp = 1.dp
        val RadioButtonDotSize: Dp = 12.dp
        val RadioStrokeWidth: Dp = 2.dp
    }

    class Colors constructor (
        private val selectedColor: Color,
        private val unselectedColor: Color,
        private val disabledSelectedColor: Color,
        private val disabledUnselectedColor: Color,
    ) {

        /**
         * Two Colors are equal only when all four colors match; hashCode combines the same four
         * fields so it agrees with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Colors) return false

            if (selectedColor != other.selectedColor) return false
            if (unselectedColor != other.unselectedColor) return false
            if (disabledSelectedColor != other.disabledSelectedColor) return false
            if (disabledUnselectedColor != other.disabledUnselectedColor) return false

            return true
        }

        override fun hashCode(): Int {
            var result = selectedColor.hashCode()
            result = 31 * result + unselectedColor.hashCode()
            result = 31 * result + disabledSelectedColor.hashCode()
            result = 31 * result + disabledUnselectedColor.hashCode()
            return result
        }

        @Composable
        internal fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
            // Each enabled/selected pair picks one of the four colors; the else branch covers
            // disabled and unselected.
            val targetValue = when {
                enabled && selected -> selectedColor
                enabled && !selected -> unselectedColor
                !enabled && selected -> disabledSelectedColor
                else -> disabledUnselectedColor
            }
            // Only enabled buttons animate the color change, over RadioAnimationDuration (100 ms);
            // disabled buttons switch color at once.
            return if (enabled) {
                animateColorAsState(
                    targetValue = targetValue,
                    animationSpec = tween(durationMillis = RadioAnimationDuration),
                    label = ""
                )
            } else {
                // Wrapping the color in State keeps both branches the same return type while still
                // holding the latest targetValue.
                rememberUpdatedState(targetValue)
            }
        }
    }

    // The containerColor default reads enabled and selected, so those parameters must stay
    // declared ahead of it.
    data class Model (
        val modifier: Modifier = Modifier,
        val selected: Boolean = false,
        val onClick: (() -> Unit)? = null,
        val enabled: Boolean = true,
        val colors: Colors = Colors(
            selectedColor = pd.comp.radiobutton.selected.outline.colour.color(),
            unselectedColor = pd.comp.radiobutton.outline.colour.color(),
            disabledSelectedColor = pd.comp.radiobutton.selected_disabled.outline.colour.color(),
            disabledUnselectedColor = pd.comp.radiobutton.disabled.outline.colour.color()
        ),
        val containerColor: Color = if (!enabled && !selected) pd.comp.radiobutton.disabled.container.colour.color()
        else if (!enabled && selected) pd.comp.radiobutton.selected_disabled.container.colour.color()
        else if (enabled && selected) pd.comp.radiobutton.selected.container.colour.color()
        else pd.comp.radiobutton.container.colour.color()
    )

    object Tokens {
        val IconSize: Dp = 24.dp
        val StateLayerSize: Dp = 40.dp
    }



}
