package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import com.lannotix.phoenix.models.ThemeRegistry
import app.phoenix.trace.ComposeHelpers

/**
 * TextView - a styleable wrapper around the Compose [Text] composable.
 *
 * Rendering behaviour:
 * - Plain [text] String: uses Compose [Text] with [maxLines], [overflow],
 *   [style], etc. Full styling supported.
 * - [annotatedString]: whenever it is set, uses [ClickableText]. Only
 *   [modifier], [style], [color], [softWrap], [maxLines] and [onTextLayout]
 *   apply in this path; [color] is copied into the style. [onClick] receives
 *   the tag and item of the first string annotation at the clicked offset.
 * - [prefix] and [suffix] are added when not blank and not already present.
 *
 * [color] default: [ComposeHelpers.getContentPrimaryColor].
 */

/**
 * The model of a [TextView]: the text and the parameters of the composable, with its defaults;
 * a null style reads the text style of the surrounding theme.
 */
class TextView {
    data class Model(
        val text: String? = null,
        val annotatedString: AnnotatedString? = null,
        val modifier: Modifier = Modifier,
        val color: Color = ComposeHelpers.getContentPrimaryColor(ThemeRegistry),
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
        val suffix: String? = null,
        val onClick: (tag: String, item: String) -> Unit = { _, _ -> },
    ) {
        companion object {
            /** A model of the text in the theme's body style; every other field keeps its default. */
            @Composable
            fun Default(text: String? = null): Model = Model(
                text = text,
                style = unnamed.ComposeNodeHelper.defaultTextStyle(ThemeRegistry.instance),
            )
        }
    }
}

@Composable
internal fun TextView(model: TextView.Model) {
    TextView(
        text = model.text,
        annotatedString = model.annotatedString,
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
        suffix = model.suffix,
        onClick = model.onClick
    )
}

@Composable
internal fun TextView(
    text: String?,
    annotatedString: AnnotatedString? = null,
    modifier: Modifier = Modifier,
    color: Color = ComposeHelpers.getContentPrimaryColor(ThemeRegistry),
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
    style: TextStyle? = ComposeHelpers.getBodyTextStyle(ThemeRegistry),
    prefix: String? = null,
    suffix: String? = null,
    onClick: (tag: String, item: String) -> Unit = { _, _ -> }
) {
    // When annotatedString is set it takes precedence and text is ignored entirely.
    if (annotatedString != null) {
        // The prefix is skipped if it appears anywhere in the text, not only at the start, while
        // the suffix is checked with endsWith. With prefix "RM ", "100" becomes "RM 100", and "RM
        // 100" is left unchanged.
        val content = annotatedString
            .let { if (!prefix.isNullOrBlank() && !it.text.contains(prefix)) AnnotatedString(prefix) + it else it }
            .let { if (!suffix.isNullOrBlank() && !it.text.endsWith(suffix)) it + AnnotatedString(suffix) else it }
        // ClickableText takes no color parameter, so color is copied into the style. A null style
        // falls back to the ambient LocalTextStyle.
        val resolvedStyle = (style ?: LocalTextStyle.current).copy(color = color)
        // The offset comes from content, which includes any added prefix, so annotations are
        // looked up in the shifted text. A click with no string annotation at that offset does
        // nothing.
        ClickableText(
            text = content,
            modifier = modifier,
            style = resolvedStyle,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            onClick = { offset ->
                content.getStringAnnotations(offset, offset)
                    .firstOrNull()
                    ?.let { annotation -> onClick(annotation.tag, annotation.item) }
            }
        )
        // Returning here keeps the plain Text below from also being drawn.
        return
    }
    // A null text becomes empty, so prefix and suffix alone still render. For example, a null text
    // with suffix "kg" shows "kg".
    val displayText = (text ?: "")
        .let { if (!prefix.isNullOrBlank() && !it.contains(prefix)) prefix + it else it }
        .let { if (!suffix.isNullOrBlank() && !it.endsWith(suffix)) it + suffix else it }
    // The individual parameters passed to Text override the matching fields of this style.
    val resolvedStyle = style ?: LocalTextStyle.current
    Text(
        text = displayText,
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
        style = resolvedStyle
    )
}

@Preview
@Composable
fun TextViewPreview() {
    TextView(text = "Hello World!")
}
