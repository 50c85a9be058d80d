/*
 * Builds the message-requests list from group channels. An empty list yields one empty-state row
 * whose search action goes to the host. Otherwise there is one conversation row per channel, in
 * list order.
 */
package com.lannotix.chat.ui.adapters

import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.epoxy.EmptyMessageRequests_
import com.lannotix.chat.ui.epoxy.ItemConversation_
import com.airbnb.epoxy.TypedEpoxyController

class MessageRequestsController(
    val callbacks: AdapterCallbacks
) : TypedEpoxyController<List<GroupChannel>>() {

    interface AdapterCallbacks {
        fun onSearchClicked()
        fun onConversationClicked(channelUrl: String)
    }

    override fun buildModels(data: List<GroupChannel>) {
        if (data.isEmpty()) {
            EmptyMessageRequests_()
                .id("empty-state")
                .onSearchClicked {
                    callbacks.onSearchClicked()
                }
                .addTo(this)
        } else {
            data.forEach {
                // Each row is keyed by its channel URL, so URLs must be unique within one build.
                // The click ignores the view's argument and reports this channel's URL.
                ItemConversation_()
                    .id(it.channelUrl)
                    .groupChannel(it)
                    .onConversationClicked { _ ->
                        callbacks.onConversationClicked(it.channelUrl)
                    }
                    .addTo(this)
            }
        }
    }
}
