/*
 * Draws a horizontal progress bar with an optional status line beneath it, and can advance the bar
 * on its own over a set duration. The public composable keeps a progress state and smooths it with
 * an animation. It passes the result to LinearProgressIndicator, which paints a full-width track
 * and then the filled part on a Canvas using the DrawScope helpers at the bottom. A preview
 * composable builds several bars whose colours, progress and autoplay can be overridden by
 * deep-link query parameters.
 */
@file:JvmName("LinearLoaderViewKt")

package com.lannotix.phoenix.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import dimens.spacing10Px
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.trackViewEvent
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterColor
import com.lannotix.phoenix.preview.getParameterFloat
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * Forwards every field of the model to the parameter-based overload below, so both entry points
 * render the same way.
 */
@Composable
fun LinearLoaderView(model: LinearLoaderView.Model) {
    return LinearLoaderView(
        modifier = model.modifier, duration = model.duration, indicatorColor = model.indicatorColor,
        indicatorShape = model.indicatorShape, trackShape = model.trackShape, trackColor = model.trackColor, statusUpdate = model.statusUpdate,
        progress = model.progress, autoPlay = model.autoPlay,
    )
}


/**
 * The bar's thickness comes from the height given to the indicator's modifier, and the caller's
 * modifier is applied to the bar rather than to the surrounding column.
 */
@Composable
@JvmName("LinearLoaderView")
fun LinearLoaderView(
    modifier: Modifier = Modifier,
    duration: Long = 5000,
    indicatorColor: Color = ThemeRegistry.comp.linear_loader.indicator.container.colour.color(),
    indicatorShape: StrokeCap = StrokeCap.Square,
    trackShape: StrokeCap = StrokeCap.Round,
    trackColor: Color = ThemeRegistry.comp.linear_loader.track.container.colour.color(),
    statusUpdate : MutableState<String?>? = null,
    progress: Float = 0F,
    autoPlay: Boolean = true,
) {
    // Only the first value of progress is used, because remember has no key. Later changes to the
    // progress argument do not move the bar once it is shown.
    val loaderProgress = remember { mutableFloatStateOf(progress) }

    val steps = 0.1F

    // Keyed on Unit, so this runs once when the view enters composition. Later changes to autoPlay
    // or duration do not restart or stop it.
    LaunchedEffect(key1 = Unit) {
        if (!autoPlay) return@LaunchedEffect
        // Adds 0.1 per tick until the value reaches 1, so starting from 0 with duration 5000 it
        // takes about ten ticks of 500 ms each. Because of float rounding the last step can go a
        // little past 1, and the indicator clamps it. A starting progress of 1 or more skips the
        // loop.
        while (loaderProgress.floatValue < 1) {
            loaderProgress.floatValue += steps
            delay(duration/10) // Adjust the delay (in milliseconds) to control the speed of the progress
        }
    }

    // Smooths each 0.1 jump into a continuous movement instead of a visible step.
    val interpolatedProgress = animateFloatAsState(
        loaderProgress.floatValue,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = "",
    )

    // Records a view event through the analytics context every time this loader is shown.
    Column(Modifier.trackViewEvent(LocalAnalyticsContext.current, viewName = LinearLoaderView.Companion.name), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The animated value goes through abs before LinearProgressIndicator clamps it into 0..1.
        // The 8.dp height is used as the stroke width.
        LinearProgressIndicator(
            progress = abs(interpolatedProgress.value),
            modifier = modifier.height(8.dp),
            color = indicatorColor,
            trackColor = trackColor,
            indicatorShape = indicatorShape,
            trackShape = trackShape
        )

        // The theme spacing value is used directly as a dp count.
        Spacer(modifier = Modifier.height(ThemeRegistry.instance.spacing10Px().dp))
        // With no status state this passes null; otherwise the text follows the state, so updating
        // it from outside redraws this line.
        TextView(statusUpdate?.value,
            color = ThemeRegistry.comp.linear_loader.text.colour.color(),
            style = ThemeRegistry.comp.linear_loader.text.type.textStyle(),
        )
    }
}

/**
 * Query parameters from the context's deep link override the colours, progress, autoplay and
 * status text. When a parameter is absent, each bar falls back to its own default, and autoplay
 * defaults to off.
 */
@Composable
fun LinearLoaderViewPreview() {
    val deepLinkUri = LocalContext.current.deeplink()

    // One state shared by the first five bars, so changing it updates all of their status lines at
    // once.
    val statusUpdate1 = remember {
        mutableStateOf<String?>(
            deepLinkUri.getQueryParameter("statusUpdate")
                ?: "Loading information please wait... "
        )
    }

    val spacerHeight = 20

    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Every bar reads the same progress parameter, so when it is present all of them show that
        // value. The differing defaults only apply without it.
        LinearLoaderView(
            duration = 5000,
            indicatorColor = deepLinkUri.getParameterColor("indicatorColor")
                ?: ThemeRegistry.comp.linear_loader.indicator.container.colour.color(),
            trackColor = deepLinkUri.getParameterColor("trackColor")
                ?: ThemeRegistry.comp.linear_loader.track.container.colour.color(),
            statusUpdate = statusUpdate1,
            progress = deepLinkUri.getParameterFloat("progress") ?: 0.1f,
            autoPlay = deepLinkUri.getParameterBoolean("autoPlay") ?: false
        )

        Spacer(modifier = Modifier.height(spacerHeight.dp))

        LinearLoaderView(
            duration = 5000,
            indicatorColor = deepLinkUri.getParameterColor("indicatorColor")
                ?: ThemeRegistry.comp.linear_loader.indicator.container.colour.color(),
            trackColor = deepLinkUri.getParameterColor("trackColor")
                ?: ThemeRegistry.comp.linear_loader.track.container.colour.color(),
            statusUpdate = statusUpdate1,
            progress = deepLinkUri.getParameterFloat("progress") ?: 0.25f,
            autoPlay = deepLinkUri.getParameterBoolean("autoPlay") ?: false
        )

        Spacer(modifier = Modifier.height(spacerHeight.dp))

        LinearLoaderView(
            duration = 5000,
            indicatorColor = deepLinkUri.getParameterColor("indicatorColor")
                ?: ThemeRegistry.comp.linear_loader.indicator.container.colour.color(),
            trackColor = deepLinkUri.getParameterColor("trackColor")
                ?: ThemeRegistry.comp.linear_loader.track.container.colour.color(),
            statusUpdate = statusUpdate1,
            progress = deepLinkUri.getParameterFloat("progress") ?: 0.25f,
            autoPlay = deepLinkUri.getParameterBoolean("autoPlay") ?: false
        )

        Spacer(modifier = Modifier.height(spacerHeight.dp))

        LinearLoaderView(
            duration = 5000,
            indicatorColor = deepLinkUri.getParameterColor("indicatorColor")
                ?: ThemeRegistry.comp.linear_loader.indicator.container.colour.color(),
            trackColor = deepLinkUri.getParameterColor("trackColor")
                ?: ThemeRegistry.comp.linear_loader.track.container.colour.color(),
            statusUpdate = statusUpdate1,
            progress = deepLinkUri.getParameterFloat("progress") ?: 0.50f,
            autoPlay = deepLinkUri.getParameterBoolean("autoPlay") ?: false
        )

        Spacer(modifier = Modifier.height(spacerHeight.dp))

        // This bar always uses the theme colours and ignores the colour parameters.
        LinearLoaderView(
            duration = 5000,
            indicatorColor = ThemeRegistry.comp.linear_loader.indicator.container.colour.color(),
            trackColor = ThemeRegistry.comp.linear_loader.track.container.colour.color(),
            statusUpdate = statusUpdate1,
            progress = deepLinkUri.getParameterFloat("progress") ?: 0.80f,
            autoPlay = deepLinkUri.getParameterBoolean("autoPlay") ?: false
        )

        Spacer(modifier = Modifier.height(spacerHeight.dp))

        // Kept apart from the first status state and defaulting to an empty string, so the last
        // bar's text can differ from the others.
        val statusUpdate2 = remember {
            mutableStateOf<String?>(
                deepLinkUri.getQueryParameter("statusUpdate")
                    ?: ""
            )
        }

        // Exercises the Model-based overload with the same parameters as the bars above.
        LinearLoaderView(
            LinearLoaderView.Model(
                modifier = Modifier,
                duration = 5000,
                indicatorColor = deepLinkUri.getParameterColor("indicatorColor")
                    ?: ThemeRegistry.comp.linear_loader.indicator.container.colour.color(),
                trackColor = deepLinkUri.getParameterColor("trackColor")
                    ?: ThemeRegistry.comp.linear_loader.track.container.colour.color(),
                statusUpdate = statusUpdate2,
                progress = deepLinkUri.getParameterFloat("progress") ?: 1f,
                autoPlay = deepLinkUri.getParameterBoolean("autoPlay") ?: false
            )
        )
    }

}

/**
 * Clamps progress to 0..1 for both the accessibility semantics and the drawing. The canvas fills
 * the width, and its height sets the stroke width.
 */
@Composable
@JvmName("LinearProgressIndicator")
internal fun LinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    indicatorShape: StrokeCap = StrokeCap.Square,
    trackShape: StrokeCap = StrokeCap.Round,
) {
    val coercedProgress = progress.coerceIn(0f, 1f)
    Canvas(
        modifier
            .progressSemantics(coercedProgress)
            .fillMaxWidth()) {

        // Using the full height as the stroke makes the line exactly as thick as the canvas.
        val strokeWidthPxl = size.height
        // A full bar uses the indicator's cap, otherwise the track's cap
        val strokeCap = if (coercedProgress==1f) indicatorShape else trackShape

        // The track is painted first so the indicator drawn afterwards sits on top of it.
        // Reversing the two calls would hide the progress.
        drawLinearIndicatorTrack(trackColor, strokeWidthPxl,trackShape)
        drawLinearIndicator(0f, coercedProgress, color, strokeWidthPxl,strokeCap)
    }
}

/**
 * Draws one horizontal line between two fractions of the width, vertically centred. In
 * right-to-left layouts it mirrors the line so it grows from the right edge.
 */
private fun DrawScope.drawLinearIndicator(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap : StrokeCap
) {
    val width = size.width
    val height = size.height

    val yOffset = height / 2

    val isLtr = layoutDirection == LayoutDirection.Ltr
    // Example with width 300, LTR, fractions 0 to 0.5: the line spans 0..150. In RTL the same
    // fractions give (1-0.5)*300 = 150 to (1-0)*300 = 300.
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width

    // Keep the line's caps inside the canvas.
    val strokeCapOffset = strokeWidth / 2


    // With stroke 8 on width 300 the range is 4..296, so the 0..150 line becomes 4..150. The range
    // needs the canvas to be at least as wide as the stroke, because coerceIn rejects a range
    // whose start is above its end.
    val coerceRange = strokeCapOffset..(width - strokeCapOffset)
    val adjustedBarStart = barStart.coerceIn(coerceRange)
    val adjustedBarEnd = barEnd.coerceIn(coerceRange)


    // With equal fractions nothing is drawn, so a progress of 0 shows neither the bar nor the
    // squared start piece.
    if (abs(endFraction - startFraction) > 0) {

        drawLine(
            color = color,
            start = Offset(adjustedBarStart, yOffset),
            end = Offset(adjustedBarEnd, yOffset),
            strokeWidth = strokeWidth,
            cap = strokeCap
        )

        // Square off the start of the line
        val gapLength = strokeWidth / 4
        // This is drawn at the edge the bar grows from. Its square cap spreads strokeWidth/2 past each
        // end, so with stroke 8 it paints about -4..6 over the start of the main line.
        drawLine(
            color = color,
            start = Offset(if (isLtr) 0f else width, yOffset),
            end = Offset(if (isLtr) gapLength else width - gapLength, yOffset),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Square
        )

    }
}

/**
 * Covers fractions 0 to 1, so it always draws, and its start edge also gets the squared-off piece
 * in the track colour.
 */
private fun DrawScope.drawLinearIndicatorTrack(
    trackColor: Color,
    strokeWidth: Float,
    strokeCap : StrokeCap
) {
    drawLinearIndicator(0f, 1f, trackColor, strokeWidth,strokeCap)
}
