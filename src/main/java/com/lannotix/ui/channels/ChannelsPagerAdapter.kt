/*
 * Supplies the two pages of a channels ViewPager, a communities page and a messages page, with
 * titles read from string resources through the given context.
 */
package com.lannotix.ui.channels

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lannotix.ui.communities.CommunitiesFragment
import com.lannotix.ui.messages.MessagesFragment

class ChannelsPagerAdapter(
    private var childFragmentManager: FragmentManager,
    private var context: Context
) : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object

    // Page titles: communities first, messages second
    private val titleResIds: IntArray = intArrayOf(2131888497, 2131888496)

    override fun getCount(): Int {
        // The page count follows the title array, so a new page needs both a title entry and a
        // getItem branch.
        return titleResIds.count()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(titleResIds[position])
    }

    override fun getItem(position: Int): Fragment {
        // Every position other than 0 falls through to the messages page.
        if (position == 0) {
            return CommunitiesFragment()
        } else {
            return MessagesFragment()
        }
    }

}
