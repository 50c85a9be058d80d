/*
 * Draws a 24dp radio button on a Compose Canvas: a filled round container, an outlined ring, and
 * an inner dot that grows in when selected. Design-token colours come from pd, and
 * RadioButtonView.Colors picks the ring colour from the enabled and selected flags and animates
 * it. The Model overload only unpacks its fields into the parameter overload, which does all the
 * work. When an onClick is supplied, the canvas becomes selectable and gets the minimum touch
 * target and a ripple, and each click runs the caller's lambda before logging an analytics click
 * event; every render is also tagged through trackViewEvent.
 */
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import com.lannotix.phoenix.AnalyticsHandler
import com.lannotix.phoenix.Event
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.models.compose
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.trackViewEvent

class RadioButtonView 
{
    companion object {
        val name: String = "RadioButtonView"
    
        /**
         * Milliseconds shared by the dot-size and ring-colour animations.
         */
        const val RadioAnimationDuration = 100

        /**
         * The padding wraps the fixed 24dp draw size, so the layout takes 26dp while the canvas
         * still draws at 24dp.
         */
        val RadioButtonPadding: Dp = 1.dp
        /**
         * The dot's target radius is half of this, 6dp, before the stroke adjustment in the
         * drawing code.
         */
        val RadioButtonDotSize: Dp = 12.dp
        val RadioStrokeWidth: Dp = 2.dp
    }

    // Holds the four ring colours. Equality and hash are written by hand over all four, so two
    // instances built from the same colours compare equal, which also lets the data class Model
    // compare by value.
    class Colors constructor (
        private val selectedColor: Color,
        private val unselectedColor: Color,
        private val disabledSelectedColor: Color,
        private val disabledUnselectedColor: Color,
    ) {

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
            // Each enabled/selected pair maps to exactly one colour; the else branch is the
            // disabled, unselected case.
            val targetValue = when {
                enabled && selected -> selectedColor
                enabled && !selected -> unselectedColor
                !enabled && selected -> disabledSelectedColor
                else -> disabledUnselectedColor
            }
            // Only enabled buttons animate a colour change over RadioAnimationDuration; a disabled
            // button switches colour at once.
            return if (enabled) {
                animateColorAsState(
                    targetValue = targetValue,
                    animationSpec = tween(durationMillis = RadioAnimationDuration),
                    label = ""
                )
            } else {
                // Wraps the plain colour in State so both branches hand the drawing code the same
                // type.
                rememberUpdatedState(targetValue)
            }
        }
    }

    // Bundles the parameters of the parameter overload. containerColor's default reads the enabled
    // and selected values passed to the same constructor, so passing selected = true alone also
    // yields the selected container colour; copy keeps the existing containerColor, so
    // copy(selected = true) does not change it.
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

    // IconSize is both the drawn canvas size and the ring diameter; StateLayerSize sets the
    // ripple, drawn unbounded with a 20dp radius.
    object Tokens {
        val IconSize: Dp = 24.dp
        val StateLayerSize: Dp = 40.dp
    }



}

/**
 * A set of Compose UI functions to draw a RadioButton
 */

/**
 * Creates a Compose RadioButton
 */
@Composable
fun RadioButtonView(
    model: RadioButtonView.Model = RadioButtonView.Model(onClick = {}),
    source: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Forwards every Model field unchanged; the interaction source stays outside the Model so the
    // caller can remember it across recompositions.
    RadioButtonView(
        modifier = model.modifier,
        selected = model.selected,
        enabled = model.enabled,
        colors = model.colors,
        containerColor = model.containerColor,
        interactionSource = source,
        onClick = model.onClick
    )
}

/**
 * Creates a Compose RadioButton
 * @param selected State of the selected state of radio button, defaults to `false`.
 * @param enabled Enable the RadioButton, defaults to `true`.
 * @param colors The radio button colors.
 * @param containerColor The radio button container color.
 * @param interactionSource The [MutableInteractionSource] representing the stream of [Interaction]s
        for this radio button.
 * @param onClick The click listener
 */
@Composable
@JvmName("RadioButtonView")
fun RadioButtonView(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    colors: RadioButtonView.Colors = RadioButtonView.Colors(
        selectedColor = pd.comp.radiobutton.selected.outline.colour.compose(),
        unselectedColor = pd.comp.radiobutton.outline.colour.compose(),
        disabledSelectedColor = pd.comp.radiobutton.selected_disabled.outline.colour.compose(),
        disabledUnselectedColor = pd.comp.radiobutton.disabled.outline.colour.compose()
    ),
    containerColor: Color = when {
        // The container default depends on the earlier selected and enabled parameters; its four
        // cases mirror those in Colors.radioColor.
        !enabled && !selected -> pd.comp.radiobutton.disabled.container.colour.compose()
        !enabled && selected -> pd.comp.radiobutton.selected_disabled.container.colour.compose()
        enabled && selected -> pd.comp.radiobutton.selected.container.colour.compose()
        else -> pd.comp.radiobutton.container.colour.compose()
    },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null,
) {
    // Read once per composition and used both by the click log and by trackViewEvent.
    val context = LocalAnalyticsContext.current
    // Animates the dot radius between 0dp and 6dp; at 0dp the dot is not drawn at all.
    val dotSize: State<Dp> = animateDpAsState(
        targetValue = if (selected) RadioButtonView.RadioButtonDotSize / 2 else 0.dp,
        animationSpec = tween(durationMillis = RadioButtonView.RadioAnimationDuration),
        label = ""
    )
    val radioColor = colors.radioColor(enabled = enabled, selected = selected)
    // Null when no onClick is given, which also leaves out the selectable modifier and the minimum
    // touch-target size further down.
    val onClickAfterLog = onClick?.let {
        // Keyed on selected as well as on the lambda and context because the logged label is
        // captured when the wrapper is built; without that key, a label from the old state would
        // be logged after the selection changes.
        remember(it, context, selected) {
            {
                it()
                // Runs after the caller's lambda. The label is the state the click asks for, so
                // clicking an unselected button logs "true".
                AnalyticsHandler.logEvent(
                    context,
                    Event(RadioButtonView.name, action = Event.Action.click, label = (!selected).toString())
                )
            }
        }
    }
    val selectableModifier =
        if (onClick != null) {
            // The !! cannot fail because onClickAfterLog is non-null whenever onClick is. The
            // unbounded ripple reaches past the 24dp canvas.
            Modifier.selectable(
                selected = selected,
                onClick = onClickAfterLog!!,
                enabled = enabled,
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = RadioButtonView.Tokens.StateLayerSize / 2
                ),
                role = Role.RadioButton
            )
        } else {
            Modifier
        }
    // Modifier order matters. The caller's modifier and view tracking come first, then the 48dp
    // minimum touch target and click handling, and only then centring, padding and the fixed 24dp
    // draw size, so the touch area can be larger than the drawn button.
    Canvas(
        modifier
            .trackViewEvent(
                context,
                RadioButtonView.name,
                selected.toString()
            )
            .then(
                if (onClick != null) {
                    Modifier.minimumInteractiveComponentSize()
                } else {
                    Modifier
                }
            )
            .then(selectableModifier)
            .wrapContentSize(Alignment.Center)
            .padding(RadioButtonView.RadioButtonPadding)
            .requiredSize(RadioButtonView.Tokens.IconSize)
    ) {
        // With the 2dp stroke, the container fills a 24dp circle because its corner radius is half
        // the width. The ring is drawn at radius 12dp - 1dp = 11dp, so its outer edge sits on the
        // canvas edge. The fully grown dot has radius 6dp - 1dp = 5dp, 10dp across.
        val strokeWidthPx = RadioButtonView.RadioStrokeWidth.toPx()

        // Draw background container
        drawRoundRect(
            color = containerColor,
            cornerRadius = CornerRadius(size.width / 2)
        )

        // Draw circle
        drawCircle(
            radioColor.value,
            radius = (RadioButtonView.Tokens.IconSize / 2).toPx() - strokeWidthPx / 2,
            style = Stroke(strokeWidthPx)
        )

        // Draw dot
        if (dotSize.value > 0.dp) {
            drawCircle(
                color = radioColor.value,
                radius = dotSize.value.toPx() - strokeWidthPx / 2,
                style = Fill
            )
        }
    }
}

/**
 * Two items share one remembered selection, so tapping one deselects the other; below them are a
 * disabled selected button and one whose flags come from the preview deep link.
 */
@Preview(showBackground = false, showSystemUi = false)
@Composable
fun RadioButtonViewPreview() {
    val uri = LocalContext.current.deeplink()
    val items = listOf("Item 1", "Item 2")
    val selectedItem = remember {
        mutableStateOf(items[0])
    }

    Column(
        modifier = Modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                RadioButtonView(
                    selected = item == selectedItem.value,
                    onClick = { selectedItem.value = item }
                )
                TextView(
                    text = item,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }

        // Selected / disabled

        Spacer(Modifier.height(50.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            RadioButtonView(selected = true, enabled = false, onClick = {})
            TextView(
                text = "Disabled Selected",
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both flags fall back to false when the deep link lacks them, which gives a disabled,
            // unselected button.
            RadioButtonView(
                selected = uri.getParameterBoolean("selected") ?: false,
                enabled = uri.getParameterBoolean("enabled") ?: false,
                onClick = {}
            )
            TextView(
                text = "Disabled",
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}
