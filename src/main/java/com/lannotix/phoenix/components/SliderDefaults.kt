/*
 * Draws a custom slider's track and thumb in Compose. Track reads the slider state's coerced value
 * fraction, picks enabled or disabled colours, and hands both to drawTrack. drawTrack paints a
 * full-width inactive line, then an active line up to that fraction, then a dot and a centred text
 * label for each mark whose index lies within the step count. Knob collects press and drag
 * interactions from the interaction source it is given and scales the thumb up while any of them
 * is still open. The thumb's fill comes from SliderColors and its outline and shape from
 * ThemeRegistry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lannotix.phoenix.components

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.toShape

internal object SliderDefaults {

    @Composable
    fun Track(
        steps: Int,
        sliderState: SliderState,
        modifier: Modifier = Modifier,
        colors: SliderColors,
        enabled: Boolean = true,
        marks: List<Pair<Int?, String?>>?,
    ) {
        // Each of these four colours takes the enabled variant when enabled is true and the
        // disabled variant otherwise.
        val inactiveTrackColor = if (enabled) colors.inactiveTrackColor else colors.disabledInactiveTrackColor
        val activeTrackColor = if (enabled) colors.activeTrackColor else colors.disabledActiveTrackColor
        val inactiveTickColor = if (enabled) colors.inactiveTickColor else colors.disabledInactiveTickColor
        val activeTickColor = if (enabled) colors.activeTickColor else colors.disabledActiveTickColor

        Canvas(
            modifier = modifier
                .fillMaxWidth()
        ) {
            // The active range always starts at 0, so the active segment runs from the value-start
            // edge up to the current fraction.
            drawTrack(
                0f,
                sliderState.coercedValueAsFraction,
                inactiveTrackColor,
                activeTrackColor,
                inactiveTickColor,
                activeTickColor,
                marks,
                steps
            )
        }
    }

    @Composable
    fun Knob(
        interactionSource: MutableInteractionSource,
        modifier: Modifier = Modifier,
        colors: SliderColors,
        enabled: Boolean = true,
        size: DpSize = DpSize(24.dp, 24.dp)
    ) {

        // Holds only the open Press and DragInteraction.Start events. Release, Cancel and Stop
        // remove their matching start event, so the list is non-empty only while a press or drag
        // is in progress. Other interaction types, such as hover, are ignored.
        val interactions = remember { mutableStateListOf<Interaction>() }
        // The effect is keyed on interactionSource, so passing a different source restarts
        // collection on the new source.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                }
            }
        }

        // Animates between 1 and 1.2, growing the thumb by a fifth while a press or drag is open.
        val scale by animateFloatAsState(
            if (interactions.isNotEmpty()) 1.2f else 1f,
            label = ""
        )

        // The thumb is an empty Spacer drawn through its modifiers. scale is applied after size,
        // so only the drawing grows and the layout keeps the given size.
        Spacer(
            modifier
                .size(size)
                .scale(scale)
                .hoverable(interactionSource = interactionSource)
                .background(
                    color = if (enabled) colors.thumbColor else colors.disabledThumbColor,
                    shape = ThemeRegistry.sys.shape.corner.full.toShape()
                )
                .border(
                    1.dp,
                    color = color(
                        (
                                if (enabled) ThemeRegistry.comp.slider.knob_outline else ThemeRegistry.comp.slider.disabled.knob_outline
                                ).colour
                    ),
                    shape = ThemeRegistry.comp.slider.knob_container.shape.toShape()
                )
        )
    }

    private fun DrawScope.drawTrack(
        activeRangeStart: Float,
        activeRangeEnd: Float,
        inactiveTrackColor: Color,
        activeTrackColor: Color,
        inactiveTickColor: Color,
        activeTickColor: Color,
        marks: List<Pair<Int?, String?>>?,
        steps: Int,
    ) {
        // In right-to-left layout the value-start point is the right edge, so every fraction below
        // is measured from the right.
        val isRtl = layoutDirection == LayoutDirection.Rtl
        val sliderStart = Offset(0f, center.y)
        val sliderEnd = Offset(size.width, center.y)
        val sliderValueStart = if (isRtl) sliderEnd else sliderStart
        val sliderValueEnd = if (isRtl) sliderStart else sliderEnd

        // strokeWidth only sets the mark dots' radius of 1.5dp, while tickSize is the thickness of
        // both track lines.
        val strokeWidth = 3.dp.toPx()
        val tickSize = 4.dp.toPx()

        // The inactive line spans the whole width and is drawn first, so the active line paints
        // over its leading part.
        drawLine(
            inactiveTrackColor,
            sliderValueStart,
            sliderValueEnd,
            tickSize,
            cap = StrokeCap.Round
        )
        // Example: width 300px and fraction 0.4 give an active line from 0 to 120 in left-to-right
        // layout, and from 300 to 180 in right-to-left layout.
        drawLine(
            activeTrackColor,
            Offset(sliderValueStart.x + (sliderValueEnd.x - sliderValueStart.x) * activeRangeStart, center.y),
            Offset(sliderValueStart.x + (sliderValueEnd.x - sliderValueStart.x) * activeRangeEnd, center.y),
            tickSize,
            cap = StrokeCap.Round
        )

        marks?.forEach { mark ->
            if (mark.first != null) {
                // A mark whose index falls outside 0 until steps is skipped, so nothing is drawn
                // when steps is 0 or negative.
                if ((0 until steps).contains(mark.first)) {
                    // Indices are spread evenly across the track. For example, steps 5 and index 2
                    // give 2/4 = 0.5, the midpoint. With steps 1 only index 0 passes the check,
                    // and it maps to the start.
                    val fraction = if (steps > 1) (mark.first?.toFloat() ?: 0f) / (steps - 1) else 0f
                    val x = lerp(sliderValueStart, sliderValueEnd, fraction).x
                    // A dot at or before the current fraction uses the active tick colour,
                    // otherwise the inactive one.
                    drawCircle(
                        if (fraction <= activeRangeEnd) activeTickColor else inactiveTickColor,
                        radius = strokeWidth / 2,
                        center = Offset(x, center.y)
                    )

                    // Label drawn centred below the tick
                    drawIntoCanvas {
                        // The theme's supporting-text style is read again and a Typeface is
                        // created for every mark on every draw pass.
                        val bodyLarge = ThemeRegistry.comp.slider.supporting_text.type
                        val typeface = Typeface.create(bodyLarge.font, bodyLarge.weight)
                        // The text baseline sits 24dp below the track centre and is centred on the
                        // dot's x. A null label draws an empty string.
                        it.nativeCanvas.drawText(
                            mark.second ?: "",
                            x,
                            center.y + 24.dp.toPx(),
                            TextPaint().apply {
                                color =
                                    ThemeRegistry.comp.slider.supporting_text.colour.color().toArgb()
                                // The theme's size value is treated as sp and converted to pixels
                                // with this scope's density.
                                textSize = bodyLarge.size.sp.toPx()
                                textAlign = Paint.Align.CENTER
                                this.typeface = typeface
                            }
                        )
                    }
                }


            }

        }
    }
}
