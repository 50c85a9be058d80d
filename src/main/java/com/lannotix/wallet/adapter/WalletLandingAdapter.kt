/*
 * Supplies the pages of a looping onboarding pager. inflateView builds a bare page view from the
 * generated binding, and bindView fills that view with the title, description and optional image
 * of the item at listPosition. Both work from the list handed to the LoopingPagerAdapter base,
 * which this class also keeps as items.
 */
package com.lannotix.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.lannotix.wallet.R
import com.lannotix.wallet.data.OnBoardingWalletDetails
import com.lannotix.wallet.databinding.WalletLandingViewpagerBinding
import com.asksira.loopingviewpager.LoopingPagerAdapter

import io.quateza.android.setRemoteImageResource

class WalletLandingAdapter(context: Context, itemList: MutableList<OnBoardingWalletDetails>,  isInfinite: Boolean) : LoopingPagerAdapter<OnBoardingWalletDetails>(context, itemList, isInfinite) {

    /**
     * Points to the same list passed to the base class, so bindView indexes the items the pager
     * was built with.
     */
    private val items: MutableList<OnBoardingWalletDetails>? = itemList

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        // Passing the container supplies layout parameters, while false leaves attaching the view
        // to the pager.
        val itemBinding = WalletLandingViewpagerBinding.inflate(LayoutInflater.from(container.context), container, false)
        return itemBinding.root
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val tvTitle = convertView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvDescription = convertView.findViewById<AppCompatTextView>(R.id.description)
        val ivLanding = convertView.findViewById<AppCompatImageView>(R.id.ivLanding)
        items?.let {
            // listPosition must be a valid index into items, or the lookup throws.
            it[listPosition]?.apply {
                tvTitle.text = this.title
                tvDescription.text = this.description
                // The image view is cleared first so a page without onBoardingImage shows no image.
                ivLanding.setImageDrawable(null)
                // The Int is passed unchanged to setRemoteImageResource.
                this.onBoardingImage?.let {
                    ivLanding.setRemoteImageResource(it)
                }
            }
        }
    }
}
