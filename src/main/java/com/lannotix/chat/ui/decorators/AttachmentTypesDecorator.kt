package com.lannotix.chat.ui.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the attachment entries of the chat input row: each entry gets [startSpacing] before it. */
class AttachmentTypesDecorator(private val startSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = startSpacing
    }
}
