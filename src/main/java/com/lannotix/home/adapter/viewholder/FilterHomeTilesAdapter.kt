/*
 * Supplies one page per tile group to the tab pager in FilterHomeTabsViewHolder. setItem stores
 * the list and the callback and also sends the list to an AsyncListDiffer. The item count and
 * binding both read the stored list directly, so each page is drawn from what setItem last
 * received.
 */
package com.lannotix.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.callback.ActionCallBack
import com.lannotix.homepage.model.GroupTilesDetails
import com.lannotix.mobile.databinding.ItemHomeProductTilesFilteredBinding

class FilterHomeTilesAdapter : RecyclerView.Adapter<FilterHomeTilesViewHolder>() {

    private var items: List<GroupTilesDetails>? = null
    private var callback: ActionCallBack? = null

    /**
     * Both setItem and differ.submitList accept a null list, which gives a count of 0.
     */
    fun setItem(list: List<GroupTilesDetails>?, callBack: ActionCallBack?) {
        items = list
        callback = callBack
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holderHomeTiles: FilterHomeTilesViewHolder, position: Int) {
        holderHomeTiles.onBind(items?.get(position), callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHomeTilesViewHolder {
        val binding = ItemHomeProductTilesFilteredBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The parent is passed to the holder so it can use the parent's context to build the grid
        // layout manager.
        return FilterHomeTilesViewHolder(binding, parent)
    }

    companion object {
        /**
         * Two groups count as the same item when their groupId matches. Their contents count as
         * unchanged when the groups are equal.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GroupTilesDetails>() {
            override fun areContentsTheSame(
                oldItem: GroupTilesDetails,
                newItem: GroupTilesDetails
            ): Boolean {
                return (oldItem == newItem)
            }

            override fun areItemsTheSame(
                oldItem: GroupTilesDetails,
                newItem: GroupTilesDetails
            ): Boolean {
                return oldItem.groupId == newItem.groupId
            }
        }
    }
    val differ = AsyncListDiffer(this, DIFF_CALLBACK)
}
