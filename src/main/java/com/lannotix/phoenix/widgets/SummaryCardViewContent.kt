/*
 * Draws a summary card in Compose from two ring icons, each with a one-line description, where a
 * tap on either icon flips one shared boolean state. SummaryCardViewContent slides the front icon
 * between two positions based on that state and fades both descriptions in again after every flip.
 * SummaryCard chooses between two paths. The animated path builds a transition from a remembered
 * flag seeded by the model and passes it to FullAnimatedSummaryCardContent. The plain path goes
 * through SummaryCardContent. A single remembered alpha state, created before the choice, is
 * handed to whichever path runs.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import kotlinx.coroutines.delay
import colors.AppTheme.descriptionTextStyle
import colors.AppTheme.inlineRewardsRedColor
import colors.AppTheme.trackColor

/**
 * Lays out a fixed ring icon with a movable copy drawn over it in the same parent. Both read and
 * invert the caller's onIconClicked state, so the caller owns the position and anyone observing
 * that state sees every tap. The context is used only for the toast.
 */
@Composable
fun SummaryCardViewContent(
    onIconClicked: MutableState<Boolean>,
    context: Context
) {
    // Reference width for the horizontal offsets: 300dp × 0.52 gives 156dp and 300dp × 0.13 gives
    // 39dp.
    val bigCardWidth: Dp = 300.dp

    // Both toggle lambdas invert the same state, so tapping either icon sends the front icon to
    // its other position.
    val toggleIconClicked = {
        onIconClicked.value = !onIconClicked.value
    }
    val toggleIconState = {
        onIconClicked.value = !onIconClicked.value
    }

    // While false, the front icon sits at x = 156dp, the same column as the fixed icon. While
    // true, it slides left to 39dp. Each move takes 600 ms and retargets from its current point if
    // the state flips mid-flight.
    val icon1Offset by animateDpAsState(
        targetValue = when (onIconClicked.value) {
            false -> bigCardWidth * 0.52f
            true -> bigCardWidth * 0.13f
        },
        animationSpec = tween(durationMillis = 600),
        label = ""
    )

    // Vertical half of the move: 75dp below the fixed icon while false, level with it while true.
    // Together with the x offset, false stacks the front icon under the fixed one and true places
    // it to its left.
    val icon2Offset by animateDpAsState(
        targetValue = when (onIconClicked.value) {
            false -> 75.dp
            true -> 0.dp
        },

        animationSpec = tween(durationMillis = 600),
        label = ""
    )

    // Starts at 0, so both descriptions stay invisible until the first effect run fades them in.
    var alpha by remember { mutableFloatStateOf(0f) }

    // Keyed on the state value, so each flip cancels any running fade and starts a new one. It
    // also runs once on first composition.
    LaunchedEffect(onIconClicked.value) {
        delay(50)
        // The animation begins from 0, so each run first snaps the labels back to invisible and
        // then brings them up to full opacity.
        onIconClicked.iconAnimationEffect( { value ->
            alpha = value
        })
    }

    // Each icon gets its own remembered interaction source, and with indication = null the taps
    // show no ripple.
    val framelayoutInteractionSource = remember { MutableInteractionSource() }
    val columnlayoutInteractionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart // Align overlapping icons
    ) {
        // The inner box pushes all icon content 15dp below the top of the outer box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 15.dp)
                .align(Alignment.TopCenter),
            contentAlignment = Alignment.TopStart // Align overlapping icons
        ) {

            // The fixed column never moves. zIndex 0 keeps it beneath the moving column wherever
            // the two overlap.
            Column(
                modifier = Modifier
                    .offset(x = bigCardWidth * 0.52f, y = 0.dp)
                    .zIndex(0f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .clickable(
                            interactionSource = framelayoutInteractionSource,
                            indication = null
                        ) { toggleIconClicked.invoke() },
                    contentAlignment = Alignment.Center // Center content inside the frame
                ) {
                    Box(Modifier.padding(2.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            progress = 1f,
                            modifier = Modifier.size(65.dp),
                            color = inlineRewardsRedColor(ThemeRegistry),
                            strokeWidth = 6.dp,
                            backgroundColor = trackColor(ThemeRegistry),
                            strokeCap = StrokeCap.Round
                        )
                    }
                }

                // The description's opacity follows the shared fade, so it reappears only after a
                // toggle's fade completes.
                Column(
                    modifier = Modifier
                        .alpha(alpha)
                        .width(140.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextView(
                        text = "Description",
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(6.dp),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = descriptionTextStyle(ThemeRegistry)
                    )
                }
            }
            // The moving column uses the animated offsets, and zIndex 1 keeps it drawn above the
            // fixed icon as it passes over it.
            Column(
                modifier = Modifier
                    .offset(x = icon1Offset, y = icon2Offset)
                    .zIndex(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .clickable(
                            interactionSource = columnlayoutInteractionSource,
                            indication = null
                        ) { toggleIconState.invoke() },
                    contentAlignment = Alignment.Center // Center content inside the frame
                ) {
                    Box(Modifier.padding(2.dp), contentAlignment = Alignment.Center) {
                        // With progress fixed at 1f the indicator draws a complete ring, so it
                        // acts as a static circle rather than showing progress.
                        CircularProgressIndicator(
                            progress = 1f,
                            modifier = Modifier.size(65.dp),
                            color = inlineRewardsRedColor(ThemeRegistry),
                            strokeWidth = 6.dp,
                            backgroundColor = trackColor(ThemeRegistry),
                            strokeCap = StrokeCap.Round
                        )
                    }
                }

                // Only the moving column's description reacts to taps. Its clickable uses the
                // default indication, unlike the icons.
                Column(
                    modifier = Modifier
                        .alpha(alpha)
                        .width(140.dp)
                        .clickable {
                            Toast.makeText(context, "Description Clicked", Toast.LENGTH_LONG).show()
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextView(
                        text = "Description",
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(6.dp),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = descriptionTextStyle(ThemeRegistry)
                    )
                }
            }
        }
    }
}

/**
 * The summary card: the animated full card when the model asks for the card animation,
 * otherwise the plain content (its compact row drawn from the same model).
 */
@Composable
fun SummaryCard(
    model: SummaryCardView.Model,
    modifier: Modifier = Modifier,
    onClickListener: (() -> Unit)? = null,
) {
    // Created once outside the branch and handed to whichever content is shown. It starts fully
    // opaque.
    val alpha = remember { mutableFloatStateOf(1f) }
    // The click modifier is added only when a listener is supplied; without one the box handles no
    // taps itself.
    Box(modifier = if (onClickListener != null) modifier.clickable { onClickListener() } else modifier) {
        // Comparing with true sends a null flag to the plain branch.
        if (model.isRequiredCardAnimation == true) {
            // Seeded once from isCardAnimated, with null counting as false. Because remember has
            // no key, later changes to the model do not reset it; only taps inside the content do.
            val onIconClicked = remember { mutableStateOf(model.isCardAnimated == true) }
            val transition = updateTransition(onIconClicked.value, label = "")
            // Compact-card opacity goes to 0 over 500 ms when the flag turns true and back to 1
            // when it turns false.
            val compactCardAlpha = transition.animateFloat(
                transitionSpec = { tween(500) },
                label = ""
            ) { expanded -> if (expanded) 0f else 1f }
            // The call yields a composable lambda, and the trailing parentheses invoke it at once.
            // updateIconClicked forwards to the model's optional callback and does nothing when
            // that callback is null. Screen width is passed in dp as a float.
            FullAnimatedSummaryCardContent(
                data = model,
                transition = transition,
                onIconClicked = onIconClicked,
                updateIconClicked = { model.updateCardAnimated?.invoke(it) },
                compactCardModifier = Modifier,
                compactCardAlpha = compactCardAlpha,
                alpha = alpha,
                screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
            )()
        } else {
            // Starts collapsed only when the model's style is COMPACT. It is remembered once, so a
            // later style change does not reset it.
            val isCardCollapsed = remember { mutableStateOf(model.style == SummaryCardView.Style.COMPACT) }
            SummaryCardContent(model, isCardCollapsed, alpha, model)
        }
    }
}

/** Fades the description labels in over 600 ms after each toggle, reporting every alpha to [onAlpha]. */
private suspend fun MutableState<Boolean>.iconAnimationEffect(onAlpha: (Float) -> Unit) {
    // Tweens from 0 to 1 and forwards each frame's value. The velocity argument is ignored.
    animate(0f, 1f, animationSpec = tween(durationMillis = 600)) { value, _ -> onAlpha(value) }
}
