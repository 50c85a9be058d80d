/*
 * Places the caller's content inside a full-size box at an offset held in saveable state, so the
 * content can be dragged around like a floating button. Both boxes report their measured sizes
 * into that state after layout, and the inner box also passes a rule for choosing its starting
 * position. Each drag step adds the pointer delta to the stored offset, clamps it to padded
 * bounds, stores it and then passes it to onUpdateOffSet.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun FloatingDraggableItem(
    topInset: Dp,
    bottomMargin: Dp,
    onUpdateOffSet: (IntOffset) -> Unit,
    initialOffset: IntOffset?,
    content: @Composable (BoxScope.(state: FloatingDraggableItemState) -> Unit),
) {
    // Held with rememberSaveable and FloatingDraggableItemStateSaver, so the state can be restored
    // through that saver instead of starting over from defaults.
    val state: MutableState<FloatingDraggableItemState> = rememberSaveable(
        saver = FloatingDraggableItemStateSaver(),
    ) {
        mutableStateOf(FloatingDraggableItemState())
    }

    val modifier = Modifier.fillMaxSize()

    // This comes from the configuration rather than the measured container, so the default Y does
    // not depend on the parent's real height.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val density = LocalDensity.current

    // Each pixel value is truncated toward zero by toInt and then floored at zero.
    val topInsetPx =
        with(density) {
            topInset
                .toPx()
                .toInt()
        }.coerceAtLeast(minimumValue = 0)
    val horizontalPaddingPx =
        with(density) {
            16.dp
                .toPx()
                .toInt()
        }.coerceAtLeast(minimumValue = 0)
    val bottomPaddingPx =
        with(density) {
            16.dp
                .toPx()
                .toInt()
        }.coerceAtLeast(minimumValue = 0)
    // For example, an 800 dp screen with a 56 dp bottomMargin gives 728 dp, which is 2184 px at
    // density 3.
    val defaultOffsetY =
        with(density) {
            (screenHeight - (16.dp + bottomMargin)).toPx().toInt()
        }.coerceAtLeast(minimumValue = 0)
    // A non-null initialOffset always wins. Otherwise, with 48 px padding, a stored offset of (0,
    // 500) resolves to (48, 500). The lambda is rebuilt only when one of its keys changes.
    val resolveOffset =
        remember(initialOffset, horizontalPaddingPx, defaultOffsetY) {
            { current: FloatingDraggableItemState ->
                initialOffset ?: IntOffset(
                    x = if (current.offset.x <= 0) horizontalPaddingPx else current.offset.x,
                    y = if (current.offset.y <= 0) defaultOffsetY else current.offset.y,
                )
            }
        }

    Box(
        modifier =
            modifier.onGloballyPositioned { coordinates ->
                state.updateContainerSize(coordinates.size)
            },
    ) {
        Box(
            modifier =
                Modifier
                    .offset { state.value.offset }
                    .onGloballyPositioned { coordinates ->
                        state.updateContentSizeSize(coordinates.size, resolveOffset)
                    }
                    .pointerInput(Unit) {
                        // The pointerInput block is keyed on Unit, so the gesture loop is not
                        // restarted on recomposition; it reads sizes and the offset from state on
                        // every drag event instead.
                        try {
                            detectDragGestures { _, dragAmount ->
                                // Keep the content within the container bounds.
                                val containerSize = state.value.containerSize
                                val contentSize = state.value.contentSize

                                // For example, a 1080 px container, 200 px content and 48 px
                                // padding allow X values from 48 to 832.
                                val newX =
                                    (dragAmount.x.roundToInt() + state.value.offset.x).coerceIn(
                                        horizontalPaddingPx,
                                        containerSize.width - (contentSize.width + horizontalPaddingPx),
                                    )
                                // The lower bound leaves out the content height, so only the
                                // content's top edge is held above bottomMargin plus padding.
                                val newY =
                                    (dragAmount.y.roundToInt() + state.value.offset.y).coerceIn(
                                        topInsetPx,
                                        (containerSize.height - (bottomMargin.toPx() + bottomPaddingPx)).toInt(),
                                    )

                                // X is clamped a second time against the width of dragAreaSize,
                                // while Y is not.
                                val newOffset =
                                    IntOffset(
                                        newX.coerceIn(0, state.value.dragAreaSize.width),
                                        newY,
                                    )
                                // The state is updated before the callback runs, so the caller is
                                // told about an offset that is already stored.
                                state.updateOffset(newOffset)
                                onUpdateOffSet(newOffset)
                            }
                        } catch (e: Exception) {
                            // Errors while tracking drags are ignored.
                        }
                    },
        ) {
            content(state.value)
        }
    }
}
