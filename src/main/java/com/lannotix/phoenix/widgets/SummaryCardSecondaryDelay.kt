/*
 * Suspends two seconds, then flips the state to true; cancelling during the delay leaves it
 * unchanged.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showSecondaryAfterDelay(showSecondary: MutableState<Boolean>) {
    delay(2000)
    showSecondary.value = true
}
