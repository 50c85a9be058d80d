package com.lannotix.phoenix.components

import androidx.compose.foundation.relocation.BringIntoViewRequester

/**
 * Requests this text field to be brought into view.
 */
private suspend fun bringEmailFieldIntoView(bringIntoViewRequester: BringIntoViewRequester) {
    // This suspends until the request completes, so it must run in a coroutine.
    bringIntoViewRequester.bringIntoView()
}
