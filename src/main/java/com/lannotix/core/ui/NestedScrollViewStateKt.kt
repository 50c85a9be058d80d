/*
 * Creates a NestedScrollViewState that survives recreation, and runs the decay fling that settles
 * its offset after a nested fling.
 */
@file:JvmName("NestedScrollViewStateKt")

package com.lannotix.core.ui

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

@Suppress("unused")
@Composable
fun rememberNestedScrollViewState(
    flingAnimationSpec: DecayAnimationSpec<Float>? = rememberSplineBasedDecay(),
    onScrolledToTop: (Boolean) -> Unit,
    consumeScrollDelta: (Float) -> Unit
): NestedScrollViewState {
    // Remembered without keys, so the saver keeps the spec and callbacks from the first
    // composition.
    val saver = remember {
        NestedScrollViewState.Saver(flingAnimationSpec, onScrolledToTop, consumeScrollDelta)
    }

    return rememberSaveable(
        saver = saver,
        init = {
            NestedScrollViewState(
                initialOffset = 0f,
                initialMaxOffset = 0f,
                flingAnimationSpec,
                onScrolledToTop,
                consumeScrollDelta
            )
        }
    )
}

suspend fun settleNestedScrollView(
    state: NestedScrollViewState,
    velocity: Float,
    flingAnimationSpec: DecayAnimationSpec<Float>?,
): Velocity {
    var newVelocity = velocity

    // Without a spec, or at a speed of 1 or less, the input velocity is returned unchanged.
    if (flingAnimationSpec != null && abs(velocity) > 1f) {
        var lastValue = 0f
        // The animation runs from 0, so each frame's value minus the previous one is the distance
        // to apply to the offset.
        AnimationState(
            initialValue = 0f,
            initialVelocity = velocity,
        ).animateDecay(flingAnimationSpec) {
            val delta = value - lastValue
            val initialOffset = state.offset

            state.setOffset(initialOffset + delta)
            val consumed = state.offset - initialOffset
            lastValue = value

            newVelocity = this.velocity
            // avoid rounding errors and stop if anything is unconsumed

            if (abs(delta - consumed) > 0.5f) this.cancelAnimation()
        }
    }

    return Velocity(x = 0f, y = newVelocity)
}
