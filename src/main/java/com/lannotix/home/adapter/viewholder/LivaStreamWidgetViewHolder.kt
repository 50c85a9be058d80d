/*
 * Shows a titled horizontal row of live-stream cards and gives the cards one shared height. The
 * outer holder builds a key from the response and its adapter position, then hands the list to an
 * inner adapter. Each card measures itself once it is laid out and records the tallest height in
 * the view model's map under that key. When the last card reports, a flag stops further measuring,
 * and later binds size every card from the stored height.
 */
package com.lannotix.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.core.utils.dp
import com.lannotix.core.utils.loadImage
import com.lannotix.phoenix.extensions.px
import com.lannotix.home.viewmodel.HomePageViewModel
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.LiveMallData
import com.lannotix.homepage.model.LiveMallWidgetData
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ItemLiveStreamWidgetBinding
import com.lannotix.mobile.databinding.LiveStreamWidgetBinding

import tasks.StateActionTask

class LivaStreamWidgetViewHolder(
    private val binding: LiveStreamWidgetBinding,
    private val viewModel: HomePageViewModel?,
    private val parent: ViewGroup
) : RecyclerView.ViewHolder(binding.root) {

    var isAlreadyRefreshed = false

    lateinit var widgetPositionId : String

    fun onBind(item: LiveMallWidgetData?, adapterListener: HomeAdapterListener?) {
        val liveStreamList = item?.livemallResponse?.data
        val positionId = item?.livemallResponse
        // Key for the shared height maps: it joins the response's string form with the adapter
        // position, so the same data at another position gets its own entry.
        widgetPositionId = "${positionId}_$adapterPosition"
        // Cleared on each bind so the layout listeners can measure again, unless the view model's
        // flag for this key is already set.
        isAlreadyRefreshed = false

        binding.liveStreamTitle.text = item?.headline

        // Set your layout manager as horizontal
        binding.liveStreamRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
            // A new adapter is made on every bind; a null list gives zero cards.
            adapter = LiveStreamAdapter(liveStreamList)
        }
    }

    inner class LiveStreamAdapter(val items: List<LiveMallData>?) : RecyclerView.Adapter<LiveStreamAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemLiveStreamWidgetBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                    ItemLiveStreamWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount() = items?.size ?: 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
            val item = items?.get(position)
            item?.image?.let { binding.livemallImage.loadImage(it, R.drawable.placeholder_generic, false) }
            binding.livemallTitle.text = item?.title
            // A null influencer_id leaves the text null; otherwise "abc" is shown as "with abc".
            binding.influencerId.text = item?.influencer_id?.concatAsString()
            // Remembers the tallest card of this widget so all cards share one height
            lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
            // Declared before it is assigned so the lambda can refer to itself and unregister.
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // Removed first, so each registration reacts to only one layout pass.
                binding.cardView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                if(isAlreadyRefreshed){
                    return@OnGlobalLayoutListener
                }
                val heightMap = viewModel?.widgetHeightMap?.get(widgetPositionId) ?: -1
                // Card 0 overwrites the stored value, which restarts the maximum, and later cards
                // can only raise it. For heights 300, 340 and 320 the map ends at 340.
                if(position == 0)
                    viewModel?.widgetHeightMap?.put(widgetPositionId, binding.cardView.height)
                else if(binding.cardView.height > heightMap) {
                    viewModel?.widgetHeightMap?.put(widgetPositionId, binding.cardView.height)
                }
                // True for the last card, or for any card when items is null. It marks the widget
                // as measured, so later binds stop registering listeners.
                if(position == (items?.size?.minus(1) ?: position)){
                    isAlreadyRefreshed = true
                    viewModel?.widgetHeightFlag?.set(widgetPositionId, true)
                }
            }

            val heightMap = viewModel?.widgetHeightMap?.get(widgetPositionId) ?: -1
            if(viewModel?.widgetHeightFlag?.get(widgetPositionId) != true){
                // Posted so the listener is added after the current bind call returns.
                binding.root.post { binding.cardView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener) }
            }

            val params = binding.cardView.layoutParams
            params.apply {
                width = 242.dp()
                // -1 means no height is stored yet, so the card keeps its inflated height until a
                // later bind.
                if(heightMap != -1){
                    height = heightMap.px()
                }
            }
            binding.cardView.layoutParams = params
        }

        fun String.concatAsString(): String {
            return "with $this"
        }
    }
}
