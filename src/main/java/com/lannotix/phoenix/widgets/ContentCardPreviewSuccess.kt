package com.lannotix.phoenix.widgets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Shows success state after delay. */
internal suspend fun showSuccessAfterDelay(contentCardState: MutableState<ContentCardView.State>) {
    // If the coroutine is cancelled within this second, the state stays unchanged.
    delay(timeMillis = 1000)
    contentCardState.value = ContentCardView.State.SUCCESS
}
