/*
 * Item decoration that applies the same fixed offsets to every item. A side whose spacing is null
 * keeps whatever value outRect already holds.
 */
package com.lannotix.phoenix.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class SpacesItemDecoration(
    private val leftSpacing: Int? = null,
    private val rightSpacing: Int? = null,
    private val topSpacing: Int? = null,
    private val bottomSpacing: Int? = null,
) : RecyclerView.ItemDecoration() {
    /**
     * Ignores the view, parent and state, so the first and last items get the same spacing as all
     * the others.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if(leftSpacing != null) outRect.left = leftSpacing
        if(rightSpacing != null) outRect.right = rightSpacing
        if(topSpacing != null) outRect.top = topSpacing
        if(bottomSpacing != null) outRect.bottom = bottomSpacing
    }
}
