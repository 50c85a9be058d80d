/*
 * Shared helpers: text measurement for views and Compose, a state-based selector background, color
 * parsing with fallbacks, image loading from base64 or a URL, a span that enlarges part of a
 * string, and tryRun. Several of these helpers turn failures into null or a default value instead
 * of throwing. tryRun reports failures to the caller's callback and to the exception listener on
 * Phoenix.instance.
 */
package com.lannotix.phoenix.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.StrictMode
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import android.util.Base64
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp

import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.extensions.isSet
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.net.URL
import java.net.URLConnection

/**
 * Returns the pixel width of the string drawn with the default typeface at textSize pixels, using
 * a fresh TextPaint on each call.
 */
fun calcWidthSize( cha: String,  textSize: Int): Float {
    val paint: Paint = TextPaint()
    paint.textSize = textSize.toFloat()
    return paint.measureText(cha)
}

/**
 * A StateListDrawable uses the first entry whose state set matches, in the order the entries were
 * added: enabled and not pressed, enabled and pressed, disabled, and finally a transparent
 * catch-all. A null color leaves that GradientDrawable's default, and a border color given without
 * a width gets a stroke of width 0.
 */
fun createSelectorDrawable(
    borderColor: Int?,
    borderSelectedColor: Int?,
    backgroundColor: Int?, backgroundSelectedColor: Int?,
    borderDisabledColor: Int?,
    backgroundDisabledColor: Int?,
    radius: Float?,
    borderWidth: Int?
): StateListDrawable {
    val stateDrawable = StateListDrawable()

    val shape = GradientDrawable()
    if(backgroundColor != null) shape.setColor(backgroundColor)
    if(borderColor != null) shape.setStroke(borderWidth ?: 0, borderColor)
    if(radius != null) shape.cornerRadius = radius
    stateDrawable.addState(
        intArrayOf(-android.R.attr.state_pressed, android.R.attr.state_enabled),
        shape
    )


    val shape2 = GradientDrawable()
    if(backgroundSelectedColor != null) shape2.setColor(backgroundSelectedColor)
    if(borderSelectedColor != null) shape2.setStroke(borderWidth ?: 0, borderSelectedColor)
    if(radius != null) shape2.cornerRadius = radius
    stateDrawable.addState(
        intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
        shape2
    )


    val shape3 = GradientDrawable()
    if(backgroundDisabledColor != null) shape3.setColor(backgroundDisabledColor)
    if(borderDisabledColor != null) shape3.setStroke(borderWidth ?: 0, borderDisabledColor)
    if(radius != null) shape3.cornerRadius = radius
    stateDrawable.addState(
        intArrayOf(-android.R.attr.state_enabled),
        shape3
    )


    // The empty state set matches every state, so it must be added last or it would hide the
    // entries above it.
    stateDrawable.addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
    return stateDrawable
}

/**
 * Null or malformed base64 throws and is caught, returning null. decodeByteArray also returns null
 * when the bytes do not form an image.
 */
internal fun decodeImageBase64( base64String: String?): Bitmap? {
    return try {
        val imageBytes = Base64.decode(base64String, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    } catch (error: Exception) {
        null
    }
}

/**
 * Parses the string when isSet reports it as set. Otherwise it returns defaultColor, or
 * TRANSPARENT if there is none. A parse failure falls back the same way, so "bad" with a default
 * of 5 returns 5.
 */
internal fun getColor(color: String?, defaultColor: Int? = null): Int {
    try {
        if (!color.isSet() && defaultColor == null) return Color.TRANSPARENT
        return when {
            color.isSet() -> Color.parseColor(color)
            defaultColor != null -> defaultColor
            else -> Color.TRANSPARENT
        }
    } catch (error: Exception) {
        return defaultColor ?: Color.TRANSPARENT
    }
}

/**
 * Loads the image synchronously on the calling thread, after allowing every StrictMode check for
 * that thread so that network access there is not flagged. The connection is passed through
 * Firebase Performance instrumentation, and any failure, including a null or invalid URL, returns
 * null.
 */
fun View.getDrawableFromURL(url: String?): Drawable? {
    val policy =  StrictMode.ThreadPolicy.Builder().permitAll().build()
    StrictMode.setThreadPolicy(policy)
    return try {
        val bitmap = (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection).getInputStream().use { stream ->
            BitmapFactory.decodeStream(stream)
        }
        BitmapDrawable(this.resources, bitmap)
    } catch (e: Exception) {
        null
    }
}

/**
 * Both indices must be other than -1, as indexOf would return for a miss. For example, "a/b" with
 * indices 1 and 2 and increaseBy 1.5 draws the "/" at 1.5 times its normal size.
 */
internal fun increaseFontSizeForPath(
    str: String,
    increaseBy: Float,
    startIndex: Int,
    endIndex: Int
): SpannableString? {
    return if (startIndex != -1 && endIndex != -1) {
        SpannableString(str).apply {
            setSpan(RelativeSizeSpan(increaseBy), startIndex, endIndex, 0)
        }
    } else {
        null
    }
}

/**
 * Measures the text with a remembered TextMeasurer and converts the pixel width to Dp at the
 * current density; 300 px at density 2 gives 150 dp.
 */
@Composable
internal fun measureTextWidth(text: String, style: TextStyle): Dp {
    val textMeasurer = rememberTextMeasurer()
    val textLayout: TextLayoutResult = textMeasurer.measure(text, style)
    val textWidthPx = textLayout.size.width
    return with(LocalDensity.current) { textWidthPx.toDp() }
}

/**
 * Returns true if the block completes. Any Throwable, including Errors, is caught, passed to the
 * optional callback and then to the library-wide listener, and false is returned.
 */
fun tryRun(error: ((exception: Throwable) -> Unit)? = null, block: () -> Unit ): Boolean {
    return try {
        block()
        true
    } catch (exception: Throwable) {
        error?.invoke(exception)
        Phoenix.instance.exceptionListener?.invoke(exception)
        false
    }
}
