package com.lannotix.util

import android.view.View

import androidx.fragment.app.Fragment

import com.lannotix.chat.ui.fragment.ChannelsTabFragment
import com.lannotix.mobile.mainActivity

class ChannelsTabBridge:ChannelsTabFragment.Bridge {
    override fun openChatFragment(
        fragment: Fragment,
        groupChannelUrl: String
    ){
         fragment.mainActivity()?.openChatFragment(groupChannelUrl)
    }

    /**
     * Returns null when the fragment has no main activity, so callers must handle a missing bar.
     */
    override fun getBottomAppBar(fragment: Fragment): View? {
        return fragment.mainActivity()?.bottomAppBar
    }
}
