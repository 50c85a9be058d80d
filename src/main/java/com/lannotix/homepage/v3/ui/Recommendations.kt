package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.lannotix.core.AdCache
import com.lannotix.core.CoreAdsManager
import com.lannotix.homepage.repository.RecommendationType
import com.lannotix.homepage.v3.model.RecommendationFocus
import com.lannotix.homepage.v3.model.RecommendationItem
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.TabsView
import com.lannotix.phoenix.components.TextView
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow

/**
 * The home page's recommendation tabs: one tab per focus, and under them a pager whose pages are
 * the recommendation grid of the tab's type (personalised, explore or promotions). A tab tap is
 * reported with the tab's id and moves the pager; [recommendationTabId] picks the first tab shown.
 */
@Composable
fun RecommendationsView(
    modifier: Modifier = Modifier,
    isNestedScrollEnabled: Boolean = false,
    recommendationPersonalizePager: Flow<PagingData<RecommendationItem>>,
    recommendationExplorePager: Flow<PagingData<RecommendationItem>>,
    recommendationPromotionsPager: Flow<PagingData<RecommendationItem>>,
    recommendationTabs: PersistentList<RecommendationFocus?>,
    notificationVersionId: String?,
    onRecommendationItemClicked: (RecommendationItem, RecommendationAction, Int) -> Unit,
    onRecommendationTabItemClicked: (id: String) -> Unit,
    recommendationTabId: String? = null,
    cache: AdCache? = null
) {
    val context = LocalContext.current
    val tabs = recommendationTabs.filterNotNull()
    val items = mapOf(
        RecommendationType.PERSONALIZE to recommendationPersonalizePager.collectAsLazyPagingItems(),
        RecommendationType.EXPLORE to recommendationExplorePager.collectAsLazyPagingItems(),
        RecommendationType.PROMOTE to recommendationPromotionsPager.collectAsLazyPagingItems()
    )
    val adCache = remember(cache) { cache ?: AdCache() }
    val pagerState = rememberPagerState(
        initialPage = tabs.indexOfFirst { it.id == recommendationTabId }.coerceAtLeast(0)
    ) { tabs.size }
    val scope = rememberCoroutineScope()
    val onTabSelected = PagerTabSelectListener(pagerState, scope)

    Column(modifier = modifier) {
        if (tabs.size > 1) {
            TabsView(
                tabs = tabs.map { TabsView.Model(label = it.title?.asString(context)) },
                selectedIndex = pagerState.currentPage,
                onSelect = { position, tab ->
                    tabs[position].id?.let(onRecommendationTabItemClicked)
                    onTabSelected(position, tab)
                }
            )
        }
        HorizontalPager(state = pagerState) { page ->
            val tab = tabs[page]
            val type = RecommendationType.get(tab.type)
            RecommendationsListView(
                state = rememberLazyStaggeredGridState(),
                items = items.getValue(type),
                onEvent = onRecommendationItemClicked,
                isNestedScrollEnabled = isNestedScrollEnabled,
                type = type,
                title = tab.title?.asString(context).orEmpty(),
                source = notificationVersionId.orEmpty(),
                adCache = adCache
            )
        }
    }
}

/**
 * One tab's recommendations in two staggered columns, with the loading, empty, error and end rows
 * below them; the cards laid out are tracked as they scroll into view.
 */
@Composable
fun RecommendationsListView(
    state: LazyStaggeredGridState,
    items: LazyPagingItems<RecommendationItem>,
    onEvent: (RecommendationItem, RecommendationAction, Int) -> Unit,
    isNestedScrollEnabled: Boolean = false,
    type: RecommendationType,
    title: String,
    source: String,
    adCache: AdCache
) {
    val context = LocalContext.current
    LaunchedEffect(state, type) {
        RecommendationsListViewScrollEffect(state, items, type, source).invoke(this)
    }
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth(),
        state = state,
        content = RecommendationsStaggeredGridContent(items, onEvent, adCache, state, title, context)
    )
}

/**
 * One recommendation card: its native ad when the item is an ad (drawn only where ads are shown),
 * else the image, label, title, subtitle, price and author. A tap on the card reports a video tap
 * when the item has a video and the list is not horizontal, else a card tap; a tap on the author
 * reports an author tap. Each report carries the item's position.
 */
@Composable
fun SetRecommendationsItems(
    rb: RecommendationItem,
    isHorizontalList: Boolean,
    position: Int,
    onEvent: (RecommendationItem, RecommendationAction, Int) -> Unit,
    displayAds: Boolean = false,
    adCache: AdCache? = null,
    state: LazyStaggeredGridState? = null
) {
    val banner = rb.adsData?.primeAdsBanner
    if (banner != null) {
        if (displayAds) CoreAdsManager.setStaggeredGridNativeAdBanner(banner, adCache, position, state)
        return
    }
    val action = if (rb.videoUrl != null && !isHorizontalList) RecommendationAction.VIDEO_TAP else RecommendationAction.CARD_TAP
    Column(
        modifier = (if (isHorizontalList) Modifier.width(160.dp) else Modifier.fillMaxWidth())
            .padding(8.dp)
            .clickable { onEvent(rb, action, position) }
    ) {
        ImageView(
            modifier = Modifier.fillMaxWidth().height(160.dp).clip(RoundedCornerShape(12.dp)),
            url = rb.imageUrl,
            placeHolder = rb.placeholder,
            contentDescription = rb.title
        )
        rb.label?.let { LabelView(style = LabelView.Style.TONED_BLUE, text = it) }
        TextView(text = rb.title, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        rb.subTitle?.let { TextView(text = it, maxLines = 2, overflow = TextOverflow.Ellipsis) }
        rb.price?.let { TextView(text = listOfNotNull(rb.fromText, it).joinToString(" ")) }
        rb.authorName?.let {
            TextView(text = it, onPlainTextClick = { onEvent(rb, RecommendationAction.AUTHOR_TAP, position) })
        }
    }
}
