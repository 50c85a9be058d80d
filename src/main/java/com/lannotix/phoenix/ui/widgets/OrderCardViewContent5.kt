/*
 * Renders one order card in Compose. A header row shows the order date, which can be swapped by
 * timed animations for an insurance label, and a more-menu button when menu actions exist. Below
 * it comes a body chosen by view type: flight journey and booking details, or standard e-commerce
 * details. Last comes a row of buttons built from the model's primary actions. The class holds the
 * model and callbacks and is then called like a function during composition. A menu click goes
 * through the companion helper, which either calls the menu callback or sets the shared
 * bottom-sheet state.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.toColour
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.components.IconButtonView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.isSet
import kotlinx.coroutines.delay
import app.phoenix.trace.ComposeHelpers

/**
 * The caller owns showBottomSheet, and this class only ever sets it to true. If onActionClicked is
 * null, the action buttons still appear but clicking them does nothing.
 */
internal class OrderCardViewContent5(
    private val data: OrderCardView.Model,
    private val onOpenMenu: ((OrderCardView.Model) -> Unit)?,
    private val showBottomSheet: MutableState<Boolean>,
    private val onActionClicked: ((OrderCardView.Model, OrderCardView.Action) -> Unit)?
) {
    /**
     * The invoke operator lets an instance be called as `content()`; it must be called from a
     * composable context.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
        ) {
            // SpaceBetween keeps the menu icon at the end. The weighted Box below takes the
            // remaining width, so a long date or label is ellipsized instead of pushing the icon
            // out.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .defaultMinSize(minWidth = 268.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The insurance swap needs both the flag set to true and label text that
                    // passes isSet; otherwise only the plain date is drawn.
                    if (data.flight?.showInsuranceLabel == true && data.flight.insuranceLabelText.isSet()) {
                        // false shows the order date, true shows the insurance label
                        var insuranceLabelVisible by rememberSaveable { mutableStateOf(data.flight?.flightDateToInsuranceAnimationDelay == null) }
                        // With no forward delay the label starts visible.
                        if (data.flight?.flightDateToInsuranceAnimationDelay != null) {
                            // LaunchedEffect(Unit) runs once each time this branch enters
                            // composition. After the forward delay in milliseconds, the date gives
                            // way to the label. The state is kept by rememberSaveable, but the
                            // effect starts again after recreation, so the delay starts over.
                            LaunchedEffect(Unit) {
                                // The ?: 0L fallback is only defensive, because this block runs
                                // only when the forward delay is non-null.
                                delay(data.flight?.flightDateToInsuranceAnimationDelay?.toLong() ?: 0L)
                                insuranceLabelVisible = true
                            }
                        }
                        // Both effects start at the same moment, so the back delay is counted from
                        // the start, not from when the label appeared. With 1000 forward and 4000
                        // back, the label shows from 1s to 4s and then the date returns. With 1000
                        // forward and 500 back, the reset at 0.5s has no effect and the label
                        // stays from 1s onward.
                        data.flight?.insuranceToFlightDateAnimationDelay?.let { delayMillis ->
                            LaunchedEffect(Unit) {
                                delay(delayMillis)
                                insuranceLabelVisible = false
                            }
                        }
                        // Both Rows sit in the same Box at CenterStart, so the date and the label
                        // overlap in one spot and crossfade rather than sit side by side.
                        Row {
                            AnimatedVisibility(
                                visible = !insuranceLabelVisible,
                                enter = fadeIn(animationSpec = tween(300)),
                                exit = fadeOut(animationSpec = tween(300))
                            ) {
                                TextView(
                                    text = data.orderDate,
                                    textStyle = textStyle(DesignTokens.sys.typescale.caption_text_medium),
                                    color = ComposeHelpers.getContentSecondaryColor(DesignTokens),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The label slides in from its width divided by 1.7. For example, a
                            // 170px label starts 100px to the right. The slide takes 350ms while
                            // the fade-in runs to 500ms, so the label arrives before it is fully
                            // opaque.
                            AnimatedVisibility(
                                visible = insuranceLabelVisible,
                                enter = slideInHorizontally(
                                    animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing),
                                    initialOffsetX = { (it / 1.7).toInt() }
                                ) + fadeIn(animationSpec = tween(500)),
                                exit = fadeOut(animationSpec = tween(300))
                            ) {
                                // orEmpty turns a null text into an empty string for TextView.
                                TextView(
                                    text = data.flight?.insuranceLabelText.orEmpty(),
                                    textStyle = textStyle(DesignTokens.sys.typescale.caption_text_medium),
                                    color = ComposeHelpers.getContentPrimaryColor(DesignTokens),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    } else {
                        TextView(
                            text = data.orderDate,
                            textStyle = textStyle(DesignTokens.sys.typescale.caption_text_medium),
                            color = ComposeHelpers.getContentSecondaryColor(DesignTokens),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // A null or empty menu-action list hides the button, so the menu callback and
                // bottom sheet cannot be reached from this card.
                if (!data.moreMenuActions.isNullOrEmpty()) {
                    Box {
                        // The click hands the model, the menu callback and the shared sheet state
                        // to onCardClick, which decides between them.
                        IconButtonView(
                            icon = DesignTokens.icon.main.navigation.more_vert,
                            modifier = Modifier
                                .size(24.dp)
                                .testTag("orders_drop_down_icon"),
                            contentDescription = "more menu",
                            colorFilter = ColorFilter.tint(DesignTokens.sys.colour.content_primary.color()),
                            onClick = {
                                onCardClick(
                                    onOpenMenu,
                                    data,
                                    this,
                                    showBottomSheet
                                )
                            }
                        )
                    }
                }
            }
            // Only FLIGHTS and ECOMMERCE get a body. Any other view type shows just the header and
            // the actions.
            if (data.viewType == OrderCardView.ViewType.FLIGHTS) {
                FligtJourneyDetails(
                    model = OrderCardView.FlightDetails(
                        departureStation = data.flight?.departureStationName,
                        departureSubStation = data.flight?.departSubText,
                        departureTime = data.flight?.departTime,
                        arrivalStation = data.flight?.arrivalStationName,
                        arrivalSubStation = data.flight?.arriveSubText,
                        arrivalTime = data.flight?.arriveTime
                    )
                )
                // Every booking field is read through the nullable flight, so a FLIGHTS card with
                // no flight data builds details whose fields are all null. The status label colour
                // then falls back to the primary content colour.
                BookingDetails(
                    model = OrderCardView.BookingDetails(
                        leftLabel = data.flight?.col1TextLabel,
                        left = data.flight?.col1Text,
                        centerLabel = data.flight?.col2TextLabel,
                        center = data.flight?.col2Text,
                        statusLabelText = data.flight?.col3TextLabel,
                        statusValueText = data.flight?.col3Text,
                        statusLabelTextColor = data.flight?.col3TextTextColor ?: ComposeHelpers.getContentPrimaryColor(DesignTokens),
                        statusStyle = data.flight?.statusState,
                        statusIcon = data.flight?.statusIcon,
                        onStatusIconClicked = data.flight?.onStatusIconClicked
                    )
                )
            } else {
                if (data.viewType == OrderCardView.ViewType.ECOMMERCE) {
                    // The pill colours are first converted with toColour and then color(), and a
                    // missing value stays null.
                    StandardCardDetails(
                        model = OrderCardView.StandardCard(
                            imageUrl = data.avatarUrl,
                            status = data.orderStatus,
                            pillStyle = data.orderStatusLabelStyle,
                            primaryText = data.primaryText,
                            secondaryText = data.secondaryText,
                            pillBackgroundColor = data.orderStatusLabelBackgroundColor?.toColour()?.let { it.color() },
                            pillTextColor = data.orderStatusLabelTextColor?.toColour()?.let { it.color() },
                            variation = data.orderType
                        )
                    )
                }
            }
            // The list is rebuilt on each recomposition. Each lambda captures its own action, so
            // onActionClicked learns which button was pressed along with the card's model.
            val arrayList = ArrayList<OrderCardView.ActionDetails>()
            val primaryActions = data.primaryActions
            primaryActions?.forEach { action ->
                val actionDetails = OrderCardView.ActionDetails(
                    action.btnStyle,
                    action.text,
                    action.isCustomised
                ) { onActionClicked?.invoke(data, action) }
                arrayList.add(actionDetails)
            }
            // If primaryActions is null, Actions gets an empty list.
            Actions(arrayList)
        }
    }

    companion object {
        /**
         * The caller's menu callback wins. The bottom sheet is requested only when no callback was
         * given, so the two never happen on the same click.
         */
        private fun onCardClick(
            onOpenMenu: ((OrderCardView.Model) -> Unit)?,
            data: OrderCardView.Model,
            boxScope: BoxScope,
            showBottomSheet: MutableState<Boolean>,
        ) {
            if (onOpenMenu != null) {
                onOpenMenu.invoke(data)
            } else {
                // The value is only set to true here, and nothing in this class sets it back to
                // false.
                showBottomSheet.value = true
            }
        }
    }
}
