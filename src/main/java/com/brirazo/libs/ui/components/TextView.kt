/*
 * Renders a string through Material 3 Text, optionally wrapped with a prefix and a suffix, and
 * also accepts the same parameters bundled as a Model value. The Model overload and the
 * Model.TextView() extension both forward to the parameter overload, which builds the final string
 * and passes everything to Text. The defaults depend on the entry point: the parameter overload
 * supplies a neutral90 colour and a DM Sans 16sp/24sp style, while a Model left at its defaults
 * passes Color.Unspecified and a null style.
 */
package com.brirazo.libs.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.brirazo.libs.R

/** The parameters of the [TextView] composable as one value; a null style reads the theme's text style. */
class TextView {
    /**
     * Every field is forwarded explicitly, so a default Model renders with LocalTextStyle.current
     * instead of the DM Sans style and with no fixed colour instead of neutral90. Set style or
     * color to get the parameter overload's look.
     */
    data class Model(
        val text: String? = null,
        val modifier: Modifier = Modifier,
        val color: Color = Color.Unspecified,
        val fontSize: TextUnit = TextUnit.Unspecified,
        val fontStyle: FontStyle? = null,
        val fontWeight: FontWeight? = null,
        val fontFamily: FontFamily? = null,
        val letterSpacing: TextUnit = TextUnit.Unspecified,
        val textDecoration: TextDecoration? = null,
        val textAlign: TextAlign? = null,
        val lineHeight: TextUnit = TextUnit.Unspecified,
        val overflow: TextOverflow = TextOverflow.Clip,
        val softWrap: Boolean = true,
        val maxLines: Int = Int.MAX_VALUE,
        val minLines: Int = 1,
        val onTextLayout: (TextLayoutResult) -> Unit = {},
        val style: TextStyle? = null,
        val prefix: String? = null,
        val suffix: String? = null
    )
}

/**
 * Lets a Model render itself with model.TextView(). The JvmName is needed because this extension
 * and TextView(model) would otherwise compile to JVM methods with the same name and parameters.
 */
@Composable
@JvmName("modelTextView")
fun TextView.Model.TextView() = TextView(this)

/**
 * Passes each Model field by name, so none of the parameter overload's own defaults apply here.
 */
@Composable
fun TextView(model: TextView.Model) {
    TextView(
        text = model.text,
        modifier = model.modifier,
        color = model.color,
        fontSize = model.fontSize,
        fontStyle = model.fontStyle,
        fontWeight = model.fontWeight,
        fontFamily = model.fontFamily,
        letterSpacing = model.letterSpacing,
        textDecoration = model.textDecoration,
        textAlign = model.textAlign,
        lineHeight = model.lineHeight,
        overflow = model.overflow,
        softWrap = model.softWrap,
        maxLines = model.maxLines,
        minLines = model.minLines,
        onTextLayout = model.onTextLayout,
        style = model.style,
        prefix = model.prefix,
        suffix = model.suffix
    )
}

@Composable
fun TextView(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.neutral90),
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle? = TextStyle(
        fontFamily = FontFamily(Font(R.font.bp_dmsans)),
        fontWeight = FontWeight(400),
        fontSize = 16.sp,
        lineHeight = 24.sp
    ),
    prefix: String? = null,
    suffix: String? = null
) {
    // Construct the text content
    var mText = text ?: ""

    // Prepend prefix if it's not already present and not blank
    if (!prefix.isNullOrBlank() && !mText.startsWith(prefix)) {
        // For example, prefix "$" turns "5" into "$5" but leaves "$5" unchanged, and a null text
        // with that prefix yields just "$".
        mText = prefix + mText
    }

    // Append suffix if it's not already present and not blank
    if (!suffix.isNullOrBlank() && !mText.endsWith(suffix)) {
        // The suffix check runs on the already-prefixed string, so "5" with suffix " kg" becomes
        // "5 kg", while a whitespace-only suffix is skipped.
        mText += suffix
    }

    // Explicit arguments such as color or fontSize override the matching values of style inside
    // Text, and unspecified ones leave the style's values in place.
    Text(
        text = mText,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style ?: LocalTextStyle.current
    )
}
