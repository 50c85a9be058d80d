/*
 * Draws a horizontal progress bar with a status line beneath it. The Model overload forwards every
 * field to the parameter form. That form keeps its own progress value, can step it to completion
 * in tenths over duration, and smooths it with an animation before passing it to
 * LinearProgressIndicator. The indicator clamps the value, then paints a full-width track and a
 * fill line through drawLinearIndicator, which mirrors the bar for right-to-left layouts and keeps
 * the caps inside the canvas. The text under the bar shows the caller's MutableState, so whoever
 * holds that state can change the message while the loader is on screen.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getParameterColor
import com.lannotix.phoenix.ui.preview.getParameterFloat
import com.lannotix.phoenix.ui.preview.getQueryParameter
import dimens.spacing10Px
import kotlinx.coroutines.delay
import org.jetbrains.compose.ui.tooling.preview.Preview
import kotlin.math.abs

class LinearLoaderView {
    /**
     * Carries the same options and defaults as the parameter form of LinearLoaderView. duration is
     * in milliseconds, since it is passed to delay in tenths.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val duration: Long = 5000,
        val indicatorColor: Color = DesignTokens.comp.linear_loader.indicator.container.colour.color(),
        val indicatorShape: StrokeCap = StrokeCap.Square,
        val trackShape: StrokeCap = StrokeCap.Round,
        val trackColor: Color = DesignTokens.comp.linear_loader.track.container.colour.color(),
        val statusUpdate: MutableState<String>? = null,
        val progress: Float = 0f,
        val autoPlay: Boolean = true
    )
}

/**
 * Passes every field through unchanged, so both entry points behave alike.
 */
@Composable
fun LinearLoaderView(model: LinearLoaderView.Model) {
    LinearLoaderView(
        modifier = model.modifier,
        duration = model.duration,
        indicatorColor = model.indicatorColor,
        indicatorShape = model.indicatorShape,
        trackShape = model.trackShape,
        trackColor = model.trackColor,
        statusUpdate = model.statusUpdate,
        progress = model.progress,
        autoPlay = model.autoPlay
    )
}

@Composable
@JvmName("LinearLoaderView")
fun LinearLoaderView(
    modifier: Modifier = Modifier,
    /**    DURATION TO LOAD */
    duration: Long = 5000,
    /**    COLOR */
    indicatorColor: Color = DesignTokens.comp.linear_loader.indicator.container.colour.color(),
    /**    SHAPE OF INDICATOR*/
    indicatorShape: StrokeCap = StrokeCap.Square,
    /**    SHAPE OF TRACK*/
    trackShape: StrokeCap = StrokeCap.Round,
    /**    COLOR OF TRACK*/
    trackColor: Color = DesignTokens.comp.linear_loader.track.container.colour.color(),
    /**    STATUS UPDATE    */
    statusUpdate: MutableState<String>? = null,
    /**    PROGRESS FLOAT BETWEEN 0 And 1    */
    progress: Float = 0.0f,
    autoPlay: Boolean = true
) {

    // Remembered without a key, so the starting progress is read only on first composition; a
    // later progress argument does not move the bar.
    var loaderProgress by remember {
        mutableFloatStateOf(progress)
    }

    // Automatically animate progress when the composable is first launched
    LaunchedEffect(key1 = Unit) {

        // Each step adds 0.1 and then waits duration / 10 ms; a duration of 5000 gives a step
        // every 500 ms. The loop ends after the first step that brings progress to or past 1, and
        // any overshoot above 1 is clamped when drawn. Keyed on Unit, the effect runs once per
        // entry into composition and is cancelled when the loader leaves it.
        if (autoPlay) {
            while (loaderProgress < 1.0f) {
                loaderProgress += 0.1f
                delay(duration / 10)
            }
        }
    }

    // Animates from the previous target to each new loaderProgress, so the tenth-sized steps
    // appear as smooth movement rather than jumps.
    val animatedProgress by animateFloatAsState(
        targetValue = loaderProgress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = ""
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // abs turns any negative animated value positive before the indicator clamps it to 0..1.
        LinearProgressIndicator(
            progress = abs(animatedProgress),
            modifier = modifier.height(8.dp),
            color = indicatorColor,
            trackColor = trackColor,
            indicatorShape = indicatorShape,
            trackShape = trackShape
        )

        Spacer(modifier = Modifier.height(DesignTokens.spacing10Px.dp))
        // Reading statusUpdate.value here subscribes this composable, so assigning a new string
        // re-renders the text. In the preview one shared state drives several loaders at once.
        TextView(
            text = statusUpdate?.value,
            style = textStyle(DesignTokens.comp.linear_loader.text.type),
            color = DesignTokens.comp.linear_loader.text.colour.color()
        )
    }
}

@Composable
@Preview
fun LinearLoaderViewPreview() {
    /**    DEEEPLINK FOR PREVIEW    **/
    val context = LocalContext.current
    // Every loader reads the same deeplink, so a single indicatorColor, trackColor, progress or
    // autoPlay parameter applies to all of them except where a fixed value is passed.
    val deeplink = deeplink(context)


    // One remembered status shared by the first five loaders.
    val statusUpdate = remember {
        mutableStateOf(deeplink.getQueryParameter("statusUpdate") ?: "Loading information please wait... ")
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        /**    PROGRESS 0.1  **/
        LinearLoaderView(
            modifier = Modifier,
            duration = 5000L,
            indicatorColor = deeplink.getParameterColor("indicatorColor")
                ?: DesignTokens.comp.linear_loader.indicator.container.colour.color(),
            trackColor = deeplink.getParameterColor("trackColor")
                ?: DesignTokens.comp.linear_loader.track.container.colour.color(),
            statusUpdate = statusUpdate,
            progress = deeplink.getParameterFloat("progress") ?: 0.1f,
            autoPlay = deeplink.getParameterBoolean("autoPlay") ?: false
        )
        Spacer(modifier = Modifier.height(20.dp))

        /**    PROGRESS 0.25  **/
        LinearLoaderView(
            modifier = Modifier,
            duration = 5000L,
            indicatorColor = deeplink.getParameterColor("indicatorColor")
                ?: DesignTokens.comp.linear_loader.indicator.container.colour.color(),
            trackColor = deeplink.getParameterColor("trackColor")
                ?: DesignTokens.comp.linear_loader.track.container.colour.color(),
            statusUpdate = statusUpdate,
            progress = deeplink.getParameterFloat("progress") ?: 0.25f,
            autoPlay = deeplink.getParameterBoolean("autoPlay") ?: false
        )
        Spacer(modifier = Modifier.height(20.dp))

        /**    PROGRESS 0.25  **/
        LinearLoaderView(
            modifier = Modifier,
            duration = 5000L,
            indicatorColor = deeplink.getParameterColor("indicatorColor")
                ?: DesignTokens.comp.linear_loader.indicator.container.colour.color(),
            trackColor = deeplink.getParameterColor("trackColor")
                ?: DesignTokens.comp.linear_loader.track.container.colour.color(),
            statusUpdate = statusUpdate,
            progress = deeplink.getParameterFloat("progress") ?: 0.25f,
            autoPlay = deeplink.getParameterBoolean("autoPlay") ?: false
        )
        Spacer(modifier = Modifier.height(20.dp))


        /**    PROGRESS 0.5  **/
        LinearLoaderView(
            modifier = Modifier,
            duration = 5000L,
            indicatorColor = deeplink.getParameterColor("indicatorColor")
                ?: DesignTokens.comp.linear_loader.indicator.container.colour.color(),
            trackColor = deeplink.getParameterColor("trackColor")
                ?: DesignTokens.comp.linear_loader.track.container.colour.color(),
            statusUpdate = statusUpdate,
            progress = deeplink.getParameterFloat("progress") ?: 0.5f,
            autoPlay = deeplink.getParameterBoolean("autoPlay") ?: false
        )
        Spacer(modifier = Modifier.height(20.dp))

        /**    PROGRESS 0.8  **/
        LinearLoaderView(
            modifier = Modifier,
            duration = 5000L,
            indicatorColor = DesignTokens.comp.linear_loader.indicator.container.colour.color(),
            trackColor = DesignTokens.comp.linear_loader.track.container.colour.color(),
            statusUpdate = statusUpdate,
            progress = deeplink.getParameterFloat("progress") ?: 0.8f,
            autoPlay = deeplink.getParameterBoolean("autoPlay") ?: false
        )
        Spacer(modifier = Modifier.height(20.dp))


        // Uses the Model overload with its own status state, empty unless the deeplink sets one.
        // Its default progress is full, so the fill is drawn with indicatorShape.
        LinearLoaderView(
            LinearLoaderView.Model(
                modifier = Modifier,
                duration = 5000L,
                indicatorColor = deeplink.getParameterColor("indicatorColor")
                    ?: DesignTokens.comp.linear_loader.indicator.container.colour.color(),
                trackColor = deeplink.getParameterColor("trackColor")
                    ?: DesignTokens.comp.linear_loader.track.container.colour.color(),
                statusUpdate = remember {
                    mutableStateOf(deeplink.getQueryParameter("statusUpdate") ?: "")
                },
                progress = deeplink.getParameterFloat("progress") ?: 1.0f,
                autoPlay = deeplink.getParameterBoolean("autoPlay") ?: false
            )
        )
    }
}

/**
 * Draws a determinate bar that fills the width at 8.dp high. The stroke width equals the canvas
 * height, so track and fill are as thick as the bar.
 */
@Composable
@JvmName("LinearProgressIndicator")
internal fun LinearProgressIndicator(
    /**    PROGRESS FLOAT BETWEEN 0 And 1    */
    progress: Float,
    modifier: Modifier = Modifier,
    /**    THIS IS THE COLOR OF PROGRESS FILL    */
    color: Color = ProgressIndicatorDefaults.linearColor,
    /**    THIS UNDERLYING TRACK COLOR    */
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    /**    THISS IS THE INNER SHAPE WHICHis A STROKE CAP    */
    indicatorShape: StrokeCap = StrokeCap.Square,
    /**    THIS IS THE SHAPE OF TRACK WHICHis A STROKE CAP    */
    trackShape: StrokeCap = StrokeCap.Round,
) {

    /*    CHECKING IF PROGRESS IS FLOAT BETWEEN 0 AN 1  */
    val coercedProgress = progress.coerceIn(0f, 1f)

    // progressSemantics exposes the clamped value to accessibility services as the bar's progress.
    val canvasModifier = modifier
        .progressSemantics(coercedProgress)
        .fillMaxWidth()
        .height(8.dp)

    // The track is drawn with trackShape. The fill uses indicatorShape only at exactly full
    // progress and trackShape before that.
    Canvas(
        modifier = canvasModifier,
        onDraw = {
            val strokeWidth: Float = size.height
            /*    STARTING LINE    */
            /*    TRACK WIDTH, COLOR AND SHAPE    */
            drawLinearIndicatorTrack(trackColor, strokeWidth, trackShape)

            /* ENDING LINE    */
            /*  INDICATOR ACCORDING TO PROGRESS WIDTH, INDICATOR COLOR AND INDICATOR SHAPE */
            drawLinearIndicator(
                startFraction = 0f,//    START OF ENDING LINE
                endFraction = coercedProgress, //    END OF ENDING LINE  PROGRESS
                color = color,
                strokeWidth = strokeWidth,
                strokeCap = if (coercedProgress == 1f) indicatorShape else trackShape
            )
        }
    )
}

/**
 * Draws the track as one line across the whole width by calling drawLinearIndicator with fractions
 * 0 to 1.
 */
private fun DrawScope.drawLinearIndicatorTrack(
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap
) {
    drawLinearIndicator(
        startFraction = 0f,
        endFraction = 1f,
        strokeWidth = strokeWidth,
        color = color,
        strokeCap = strokeCap,
    )
}

/**
 * Turns a range of fractions into pixel positions along the bar's centre line and draws that span
 * with the given cap.
 */
private fun DrawScope.drawLinearIndicator(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap
) {
    val width = size.width
    val height = size.height


    // Start drawing from the vertical center of the stroke
    val yOffset = height / 2
    // In right-to-left layouts the range is mirrored: with width 100, fractions 0 to 0.3 give
    // 0..30 left-to-right and 70..100 right-to-left.
    val isLtr = layoutDirection == LayoutDirection.Ltr
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width

    // Progress line
    val strokeCapOffset = strokeWidth / 2f
    // Round and square caps extend half a stroke past each end, so both ends are held at least
    // that far inside the canvas. With width 100 and stroke 8 the range is 4..96, so a span of
    // 0..30 is drawn from 4 to 30.
    val coerceRange = strokeCapOffset..(width - strokeCapOffset)
    val start = barStart.coerceIn(coerceRange)
    val end = barEnd.coerceIn(coerceRange)

    // An empty range, such as progress 0, draws nothing at all, including the square edge segment.
    if (abs(endFraction - startFraction) > 0f) {
        drawLine(
            color = color,
            start = Offset(start, yOffset),
            end = Offset(end, yOffset),
            strokeWidth = strokeWidth,
            cap = strokeCap
        )

        // A short square-capped segment at the starting edge covers strokeWidth/2 outside to 3/4
        // strokeWidth inside, which squares off the starting end. It follows the layout direction.
        drawLine(
            color = color,
            start = Offset(if (isLtr) 0f else width, yOffset),
            end = Offset(if (isLtr) strokeWidth / 4 else width - strokeWidth / 4, yOffset),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Square
        )
    }
}
