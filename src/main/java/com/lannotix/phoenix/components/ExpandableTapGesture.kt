package com.lannotix.phoenix.components

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Handles a single tap seen in the initial pass; a cancelled gesture does not toggle.
private suspend fun AwaitPointerEventScope.expandableTapGesture(
    onExpandedChange: () -> Unit,
) {
    // Listening in the Initial pass lets this parent see the tap before children handle it.
    // Nothing is consumed here.
    awaitFirstDown(pass = PointerEventPass.Initial)
    waitForUpOrCancellation(pass = PointerEventPass.Initial)?.let {
        onExpandedChange()
    }
}
