/*
 * Builds the communities screen as Epoxy models from four typed inputs: the joined channels, the
 * recommended grid, the games banner data and the games list. Because it extends
 * Typed4EpoxyController, each setData call with all four values triggers buildModels. Model
 * building and diffing both run on Epoxy's async background handler rather than the main thread.
 * Each section is added only when its data or feature flag allows it, and every click is forwarded
 * to the AdapterCallbacks passed in.
 */
package com.lannotix.chat.ui.adapters

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.model.ExtraLabel
import com.lannotix.chat.model.Game
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.epoxy.AdsView_
import com.lannotix.chat.ui.epoxy.CommunityItem_
import com.lannotix.chat.ui.epoxy.GameItem_
import com.lannotix.chat.ui.epoxy.GamesBanner_
import com.lannotix.chat.ui.epoxy.GridCarouselModel_
import com.lannotix.chat.ui.epoxy.HeaderViewSendBird_
import com.lannotix.chat.ui.epoxy.HorizontalCarouselModel_
import com.lannotix.chat.ui.epoxy.ItemErrorConversations_
import com.lannotix.chat.ui.epoxy.JoinedCommunityItem_
import com.lannotix.chat.ui.epoxy.MoreHeaderView_
import com.lannotix.chat.ui.epoxy.SupportBanner_
import com.lannotix.chat.util.GamesUtils
import com.lannotix.chat.util.Utils
import com.lannotix.core.CoreAdsManager
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.Typed4EpoxyController

/**
 * The two handlers are Epoxy's model-building handler and diffing handler, so buildModels must not
 * touch views directly.
 */
class CommunitiesController(
  private val context: Context,
  private val adapterCallbacks: AdapterCallbacks,
  private val font: String? = null,
  private val adsId: String? = null,
  private val adsSize: List<CoreAdsManager.AdsSize> = listOf()
) : Typed4EpoxyController<CommunitiesController.CommunitiesRow, CommunitiesController.CommunitiesGrid, CommunitiesController.GamesWidgetRow, CommunitiesController.GamesRow>(
  EpoxyAsyncUtil.getAsyncBackgroundHandler(),
  EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {


  /**
   * Sections are added top to bottom in a fixed order: joined carousel, recommended grid or its
   * error row, ad, games banner or games row, and finally the support banner. The fixed string ids
   * keep each section stable across rebuilds.
   */
  override fun buildModels(
    joinedCommunities: CommunitiesRow,
    recommendedCommunities: CommunitiesGrid,
    gamesWidgetRow: GamesWidgetRow,
    gamesRow: GamesRow
  ) {

    // An empty joined list drops both the header and the carousel, so no empty title is shown.
    if (joinedCommunities.items.isNotEmpty()) {
      HeaderViewSendBird_()
        .id("header-joined-communities")
        .title(joinedCommunities.rowTitle)
        .fontStyle(font)
        .addTo(this)

      HorizontalCarouselModel_()
        .id("joined-communities")
        .models(joinedCommunities.items.map {
          // Each card's id is its channelUrl, so Epoxy can match the same channel across rebuilds
          // when diffing.
          JoinedCommunityItem_()
            .id(it.channelUrl)
            .fontStyle(font)
            .groupChannel(it)
            .onJoinedCommunityClicked { channel ->
              adapterCallbacks.onJoinedCommunitiesClicked(channel!!)
            }
        })
        .addTo(this)
    }

    //grid
    if (recommendedCommunities.items.isNotEmpty()) {
      MoreHeaderView_()
        .id("header-communities-grid")
        .title(recommendedCommunities.rowTitle)
        .fontStyle(font)
        .extraLabel(recommendedCommunities.extraLabel)
        .onMoreClickedCallback {
          adapterCallbacks.onMoreCommunitiesClicked()
        }
        .addTo(this)

      // Padding arguments are left, top, right, bottom and item spacing, giving 16sdp side insets
      // with no vertical gap or spacing between cells.
      GridCarouselModel_()
        .id("communities-grid")
        .padding(
          Carousel.Padding.resource(
            R.dimen._16sdp,
            R.dimen.dp_0,
            R.dimen._16sdp,
            R.dimen.dp_0,
            R.dimen.dp_0
          )
        )
        .models(recommendedCommunities.items.map {
          CommunityItem_()
            .id(it.channelUrl)
            .groupChannel(it)
            .fontStyle(font)
            .onJoinedCommunityClicked { channel ->
              adapterCallbacks.onRecommendedCommunitiesClicked(channel!!)
            }
        })
        .addTo(this)
    } else if (recommendedCommunities.items.isEmpty() && recommendedCommunities.isError) {
      ItemErrorConversations_()
        .id("error_fetch_communities")
        .fontStyle(font)
        .onReloadClicked {
          adapterCallbacks.onReloadCLicked()
        }
        .addTo(this)
    }

    // The ad row depends only on this flag. It is added even when adsId is null or adsSize is
    // empty.
    if (Utils.isAdsCommunityScreenEnabled()) {
      AdsView_()
        .id("ads-row")
        .adsId(adsId)
        .adsSize(adsSize)
        .context(context)
        .addTo(this)
    }


    // Either the banner or the games row is shown, never both. For example, with the flag off and
    // 3 games, the header and carousel are built. With the flag off, 0 games and an empty
    // bannerUrl, this section adds nothing.
    if (GamesUtils.isObreLiaEnabled() || gamesRow.items.isEmpty()) {
      if (gamesWidgetRow.bannerUrl.isNotEmpty()) {
        GamesBanner_().id("games-banner")
          .banner(gamesWidgetRow)
          .fontStyle(font)
          .onGamesBannerClickedListener {
            adapterCallbacks.onGamesClicked()
          }
          .addTo(this)
      }
    } else {
      MoreHeaderView_()
        .id("header-games")
        .title(gamesRow.rowTitle)
        .fontStyle(font)
        .extraLabel(gamesRow.extraLabel)
        .onMoreClickedCallback {
          adapterCallbacks.onMoreGamesClicked()
        }
        .addTo(this)

      HorizontalCarouselModel_()
        .id("games-row")
        .padding(
          Carousel.Padding.resource(
            R.dimen._16sdp,
            R.dimen.dp_0,
            R.dimen._16sdp,
            R.dimen.dp_0,
            R.dimen.dp_0
          )
        )
        .models(gamesRow.items.map {
          GameItem_()
            .id(it.id)
            .game(it)
            .fontStyle(font)
            .onGameClickedListener { game ->
              adapterCallbacks.onGamesClicked(game!!)

            }
        })
        .addTo(this)
    }


    // The support banner is always added last, whatever the other inputs are. Only its title text
    // changes with the flag.
    SupportBanner_()
      .id("support-banner")
      .title(if (Utils.isChatWithBoEnabled()) context.getString(R.string.chat_with_us_bo) else context.getString(R.string.chat_with_us))
      .fontStyle(font)
      .onBannerClickedListener {
        adapterCallbacks.onSupportClicked()
      }
      .addTo(this)

  }

  /**
   * GridLayoutManager extends LinearLayoutManager, so grids also pass this check.
   */
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    // Recycle child views when the RecyclerView is detached from the window
    if (recyclerView.layoutManager is LinearLayoutManager) {
      (recyclerView.layoutManager as? LinearLayoutManager)?.let {
        it.recycleChildrenOnDetach = true
      }
    }
  }

  /**
   * The two onGamesClicked overloads are distinct: the one taking a Game comes from a carousel
   * item, and the no-argument one comes from the banner.
   */
  interface AdapterCallbacks {
    fun onJoinedCommunitiesClicked(groupChannel: GroupChannel)
    fun onMoreCommunitiesClicked()
    fun onRecommendedCommunitiesClicked(groupChannel: GroupChannel)
    fun onGamesClicked(game: Game)
    fun onGamesClicked()
    fun onMoreGamesClicked()
    fun onSupportClicked()
    fun onReloadCLicked()
  }

  data class CommunitiesRow(val rowTitle: String, val items: List<GroupChannel>)
  /**
   * isError is read only when items is empty.
   */
  data class CommunitiesGrid(
    val rowTitle: String,
    val extraLabel: ExtraLabel, val items: List<GroupChannel>,
    val isError: Boolean
  )

  data class GamesRow(val rowTitle: String, val extraLabel: ExtraLabel, val items: List<Game>)
  /**
   * The whole object is passed to GamesBanner_, but only bannerUrl decides whether the banner is
   * added.
   */
  data class GamesWidgetRow(val bannerUrl: String, val title: String, val description: String)
}
