/*
 * Saves a MutableState of FloatingDraggableItemState into a Bundle holding only the offset's x and
 * y, and rebuilds it from that Bundle. Restored state has zero content and container sizes, so its
 * dragAreaSize is zero until both sizes are updated again.
 */
package com.lannotix.homepage.v3.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.unit.IntOffset

/**
 * A custom saver of [FloatingDraggableItemState].
 *
 * This class saves offsetX, offsetY values in [MutableState] of [FloatingDraggableItemState].
 */
internal class FloatingDraggableItemStateSaver :
    Saver<MutableState<FloatingDraggableItemState>, Parcelable> {
    override fun restore(value: Parcelable): MutableState<FloatingDraggableItemState> {
        // Relies on receiving the Bundle built by save; any other Parcelable type throws
        // ClassCastException here.
        val bundle = value as Bundle
        // A missing key falls back to 0.
        val offsetX = bundle.getInt(OFFSET_X, 0)
        val offsetY = bundle.getInt(OFFSET_Y, 0)

        return mutableStateOf(
            FloatingDraggableItemState(
                offset = IntOffset(offsetX, offsetY),
            )
        )
    }

    override fun SaverScope.save(value: MutableState<FloatingDraggableItemState>): Parcelable {
        return Bundle().apply {
            putInt(OFFSET_X, value.value.offset.x)
            putInt(OFFSET_Y, value.value.offset.y)
        }
    }

    private companion object {
        private const val OFFSET_X = "offsetX"
        private const val OFFSET_Y = "offsetY"
    }
}
