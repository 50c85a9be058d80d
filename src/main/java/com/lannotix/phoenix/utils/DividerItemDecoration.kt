package com.lannotix.phoenix.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    context: Context,
    dividerResId: Int = 0,
    /** @property marginStart padding in pixels from left */
    private val marginStart: Int = 0,
    /** @property marginEnd padding in pixels from right */
    private val marginEnd: Int = 0,
    dividerDrawable: Drawable? = null,
    /** @property showLastDivider If false, display divider below all items except last item */
    private val showLastDivider: Boolean = true
) : RecyclerView.ItemDecoration() {
    /**
     * An explicit drawable wins, then a non-zero resource id. Otherwise it is null and nothing is
     * drawn.
     */
    private val drawable: Drawable? = dividerDrawable
        ?: if (dividerResId != 0) ContextCompat.getDrawable(context, dividerResId) else null

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingStart + marginStart
        val dividerRight = parent.width - parent.paddingEnd - marginEnd
        // The last adapter item is skipped inside the loop when showLastDivider is false.
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (!showLastDivider && parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            // No offsets are reserved, so the divider is painted under the space just below each
            // child.
            drawable?.run {
                val dividerTop = child.bottom
                val dividerBottom = dividerTop + intrinsicHeight
                setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                draw(c)
            }
        }
    }
}
