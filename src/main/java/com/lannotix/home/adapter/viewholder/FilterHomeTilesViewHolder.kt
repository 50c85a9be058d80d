/*
 * Fills one pager page with a 4-column grid of product tiles for a single group. Each bind creates
 * a new ProductTilesAdapterGrouping and hands it the group and the callback.
 */
package com.lannotix.home.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.callback.ActionCallBack
import com.lannotix.home.adapter.ProductTilesAdapterGrouping
import com.lannotix.homepage.model.GroupTilesDetails
import com.lannotix.homepage.model.ProductTileDetail
import com.lannotix.mobile.databinding.ItemHomeProductTilesFilteredBinding

class FilterHomeTilesViewHolder(
    private val binding: ItemHomeProductTilesFilteredBinding,
    private val viewParent: ViewGroup
) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(
        item: GroupTilesDetails?,
        callBack: ActionCallBack?,
    ) {
        // If the group is null, the callback is null, or there are no tiles, onBind returns early
        // and no grid adapter or layout manager is set.
        if (item == null) {
            //null check (no need to create any ui since no data)
            return
        }

        if (callBack == null) {
            //null check (no need to create any ui since no callback)
            return
        }

        val productGridList: List<ProductTileDetail>? = item.tilesList
        if (productGridList.isNullOrEmpty()) {
            return
        }

        val adapter = ProductTilesAdapterGrouping()
        binding.productTiles.apply {
            // The 4 columns match the (n + 3) / 4 row count that FilterHomeTabsViewHolder uses to
            // size the pager height.
            layoutManager = GridLayoutManager(viewParent.context, 4)
            this.adapter = adapter
            setHasFixedSize(true)
        }
        adapter.assignList(item,callBack)
    }
}
