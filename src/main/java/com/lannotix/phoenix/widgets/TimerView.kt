/*
 * Renders a countdown pill: an optional icon and one-line title on the left, and the time left
 * until a target Unix time in seconds on the right. The Model overload forwards to the parameter
 * overload. That overload derives seconds left from calculateTimeLeft, runs an Android
 * CountDownTimer that writes into Compose state, and re-formats that state on every recomposition.
 * From one day upward the text is a whole day count, and below one day it is HH:MM:SS.
 * measureTextWidth gives the countdown a minimum width, and TimerViewPreview builds a pill from
 * deep-link query parameters.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import colors.getSecondaryColor
import shapes.smallCornerShape
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import android.os.CountDownTimer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import java.util.concurrent.TimeUnit
import theme.iconSize
import typography.titleTextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.textStyle

/**
 * Holds the Model, whose timer field is a target Unix time in seconds and not a duration.
 */
class TimerView {

    /**
     * @property icon Refer [IconView.Model] to check[icon]
     * @property timer to show count down timer
     */
    data class Model(
            val modifier: Modifier,
            val timer: Long,
            val icon: IconView.Model? = null,
            val title: String? = null,
            val containerColor: Color = DesignTokens.getSecondaryColor(),
            val containerOutlineShape: Shape = DesignTokens.smallCornerShape(),
            val titleColor: Color = DesignTokens.sys.colour.content_reversed.color(),
            val timerBackgroundColor: Color = DesignTokens.sys.colour.secondary_low.color(),
            val timerOutlineShape: Shape = DesignTokens.sys.shape.corner.extra_small.toShape(),
            val timerTextColor: Color = DesignTokens.getSecondaryColor())
}

/**
 * Passes every Model field to the parameter overload, so a new Model field must also be forwarded
 * here.
 */
@Composable
internal fun TimerView(model: TimerView.Model) =
    TimerView(
        modifier = model.modifier,
        timer = model.timer,
        icon = model.icon,
        title = model.title,
        containerColor = model.containerColor,
        containerOutlineShape = model.containerOutlineShape,
        titleColor = model.titleColor,
        timerBackgroundColor = model.timerBackgroundColor,
        timerOutlineShape = model.timerOutlineShape,
        timerTextColor = model.timerTextColor,
    )

@Composable
@JvmName("TimerView")
internal fun TimerView(
    modifier: Modifier,
    timer: Long,
    icon: IconView.Model? = null,
    title: String? = null,
    containerColor: Color = pd.getSecondaryColor(),
    containerOutlineShape: Shape = pd.smallCornerShape(),
    titleColor: Color = pd.sys.colour.content_reversed.color(),
    timerBackgroundColor: Color = pd.sys.colour.secondary_low.color(),
    timerOutlineShape: Shape = pd.sys.shape.corner.extra_small.toShape(),
    timerTextColor: Color = pd.getSecondaryColor(),
) {
    // Seconds left, computed once when this call enters composition. The remember call has no key,
    // so a later, different timer value does not reset it. Each write from the CountDownTimer
    // triggers recomposition.
    val timeLeft = remember { mutableLongStateOf(calculateTimeLeft(timer)) }

    // 86,400 seconds, the boundary between the day display and the HH:MM:SS display.
    val seconds24Hours = TimeUnit.DAYS.toSeconds(1)

    // Ticks every second only while less than a day is left
    if (timeLeft.longValue < seconds24Hours) {
        // A timer is created only if less than a day was left when this branch first composed.
        // With a day or more left nothing ticks, so the day count stays as it was first computed.
        val countDownTimer =
            remember {
                // Runs for the whole remaining time and ticks every 1,000 ms. With 0 seconds left
                // it finishes at once, and onFinish writes 0.
                object : CountDownTimer(timeLeft.longValue * 1000, 1000) {
                    override fun onFinish() {
                        timeLeft.longValue = 0L
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 4,999 ms left shows as 4 seconds.
                        timeLeft.longValue = millisUntilFinished / 1000
                    }
                }
            }
        // Keyed on the remembered timer, so it starts once when the composable enters composition.
        // It is cancelled when the composable leaves, which stops state writes after disposal.
        DisposableEffect(countDownTimer) {
            countDownTimer.start()
            onDispose {
                countDownTimer.cancel()
            }
        }
    }

    var formattedTime = ""
    if (timeLeft.longValue >= seconds24Hours) {
        // toDays truncates: 90,000 s gives 1 day and 200,000 s gives 2 days, and only values above
        // 1 take the plural.
        val days = TimeUnit.SECONDS.toDays(timeLeft.longValue)
        formattedTime = if (days > 1) "$days days" else "$days day"
    } else {
        // Worked example for 3,725 s: hours is 1, the 125 s left after hours give minutes 2, and
        // 3,725 mod 60 gives seconds 5, so the text is 01:02:05.
        val hours = TimeUnit.SECONDS.toHours(timeLeft.longValue)
        val remainingSecondsAfterHours = timeLeft.longValue % TimeUnit.HOURS.toSeconds(1)
        val minutes = TimeUnit.SECONDS.toMinutes(remainingSecondsAfterHours)
        // Taking the total modulo 60 gives the same seconds as taking the hour remainder modulo
        // 60, because an hour is a whole number of minutes.
        val remainingSecondsAfterMinutes = timeLeft.longValue % TimeUnit.MINUTES.toSeconds(1)
        val seconds = remainingSecondsAfterMinutes
        // String.format without a locale argument uses the default locale.
        formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    Row(
        modifier =
            modifier.background(containerColor, containerOutlineShape)
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp,
                ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // 1. Icon + Text row (left)
        if (icon != null || title.isSet()) {
            // weight with fill = false lets this group take at most the width left after the
            // unweighted countdown is measured. A long title is therefore cut with an ellipsis
            // instead of pushing the countdown out.
            Row(
                modifier = Modifier.weight(1f, fill = false),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    IconView(model = icon)
                }
                if (title.isSet()) {
                    TextView(
                        title,
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = pd.titleTextStyle(),
                    )
                }
            }
        }
        // 2. Countdown text (right)
        TextView(
            formattedTime,
            modifier =
                Modifier.background(timerBackgroundColor, timerOutlineShape)
                    .padding(horizontal = 8.dp)
                    .defaultMinSize(
                        minWidth = measureTextWidth(formattedTime, pd.timerTextStyle()),
                    ),
            color = timerTextColor,
            maxLines = 1,
            style = pd.timerTextStyle(),
        )
    }
}

@Composable
fun TimerViewPreview() {
    // Every setting comes from an optional query parameter on the deep link, and a missing or
    // unparsable value falls back to a default.
    val uri = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    val title = uri.getQueryParameter("title") ?: "Deal of the day Ends in"
    // The timer parameter is read as milliseconds since the epoch and divided by 1,000 below. The
    // default target is four hours ahead, which is under a day, so the preview ticks.
    val time =
        uri.getQueryParameter("timer")?.toLongOrNull() ?: (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(4))
    val iconId = uri.getQueryParameter("icon") ?: "pd.icon.main.image.timer"
    // The default of 0 adds no minimum width.
    val containerMinWidth = uri.getQueryParameter("containerMinWidth")?.toIntOrNull() ?: 0
    // If iconFrom yields null for the id, no icon is passed and only the title shows on the left.
    TimerView(
        modifier.defaultMinSize(minWidth = containerMinWidth.dp),
        time / 1000,
        pd.iconFrom(iconId)?.let { icon ->
            IconView.Model(
                icon = icon,
                size = pd.iconSize.dp,
                colorFilter = ColorFilter.tint(
                    uri.getQueryParameter("iconColor")?.let { pd.colourFrom(it) }?.color()
                        ?: pd.sys.colour.content_reversed.color(),
                ),
            )
        },
        title,
        containerColor = uri.getQueryParameter("containerColor")?.let { pd.colourFrom(it) }?.color()
            ?: pd.getSecondaryColor(),
        titleColor = uri.getQueryParameter("titleColor")?.let { pd.colourFrom(it) }?.color()
            ?: pd.sys.colour.content_reversed.color(),
        timerBackgroundColor = uri.getQueryParameter("timerBackgroundColor")?.let { pd.colourFrom(it) }?.color()
            ?: pd.sys.colour.secondary_low.color(),
        timerTextColor = uri.getQueryParameter("timerTextColor")?.let { pd.colourFrom(it) }?.color()
            ?: pd.getSecondaryColor(),
    )
}

/**
 * Returns whole seconds until targetTimeUnix, clamped at 0. With the clock at 1,700 s, a target of
 * 1,760 gives 60 and a target of 1,600 gives 0.
 */
fun calculateTimeLeft(targetTimeUnix: Long): Long {
    val currentTimeUnix = System.currentTimeMillis() / 1000
    val difference = targetTimeUnix - currentTimeUnix
    return difference.coerceAtLeast(0)
}

/**
 * While the text is not a day count, this measures the template 00:00:00 instead of the live
 * digits, so the minimum width stays the same as they tick. Day text is measured as it is.
 */
@Composable
fun measureTextWidth(text: String, style: TextStyle): Dp {
    val textMeasurer = rememberTextMeasurer()
    val textToMeasure = if (!text.contains("day")) "00:00:00" else text
    val textLayoutResult: TextLayoutResult =
        textMeasurer.measure(
            text = textToMeasure,
            style = style,
        )

    // Converts the measured pixel width to dp using the current density.
    return with(LocalDensity.current) { textLayoutResult.size.width.toDp() }
}

/** The countdown's digits, in the medium caption type. */
@Composable
private fun ThemeRegistry.timerTextStyle(): TextStyle = sys.typescale.caption_text_medium.textStyle()
