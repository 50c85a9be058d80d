package com.lannotix.phoenix.widgets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shows the secondary content once two seconds have passed.
internal class MiniAnimatedSummaryCardSecondaryDelay(
    private val showSecondary: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during the delay, the flag is left unchanged. It is never
        // reset to false here.
        delay(2000L)
        showSecondary.value = true
    }
}
