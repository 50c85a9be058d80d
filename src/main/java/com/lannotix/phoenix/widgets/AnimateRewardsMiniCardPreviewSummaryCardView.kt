/*
 * Renders a full-width row of two matching columns, each holding a tappable circular ring above a
 * one-line "Description" label. Both rings read one transition built from the shared
 * onTopIconClicked flag, so tapping either ring flips that flag and both rings grow or shrink
 * together. The caller owns the label opacity through the alpha state, which is read during
 * composition. The view writes only the boolean and never changes alpha.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import unnamed.ComposeNodeHelper
import app.ui.lambdas.Helpers
import app.ui.callbacks.ComposeStyleKt

/**
 * Preview content with two tappable progress icons; tapping either one toggles
 * [onTopIconClicked], which animates the icon size and stroke width.
 */
internal class AnimateRewardsMiniCardPreviewSummaryCardView(
    private val onTopIconClicked: MutableState<Boolean>,
    private val alpha: MutableFloatState
) {

    /**
     * As an operator, invoke lets callers draw the view with instance() syntax. It must run inside
     * a composable scope because it calls composables and remember.
     */
    @Composable
    operator fun invoke(
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A single transition keyed on the boolean drives both animated values, so size and
            // stroke always move toward the same state. For example, flipping false to true moves
            // the size from 24dp to 64dp and the stroke from 2.5dp to 6dp at the same time.
            val transition = updateTransition(onTopIconClicked.value, label = "Unified Animation")

            // The target size is 64dp when the flag is true and 24dp when it is false.
            // progressIconSizeSpec supplies the timing of the change.
            val progressIconSize by transition.animateDp(
                transitionSpec = { progressIconSizeSpec() }, label = ""
            ) { state ->
                if (state) 64.dp else 24.dp
            }

            // The stroke targets 6dp or 2.5dp, so the ring thickens as it grows and does not look
            // hairline at 64dp.
            val iconStrokeWidth by transition.animateDp(
                transitionSpec = { iconStrokeWidthSpec() }, label = ""
            ) { state ->
                if (state) 6.dp else 2.5.dp
            }

            // weight(1f) gives this column half the row width, shared with the second column. The
            // offset moves the drawing 10dp down without reserving layout space, so content can
            // extend past the row's measured bottom.
            Column(
                modifier = Modifier
                    .offset(x = 0.dp, y = 10.dp)
                    .weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Remembering the source keeps the same instance across recompositions. Passing
                // indication = null removes the ripple, so a tap gives no visual feedback other
                // than the resize.
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // Writing the state triggers recomposition, and the transition takes
                            // the new target. A tap during an animation reverses it from the
                            // current size rather than restarting it.
                            onTopIconClicked.value = !onTopIconClicked.value
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Box(modifier = Modifier.padding(2.dp), contentAlignment = Alignment.Center) {
                        // progress = 1f draws a full closed ring, so the indicator acts as a
                        // static circle whose only changing properties are its size and stroke.
                        CircularProgressIndicator(
                            progress = 1f,
                            modifier = Modifier.size(progressIconSize),
                            color = ComposeStyleKt.inlineRewardsRedColor(DesignTokens),
                            strokeWidth = iconStrokeWidth,
                            backgroundColor = ComposeNodeHelper.trackColor(DesignTokens),
                            strokeCap = StrokeCap.Round
                        )
                    }
                }

                // Reading alpha.floatValue here recomposes this scope whenever the caller changes
                // it. The fixed 120dp width keeps the label the same size while the ring above it
                // changes.
                Column(
                    modifier = Modifier
                        .alpha(alpha = alpha.floatValue)
                        .width(width = 120.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // maxLines = 1 keeps any label text on a single centered line inside the 120dp
                    // width.
                    TextView(
                        text = "Description",
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(6.dp),
                        textStyle = Helpers.bodyMediumTextStyle(DesignTokens),
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
            }

            // This column mirrors the first one and uses the same progressIconSize and
            // iconStrokeWidth values, so the two rings stay identical in size.
            Column(
                modifier = Modifier
                    .offset(x = 0.dp, y = 10.dp)
                    .weight(weight = 1f)
                    .weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // This column has its own remembered interaction source, so the press state of
                // this box is tracked separately from the first box.
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // Both boxes toggle the same flag, so a tap here also resizes the ring
                            // in the first column.
                            onTopIconClicked.value = !onTopIconClicked.value
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Box(modifier = Modifier.padding(2.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            progress = 1.0f,
                            modifier = Modifier.size(progressIconSize),
                            color = ComposeStyleKt.inlineRewardsRedColor(DesignTokens),
                            strokeWidth = iconStrokeWidth,
                            backgroundColor = ComposeNodeHelper.trackColor(DesignTokens),
                            strokeCap = StrokeCap.Round
                        )
                    }

                }

                // This label fades with the same caller-owned alpha as the first one, so both
                // labels always share one opacity.
                Column(
                    modifier = Modifier
                        .alpha(alpha = alpha.floatValue)
                        .width(width = 120.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextView(
                        text = "Description",
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(6.dp),
                        textStyle = Helpers.bodyMediumTextStyle(DesignTokens),
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
            }

        }
    }

}
