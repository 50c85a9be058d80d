package com.lannotix.phoenix.ui.preview

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.Utils
import kotlinx.coroutines.delay
import kotlin.math.min

/**
 * A [Modifier] that draws outline bounds around the modified element.
 *
 * The bounds are colored differently depending on how many times child content
 * within bounds has recomposed.
 */
fun Modifier.drawRecomposeHighlighter(): Modifier {
    return this then recomposeModifier
}

private val recomposeModifier =
    Modifier.composed(
        inspectorInfo = debugInspectorInfo { },
    ) {
        // As you can see here, we can remember our mutable state.
        val totalCompositions =
            remember {
                // A plain array, not state, so counting during composition never triggers another
                // recomposition.
                arrayOf(0L)
            }
        // Increment to track every composition of this location.
        totalCompositions[0]++

        // This is the trick to automatically reset the value without any clean up.
        // Every time we change totalCompositions, timeout is cancelled and relaunched.
        // Once the delay has passed without an invalidation, reset the total.
        val totalCompositionsAtLastTimeout = remember { mutableLongStateOf(0L) }
        val totalCompositionsVal = totalCompositions[0]
        // Keyed on the count, so each composition restarts the delay. The baseline only catches up
        // after a full quiet delay.
        LaunchedEffect(totalCompositionsVal) {
            delay(Utils.recomposeHighlighterDelay)
            // Restart our total.
            totalCompositionsAtLastTimeout.longValue = totalCompositions[0]
        }

        return@composed Modifier.drawWithCache {
            onDrawWithContent {
                // Content is drawn first so the highlight lies on top of it.
                drawContent()

                // Compositions since the last quiet period. Once the baseline catches up this is 0
                // and nothing is drawn.
                val debounceTotal = totalCompositions[0] - totalCompositionsAtLastTimeout.longValue
                // Past here debounceTotal is at least 1. From 3 up the color runs from yellow
                // toward red, reaching red at 101. The stroke is debounceTotal dp wide, e.g. 10 dp
                // for 10.
                if (size.minDimension <= 0f || debounceTotal <= 0) return@onDrawWithContent
                // The color is based on the number of times the composable recomposed
                // before the last timeout.
                val (color, strokeWidthPx) =
                    when {
                        // A single recomposition is shown in blue.
                        debounceTotal == 1L -> Pair(Color.Blue, 1f)
                        // A little more frequent recompositions shown in green.
                        debounceTotal == 2L -> Pair(Color.Green, 2.0.dp.toPx())
                        // A lot more frequent recompositions are shown in transitional colors.
                        else ->
                            Pair(
                                lerp(
                                    Color.Yellow.copy(alpha = 0.8f),
                                    Color.Red.copy(alpha = 0.5f),
                                    min(1f, (debounceTotal - 1).toFloat() / 100f),
                                ),
                                (debounceTotal.toInt()).dp.toPx(),
                            )
                    }

                // A stroke straddles its rectangle's edge, so insetting by half its width keeps it
                // inside the bounds.
                val strokeHalf = strokeWidthPx / 2f
                val topLeft = Offset(strokeHalf, strokeHalf)
                val size =
                    Size(
                        size.width - strokeWidthPx,
                        size.height - strokeWidthPx,
                    )

                // Only show a stroke if there is potentially more space, otherwise fill the
                // background.
                val isStrokeRelevant = (2 * strokeWidthPx) <= this@onDrawWithContent.size.minDimension
                // If the stroke would take more than half the smaller side, the whole area is
                // filled instead.
                drawRect(
                    brush = SolidColor(color),
                    topLeft = if (isStrokeRelevant) topLeft else Offset.Zero,
                    size = if (isStrokeRelevant) size else this@onDrawWithContent.size,
                    style = if (isStrokeRelevant) Stroke(strokeWidthPx) else Fill,
                )
            }
        }
    }
