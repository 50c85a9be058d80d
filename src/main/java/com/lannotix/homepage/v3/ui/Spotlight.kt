package com.lannotix.homepage.v3.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.LabelView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import com.lannotix.homepage.model.ActionWidgetV3DataItemButton
import com.lannotix.homepage.v3.model.SpotlightPage
import com.lannotix.homepage.v3.model.SpotlightUiState
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.TNPLObject
import com.lannotix.homepage.v3.model.TripItem
import com.lannotix.homepage.v3.model.UpcomingOrderUiState
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.model.WalletSummaryType
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import com.lannotix.homepage.v3.model.RewardsPointsData
import androidx.compose.ui.res.stringResource
import com.lannotix.phoenix.widgets.SummaryCardView

/**
 * Loops indefinitely with no progress state, so it never signals completion and stays until the
 * caller removes it from composition. Drawing is not clipped to the composition bounds.
 */
private val orderCardLoading: @Composable ColumnScope.() -> Unit = {

    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.lannotix.homepage.R.raw.order_card_loading)
    )
    LottieAnimation(
        composition,
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.Crop,
        clipToCompositionBounds = false
    )
}
private val movePayNewLabel: @Composable (AnimatedVisibilityScope.() -> Unit) = {
    LabelView(style = LabelView.Style.TONED_BLUE, text = UiText.StringResource(com.lannotix.homepage.R.string.movepay_new).asString(LocalContext.current))
}

/**
 * Icon, an 8dp gap, then a label that appears after a delay. Nothing here hides the label again.
 */
private val movePayTitle: @Composable (() -> Unit) = {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ImageView(
            modifier = Modifier.height(20.dp),
            drawableId = com.lannotix.homepage.R.drawable.ic_movepay_black,
            contentDescription = "ic_movepay"
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The label fades in shortly after the row is first shown
        val visible = remember { mutableStateOf(false) }
        // Keyed on Unit, so it runs once per entry into composition, not on recomposition.
        LaunchedEffect(key1 = Unit) {
            // Milliseconds, so the label shows half a second after the row enters composition.
            delay(500)
            visible.value = true
        }

        // Starts hidden, so the fadeIn actually plays instead of the label appearing already
        // shown.
        AnimatedVisibility(
            visible = visible.value,
            enter = fadeIn(),
            exit = fadeOut(),
            content = movePayNewLabel
        )
    }
}

/**
 * The home page's spotlight: a row of cards, one per page of [spotLightUiState] in its order. A
 * trip card opens or long-presses its trip, the upcoming order card opens the order or runs one of
 * its actions, the wallet summary shows the rewards and wallet items side by side, and the view
 * all card opens the purchases.
 */
@Composable
fun Spotlight(
    spotLightUiState: SpotlightUiState,
    onActionClicked: (orderCardData: OrderCardData, action: Action) -> Unit,
    onViewAllPurchasesClicked: () -> Unit,
    onWalletSummaryItemClicked: (WalletSummaryItem) -> Unit,
    onCardClicked: (orderCardData: OrderCardData) -> Unit,
    onWalletCardFlipIconClicked: (String) -> Unit,
    rewardsExpandTopRightElement: MutableState<Boolean>,
    briraZoExpandTopRightElement: MutableState<Boolean>,
    onTripClicked: ((tripItem: TripItem) -> Unit)? = null,
    onTripLongClicked: ((tripItem: TripItem) -> Unit)? = null,
    onTNPLClicked: (TNPLObject) -> Unit = {},
    onTabClicked: ((assetId: String) -> Unit)? = null
) {
    val pages = spotLightUiState.pages ?: return
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(pages, key = SpotlightPage::id) { page ->
            val cardModifier = Modifier
                .width(300.dp)
                .height(180.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(color(ThemeRegistry.sys.colour.container_medium))
            when (page.type) {
                SpotlightPages.TRIP_PLANNER -> page.tripItem?.let {
                    TripCard(cardModifier, it, onTripClicked, onTripLongClicked, onTabClicked)
                }
                SpotlightPages.UPCOMING -> page.upcomingOrderUiState?.let {
                    UpcomingWidget(cardModifier, it, onActionClicked, onCardClicked)
                }
                SpotlightPages.WALLET_SUMMARY -> Row(
                    modifier = Modifier.width(300.dp).height(180.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    listOfNotNull(
                        page.rewardSummaryItem?.let { it to rewardsExpandTopRightElement },
                        page.briraZoSummaryItem?.let { it to briraZoExpandTopRightElement }
                    ).forEach { (item, expanded) ->
                        WalletSummaryCard(
                            Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .clip(RoundedCornerShape(16.dp))
                                .background(color(item.containerColor ?: ThemeRegistry.sys.colour.container_medium)),
                            SummaryCardView.Style.COMPACT, item, onWalletSummaryItemClicked, {}, onWalletCardFlipIconClicked,
                            expanded, null, null, {}, item.type.name, false, onTNPLClicked, {}
                        )
                    }
                }
                SpotlightPages.VIEW_ALL -> Box(
                    modifier = cardModifier.clickable { onViewAllPurchasesClicked() },
                    contentAlignment = Alignment.Center
                ) {
                    TextView(
                        text = LocalContext.current.getString(com.lannotix.homepage.R.string.homepage_spotlight_view_all_purchases),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/** A trip's card: its name and date; a tap opens the trip and a long press reports it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TripCard(
    modifier: Modifier,
    tripItem: TripItem,
    onTripClicked: ((tripItem: TripItem) -> Unit)?,
    onTripLongClicked: ((tripItem: TripItem) -> Unit)?,
    onTabClicked: ((assetId: String) -> Unit)?
) {
    Box(
        modifier = modifier.combinedClickable(
            onClick = {
                onTripClicked?.invoke(tripItem)
                tripItem.id?.let { onTabClicked?.invoke(it) }
            },
            onLongClick = { onTripLongClicked?.invoke(tripItem) }
        )
    ) {
        ImageView(
            modifier = Modifier.fillMaxSize(),
            url = tripItem.backgroundImage,
            drawableId = tripItem.backgroundDrawable
        )
        Column(modifier = Modifier.padding(12.dp)) {
            TextView(text = tripItem.name, fontWeight = FontWeight.Bold)
            TextView(text = tripItem.date)
        }
    }
}

/**
 * The next order: the loading animation while it loads, a message when it failed, else the order
 * with its status and action buttons; a tap on the card opens the order.
 */
@Composable
fun UpcomingWidget(
    modifier: Modifier = Modifier,
    upcomingOrderUiState: UpcomingOrderUiState,
    onActionClicked: (orderCardData: OrderCardData, action: Action) -> Unit,
    onCardClicked: (orderCardData: OrderCardData) -> Unit
) {
    val data = upcomingOrderUiState.data
    when {
        upcomingOrderUiState.state == State.LOADING -> Column(modifier = modifier, content = orderCardLoading)
        upcomingOrderUiState.state == State.ERROR || data == null -> Box(modifier, contentAlignment = Alignment.Center) {
            TextView(text = LocalContext.current.getString(com.lannotix.homepage.R.string.homepage_generic_error_text_message))
        }
        else -> Column(
            modifier = modifier
                .clickable { onCardClicked(data) }
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            data.orderStatus?.let { LabelView(style = data.orderStatusLabelStyle, text = it) }
            TextView(text = data.text, fontWeight = FontWeight.Bold)
            TextView(text = data.text2)
            TextView(text = data.orderDate)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                (data.primaryActions ?: data.actions).orEmpty().forEach { action ->
                    ButtonView(text = action.text.orEmpty(), style = action.btnStyle) { onActionClicked(data, action) }
                }
            }
        }
    }
}

/**
 * One wallet item (rewards or wallet): its title, value and supporting text; a tap opens the item.
 * The top right icon opens and closes the item's extended area and reports the item's type; the
 * extended area of a wallet item with a pay later offer shows its link, which reports the offer.
 * The item's buttons run [onActionButtonClicked]; the style, widget type, balance visibility and
 * card animation arguments of the wallet page's cards leave the drawing as it is.
 */
@Composable
fun WalletSummaryCard(
    modifier: Modifier,
    style: SummaryCardView.Style,
    item: WalletSummaryItem,
    onWalletSummaryItemClicked: (WalletSummaryItem) -> Unit,
    onActionButtonClicked: (ActionWidgetV3DataItemButton) -> Unit,
    onWalletCardFlipIconClicked: (String) -> Unit,
    expanded: MutableState<Boolean>,
    isBalanceVisible: Boolean?,
    hasExpandableAnimation: Boolean?,
    onBalanceVisibilityClicked: (Boolean) -> Unit,
    widgetType: String,
    isCardAnimated: Boolean,
    onTNPLClicked: (TNPLObject) -> Unit,
    updateCardAnimated: (Boolean) -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .clickable { onWalletSummaryItemClicked(item) }
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            (item.imageLogo ?: item.imageIcon)?.let {
                ImageView(modifier = Modifier.size(24.dp), drawableId = it)
            }
            Spacer(modifier = Modifier.weight(1f))
            if (item.displayExtendedCustomView == true) {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            expanded.value = !expanded.value
                            onWalletCardFlipIconClicked(item.type.name)
                        }
                ) {
                    IconView(IconView.Model(icon = ThemeRegistry.icon.main.actions.flip_to_back))
                }
            }
        }
        if (item.state == State.LOADING || item.showSpinner == true) {
            Column(content = orderCardLoading)
        } else if (item.state == State.ERROR) {
            TextView(text = item.errorMessage?.asString(context))
        } else {
            TextView(text = item.title?.asString(context))
            TextView(text = (item.valueText ?: item.pointsText)?.asString(context), fontWeight = FontWeight.Bold)
            TextView(text = item.supportingText?.asString(context))
            item.button?.forEach { TextView(text = it.buttonTitle, onPlainTextClick = { onActionButtonClicked(it) }) }
        }
        val tnpl = item.briraZoData?.tnpl
        if (expanded.value && item.type == WalletSummaryType.BRIRAZO && item.briraZoData?.isTNPLEnabled == true && tnpl != null) {
            TextView(text = tnpl.descText?.asString(context))
            TextView(text = tnpl.linkText?.asString(context), onPlainTextClick = { onTNPLClicked(tnpl) })
        }
    }
}

/**
 * The collapsed rewards item's top right icon: a ring in [iconColor] filled by the sectors flown
 * towards the next tier's minimum, around the rewards star. The caller's [modifier] opens the item.
 * Java restart lambdas call it as RewardsDataIconView_XO_JAsU.
 */
@Composable
@JvmName("RewardsDataIconView_XO_JAsU")
fun RewardsDataIconView(modifier: Modifier, rewardsPointsData: RewardsPointsData, iconColor: Color) {
    val target = rewardsPointsData.nextTierMinSector ?: 0.0
    val progress = if (target > 0) ((rewardsPointsData.totalSector ?: 0) / target).toFloat().coerceIn(0f, 1f) else 0f
    Box(modifier = modifier.size(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = progress, modifier = Modifier.size(24.dp), color = iconColor, strokeWidth = 2.dp)
        IconView(IconView.Model(icon = ThemeRegistry.icon.main.actions.stars, size = 14.dp, tint = ColorFilter.tint(iconColor)))
    }
}

/**
 * The collapsed BriraZo item's top right icons: the balance eye, whose tap hands [onIconClick] the
 * flipped [isEnabled], and the flip icon, which the caller's [modifier] makes open the item.
 */
@Composable
fun BriraZoDataIconView(modifier: Modifier, isEnabled: Boolean?, onIconClick: (Boolean) -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(modifier = Modifier.size(24.dp).clickable { onIconClick(isEnabled != true) }) {
            IconView(IconView.Model(icon = if (isEnabled == true) ThemeRegistry.icon.main.actions.visibility else ThemeRegistry.icon.main.actions.visibility_off))
        }
        IconView(IconView.Model(icon = ThemeRegistry.icon.main.actions.flip_to_back))
    }
}

/**
 * The wallet item's icon in the card's compact row. With [hasLabel] the row sits on the card's own
 * colour, so the item's tinted icon is used where it has one.
 */
fun buildCompactContainerImageIcon(item: WalletSummaryItem, style: SummaryCardView.Style, hasLabel: Boolean): ImageView.Model? {
    val drawable = (if (hasLabel) item.imageIconTinted ?: item.imageIcon else item.imageIcon) ?: return null
    return ImageView.Model(modifier = Modifier.size(if (style == SummaryCardView.Style.MINI) 16.dp else 24.dp), drawableId = drawable, contentScale = ContentScale.Fit)
}

/** The wallet item's icon in the full container; only the full card styles have one. */
fun buildFullContainerImageIcon(item: WalletSummaryItem, style: SummaryCardView.Style): ImageView.Model? {
    if (style != SummaryCardView.Style.FULL_CARD && style != SummaryCardView.Style.FULL_CARD_EXTENDED) return null
    return item.imageIcon?.let { ImageView.Model(modifier = Modifier.size(24.dp), drawableId = it, contentScale = ContentScale.Fit) }
}

/** The wallet item's logo at the card's top; the mini card has no room for it. */
fun buildImageLogo(item: WalletSummaryItem, style: SummaryCardView.Style): ImageView.Model? {
    if (style == SummaryCardView.Style.MINI) return null
    return item.imageLogo?.let { ImageView.Model(drawableId = it) }
}

/** The rewards item's line under its details: the sectors still needed to reach the next tier. */
@Composable
fun buildSupportDetails(item: WalletSummaryItem, rewardsPointsData: RewardsPointsData?): SummaryCardView.SupportingDetail? {
    val nextTier = rewardsPointsData?.nextTier ?: return null
    val required = rewardsPointsData.nextTierRequiredSector ?: return null
    if (item.type != WalletSummaryType.REWARDS || required <= 0) return null
    return SummaryCardView.SupportingDetail(
        text = stringResource(com.lannotix.homepage.R.string.homepage_rewards_summary_item_text_sectors_to_next_tier, required.toInt(), nextTier)
    )
}
