/*
 * Renders one order card in Compose from an OrderCardData: a header row, a body chosen by
 * viewType, and a row of primary action buttons. The header shows the order date, or for flights
 * with an insurance label a timed cross-fade between the date and that label, plus an optional
 * more-menu. Taps leave the card through the two callbacks, and onActionClicked receives the same
 * data together with the tapped Action, from the menu sheet or the action row. The insurance flag
 * is saved across recreation, but the menu flag is not.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.ui.models.ViewType
import com.lannotix.phoenix.components.BottomSheetView
import com.lannotix.phoenix.components.IconButtonView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.extensions.getColorValue
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.models.pd

import kotlinx.coroutines.delay

import theme.captionFilter
import theme.captionTextMedium
import tokens.defaultTextColor
import tokens.menuItemPadding
import tokens.orderDateTextColor

/**
 * Holds the card data and two optional handlers. When a handler is null its taps are ignored,
 * except that a null onOpenMenu makes the more-icon open the built-in bottom sheet instead.
 */
internal class OrderCardViewContent(
    private val data: OrderCardData,
    private val onOpenMenu: (OrderCardData.() -> Unit)?,
    private val onActionClicked: (OrderCardData.(Action) -> Unit)?,
) {
    /**
     * Builds the whole card from data on each recomposition, so the menu rows and action buttons
     * are rebuilt each time rather than cached.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row: the weighted date area takes all width the more-icon leaves, and
            // minWidth 268.dp stops the row from getting narrower than that.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .defaultMinSize(minWidth = 268.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both animated rows below are children of this Box, so they are drawn in the same
                // spot and the date and label swap in place instead of stacking.
                Box(
                    modifier = Modifier
                        .weight(1.0f)
                        .wrapContentHeight(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Both parts must hold: the flight flag is exactly true, with null counting as
                    // false, and the label text passes isSet(). Otherwise the else branch shows
                    // the plain date.
                    val showInsuranceLabel = data.flight?.showInsuranceLabel == true && data.flight?.insuranceLabelText.isSet()
                    if (showInsuranceLabel) {
                        // Saved across recreation, so a card that has already switched to the
                        // insurance label does not replay the animation. The return-delay effect
                        // below sets it back to false.
                        val animationShown: MutableState<Boolean> = rememberSaveable { mutableStateOf(data.flight?.flightDateToInsuranceAnimationDelay == null) }

                        // With no delay the flag starts true, so the label shows from the first
                        // frame.
                        data.flight?.flightDateToInsuranceAnimationDelay?.let {
                            // Keyed on Unit, so it runs once per entry into composition, not on
                            // each recomposition. With a delay of 2000 the label appears about two
                            // seconds after the card is shown.
                            LaunchedEffect(Unit) {
                                // delay takes milliseconds, and the ?: 0 fallback would make the
                                // switch immediate.
                                delay(data.flight?.flightDateToInsuranceAnimationDelay ?: 0)
                                animationShown.value = true
                            }
                        }

                        // This effect sets the flag back to false, so after its delay the card
                        // returns from the label to the date.
                        data.flight?.insuranceToFlightDateAnimationDelay?.let {
                            // This effect starts at the same moment as the first one, so its delay
                            // counts from composition, not from when the label appeared. With
                            // delays of 2000 and 5000, the label shows at about 2 s and the date
                            // returns at about 5 s.
                            LaunchedEffect(Unit) {
                                delay(data.flight?.insuranceToFlightDateAnimationDelay ?: 0)
                                animationShown.value = false
                            }
                        }

                        // Date layer, visible while the flag is false. It fades in and out over
                        // 300 ms with no start delay.
                        Row {
                            AnimatedVisibility(
                                visible = animationShown.value.not(),
                                enter =
                                fadeIn(animationSpec = tween(300, 0)),
                                exit =
                                fadeOut(animationSpec = tween(300, 0)),
                            ) {
                                TextView(
                                    text = data.orderDate,
                                    color = pd.orderDateTextColor,
                                    style = pd.captionTextMedium(),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // Label layer, visible while the flag is true. It slides in from the
                            // right by its width divided by 1.7 over 350 ms, so a 170 px wide
                            // label starts 100 px to the right, while fading in over 500 ms. It
                            // leaves with a 300 ms fade.
                            AnimatedVisibility(
                                visible = animationShown.value,
                                enter =
                                slideInHorizontally(
                                    animationSpec = tween(
                                        durationMillis = 350,
                                        easing = FastOutSlowInEasing
                                    ),
                                    initialOffsetX = { (it / 1.7).toInt() }
                                ) +
                                        fadeIn(animationSpec = tween(500, 0)),
                                exit =
                                fadeOut(animationSpec = tween(300, 0)),
                            ) {
                                TextView(
                                    text = data.flight?.insuranceLabelText.orEmpty(),
                                    style = pd.captionTextMedium(),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    } else {
                        // Plain date with no animation when no insurance label applies.
                        TextView(
                            text = data.orderDate,
                            color = pd.orderDateTextColor,
                            style = pd.captionTextMedium(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }

                // The more-icon and its sheet are composed only when moreMenuActions has at least
                // one item. Null and empty lists both hide it.
                if (data.moreMenuActions.isNullOrEmpty().not()) {
                    Box {
                        // Controls whether the bottom sheet is shown. Plain remember means it is
                        // lost on recreation, unlike the saveable insurance flag.
                        val dropDownMenu: MutableState<Boolean> =
                            remember { mutableStateOf(false) }
                        // Built fresh on each recomposition from moreMenuActions, so the sheet
                        // reflects the current data.
                        val listOfActions: ArrayList<ListView.Model> = arrayListOf()
                        // skipPartiallyExpanded = true makes the sheet open straight to its
                        // expanded state.
                        val bottomSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                        // Each action becomes a list row. Its first argument is the action type,
                        // else its text, else an empty string when both are null, and the row is
                        // full width with menuItemPadding on every side.
                        data.moreMenuActions?.forEach { action ->

                            listOfActions.add(
                                ListView.Model.Default(
                                    action.type ?: (action.text ?: ""),
                                    action.text
                                ).copy(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(horizontal = pd.menuItemPadding.dp, vertical = pd.menuItemPadding.dp)
                                        .clickable {
                                            // The sheet is closed before the tap is reported, so
                                            // the handler runs with the menu already dismissed.
                                            dropDownMenu.value = false
                                            onActionClicked?.invoke(data, action)
                                        }
                                        .testTag("orders_drop_down_menu")
                                )
                            )
                        }

                        // BottomSheetView is composed only while the flag is set. Dismissing it
                        // clears the flag through onDismiss, so the icon can open it again.
                        if (dropDownMenu.value) {
                            BottomSheetView(
                                itemsList = listOfActions,
                                sheetState = bottomSheetState,
                                onDismiss = { dropDownMenu.value = false }
                            )
                        }

                        IconButtonView(
                            icon = pd.icon.main.navigation.more_vert,
                            modifier = Modifier
                                .size(24.dp)
                                .testTag("orders_drop_down_icon"),
                            buttonDescription = "more menu",
                            colorFilter = pd.captionFilter(ColorFilter),
                            onClick = {
                                // Without a menu handler the actions are shown in a bottom sheet
                                if (onOpenMenu != null) onOpenMenu.invoke(data)
                                else dropDownMenu.value = true
                            },
                        )
                    }
                }
            }

            // The body depends on viewType. Flights get journey and booking sections, e-commerce
            // gets the standard card, and any other type shows only the header and actions.
            if (data.viewType == ViewType.FLIGHTS) {
                // Arguments are positional: departure name, text and time, then arrival name, text
                // and time. Each is null when flight is null.
                FligtJourneyDetails(
                    OrderCardView.FlightDetails(
                        data.flight?.departureStationName,
                        data.flight?.departText,
                        data.flight?.departTime,
                        data.flight?.arrivalStationName,
                        data.flight?.arriveText,
                        data.flight?.arriveTime
                    )
                )
                // Maps the three column label and text pairs, status and tertiary fields straight
                // from flight. The third column colour falls back to defaultTextColor when flight
                // or its colour value is null, and onStatusIconClicked becomes the seat action.
                BookingDetails(
                    OrderCardView.BookingDetails(
                        flightDetailsSectionLeft1Label = data.flight?.col1TextLabel,
                        flightDetailsSectionLeft1 = data.flight?.col1Text,
                        flightDetailsSectionLeft2Label = data.flight?.col2TextLabel,
                        flightDetailsSectionLeft2 = data.flight?.col2Text,
                        flightDetailsSectionLeft3Label = data.flight?.col3TextLabel,
                        flightDetailsSectionLeft3 = data.flight?.col3Text,
                        flightDetailsSectionLeft3TextColor = data.flight?.col2TextTextColorV6 ?: pd.defaultTextColor,
                        flightState = data.flight?.statusState,
                        status = data.flight?.statusIcon,
                        tertiaryText = data.flight?.tertiaryText,
                        tertiaryTextValue = data.flight?.tertiaryTextValue,
                        selectSeatAction = data.flight?.onStatusIconClicked,
                    )
                )
            } else if (data.viewType == ViewType.ECOMMERCE) {
                // Each colour is null unless the string is present and getColorValue() returns a
                // value. Color(value) builds the Compose colour, and a null is passed on
                // unchanged.
                val textBgColor = data.orderStatusLabelBackgroundColor?.getColorValue()?.let { value -> Color(value) }
                val textColor = data.orderStatusLabelTextColor?.getColorValue()?.let { value -> Color(value) }

                StandardCardDetails(
                    OrderCardView.StandardCard(
                        avatarUrl = data.avatarUrl,
                        orderStatusLabelText = data.orderStatus,
                        orderStatusLabelTextStyle = data.orderStatusLabelStyle,
                        primaryText = data.text,
                        secondaryText = data.text2,
                        orderStatusLabelTextBgColor = textBgColor,
                        orderStatusLabelTextColor = textColor,
                        orderType = data.orderType,
                    )
                )
            }

            // Primary actions are turned into button models. A null primaryActions yields an empty
            // list, which is still passed to Actions.
            val actions: ArrayList<OrderCardView.Action> = arrayListOf()
            data.primaryActions?.forEach { action ->
                actions.add(
                    OrderCardView.Action(action.btnStyle, action.text, action.isCustomised) {
                        // Routes the tap to the same onActionClicked as the menu rows, so one
                        // handler serves both. With no handler the button does nothing.
                        onActionClicked?.invoke(data, action)
                    }
                )
            }
            // Last child of the Column, so the action row sits below the body.
            Actions(actions)
        }
    }
}
