package com.lannotix.phoenix.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.SpinnerLoaderView.Size
import com.lannotix.phoenix.components.SpinnerLoaderView.Style
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.model.KeyPath
import kotlinx.coroutines.delay

/**
 * Only holds the Size and Style choices; it keeps no state.
 */
class SpinnerLoaderView {
    /**
     * Large | Small
     */
    enum class Size {
        SMALL,
        LARGE
    }

    /**
     * Spinner | Progress | Reversed
     */
    enum class Style {
        Spinner,
        Progress,
        Reversed
    }
}

/**
 * A loader indicator composable that supports an animated **spinner** as well as **progress** and **reversed**
 * (determinate loader) styles.
 *
 * The spinner style plays a Lottie animation; the determinate styles wrap [CircularProgressIndicator] and
 * provide optional label text and smooth animation effects.
 *
 * ---
 * ### Features
 * - Supports three styles:
 *    - [Style.Spinner] – Animated circular loader (for indefinite progress).
 *    - [Style.Progress] – Animated determinate progress.
 *    - [Style.Reversed] – Fully customizable loader variant.
 * - Optional [showText] to display formatted percentage in 0–100% range.
 * - Smooth animation toggling via [animate].
 * - Integrated with Phoenix Design Tokens for consistent color and typography.
 * - Preview-enabled for quick validation in Compose Previews.
 *
 * ---
 * ### Usage Examples
 *
 * **✅ Simple indefinite loader**
 * ```kotlin
 * SpinnerLoaderView(size = Size.SMALL)
 * ```
 *
 * **✅ Determinate loader with text**
 * ```kotlin
 * SpinnerLoaderView(
 *     style = Style.Progress,
 *     progress = 0.6f,
 *     showText = true,
 *     size = Size.LARGE
 * )
 * ```
 *
 * **✅ Custom loader style**
 * ```kotlin
 * SpinnerLoaderView(
 *     style = Style.Reversed,
 *     progress = 0.9f,
 *     showText = true,
 *     size = Size.LARGE,
 *     trackColor = DesignTokens.comp.spinner_loader.reversed.track.container.colour.color(),
 *     textColor = DesignTokens.comp.spinner_loader.reversed.text_label.colour.color(),
 *     strokeWidth = 4.dp,
 *     animate = false
 * )
 * ```
 *
 * ---
 * ### Notes
 * - Use [Style.Spinner] as a replacement for CircularProgressIndicator loading.
 *
 * @param modifier Modifier applied to the loader indicator.
 * @param style The loader variant to use ([Style.Spinner], [Style.Progress], or [Style.Reversed]).
 * @param progress Initial progress (0f–1f) for the determinate styles.
 * @param trackColor Color of the progress stroke.
 * @param backgroundColor Color of the background track ring.
 * @param strokeCap Shape of the stroke ends (round or butt).
 * @param duration Animation duration in milliseconds for smooth progress updates.
 * @param showText Whether to show percentage text inside the center of the loader.
 * @param size The predefined loader size (small or large).
 * @param animate Whether to apply progress animation.
 * @param strokeWidth Thickness of the circular stroke.
 * @param textColor Color for the center label text.
 * @param textStyle Typography style for the center label.
 * @param statusText Optional status message shown below the loader when set.
 * @param statusColor Color for the status message.
 */
@Composable
fun SpinnerLoaderView(
    modifier: Modifier = Modifier,
    style: Style = Style.Spinner,
    progress: Float = 0f,
    trackColor: Color = when (style) {
        Style.Spinner -> DesignTokens.comp.spinner_loader.indefinite.track.container.colour.color()
        Style.Progress -> DesignTokens.comp.spinner_loader.progress.track.container.colour.color()
        Style.Reversed -> DesignTokens.comp.spinner_loader.reversed.track.container.colour.color()
    },
    backgroundColor: Color = Color.Transparent,
    strokeCap: StrokeCap = StrokeCap.Round,
    duration: Long = 1000L,
    showText: Boolean = false,
    size: Size,
    animate: Boolean = true,
    strokeWidth: Dp = when (size) {
        // Only LARGE gets the Material default stroke; every other size gets 2.dp.
        Size.LARGE -> ProgressIndicatorDefaults.StrokeWidth
        else -> 2.dp
    },
    textColor: Color = when (style) {
        Style.Spinner -> DesignTokens.comp.spinner_loader.indefinite.text_label.colour.color()
        Style.Progress -> DesignTokens.comp.spinner_loader.progress.text_label.colour.color()
        Style.Reversed -> DesignTokens.comp.spinner_loader.reversed.text_label.colour.color()
    },
    textStyle: TextStyle = when (style) {
        Style.Spinner -> com.lannotix.phoenix.textStyle(DesignTokens.comp.spinner_loader.indefinite.text_label.type)
        Style.Progress -> com.lannotix.phoenix.textStyle(DesignTokens.comp.spinner_loader.progress.text_label.type)
        Style.Reversed -> com.lannotix.phoenix.textStyle(DesignTokens.comp.spinner_loader.reversed.text_label.type)
    },
    statusText: MutableState<String>? = null,
    statusColor: Color = DesignTokens.sys.colour.content_secondary.color()
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The Spinner branch ignores progress, showText, animate, duration, strokeWidth,
        // strokeCap, backgroundColor and the text colour and style. It only uses trackColor, size
        // and modifier.
        if (style == Style.Spinner) {
            val dynamicProperties = LottieDynamicProperties(
                listOf(
                    LottieDynamicProperty(
                        property = LottieProperty.COLOR_FILTER,
                        value = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            trackColor.hashCode(),
                            BlendModeCompat.SRC_ATOP
                        ),
                        keyPath = KeyPath("**")
                    )
                )
            )
            // The composition is null until the raw resource has loaded, and nothing is drawn
            // before that.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.phoenix_circle_loader))
            // Int.MAX_VALUE iterations keep the loop running for as long as the spinner is shown.
            val progressLottie by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)

            // Small is 20.dp and every other size is 48.dp, the same as the determinate ring, so
            // all styles line up.
            LottieAnimation(
                composition = composition,
                progress = { progressLottie },
                modifier = modifier.size(if (size == Size.SMALL) 20.dp else 48.dp),
                dynamicProperties = dynamicProperties
            )
        } else {
            // remember has no key; a later progress argument is applied by the effect below.
            val progressStatus = remember { mutableFloatStateOf(progress) }
            LaunchedEffect(progress) {
                progressStatus.floatValue = progress
            }
            // This starts at the remembered value, so with animate = false the ring draws the
            // given progress at once and never moves.
            val regularProgress = animateFloatAsState(
                targetValue = progressStatus.floatValue,
                animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
                label = ""
            ).value

            // The Unit key runs this only once, while the call stays in composition. Later changes
            // to animate or duration do not restart or stop the fill.
            LaunchedEffect(Unit) {
                if (animate) {
                    // Trigger the animation by updating progressStatus.floatValue
                    while (progressStatus.floatValue < 1f) {
                        // Integer division on a Long: the default 1000L gives 111 ms per step, and
                        // any duration under 9 gives no pause at all. Starting from 0f it takes
                        // about ten steps, so the fill runs slightly longer than duration.
                        delay(duration / 9)
                        // Each step is a 0.1 jump that animateFloatAsState smooths out. A start
                        // value that is not a multiple of 0.1 can end just above 1f.
                        progressStatus.floatValue += 0.1f
                    }
                }
            }

            Box(
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    progress = regularProgress,
                    modifier = modifier.size(if (size == Size.SMALL) 20.dp else 48.dp),
                    color = trackColor,
                    strokeWidth = strokeWidth,
                    backgroundColor = backgroundColor,
                    strokeCap = strokeCap
                )
                if (showText) {
                    // The label is centred inside the ring, even though the Box aligns its
                    // children to the top start.
                    TextView(
                        text = "${(regularProgress * 100).toInt()}%",
                        color = textColor,
                        style = textStyle,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
        // The status line is drawn under every style, but only when the state holds a set value.
        // Reading value here lets a change to the state redraw the composable.
        if (statusText?.value.isSet()) {
            Spacer(Modifier.height(DesignTokens.ref.space.spacing20.px.dp))
            TextView(
                text = statusText?.value,
                color = statusColor,
                modifier = Modifier.width(200.dp),
                textAlign = TextAlign.Center,
                style = DesignTokens.sys.typescale.caption_text_medium.textStyle(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Preview
@Composable
fun SpinnerLoaderViewPreview() {
    // Query parameters let the preview toggle animation and the status message without editing
    // code.
    val queryParams = deeplink(LocalContext.current)
    // The animated previews run when the "animate" parameter is missing.
    val animate = queryParams.getParameterBoolean("animate") ?: true
    val statusText = remember { mutableStateOf(queryParams.getQueryParameter("statusUpdate") ?: "Loading may take some time. Please wait") }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding((16.dp)),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpinnerLoaderView(
            size = Size.SMALL
        )

        SpinnerLoaderView(
            size = Size.LARGE
        )

        // With animate = false the ring stays at the given progress.
        SpinnerLoaderView(
            style = Style.Progress,
            progress = 0.5f,
            size = Size.SMALL,
            animate = false
        )

        SpinnerLoaderView(
            style = Style.Progress,
            progress = 0.3f,
            showText = true,
            size = Size.LARGE,
            animate = false,
            statusText = statusText
        )

        // With the default progress of 0f and animation on, the ring fills from empty to full
        // once.
        SpinnerLoaderView(
            style = Style.Progress,
            size = Size.SMALL,
            animate = animate
        )

        SpinnerLoaderView(
            style = Style.Progress,
            showText = true,
            size = Size.LARGE,
            animate = animate
        )

        // The Reversed style gets its own colour and text tokens through the style-based defaults.
        SpinnerLoaderView(
            style = Style.Reversed,
            progress = 0.7f,
            showText = true,
            size = Size.LARGE,
            animate = false
        )
    }
}
