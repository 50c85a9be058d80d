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
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import com.lannotix.phoenix.ui.components.RadioButtonView.Colors
import com.lannotix.phoenix.ui.components.RadioButtonView.Model
import com.lannotix.phoenix.ui.components.RadioButtonView.Tokens
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import org.jetbrains.compose.ui.tooling.preview.Preview

class RadioButtonView {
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

/**
 * RadioButton UI Component
 * Theme data fetched from the ThemeRegistry.
 */
@Composable
fun RadioButtonView(
    model: Model = Model(onClick = remember { {} }),
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) = RadioButtonView(
    modifier = model.modifier,
    selected = model.selected,
    enabled = model.enabled,
    colors = model.colors,
    containerColor = model.containerColor,
    source = source,
    onClick = model.onClick
)

/**
 * RadioButton UI Component.
 * Theme data fetched from the ThemeRegistry.
 *
 * Use this if you prefer using [onClick] instead of a click listener.
 *
 * @param modifier Pass a Compose [Modifier]
 * @param selected If selected
 * @param enabled If enabled
 * @param colors Pass the color model
 * @param containerColor Pass the background color.
 * Visually looks like the larger button container, inside which background color is showing
 * @param source Pass interaction source ie. to grey out the button when it is clicked
 * @param onClick Pass the on click listener, which is then provided to the selectable modifier
 *
 * @see Model for quick access model
 */
@Composable
@JvmName("RadioButtonView")
fun RadioButtonView(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    colors: Colors = Colors(
        ThemeRegistry.comp.radiobutton.selected.outline.colour.color(),
        ThemeRegistry.comp.radiobutton.outline.colour.color(),
        ThemeRegistry.comp.radiobutton.selected_disabled.outline.colour.color(),
        ThemeRegistry.comp.radiobutton.disabled.outline.colour.color(),
    ),
    containerColor: Color = if (!enabled && !selected) {
        // This default is chosen from enabled and selected. An explicit containerColor is used as
        // given for every state.
        ThemeRegistry.comp.radiobutton.disabled.container.colour.color()
    } else if (!enabled && selected) {
        ThemeRegistry.comp.radiobutton.selected_disabled.container.colour.color()
    } else if (enabled && selected) {
        ThemeRegistry.comp.radiobutton.selected.container.colour.color()
    } else {
        ThemeRegistry.comp.radiobutton.container.colour.color()
    },
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null,
) {
    // Animates the dot between 0dp and half of RadioButtonDotSize (6dp) over
    // RadioAnimationDuration, so toggling selected grows or shrinks the dot instead of snapping
    // it.
    val dotRadius by animateDpAsState(
        targetValue = if (selected) RadioButtonView.RadioButtonDotSize / 2 else 0.dp,
        animationSpec = tween(durationMillis = RadioAnimationDuration), label = ""
    )
    // Must be called during composition. The returned State is read inside the Canvas draw block.
    val radioColor = colors.radioColor(enabled, selected)
    // Only with an onClick does the view become selectable with the RadioButton role. The
    // unbounded ripple radius is 20dp, half of StateLayerSize, so it spreads past the 24dp icon.
    val clickable = if (onClick != null) Modifier.selectable(
        selected = selected,
        enabled = enabled,
        role = Role.RadioButton,
        interactionSource = source,
        indication = ripple(bounded = false, radius = Tokens.StateLayerSize / 2),
        onClick = onClick
    ) else Modifier
    // The minimum touch size is applied only when clickable, so a display-only radio keeps its
    // compact size.
    val clickSize = if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier
    // Touch-target sizing and click handling come before centring and padding, so the tap area can
    // be larger than the 26dp drawn area (1dp padding on each side of 24dp).
    val canvasModifier = modifier
        .then(clickSize)
        .then(clickable)
        .wrapContentSize(Alignment.Center)
        .padding(RadioButtonView.RadioButtonPadding)
        .requiredSize(Tokens.IconSize)

    Canvas(canvasModifier) {
        val strokeWidth = RadioButtonView.RadioStrokeWidth.toPx()
        // Drawn first so the outline and dot paint over it. With a 24dp square canvas, a corner
        // radius of half the width makes this a filled circle.
        drawRoundRect(
            color = containerColor,
            cornerRadius = CornerRadius(size.width / 2)
        )
        // Stroke is centred on its path, so the radius is pulled in by half the stroke (12dp - 1dp
        // = 11dp). This keeps the 2dp outline inside the 24dp canvas.
        drawCircle(
            color = radioColor.value,
            radius = (Tokens.IconSize / 2).toPx() - strokeWidth / 2,
            style = Stroke(strokeWidth)
        )
        if (dotRadius > 0.dp) {
            // At full selection the fill radius is 6dp minus half the 2dp stroke, so 5dp. The
            // check above skips the fill while the dot is collapsed to zero.
            drawCircle(
                color = radioColor.value,
                dotRadius.toPx() - strokeWidth / 2,
                style = Fill
            )
        }
    }
}

/**
 * Duration in milliseconds for the dot radius animation.
 */
private const val RadioAnimationDuration = 100

// Previews ===========================================================================================================
@Preview
@Composable
fun RadioButtonViewPreview() {
    val deeplink = deeplink(LocalContext.current)
    val options = listOf("Item 1", "Item 2")
    // Holding one selected option makes the two rows behave as a single-choice group.
    val selectedOption = remember { mutableStateOf(options[0]) }
    Column(
        modifier = Modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        options.forEach {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButtonView(
                    selected = it == selectedOption.value,
                    modifier = Modifier,
                    onClick = { selectedOption.value = it }
                )
                TextView(text = it, modifier = Modifier.padding(start = 8.dp))
            }
        }

        Spacer(modifier = Modifier.height(50.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButtonView(
                modifier = Modifier,
                enabled = false,
                selected = true,
                onClick = {}
            )
            TextView(text = "Disabled Selected", modifier = Modifier.padding(start = 8.dp))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the "selected" parameter is absent the radio shows unselected.
            val selected = deeplink.getParameterBoolean("selected") ?: false
            // When the "enabled" parameter is absent this is false, so the row renders disabled by
            // default.
            val enabled = deeplink.getParameterBoolean("enabled") ?: false
            RadioButtonView(
                modifier = Modifier,
                enabled = enabled,
                selected = selected,
                onClick = {}
            )
            TextView(text = "Disabled", modifier = Modifier.padding(start = 8.dp))
        }
    }
}
// ====================================================================================================================
