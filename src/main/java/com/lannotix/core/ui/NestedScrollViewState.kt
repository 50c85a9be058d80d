/*
 * Tracks a vertical offset kept between a non-positive maxOffset and 0, where 0 counts as the top.
 * The offset moves in response to nested scroll and fling events from child content. The
 * connection routes each delta through setOffset, which clamps the offset and reports changes of
 * the top flag through onScrolledToTop. Flings go to settleNestedScrollView, which calls setOffset
 * each frame until the offset stops absorbing movement. Until updateBounds sets a negative
 * maxOffset, every offset clamps to 0.
 */
package com.lannotix.core.ui

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class NestedScrollViewState(
    initialOffset: Float = 0f,
    initialMaxOffset: Float = 0f,
    val flingAnimationSpec: DecayAnimationSpec<Float>?,
    private val onScrolledToTop: (Boolean) -> Unit,
    val consumeScrollDelta: (Float) -> Unit
) {
    private val offsetState = mutableStateOf(initialOffset)
    private val maxOffsetState = mutableStateOf(initialMaxOffset)
    /**
     * Starts false, so the first setOffset that lands on 0 still fires onScrolledToTop(true).
     */
    private val isAtTopState = mutableStateOf(false)

    internal fun expandBodyContent(){
        // Writes the state directly instead of going through setOffset, so no clamp runs and
        // onScrolledToTop is not called.
        offsetState.value = maxOffsetState.value
    }

    val maxOffset: Float get() = maxOffsetState.value
    val offset: Float get() = offsetState.value

    internal fun setOffset(newOffset: Float) {
        // coerceIn throws if maxOffset is above 0, so bounds passed to updateBounds must stay
        // non-positive.
        offsetState.value = newOffset.coerceIn(maxOffset, 0f)
        val offsetValue = offsetState.value
        val newIsAtTop = offsetValue >= 0f
        // The callback fires only when the at-top flag flips, not on every move.
        if (newIsAtTop != isAtTopState.value) {
            onScrolledToTop.invoke(newIsAtTop)
            isAtTopState.value = newIsAtTop
        }
    }

    internal fun updateBounds(maxOffset: Float) {
        maxOffsetState.value = maxOffset
    }

   internal val nestedScrollConnectionHolder = object : NestedScrollConnection {
        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            if (available.y < 0f || consumed.y < 0f) {
                val oldOffset = offset
                setOffset(offset + consumed.y)
                return Offset(x = 0f, y = offset - oldOffset)
            }
            // Downward leftovers pull the offset back toward 0, and only the amount moved is
            // returned: offset -40 with available 60 clamps at 0 and returns 40.
            if (available.y > 0) {
                val oldOffset = offset
                setOffset(newOffset = offset + available.y)
                return Offset(0f, offset - oldOffset)
            }
            return Offset.Zero
        }

        // Every delta reaches consumeScrollDelta first. Downward deltas go to the child, and
        // upward ones are claimed only as far as the offset moves: offset -90, maxOffset -100,
        // available -30 ends at -100 and returns -10.
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            consumeScrollDelta.invoke(available.y)
            if (available.y > 0) return Offset.Zero
            val oldOffset = offset
            setOffset(offset + available.y)
            return Offset(x = 0f, y = offset - oldOffset)
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            // Adds the velocity left after the settle fling to the parent's default result.
            return super.onPostFling(
                consumed,
                available
            ) + settleNestedScrollView(this@NestedScrollViewState, available.y,flingAnimationSpec)
        }
    }

    companion object {
        fun Saver(
            flingAnimationSpec: DecayAnimationSpec<Float>?,
            onScrolledToTop: (Boolean) -> Unit,
            consumeOffset: (Float) -> Unit
        ): Saver<NestedScrollViewState, Any> {
            // Restored states take the spec and callbacks handed to this Saver, not those of the
            // saved instance.
            return listSaver(
                save = { listOf(it.offset, it.maxOffset) },
                restore = {
                    NestedScrollViewState(
                        initialOffset = it[0], initialMaxOffset = it[1],
                        flingAnimationSpec = flingAnimationSpec,
                        onScrolledToTop = onScrolledToTop,
                        consumeScrollDelta = consumeOffset
                    )
                }
            )
        }
    }
}
