/*
 * Supplies pages for a looping onboarding carousel built on LoopingPagerAdapter, one page per
 * OnBoardingCarousels entry with a title, a description and an image. inflateView creates the view
 * for a page, and bindView fills it with the entry at listPosition. Whether the pager loops is
 * passed straight through as isInfinite.
 */
package com.lannotix.teltezo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.core.utils.loadImage
import com.lannotix.teltezo.R
import com.lannotix.teltezo.databinding.LandingViewpagerTelteZoBinding
import com.lannotix.teltezo.model.OnBoardingCarousels
import com.asksira.loopingviewpager.LoopingPagerAdapter

/**
 *
 * This class is used for showing unlimited deals onboarding
 *
 */
internal class TelteZoLandingAdapter(
    items: List<OnBoardingCarousels>, context: Context,
    isInfinite: Boolean
) :
    LoopingPagerAdapter<OnBoardingCarousels>(context, items, isInfinite) {

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        val inflater = LayoutInflater.from(container.context)
        // The binding object is not kept; bindView finds the same views again by id on the
        // returned root.
        val binding = LandingViewpagerTelteZoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val carousels = itemList?.get(listPosition)
        val title = convertView.findViewById<AppCompatTextView>(R.id.title)
        val description = convertView.findViewById<AppCompatTextView>(R.id.description)
        val dealsType = convertView.findViewById<AppCompatImageView>(R.id.iv_deals_type)
        title.text = carousels?.title
        description.text = carousels?.description

        // A null image URL becomes an empty string so loadImage always gets a non-null String,
        // with the deals drawable as placeholder.
        val imageLink: String = carousels?.imageUrl ?: ""
        // The !! throws a NullPointerException if the page layout has no iv_deals_type view.
        dealsType!!.loadImage(
            imageLink,
            placeHolder = R.drawable.ud_placeholder_deals,
            false
        )
    }
}
