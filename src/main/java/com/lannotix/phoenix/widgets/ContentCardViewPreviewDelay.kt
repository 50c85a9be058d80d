/*
 * Suspends for one second, then sets the given card state to SUCCESS, so it must run inside a
 * coroutine.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showSuccessAfterDelay(
    contentCardState: MutableState<ContentCardView.State>,
) {
    delay(1000)
    contentCardState.value = ContentCardView.State.SUCCESS
}
