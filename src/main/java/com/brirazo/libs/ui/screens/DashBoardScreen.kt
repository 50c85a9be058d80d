/*
 * Renders a wallet dashboard with Jetpack Compose. It shows a top bar, an optional top-up banner,
 * a balance card, an optional upgrade notice and a recent-transactions list, with a footer at the
 * bottom. The screen keeps no business state of its own: it reads the nullable AccountBalanceData
 * and TransactionListData passed in, and every user action leaves through a callback lambda. A
 * State.LOADING value switches the balance card or the list to shimmer placeholders, and the
 * wallet type chooses the logo, card colour and balance label. The two Modifier extensions at the
 * end supply the animated shimmer and a tap handler with no press indication.
 */
package com.brirazo.libs.ui.screens

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.brirazo.libs.R
import com.brirazo.libs.models.AccountBalanceData
import com.brirazo.libs.models.State
import com.brirazo.libs.models.TransactionListData
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.IconModel
import com.brirazo.libs.ui.components.ListView
import com.brirazo.libs.ui.components.MovePayFooter
import com.brirazo.libs.ui.components.NotificationView
import com.brirazo.libs.ui.components.NotificationView.Style
import com.brirazo.libs.ui.components.TextView
import com.tallevel.litecore.models.TransactionCategory
import com.tallevel.litecore.models.WalletType

/**
 * The nullable Boolean flags are compared with == true or != true, so null acts like false. A null
 * accountBalance is not LOADING, so the card shows the non-full-wallet label and the default
 * currency and balance strings.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashBoardScreen(
    accountBalance: AccountBalanceData? = null,
    transactionList: TransactionListData?,
    onBackIconClicked: () -> Unit,
    onSettingClicked: () -> Unit,
    onTopUpClicked: () -> Unit,
    onUpgradeButtonClicked: () -> Unit,
    showBalance: Boolean?,
    showTransactions: Boolean? = false,
    showUpgradeMessage: Boolean = false,
    showTopBarIcon: Boolean = false
) {
    // The context is used only to resolve string resources for the texts below.
    val context = LocalContext.current
    // The safe-call chain gives null when accountBalance or its accountState is missing. Because
    // null never equals FULL, missing data is treated as a non-full wallet everywhere this flag is
    // read.
    val isFullWallet = accountBalance?.accountState?.walletType == WalletType.FULL
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A full wallet shows the logo drawable. Color.Unspecified leaves it
                        // untinted so its own colours are kept. Any other wallet shows the title
                        // text instead.
                        if (isFullWallet) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.brirazo_dashboard_logo),
                                contentDescription = null,
                                tint = Color.Unspecified,
                                modifier = Modifier.padding(start = 3.dp)
                            )
                        } else {
                            TextView(
                                text = context.getString(R.string.brirazo_movepay),
                                color = BPColours.content_primary.compose(),
                                style = TextStyles.heading3
                            )
                        }
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBackIconClicked
                    ) {
                        // The back arrow has no content description, so screen readers rely on the
                        // IconButton alone.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    IconButton(
                        onClick = onSettingClicked,
                        enabled = showTopBarIcon,
                        modifier = Modifier.alpha(if (showTopBarIcon) 1f else 0f),
                    ) {
                        // The enclosing settings button is always laid out. When showTopBarIcon is
                        // false, alpha 0 hides it and enabled = false blocks taps. The action slot
                        // therefore keeps the same width, and the centred title does not shift
                        // when the flag changes.
                        Icon(
                            imageVector = Icons.Filled.Settings,
                            contentDescription = null,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        },
        content = { paddingValue ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValue)
                    .background(Color.White),
            ) {
                // This column fills the available height so that the weighted spacer before the
                // footer has space to push MovePayFooter to the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // The banner appears only when showBalance is exactly true. Both false and
                    // null hide it and its trailing spacer.
                    if (showBalance == true) {
                        NotificationView(
                            modifier = Modifier
                                .padding(vertical = 4.dp)
                                .noRippleClickable {
                                    // Tapping anywhere on the banner calls the same top-up
                                    // callback as the plus button on the card, without a ripple.
                                    onTopUpClicked.invoke()
                                },
                            text = context.getString(R.string.brirazo_welcome_aboard),
                            secondaryText = context.getString(R.string.brirazo_top_up_now),
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                    // The balance card has two states. It shows two shimmer bars while the balance
                    // is loading, and otherwise a label row followed by a currency-and-amount row.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                    ) {
                        // The card background follows the wallet type: the BriraZo colour for a
                        // full wallet and the MovePay colour otherwise.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(if (isFullWallet) BPColours.inline_brirazo.compose() else BPColours.inline_movepay.compose())
                        ) {
                            Column(
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 12.dp,
                                    end = 16.dp,
                                    bottom = 8.dp
                                ),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {

                                // Only an explicit LOADING state shows the placeholders. A null
                                // accountBalance goes to the real content with default strings.
                                if (accountBalance?.state == State.LOADING) {
                                    Column(modifier = Modifier) {
                                        // Two shimmer bars stand in for the label line (14dp tall)
                                        // and the amount line (20dp tall). Clip comes before the
                                        // backgrounds so that both the white fill and the gradient
                                        // drawn over it get the rounded corners.
                                        Box(
                                            modifier = Modifier
                                                .height(14.dp)
                                                .width(96.dp)
                                                .clip(RoundedCornerShape(8.dp))
                                                .background(Color.White)
                                                .shimmerEffect()
                                        )
                                        Spacer(modifier = Modifier.height(10.dp))
                                        Box(
                                            modifier = Modifier
                                                .height(20.dp)
                                                .width(134.dp)
                                                .clip(RoundedCornerShape(8.dp))
                                                .background(Color.White)
                                                .shimmerEffect()
                                        )
                                        // A small bottom gap keeps the placeholder block close to
                                        // the height of the real content.
                                        Spacer(modifier = Modifier.height(4.dp))
                                    }
                                } else {
                                    // The label row holds the card icon, the wallet-dependent
                                    // label, and either a chevron or an Upgrade button.
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Icon(
                                            painterResource(R.drawable.brirazo_credit_card),
                                            null, tint = Color.White
                                        )
                                        Spacer(modifier = Modifier.width(8.dp))
                                        TextView(
                                            text = if (isFullWallet) context.getString(R.string.brirazo_brirazo_balance) else context.getString(
                                                R.string.brirazo_movepay_balance
                                            ),
                                            color = BPColours.on_primary.compose(),
                                            style = TextStyles.sub_body_text_medium
                                        )

                                        // This condition and the next one are complements. The
                                        // chevron shows when showTransactions is false or null,
                                        // and the Upgrade button shows only when it is true, so
                                        // exactly one of the two appears.
                                        if (showTransactions != true) {
                                            Icon(
                                                painterResource(R.drawable.brirazo_chevron_right),
                                                null,
                                                tint = Color.White,
                                                modifier = Modifier.padding(top = 2.dp),

                                                )
                                        }
                                        if (showTransactions == true) {
                                            // A weighted child makes the Row take the full width
                                            // it is offered. This spacer then takes the leftover
                                            // space and pushes the 130dp button to the right edge
                                            // of the card's padded area.
                                            Spacer(modifier = Modifier.weight(1f))
                                            Button(
                                                onClick = {
                                                    onUpgradeButtonClicked.invoke()
                                                },
                                                modifier = Modifier.width(130.dp).height(28.dp),
                                                colors = ButtonDefaults.buttonColors(
                                                    containerColor = Color.White,
                                                    contentColor = BPColours.inline_brirazo.compose()
                                                ),
                                                contentPadding = PaddingValues(4.dp)
                                            ) {
                                                // The button label is a literal string, not a string
                                                // resource.
                                                Text("Upgrade")
                                            }
                                        }
                                    }
                                    // The amount row shows the currency, the balance and a plus
                                    // button, which also triggers the top-up callback.
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        // takeIf turns "MYR" into null, so both "MYR" and a
                                        // missing currency fall back to the
                                        // brirazo_default_currency resource. Any other code is
                                        // shown as given. For example, "SGD" displays "SGD", while
                                        // "MYR" or null displays the resource text.
                                        TextView(
                                            text = accountBalance?.accountState?.currency?.takeIf { x -> x != "MYR" }
                                                ?: context.getString(R.string.brirazo_default_currency),
                                            color = BPColours.on_primary.compose(),
                                            style = TextStyles.body_text_medium
                                        )
                                        Spacer(modifier = Modifier.width(8.dp))
                                        // When the balance is missing, a default balance string
                                        // from resources is shown instead.
                                        TextView(
                                            text = accountBalance?.accountState?.balance
                                                ?: context.getString(R.string.brirazo_default_currency_balance),
                                            color = BPColours.on_primary.compose(),
                                            style = TextStyles.heading1
                                        )

                                        // This plus button and the banner both call
                                        // onTopUpClicked, so the top-up flow has two entry points
                                        // on the screen.
                                        IconButton(
                                            onClick = onTopUpClicked,
                                        ) {
                                            Icon(
                                                imageVector = Icons.Filled.Add,
                                                contentDescription = null
                                            )
                                        }
                                    }

                                }

                            }

                        }

                    }
                        // The upgrade notice sits between the card and the transactions heading.
                        // It brings its own 28dp spacer, so when shown the gap above the heading
                        // becomes 28dp + notice + 28dp.
                        if (showUpgradeMessage) {
                            Spacer(modifier = Modifier.height(28.dp))
                            NotificationView(
                                style = Style.MEDIUM,
                                title = context.getString(R.string.upgrade_message_title),
                                text = context.getString(R.string.upgrade_message_sub_title),
                                iconRes = R.drawable.brirazo_notifications_icon
                            )
                        }

                        // This spacer always separates the card, or the upgrade notice, from the
                        // heading.
                        Spacer(modifier = Modifier.height(28.dp))
                    TextView(
                        text = context.getString(R.string.brirazo_recent_transactions),
                        style = TextStyles.heading3
                    )
                    Spacer(modifier = Modifier.height(20.dp))

                        // While loading, a fixed 7 placeholder rows are shown, whatever the
                        // eventual list size. A null transactionList is not LOADING and falls
                        // through to the else branch below.
                        if (transactionList?.state == State.LOADING) {
                            LazyColumn(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                items(7) {
                                    ShimmerItem(
                                        Modifier.fillMaxWidth()
                                            .padding(vertical = 4.dp)
                                    )
                                }
                            }
                        }
                        else {
                            // The == true check sends a null list holder, null data or an empty
                            // list to the "no transactions" message.
                            if (transactionList?.transactionListData?.isNotEmpty() == true) {
                                LazyColumn {
                                    // forEach runs inside the LazyColumn's scope and adds one item
                                    // per transaction. No keys are given, so items are identified
                                    // only by their position in the list.
                                    transactionList.transactionListData?.forEach { transaction ->
                                        val date = transaction.date
                                        // Everything below is computed inside the item block, so
                                        // each row builds its text models when it is composed.
                                        item {
                                            val titleModel = TextView.Model(
                                                text = transaction.title,
                                                color = BPColours.content_primary.compose(),
                                                style = TextStyles.body_text
                                            )
                                            val dateModel = TextView.Model(
                                                text = date,
                                                color = BPColours.content_primary.compose(),
                                                style = TextStyles.caption_text
                                            )
                                            // Only the first two descriptions are shown, each
                                            // formatted as "name: value". A missing entry gives
                                            // null, and entries after the second are ignored. For
                                            // example, a single entry with name Ref and value 42
                                            // gives "Ref: 42" here and null for the second line.
                                            val firstDescription = transaction.descriptions?.getOrNull(0)
                                                ?.let { "${it.name}: ${it.value}" }
                                            val secondDescription = transaction.descriptions?.getOrNull(1)
                                                ?.let { "${it.name}: ${it.value}" }
                                            // The amount label is built from the currency followed
                                            // directly by the amount, with no separator added
                                            // between them.
                                            val amount = transaction.currency + transaction.amount
                                            // Refunds are shown in green
                                            val amountColor = if (transaction.category == TransactionCategory.REFUND) {
                                                BPColours.sentiment_green.compose()
                                            } else {
                                                BPColours.content_primary.compose()
                                            }
                                            // Top-up transactions get the top-up icon. Every other
                                            // category gets the same alternative icon.
                                            ListView(
                                                overlineText = date,
                                                secondaryText = firstDescription,
                                                supportingText = secondDescription,
                                                primaryTextModel = titleModel,
                                                overlineTextModel = dateModel,
                                                startElementModel = IconModel(
                                                    drawableId = if (transaction.category == TransactionCategory.TOP_UP) R.drawable.brirazo_top_up_icon else R.drawable.brirazo_airasia_icon,
                                                    paddingEnd = 8.dp
                                                ),
                                                endElementModel = listOf(
                                                    TextView.Model(
                                                        text = amount,
                                                        color = amountColor,
                                                        style = TextStyles.caption_text_medium
                                                    )
                                                ),
                                                endElementAlignment = Alignment.Top
                                            )
                                            // A divider follows every row, including the last one.
                                            Divider(color = Color.LightGray)
                                        }
                                    }
                                }
                            } else {
                                // This message covers an empty list, a null list and a null
                                // transactionList outside the loading state.
                                TextView(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 16.dp),
                                    text = context.getString(R.string.brirazo_no_transactions),
                                    textAlign = TextAlign.Center,
                                    style = TextStyles.sub_body_text_regular
                                )
                            }
                        }


                    // The weight takes any height left over above the footer. When the list
                    // content already fills the column, this spacer shrinks to zero.
                    Spacer(modifier = Modifier.weight(1f))
                    // The footer is the last child of the column, after the weighted spacer.
                    MovePayFooter()
                }
            }
        })
}

/**
 * Draws one placeholder row that mimics a transaction row. It has a 32dp circle for the icon, a
 * top line with a title bar and an amount bar, and two shorter bars for the description lines,
 * each shaded by shimmerEffect.
 */
@Composable
fun ShimmerItem(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
    ) {
        // This leading gap and the 18dp gap after the circle set where the placeholder text bars
        // begin.
        Spacer(modifier = Modifier.width(8.dp))
        // Icon effect
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .size(32.dp)
                .clip(CircleShape)
                .shimmerEffect()

        )
        Spacer(modifier = Modifier.width(18.dp))
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Unweighted children are measured in order against the width still left, and the
            // weighted spacer gets whatever remains. For example, with 200dp available, the first
            // bar takes 0.8 × 200 = 160dp, the second takes 0.45 × 40 = 18dp, and the spacer fills
            // the last 22dp.
            Row(horizontalArrangement = Arrangement.End) {
                // Text effect
                Box(
                    modifier = Modifier
                        .fillMaxWidth(.8f)
                        .height(12.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .shimmerEffect()
                )
                // This is the only weighted child in the row, so the value 1.5f has no effect
                // beyond claiming all the leftover width.
                Spacer(modifier = Modifier.weight(1.5f))
                // Text effect
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .fillMaxWidth(0.45f)
                        .height(12.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .shimmerEffect()
                )
            }
            Spacer(modifier = Modifier.height(18.dp))
            // The description placeholders narrow to 60% and then 55% of the column width, with
            // 11dp and 10dp heights.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(11.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.height(18.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.55f)
                    .height(10.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .shimmerEffect()
            )
            // The trailing gap adds vertical space below the last bar, giving the placeholder rows
            // their height.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Shimmer Modifier effect
 */
fun Modifier.shimmerEffect(): Modifier = composed {

    // The size starts at zero, so the first frame animates between 0 and 0 and draws a zero-length
    // gradient. The real pixel size arrives from onGloballyPositioned after layout.
    var size by remember { mutableStateOf(IntSize.Zero) }

    // The infinite transition drives the gradient's horizontal offset for as long as the modified
    // element stays in composition.
    val transition = rememberInfiniteTransition(label = "")

    // The start x offset sweeps from −2 to +2 element widths over 4000ms and then restarts. For a
    // 100px-wide bar, it runs from −200 to 200. When the size changes, the new bounds are passed
    // to animateFloat on the next recomposition.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(4000)
        ), label = ""
    )

    // The gradient runs diagonally from (x, 0) to (x + width, height), going from alpha 0.7
    // through 0.2 back to 0.7. The lighter middle band therefore moves across the bar as x
    // changes, and areas outside the gradient keep the 0.7 edge colour.
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                Color.LightGray.copy(alpha = .7f),
                Color.LightGray.copy(alpha = .2f),
                Color.LightGray.copy(alpha = .7f)
            ),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        )
    ).onGloballyPositioned {
        // Writing the measured size into state triggers a recomposition only when the value
        // actually differs. The recomposition then rebuilds the animation bounds and gradient from
        // the real width and height.
        size = it.size
    }
}

/**
 * Makes an element tappable with the indication set to null, so no ripple or other press highlight
 * is drawn.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered so the same instance is reused across recompositions of
    // this composed modifier.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null
    ) {
        // The onClick lambda passed to noRippleClickable runs on each tap.
        onClick()
    }
}
