/*
 * Draws a circular progress indicator sized by the SpinnerLoaderView.Size enum. When darkTheme is
 * true, the color argument is ignored and the reversed content colour is used instead.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.SpinnerLoaderView.Size

/** The sizes a spinner is drawn in. */
class SpinnerLoaderView {
    enum class Size { SMALL, LARGE }
}

@Composable
fun SpinnerLoaderView(
    modifier: Modifier = Modifier,
    color: Color = BPColours.secondary.compose(),
    cap: StrokeCap = StrokeCap.Round,
    size: Size = Size.SMALL,
    isIndeterminate: Boolean = true,
    strokeWidth: Dp =  when (size) {
        // The default is derived from the size argument, so LARGE gets the Material default stroke
        // and SMALL gets 2 dp unless strokeWidth is passed.
        Size.LARGE -> {
            ProgressIndicatorDefaults.CircularStrokeWidth
        }
        else -> {
            2.dp
        }
    },
    // On a dark surface (a filled button) the spinner is drawn in the reversed content colour.
    darkTheme: Boolean = false
) {
    CircularProgressIndicator(
        modifier = modifier.size(
            when (size) {
                // SMALL is 20 dp across, and LARGE falls to the else branch at 48 dp.
                Size.SMALL -> {
                    20.dp
                }
                else -> {
                    48.dp
                }
            }
        ),
        color = if (darkTheme) BPColours.content_reversed.compose() else color,
        strokeWidth = strokeWidth,
        strokeCap = cap
    )
}
