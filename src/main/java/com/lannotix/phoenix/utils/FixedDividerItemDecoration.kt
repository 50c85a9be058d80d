/*
 * Spaces RecyclerView items evenly and draws a drawable centred in each gap. The offsets give the
 * first item space only below it and every other item space above and below. Two neighbours are
 * therefore always 2 × verticalSpace apart. onDraw walks each pair of adjacent visible children
 * and centres the drawable both across the width and in the gap between them.
 */
package com.lannotix.phoenix.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class FixedDividerItemDecoration(
    context: Context,
    @DrawableRes dividerResId: Int?,
    @Px private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {
    private val drawable: Drawable? = dividerResId?.let {
        ContextCompat.getDrawable(context, it)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)

        // A view with no adapter position (-1) takes the else branch and gets space on both sides.
        if (itemPosition == 0) {
            outRect.set(0, 0, 0, verticalSpace)
        } else {
            outRect.set(0, verticalSpace, 0, verticalSpace)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawable?.run {
            val left = (parent.width - intrinsicWidth) / 2
            val right = left + intrinsicWidth

            // The count is one less than the number of children because each pass pairs a child
            // with the one after it. With zero or one child, the range is empty.
            val childCount = parent.childCount - 1

            for (i in 0 until childCount) {
                //We get every child
                val childI = parent.getChildAt(i)
                //We get the child below
                val childIAbove = parent.getChildAt(i + 1)
                //We calculate the middle position between this 2 child
                val intermediate = (childIAbove.top - childI.bottom - intrinsicHeight) / 2
                // With verticalSpace 8 the gap is 16. A drawable 2 pixels high gives intermediate
                // (16-2)/2 = 7, which leaves 7 pixels above it and 7 below.
                val top = childI.bottom + intermediate
                val bottom = top + intrinsicHeight
                setBounds(left, top, right, bottom)
                draw(c)
            }
        }
    }
}
