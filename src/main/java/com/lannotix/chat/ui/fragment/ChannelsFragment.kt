package com.lannotix.chat.ui.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentChannelsSendbirdBinding
import com.lannotix.chat.viewmodel.ChannelsViewModel
import com.lannotix.core.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The channels screen: the chat tabs under a tab row. The host hands in the navigation it offers
 * through [bridge]; the tab badge and the QR scanner launcher are set by the callbacks that
 * observe the screen's results.
 */
class ChannelsFragment : BaseFragment<FragmentChannelsSendbirdBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_channels_sendbird

    /** The title and unread badge of the chat tab's custom view. */
    var textTab: TextView? = null
    var imageBadge: ImageView? = null

    /** The view model shared with the activity; the tab badge reads its pager index. */
    val viewModelOfChannel: Lazy<ChannelsViewModel> = sharedViewModel()
    val channelsViewModel: ChannelsViewModel
        get() = viewModelOfChannel.value

    /** Opens the QR scanner; its result is a scanned profile link or null. */
    var qrScannerLauncher: ActivityResultLauncher<Void?>? = null

    companion object {
        /** Shared by every instance; while it is null the navigation it offers does nothing. */
        var bridge: SendBirdChannelsFragmentBride? = null

        /** The same bridge, under the name the new-chat actions use. */
        val sendBirdChannelsBridge: SendBirdChannelsFragmentBride?
            get() = bridge
    }

    /** What the host does for the chat screens. */
    interface SendBirdChannelsFragmentBride {
        fun openLoginActivity(fragment: Fragment)
        fun openFriendsListFragment(fragment: Fragment)
        fun navigateUp(fragment: Fragment)
        fun slideUpBottomBar(fragment: Fragment?)
        fun openNicknameFragment(fragment: Fragment, origin: String)
        fun openNewChatMoreOptions(fragment: Fragment)
        fun openPublicSocialProfile(fragment: Fragment, loyaltyId: String, nickname: String)
        fun openDeeplink(fragment: Fragment, url: String)
    }
}
