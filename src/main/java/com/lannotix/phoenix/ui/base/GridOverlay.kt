/*
 * Draws a debug grid over composable content. The content is laid out first in a full-size Box,
 * and the Canvas and label come after it, so they paint on top. The screen size from DesignTokens
 * sets how many rows and columns there are. The canvas size sets how long each line is and where
 * the cyan margin lines sit. showLabel switches the whole overlay, grid and label alike; when it
 * is false, only the content is shown.
 */
package com.lannotix.phoenix.ui.base

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.ui.tooling.preview.Preview
import com.lannotix.phoenix.models.DesignTokens
import app.phoenix.trace.ComposeHelpers
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle

/**
 * When alternate is true, the step is halved and odd-indexed lines drop to 10% alpha, so the
 * full-alpha lines keep the original spacing; with 8.dp, lines fall every 4dp, and only those at
 * 0, 8, 16dp… are opaque.
 */
@Composable
fun GridOverlay(
    // Grid configuration
    spacing: Dp = 8.dp,
    showLabel:Boolean = true,
    color: Color = ComposeHelpers.getContentPrimaryColor(DesignTokens),
    alternate:Boolean=false,
    content: @Composable BoxScope.() -> Unit
) {
    // These dimensions only count rows and columns; if the Box is smaller than the screen, lines
    // past the canvas edge are simply clipped.
    val width = DesignTokens.screenWidth().dp
    val height = DesignTokens.screenHeight().dp
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Content to render underneath the grid
        content()

        // Draw order matters here: anything placed after content in the Box draws above it.
        if(showLabel) {
            Canvas(modifier = Modifier.fillMaxSize(), onDraw = {

                val spacingPx = spacing.toPx()
                val stepSize = if(alternate)spacingPx/2 else spacingPx // half step when alternating
                val columns = (width.toPx()/stepSize).toInt()
                val rows = (height.toPx()/stepSize).toInt()
                for (row in 0..rows) {
                    // The loop runs 0..rows inclusive, giving rows+1 lines; a 640dp height with an
                    // 8dp step yields rows 80, so 81 lines from 0 to 640dp.
                    val isAlternate = alternate && row % 2 == 1
                    val y = row * stepSize

                    // horizontal line
                    drawLine(
                        color = color.copy(alpha = if (isAlternate) .1f else 1f),
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = 1f // always same thickness
                    )
                }

                // Draw vertical lines
                for (col in 0..columns) {
                    // Columns use their own index parity, independent of rows, so faint lines form
                    // a checker of opaque and faint crossings.
                    val isAlternate = alternate && col % 2 == 1
                    val x = col * stepSize

                    // vertical line
                    drawLine(
                        color = color.copy(alpha = if (isAlternate) .1f else 1f),
                        start = Offset(x, 0f),
                        end = Offset(x, size.height),
                        strokeWidth = 1f // always same thickness
                    )
                }

                // Always draw margin lines regardless of alternating
                // Left margin
                val margin = 16.dp.toPx()
                drawLine(
                    color = Color.Cyan,
                    start = Offset(margin, 0f),
                    end = Offset(margin, size.height),
                    strokeWidth = 1.5f
                )

                // Right margin
                val rightMargin = size.width - margin
                drawLine(
                    color = Color.Cyan,
                    start = Offset(rightMargin, 0f),
                    end = Offset(rightMargin, size.height),
                    strokeWidth = 1.5f
                )

                // Top margin line
                val toppad = 8

                drawLine(
                    color = Color.Cyan,
                    start = Offset(0f, toppad.dp.toPx()),
                    end = Offset(size.width, toppad.dp.toPx()),
                    strokeWidth = 1.5f
                )
                // Bottom margin line
                val bottomY = size.height - (toppad.dp).toPx()
                drawLine(
                    color = Color.Cyan,
                    start = Offset(0f, bottomY),
                    end = Offset(size.width, bottomY),
                    strokeWidth = 1.5f
                )
            })
            // Label at top-left corner of the screen showing the current screen size in dp
            val pxtdp = DesignTokens.resolution.pxToDp(DesignTokens.screenWidth())
            // The label is the converted width and height joined with "x", with no rounding or
            // formatting applied.
            val pxtdpy = DesignTokens.resolution.pxToDp(DesignTokens.screenHeight())
            val labelText = "${pxtdp}x${pxtdpy}"

            // The offset is applied before the -90° turn, so the text reads bottom-to-top and
            // rotates about its own centre near the top-left corner.
            TextView(
                labelText,
                style = textStyle(DesignTokens.sys.typescale.caption_text_small),
                color = Color.Cyan.copy(alpha = 0.8f),
                modifier = Modifier
                    .offset(x = (-12).dp, y = 24.dp)
                    .rotate(-90f)
            )
        }
    }
}
/**
 * The preview shows the alternating grid with empty content.
 */
@Preview
@Composable
fun PreviewGridOverlay() {
    GridOverlay(alternate=true) {}
}
