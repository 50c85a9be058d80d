@file:JvmName("FloatingDraggableItemStateKt")

package com.lannotix.homepage.v3.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Update the container size of the state.
 */
fun MutableState<FloatingDraggableItemState>.updateContainerSize(size: IntSize) {
    this.value = this.value.copy(containerSize = size)
}

/**
 * Update the content's size of the state.
 */
fun MutableState<FloatingDraggableItemState>.updateContentSizeSize(
    size: IntSize,
    initialOffset: FloatingDraggableItemState.() -> IntOffset
) {
    // Only the step from zero to a nonzero content size runs initialOffset, so a size that drops
    // back to zero lets the next measurement run it again.
    val offset: IntOffset = if (size != IntSize(0, 0) && value.contentSize == IntSize(0, 0)) {
        // Built first so initialOffset sees the new contentSize through dragAreaSize.
        val newState = value.copy(contentSize = size)
        newState.initialOffset()  // initial offset is set only once, when the content size first becomes known
    } else {
        this.value.offset
    }
    this.value = this.value.copy(contentSize = size, offset = offset)
}

/**
 * Update the offset values of the state.
 */
fun MutableState<FloatingDraggableItemState>.updateOffset(offset: IntOffset) {
    this.value = this.value.copy(offset = offset)
}
