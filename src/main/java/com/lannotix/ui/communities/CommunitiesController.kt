/*
 * Builds the Epoxy models for the communities screen from four inputs passed to setData: games,
 * communities, an unread message count and channels. Sections are added in a fixed order: a games
 * header and a horizontal carousel, then a communities header and grid or an empty-state view,
 * then an unread messages banner, and last a channels header followed by one row per channel.
 * Clicks go to AdapterCallbacks. Two EpoxyAsyncUtil values are passed as the model-building and
 * diffing handlers.
 */
package com.lannotix.ui.communities

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.mobile.GlobalApplication
import com.lannotix.model.ChannelModel
import com.lannotix.ui.communities.epoxy.HorizontalCarouselModel_
import com.lannotix.ui.communities.model.Games
import com.lannotix.ui.communities.views.ChannelsView_
import com.lannotix.ui.communities.views.CommunitiesView_
import com.lannotix.ui.communities.views.GameView_
import com.lannotix.ui.communities.views.HeaderView_
import com.lannotix.ui.communities.views.UnReadMessageView_
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed4EpoxyController

class CommunitiesController(
    private val adapterCallbacks: AdapterCallbacks
) : Typed4EpoxyController<List<Games>, List<ChannelModel>, Int, List<ChannelModel>>(
    EpoxyAsyncUtil.ı,
    EpoxyAsyncUtil.ɩ
) {

    interface AdapterCallbacks {
        fun onUnreadMessagesClick()
        fun onGameClick(games: Games)
        fun onCommunityClick(channel: ChannelModel)
        fun onChannelClick(channel: ChannelModel)
    }


    override fun buildModels(
        games: List<Games>,
        communities: List<ChannelModel>,
        unreadMessage: Int,
        channels: List<ChannelModel>
    ) {

        //games
        if (!games.isEmpty()) {
            // Game models are collected first because the carousel takes them as one list.
            val gameModels: MutableList<EpoxyModel<*>> = ArrayList()
            games.forEach {
                // Ids built from the game ids keep each carousel item distinct for Epoxy's
                // diffing.
                gameModels += GameView_()
                    .id("game${it.id}")
                    .games(it)
                    .onItemClick { adapterCallbacks.onGameClick(it) }
            }
            GlobalApplication.getInstance()
            HeaderView_().id("games-header")
                .title("Games")
                .addTo(this)
            HorizontalCarouselModel_()
                .id("games-carousel")
                .models(gameModels)
                .padding(Carousel.Padding.ι())
                .addTo(this)
        }

        //communities
        if (communities.isEmpty()) {
            // With no communities, the empty-state view is added without a header and with a click
            // handler that does nothing.
            CommunitiesView_()
                .id("communities-empty")
                .channels(communities)
                .onChannelClick({

                })
                .addTo(this)
        } else {
            GlobalApplication.getInstance()
            HeaderView_().id("communities-header")
                .title("Communities")
                .addTo(this)

            CommunitiesView_()
                .id("communities-grid")
                .channels(communities.take(6))
                .onChannelClick({
                    adapterCallbacks.onCommunityClick(it)
                })
                .addTo(this)
        }

        //messages
        if (unreadMessage > 0) {
            GlobalApplication.getInstance()
            // With unreadMessage 3 the banner reads "You have 3 unread messages".
            val displayText = "You have %1\$d unread messages"
            UnReadMessageView_()
                .id("unread-messages")
                .action { adapterCallbacks.onUnreadMessagesClick() }
                .title(String.format(displayText, unreadMessage))
                .addTo(this)
        }

        //channels
        if (!channels.isEmpty()) {
            GlobalApplication.getInstance()
            HeaderView_().id("channel-header")
                .title("Channels")
                .addTo(this)
            channels.forEach {
                ChannelsView_()
                    .id(it.channelId)
                    .channel(it)
                    .onClick({ adapterCallbacks.onChannelClick(it) })
                    .addTo(this)
            }

        }

    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        // Rethrowing makes errors that Epoxy would otherwise swallow stop the app instead.
        throw exception
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            layoutManager?.setRecycleChildrenOnDetach(true)
        }
    }
}
