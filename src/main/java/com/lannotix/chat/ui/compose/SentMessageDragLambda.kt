/*
 * Routes horizontal swipes on a sent message into two shared Boolean states. invoke passes three
 * handler objects to Compose's horizontal drag detector and suspends while gestures are detected.
 * Every handler holds both flagState and previewState, so the move, end and cancel handlers work
 * on the same state. Only the end handler gets the message and the retrieve callback.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.action.DeferredAction
import app.compose.ActionLambda
import app.sso.callbacks.ComposeStateLambda
import com.lannotix.chat.model.AbstractMessage

/** Horizontal swipe handling for a sent message. */
internal class SentMessageDragLambda(private val retrieve: (
                                                                             AbstractMessage,
                                                                             ) -> Unit,
                                                                             private val self: AbstractMessage,
                                                                             private val flagState: MutableState<Boolean>,
                                                                             private val previewState: MutableState<Boolean>,
                                                                             ) {
    /** Waits for horizontal drag gestures on [thing]. */
    public suspend operator fun invoke(thing: PointerInputScope) {
        // Moves past touch slop go to onHorizontalDrag, release to onDragEnd and a cancelled
        // gesture to onDragCancel. Each handler gets its own integer: 10, 16 and 7.
        thing.detectHorizontalDragGestures(
            onDragEnd = DeferredAction(retrieve, self, flagState, previewState, 10),
            onDragCancel = ActionLambda(16, flagState, previewState),
            onHorizontalDrag = ComposeStateLambda(previewState, flagState, 7)
        )
    }
}
