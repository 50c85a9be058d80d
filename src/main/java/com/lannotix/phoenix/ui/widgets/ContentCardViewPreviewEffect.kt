/*
 * Waits one second in the calling coroutine, then sets the shared card state to SUCCESS, and
 * cancelling during the delay leaves the state unchanged.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ContentCardViewPreviewEffect(
    private val contentCardState: MutableState<ContentCardView.State>
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            delay(1000)
            contentCardState.value = ContentCardView.State.SUCCESS
        }
    }
