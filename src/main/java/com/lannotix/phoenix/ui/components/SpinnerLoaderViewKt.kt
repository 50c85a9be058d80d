/*
 * Draws loading indicators in Compose: an endless arc spinner and a circular progress ring.
 * SpinnerLoaderView chooses the path by style. Spinner draws LoaderAnimation's canvas arc on
 * Android; on other platforms it loads a Lottie JSON file, recolours it off the main thread and
 * plays it once it is ready. Progress and Reversed feed a progress value through
 * animateFloatAsState into CircularProgressIndicator, can step that value toward 1 on a timer, and
 * can show a percent label. Default colours and text styles come from ThemeRegistry according to
 * the style.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.base.platformLottieAnimation
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.extensions.dynamicLottieColorAnimation
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.textStyle

import io.quateza.kmp.core.DispatchersProvider
import io.quateza.kmp.core.Platform
import io.quateza.kmp.core.platform

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import okio.internal.commonToUtf8String

import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Draws one arc whose start angle and length loop on separate clocks: the start runs from -90° to
 * 270° over 2000 ms, and the sweep grows from 0° to 360° over 1200 ms. Because the periods differ,
 * the two only line up again every 6000 ms.
 */
@Composable
fun LoaderAnimation(
    modifier: Modifier = Modifier,
    color: Color = Color(0xFF4B4FB1),
    strokeWidth: Dp = 3.dp,
) {
    // The transition keeps both animations running for as long as this composable stays in
    // composition.
    val infiniteTransition = rememberInfiniteTransition()

    // Rotation degree for the arc to “move” around the circle
    val rotation by infiniteTransition.animateFloat(
        initialValue = -90f,
        targetValue = 270f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // Sweep progress from 0 to 1, mapped to a sweep of 0° to 360°
    val sweepProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            // Adjust length of sweep change
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    Canvas(modifier = modifier) {
        // A stroke is centred on its path, so the stroke width is taken off to keep the line
        // inside the canvas. For a 48 px canvas and a 3 px stroke, arcSize is 45 and radius is
        // 22.5, giving topLeft (1.5, 1.5) from centre 24, so the outer edge of the stroke touches
        // 0 and 48.
        val strokePx = strokeWidth.toPx()
        val arcSize = size.minDimension - strokePx
        val radius = arcSize / 2
        val topLeft = Offset(center.x - radius, center.y - radius)
        // At sweepProgress 0.5 the arc spans 180°; on restart it snaps from 360° back to 0°.
        val sweepAngle = 360f * sweepProgress

        drawArc(
            color = color,
            startAngle = rotation,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = topLeft,
            size = Size(radius * 2, radius * 2),
            style = Stroke(width = strokePx, cap = StrokeCap.Round)
        )
    }
}

@Composable
fun SpinnerLoaderView(
    modifier: Modifier = Modifier,
    style: SpinnerLoaderView.Style = SpinnerLoaderView.Style.Spinner,
    progress: Float = 0.0f,
    color: Color = when (style) {
        // The default colour is taken from the theme token set that matches the style.
        SpinnerLoaderView.Style.Spinner -> ThemeRegistry.comp.spinner_loader.indefinite.track.container.colour.color()
        SpinnerLoaderView.Style.Progress -> ThemeRegistry.comp.spinner_loader.progress.track.container.colour.color()
        SpinnerLoaderView.Style.Reversed -> ThemeRegistry.comp.spinner_loader.reversed.track.container.colour.color()
    },
    backgroundColor: Color = Color.Transparent,
    strokeCap: StrokeCap = StrokeCap.Round,
    duration: Long = 1000L,
    showText: Boolean = false,
    size: SpinnerLoaderView.Size,
    animate: Boolean = true,
    strokeWidth: Dp = if (size == SpinnerLoaderView.Size.LARGE) {
        // This width reaches only the Progress and Reversed ring; the Spinner path picks its own
        // width from size.
        ProgressIndicatorDefaults.StrokeWidth
    } else {
        2.dp
    },
    textColor: Color = if (style == SpinnerLoaderView.Style.Spinner) {
        ThemeRegistry.comp.spinner_loader.indefinite.text_label.colour.color()
    } else if (style == SpinnerLoaderView.Style.Progress) {
        ThemeRegistry.comp.spinner_loader.progress.text_label.colour.color()
    } else {
        ThemeRegistry.comp.spinner_loader.reversed.text_label.colour.color()
    },
    textStyle: TextStyle = if (style == SpinnerLoaderView.Style.Spinner) {
        textStyle(ThemeRegistry.comp.spinner_loader.indefinite.text_label.type)
    } else if (style == SpinnerLoaderView.Style.Progress) {
        textStyle(ThemeRegistry.comp.spinner_loader.progress.text_label.type)
    } else {
        textStyle(ThemeRegistry.comp.spinner_loader.reversed.text_label.type)
    }
) {
    // Spinner ignores progress, animate, duration, showText and the text parameters.
    if (style == SpinnerLoaderView.Style.Spinner) {
        when (platform.type) {
            // Android draws the arc directly: 20 dp with a 2 dp stroke for SMALL, and 48 dp with a
            // 3 dp stroke for any other size.
            Platform.Type.ANDROID ->
                LoaderAnimation(
                    modifier = modifier.size(size = if (size == SpinnerLoaderView.Size.SMALL) 20.dp else 48.dp),
                    color = color,
                    strokeWidth = if (size == SpinnerLoaderView.Size.SMALL) 2.dp else 3.dp
                )

            else -> {
                // Holds the recoloured Lottie JSON, starting as an empty string until the effect
                // below fills it.
                val loaderLottie = remember { mutableStateOf("") }

                // Keyed on Unit, so the file is read and recoloured once per entry into
                // composition; a later change of color does not reload it.
                LaunchedEffect(Unit) {
                    withContext(DispatchersProvider.default) {
                        // Load the loader animation JSON and recolor it
                        val loader = Res.readBytes("files/circle_loader.json")
                        loaderLottie.value =
                            loader.commonToUtf8String().dynamicLottieColorAnimation(color)
                    }
                }

                // The write to loaderLottie in the effect triggers recomposition, and the Lottie
                // view is composed only once isSet accepts the loaded string.
                if (loaderLottie.value.isSet()) {
                    platformLottieAnimation(
                        null,
                        loaderLottie.value,
                        modifier.size(size = if (size == SpinnerLoaderView.Size.SMALL) 20.dp else 48.dp),
                        null,
                        backgroundColor,
                        color,
                        1f,
                        { }
                    )
                }
            }
        }
    } else {
        // remember has no key; a new progress value passed after the first composition is
        // applied by the effect below.
        val progressValue = remember { mutableFloatStateOf(progress) }
        // Runs again whenever the caller passes a new progress, overwriting any value the timer
        // loop has already reached.
        LaunchedEffect(progress) {
            progressValue.floatValue = progress
        }
        // Each new target, whether from the caller or from a timer step, eases in with the
        // standard indicator spec instead of jumping.
        val animatedProgress by animateFloatAsState(
            progressValue.floatValue,
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            label = "",
            finishedListener = null,
        )

        // Keyed on Unit, so the counting loop starts once per entry into composition; animate
        // defaults to true, so a progress loader left with default arguments counts up by itself.
        LaunchedEffect(Unit) {
            if (!animate) return@LaunchedEffect
            while (progressValue.floatValue < 1.0f) {
                // Long division: the default 1000 ms gives a 111 ms pause per step, so counting
                // from 0 by 0.1 takes about ten steps, a little over a second.
                delay(duration.div(9))
                progressValue.floatValue += 0.1f
            }
        }

        // The caller's modifier goes to the indicator, not the Box, and the Box wraps the ring so
        // the label can be centred over it.
        Box(
            modifier = Modifier,
        ) {
            CircularProgressIndicator(
                animatedProgress,
                modifier.size(size = if (size == SpinnerLoaderView.Size.SMALL) 20.dp else 48.dp),
                color = color,
                strokeWidth = strokeWidth,
                backgroundColor = backgroundColor,
                strokeCap = strokeCap,
            )
            // The label follows the animated value, not the target; 0.3 shows "30%", and because
            // toInt truncates, 0.299 would show "29%".
            if (showText) {
                TextView(
                    text = "${(animatedProgress * 100).toInt()}%",
                    modifier = Modifier.align(Alignment.Center),
                    color = textColor,
                    style = textStyle
                )
            }
        }
    }
}

/**
 * Preview composable for [SpinnerLoaderView].
 *
 * Displays spinner and progress loader variants with various sizes.
 * The `animate` query parameter controls whether progress-style loaders
 * animate from 0 to 100%.
 *
 * Deeplink parameters:
 * - `animate`: Boolean (default: true) - Controls animation playback
 */
@Composable
@Preview
fun SpinnerLoaderViewPreview() {
    // Get animate parameter from deeplink, default to true
    val animate = getParameterBoolean(deeplink(LocalContext.current), "animate") ?: true

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Spinner style with the theme's indefinite colour, shown in both sizes.
        SpinnerLoaderView(size = SpinnerLoaderView.Size.SMALL)
        SpinnerLoaderView(size = SpinnerLoaderView.Size.LARGE)
        // With animate off, the ring stays at the given 50%.
        SpinnerLoaderView(
            style = SpinnerLoaderView.Style.Progress,
            progress = 0.5f,
            size = SpinnerLoaderView.Size.SMALL,
            animate = false
        )
        SpinnerLoaderView(
            style = SpinnerLoaderView.Style.Progress,
            progress = 0.3f,
            showText = true,
            size = SpinnerLoaderView.Size.LARGE,
            animate = false
        )
        // Progress defaults to 0, so this one counts up from empty when the deeplink leaves
        // animate true.
        SpinnerLoaderView(style = SpinnerLoaderView.Style.Progress, size = SpinnerLoaderView.Size.SMALL, animate = animate)
        SpinnerLoaderView(
            style = SpinnerLoaderView.Style.Progress,
            progress = 0.0f,
            showText = true,
            size = SpinnerLoaderView.Size.LARGE,
            animate = animate
        )
        // Reversed runs the same progress path as Progress but with the reversed theme colours and
        // text style.
        SpinnerLoaderView(
            style = SpinnerLoaderView.Style.Reversed,
            progress = 0.7f,
            showText = true,
            size = SpinnerLoaderView.Size.LARGE,
            animate = false
        )
    }
}
