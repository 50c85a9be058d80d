/*
 * Feeds a ViewPager2 with two orders pages, with active orders at position 0 and past orders at
 * position 1.
 */
package com.lannotix.postbooking.myorders

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.helpers.AppHelpers
import com.lannotix.postbooking.myorders.model.OrderType

internal class LandingPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * This count must match the positions handled in createFragment, or the pager would ask for a
     * page it cannot build.
     */
    override fun getItemCount(): Int {
       //Return 2 fragments
        return 2
    }

    /**
     * Positions outside 0 and 1, such as 2, throw with a message that the helper builds around the
     * position number.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OrdersPageFragment.newInstance(OrderType.ACTIVE)
            1 -> OrdersPageFragment.newInstance(OrderType.PAST)
            else -> throw IllegalArgumentException(
                AppHelpers.concatIntAndString(
                    position,
                    "LandingPageAdapter position ",
                    " is not supported yet."
                )
            )
        }
    }
}
