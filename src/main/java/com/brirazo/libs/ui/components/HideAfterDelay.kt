/*
 * Waits 50 milliseconds, then sets the refresh flag to false.
 */
package com.brirazo.libs.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun hideAfterDelay(refresh: MutableState<Boolean>) {
    delay(50)
    refresh.value = false
}
