/*
 * Handles horizontal swipes on a received transfer-point message through shared Compose state.
 * invoke gives the pointer scope's horizontal drag detector three handler objects and stays
 * suspended for as long as gestures are watched. The move, end and cancel handlers are all built
 * over one swipeOffset and one showActions. As a result, a drag builds up state that the end or
 * cancel handler then acts on. The message and onDismiss reach only the end handler.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.chat.input.SwipeDismissAction
import app.chat.input.SwipeDragHandler
import app.chat.input.SwipeResetAction
import com.lannotix.chat.model.AbstractMessage

/** Horizontal swipe handling for a received transfer-point message. */
internal class ReceivedTransferPointMessageDragLambda(private val onDismiss: (
                                                                                                   AbstractMessage,
                                                                                                   ) -> Unit,
                                                                                                   private val message: AbstractMessage,
                                                                                                   private val swipeOffset: MutableFloatState,
                                                                                                   private val showActions: MutableState<Boolean>,
                                                                                                   ) {
    /** Waits for horizontal drag gestures on [thing]. */
    public suspend operator fun invoke(thing: PointerInputScope) {
        // Horizontal moves past touch slop go to onHorizontalDrag, release goes to onDragEnd, and
        // a cancelled gesture goes to onDragCancel. All three receive the integer 1, and each
        // handler object is cast to the function type its parameter expects.
        thing.detectHorizontalDragGestures(
            onDragEnd = SwipeDismissAction(onDismiss, message, swipeOffset, showActions, 1) as () -> Unit,
            onDragCancel = SwipeResetAction(1, swipeOffset, showActions) as () -> Unit,
            onHorizontalDrag = SwipeDragHandler(1, swipeOffset, showActions) as (PointerInputChange, Float) -> Unit
        )
    }
}
