/*
 * A LinearLayoutManager whose first and last visible-position queries judge visibility from
 * on-screen pixel positions. Each query scans child views through findVisibleChildView: forward
 * from index 0 for first, backward from childCount - 1 for last. It maps the first match to an
 * adapter position, or returns NO_POSITION. A child is compared, along the current orientation's
 * axis, against its parent's global visible rect, which is clipped to ancestor bounds. A list
 * partly cut off by its containers therefore reports fewer visible items.
 */
package com.lannotix.core.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLayoutManager protected constructor() : LinearLayoutManager(null) {
    override fun findFirstCompletelyVisibleItemPosition(): Int {
        val child = findVisibleChildView(0, childCount, true)
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    override fun findFirstVisibleItemPosition(): Int {
        val child = findVisibleChildView(0, childCount, false)
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    override fun findLastCompletelyVisibleItemPosition(): Int {
        val child = findVisibleChildView(childCount - 1, -1, true)
        return if (child != null) getPosition(child) else RecyclerView.NO_POSITION
    }

    override fun findLastVisibleItemPosition(): Int {
        val child = findVisibleChildView(childCount - 1, -1, false)
        return if (child != null) getPosition(child) else RecyclerView.NO_POSITION
    }

    fun findVisibleChildView(fromIndex: Int, toIndex: Int, completelyVisible: Boolean): View? {
        // toIndex is exclusive and sets the direction: (0, childCount) walks up and (childCount -
        // 1, -1) walks down.
        val next = if (toIndex > fromIndex) 1 else -1
        var i = fromIndex
        while (i != toIndex) {
            val child = getChildAt(i)
            if (child != null) {
                val childLocation = intArrayOf(0, 0)
                child.getLocationOnScreen(childLocation)
                val parent = child.parent as View
                val parentBounds = Rect()

                parent.getGlobalVisibleRect(parentBounds)
                if (orientation == HORIZONTAL) {
                    val left = childLocation[0]
                    val right = left + child.width
                    if (completelyVisible) {
                        // Completely visible means both edges lie inside the parent bounds. For
                        // example, with bounds 0..1080, a child at left 1000 with width 200 ends
                        // at 1200, so it counts only as partly visible.
                        if (left >= parentBounds.left && right <= parentBounds.right) {
                            return child
                        }
                    } else {
                        // Partly visible means the two spans overlap or touch.
                        if (left <= parentBounds.right && right >= parentBounds.left) {
                            return child
                        }
                    }
                } else {
                    val top = childLocation[1]
                    val bottom = top + child.height
                    if (completelyVisible) {
                        if (top >= parentBounds.top && bottom <= parentBounds.bottom) {
                            return child
                        }
                    } else {
                        if (top <= parentBounds.bottom && bottom >= parentBounds.top) {
                            return child
                        }
                    }
                }
                i += next
            }
        }
        return null
    }
}
