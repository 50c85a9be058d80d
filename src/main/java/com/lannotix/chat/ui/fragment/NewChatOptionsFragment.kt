package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentNewChatMoreOptionsBinding
import com.lannotix.chat.ui.adapters.ChatOptionsAdapter
import com.lannotix.core.ui.BaseFragment
import com.google.android.material.tabs.TabLayout

/**
 * The new-chat screen (the chat graph's new_chat_options): a chat tab (SingleChatFragment) and a group tab
 * (AddGroupMembersFragment). With a group's "channel_id" the group tab adds members to that group and shows first.
 */
class NewChatOptionsFragment : BaseFragment<FragmentNewChatMoreOptionsBinding>() {

    override val layoutId: Int get() = R.layout.fragment_new_chat_more_options

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val channelId = arguments?.getString("channel_id")
        binding?.apply {
            viewTabChatOptions.addTab(viewTabChatOptions.newTab().setText(R.string.chat_new_chat))
            viewTabChatOptions.addTab(viewTabChatOptions.newTab().setText(R.string.create_group))
            viewPager.adapter = ChatOptionsAdapter(childFragmentManager, viewTabChatOptions.tabCount, channelId)
            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(viewTabChatOptions))
            viewTabChatOptions.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
            if (channelId != null) viewPager.currentItem = 1
        }
    }
}
