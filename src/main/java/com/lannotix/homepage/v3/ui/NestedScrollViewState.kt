package com.lannotix.homepage.v3.ui

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * A state object for a nested scroll view.
 *
 * @param initialOffset The initial offset.
 * @param initialMaxOffset The initial maximum offset.
 * @param flingAnimationSpec A fling animation spec.
 * @param onScrolledToTop Invoked with whether the offset has reached the top, each time that changes.
 * @param consumeScrollDelta Invoked when scroll events occur.
 */
internal class NestedScrollViewState(
    initialOffset: Float = 0.0f,
    initialMaxOffset: Float = 0.0f,
    val flingAnimationSpec: DecayAnimationSpec<Float>?,
    private val onScrolledToTop: (Boolean) -> Unit,
    val consumeScrollDelta: (Float) -> Unit
) {
    /**
     * Only offset and maxOffset are saved; the spec and callbacks are supplied again on restore,
     * and the top flag starts over as false.
     */
    companion object {
        /**
         * The default [Saver] implementation for [NestedScrollViewState].
         */
        fun Saver(
            flingAnimationSpec: DecayAnimationSpec<Float>?,
            onScrolledToTop: (Boolean) -> Unit,
            consumeOffset: (Float) -> Unit
        ): Saver<NestedScrollViewState, *> = listSaver(
            save = { state ->
                listOf(
                    state.offset,
                    state.maxOffsetState.value
                )
            },
            restore = { values ->
                NestedScrollViewState(
                    initialOffset = values[0],
                    initialMaxOffset = values[1],
                    flingAnimationSpec = flingAnimationSpec,
                    onScrolledToTop = onScrolledToTop,
                    consumeScrollDelta = consumeOffset
                )
            }
        )
    }

    internal val nestedScrollConnectionHolder = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Reports every pre-scroll delta in either direction, before anything is consumed.
            consumeScrollDelta(available.y)
            // A positive y is left entirely to the child.
            return if (available.y > 0) {
                // Prioritize child scrolling
                Offset.Zero
            } else {
                val startOffset = offset
                setOffset(offset + available.y) // Consume Offset from Parent
                if (startOffset == offset) {
                    // Parent offset is at its limit,
                    // so let the child consume the scroll
                    Offset.Zero
                } else {
                    // Parent offset moved,
                    // so consume as much of the vertical delta as it moved
                    Offset(x = 0f, y = offset - startOffset)
                }
            }
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            // Moves by the child's consumed amount and returns the movement after clamping.
            return if (available.y < 0 || consumed.y < 0) {
                val startOffset = offset
                setOffset(offset + consumed.y)
                // After clamping, e.g. offset -20 and available 50 give offset 0 and return (0,
                // 20).
                Offset(0f, offset - startOffset)
            } else if (available.y > 0) {
                val startOffset = offset
                setOffset(offset + available.y)
                Offset(0f, offset - startOffset)
            } else {
                Offset.Zero
            }
        }

        override suspend fun onPreFling(available: Velocity): Velocity = super.onPreFling(available)

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
            super.onPostFling(consumed, available) +
                    settleNestedScrollView(available.y, flingAnimationSpec)
    }

    private val offsetState = mutableStateOf(initialOffset)
    private val maxOffsetState = mutableStateOf(initialMaxOffset)
    /**
     * Starts false, so the first setOffset that lands on 0 reports true even if the offset was
     * already 0.
     */
    private val isAtTopState = mutableStateOf(false)

    val offset
        get() = offsetState.value

    val maxOffset
        get() = maxOffsetState.value

    internal fun expandBodyContent() {
        // Writes the state directly, so onScrolledToTop is not invoked here.
        offsetState.value = maxOffsetState.value
    }

    internal fun setOffset(newOffset: Float) {
        // Valid range is maxOffset to 0; maxOffset must not exceed 0, or coerceIn throws.
        offsetState.value = newOffset.coerceIn(maxOffset, 0f)

        val isAtTop = offsetState.value >= 0f

        // The callback fires only when the at-top flag flips, not on every offset change.
        if (isAtTop != isAtTopState.value) {
            onScrolledToTop(isAtTop)
            isAtTopState.value = isAtTop
        }
    }

    internal fun updateBounds(maxOffset: Float) {
        // The current offset is not re-clamped; it stays as is until the next setOffset.
        this.maxOffsetState.value = maxOffset
    }
}
