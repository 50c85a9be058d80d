/*
 * Feeds a ViewPager2 with one page per segment, each page a BoardingPassPassengersFragment built
 * from that segment and its index, so the page count equals the list size.
 */
package com.lannotix.postbooking.boardingPass.passengers

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lannotix.postbooking.boardingPass.db.Segment

class BoardingPassPassengerFragmentAdapter(
    fragment: Fragment,
    private val segments: List<Segment>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int) = BoardingPassPassengersFragment.newInstance(segments[position], position)

    override fun getItemCount(): Int {
        return segments.size
    }
}
