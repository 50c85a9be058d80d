/*
 * Supplies the pages of a looping view pager of hero banners. inflateView creates the page layout,
 * and bindView fills the page's image, headline and subheadline from the banner at listPosition.
 * bindView also attaches a click handler that knows the banner, its position and this adapter. The
 * isInfinite flag is passed to the base adapter unchanged.
 */
package com.lannotix.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import banners.BannerClickListener
import com.lannotix.core.utils.loadImage
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.BannerDetail
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ItemHeroBannerViewBinding
import com.asksira.loopingviewpager.LoopingPagerAdapter

class HeroBannerAdapter(
    context: Context,
    private val itemList: List<BannerDetail>,
    isInfinite: Boolean,
    val listener: HomeAdapterListener?
) :
    LoopingPagerAdapter<BannerDetail>(context, itemList, isInfinite) {
    /**
     * viewType and listPosition are not used, so every page gets the same layout.
     */
    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        val binding = ItemHeroBannerViewBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        return binding.root
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        // The child views are looked up by id on every bind.
        val bannerImage: ImageView = convertView.findViewById(R.id.bannerImage)
        val titleView: TextView = convertView.findViewById(R.id.textViewTitle)
        val descView: TextView = convertView.findViewById(R.id.textViewDesc)
        itemList?.let { list ->
            list[listPosition]?.let { item ->
                item.mobileImage?.let { mobileImage ->
                    bannerImage.loadImage(
                        mobileImage,
                        placeHolder = R.drawable.hero_banner_placeholder,
                        false,
                    )
                }
                // A null headline or subheadline clears the text.
                titleView.text = item.headline
                descView.text = item.subheadline
                // A new BannerClickListener is made on every bind, and it gets this adapter and
                // the constant 1 along with the item and its position.
                convertView.setOnClickListener(
                    BannerClickListener(
                        item,
                        listPosition,
                        this,
                        1
                    )
                )
            }
        }
    }
}
