/*
 * Routes horizontal swipes on a received message into shared Compose state. The invoke operator
 * hands three handler objects to Compose's horizontal drag detector and suspends while it runs.
 * All three are built from the same swipeOffset and showActions objects, so whatever the move
 * handler writes is what the end and cancel handlers see. Only the end handler also holds the
 * message and the onDismiss callback.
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

/** Horizontal swipe handling for a received message. */
internal class ReceivedMessageDragLambda(private val onDismiss: (
                                                                                          AbstractMessage,
                                                                                          ) -> Unit,
                                                                                          private val message: AbstractMessage,
                                                                                          private val swipeOffset: MutableFloatState,
                                                                                          private val showActions: MutableState<Boolean>,
                                                                                          ) {
    /** Waits for horizontal drag gestures on [thing]. */
    public suspend operator fun invoke(thing: PointerInputScope) {
        // The detector calls onHorizontalDrag for each move once touch slop is passed. It then
        // calls onDragEnd on release, or onDragCancel if the gesture is cancelled. onDragStart
        // keeps its default, and the same integer 0 goes to every handler.
        thing.detectHorizontalDragGestures(
            onDragEnd = SwipeDismissAction(onDismiss, message, swipeOffset, showActions, 0) as () -> Unit,
            onDragCancel = SwipeResetAction(0, swipeOffset, showActions) as () -> Unit,
            onHorizontalDrag = SwipeDragHandler(0, swipeOffset, showActions) as (PointerInputChange, Float) -> Unit
        )
    }
}
