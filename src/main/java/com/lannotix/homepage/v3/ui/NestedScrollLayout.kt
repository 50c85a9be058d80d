/*
 * Stacks a header and a body along one axis and shifts both by one offset kept in the nested
 * scroll view state, so the body always sits right after the header. Scroll deltas come from two
 * places: drags on this layout through the scrollable state, and a consumeScrollDelta callback
 * handed to the nested scroll view state. Both paths run the same direction tracking, which sums
 * deltas into a clamped total and reports UP/DOWN only when the direction changes. Each layout
 * pass reads the offset and sets the state's bounds from the header's measured size. A lifecycle
 * observer resets the tracked direction to IDLE on pause, so the next scroll reports a change
 * again.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lannotix.core.ui.VerticalScrollDirection
import com.lannotix.core.ui.rememberNestedScrollViewState
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Creates a `NestedScrollLayout` Composable that represents a layout with 2 sections: a header content and body content.
 *
 * @param modifier [Modifier] applied to the layout of this Composable.
 * @param direction the direction of the scrolling ie. vertical or horizontal.
 * @param forceExpand if `true` would expand the body content.
 * @param headerContent content that would go into the header section.
 * @param bodyContent contents that would go into the body section.
 * @param onScrolledToTop callback passed on to the [NestedScrollViewState].
 * @param onVerticalScrollDirectionChanged callback invoked when the scroll direction changes between UP and DOWN.
 */
@Composable
@Suppress("ComplexMethod")
fun NestedScrollLayout(
    modifier: Modifier = Modifier,
    direction: Orientation = Orientation.Vertical,
    forceExpand: Boolean = false,
    headerContent: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit,
    onScrolledToTop: (Boolean) -> Unit,
    onVerticalScrollDirectionChanged: (VerticalScrollDirection) -> Unit,
) {
    // Holds the last direction reported to onVerticalScrollDirectionChanged, so the callback fires
    // only on a change.
    val lastCumulativeScrollDirection = remember { mutableStateOf(VerticalScrollDirection.IDLE) }

    // Running sum of same-sign deltas, clamped to the range from maxVelocityDown to maxVelocityUp.
    // Dp.value is the plain number 10f, not pixels.
    var totalScroll by remember { mutableStateOf(0f) }
    // Current direction. It persists between deltas because the next decision depends on it.
    var scrollDirection = remember { mutableStateOf(VerticalScrollDirection.IDLE) }
    val maxVelocityUp = 10.dp.value
    val maxVelocityDown = -10.dp.value

    // Reset the scroll direction when the lifecycle pauses
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the two remembered state objects, which keep their identity, so the observer is
    // created once per composition.
    val observer = remember(lastCumulativeScrollDirection, scrollDirection) {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                lastCumulativeScrollDirection.value = VerticalScrollDirection.IDLE
                scrollDirection.value = VerticalScrollDirection.IDLE
            }
        }
    }
    // Adds the observer and removes it on dispose or when the lifecycle owner changes, so
    // observers don't pile up.
    DisposableEffect(lifecycleOwner, observer) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val nestedScrollViewState = rememberNestedScrollViewState(
        onScrolledToTop = onScrolledToTop,
        consumeScrollDelta = { delta: Float ->

            totalScroll = if (sign(totalScroll) != sign(delta)) {
                // On a sign change the sum restarts from this delta. For example, a total of 6 and
                // a delta of -2 give -2. A zero total also restarts, because sign(0) is 0.
                delta
            } else totalScroll + delta

            totalScroll = totalScroll.coerceIn(maxVelocityDown, maxVelocityUp)

            scrollDirection.value = if ((scrollDirection.value != VerticalScrollDirection.DOWN ||
                        totalScroll == maxVelocityUp && delta > 0) &&
                !(totalScroll == maxVelocityDown && delta < 0)
            ) {
                // The direction becomes UP unless it is already DOWN, or the total is pinned at
                // -10 by a negative delta. From UP, deltas of -4, -4, -4 give totals of -4, -8 and
                // -10 (clamped), and only the third flips to DOWN. DOWN flips back only when the
                // total reaches +10 with a positive delta.
                VerticalScrollDirection.UP
            } else {
                VerticalScrollDirection.DOWN
            }

            if (scrollDirection.value != lastCumulativeScrollDirection.value) {
                // Calls the callback before recording the new value, so repeats in the same
                // direction stay silent.
                onVerticalScrollDirectionChanged(scrollDirection.value)
                lastCumulativeScrollDirection.value = scrollDirection.value
            }
        }
    )

    // Keyed on Unit, so forceExpand is read only when the composable first enters composition.
    LaunchedEffect(Unit) {
        if (forceExpand) {
            nestedScrollViewState.expandBodyContent()
        }
    }

    // Handles drags on this layout itself. It runs the same direction tracking as
    // consumeScrollDelta and also moves the offset.
    val scrollableState = rememberScrollableState { delta ->
        totalScroll = if (sign(totalScroll) != sign(delta)) {
            delta
        } else totalScroll + delta

        totalScroll = totalScroll.coerceIn(maxVelocityDown, maxVelocityUp)

        scrollDirection.value = if ((scrollDirection.value != VerticalScrollDirection.DOWN ||
                    totalScroll == maxVelocityUp && delta > 0) &&
            !(totalScroll == maxVelocityDown && delta < 0)
        ) {
            VerticalScrollDirection.UP
        } else {
            VerticalScrollDirection.DOWN
        }

        if (scrollDirection.value != lastCumulativeScrollDirection.value) {
            onVerticalScrollDirectionChanged(scrollDirection.value)
            lastCumulativeScrollDirection.value = scrollDirection.value
        }

        val oldOffset = nestedScrollViewState.offset
        nestedScrollViewState.setOffset(
            nestedScrollViewState.offset + delta)
        // Returns how far the offset actually moved, not the raw delta. If setOffset limits the
        // offset, only the applied part counts as consumed.
        nestedScrollViewState.offset - oldOffset
    }

    val constraintMeasurePolicy: MeasurePolicy = remember(direction, nestedScrollViewState) {
        MeasurePolicy { measurables, constraints ->
            layout(
                width = constraints.maxWidth,
                height = constraints.maxHeight,
            ) {
                when (direction) {
                    Orientation.Vertical -> {
                        // The header gets unbounded height so it measures at full size. The
                        // negative of that height is passed to updateBounds as the offset limit.
                        val topContentPlaceable = measurables[0].measure(
                            constraints = constraints.copy(maxHeight = Constraints.Infinity),
                        )
                        topContentPlaceable.place(0, nestedScrollViewState.offset.roundToInt())
                        nestedScrollViewState.updateBounds(-topContentPlaceable.height.toFloat())

                        // The body is placed directly below the header and shares its offset. For
                        // example, a 300 px header with offset -120 sits at y=-120, and the body
                        // sits at y=180.
                        val bottomContentPlaceable = measurables[1].measure(
                            constraints = constraints.copy(maxHeight = constraints.maxHeight),
                        )
                        bottomContentPlaceable.place(
                            0,
                            topContentPlaceable.height + nestedScrollViewState.offset.roundToInt(),
                        )
                    }
                    Orientation.Horizontal -> {
                        // Horizontal mirror of the vertical case. The left content is measured
                        // with unbounded width and the right content follows it.
                        val left = measurables[0].measure(constraints.copy(maxWidth = Int.MAX_VALUE))
                        val maxOffset = -left.width.toFloat()
                        left.place(nestedScrollViewState.offset.roundToInt(), 0)
                        nestedScrollViewState.updateBounds(maxOffset)

                        val right =
                            measurables[1].measure(constraints.copy(maxWidth = constraints.maxWidth))
                        right.place(
                            left.width + nestedScrollViewState.offset.roundToInt(),
                            0,
                        )
                    }
                }
            }
        }
    }

    // The measure policy indexes its children as 0 and 1, so the header Box must stay first and
    // the body Box second.
    Layout(
        content = {
            Box {
                headerContent.invoke()
            }
            Box(contentAlignment = Alignment.TopStart) {
                bodyContent.invoke()
            }
        },
        modifier = modifier
            .scrollable(
                orientation = direction,
                state = scrollableState,
            )
            .nestedScroll(nestedScrollViewState.nestedScrollConnectionHolder),
        measurePolicy = constraintMeasurePolicy,
    )
}
