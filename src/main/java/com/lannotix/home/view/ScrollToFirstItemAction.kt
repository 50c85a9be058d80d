/*
 * Smoothly scrolls the list back to the top, but only when its first fully visible item is
 * position 0 or 1; at position 5 it does nothing.
 */
package com.lannotix.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollToFirstItemAction(private val recyclerView: RecyclerView) : () -> Unit {
    override fun invoke() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstVisible != RecyclerView.NO_POSITION && (firstVisible == 0 || firstVisible == 1)) {
            recyclerView.smoothScrollToPosition(0)
        }
    }
}
