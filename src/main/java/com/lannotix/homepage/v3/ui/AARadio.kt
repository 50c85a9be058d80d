/*
 * Draws a radio control with two parts: a draggable round button showing a looping Lottie
 * animation, and a pill-shaped bar of expanded controls with title, subtitle and play/pause,
 * collapse and cancel buttons. Each visibility flag and text comes from AARadioUiState, and every
 * user action goes back through a caller-supplied callback, so the caller owns all state changes.
 * The drag position is read from offset and reported through onUpdateOffSet. A separate integer
 * radioState triggers onPlayOrToggleSong.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.lannotix.homepage.R
import com.lannotix.homepage.v3.model.AARadioPlayerState
import com.lannotix.homepage.v3.model.AARadioUiState
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.SpinnerLoaderView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.DesignTokens
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlin.ranges.coerceAtLeast

/**
 * Stateless apart from the remembered animation flag: the two AnimatedVisibility blocks are
 * independent, so the floating button and the expanded bar can both be visible or both hidden,
 * depending only on the two flags in aaRadioUiState.
 */
@Composable
fun AARadio(
    aaRadioUiState: AARadioUiState,
    radioState: Int,
    onCollapseRadioExpandedControls: () -> Unit,
    onFloatingRadioButtonClicked: () -> Unit,
    onPlaybackButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit,
    onPlayOrToggleSong: () -> Unit,
    onUpdateOffSet: (IntOffset) -> Unit,
    offset: IntOffset?,
) {
    // Invoke the play/toggle callback whenever the player state changes to 1
    LaunchedEffect(radioState) {
        // The effect is keyed on radioState, so it reruns only when the value changes; setting the
        // same value twice in a row does not call the callback again, and any value other than 1
        // does nothing.
        when (radioState) {
            1 -> {
                onPlayOrToggleSong()
            }
        }
    }

    // The width and height are passed to the draggable wrapper, and the height is reused below to
    // place the expanded bar, so changing it moves both.
    val floatingItemWidth = 64.dp
    val floatingItemHeight = 140.dp
    // The current offset and the update callback are handed straight through, so the drag position
    // lives with the caller and survives recomposition of this function.
    FloatingDraggableItem(
        floatingItemWidth,
        floatingItemHeight,
        onUpdateOffSet,
        offset,
    ) {
        AnimatedVisibility(
            visible = aaRadioUiState.shouldDisplayFloatingRadioButton,
            enter = scaleIn() + fadeIn(),
            exit = scaleOut() + fadeOut()
        ) {
            // clickable comes after clip, so the touch ripple is bounded by the circle rather than
            // the square 58dp box.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .shadow(20.dp, CircleShape)
                    .background(Color.White)
                    .size(58.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onFloatingRadioButtonClicked)
            ) {
                // The composition loads asynchronously from the assets folder and is null until
                // then, so the animation area stays empty on the first frames.
                val composition by rememberLottieComposition(LottieCompositionSpec.Asset("radio_floating_lottie.json"))

                // Starts as true, so the animation runs until a stopped or paused state is seen.
                val isPlaying = remember { mutableStateOf(true) }

                // Any player state other than the three listed leaves the previous value
                // untouched, so the animation keeps whatever play state it last had.
                when (aaRadioUiState.radioPlayerState) {
                    AARadioPlayerState.PLAYING -> {
                        isPlaying.value = true
                    }

                    AARadioPlayerState.STOPPED, AARadioPlayerState.PAUSED -> {
                        isPlaying.value = false
                    }

                    else -> {}
                }

                // IterateForever loops the animation, and isPlaying only pauses or resumes it in
                // place.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .padding(8.dp)
                        .size(40.dp),
                    isPlaying = isPlaying.value,
                    iterations = LottieConstants.IterateForever
                )
            }
        }
    }

    // Vertical offset of the expanded controls, never negative
    val windowHeight = LocalConfiguration.current.screenHeightDp.dp
    // Places the bar about 16dp plus the floating item's height above the bottom of the screen;
    // for example, an 800dp screen gives 800 − 156 = 644dp, which at density 2.0 is 1288px.
    val paddingBottom = windowHeight - (16.dp + floatingItemHeight)
    val bottom = with(LocalDensity.current) {
        (paddingBottom).toPx().toInt().coerceAtLeast(0)
    }
    // Only PLAYING shows the pause icon; stopped, paused and every other state show the play icon.
    val image = if (aaRadioUiState.radioPlayerState == AARadioPlayerState.PLAYING) R.drawable.ic_radio_pause else R.drawable.ic_radio_play

    //Expanded controls
    AnimatedVisibility(
        visible = aaRadioUiState.shouldExpandRadioPlayer,
        enter = slideInHorizontally(),
        exit = slideOutHorizontally(),
    ) {
        // The offset lambda runs at placement time and takes pixels, which is why bottom was
        // converted with LocalDensity above rather than kept in dp.
        Surface(modifier = Modifier
            .height(58.dp)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .offset { IntOffset(0, bottom) },
            shape = RoundedCornerShape(100.dp),
            color = Color(0x99FFFFFF),
            shadowElevation = 20.dp) {
            // Children are spaced 16dp apart: collapse chevron, text column, then the playback and
            // cancel group.
            Row(
                modifier = Modifier.padding(start = 8.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                IconButton(
                    onClick = onCollapseRadioExpandedControls,
                    modifier = Modifier.size(24.dp),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_left),
                        contentDescription = "collapse radio",
                        modifier = Modifier.size(24.dp)
                    )
                }
                // weight(1f) gives the text column all width left over after the fixed-size
                // buttons, so long titles are bounded there and scroll.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With maxLines set to 1, basicMarquee scrolls a title that is wider than the
                    // column instead of wrapping it.
                    TextView(
                        text = aaRadioUiState.title,
                        modifier = Modifier.basicMarquee(),
                        style = DesignTokens.sys.typescale.sub_body_text_medium.textStyle(),
                        color = DesignTokens.sys.colour.content_primary.color(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    TextView(
                        text = aaRadioUiState.subtitle,
                        modifier = Modifier.basicMarquee(),
                        style = DesignTokens.sys.typescale.caption_text.textStyle(),
                        color = DesignTokens.sys.colour.content_primary.color(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // While the no-internet flag is set, the spinner takes the place of the
                    // play/pause button, so playback cannot be toggled then.
                    if (aaRadioUiState.shouldDisplayNoInternetProgress) {
                        SpinnerLoaderView(
                            style = SpinnerLoaderView.Style.Spinner,
                            size = SpinnerLoaderView.Size.LARGE,
                        )
                    } else {
                        // The icon keeps its own colours because tint is null, unlike the collapse
                        // and cancel icons, which use the default tint.
                        IconButton(
                            onClick = onPlaybackButtonClicked,
                            content = {
                                IconView(
                                    drawableId = image,
                                    modifier = Modifier.size(34.dp),
                                    contentDescription = "pause/play",
                                    tint = null
                                )
                            },
                        )
                    }
                    // The cancel button sits outside the if/else, so stopping the radio stays
                    // possible even while the spinner is shown.
                    IconButton(
                        onClick = onCancelButtonClicked,
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_cancel_radio),
                                modifier = Modifier.size(24.dp),
                                contentDescription = "stop radio"
                            )
                        },
                    )
                }
            }
        }
    }
}
