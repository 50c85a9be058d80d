/*
 * Fills a nested list of notification banners. When the banner carries data, it attaches an
 * adapter and a layout manager obtained from Koin, then gives the adapter only the entries that
 * have a title.
 */
package com.lannotix.home.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.home.adapter.NotificationBannersAdapter
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.NotificationBanner
import com.lannotix.mobile.databinding.ItemHomeNotificationBannerBinding

import org.koin.java.KoinJavaComponent

class NotificationBannerViewHolder(private val binding: ItemHomeNotificationBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: NotificationBanner?, _listener: HomeAdapterListener?) {
        // With a null item, a null listener or null data, the recycler view is left untouched.
        item ?: return
        _listener ?: return

        item.data?.run {
            // Lazy delegates: Koin resolves each one on first access, inside the run block below.
            val bannersAdapter: NotificationBannersAdapter by KoinJavaComponent.inject<NotificationBannersAdapter>(NotificationBannersAdapter::class.java)
            val linearLayoutManager: LinearLayoutManager by KoinJavaComponent.inject<LinearLayoutManager>(LinearLayoutManager::class.java)

            binding.recyclerView.run {
                layoutManager = linearLayoutManager
                adapter = bannersAdapter
                setHasFixedSize(true)
            }

            // Entries with a null or empty title are dropped before they reach the adapter.
            val notEmptyList = filter { it.title.isNullOrEmpty().not() }
            bannersAdapter.assignList(list = notEmptyList, listener = _listener)
        }
    }

}
