/*
 * Builds the wallet home page as a header plus a scrollable, pull-to-refresh stack of summary
 * cards. WalletHomeScreen owns the refresh flag and shows a Lottie shimmer while loading. On
 * success or error it composes the rewards, BriraZo and voucher cards, each only when its item in
 * WalletCardUIState is non-null. Rewards and voucher go through PopulateSummaryItem, which
 * forwards to WalletSummaryCard with fixed arguments, while WalletBriraZoSummaryCard builds a
 * SummaryCardView.Model from the item's state. The BriraZo animation is coordinated through the
 * static WalletHomeFragment.walletAnimateBriraZo flag, which is read at first composition and
 * cleared one second after the card reports its animation through updateCardAnimated.
 */
package com.lannotix.wallet.v3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.lannotix.homepage.model.ActionWidgetV3DataItemButton
import com.lannotix.homepage.v3.model.BriraZoLinkState
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.RewardsTierType
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.ui.LoadingContentLayout
import com.lannotix.homepage.v3.ui.WalletSummaryCard
import com.lannotix.homepage.v3.ui.buildCompactContainerImageIcon
import com.lannotix.homepage.v3.ui.buildFullContainerImageIcon
import com.lannotix.homepage.v3.ui.buildImageLogo
import com.lannotix.homepage.v3.ui.buildSupportDetails
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.phoenix.widgets.SummaryCard
import com.lannotix.phoenix.widgets.SummaryCardView
import com.lannotix.phoenix.widgets.SummaryCardView.Style
import com.lannotix.wallet.R
import com.lannotix.wallet.data.WalletCardUIState
import com.lannotix.wallet.data.WalletPageData
import com.lannotix.wallet.data.WalletPageState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay

/**
 * Wraps WalletSummaryCard in a frame that is full width with 16dp side padding, 170dp tall,
 * clipped to the large corner shape and in FULL_CARD style, the same frame WalletHomeScreen gives
 * the BriraZo card. Only the item and the two click callbacks vary between calls. The same
 * "ACTION_WIDGET_REWARDS" string is passed whether the item is the rewards card or the voucher
 * card.
 */
@Composable
fun PopulateSummaryItem(
    walletSummaryItem: WalletSummaryItem,
    onWalletSummaryItemClicked: (WalletSummaryItem) -> Unit,
    onActionButtonClicked: (ActionWidgetV3DataItemButton) -> Unit
)
{
    // These arguments are positional, so each value binds purely by its place in
    // WalletSummaryCard's parameter list. Inserting or reordering a parameter there would shift
    // every later value without a compile error wherever the types still match.
    WalletSummaryCard(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .height(170.dp)
            .clip(
                ThemeRegistry.sys.shape.corner.large.toShape()
            ),
        Style.FULL_CARD,
        walletSummaryItem,
        onWalletSummaryItemClicked,
        onActionButtonClicked,
        {},
        remember {
            // Remembered per PopulateSummaryItem call site, so the state survives recomposition,
            // starts false and is not shared between the rewards and voucher cards.
            mutableStateOf(false)
        },
        false,
        false,
        {},
        "ACTION_WIDGET_REWARDS",
        false,
        {},
        {}
    )
}

/**
 * BriraZo card. It adds a pulsing pay-later icon, a sliding label and an optional extended area,
 * driven by WalletHomeFragment.walletAnimateBriraZo and by the card's own toggle.
 */
@Composable
fun WalletBriraZoSummaryCard(
    modifier: Modifier = Modifier,
    style: Style,
    summaryItem: WalletSummaryItem,
    onWalletSummaryItemClicked: (WalletSummaryItem) -> Unit,
    onActionButtonClicked: (ActionWidgetV3DataItemButton) -> Unit,
    expandTopRightElement: MutableState<Boolean>,
    onTNPLClicked: (String?) -> Unit,
) {
    // Within this function isExpand is never reassigned, so it stays true and the pulse condition
    // below in effect turns on initExpand alone.
    val isExpand = remember { mutableStateOf(true) }
    // Set to true only by the card's updateCardAnimated callback. Becoming true both starts the
    // icon pulse and arms the one-second timer that clears the static animation flag.
    val initExpand = remember { mutableStateOf(false) }
    // Passed to the card as isCardAnimated. It starts false and can only be switched on by the
    // first-composition effect below.
    val animateExpanded = remember {mutableStateOf(false)}
    val context = LocalContext.current

    // Keyed on Unit, so it runs once each time the card enters composition. The == true comparison
    // treats a null flag the same as false, so the card animates only when the fragment has
    // explicitly set the flag.
    LaunchedEffect(Unit) {
        if(WalletHomeFragment.walletAnimateBriraZo==true) {
            animateExpanded.value = true
        }
    }
    // Manage when to return to collapsed state
    LaunchedEffect(initExpand.value) {
        // Keyed on initExpand, so the effect restarts when the flag flips. Only the false-to-true
        // change does any work.
        if (initExpand.value) {
            // If the card leaves composition within this second, the coroutine is cancelled and
            // the static flag stays true. A later first composition would then start the card
            // animation again.
            delay(1000)
            // After this, later reads of the flag are false: the sliding label's visible value
            // drops on its next composition, and a fresh entry into composition no longer sets
            // animateExpanded.
            WalletHomeFragment.walletAnimateBriraZo = false
        }
    }

    // Pulsing effect by alternating size between 0.8 and 1.0
    val initialScale = if (isExpand.value && initExpand.value) {
        // Because the transition is created inside this branch, it exists only while the condition
        // holds. When the condition turns false the branch leaves composition and the scale falls
        // back to a constant 1f.
        val infiniteTransition = rememberInfiniteTransition(label = "")
        // Runs from 0.8 to 1.0 in 600ms with LinearOutSlowInEasing, then reverses, so one
        // grow-and-shrink cycle lasts 1200ms and repeats for as long as the branch stays composed.
        val scale by infiniteTransition.animateFloat(
            initialValue = 0.8f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 600,
                    easing = LinearOutSlowInEasing
                ),
                repeatMode = RepeatMode.Reverse
            ), label = ""
        )
        // Reading the delegated value in the function body makes each animation frame recompose
        // this function, so the card model below is rebuilt with the new scale.
        scale
    } else {
        // Without the pulse, the icon is drawn at its natural size.
        1f
    }

    // LOADING and ERROR get dedicated minimal models. Every other state falls through to the full
    // content model.
    when (summaryItem.state) {
        State.LOADING -> {
            // The loading model carries only the style and the loading flag, with no colours, text
            // or logo.
            SummaryCard(
                model = SummaryCardView.Model(
                    style = style,
                    isLoading = true
                ),
                modifier = modifier,
            )
        }

        State.ERROR -> {
            // The error card uses container_high for both the main and the compact container and
            // shows only the logo and the resolved error message. A null errorMessage leaves the
            // supporting text null.
            SummaryCard(
                model = SummaryCardView.Model(
                    style = style,
                    containerColor = ThemeRegistry.sys.colour.container_high.color(),
                    imageLogo = ImageView.Model(drawableId = summaryItem.imageLogo),
                    detailList = listOf(
                        SummaryCardView.Detail(
                            secondaryText = SummaryCardView.Description.Default().copy(
                                supportingText = summaryItem.errorMessage?.asString(context),
                            ),
                        )
                    ),
                    compactContainerColor = ThemeRegistry.sys.colour.container_high.color()
                ),
                modifier = modifier,
            )
        }

        else -> {
            // Falls through three sources in order: the rewards tier's colour, then the item's
            // inner container colour, then the theme's container_low. For example, with
            // rewardsTier null and innerContainerColor set, the inner colour is used. The result
            // also serves as the compact container colour for full-card styles.
            val background = summaryItem.rewardsTier?.backgroundColor
                ?.color()
                ?: summaryItem.innerContainerColor?.color()
                ?: ThemeRegistry.sys.colour.container_low.color()
            // The chevron is shown only when the style is not FULL_CARD and showSpinner isn't
            // true, so the FULL_CARD card from WalletHomeScreen never shows it. Each button maps
            // to an Action with a tinted URL icon whose click hands the original button back. A
            // null button list gives no actions.
            SummaryCard(
                model = SummaryCardView.Model(
                    style = style,
                    containerColor = background,
                    compactContainerImageIcon = buildCompactContainerImageIcon(
                        item = summaryItem,
                        style = style,
                        hasLabel = style == Style.FULL_CARD || style == Style.FULL_CARD_EXTENDED
                    ),
                    fullContainerImageIcon = buildFullContainerImageIcon(
                        item = summaryItem,
                        style = style
                    ),
                    imageLogo = buildImageLogo(
                        item = summaryItem,
                        style = style
                    )?.let {
                        // Runs only when buildImageLogo returns non-null. A PLATINUM tier gets a
                        // fixed 13dp height with ContentScale.Inside. Every other tier keeps an
                        // unconstrained modifier and uses Crop.
                        it.copy(
                            modifier = if (summaryItem.rewardsTier == RewardsTierType.PLATINUM) {
                                Modifier.height(13.dp)
                            } else {
                                Modifier
                            },
                            contentScale = if (summaryItem.rewardsTier == RewardsTierType.PLATINUM) {
                                ContentScale.Inside
                            } else {
                                ContentScale.Crop
                            }
                        )
                    },
                    compactContainerColor = if (style != Style.FULL_CARD && style != Style.FULL_CARD_EXTENDED) ThemeRegistry.sys.colour
                        .container_highlight
                        .color() else background,
                    detailList = listOf(
                        SummaryCardView.Detail(
                            title = summaryItem.title?.asString(context),
                            secondaryText = SummaryCardView.Description.Default().copy(
                                supportingText = summaryItem.supportingText?.asString(context),
                                value = summaryItem.valueText?.asString(context),
                                pointsText = summaryItem.pointsText?.asString(context),
                                icon = IconView.Model(
                                    icon = ThemeRegistry.icon.main.navigation.chevron_right,
                                    colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.interactive_symbol.color())
                                ).takeIf { style != Style.FULL_CARD && summaryItem.showSpinner != true }
                            ),
                        ),
                    ),
                    actionList = summaryItem.button?.map { action ->
                        SummaryCardView.Action(
                            icon = IconView.Model(
                                url = action.iconURL,
                                colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.interactive_symbol.color())
                            ),
                            text = action.buttonTitle,
                            url = action.deeplink,
                            onClick = {
                                onActionButtonClicked(action)
                            },
                        )
                    } ?: listOf(),
                    showSpinner = summaryItem.showSpinner,
                    supportingDetail = buildSupportDetails(summaryItem, summaryItem.rewardsData?.rewardsPointsData),

                    expandTopRightElement = if(summaryItem.hasExpandableAnimation == true)expandTopRightElement else null,
                    topRightElement = {
                        if (summaryItem.hasExpandableAnimation == true) {
                            // Composed only for items with hasExpandableAnimation true, the same
                            // condition under which expandTopRightElement is passed instead of
                            // null.
                            Row(
                                modifier = Modifier.wrapContentHeight(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // Scaling happens in graphicsLayer at draw time, so the icon keeps
                                // its 30dp layout box while it pulses and the label beside it does
                                // not shift.
                                ImageView(
                                    modifier = Modifier
                                        .width(30.dp)
                                        .height(30.dp)
                                        .graphicsLayer(
                                            scaleX = initialScale,
                                            scaleY = initialScale
                                        ),
                                    drawableId = R.drawable.pay_later,
                                    tint = ColorFilter.tint(ThemeRegistry.sys.colour.interactive_symbol.color())
                                )
                                // Visibility reads the static flag directly. Entry slides in from
                                // a full-width offset to the right over 800ms, and the hide
                                // transition uses AnimatedVisibility's default exit.
                                AnimatedVisibility(
                                    visible= WalletHomeFragment.walletAnimateBriraZo==true,
                                    enter = slideInHorizontally(
                                        animationSpec = tween(800),
                                        initialOffsetX = { it }
                                    )
                                ) {
                                    // The same label resource also appears as the heading of the
                                    // extended area below.
                                    TextView(text = stringResource(R.string.wallet_tnpl))
                                }
                            }
                        }
                    },
                    isCardAnimated = animateExpanded.value,
                    updateCardAnimated = {
                        initExpand.value = true
                    },
                    extendArea =
                        if(summaryItem.displayExtendedCustomView == true) {
                            // Built only when displayExtendedCustomView is true. Otherwise the
                            // model receives null and the card has no extended area.
                            SummaryCardView.ExtendArea(true) {
                                // Fills the extended area and paints it inline_white. The column
                                // inside repeats the background, so the whole area stays white.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(ThemeRegistry.sys.colour.inline_white.color()),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // SpaceEvenly spreads the icon, title, description and link
                                    // evenly over the full height.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .fillMaxHeight()
                                            .align(Alignment.CenterEnd)
                                            .background(ThemeRegistry.sys.colour.inline_white.color()),
                                        verticalArrangement = Arrangement.SpaceEvenly,
                                        horizontalAlignment = Alignment.Start
                                    ) {

                                        // A fixed 32dp version of the same pay_later drawable used
                                        // in the top-right corner.
                                        IconView(
                                            IconView.Model(
                                                drawableId = R.drawable.pay_later,
                                                size = 32.dp
                                            )
                                        )
                                        TextView(
                                            text = stringResource(R.string.wallet_tnpl),
                                            style = ThemeRegistry.sys.typescale.sub_body_text_medium.textStyle()
                                        )
                                        // Resolves to null if briraZoData, its tnpl entry or
                                        // descText is null.
                                        TextView(
                                            text = summaryItem.briraZoData?.tnpl?.descText?.asString(context),
                                            style = ThemeRegistry.sys.typescale.caption_text.textStyle()
                                        )
                                        // Remembered so the interaction source persists across
                                        // recompositions. Together with indication = null, it
                                        // makes the link respond to taps without a ripple.
                                        val source = remember { MutableInteractionSource() }
                                        // The click forwards the resolved link text itself, not a
                                        // URL, to onTNPLClicked. When that text is null, an empty
                                        // string is sent, so the callback never receives null from
                                        // here.
                                        TextView(
                                            text = summaryItem.briraZoData?.tnpl?.linkText?.asString(context),
                                            color = ThemeRegistry.sys.colour.interactive_link.color(),
                                            style = ThemeRegistry.sys.typescale.caption_text.textStyle(),
                                            modifier = Modifier.clickable(
                                                interactionSource = source,
                                                indication = null,
                                                onClick = {
                                                    onTNPLClicked(summaryItem.briraZoData?.tnpl?.linkText?.asString(context) ?: "")
                                                }
                                            )
                                        )
                                    }
                                }
                            }
                        }else null,
                ),
                modifier = modifier,
                onClickListener = {
                    onWalletSummaryItemClicked(summaryItem)
                },
            )
        }
    }
}
/**
 * Wallet page. A header with close and settings actions, then a pull-to-refresh list of up to
 * three summary cards in the order rewards, BriraZo, voucher.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletHomeScreen(
    walletPage: WalletPageData,
    walletCardUIState: WalletCardUIState,
    onSettingClicked: () -> Unit,
    onCardClicked: (WalletSummaryItem) -> Unit,
    onActionButtonClicked: (ActionWidgetV3DataItemButton) -> Unit,
    onRefresh: () -> Unit,
    onTNPLClicked: (String?) -> Unit,
    onBackButtonClick: () -> Unit
) {
    // Becomes true when the user pulls, and goes back to false whenever the Success or Error
    // branch composes.
    val isRefreshing = remember { mutableStateOf(false) }
    // On a pull, the local flag is marked first so the indicator shows at once, then onRefresh
    // asks the caller to reload.
    val pullRefreshState = rememberPullRefreshState(isRefreshing.value, {
        isRefreshing.value = true
        onRefresh()
    })

    // The header sits in the top bar, and the body switches on the page state, with Loading kept
    // separate from Success and Error.
    Scaffold(
        topBar = {
            HeaderView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .testTag("wallet_header"),
                title = stringResource(R.string.wallet_text),
                style = HeaderView.Style.IMMERSE,
                actions = if (walletPage.state == WalletPageState.Success){
                    // The settings action exists only on Success. Both Loading and Error show a
                    // header with just the close icon.
                    listOf(
                        HeaderView.Action(
                            iconModel = IconView.Model(
                                icon = ThemeRegistry.icon.main.actions.settings,
                            ),
                            onClick = { onSettingClicked() }
                        )
                    )
                }else{
                    // Null rather than an empty list means the header gets no actions at all.
                    null
                },
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = ThemeRegistry.icon.main.navigation.close,
                    ),
                    onClick = { onBackButtonClick() }
                ),
            )
        },
        content = { paddingValues ->
            when (walletPage.state) {
                is WalletPageState.Loading -> {
                    // The shimmer's Lottie composition value is null until the raw resource has
                    // been parsed. Zero padding is passed here instead of the scaffold's
                    // paddingValues.
                    LoadingContentLayout(
                        isRefreshing = isRefreshing.value,
                        pullRefreshState = pullRefreshState,
                        paddingValues = PaddingValues(0.dp),
                        composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.wallet_home_shimmer)).value
                    )
                }
                is WalletPageState.Success, is WalletPageState.Error -> {
                    // Written during composition, so reaching either branch clears the refresh
                    // indicator. Error reuses the Success layout, showing whatever card items are
                    // present.
                    isRefreshing.value = false
                    // Parent box that contains the pull-to-refresh scrolling box.
                    Box {
                        // pullRefresh sits outside verticalScroll, so it receives the drag the
                        // scroll cannot consume at the top as nested scroll. That leftover drag is
                        // what triggers the refresh.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .pullRefresh(pullRefreshState)
                                .verticalScroll(rememberScrollState())
                        ) {
                            // spacedBy(16.dp) also applies around both spacers. The leading 16dp
                            // spacer plus one 16dp gap puts the first card 32dp below the scaffold
                            // padding.
                            Column(
                                modifier = Modifier.padding(paddingValues),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Top spacer adding to the gap above the first card.
                                Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                                // Rewards card first. A null rewards item simply leaves it out,
                                // with no placeholder.
                                walletCardUIState.rewardSummaryItem?.let {
                                    PopulateSummaryItem(
                                        walletSummaryItem = it,
                                        onWalletSummaryItemClicked = onCardClicked,
                                        onActionButtonClicked = onActionButtonClicked
                                    )
                                }
                                // The BriraZo card uses the same 170dp FULL_CARD frame as the other
                                // cards.
                                walletCardUIState.briraZoSummaryCard?.let {
                                    // showSpinner and expandable are true only when BriraZo is
                                    // LINKED and TNPL is enabled. A null briraZoData makes both
                                    // false. expandTopRightElement is remembered here and starts
                                    // false.
                                    WalletBriraZoSummaryCard(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 16.dp, end = 16.dp)
                                            .height(170.dp)
                                            .clip(
                                                ThemeRegistry.sys.shape.corner.large.toShape()
                                            ),
                                        style = Style.FULL_CARD,
                                        summaryItem = it.copy(
                                            showSpinner = it.briraZoData?.linkState == BriraZoLinkState.LINKED  && it.briraZoData?.isTNPLEnabled == true,
                                            hasExpandableAnimation = it.briraZoData?.linkState == BriraZoLinkState.LINKED && it.briraZoData?.isTNPLEnabled == true
                                        ),
                                        onWalletSummaryItemClicked = onCardClicked,
                                        onActionButtonClicked = onActionButtonClicked,
                                        expandTopRightElement = remember {mutableStateOf(false)},
                                        onTNPLClicked = onTNPLClicked
                                    )
                                }
                                // Voucher card last, after the BriraZo card, and likewise omitted
                                // when null.
                                walletCardUIState.voucherSummaryItem?.let {
                                    PopulateSummaryItem(
                                        walletSummaryItem = it,
                                        onWalletSummaryItemClicked = onCardClicked,
                                        onActionButtonClicked = onActionButtonClicked
                                    )
                                }
                                // A Spacer has no content size, so padding(32.dp) makes it 64dp
                                // tall. Together with the 16dp gap before it, this leaves 80dp
                                // below the last card.
                                Spacer(modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(32.dp))
                            }

                            // Aligned to the top centre of the scrolling box. It shows while
                            // isRefreshing is true or while a pull is in progress.
                            PullRefreshIndicator(
                                isRefreshing.value,
                                pullRefreshState,
                                Modifier.align(Alignment.TopCenter),
                            )
                        }
                    }
                }
            }
        },
        modifier = Modifier.testTag("wallet_screen")
    )
}
