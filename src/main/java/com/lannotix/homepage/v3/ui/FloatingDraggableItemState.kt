package com.lannotix.homepage.v3.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * A state for a floating draggable item.
 * It contains the size (width, height) value of the container and a content,
 * and also offset from the left-top corner of the container.
 *
 * [dragAreaSize] is the area that draggable item could be moved where right,
 * bottom area is fixed sizes (content width, height).
 */
data class FloatingDraggableItemState(
    val contentSize: IntSize = IntSize(0, 0),
    val containerSize: IntSize = IntSize(0, 0),

    val offset: IntOffset = IntOffset(0, 0)
) {
    /**
     * Space left for the content's top-left corner, e.g. container 1080x1920 and content 200x200
     * give 880x1720; negative when the content is larger.
     */
    val dragAreaSize
        get() = IntSize(
            width = containerSize.width - contentSize.width,
            height = containerSize.height - contentSize.height
        )
}
