/*
 * Pages a fixed number of tabs, totalTabs, where page 0 is the single chat fragment and every
 * other page adds group members for channelId.
 */
package com.lannotix.chat.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lannotix.chat.ui.fragment.AddGroupMembersFragment
import com.lannotix.chat.ui.fragment.SingleChatFragment

class ChatOptionsAdapter(
    fm: FragmentManager,
    private val totalTabs: Int,
    private val channelId: String?
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return totalTabs
    }

    override fun getItem(position: Int): Fragment {
        // Any position other than 0 gets a new AddGroupMembersFragment, so a totalTabs value above
        // 2 repeats that page.
        return if (position == 0) {
            SingleChatFragment.getInstance()
        } else {
            AddGroupMembersFragment.newInstance(false, channelId)
        }
    }
}
