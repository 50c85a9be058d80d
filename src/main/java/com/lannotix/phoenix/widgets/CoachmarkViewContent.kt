/*
 * Renders a coachmark bubble as a composable object. The constructor captures every visual model
 * and callback, and calling the instance draws a container with a pointer tip. Inside the
 * container is a row with an optional image, the message text with an optional call to action, and
 * a close button. The caller shares two pieces of state through MutableState: the pointer edge,
 * which is read here to draw the tip, and the container's measured size, which is written back
 * after layout. The tip's horizontal placement comes from pointerPositionX, or from a default
 * TipPosition when it is null.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.lannotix.phoenix.components.IconButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.Corner
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape

/**
 * Implementing the composable function type lets an instance be passed anywhere a composable
 * lambda is expected, and it is invoked the same way.
 */
class CoachmarkViewContent(
    private val modifier: Modifier,
    private val containerShape: Corner,
    private val pointerPositionX: Float?,
    private val position: MutableState<CoachmarkView.PointerEdge>,
    private val coachmarkSize: MutableState<Size>,
    private val pointerColor: Color,
    private val containerColor: Color,
    private val image: ImageView.Model?,
    private val primaryText: TextView.Model,
    private val cta: TextView.Model?,
    private val onCtaClicked: (() -> Unit)?,
    private val closeIcon: Icon,
    private val onCloseButtonClicked: (() -> Unit)?,
    private val onDismissRequest: (() -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading position.value during composition makes this content recompose whenever the
        // caller changes the pointer edge; the same value is handed to Tip below.
        with(position.value) {
            CoachmarkContainer(modifier = modifier
                .onGloballyPositioned {
                    // Writes the container's laid-out pixel size into the shared state on every
                    // global positioning pass, so the holder of coachmarkSize always sees the
                    // latest measurement.
                    coachmarkSize.value = it.size.toSize()
                },
                    tipSize = containerShape.topStart.dp,
                    tipPositionX = pointerPositionX?.let {
                        // This remember is keyed on x, so a later non-null pointerPositionX moves
                        // the tip. The null branch uses its own remembered slot.
                        remember(it) {
                            CoachmarkView.TipPosition(
                                percent = it,
                            )
                        }
                    } ?: remember { CoachmarkView.TipPosition() },
                    tip = { Tip(position.value, pointerColor) },
                ) {
                    // Padding comes after the background, so the coloured shape covers the padded
                    // area and the content sits spacing20 inside it.
                    Row(
                        modifier = Modifier
                            .background(color = containerColor, shape = containerShape.toShape())
                            .padding(DesignTokens.ref.space.spacing20.px.dp),
                        horizontalArrangement = Arrangement.spacedBy(DesignTokens.ref.space.spacing10.px.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        image?.let {
                            // The image model's own modifier is extended rather than replaced, so
                            // its existing modifiers are kept and a 40 dp size is chained after
                            // them.
                            ImageView(
                                model = it.copy(
                                    modifier = it.modifier.size(40.dp),
                                ),
                            )
                        }
                        // With fill set to false, the text box takes at most the width left by the
                        // image and close button but shrinks for short text. It is centred
                        // vertically while the row's other children stay top-aligned.
                        Box(
                            modifier = Modifier
                                .weight(
                                    weight = 1f,
                                    fill = false,
                                )
                                .align(Alignment.CenterVertically),
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The primary text keeps its content from the model, but its style
                                // is always replaced with the coachmark primary text token.
                                TextView(
                                    model = primaryText.copy(
                                        style = textStyle(DesignTokens.comp.coachmark.primaryText.type),
                                    ),
                                )
                                // The spacer and second text appear only when a call-to-action
                                // model is given; without one, the column holds just the primary
                                // text.
                                cta?.let {
                                    Spacer(modifier = Modifier.height(DesignTokens.ref.space.spacing10.px.dp))
                                    TextView(
                                        model = it.copy(
                                            modifier = it.modifier.clickable {
                                                // A click on the call-to-action text does nothing
                                                // when no handler was supplied.
                                                onCtaClicked?.invoke()
                                            },
                                            style = textStyle(DesignTokens.comp.coachmark.cta.type),
                                        ),
                                    )
                                }
                            }
                        }
                        // A fixed square slot of spacing50 keeps the close button from being
                        // squeezed by the weighted text box.
                        Box(
                            modifier = Modifier
                                .size(DesignTokens.ref.space.spacing50.px.dp),
                        ) {
                            closeIcon.IconButtonView(
                                tint = ColorFilter.tint(DesignTokens.comp.coachmark.icon.colour.color()),
                            ) {
                                // Falls back to the dismiss request when no close handler is set
                                (onCloseButtonClicked ?: onDismissRequest)?.invoke()
                            }
                        }
                    }
                }
        }
    }
}
