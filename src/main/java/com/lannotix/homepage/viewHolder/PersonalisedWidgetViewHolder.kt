/*
 * Binds one personalised widget to its row: the heading's title goes to the headline text, and the
 * item's data (an empty list when null) feeds a new horizontal adapter that is given the home
 * listener.
 */
package com.lannotix.homepage.viewHolder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.adapter.PersonalisedWidgetAdapter
import com.lannotix.homepage.databinding.LayoutPersonalisedWidgetBinding
import com.lannotix.homepage.model.PersonalisedWidgetDetail

/**
 * The personalised widget row of the home list: its headline over a horizontal list of its items.
 */
class PersonalisedWidgetViewHolder(private val binding: LayoutPersonalisedWidgetBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: PersonalisedWidgetDetail?, listener: HomeAdapterListener?) {
        // A null item returns early, leaving whatever a prior bind showed.
        item ?: return
        binding.headlineText.text = item.heading?.title
        binding.personalisedWidgetList.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.personalisedWidgetList.adapter = PersonalisedWidgetAdapter(item.data ?: emptyList(), listener)
    }
}
