/*
 * Supplies a ViewPager2 with two pages, each a segments fragment built for the Type entry at that
 * page's position.
 */
package com.lannotix.postbooking.boardingPass.segments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class BoardingPassSegmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position indexes Type.values() in declaration order, so page 0 gets the first entry and
        // page 1 the second.
        return BoardingPassSegmentsFragment.newInstance(BoardingPassSegmentsFragment.Type.values()[position])
    }
}
