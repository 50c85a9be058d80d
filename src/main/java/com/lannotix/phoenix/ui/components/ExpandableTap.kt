/*
 * Waits for one press and its release on the Initial pass, then calls onExpandedChange.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

private suspend fun AwaitPointerEventScope.awaitExpandableTap(onExpandedChange: () -> Unit) {
    val pass = PointerEventPass.Initial
    awaitFirstDown(pass = pass)
    val up = waitForUpOrCancellation(pass)
    // A cancelled gesture gives null, so nothing fires.
    if (up != null) {
        onExpandedChange()
    }
}
