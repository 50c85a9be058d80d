/*
 * Handles each vertical drag step on the account page, with the same rule as accountDragGesture.
 * The fraction is read through a Ref on every event, so all handlers sharing that Ref see one
 * state object.
 */
package com.lannotix.account.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class AccountPageDragChange(
    private val ref: Ref.ObjectRef<MutableState<Float>>,
    private val callback: (Float) -> Unit
) : (androidx.compose.ui.input.pointer.PointerInputChange, Float) -> Unit {

    override fun invoke(change: androidx.compose.ui.input.pointer.PointerInputChange, dragAmount: Float) {
        // Drag distance is scaled into a 0..1 fraction; falling below half snaps to 0
        if ((ref.element.value + (dragAmount / 1000)).coerceIn(0f, 1f) < 0.5f) {
            // Only the snap to 0 notifies the callback; ordinary moves just update the state.
            ref.element.value = 0f; callback(0f)
        } else ref.element.value = (ref.element.value + (dragAmount / 1000f)).coerceIn(0f, 1f)
        // The change is consumed in both branches so other pointer handlers do not act on it.
        change.consume()
    }
}
