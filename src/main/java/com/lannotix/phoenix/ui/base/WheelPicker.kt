package com.lannotix.phoenix.ui.base

import dev.chrisbanes.snapper.SnapOffsets as SnapperOffsets

/**
 * The wheel picker's snapping as its lambdas name it: the Snapper library's layout info, and the
 * offset that snaps an item to the middle of the wheel.
 */
object WheelPicker {
    typealias SnapperLayoutInfo = dev.chrisbanes.snapper.SnapperLayoutInfo

    typealias SnapperLayoutItemInfo = dev.chrisbanes.snapper.SnapperLayoutItemInfo

    typealias LazyListSnapperLayoutInfo = dev.chrisbanes.snapper.LazyListSnapperLayoutInfo

    object SnapOffsets {
        /** Where the item stands when it is centred in the layout, as Snapper centres it. */
        fun snapOffset(layoutInfo: SnapperLayoutInfo, item: SnapperLayoutItemInfo): Int =
            SnapperOffsets.Center(layoutInfo, item)
    }
}
