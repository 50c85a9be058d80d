/*
 * Lays out burger widget actions in a two-column grid inside the row's nested RecyclerView. Each
 * bind builds a new BurgerWidgetAdapterV2 and a new GridLayoutManager from the given list. When
 * the listener or the list is null, nothing is bound, and a recycled row keeps its previous grid.
 */
package com.lannotix.home.adapter.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.home.adapter.BurgerWidgetAdapterV2
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.ActionWidgetV2
import com.lannotix.mobile.databinding.BurgerWidgetBinding

class BurgerWidgetViewHolder(private val binding: BurgerWidgetBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(burgerWidgetActions: List<ActionWidgetV2>?, listener: HomeAdapterListener?) {
        listener ?: return
        burgerWidgetActions?.let {
            val adapter = BurgerWidgetAdapterV2(it, listener)
            val layoutManager = GridLayoutManager(binding.root.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With 5 items, position 4 is even and last, so it spans 2 columns. With 4
                    // items, position 3 is odd, so every item spans 1.
                    override fun getSpanSize(position: Int): Int {
                        // A trailing item alone in its row takes the full width
                        return if (position % 2 == 0 && position == it.size - 1)
                            2
                        else
                            1
                    }
                }
            }
            binding.recyclerView.apply {
                this.layoutManager = layoutManager
                this.adapter = adapter
                setHasFixedSize(true)
            }
        }
    }
}
