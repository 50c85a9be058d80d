/*
 * Renders HomePage once from fixed literal values and records no user actions. The content is a
 * successful home state with four product tiles, a greeting and three recommendation tabs, plus a
 * spotlight carousel of three pages. Three paging flows each hold a single item, and every
 * callback is a lambda that ignores its arguments. Only the first two arguments are built as named
 * model objects. Everything after them is passed by position, so each value binds to whichever
 * HomePage parameter sits at that index.
 */
package com.lannotix.homepage.v3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingData
import com.lannotix.core.utils.UiText
import com.lannotix.homepage.R
import com.lannotix.homepage.repository.RecommendationType
import com.lannotix.homepage.v3.model.AdsWidget
import com.lannotix.homepage.v3.model.HeaderData
import com.lannotix.homepage.v3.model.HomeData
import com.lannotix.homepage.v3.model.HomePageState
import com.lannotix.homepage.v3.model.ProductTile
import com.lannotix.homepage.v3.model.RecommendationFocus
import com.lannotix.homepage.v3.model.RecommendationItem
import com.lannotix.homepage.v3.model.SpotlightPage
import com.lannotix.homepage.v3.model.SpotlightUiState
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.UpcomingOrderUiState
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.model.WalletSummaryType
import com.lannotix.homepage.v3.ui.SpotlightPages
import com.lannotix.phoenix.models.DesignTokens
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.flowOf

/**
 * The content is chosen to cover several UI branches in one render. Two product tiles have an
 * empty url and two have full links. The UPCOMING page carries a SUCCESS order state, while
 * VIEW_ALL sets only caption and name and relies on SpotlightPage defaults. The wallet page pairs
 * a SUCCESS rewards item, with icon, border, resource title, dynamic text and colour, against a
 * LOADING second item that sets only state and type.
 */
@Composable
private fun HomePagePreview() {
    // Because the arguments from the third onward are positional, adding, removing or reordering
    // HomePage parameters shifts every later value or breaks compilation. Each flowOf emits one
    // PagingData made by PagingData.from from a single default RecommendationItem, so each list
    // shows exactly one item. The two remember { mutableStateOf(false) } calls create separate
    // holders that start false and survive recomposition. Lambdas written as { _, _ -> } or { _,
    // _, _ -> } discard two or three arguments to match the callback arity at that position.
    com.lannotix.homepage.v3.HomePage(
        HomeData(
            state = HomePageState.Success,
            productTiles = listOf(
                ProductTile(
                    id = "flights",
                    name = "Flights",
                    icon = "https://static.travel.example/design/icons/product-tile/app/flights.svg",
                    url = "",
                ),
                ProductTile(
                    id = "hotels",
                    name = "Hotels",
                    icon = "https://static.travel.example/design/icons/product-tile/app/hotels.svg",
                    url = "https://hotels.travel.example/lp/dailydeals?langid=2057&utm_source=travel_web&utm_medium=product_tile&utm_campaign=SAH&utm_content=en-GB",
                ),
                ProductTile(
                    id = "snap",
                    name = "SNAP (Flight+Hotel)",
                    icon = "https://static.travel.example/design/icons/product-tile/app/snap.svg",
                    url = "",
                ),
                ProductTile(
                    id = "shop",
                    name = "Shop",
                    icon = "https://static.travel.example/design/icons/product-tile/app/travelmall.svg",
                    url = "https://www.travel.example/shop/my/en",
                ),
            ),
            header = HeaderData(
                greeting = UiText.DynamicString("Hi E"),
            ),
            recommendationFocus = persistentListOf(
                RecommendationFocus(
                    title = UiText.DynamicString("For you"),
                    type = RecommendationType.PERSONALIZE.value,
                ),
                RecommendationFocus(
                    title = UiText.DynamicString("Get inspired"),
                    type = RecommendationType.EXPLORE.value,
                ),
                RecommendationFocus(
                    title = UiText.DynamicString("Promotions"),
                    type = RecommendationType.PROMOTE.value,
                ),
            ),
        ),
        SpotlightUiState(
            spotlightPages = persistentListOf(
                SpotlightPage(
                    caption = "UPCOMING",
                    name = SpotlightPages.UPCOMING,
                    upcomingOrderUiState = UpcomingOrderUiState(state = State.SUCCESS),
                ),
                SpotlightPage(
                    caption = "VIEW_ALL",
                    name = SpotlightPages.VIEW_ALL,
                ),
                SpotlightPage(
                    caption = "WALLET_SUMMARY",
                    name = SpotlightPages.WALLET_SUMMARY,
                    firstWalletSummaryItem = WalletSummaryItem(
                        state = State.SUCCESS,
                        type = WalletSummaryType.REWARDS,
                        icon = R.drawable.logo_rewards,
                        border = R.drawable.logo_red,
                        title = UiText.StringResource(R.string.homepage_rewards_summary_item_text_points_value),
                        text = UiText.DynamicString("28,888,888"),
                        textColor = DesignTokens.sys.colour.inline_rewards_black
                    ),
                    secondWalletSummaryItem = WalletSummaryItem(
                        state = State.LOADING,
                        type = WalletSummaryType.BRIRAZO,
                    ),
                ),
            ),
        ),
        1,
        {},
        {},
        {},
        {},
        {},
        {},
        { _, _ -> },
        {},
        flowOf(
            PagingData.from(
                listOf(
                    RecommendationItem()
                )
            )
        ),
        flowOf(
            PagingData.from(
                listOf(
                    RecommendationItem()
                )
            )
        ),
        flowOf(
            PagingData.from(
                listOf(
                    RecommendationItem()
                )
            )
        ),
        false,
        { _, _, _ -> },
        {},
        {},
        { _, _ -> },
        {},
        {},
        false,
        null,
        AdsWidget(),
        null,
        1,
        { _, _, _ -> },
        {},
        remember { mutableStateOf(false) },
        remember { mutableStateOf(false) },
        null,
        null,
        null,
        {},
        null,
        true,
    )
}
