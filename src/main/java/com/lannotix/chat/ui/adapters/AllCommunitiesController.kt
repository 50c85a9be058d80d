/*
 * Turns a list of group channels into one Epoxy community row per channel, keyed by the channel
 * URL, passing the font and forwarding each row's join and row clicks to the constructor
 * callbacks.
 */
package com.lannotix.chat.ui.adapters

import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.epoxy.CommunityRow_
import com.airbnb.epoxy.TypedEpoxyController

internal class AllCommunitiesController(
    private val onJoinClicked: (GroupChannel) -> Unit,
    private val onCommunityClicked: (GroupChannel) -> Unit,
    private val font: String?
) : TypedEpoxyController<List<GroupChannel>>() {

    override fun buildModels(data: List<GroupChannel>) {
        data.forEach {
            // The channel URL is the model id, so Epoxy can match rows across rebuilds; two
            // channels with the same URL would get the same id.
            CommunityRow_()
                .withId((it.channelUrl))
                .groupChannel(it)
                .fontStyle(font)
                .onJoinClicked { channel -> onJoinClicked(channel) }
                .onCommunityClicked { channel -> onCommunityClicked(channel) }
                .addTo(this)
        }
    }
}
