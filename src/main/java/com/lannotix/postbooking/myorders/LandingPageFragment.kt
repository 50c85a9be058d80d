package com.lannotix.postbooking.myorders

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.lannotix.core.ui.BaseFragment
import com.lannotix.postbooking.PostBookingBridge
import com.lannotix.postbooking.R
import com.lannotix.postbooking.databinding.FragmentOrdersLandingPageBinding
import com.lannotix.postbooking.myorders.model.OrderType
import postbooking.ui.LandingPageToolbarHandler

/**
 * The tabbed orders page (active, then past) with its filter menu and feedback button. The app
 * hands its navigation to the post-booking screens through [postBookingBridge], which
 * GlobalApplicationHelper sets at start; the Compose page (LandingPageFragmentV2) reads it too.
 */
class LandingPageFragment : BaseFragment<FragmentOrdersLandingPageBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_orders_landing_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarHandler = LandingPageToolbarHandler(this)
        binding?.apply {
            TabLayoutMediator(tabLayout, viewPager, toolbarHandler).attach()
            toolbar.setOnMenuItemClickListener(toolbarHandler)
            feedbackButton.setOnClickListener {
                postBookingBridge?.openFeedBack(this@LandingPageFragment, null, "My Orders")
            }
        }
    }

    /** The order type of the tab on show, or null before the pages are laid out. */
    fun selectedOrderType(): OrderType? = when (binding?.viewPager?.currentItem) {
        0 -> OrderType.ACTIVE
        1 -> OrderType.PAST
        else -> null
    }

    companion object {
        var postBookingBridge: PostBookingBridge? = null

        /** Tab titles by position. */
        val tabTitleResIds = intArrayOf(
            R.string.postbooking_landing_page_text_active,
            R.string.postbooking_landing_page_text_past
        )
    }
}
