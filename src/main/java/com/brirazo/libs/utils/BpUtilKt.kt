/*
 * Compose text and drawing helpers: one joins StyleRange segments into a single AnnotatedString,
 * each segment with its own color, weight and annotations, and the other draws a dashed vertical
 * line behind a composable.
 */
package com.brirazo.libs.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun buildAnnotatedStringWithStyles(styleRanges: Array<StyleRange>): AnnotatedString {
    return buildAnnotatedString {
        // textValue wins over textResId; the colorResource and LocalContext reads are composable
        // calls, allowed here because buildAnnotatedString and forEach are inline.
        styleRanges.forEach { styleRange ->
            val text = styleRange.textValue ?: LocalContext.current.getString(styleRange.textResId)
            val color = colorResource(id = styleRange.colorId)
            // Every segment is set to 12.sp.
            var fontSize: TextUnit = 12.sp

            withStyle(
                SpanStyle(
                    color = color,
                    fontSize = fontSize,
                    fontWeight = if (styleRange.isBold) FontWeight.Bold else null
                )
            ) {
                append(text)
            }

            // Right after append, the builder length marks the segment's end, so the range from
            // length - text.length to length covers just this segment for both the clickable tag
            // and the URL.
            if (styleRange.isClickable) {
                addStringAnnotation(
                    tag = "clickable",
                    annotation = "click",
                    start = length - text.length,
                    end = length
                )
            }

            styleRange.url?.let {
                if (it.isNotEmpty())
                    addUrlAnnotation(
                        UrlAnnotation(it),
                        start = length - text.length,
                        end = length
                    )
            }
        }
    }
}

fun Modifier.drawDottedVerticalLine(): Modifier = composed {
    drawBehind {
        // Dashes are 25 px on and 25 px off, 5 px wide, centred on the left edge at x = 0 and
        // running the full height.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(25f, 25f), 0f)

        drawLine(
            color = Color(104, 127, 130),
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            strokeWidth = 5f,
            pathEffect = pathEffect
        )
    }
}
