/*
 * Lays out a horizontally scrolling strip of landing-page section cards and holds a fixed list of
 * four sections that can feed it. RecommendationSectionsList puts each DataItem into a LazyRow
 * and, from a coroutine watching the row's LazyListState, passes back each section whose card is
 * at least 70% inside the viewport. Each card shows a clickable header, an optional two-line
 * subheader, then either a column of RecommendationItemRow entries or a looping Lottie animation
 * loaded from a URL. The only state kept is the row's remembered list state and the updated-state
 * holders; all clicks and visibility reports leave through the caller's callbacks.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.ContentScale
import com.lannotix.chat.R
import com.lannotix.chat.models.AnalyticsEvent
import com.lannotix.chat.models.DataItem
import com.lannotix.chat.models.FeaturedItem
import com.lannotix.chat.models.TextWithIcons
import com.lannotix.chat.models.ViewMoreData
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.ThemeRegistry
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.flow.collect

/**
 * Fixed content of four sections. The first has viewType "tutorial", a Lottie URL and no featured
 * items. The other three have viewType "recommendation" with three featured items each, of tile
 * types community, broadcast and gift in that order. Every section carries a viewMore deeplink and
 * an AnalyticsEvent. The three recommendation sections set subHeader and lottieUrl to empty
 * strings rather than null, and every TextWithIcons leaves both icon URLs empty.
 */
val landingSections: List<DataItem> =
    listOf(
        DataItem(
            viewType = "tutorial",
            header = "Join communities",
            subHeader = "Get recommendations and share your itinerary in over 30 destinations.",
            lottieUrl = "https://static.travelapp.example/design/images/app/Communities%20intro.json",
            viewMore =
                ViewMoreData(
                    deeplink = "airasia://life/allcommunities",
                ),
            featuredItems = emptyList(),
            analytics =
                AnalyticsEvent(
                    screenName = "ChatHomepage|Chat",
                    label = "Join communities",
                ),
        ),
        DataItem(
            header = "Recommended Communities",
            subHeader = "",
            lottieUrl = "",
            viewType = "recommendation",
            viewMore =
                ViewMoreData(
                    deeplink = "airasia://life/allcommunities",
                ),
            featuredItems =
                listOf(
                    FeaturedItem(
                        id = "123",
                        coverUrl = "https://i.pravatar.cc/150?img=57",
                        headerText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "Cebu Travellers",
                                iconUrlRight = "",
                            ),
                        subText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "28k members",
                                iconUrlRight = "",
                            ),
                        itemTileType = "community",
                        deeplink = "airasia://life/community/cd136632-14a4-479e-9b4d-1a10d5a10331",
                        analytics =
                            AnalyticsEvent(
                                screenName = "ChatHomepage|Chat",
                                label = "Cebu Travellers",
                            ),
                    ),
                    FeaturedItem(
                        id = "1235",
                        coverUrl = "https://i.pravatar.cc/150?img=56",
                        headerText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "Kuala Lumpur Travellers",
                                iconUrlRight = "",
                            ),
                        subText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "12k members",
                                iconUrlRight = "",
                            ),
                        itemTileType = "community",
                        deeplink = "airasia://life/community/4d68e338-dc85-4b08-a2f5-5b387f72c331",
                        analytics =
                            AnalyticsEvent(
                                screenName = "ChatHomepage|Chat",
                                label = "Kuala Lumpur Travellers",
                            ),
                    ),
                    FeaturedItem(
                        id = "1236",
                        coverUrl = "https://i.pravatar.cc/150?img=55",
                        headerText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "Bangkok Travellers",
                                iconUrlRight = "",
                            ),
                        subText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "20m members",
                                iconUrlRight = "",
                            ),
                        itemTileType = "community",
                        deeplink = "airasia://life/community/48bdc0d5-6a2c-4469-9f30-e945013c3b3d",
                        analytics =
                            AnalyticsEvent(
                                screenName = "ChatHomepage|Chat",
                                label = "Bangkok Travellers",
                            ),
                    ),
                ),
            analytics =
                AnalyticsEvent(
                    screenName = "ChatHomepage|Chat",
                    label = "Recommended Communities",
                ),
        ),
        DataItem(
            header = "Follow our Channels",
            subHeader = "",
            lottieUrl = "",
            viewType = "recommendation",
            viewMore =
                ViewMoreData(
                    deeplink = "airasia://life/channels",
                ),
            featuredItems =
                listOf(
                    FeaturedItem(
                        id = "45",
                        coverUrl = "https://i.pravatar.cc/150?img=53",
                        headerText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "Jamie Tan Run",
                                iconUrlRight = "",
                            ),
                        subText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "123 followers",
                                iconUrlRight = "",
                            ),
                        itemTileType = "broadcast",
                        deeplink = "airasia://life/community/e25d79f4-ba0e-4a04-90bb-5cd506e38d66",
                        analytics =
                            AnalyticsEvent(
                                screenName = "ChatHomepage|Chat",
                                label = "Jamie Tan Run",
                            ),
                    ),
                    FeaturedItem(
                        id = "1235",
                        coverUrl = "https://i.pravatar.cc/150?img=54",
                        headerText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "Promo MY",
                                iconUrlRight = "",
                            ),
                        subText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "12k followers",
                                iconUrlRight = "",
                            ),
                        itemTileType = "broadcast",
                        deeplink = "airasia://life/community/acc4fa41-bd93-4865-9088-286ecf085478",
                        analytics =
                            AnalyticsEvent(
                                screenName = "ChatHomepage|Chat",
                                label = "Promo MY",
                            ),
                    ),
                    FeaturedItem(
                        id = "644",
                        coverUrl = "https://i.pravatar.cc/150?img=23",
                        headerText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "Ride MY",
                                iconUrlRight = "",
                            ),
                        subText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "10m Follower",
                                iconUrlRight = "",
                            ),
                        itemTileType = "broadcast",
                        deeplink = "airasia://life/community/11b76ce2-2b96-48cb-ba79-4be611d53aa5",
                        analytics =
                            AnalyticsEvent(
                                screenName = "ChatHomepage|Chat",
                                label = "Ride MY",
                            ),
                    ),
                ),
            analytics =
                AnalyticsEvent(
                    screenName = "ChatHomepage|Chat",
                    label = "Follow our Channels",
                ),
        ),
        DataItem(
            header = "Buy and send Gifts",
            subHeader = "",
            lottieUrl = "",
            viewType = "recommendation",
            viewMore =
                ViewMoreData(
                    deeplink = "airasia://gifts",
                ),
            featuredItems =
                listOf(
                    FeaturedItem(
                        id = "45",
                        coverUrl = "https://i.pravatar.cc/150?img=3",
                        headerText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "Petronas Voucher",
                                iconUrlRight = "",
                            ),
                        subText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "RM150.00 ",
                                iconUrlRight = "",
                            ),
                        itemTileType = "gift",
                        deeplink = "airasia://life/community/e25d79f4-ba0e-4a04-90bb-5cd506e38d66",
                        analytics =
                            AnalyticsEvent(
                                screenName = "chat",
                                label = "label",
                            ),
                    ),
                    FeaturedItem(
                        id = "1235",
                        coverUrl = "https://i.pravatar.cc/150?img=2",
                        headerText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "Llao Llao ng Ina Mo",
                                iconUrlRight = "",
                            ),
                        subText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "RM300,000.00",
                                iconUrlRight = "",
                            ),
                        itemTileType = "gift",
                        deeplink = "https://www.travelapp.example/gift/product?id=7ugm5jctbIiy2Beteh7a",
                        analytics =
                            AnalyticsEvent(
                                screenName = "chat",
                                label = "label",
                            ),
                    ),
                    FeaturedItem(
                        id = "644",
                        coverUrl = "https://i.pravatar.cc/150?img=1",
                        headerText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "Adobong Manok",
                                iconUrlRight = "",
                            ),
                        subText =
                            TextWithIcons(
                                iconUrlLeft = "",
                                text = "RM230.00",
                                iconUrlRight = "",
                            ),
                        itemTileType = "gift",
                        deeplink = "airasia://gift/product?id=7ugm5jctbIiy2Beteh7a",
                        analytics =
                            AnalyticsEvent(
                                screenName = "chat",
                                label = "label",
                            ),
                    ),
                ),
            analytics =
                AnalyticsEvent(
                    screenName = "ChatHomepage|Chat",
                    label = "Buy and send Gifts",
                ),
        ),
    )

/**
 * Renders sections left to right in one LazyRow and forwards the two click callbacks unchanged to
 * each card. Visibility reporting runs apart from layout: a LaunchedEffect maps each sufficiently
 * visible row index back into the list and calls onRecommendationCardItemVisible with that
 * DataItem. The index lookup relies on the effect reading the same list, in the same order, that
 * itemsIndexed lays out.
 */
@Composable
fun RecommendationSectionsList(
    sections: List<DataItem>,
    onViewMoreItemClicked: (ViewMoreData?) -> Unit,
    onRecommendationItemClicked: (FeaturedItem) -> Unit,
    onRecommendationCardItemVisible: (DataItem) -> Unit,
) {
    // Shared by the LazyRow, which writes scroll and layout into it, and the effect, which reads
    // layoutInfo from it. Because it is remembered, it also keys the LaunchedEffect, so the
    // collecting coroutine starts once and is not restarted by recomposition.
    val listState = rememberLazyListState()
    // The effect outlives recompositions, so it reads the newest list and callback through these.
    val currentSections by rememberUpdatedState(sections)
    val currentOnCardVisible by rememberUpdatedState(onRecommendationCardItemVisible)

    // Observe visibility changes
    LaunchedEffect(listState) {
        // snapshotFlow re-reads visibleItemsInfo whenever layout changes it, including while
        // scrolling, and emits only when the new list differs from the previous one. Each emission
        // reports all qualifying items again, so the same section can reach the callback many
        // times while it stays on screen; any once-only handling has to happen in the caller.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect { visibleItems ->
                // Report every item that is mostly visible
                visibleItems.forEach { itemInfo ->
                    val startOffset = itemInfo.offset
                    // Offsets and sizes are in pixels along the row, measured from the viewport
                    // start, so an item scrolled partly past the left edge has a negative offset.
                    val endOffset = itemInfo.offset + itemInfo.size
                    val viewportStart = 0
                    // The viewport is taken as the span from 0 to its full pixel width, read fresh
                    // on every emission so a width change after rotation is picked up.
                    val viewportEnd = listState.layoutInfo.viewportSize.width

                    // Calculate intersection with viewport
                    val visibleStart = maxOf(startOffset, viewportStart)
                    val visibleEnd = minOf(endOffset, viewportEnd)
                    // Clamping both ends to the viewport gives the on-screen width. For a 300px
                    // item at offset -100, the span -100..200 clamps to 0..200 and gives 200,
                    // below the 210 needed for 70%, so it is not reported; at offset -80 it gives
                    // 220 and is reported. An item wholly outside the viewport gives zero or a
                    // negative value and never passes.
                    val intersection = visibleEnd - visibleStart

                    // Check if at least 70% of the item is inside the viewport
                    if (intersection >= itemInfo.size * 0.7f) {
                        // itemInfo.index is the item's position in the LazyRow, which itemsIndexed
                        // takes from the same sections list, so it indexes currentSections
                        // directly.
                        currentOnCardVisible(currentSections[itemInfo.index])
                    }
                }
            }
    }

    // Cards are 12dp apart. The 16dp outer margins at the row's two ends come from the first and
    // last cards' own padding, not from the LazyRow.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // No keys are given, so the row tracks items by position. The index also decides which
        // card is first or last and therefore gets the edge padding.
        itemsIndexed(
            sections,
        ) { index, section ->
            RecommendationSectionCard(
                section = section,
                topSpacing = index == 0,
                bottomSpacing = index == sections.size - 1,
                onViewMoreItemClicked = onViewMoreItemClicked,
                onRecommendationItemClicked = onRecommendationItemClicked,
            )
        }
    }
}

/**
 * Draws one fixed-size card for a DataItem. The header row reports section.viewMore, which may be
 * null, to onViewMoreItemClicked. Below it, the body depends on isViewTypeRecommendation(): either
 * featured items as clickable rows, or a looping Lottie animation from section.lottieUrl that
 * fills the rest of the card. topSpacing adds 16dp of start padding and bottomSpacing adds 16dp of
 * end padding around the card.
 */
@Composable
fun RecommendationSectionCard(
    section: DataItem,
    topSpacing: Boolean = false,
    bottomSpacing: Boolean = false,
    onViewMoreItemClicked: (ViewMoreData?) -> Unit,
    onRecommendationItemClicked: (FeaturedItem) -> Unit,
) {
    // The paddings come before border in the chain, so both the outline and the Card surface sit
    // inside them. The 320dp height loses 8+4 at the top and 8+16 at the bottom, leaving a 284dp
    // tall card. The first and last cards lose 16dp on one side and are 284dp wide, while middle
    // cards keep the full 300dp.
    Card(
        modifier =
            Modifier
                .width(300.dp)
                .height(320.dp)
                .padding(vertical = 8.dp)
                .padding(
                    PaddingValues(
                        start = if (topSpacing) 16.dp else 0.dp,
                        top = 4.dp,
                        end = if (bottomSpacing) 16.dp else 0.dp,
                        bottom = 16.dp,
                    ),
                )
                .border(
                    width = 1.dp,
                    color = color(ThemeRegistry.comp.list.divider.colour),
                    shape = RoundedCornerShape(16.dp),
                ),
        shape = RoundedCornerShape(16.dp),
        elevation = 0.dp,
    ) {
        // The column's 16dp top and bottom padding lies inside the card outline. Horizontal 16dp
        // insets are applied per child instead, so the header, subheader, Lottie box and item rows
        // each set their own side margins.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // clickable is applied before the horizontal padding, so the touch target spans the
            // card's full width, including the 16dp side insets, not just the text and arrow.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            onViewMoreItemClicked(section.viewMore)
                        }
                        .padding(start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A null header shows as empty text. The title is kept to one line with an
                // ellipsis and at most 150dp wide, and the arrow icon follows it in the row.
                TextView(
                    text = section.header ?: "",
                    color = color(ThemeRegistry.comp.list.primaryText.colour),
                    textStyle = textStyle(ThemeRegistry.comp.list.primaryText.type),
                    fontSize = 16.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.SemiBold,
                    modifier =
                        Modifier
                            .weight(1f)
                            .widthIn(max = 150.dp),
                )
                // The arrow reuses the header text as its accessibility description, so the
                // clickable row is described by the section title.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = section.header ?: "",
                    modifier = Modifier.size(24.dp),
                    tint = color(ThemeRegistry.comp.list.primaryText.colour),
                )
            }
            // The subheader block is composed only when hasSubHeaderContent() is true. When it is
            // false, nothing takes its place, so the body moves up by the subheader's two lines
            // and padding.
            if (section.hasSubHeaderContent()) {
                // minLines and maxLines are both 2, so the block is always two lines tall.
                // lineHeight converts 18dp to sp with the current density, which divides by the
                // font scale, so each line stays 18dp at any text size. At font scale 1.5, it
                // becomes 12sp, which renders back at 18dp.
                TextView(
                    text = section.subHeader,
                    color = color(ThemeRegistry.comp.list.primaryText.colour),
                    textStyle = textStyle(ThemeRegistry.comp.list.primaryText.type),
                    fontSize = 14.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier =
                        Modifier
                            .padding(start = 16.dp, end = 16.dp, top = 6.dp, bottom = 8.dp),
                    minLines = 2,
                    lineHeight = LocalDensity.current.run { 18.dp.toSp() },
                )
            }
            // Fixed 8dp gap between the header area and the body, present in both branches.
            Spacer(modifier = Modifier.height(8.dp))
            // Any section for which isViewTypeRecommendation() is false falls to the Lottie
            // branch, whatever its viewType string.
            if (section.isViewTypeRecommendation()) {
                // Featured items
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Every featured item is composed eagerly, in list order, inside the card's
                    // fixed height, with 8dp between rows; an empty list leaves this column with
                    // nothing in it.
                    section.featuredItems.forEach { item ->
                        RecommendationItemRow(item, onRecommendationItemClicked)
                    }
                }
            } else {
                // rememberLottieComposition loads the animation from the URL asynchronously, and
                // its value stays null until loading finishes, so the card shows no animation at
                // first. A null lottieUrl is passed on as an empty string.
                val composition =
                    rememberLottieComposition(
                        spec = LottieCompositionSpec.Url(section.lottieUrl ?: ""),
                    )

                // The Box takes all the space the card's column has left below the header, and
                // that is the area the animation fills.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Crop scales the animation to cover the padded area and cuts off any
                    // overflow. IterateForever restarts it after each pass for as long as it stays
                    // composed.
                    LottieAnimation(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .padding(start = 16.dp, end = 16.dp),
                        contentScale = ContentScale.Crop,
                        iterations = LottieConstants.IterateForever,
                        composition = composition.value,
                    )
                }
            }
        }
    }
}

/**
 * Draws one featured item: a cover image, then a header line and, when present, a subtext line.
 * Each line can carry small avatar icons on either side. Tapping the row passes the whole
 * FeaturedItem to onRecommendationItemClicked.
 */
@Composable
fun RecommendationItemRow(
    item: FeaturedItem,
    onRecommendationItemClicked: (FeaturedItem) -> Unit,
) {
    // Here padding is applied before clickable, the reverse of the card header, so the 16dp side
    // insets fall outside the touch target.
    Row(
        modifier =
            Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .clickable {
                    onRecommendationItemClicked(item)
                },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Cover image with a placeholder fallback
        ImageView(
            modifier =
                Modifier
                    .width(60.dp)
                    .height(50.dp)
                    .padding(end = 8.dp)
                    .clip(shape = RoundedCornerShape(8.dp)),
            imageUrl = item.coverUrl ?: "https://static.travelapp.example/design/icons/product-tile/app/monogram_move.png",
            placeholder = R.drawable.ic_move_placeholder,
        )
        // The cover image's 8dp end padding comes before its clip. The rounded image is therefore
        // 52dp wide by 50dp, and the 8dp gap before this column stays unclipped.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header line: optional left icon, title, optional right icon, centred vertically.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // headerText is nullable, so comparing with true treats a missing headerText the
                // same as hasIconLeft() returning false: no icon and no spacer.
                if (item.headerText?.hasIconLeft() == true) {
                    AvatarView(
                        pictureUrl = item.headerText?.iconUrlLeft,
                        placeholderText = " ",
                        avatarSize = AvatarView.Size.EXTRA_SMALL,
                    )
                    // A Spacer with 5dp end padding measures 5dp wide, which gives the gap between
                    // icon and text.
                    Spacer(
                        modifier = Modifier.padding(end = 5.dp),
                    )
                }
                // A null title renders as empty text. The title is cut to one line with an
                // ellipsis at 160dp, so a right icon still has room after it.
                TextView(
                    text = item.headerText?.text ?: "",
                    color = color(ThemeRegistry.comp.list.primaryText.colour),
                    textStyle = textStyle(ThemeRegistry.comp.list.primaryText.type),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier =
                        Modifier
                            .wrapContentSize(align = Alignment.CenterStart)
                            .widthIn(
                                max = 160.dp,
                            ),
                )
                // The right icon mirrors the left one, except that the 5dp spacer comes before the
                // icon instead of after it.
                if (item.headerText?.hasIconRight() == true) {
                    Spacer(
                        modifier = Modifier.padding(end = 5.dp),
                    )
                    AvatarView(
                        pictureUrl = item.headerText?.iconUrlRight,
                        placeholderText = " ",
                        avatarSize = AvatarView.Size.EXTRA_SMALL,
                    )
                }
            }
            // The subtext row is skipped entirely when subText or its text is null or empty, so
            // the item shrinks to the header line alone; icons without text never produce a
            // subtext row.
            if (item.subText?.text.isNullOrEmpty().not()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (item.subText?.hasIconLeft() == true) {
                        AvatarView(
                            pictureUrl = item.subText?.iconUrlLeft,
                            placeholderText = " ",
                            avatarSize = AvatarView.Size.EXTRA_SMALL,
                        )
                        Spacer(
                            modifier = Modifier.padding(end = 5.dp),
                        )
                    }
                    // isGiftItem() is checked separately for colour, type style and weight. Gift
                    // items get the primary colour, primary type and bold weight; all others get
                    // the secondary colour and type at normal weight. Changing one of the three
                    // checks without the others would mix the two styles.
                    TextView(
                        text = item.subText?.text ?: "",
                        color =
                            if (item.isGiftItem()) {
                                color(ThemeRegistry.comp.list.primaryText.colour)
                            } else {
                                color(ThemeRegistry.comp.list.secondaryText.colour)
                            },
                        textStyle =
                            if (item.isGiftItem()) {
                                textStyle(ThemeRegistry.comp.list.primaryText.type)
                            } else {
                                textStyle(ThemeRegistry.comp.list.secondaryText.type)
                            },
                        fontWeight = if (item.isGiftItem()) FontWeight.Bold else FontWeight.Normal,
                        fontSize = 12.sp,
                        modifier =
                            Modifier.widthIn(
                                max = 160.dp,
                            ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The right-side subtext icon is laid out like the header's: a 5dp gap, then
                    // the icon.
                    if (item.subText?.hasIconRight() == true) {
                        Spacer(modifier = Modifier.padding(end = 5.dp))
                        AvatarView(
                            pictureUrl = item.subText?.iconUrlRight,
                            placeholderText = " ",
                            avatarSize = AvatarView.Size.EXTRA_SMALL,
                        )
                    }
                }
            }
        }
    }
}
