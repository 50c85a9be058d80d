package com.lannotix.chat.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.lannotix.chat.ui.compose.ChatLandingPageView.ScrollDirection

/**
 * A side-effect that observes scroll state changes and invokes a callback with the scroll direction.
 *
 * It uses [snapshotFlow] to track [scrollState.value] changes,
 * determines whether the last scroll was [ScrollDirection.Up], [ScrollDirection.Down], or [ScrollDirection.Idle],
 * and notifies the provided [onDirectionChanged] callback.
 */
internal suspend fun chatMainPageScrollEffect(
    scrollState: ScrollState,
    threshold: Float,
    onDirectionChanged: (ScrollDirection) -> Unit,
    atBottom: MutableState<Boolean>,
    previousValue: MutableFloatState,
) = snapshotFlow { scrollState.value }.collect { value ->
    if (scrollState.maxValue > 0) {
        // Example: maxValue 1000 and threshold 50 mean atBottom is true from 950 up. When maxValue
        // is 0, atBottom keeps its last value.
        atBottom.value = value >= scrollState.maxValue - threshold
    }
    val direction =
        when {
            value > previousValue.floatValue -> ScrollDirection.Down
            value < previousValue.floatValue -> ScrollDirection.Up
            else -> ScrollDirection.Idle
        }
    onDirectionChanged(direction)
    // This is stored after the callback, so the next emission is compared with this position.
    previousValue.floatValue = value.toFloat()
}
