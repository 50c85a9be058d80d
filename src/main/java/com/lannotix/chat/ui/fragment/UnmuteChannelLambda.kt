/*
 * Asks the view model to unmute a channel and, only when the returned channel reports it is not
 * muted, updates the local mute state and refreshes the list. Other errors are ignored.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.chat.model.chat.cls.GroupChannel
import kotlin.coroutines.cancellation.CancellationException

private class UnmuteChannelLambda(
    private val fragment: MainChatFragmentV2,
    private val channelId: String
) {
    suspend operator fun invoke() {
        try {
            val unMutedChannel: GroupChannel = fragment.getMessagesTabViewModel().unMuteChannel(
                channelId
            ) as GroupChannel
            // A null isChannelMuted is not treated as unmuted, so nothing is updated.
            if (unMutedChannel.isChannelMuted == false) {
                fragment.getMessagesTabViewModel().updateLocallySpecificChannelMuteState(channelId, false)
                fragment.getMessagesTabViewModel().refreshConversationList()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
        } finally {
            // Runs after success, failure or cancellation.
            fragment.hideLoadingDialog()
        }
    }
}
