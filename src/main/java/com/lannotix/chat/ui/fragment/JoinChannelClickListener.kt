/*
 * Handles a tap on the join button. It maps the channel's custom type to an analytics label and
 * event name and records the tap. It then either shows a disclaimer bottom sheet for a non-public
 * community channel or asks the view model to join the channel.
 */
package com.lannotix.chat.ui.fragment

import android.view.View
import com.lannotix.chat.databinding.FragmentChatBinding
import com.lannotix.chat.isCommunityChannel
import com.lannotix.chat.model.chat.cls.GroupChannel

class JoinChannelClickListener(
    private val fragment: ChatFragment,
    binding: FragmentChatBinding,
    private val channel: GroupChannel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each pair is (label, event name); for example, a "flight" channel logs "Flight Chatroom"
        // with "aa_chat_joinflightchannel". Any other custom type, null included, returns from
        // onClick, so neither analytics nor the join happens.
        val result = when (channel.customType) {
            "community" -> "Communities Chatroom" to "aa_chat_joincommunity"
            "groupConversation" -> "GroupConversation Chatroom" to "aa_chat_followchannel"
            "broadcast" -> "Broadcast" to "aa_chat_followchannel"
            "flight" -> "Flight Chatroom" to "aa_chat_joinflightchannel"
            "broadcast_local" -> "Broadcast" to "aa_chat_followchannel"
            else -> return
        }

        fragment.getChatAnalytics().trackChatJoinCommunityChannel(
            result.first,
            "${channel.channelUrl}|${channel.name}",
            result.second
        )

        // isPublic == false is false when isPublic is null, so a community channel with unknown
        // visibility takes the direct join branch.
        if (channel.isCommunityChannel() && channel.isPublic == false) {
            fragment.getAllCommunitiesViewModel().isShowBottomSheet(true)
            // If the binding is null, the bottom sheet flag is still set but no content is shown.
            fragment.getBinding()?.composeView?.setContent {
                fragment.createDisclaimerAndFlagBottomSheet(true)
            }
        } else {
            // The join callback is empty, so nothing further happens here when the join finishes.
            fragment.getChatViewModel().joinChannel { }
        }
    }
}
