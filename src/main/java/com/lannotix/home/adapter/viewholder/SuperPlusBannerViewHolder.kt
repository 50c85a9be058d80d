/*
 * Fills a banner row from a SuperPlusBanner: the image, the headline with a description built from
 * a string resource plus widgetID, an optional button, and click listeners that report to the
 * HomeAdapterListener through BannerClickListener. A null item or listener returns before anything
 * is bound, so a recycled view keeps its earlier content.
 */
package com.lannotix.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.loadImage
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.SuperPlusBanner
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ItemSuperplusHomeBinding
import listeners.BannerClickListener

class SuperPlusBannerViewHolder(
    private val viewBinding: ItemSuperplusHomeBinding
) :
    RecyclerView.ViewHolder(viewBinding.root) {
    fun onBind(item: SuperPlusBanner?, adapterListener: HomeAdapterListener?) {
        item ?: return
        adapterListener ?: return
        // A null iconURL or headline leaves that view as it was in a recycled row.
        item.iconURL?.apply {
            viewBinding.bannerImage.contentDescription = null
            viewBinding.bannerImage.loadImage(this, 0, false)
        }
        item.headline?.apply {
            viewBinding.titleText.contentDescription =
                viewBinding.root.context.getString(R.string.home_banner_headline) + item.widgetID
            viewBinding.titleText.text = this
        }

        // The button text and listener are set only when buttonType is non-null; otherwise the
        // button keeps whatever it had.
        if (item.buttonType != null) {
            item.buttonText?.apply {
                viewBinding.bannerTextButton.text = this
            }
            viewBinding.bannerTextButton.setOnClickListener(
                BannerClickListener(
                    2,
                    adapterListener
                )
            )
        }
        // The root always gets a listener built with 3, while the button's listener is built with
        // 2, so the two taps pass different values.
        viewBinding.root.setOnClickListener(BannerClickListener(3, adapterListener))
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
