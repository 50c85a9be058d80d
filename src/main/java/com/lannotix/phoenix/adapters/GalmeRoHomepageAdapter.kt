/*
 * Renders a home feed whose rows are banner carousels, card carousels or ad slots, chosen per item
 * from Model.type. setList hands the list to an AsyncListDiffer, which diffs it off the main
 * thread and publishes currentList, and every count, type and bind lookup reads that list.
 * getItemViewType maps the type to a ViewType value, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder picks the data field by holder class. The listener is read at bind
 * time, so rows bound before setListener get none until they are rebound.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixGalmeroItemAdsBinding
import com.lannotix.phoenix.databinding.PhoenixGalmeroItemCardscarouselBinding
import com.lannotix.phoenix.databinding.PhoenixGalmeroItemCarouselsBinding
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.models.CarouselsData
import com.lannotix.phoenix.pages.Ads
import com.lannotix.phoenix.pages.Model
import com.lannotix.phoenix.widgets.CardsCarouselView
import com.lannotix.phoenix.widgets.CarouselsView

class GalmeRoHomepageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Rows are the same item when their ids match, so a changed Model with an unchanged id
         * animates as an in-place update; contents use Model's equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Model>() {
            override fun areItemsTheSame(oldItem: Model, newItem: Model): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Model, newItem: Model): Boolean =
                oldItem == newItem

        }
    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    private var listener: GalmeRoHomepageListener? = null

    override fun getItemViewType(position: Int): Int {
        // Any type other than BANNER or LIST becomes DEFAULT, which onCreateViewHolder inflates as
        // an ad row.
        return when (differ.currentList[position].type) {
            Model.Type.BANNER -> ViewType.BANNER.value
            Model.Type.LIST -> ViewType.LIST.value
            else -> ViewType.DEFAULT.value
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder reads only the field matching the layout made for its view type; the Model's
        // other fields are ignored.
        when (holder) {
            is BannerViewHolder -> holder.onBind(differ.currentList[position].bannerData)
            is ComicListViewHolder -> holder.onBind(differ.currentList[position].listData)
            is AdsViewHolder -> holder.onBind(differ.currentList[position].adsData)
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.BANNER.value -> {
                val binding = PhoenixGalmeroItemCarouselsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BannerViewHolder(binding)
            }
            ViewType.LIST.value -> {
                val binding = PhoenixGalmeroItemCardscarouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ComicListViewHolder(binding)
            }
            else -> {
                val binding = PhoenixGalmeroItemAdsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AdsViewHolder(binding)
            }
        }
    }

    /**
     * AsyncListDiffer ignores a submit of the list instance it already holds, so pass a new list
     * rather than mutating the old one.
     */
    fun setList(data: List<Model>) {
        differ.submitList(data)
    }

    fun setListener(galmeRoHomepageListener: GalmeRoHomepageListener) {
        listener = galmeRoHomepageListener
    }

    inner class AdsViewHolder(
        val binding: PhoenixGalmeroItemAdsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: Ads?) {
            // Without a listener nothing is drawn into the frame; a null Ads is passed through
            // unchanged.
            binding.frame.let {
                listener?.renderAds(it, data)
            }
        }
    }

    inner class BannerViewHolder(
        val binding: PhoenixGalmeroItemCarouselsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: List<CarouselsData>?) {
            // A fresh pager adapter is set on every bind, so a recycled banner row does not keep
            // the previous row's pages.
            val adapter = CarouselsViewPagerAdapter()

            with(binding) {
                carouselsItem.apply {
                    // Null data leaves the carousel untouched; one banner stops the scroller and
                    // gets no indicator, while two or more start it and get an indicator built
                    // from the white oval and data.size.
                    if (data != null) {
                        if (data.size > 1) {
                            setScroller(5000, true, false)
                        } else {
                            stopScroller()
                        }
                        setAdapter(adapter)
                        adapter.setDescriptionPosition(CarouselsView.DescriptionPosition.ABOVE)
                        adapter.setList(data)
                        adapter.setLabelandImageLayout(
                            null, null, null, "180:161",
                            ResourcesCompat.getDrawable(resources, R.drawable.phoenix_black_overlay, null)
                        )
                        // This compiles because GalmeRoHomepageListener extends
                        // CarouselsViewPagerAdapterListener, so one host object handles pager
                        // events too.
                        listener?.let {
                            adapter.listener = it
                        }
                        if (data.size > 1) {
                            ResourcesCompat.getDrawable(resources, R.drawable.phoenix_ic_oval_white, null)?.let {
                                setIndicator(it, data.size, .5f, dp(8), null, 10, -20f)
                            }
                        }
                    }
                }
            }
        }
    }

    inner class ComicListViewHolder(
        val binding: PhoenixGalmeroItemCardscarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: CardsCarouselView.Model?) {
            with(binding) {
                carouselsItem.apply {
                    // Null data skips setData, so the card carousel keeps what it last displayed.
                    data?.let {
                        setData(it)
                    }
                    listener?.let {
                        setListener(it)
                    }
                }
            }
        }
    }

    /**
     * These values are the view-type ids RecyclerView hands back to onCreateViewHolder, so they
     * must stay distinct.
     */
    private enum class ViewType(val value: Int) {
        BANNER(0),
        LIST(1),
        DEFAULT(2)
    }
}
