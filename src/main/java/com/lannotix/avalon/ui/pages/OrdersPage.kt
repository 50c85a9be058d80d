/*
 * Renders a page of orders for one fulfilment time and turns each order into a card model.
 * OrdersPage collects the view model's order flow and lays the orders out as a vertical list
 * (active, past) or a horizontal row (upcoming). Over the list it adds a loading spinner, an error
 * dialog, a pull-refresh indicator and a feedback button; a null list means a refresh is in
 * flight. Each order renders itself through Order.View, which picks a past or current card by the
 * order's own fulfilment time and type, then builds its model with the private builders below. The
 * view model's state drives the spinner and dialog, one remembered refresh lambda is shared
 * between pull-to-refresh and the caller, and the flight builder writes booking details into the
 * segment it renders.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.lannotix.avalon.AvalonAnalytics
import com.lannotix.avalon.AvalonHelper
import com.lannotix.avalon.models.Action
import com.lannotix.avalon.models.Journey
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.OrderItem
import com.lannotix.avalon.models.Segment
import com.lannotix.avalon.models.StatusInfoLabel
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.avalon.ui.LocalAvalonNavigation
import com.lannotix.avalon.ui.LocalAvalonStrings
import com.lannotix.avalon.ui.compontents.PastOrderCardView
import com.lannotix.avalon.ui.compontents.PastOrderCardView.Model as PastOrderCardViewModel
import com.lannotix.avalon.ui.resources.Res
import com.lannotix.avalon.ui.resources.avalon_checkin_something_went_wrong
import com.lannotix.avalon.ui.resources.avalon_close
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.FloatingButtonView
import com.lannotix.phoenix.ui.components.LabelView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.phoenix.ui.widgets.OrderCardView
import io.quateza.kmp.core.models.ClientException
import app.phoenix.trace.ComposeHelpers
import colours.getOnPrimaryColor
import kotlinx.datetime.LocalDateTime
import theme.getContentPrimaryColor
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.char
import org.jetbrains.compose.resources.stringResource

/**
 * Until the flow emits, ordersState holds four placeholder orders flagged isLoading, so the page
 * draws loading cards and the refresh indicator stays idle. Later, a null value marks a refresh
 * and an empty list shows the empty state. The callbacks pass unchanged to each order's View, and
 * onRefresh receives the refresh lambda so the caller can trigger the same refetch.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun OrdersPage(
    navController: NavHostController,
    fulfillmentTime: Order.FulfillmentTime,
    viewModel: AvalonViewModel = viewModel {
        AvalonViewModel()
    },
    ordersState: State<List<Order>?> = viewModel.getOrdersFlow(fulfillmentTime).collectAsState(
        initial = listOf(
            Order("", Order.TYPE.snap, isLoading = true),
            Order("", Order.TYPE.snap, isLoading = true),
            Order("", Order.TYPE.snap, isLoading = true),
            Order("", Order.TYPE.snap, isLoading = true)
        )
    ),
    locale: String = "en-gb",
    highlightIndex: Int = -1,
    onOrderAction: ((order: OrderCardView.Model, action: OrderCardView.Action) -> Unit)? = null,
    onOrderClick: ((order: OrderCardView.Model) -> Unit)? = null,
    onPastOrderClick: ((order: PastOrderCardViewModel) -> Unit)? = null,
    headerContent: @Composable (() -> Unit)? = null,
    onRefresh: ((refresh: () -> Unit) -> Unit)? = null,
) {
    val strings = LocalAvalonStrings.current.landingPage.ordersPage

    val avalonNavigation = LocalAvalonNavigation.current

    // Re-created whenever the list value changes; it is true only while ordersState holds null,
    // and it drives both the pull-refresh state and the indicator below.
    val isRefreshing = remember(ordersState.value) {
        derivedStateOf { ordersState.value == null }
    }

    // Remembered per view model and fulfilment time, so the same lambda identity reaches
    // pullRefresh and the caller; it asks the view model to refetch this tab's orders with
    // shouldRefresh set.
    val refresh: () -> Unit = remember(viewModel, fulfillmentTime) {
        {
            viewModel.fetchOrders(fulfillmentTime, shouldRefresh = true)
        }
    }

    // Ties the swipe gesture to refresh and reports refreshing for as long as the list is null.
    val state = rememberPullRefreshState(isRefreshing.value, refresh)

    // Read straight from the view model; its loading flag and errorMessage decide whether the
    // spinner and the dialog below are composed.
    val uiState = viewModel.state

    // Hands the refresh action to the caller.
    LaunchedEffect(onRefresh) {
        // Keyed on onRefresh, so a new callback instance is handed the lambda again, while an
        // unchanged callback is not re-invoked on recomposition.
        onRefresh?.invoke(refresh)
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so the page view is tracked once each time the page enters composition,
        // labelled with the enum name such as past.
        AvalonAnalytics.trackMyOrdersPageViewed(fulfillmentTime.name)
    }

    // A full-size spinner overlay is shown while the view model reports loading; its zIndex of 1f
    // against the list box's 0f keeps it above the list when both sit in the same parent.
    if (uiState.loading)
        Box(
            Modifier.padding(vertical = 8.dp)
                .fillMaxSize()
                .background(color(ThemeRegistry.sys.colour.inline_overlay_white))
                .zIndex(1f),
            contentAlignment = Alignment.Center
        ) {
            SpinnerLoaderView(
                style = SpinnerLoaderView.Style.Spinner,
                size = SpinnerLoaderView.Size.LARGE,
            )
        }
    if (uiState.errorMessage.isSet()) {
        // Both the close button and dismissing the dialog call setError(null) on the view model,
        // and the dialog stays composed for as long as errorMessage passes isSet. The lambdas are
        // remembered per view model so their identity holds across recompositions.
        DialogView(
            primaryText = stringResource(Res.string.avalon_checkin_something_went_wrong),
            secondaryText = uiState.errorMessage,
            primaryButton = ButtonView.Model(
                text = stringResource(Res.string.avalon_close),
                onClick = remember(viewModel) {
                    { viewModel.setError(null) }
                },
                modifier = Modifier
                    .width(280.dp),
                style = ButtonView.Style.PRIMARY,
            ),
            onDismiss = remember(viewModel) {
                { viewModel.setError(null) }
            }
        )
    }

    // The bottom padding takes the theme's spacing90 pixel value as dp. This box and the
    // LazyColumn inside it attach the same pull-refresh state.
    Box(
        Modifier
            .fillMaxSize()
            .padding(bottom = ThemeRegistry.ref.space.spacing90.px.dp)
            .zIndex(0f)
            .pullRefresh(state),
        contentAlignment = Alignment.TopStart,
    ) {
        // Active and past get a vertical list with a header, an empty state and a refresh
        // indicator; upcoming gets a horizontal row with none of these; any other value draws no
        // orders and leaves only the feedback button.
        when (fulfillmentTime) {
            Order.FulfillmentTime.active,
            Order.FulfillmentTime.past -> {
                LazyColumn(
                    modifier = Modifier
                        .pullRefresh(state)
                        .testTag("orders_list_view")
                ) {
                    // The optional header is always the first item, ahead of the orders and the
                    // empty state.
                    headerContent?.let { header -> item { header() } }

                    // Adds one item per order in list order, with no keys; a null list adds no
                    // items while the indicator shows.
                    ordersState.value?.forEach { order ->
                        item {
                            order.View(locale, onOrderAction, onOrderClick, onPastOrderClick)
                        }
                    }

                    // An empty list shows the empty state, whose link text opens the booking search.
                    if (ordersState.value?.isEmpty() == true) {
                        val active = fulfillmentTime == Order.FulfillmentTime.active
                        // The active and past tabs differ only in their copy and in which
                        // empty-item composable they use.
                        val link = if (active) strings.activeEmptyStateSecondaryLinkText else strings.pastEmptyStateSecondaryLinkText
                        val text = buildAnnotatedString {
                            // The trailing space separates the body text from the link appended
                            // next.
                            append((if (active) strings.activeEmptyStateSecondaryText else strings.pastEmptyStateSecondaryText) + " ")
                            // The link colour style is pushed just before the link, so it colours
                            // only the link text.
                            pushStyle(SpanStyle(color = ComposeHelpers.getInteractiveLinkColor(ThemeRegistry.instance)))
                            // The tag and the annotation are both the link text, so the span can
                            // be looked up by that text when the string is clicked.
                            pushStringAnnotation(link, link)
                            append(link)
                        }
                        item {
                            // Each empty-item helper returns a composable that takes the
                            // LazyItemScope, and it is invoked here with this item's scope.
                            if (active) OrdersPageActiveEmptyItem(strings, text, avalonNavigation, navController)(this)
                            else OrdersPagePastEmptyItem(strings, text, avalonNavigation, navController)(this)
                        }
                    }
                }

                // The indicator is drawn at the top centre over the list, and only in the active
                // and past tabs.
                PullRefreshIndicator(
                    refreshing = isRefreshing.value,
                    state = state,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .testTag("orders_pull_refresh_indicator")
                        .semantics {
                            // Screen readers hear Loading while the list is null and Idle
                            // otherwise.
                            stateDescription = if (isRefreshing.value) "Loading" else "Idle"
                            contentDescription = "Refresh orders"
                        }
                )
            }

            // The upcoming row lays cards side by side with 16dp padding around them and 8dp
            // between them.
            Order.FulfillmentTime.upcoming -> {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    ordersState.value?.forEach { order ->
                        item {
                            order.View(locale, onOrderAction, onOrderClick, onPastOrderClick)
                        }
                    }
                }
            }

            else -> {}
        }

        // Pinned to the bottom end and drawn after the list, so it sits above it. A click passes
        // the tab's enum name to openInAppFeedback and does nothing when that callback is null.
        return@Box FloatingButtonView(Modifier
            .align(Alignment.BottomEnd)
            .padding(end = 8.dp)
            .size(48.dp)
            .testTag("orders_feedback_floating_button")
            .clickable(
            onClick = remember(avalonNavigation, fulfillmentTime) {
                { avalonNavigation.openInAppFeedback?.invoke(fulfillmentTime.name) }
            },
        ),
            containerColor = color(ThemeRegistry.sys.colour.primary),
            icon = ThemeRegistry.icon.main.actions.feedback,
            contentColor = getOnPrimaryColor(ThemeRegistry)
        )
    }
}

/**
 * Chooses the card by the order's own fulfilment time, not the page's: past orders get a
 * PastOrderCardView, while active and upcoming orders get an OrderCardView. Flight and snap orders
 * need both a journey and a segment, and the other listed types need at least one order item;
 * otherwise nothing is drawn. Fulfilment times outside these three draw nothing.
 */
@Composable
fun Order.View(
    locale: String,
    onOrderAction: ((order: OrderCardView.Model, action: OrderCardView.Action) -> Unit)? = null,
    onOrderClick: ((order: OrderCardView.Model) -> Unit)? = null,
    onPastOrderClick: ((order: PastOrderCardViewModel) -> Unit)? = null,
) {
    val orderStrings = LocalAvalonStrings.current.landingPage.ordersPage.order

    val modifier = Modifier

    when (fulfilmentTime) {

        Order.FulfillmentTime.past -> {
            when (type) {
                Order.TYPE.flights,
                Order.TYPE.snap -> {
                    // The journey and the segment both come from the single flight order item, and
                    // either one being null skips the card.
                    val journey = data?.flightOrderItem?.journey

                    if (journey != null) {
                        val segment = data?.flightOrderItem?.segment

                        if (segment != null) {
                            // Missing station names are reported to the client exception listener,
                            // but the card is still drawn, and the past card title then reads null
                            // in that place.
                            if (segment.originStation?.name == null) {
                                ClientException.listener.invoke(
                                    Throwable("origin name was null for station ${segment.origin}")
                                )
                            }
                            if (segment.destinationStation?.name == null) {
                                ClientException.listener.invoke(
                                    Throwable("destination name was null for station ${segment.destination}")
                                )
                            }

                            // The past card model supplies the status, amount and date, and its
                            // item is replaced with the full flight card model built for the same
                            // segment.
                            PastOrderCardView(
                                modifier = modifier
                                    .padding(vertical = 8.dp),
                                data = pastOrderCardModel(
                                    this,
                                    null, segment, segment.actions,
                                    locale,
                                ).copy(
                                    item = flightOrderCardModel(
                                        fulfilmentTime,
                                        this,
                                        journey,
                                        segment,
                                        fulfilmentTime,
                                        locale,
                                        orderStrings.flightStatus, orderStrings.status,
                                        orderStrings.flightOrderDatePre,
                                        orderStrings.flightInsuranceLabel,
                                    ),
                                ),
                                onClick = onPastOrderClick,
                            )
                        }
                    }
                }

                // All non-flight types share one path driven by the first order item.
                Order.TYPE.hotel,
                Order.TYPE.food,
                Order.TYPE.ride,
                Order.TYPE.shop,
                Order.TYPE.gift,
                Order.TYPE.movetix -> {
                    // Only the first order item feeds the card; a null or empty item list draws
                    // nothing, so the first item exists when it is read.
                    if (!data?.orderItems.isNullOrEmpty()) {
                        val orderItem = data?.orderItems?.first()

                        PastOrderCardView(
                            modifier = modifier
                                .padding(vertical = 8.dp),
                            data = pastOrderCardModel(
                                this,
                                orderItem, null, orderItem?.actions,
                                locale,
                            ).copy(
                                item = ecommerceOrderCardModel(
                                    this,
                                    orderItem,
                                    fulfilmentTime,
                                    locale,
                                ),
                            ),
                            onClick = onPastOrderClick,
                        )
                    }
                }
            }
        }

        Order.FulfillmentTime.active,
        Order.FulfillmentTime.upcoming -> {
            when (type) {
                Order.TYPE.flights,
                Order.TYPE.snap -> {
                    val journey = data?.flightOrderItem?.journey

                    if (journey != null) {
                        val segment = data?.flightOrderItem?.segment

                        if (segment != null) {
                            if (segment.originStation?.name == null) {
                                ClientException.listener.invoke(
                                    Throwable("origin name was null for station ${segment.origin}")
                                )
                            }
                            if (segment.destinationStation?.name == null) {
                                ClientException.listener.invoke(
                                    Throwable("destination name was null for station ${segment.destination}")
                                )
                            }

                            // A throw while building the flight model is reported to the exception
                            // listener and becomes null, so that order's card is skipped instead
                            // of failing the whole list.
                            val item = runCatching {
                                flightOrderCardModel(
                                    fulfilmentTime,
                                    this,
                                    journey,
                                    segment,
                                    fulfilmentTime,
                                    locale,
                                    orderStrings.flightStatus, orderStrings.status,
                                    orderStrings.flightOrderDatePre,
                                    orderStrings.flightInsuranceLabel,
                                )
                            }.getOrElse {
                                ClientException.listener.invoke(it)
                                null
                            }

                            item?.let {
                                OrderCardView(
                                    modifier = modifier
                                        .padding(vertical = 8.dp),
                                    data = it,
                                    click = onOrderAction,
                                    cardClick = onOrderClick,
                                )
                            }
                        }
                    }
                }

                Order.TYPE.hotel,
                Order.TYPE.food,
                Order.TYPE.ride,
                Order.TYPE.shop,
                Order.TYPE.gift,
                Order.TYPE.movetix -> {
                    if (!data?.orderItems.isNullOrEmpty()) {
                        val orderItem = data?.orderItems?.first()

                        OrderCardView(
                            modifier = modifier
                                .padding(vertical = 8.dp),
                            data = ecommerceOrderCardModel(
                                this,
                                orderItem,
                                fulfilmentTime,
                                locale,
                            ),
                            click = onOrderAction,
                            cardClick = onOrderClick,
                        )
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * Builds an ecommerce card. Titles, dates, descriptions and default avatars come from AvalonHelper
 * keyed on the order type, while the status text and colours come from the order item's status
 * info. Every orderItem read is null-safe, so a null item yields a card with only helper-supplied
 * fields and no status.
 */
private fun ecommerceOrderCardModel(
    order: Order,
    orderItem: OrderItem?,
    fulfilmentTime: Order.FulfillmentTime?,
    locale: String
) : OrderCardView.Model {
    val actions = AvalonHelper.mapActionsToUIActions(orderItem?.actions)

    // Status text prefers the page locale and falls back to the en-gb entry; with locale fr-fr and
    // only an en-gb entry, the en-gb text is shown, and with neither entry it is null.
    val status = orderItem?.statusInfo?.locale?.get(locale) ?: orderItem?.statusInfo?.locale?.get("en-gb")

    val subtitle = AvalonHelper.getEcommerceOrderDescription(orderItem, order.type)?.trim()

    // A label style replaces the custom label colours.
    val hasLabel = orderItem?.statusInfo?.label != null

    // Any subtitle containing the text null is dropped, so a description such as Table for null
    // leaves the secondary line empty.
    return OrderCardView.Model(
        viewType = OrderCardView.ViewType.ECOMMERCE,
        orderDate = AvalonHelper.getEcommerceOrderDate(order, orderItem, order.type),
        primaryText = AvalonHelper.getEcommerceOrderTitle(orderItem, order.type),
        secondaryText = subtitle?.takeIf { !it.contains("null") },
        orderStatus = status,
        orderStatusLabelStyle = when (orderItem?.statusInfo?.label) {
            // High, medium and low labels map to red, yellow and blue, and no label or any other
            // value falls back to green. The status info's own colours are kept only when there is
            // no label.
            StatusInfoLabel.TonedHigh -> LabelView.Style.TONED_RED
            StatusInfoLabel.TonedMedium -> LabelView.Style.TONED_YELLOW
            StatusInfoLabel.TonedLow -> LabelView.Style.TONED_BLUE
            else -> {
                LabelView.Style.TONED_GREEN
            }
        },
        orderStatusLabelBackgroundColor = if (hasLabel) null else orderItem?.statusInfo?.bgColor,
        orderStatusLabelTextColor = if (hasLabel) null else orderItem?.statusInfo?.textColor,
        avatarUrl = orderItem?.groupInfo?.avatars?.url ?: AvalonHelper.getOrderAvatarUrl(
            OrderCardView.OrderType.entries.find { it.name == order.type.name }
        ),
        primaryActions = AvalonHelper.getPrimaryActions(actions, fulfilmentTime),
        moreMenuActions = AvalonHelper.generateMoreMenuActions(actions, fulfilmentTime),
        orderObject = order,
        orderType = OrderCardView.OrderType.entries.find { it.name == order.type.name }
    )
}

/**
 * previousList and fulfilmentTime receive the same value from both callers. previousList feeds
 * only showInsuranceLabel.
 */
private fun flightOrderCardModel(
    previousList: Order.FulfillmentTime?,
    order: Order,
    journey: Journey,
    segment: Segment,
    fulfilmentTime: Order.FulfillmentTime?,
    locale: String,
    flightStatus: String?,
    status: String?,
    flightOrderDatePre: String?,
    flightInsuranceLabel: String?
) : OrderCardView.Model {
    // Both action lists are derived from the segment's actions and split by fulfilment time into
    // primary and more-menu sets.
    val actions = AvalonHelper.mapActionsToUIActions(segment.actions)

    val statusTitle = segment.statusInfo?.locale?.get(locale) ?: segment.statusInfo?.locale?.get(
        "en-gb"
    )
    // The parsed text colour tints the third column; without it the theme's primary content colour
    // is used.
    val statusColor = segment.statusInfo?.textColor?.let { AvalonHelper.parseColor(it) }

    // For the third-column label, an upcoming flight shows the flightStatus caption unless its
    // order status is UnderPaid; in that case, as for active and past flights, it shows the status
    // caption.
    val mLabel = when {
        fulfilmentTime == Order.FulfillmentTime.upcoming &&
                segment.statusInfo?.orderStatus == "UnderPaid" -> status

        fulfilmentTime == Order.FulfillmentTime.upcoming ->
            flightStatus

        else -> status
    }

    // For the third-column text, upcoming flights with order status BookingConfirmed or Confirmed
    // show no text, so an upcoming Confirmed flight has the flightStatus label with an empty
    // value; every other case shows the localized status title.
    val mTrip = when {
        fulfilmentTime == Order.FulfillmentTime.upcoming &&
                segment.statusInfo?.orderStatus == "BookingConfirmed" -> null

        fulfilmentTime == Order.FulfillmentTime.upcoming &&
                segment.statusInfo?.orderStatus == "Confirmed" -> null

        else -> statusTitle
    }

    // The departure date is handed to AvalonHelper with a day and abbreviated month format plus a
    // day, month and year format, and the result follows flightOrderDatePre in orderDate.
    val date = AvalonHelper.getDateTimeVariantFromDateTime(segment.departureDateLocal,
        listOf(
            LocalDateTime.Format {
                dayOfMonth()
                chars(" ")
                monthName(sharedAvalonMonthNames)
            }
        ),
        LocalDateTime.Format {
            dayOfMonth()
            chars(" ")
            monthName(sharedAvalonMonthNames)
            chars(" ")
            year()
        }
    )

    // These writes mutate the segment passed in, which the model also carries in its flight data,
    // so the booking details travel with the card. Passenger indices become strings: three
    // passengers give 0, 1 and 2, and null passengers give an empty list.
    segment.selectedPassenger = journey.passengers?.indices?.map { it.toString() }.orEmpty()
    segment.recordLocator = order.refId
    // The first passenger's last name wins when it is set; otherwise the customer's last name is
    // used.
    segment.lastName = journey.passengers?.firstOrNull()?.lastName.takeIf { it.isSet() }
        ?: order.customer?.lastName
    // journeyType receives the number of journeys in the order, or null when the order has no
    // data.
    segment.journeyType = order.data?.journeys?.size
    // flights becomes type_flight; any other type is appended in its string form, such as
    // type_snap for snap.
    segment.bookingType = "type_${if (order.type == Order.TYPE.flights) "flight" else order.type}"
    segment.selectedJourneyType = journey.journeyType
    segment.journeyIndex = journey.journeyIndex

    // Arrival and departure airport names appear only outside the upcoming tab. The insurance
    // label shows only for upcoming segments whose isInsuranceTaken is explicitly false, so a null
    // value hides it.
    return OrderCardView.Model(
        viewType = OrderCardView.ViewType.FLIGHTS,
        orderDate = "$flightOrderDatePre $date",
        orderStatus = statusTitle,
        orderType = OrderCardView.OrderType.entries.find { it.name == order.type.name },
        flight = OrderCardView.Flight(
            departureStationName = segment.originStation?.name,
            arrivalStationName = segment.destinationStation?.name,
            departTime = AvalonHelper.getDateTimeVariantFromDateTime(segment.departureDateLocal,
                listOf(LocalDateTime.Format {
                    // The first time format keeps the 24-hour hour, so 14:05 prints 14:05pm; the
                    // second uses the 12-hour hour and prints 02:05pm.
                    hour()
                    char(':')
                    minute()
                    amPmMarker("am", "pm")
                }),
                LocalDateTime.Format {
                    amPmHour()
                    char(':')
                    minute()
                    amPmMarker("am", "pm")
                }
            ),
            arriveTime = AvalonHelper.getDateTimeVariantFromDateTime(segment.arrivalDateLocal,
                listOf(LocalDateTime.Format {
                    hour()
                    char(':')
                    minute()
                    amPmMarker("am", "pm")
                }),
                LocalDateTime.Format {
                    amPmHour()
                    char(':')
                    minute()
                    amPmMarker("am", "pm")
                }
            ),
            arriveSubText = segment.destinationStation?.airportName.takeIf {
                fulfilmentTime != Order.FulfillmentTime.upcoming
            },
            departSubText = segment.originStation?.airportName.takeIf {
                fulfilmentTime != Order.FulfillmentTime.upcoming
            },
            col1Text = segment.detail1?.value,
            col1TextLabel = segment.detail1?.label,
            col2Text = segment.detail2?.value,
            col2TextLabel = segment.detail2?.label,
            col3Text = mTrip,
            col3TextLabel = mLabel,
            col3TextTextColor = statusColor?.let { Color(it) } ?: getContentPrimaryColor(ThemeRegistry),
            segment = segment,
            showInsuranceLabel = segment.isInsuranceTaken == false &&
                    previousList == Order.FulfillmentTime.upcoming,
            insuranceLabelText = flightInsuranceLabel
        ),
        primaryActions = AvalonHelper.getPrimaryActions(actions, fulfilmentTime),
        moreMenuActions = AvalonHelper.generateMoreMenuActions(actions, fulfilmentTime),
        orderObject = order,
    )
}

private fun pastOrderCardModel(
    order: Order,
    orderItem: OrderItem?,
    segment: Segment?,
    actions: List<Action>?,
    locale: String,
): PastOrderCardViewModel {
    // Builds the past-order card: flight and snap orders get a route title, a departure date and
    // an amount, and other types get a helper-supplied title and date. The status title prefers
    // the segment's localized status and only then the order item's, each falling back from the
    // page locale to en-gb.
    val uiActions = AvalonHelper.mapActionsToUIActions(actions)

    val statusTitle = (segment?.statusInfo?.locale?.get(locale) ?: segment?.statusInfo?.locale?.get(
        "en-gb"
    )) ?: ((orderItem?.statusInfo?.locale?.get(locale) ?: orderItem?.statusInfo?.locale?.get(
        "en-gb"
    )))
    // An order type with no OrderCardView.OrderType of the same name gives null and takes the
    // ecommerce branch.
    val orderType = OrderCardView.OrderType.entries.find {
        it.name == order.type.name
    }

    when (orderType) {
        OrderCardView.OrderType.snap, OrderCardView.OrderType.flights -> {
            // For flights, an amount containing the text null is dropped from the end text; the
            // ecommerce branch keeps the amount as returned.
            val amount = AvalonHelper.getTotalAmount(order.currency, order.totalAmount)
            // Station names are interpolated directly, so a missing segment or name prints null in
            // the title.
            return PastOrderCardViewModel(
                avatarURL = orderItem?.groupInfo?.avatars?.url ?: AvalonHelper.getOrderAvatarUrl(orderType),
                title = "${segment?.originStation?.name} to ${segment?.destinationStation?.name}",
                orderStatus = segment?.statusInfo?.locale?.get(locale) ?: segment?.statusInfo?.locale?.get(
                    "en-gb"
                ),
                subTitle = AvalonHelper.getDateTimeVariantFromUnixTimestamp(segment?.departureDateLocalUnix?.toLong(),
                    LocalDateTime.Format {
                        // The departure timestamp is converted with the UTC time zone and printed
                        // as day, abbreviated month and year.
                        dayOfMonth()
                        chars(" ")
                        monthName(sharedAvalonMonthNames)
                        chars(" ")
                        year()
                    },
                    TimeZone.UTC
                ),
                endText = amount?.takeIf { !it.contains("null") },
                description = statusTitle,
                orderType = orderType,
                actions = uiActions,
                orderObject = order,
            )
        }
        else -> {
            val amount = AvalonHelper.getTotalAmount(order.currency, order.totalAmount)
            return PastOrderCardViewModel(
                avatarURL = orderItem?.groupInfo?.avatars?.url ?: AvalonHelper.getOrderAvatarUrl(orderType),
                title = AvalonHelper.getEcommerceOrderTitle(orderItem, order.type),
                orderStatus = orderItem?.statusInfo?.locale?.get(locale) ?: orderItem?.statusInfo?.locale?.get(
                    "en-gb"
                ),
                subTitle = AvalonHelper.getEcommerceOrderDate(order, orderItem, order.type, LocalDateTime.Format {
                    // Ecommerce past cards pass the same day, month and year format to the helper
                    // that builds the order date.
                    dayOfMonth()
                    chars(" ")
                    monthName(sharedAvalonMonthNames)
                    chars(" ")
                    year()
                }),
                endText = amount,
                description = statusTitle,
                orderType = orderType,
                actions = uiActions,
                orderObject = order,
            )
        }
    }
}

/** The month names of the order dates: "12 Mar 2024". */
internal val sharedAvalonMonthNames = kotlinx.datetime.format.MonthNames.ENGLISH_ABBREVIATED
