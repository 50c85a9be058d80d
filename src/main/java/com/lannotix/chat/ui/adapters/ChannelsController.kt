/*
 * Builds the Epoxy models for the channel screen from four inputs: the recent channels as a
 * (title, list) pair, all channels as a pair of the same shape, an error flag, and the chip
 * container state. Both handlers passed to the superclass are Epoxy's async background handler, so
 * model building and diffing run off the main thread. When the error flag is set, only a reload
 * row is built. Otherwise the models are added in this order: a recent-channels header and
 * carousel, an optional ad, and an all-channels section made of a chip container, a featured
 * carousel and one row per channel. Every click is forwarded to AdapterCallbacks.
 */
package com.lannotix.chat.ui.adapters

import android.content.Context

import com.lannotix.chat.R
import com.lannotix.chat.isFeaturedInCountry
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.custom.ChannelsContainerView
import com.lannotix.chat.ui.epoxy.AdsView_
import com.lannotix.chat.ui.epoxy.HeaderViewSendBird_
import com.lannotix.chat.ui.epoxy.HorizontalCarouselModel_
import com.lannotix.chat.ui.epoxy.ItemChannelsContainer_
import com.lannotix.chat.ui.epoxy.ItemErrorConversations_
import com.lannotix.chat.ui.epoxy.ItemFeaturedChannel_
import com.lannotix.chat.ui.epoxy.PublicChannelItem_
import com.lannotix.chat.ui.epoxy.RecentChannelItem_
import com.lannotix.chat.util.Utils
import com.lannotix.core.CoreAdsManager
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.Typed4EpoxyController

class ChannelsController(
    private val context: Context,
    private val adapterCallbacks: AdapterCallbacks,
    private val font: String?,
    private val adsId: String? = null,
    private val adsSize: List<CoreAdsManager.AdsSize> = emptyList()
) : Typed4EpoxyController<Pair<String, List<GroupChannel>>,
        Pair<String, List<GroupChannel>>, Boolean, ChannelsContainerView.State>(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    override fun buildModels(
        recentChannels: Pair<String, List<GroupChannel>>,
        allChannels: Pair<String, List<GroupChannel>>,
        isError: Boolean,
        channelsContainerViewState: ChannelsContainerView.State
    ) {
        // Returning here means no header, channel or ad model is added while the error row is
        // shown.
        if (isError) {
            ItemErrorConversations_().id("error_fetch_channels").fontStyle(font)
                .onReloadClicked { -> adapterCallbacks.onReloadClicked() }.addTo(this)
            return
        }
        // Each pair's first value is the section title and its second value is the channel list.
        // This section is skipped when the recent list is empty.
        if (recentChannels.second.isNotEmpty()) {
            HeaderViewSendBird_()
                .title(recentChannels.first)
                .id("joined-channels-header").fontStyle(font).addTo(this)
            HorizontalCarouselModel_().id("joined-channels")
                .padding(Carousel.Padding.dp(10, 0, 10, 0, 2))
                .models(
                    recentChannels.second.map { joinedChannel ->
                        RecentChannelItem_()
                            .id(joinedChannel.channelUrl)
                            .groupChannel(joinedChannel)
                            .fontStyle(font)
                            .onChannelClicked { adapterCallbacks.onChannelClicked(it!!) }
                    }
                ).addTo(this)
        }

        // The ad sits between the recent and the all-channels sections, and only appears when the
        // screen-level ads flag is on.
        if (Utils.isAdsChannelScreenEnabled()) {
            AdsView_().apply {
                id("message-list-ad")
                // Inside apply, `this` is the model, so the controller's fields must be reached
                // through the labelled this.
                adsId(this@ChannelsController.adsId)
                adsSize(this@ChannelsController.adsSize)
                context(this@ChannelsController.context)
                addTo(this@ChannelsController)
            }
        }

        // Either non-empty list opens this section. With recent channels but an empty all-channels
        // list, the header and chip container still appear, but no channel rows follow.
        if (allChannels.second.isNotEmpty() || recentChannels.second.isNotEmpty()) {
            HeaderViewSendBird_()
                .title(allChannels.first)
                .id("all-channels").fontStyle(font).addTo(this)
            // The container shows the given state, and a checked chip reports its id through
            // onChipChecked. The state's selectedChipId is also what filters the featured list
            // below.
            ItemChannelsContainer_().id("channels-container").state(
                channelsContainerViewState
            ).fontStyle(font).onChipCheckedCallback {
                adapterCallbacks.onChipChecked(it!!)
            }.addTo(this)
            // For example, if the selected chip is "X" and only one of three channels is featured
            // in "X", the featured carousel holds one item.
            val activeChannelFeaturedList = allChannels.second.filter { groupChannel ->
                groupChannel.isFeaturedInCountry(channelsContainerViewState.selectedChipId)
            }
            val activeChannelFeaturedViews = activeChannelFeaturedList.map { groupChannel ->
                ItemFeaturedChannel_()
                    .id(groupChannel.channelUrl)
                    .groupChannel(groupChannel)
                    .fontStyle(font)
                    .onChannelClicked { adapterCallbacks.onChannelClicked(it!!) }
                    .onFollowClicked { adapterCallbacks.onFollowClicked(it!!) }
            }
            // When no channel matches the selected chip, the featured carousel is left out
            // entirely.
            if (activeChannelFeaturedViews.isNotEmpty()) {
                HorizontalCarouselModel_()
                    .id("featured-channels")
                    .padding(
                        Carousel.Padding
                            .resource(
                                R.dimen._16sdp,
                                R.dimen._16sdp,
                                R.dimen._16sdp,
                                R.dimen._16sdp,
                                R.dimen._16sdp
                            )
                    )
                    .models(
                        activeChannelFeaturedViews
                    ).addTo(this)
            }
            // Every channel gets a row here, including channels already shown in the featured
            // carousel.
            allChannels.second.forEach { groupChannel ->
                PublicChannelItem_()
                    .id(groupChannel.channelUrl)
                    .fontStyle(font)
                    .groupChannel(groupChannel)
                    .onFollowClicked {
                        adapterCallbacks.onFollowClicked(it!!)
                    }
                    .onChannelClicked {
                        adapterCallbacks.onChannelClicked(it!!)
                    }.addTo(this)
            }
        }
    }

    /**
     * Receives the user actions raised by the models built above.
     */
    interface AdapterCallbacks {
        fun onFollowClicked(groupChannel: GroupChannel)
        fun onChannelClicked(groupChannel: GroupChannel)
        fun onReloadClicked()
        fun onChipChecked(chipId: String)
    }
}
