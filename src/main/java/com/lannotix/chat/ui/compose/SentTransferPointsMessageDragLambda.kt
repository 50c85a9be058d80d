/*
 * Turns horizontal swipes on a sent transfer-points message into changes to shared Compose state.
 * The invoke operator passes three handler objects to the horizontal drag detector of the given
 * pointer scope and suspends while that detector runs. swipeOffset and showActions are shared by
 * all three handlers, so state written during a drag is read when it ends or is cancelled. The
 * message and the onDismiss callback are given only to the end handler.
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

/** Horizontal swipe handling for a sent transfer-points message. */
internal class SentTransferPointsMessageDragLambda(private val onDismiss: (
                                                                                                    AbstractMessage,
                                                                                                    ) -> Unit,
                                                                                                    private val message: AbstractMessage,
                                                                                                    private val swipeOffset: MutableFloatState,
                                                                                                    private val showActions: MutableState<Boolean>,
                                                                                                    ) {
    /** Waits for horizontal drag gestures on [thing]. */
    public suspend operator fun invoke(thing: PointerInputScope) {
        // After touch slop, each horizontal move reaches onHorizontalDrag. A release reaches
        // onDragEnd, and a cancelled gesture reaches onDragCancel instead. The integer 2 is passed
        // identically to all three handlers, and onDragStart is left at the detector's default.
        thing.detectHorizontalDragGestures(
            onDragEnd = SwipeDismissAction(onDismiss, message, swipeOffset, showActions, 2) as () -> Unit,
            onDragCancel = SwipeResetAction(2, swipeOffset, showActions) as () -> Unit,
            onHorizontalDrag = SwipeDragHandler(2, swipeOffset, showActions) as (PointerInputChange, Float) -> Unit
        )
    }
}
