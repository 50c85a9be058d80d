/*
 * Waits 1000 ms, then sets the shared card state to SUCCESS.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal suspend fun ContentCardHorizontalViewPreviewEffect(contentCardState: MutableState<ContentCardView.State>) {
    delay(1000)
    // Skipped if the coroutine is cancelled during the delay.
    contentCardState.value = ContentCardView.State.SUCCESS
}
