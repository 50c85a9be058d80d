/*
 * Draws an animated radio button on a Compose Canvas. Callers pass either a Model or separate
 * parameters; the Model overload and the extension forward to the parameter overload, which builds
 * the input modifiers, animates the dot radius and ring colour, and draws three circles. Colors
 * picks the ring colour from the enabled and selected flags, while Tokens and the object's Dp
 * constants fix the sizes.
 */
package com.brirazo.libs.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.RadioButtonView.Colors
import com.brirazo.libs.ui.components.RadioButtonView.Model
import com.brirazo.libs.ui.components.RadioButtonView.Tokens

/**
 * Forwards every model field, including the colours the model reads from the theme, to the
 * parameter overload; the interaction source is remembered so press state survives recomposition.
 */
@Composable
fun RadioButtonView(
    model: Model = Model(
        onClick = {}
    ),
    source: MutableInteractionSource = remember {
        MutableInteractionSource()
    }
) {
    RadioButtonView(
        modifier = model.modifier, selected = model.selected,
        enabled = model.enabled, source = source,
        colors = model.colors,
        containerColor = model.containerColor,
        onClick = model.onClick
    )
}

/**
 * When onClick is null the button is only drawn: it gets no selectable role, no ripple and no
 * minimum touch size.
 */
@Composable
@JvmName("RadioButtonView")
fun RadioButtonView(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    colors: Colors = Colors(
        BPColours.secondary.compose(),
        BPColours.outline_medium.compose(),
        BPColours.state_high20.compose(),
        BPColours.state_high20.compose()
    ),
    containerColor: Color = if (enabled) {
        BPColours.container_none.compose()
    } else {
        BPColours.state_high20.compose()
    },
    source: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
    onClick: (() -> Unit)? = null
) {
    val theme = Tokens
    // The dot radius animates over 100 ms between 0 and half of radioButtonDotSize, which is 6dp,
    // so a selected dot is 12dp across.
    val dotSize: State<Dp> = animateDpAsState(
        targetValue = if (selected) {
            RadioButtonView.radioButtonDotSize / 2
        } else {
            0.dp
        },
        animationSpec = tween(durationMillis = 100),
        label = ""
    )
    val radioColor: State<Color> = colors.radioColor(enabled, selected)

    // The ripple is unbounded with a radius of stateLayerSize / 2 = 20dp, so it spreads past the
    // 20dp circle to a 40dp state layer.
    val selectableModifier =
        if (onClick != null) {
            Modifier.selectable(
                selected = selected,
                onClick = onClick,
                enabled = enabled,
                role = Role.RadioButton,
                interactionSource = source,
                indication = ripple(
                    bounded = false,
                    radius = theme.stateLayerSize / 2
                )

            )
        } else {
            Modifier
        }

    // The minimum interactive size comes first, so the selectable area covers the enlarged touch
    // target. The following modifiers then centre the content, add 2dp padding and fix the drawn
    // circle at 20dp.
    val canvasModifier = modifier
        .then(if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier)
        .then(selectableModifier)
        .wrapContentSize(Alignment.Center, unbounded = false)
        .padding(RadioButtonView.radioButtonPadding)
        .requiredSize(theme.iconSize)

    // Animated states are read at draw time, so only a redraw is needed when they change
    val drawRadio: DrawScope.() -> Unit = remember(containerColor, radioColor, dotSize) {
        {
            // A stroke is centred on its radius, so a radius of (minDimension - stroke) / 2 keeps
            // the ring inside the canvas. At 20dp with a 2dp stroke the radius is 9dp, and the
            // outer edge sits at 10dp.
            val strokeWidth = 2.dp.toPx()
            // The background fills the whole canvas first, so the ring and dot are painted over
            // it.
            drawCircle(containerColor)
            drawCircle(
                color = radioColor.value,
                radius = (size.minDimension - strokeWidth) / 2,
                style = Stroke(strokeWidth)
            )
            // The dot is skipped once the shrink animation reaches zero.
            if (dotSize.value > 0.dp) {
                drawCircle(radioColor.value, dotSize.value.toPx())
            }
        }
    }

    Canvas(
        canvasModifier,
        drawRadio
    )
}

/**
 * Lets a model render itself as model.RadioButtonView(), with a freshly remembered interaction
 * source.
 */
@Composable
fun RadioButtonView.Model.RadioButtonView() = RadioButtonView(this)

/** The wallet SDK's radio button: its sizes, colours, tokens and model; the composables are above. */
object RadioButtonView {
    // This value is the dot's full diameter; the composable halves it to get the radius.
    val radioButtonDotSize: Dp = 12.dp
    val radioButtonPadding: Dp = 2.dp
    val radioStrokeWidth: Dp = 2.dp

    /** A model takes the composable's default colours, which are read from the theme's resources. */
    data class Model(
        val modifier: Modifier = Modifier,
        val selected: Boolean = false,
        val enabled: Boolean = true,
        val onClick: (() -> Unit)? = null
    ) {
        /**
         * A new Colors is built from the theme on each read. Both disabled slots use state_high20,
         * so a disabled ring looks the same whether or not it is selected.
         */
        val colors: Colors
            @Composable get() = Colors(
                BPColours.secondary.compose(),
                BPColours.outline_medium.compose(),
                BPColours.state_high20.compose(),
                BPColours.state_high20.compose()
            )
        val containerColor: Color
            @Composable get() = if (enabled) BPColours.container_none.compose() else BPColours.state_high20.compose()
    }

    class Colors(
        private val selectedColor: Color,
        private val unselectedColor: Color,
        private val disabledSelectedColor: Color,
        private val disabledUnselectedColor: Color
    ) {
        /** Enabled buttons animate to the colour of their state; disabled ones switch at once. */
        @Composable
        fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
            // The enabled cases are checked first, so the third branch is reached only when the
            // button is disabled and selected.
            val target = when {
                enabled && selected -> selectedColor
                enabled -> unselectedColor
                selected -> disabledSelectedColor
                else -> disabledUnselectedColor
            }
            return if (enabled) {
                animateColorAsState(target, tween(durationMillis = 100), label = "")
            } else {
                // Returns a State that holds the latest target with no animation.
                rememberUpdatedState(target)
            }
        }
    }

    object Tokens {
        /**
         * iconSize sets the drawn circle's size, while stateLayerSize only sets the ripple radius.
         */
        val iconSize: Dp = 20.dp
        val stateLayerSize: Dp = 40.dp
    }
}
