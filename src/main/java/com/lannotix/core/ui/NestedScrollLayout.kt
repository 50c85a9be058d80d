/*
 * Lays out a header and a body one after the other along a scroll orientation, moves both by the
 * offset held in a nested scroll state, and reports changes of scroll direction. Scroll deltas
 * come from two places, the layout's own scrollable modifier and the state's consumeScrollDelta
 * callback, and both go to applyScrollDelta. That function shares a remembered drag total and the
 * current and previous direction states. A lifecycle observer resets both directions to IDLE on
 * each resume, and each measure pass gives the state its bounds from the header's size.
 */
package com.lannotix.core.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.sign

@Composable
fun NestedScrollLayout(
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Vertical,
    expandBody: Boolean = false,
    bodyTopOffset: Float = 1f,
    headerContent: @Composable () -> Unit,
    bodyContent: @Composable (NestedScrollViewState) -> Unit,
    onScrolledToTop: (Boolean) -> Unit,
    onVerticalScrollDirectionChanged: (VerticalScrollDirection) -> Unit
) {
    // Current and previous directions are kept apart so the callback fires only when the newly
    // computed direction differs from the last one reported.
    val verticalScrollDirection = remember {
        mutableStateOf(VerticalScrollDirection.IDLE)
    }
    val prevVerticalScrollDirection = remember {
        mutableStateOf(VerticalScrollDirection.IDLE)
    }
    // The drag total is clamped to -10..10, so it must build up in one direction before the
    // reported direction can flip, which ignores small jitters.
    val minDragAmount = -10f
    val maxDragAmount = 10f
    // A plain mutable box rather than Compose state, so updating it on every delta never triggers
    // recomposition.
    val totalAmountDragged = remember { Ref.FloatRef() }


    val lifecycleOwner = LocalLifecycleOwner.current
    val observer = remember {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                verticalScrollDirection.value = VerticalScrollDirection.IDLE
                prevVerticalScrollDirection.value = VerticalScrollDirection.IDLE
            }
        }
    }
    // Keyed on the owner, so if it changes the observer is removed from the old lifecycle and
    // added to the new one.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val nestedScrollViewState = rememberNestedScrollViewState(
        onScrolledToTop = onScrolledToTop,
        consumeScrollDelta = { offset ->
            applyScrollDelta(
                totalAmountDragged,
                minDragAmount,
                maxDragAmount,
                onVerticalScrollDirectionChanged,
                prevVerticalScrollDirection,
                verticalScrollDirection,
                offset
            )
        }
    )

    // Keyed on Unit, so this runs once on first composition, and later changes to expandBody do
    // not expand the body.
    LaunchedEffect(Unit) {
        if (expandBody) {
            nestedScrollViewState.expandBodyContent()
        }
    }


    Layout(
        content = {
            Box {
                headerContent()
            }
            Box {
                bodyContent(nestedScrollViewState)
            }
        },
        modifier = modifier
            .scrollable(
                state = rememberScrollableState { delta ->
                    applyScrollDelta(
                        totalAmountDragged,
                        minDragAmount,
                        maxDragAmount,
                        onVerticalScrollDirectionChanged,
                        prevVerticalScrollDirection,
                        verticalScrollDirection,
                        delta
                    )
                    // The whole delta is reported as consumed, and the layout moves only through
                    // the nested scroll state.
                    delta
                },
                orientation = orientation,
            )
            .nestedScroll(nestedScrollViewState.nestedScrollConnectionHolder),
        measurePolicy = remember(orientation, nestedScrollViewState, bodyTopOffset) {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    return layout(constraints.maxWidth, constraints.maxHeight) {
                        // Zero minimums let each child keep its own size, while the layout itself
                        // fills the maximum constraints.
                        val header = measurables[0].measure(constraints.copy(minWidth = 0, minHeight = 0))
                        val body = measurables[1].measure(constraints.copy(minWidth = 0, minHeight = 0))
                        // the body follows the header along the scroll orientation, and both
                        // move by the state's offset, which can go as far as the body's start
                        when (orientation) {
                            Orientation.Vertical -> {
                                header.placeRelative(0, nestedScrollViewState.offset.roundToInt())
                                // With a header 200 px tall and bodyTopOffset 1, this passes -200
                                // and places the body at 200 plus the offset, so an offset of -200
                                // puts the header off screen and the body at the top.
                                nestedScrollViewState.updateBounds(-(header.height * bodyTopOffset))
                                body.placeRelative(
                                    0,
                                    (header.height * bodyTopOffset).toInt() + nestedScrollViewState.offset.roundToInt()
                                )
                            }
                            Orientation.Horizontal -> {
                                header.placeRelative(nestedScrollViewState.offset.roundToInt(), 0)
                                nestedScrollViewState.updateBounds(-(header.width * bodyTopOffset))
                                body.placeRelative(
                                    (header.width * bodyTopOffset).toInt() + nestedScrollViewState.offset.roundToInt(),
                                    0
                                )
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * Accumulates the dragged amount within the min/max bounds and reports changes of the scroll direction.
 */
fun applyScrollDelta(
    totalAmountDragged: Ref.FloatRef,
    minDragAmount: Float,
    maxDragAmount: Float,
    onVerticalScrollDirectionChanged: (VerticalScrollDirection) -> Unit,
    prevVerticalScrollDirection: MutableState<VerticalScrollDirection>,
    verticalScrollDirection: MutableState<VerticalScrollDirection>,
    offset: Float
) {
    // Deltas of the same sign add up, and a change of sign starts again from the new delta. From
    // 0, deltas 4 then 8 give 4, then 12 clamped to 10, and a following -3 gives -3. Because the
    // sign of 0 is 0, the first delta always starts fresh.
    totalAmountDragged.element =
        (if (totalAmountDragged.element.sign == offset.sign) {
            totalAmountDragged.element + offset
        } else {
            offset
        })
            .coerceIn(minDragAmount, maxDragAmount)

    val isScrolledTop =
        totalAmountDragged.element == maxDragAmount && offset > 0f

    val isScrolledBottom =
        totalAmountDragged.element == minDragAmount && offset < 0f


    // The direction becomes DOWN only when isScrolledBottom holds and goes back to UP only when
    // isScrolledTop holds. Otherwise it stays as it was, and IDLE turns into UP, so a -3 while UP
    // keeps UP.
    verticalScrollDirection.value =
        if (
            (verticalScrollDirection.value != VerticalScrollDirection.DOWN || isScrolledTop) &&
            !isScrolledBottom
        ) {
            VerticalScrollDirection.UP
        } else VerticalScrollDirection.DOWN

    // The previous value is set after the callback, so each change is reported once, and the first
    // delta after a resume always reports a direction.
    if (verticalScrollDirection.value != prevVerticalScrollDirection.value) {
        onVerticalScrollDirectionChanged(verticalScrollDirection.value)
        prevVerticalScrollDirection.value = verticalScrollDirection.value
    }
}
