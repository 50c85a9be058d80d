/*
 * Turns raw orders into the card lists for the active, upcoming and past tabs of the orders page,
 * and handles the taps on card actions. Loading starts in fetchOrders, which hands off to
 * fetchOrdersOfType. getOrdersFlow takes the latest order list stored in flowsMap for a tab,
 * filters it with the tab's saved filter or its default filter, and builds OrdersData through
 * generateOrderData2. Failures go to handleFetchOrdersException, which writes an error into that
 * tab's resource flow. The per-tab maps, the three resource flows and previousViewPagerItem are
 * shared state that resetOrdersViewModel clears together, and events carries upcoming-order state
 * for the home spotlight.
 */
package com.lannotix.postbooking.myorders

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.avalon.models.AvalonErrorResponse
import com.lannotix.avalon.models.Filter
import com.lannotix.avalon.models.Filters
import com.lannotix.avalon.models.Journey
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.OrderData
import com.lannotix.avalon.models.OrderItem
import com.lannotix.avalon.models.Segment
import com.lannotix.avalon.models.StatusInfoLabel
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.NetWorkDisconnected
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.FilterViewAdapter
import com.lannotix.phoenix.ui.models.ViewType
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.extensions.isValidJson
import com.lannotix.homepage.v3.model.State
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.pages.FilterPageView
import com.lannotix.phoenix.widgets.EmptyStateView
import com.lannotix.phoenix.widgets.OrderFlightCardView
import com.lannotix.phoenix.widgets.OrdersV2View
import com.lannotix.postbooking.MyOrdersAnalyticsManager
import com.lannotix.postbooking.PostBookingBridge
import com.lannotix.postbooking.R as PostBookingR
import com.lannotix.postbooking.mmb.data.PostBookingSSOParams
import com.lannotix.postbooking.mmb.data.flightota.BookingActions
import com.lannotix.postbooking.mmb.data.flightota.BookingActionsLink
import com.lannotix.postbooking.mmb.data.flightota.JourneySegments
import com.lannotix.postbooking.mmb.flights.model.AddOnsPageDeepLinkRequest
import com.lannotix.postbooking.mmb.flights.model.JourneyDetails
import com.lannotix.postbooking.mmb.flights.repository.AddOnPageDeepLinkRepository
import com.lannotix.postbooking.mmb.flights.repository.FlightBookingsRepository
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.postbooking.myorders.model.OrdersData
import com.lannotix.postbooking.util.PostBookingHelper
import com.lannotix.postbooking.util.PostBookingHelper.ErrorType
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.awaitOrNull
import com.lannotix.postbooking.myorders.fetchOrders as fetchOrdersOfType
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.net.UnknownHostException
import java.text.DecimalFormat
import java.util.Locale
import java.util.TimeZone

class OrdersViewModel constructor(application: Application) : AndroidViewModel(application),
    KoinComponent {
    /**
     * Koin resolves these injected dependencies lazily, on first access, so building the ViewModel
     * does not need the graph to be complete yet.
     */
    internal val preferenceHelper: IPreferenceHelper by inject()
    internal val addOnPageDeepLinkRepository: AddOnPageDeepLinkRepository by inject()
    internal val bookingsRepository: FlightBookingsRepository by inject()
    internal val avalonClientManager: AvalonClientManager by inject()
    private val metricsUtils: MetricsUtils by inject()

    /**
     * Per-tab maps keyed by OrderType: the saved list scroll state, the stored order flows that
     * getOrdersFlow reads, and the user's filter choice. A missing or null entry in filterData
     * means getOrdersFlow falls back to the tab's default filter.
     */
    internal val previousListViewStateMap = HashMap<OrderType, Parcelable?>()
    internal val flowsMap = HashMap<OrderType, Flow<List<Order>>>()
    internal val filterData = HashMap<OrderType, FilterPageView.FilterData?>()

    /**
     * Pager page to restore. resetOrdersViewModel sets it back to null.
     */
    var previousViewPagerItem: Int? = null

    // to handle no order state and network error
    private val activeOrdersFlow = MutableStateFlow<Resource<OrdersData>>(Resource(Resource.Status.SUCCESS))
    /**
     * All three tabs start as SUCCESS with no data, so a tab that is never fetched shows no error
     * state.
     */
    private val pastOrdersFlow = MutableStateFlow<Resource<OrdersData>>(Resource(Resource.Status.SUCCESS))
    private val upcomingOrdersFlow = MutableStateFlow<Resource<OrdersData>>(Resource(Resource.Status.SUCCESS))

    init {
        Timber.d("###OrderViewModel is initiated")
    }

    /**
     * Helpers that map server actions to button, chip and menu models and that build flight
     * segments. They hold no state; mapActions reads one feature flag.
     */
    companion object {
        /**
         * Returns the buttons shown on the card face, with the first action restyled. UPCOMING
         * shows one PRIMARY button marked customised; the other tabs show up to two, and only the
         * first becomes PRIMARY_SMALL. Example: for actions [pay, view, share], UPCOMING gives
         * [pay as PRIMARY], and ACTIVE gives [pay as PRIMARY_SMALL, view]. An empty list gives
         * null, so the card has no primary buttons.
         */
        private fun buildPrimaryActions(
            activeActions: ArrayList<Action>,
            orderType: OrderType
        ): List<Action>? {
            if (activeActions.isEmpty()) return null
            val mutableList = activeActions.toMutableList()
            val primaryAction = mutableList[0]
            mutableList[0] = if (orderType == OrderType.UPCOMING) {
                primaryAction.copy(
                    btnStyle = ButtonView.Styles.PRIMARY,
                    isCustomised = true
                )
            } else {
                primaryAction.copy(
                    btnStyle = ButtonView.Styles.PRIMARY_SMALL
                )
            }
            return if (orderType == OrderType.UPCOMING) {
                mutableList.take(1)
            } else {
                mutableList.take(2)
            }
        }

        /**
         * Returns what goes into the overflow menu, which is the actions left after the face
         * buttons. With 3 actions, UPCOMING drops 1 and keeps [2nd, 3rd], while other tabs drop 2
         * and keep [3rd]. UPCOMING with a single action fails both tests and gets null. Any tab
         * with exactly 2 actions gets null unless it is UPCOMING.
         */
        private fun skipLeadingItems(activeActions: ArrayList<Action>, orderType: OrderType): List<Action>? {
            return if (orderType == OrderType.UPCOMING && activeActions.size > 1) {
                activeActions.drop(1)
            } else if (activeActions.size > 2) {
                activeActions.drop(2)
            } else {
                null
            }
        }

        /**
         * Builds at most two chips from the first two actions. Only the first chip is selected,
         * because firstIndex is 0 only on the first pass. A null action type becomes an empty id.
         * An empty input gives null rather than an empty list.
         */
        private fun toChipDataList(activeActions: ArrayList<Action>): ArrayList<ChipData>? {
            if (activeActions.isEmpty()) return null
            val chipList = activeActions.take(2)
            var firstIndex = 0
            val arrayList = ArrayList<ChipData>()
            chipList.forEach {
                arrayList.add(
                    ChipData(
                        id = it.type ?: "",
                        text = it.text,
                        isSelected = firstIndex++ == 0,
                        imageUrl = it.iconURL
                    ),
                )
            }
            return arrayList
        }

        /**
         * Converts server actions to UI actions and keeps their order. The first server action
         * gets PRIMARY_SMALL and the rest SECONDARY_SMALL. The index counts every server action,
         * including a skipped view_booking, so when that is the first one no kept action gets
         * PRIMARY_SMALL. A null list gives an empty list.
         */
        private fun mapActions(actions: List<com.lannotix.avalon.models.Action>?): ArrayList<Action> {
            val journeyActions: ArrayList<Action> = ArrayList()
            var index = 0
            actions?.forEach {
                val action = Action(
                    com.lannotix.phoenix.models.Link(it.link?.mobile, it.link?.web),
                    it.text,
                    it.type,
                    it.iconLink,
                    btnStyle = if (index++ == 0) ButtonView.Styles.PRIMARY_SMALL else ButtonView.Styles.SECONDARY_SMALL
                )
                // A view_booking action is kept only while the remote flag view_booking_enabled is
                // on. Every other type is always kept.
                if (it.type == "view_booking") {
                    if (CoreManager.isFlagEnabled("view_booking_enabled"))
                        journeyActions.add(action)
                } else {
                    journeyActions.add(action)
                }
            }
            return journeyActions
        }

        /**
         * Builds the JourneySegments that the boarding pass, check-in and add-ons flows use from
         * one flight segment and its order. Actions are copied with their booking action type, a
         * null action list becomes empty, and station names, booking and passenger data are set
         * afterwards in apply.
         */
        private fun buildJourneySegments(
            flightOrderItem: Segment,
            order: Order,
            journey: Journey
        ): JourneySegments {
            var selectedPassenger = ArrayList<String>()

            val journeySegment = JourneySegments(
                flightOrderItem.destination,
                flightOrderItem.origin,
                flightOrderItem.departureDateTimezone,
                flightOrderItem.arrivalDate,
                flightOrderItem.carrierCode,
                flightOrderItem.flightNumber,
                flightOrderItem.departureDate,
                flightOrderItem.arrivalDateTimezone,
                flightOrderItem.actions?.map { action ->
                    BookingActions(
                        bookingActionType = com.lannotix.avalon.models.Action.getBookingActionType(action.type),
                        type = action.type,
                        text = action.text,
                        link = BookingActionsLink(
                            action.link?.web, action.link?.mobile
                        )
                    )
                } ?: emptyList(),
                segmentStatus = flightOrderItem.segmentStatus,
                checkInStatus = flightOrderItem.checkInStatus?.toMutableList()
            ).apply {
                departureStationName = flightOrderItem.originStation?.name
                arrivalStationName = flightOrderItem.destinationStation?.name
                // Passenger selection holds the positional indices as strings. Example: three
                // passengers give ["0", "1", "2"]. A null passenger list leaves the selection
                // empty.
                journey.passengers?.let {
                    for (i in 0 until it.size) {
                        selectedPassenger.add(i.toString())
                    }
                }
                recordLocator = order.refId
                val lastName = journey.passengers?.firstOrNull()?.lastName
                // Uses the first passenger's last name when it is set, and otherwise the
                // customer's last name on the order.
                this.lastName = if (lastName?.isSet() == true) lastName else order.customer?.lastName
                // journeyType is the number of journeys on the order, not a type code. bookingType
                // maps flights to type_flight and any other type to "type_" plus its name, e.g.
                // snap gives type_snap.
                journeyType = order.data?.journeys?.size
                bookingType = if (order.type == Order.TYPE.flights) "type_flight" else "type_${order.type}"
                this.selectedPassenger = selectedPassenger
                selectedJourneyType = journey.journeyType
                journeyIndex = journey.journeyIndex
            }
            return journeySegment
        }

        /** This version reads the stations from the avalon client's v3 station files (SqlHelperLocalizeViewModel). */
        fun isV3StationsEnabled(): Boolean = true
    }

    /**
     * Formats an amount with grouping and two decimals after the currency text. Example: "AED" and
     * 1234.5 give "AED 1,234.50". A null currency yields "null 1,234.50", which the past flight
     * card drops.
     */
    fun getTotalAmount(currency: String?, totalAmount: Double?): String? {
        return try {
            // DecimalFormat uses the default locale's symbols, so separators follow the device
            // locale.
            val formatter = DecimalFormat("#,##0.00")
            "${currency} ${
                formatter.format(totalAmount)
            }"
        } catch (e: Exception) {
            // A null amount makes format throw IllegalArgumentException, which is logged here; the
            // method then returns null instead of throwing.
            logViewModelException("Orders Total Amount generation failed", e)
            null
        }
    }

    /**
     * Formats a detail value by its type. unixTimeStamp and date values are millisecond strings
     * divided by 1000 into seconds. Example: "1700000000000" becomes 1700000000 and is formatted
     * as "h:mm a" or "dd MMM yyyy". Any other type, including null, returns the value unchanged. A
     * non-numeric value throws from toLong, and this method does not catch it.
     */
    private fun formatTimestamp(timestamp: String?, format: String?): String? =
        when (format) {
            "unixTimeStamp" -> PostBookingHelper.convertUnixTimestampToDateTime(
                timestamp?.toLong()
                    ?.div(1000),
                "h:mm a"
            )

            "date" -> PostBookingHelper.convertUnixTimestampToDateTime(
                timestamp?.toLong()?.div(1000), "dd MMM yyyy"
            )
            else -> timestamp
        }

    /**
     * Picks the card title for each product type: item name for hotel and movetix, supplier name
     * for food and shop, first drop-off name for ride, and the booking title for gift. Other types
     * give null. For ride, first() throws when the drop-off list is present but empty.
     */
    fun getEcommerceOrderTitle(orderItem: OrderItem?, type: Order.TYPE): String? =
        when (type) {
            Order.TYPE.hotel -> {
                orderItem?.name
            }

            Order.TYPE.food, Order.TYPE.shop -> {
                orderItem?.supplier?.name
            }

            Order.TYPE.ride -> {
                orderItem?.dropoff?.first()?.name
            }

            Order.TYPE.gift -> {
                orderItem?.bookingDetails?.title
            }

            Order.TYPE.movetix -> {
                orderItem?.name
            }

            else -> null
        }

    /**
     * Gives the card date for each product type. The format parameter is used for every branch
     * except hotel, which always parses the check-in date as yyyy-MM-dd and prints dd MMM yyyy.
     */
    fun getEcommerceOrderDate(
        order: Order,
        orderItem: OrderItem?,
        type: Order.TYPE,
        format: String = "EEE, dd MMM yyyy"
    ): String? =
        when (type) {
            Order.TYPE.hotel -> {
                PostBookingHelper.getDateFromDateTime(
                    listOf("yyyy-MM-dd"), "dd MMM yyyy", orderItem?.checkInDate
                )
            }

            Order.TYPE.food, Order.TYPE.shop -> {
                // The latest estimated delivery time comes in milliseconds and is divided by 1000
                // into seconds before formatting.
                val date = orderItem?.estimatedDelivery?.maxBy?.toLong()?.div(1000)
                PostBookingHelper.convertUnixTimestampToDateTime(date, format)
            }

            Order.TYPE.ride -> {
                // Ride uses its booking time when that is set, converted with serverTimeToUnix,
                // and otherwise the order date.
                if (orderItem?.bookingDetails?.bookingAt?.isSet() == true) {
                    val date = orderItem?.bookingDetails?.bookingAt?.let {
                        OrderData.serverTimeToUnix(
                            it
                        )?.toLong()
                    }
                    PostBookingHelper.convertUnixTimestampToDateTime(
                        date, format
                    )
                } else {
                    PostBookingHelper.convertUnixTimestampToDateTime(
                        order.data?.orderDateUnix?.toLong(), format
                    )
                }
            }

            Order.TYPE.gift -> {
                PostBookingHelper.convertUnixTimestampToDateTime(
                    order.data?.orderDateUnix?.toLong(), format
                )
            }

            // Movetix parses the active time with either of two ISO-like patterns, with or without
            // a trailing Z.
            Order.TYPE.movetix -> {
                PostBookingHelper.getDateFromDateTime(
                    listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss'Z'"),
                    format,
                    order.data?.displayConfig?.activeTime
                )
            }

            else -> null
        }

    /**
     * Joins the two item details into a one-line description. The order of labels and values
     * differs by product type. Example for food: detail1 label "ETA", value "2:30 PM", detail2
     * value "3", label "items" give "ETA 2:30 PM • 3 items". A null part is written as the text
     * "null", and the caller throws away any description that contains it. Hotel, ride and gift
     * use their own orders; other types give null.
     */
    fun getEcommerceOrderDescription(
        order: Order,
        orderItem: OrderItem?,
        type: Order.TYPE
    ): String? =
        if (orderItem != null) {
            // Both values go through formatTimestamp first, so millisecond timestamps show as
            // times or dates.
            val detail1Value = formatTimestamp(orderItem.detail1?.value, orderItem.detail1?.type)
            val detail2Value = formatTimestamp(orderItem.detail2?.value, orderItem.detail2?.type)

            when (type) {
                Order.TYPE.food, Order.TYPE.shop -> {
                    val descriptionOne: String? =
                        "${orderItem.detail1?.label} $detail1Value \u2022 $detail2Value ${orderItem.detail2?.label}"
                    descriptionOne
                }

                Order.TYPE.hotel -> {
                    val descriptionOne: String? =
                        "$detail1Value ${orderItem.detail1?.label} \u2022 $detail2Value ${orderItem.detail2?.label}"
                    descriptionOne
                }

                Order.TYPE.ride -> {
                    val descriptionOne: String? =
                        "${orderItem.detail1?.label} $detail1Value \u2022 ${orderItem.detail2?.label} $detail2Value"
                    descriptionOne
                }

                Order.TYPE.gift -> {
                    val descriptionOne: String? = "${orderItem.detail1?.label} $detail1Value"
                    descriptionOne
                }

                else -> null
            }
        } else null

    fun getPreferenceHelper(): IPreferenceHelper = preferenceHelper
    fun getMetrics(): MetricsUtils = metricsUtils
    fun getFilterData(): HashMap<OrderType, FilterPageView.FilterData?> = filterData
    fun getFlowsMap(): HashMap<OrderType, Flow<List<Order>>> = flowsMap
    fun getPreviousListViewStateMap(): HashMap<OrderType, Parcelable?> =
        previousListViewStateMap

    /**
     * Maps a product type to an icon file name and prefixes the fixed icon base path. A null type,
     * or a type not in the map, gives null.
     */
    fun getOrderAvatarUrl(type: OrdersV2View.Companion.OrderType?): String? {
        val baseUrl =
            "https://static.lannotix.com/design/icons/product-tile/app/v6/"
        val iconMap = mapOf(
            OrdersV2View.Companion.OrderType.hotel to "hotels.png",
            OrdersV2View.Companion.OrderType.ride to "ride.png",
            OrdersV2View.Companion.OrderType.food to "dine-in.png",
            OrdersV2View.Companion.OrderType.gift to "gifts.png",
            OrdersV2View.Companion.OrderType.flights to "flights.png",
            OrdersV2View.Companion.OrderType.snap to "snap.png",
            OrdersV2View.Companion.OrderType.shop to "shop.png",
            OrdersV2View.Companion.OrderType.xpress to "xpress.png",
            OrdersV2View.Companion.OrderType.movetix to "movetix.png"
        )
        return type?.let { iconMap[it]?.let { iconName -> "$baseUrl$iconName" } }

    }

    /**
     * Filter settings are fetched for the user's country code from preferences.
     */
    fun getFiltersSettingsFlow(): Task<CommonFlow<Filters>> =
        avalonClientManager.getFiltersSettingsFlow(preferenceHelper.countryCode)

    /**
     * Gives the one resource flow of each tab, which the error handling and reset write to. The
     * when covers all three OrderType values, so every tab has a flow.
     */
    fun getOrderResourceFlow(
        orderType: OrderType
    ): MutableStateFlow<Resource<OrdersData>> =
        when (orderType) {
            OrderType.ACTIVE -> activeOrdersFlow
            OrderType.PAST -> pastOrdersFlow
            OrderType.UPCOMING -> upcomingOrdersFlow
        }

    /**
     * Builds the empty-state card. Only ACTIVE and PAST get a title; UPCOMING gets none. The two
     * clickable phrases in the description map to the navigation keys navigate_to_ride_homepage
     * and navigate_to_hotel_homepage.
     */
    fun generateEmpty(context: Context, orderType: OrderType): OrderCardData {
        return OrderCardData(
            viewType = ViewType.EMPTY, emptyStateData = EmptyStateView.EmptyStateData(
                title = when (orderType) {
                    OrderType.ACTIVE, OrderType.PAST -> context.getRemoteString(PostBookingR.string.postbooking_landing_page_text_purchases_empty_results_title)
                    else -> null
                },
                description = context.getRemoteString(PostBookingR.string.postbooking_landing_page_text_purchases_empty_results_description),
                descriptionClickableTextMap = mutableMapOf(
                    context.getRemoteString(PostBookingR.string.postbooking_landing_page_text_purchases_empty_results_description_ride) to "navigate_to_ride_homepage",
                    context.getRemoteString(PostBookingR.string.postbooking_landing_page_text_purchases_empty_results_description_hotel) to "navigate_to_hotel_homepage"
                ),
                iconDrawableResId = PostBookingR.drawable.phoenix_ic_orders_empty_state
            )
        )
    }


    /**
     * Builds the help banner card that goes at the top of the ACTIVE list and of empty ACTIVE and
     * PAST lists.
     */
    fun generateOrderInfoBanner(context: Context): OrderCardData {
        return OrderCardData(
            viewType = ViewType.BOOKING_INFO, bookingInfo = OrdersV2View.BookingInfo(
                title = context.getRemoteString(PostBookingR.string.postbooking_landing_page_text_need_help_finding_booking_title),
                desc = context.getRemoteString(PostBookingR.string.postbooking_landing_page_text_need_help_finding_booking_description)
            )
        )
    }

    /**
     * Builds one past-order card. Flights and snap are described from the segment; other products
     * are described from the first order item. The icon falls back to getOrderAvatarUrl when the
     * data has none.
     */
    private fun buildPastOrderCard(
        order: Order,
        orderItem: OrderItem?,
        segment: Segment?,
        actions: List<com.lannotix.avalon.models.Action>?
    ): OrderCardData {
        val secondaryActions = mapActions(actions = actions)
        // Status text is looked up in order: segment text in the user's language lowercased,
        // segment en-gb, item in the user's language, item en-gb. Example: language "EN-AE" is
        // looked up as "en-ae" before the en-gb fallback.
        val statusLabelText = segment?.statusInfo?.locale?.get(getPreferenceHelper().languageOrDefault.lowercase())
            ?: segment?.statusInfo?.locale?.get("en-gb")
            ?: orderItem?.statusInfo?.locale?.get(getPreferenceHelper().languageOrDefault.lowercase())
            ?: orderItem?.statusInfo?.locale?.get("en-gb")

        // For flights and snap the title is "origin to destination". The departure time is
        // formatted in UTC from departureDateLocalUnix, so the local value stays unshifted. The
        // amount is dropped when its text contains "null".
        val pastOrderData = when (order.type) {
            Order.TYPE.flights, Order.TYPE.snap -> {
                OrdersV2View.PastOrder(
                    text = "${segment?.originStation?.name} to ${segment?.destinationStation?.name}",
                    subText = segment?.statusInfo?.locale?.get(getPreferenceHelper().languageOrDefault.lowercase())
                        ?: segment?.statusInfo?.locale?.get("en-gb"),
                    subTextColor = segment?.statusInfo?.textColor,
                    descText = PostBookingHelper.convertUnixTimestampToDateTime(
                        segment?.departureDateLocalUnix?.toLong(),
                        "dd MMM yyyy \u2022 hh:mma",
                        TimeZone.getTimeZone("UTC")
                    ),
                    endText = getTotalAmount(order.currency, order.totalAmount)
                        ?.takeUnless { it.contains("null") }
                )
            }

            else -> {
                OrdersV2View.PastOrder(
                    avatarUrl = orderItem?.groupInfo?.avatars?.url,
                    text = getEcommerceOrderTitle(orderItem, order.type),
                    subText = orderItem?.statusInfo?.locale?.get(getPreferenceHelper().languageOrDefault.lowercase())
                        ?: orderItem?.statusInfo?.locale?.get("en-gb"),
                    subTextColor = orderItem?.statusInfo?.textColor,
                    descText = getEcommerceOrderDate(order, orderItem, order.type, "dd MMM yyyy \u2022 hh:mma"),
                    endText = getTotalAmount(order.currency, order.totalAmount)
                )
            }
        }.let { it.copy(avatarUrl = it.avatarUrl ?: getOrderAvatarUrl(OrdersV2View.getOrderType(order.type.name))) }
        return OrderCardData(
            viewType = ViewType.PAST,
            orderId = order.bookingId,
            orderStatus = statusLabelText,
            pastOrder = pastOrderData,
            actions = secondaryActions,
            orderObject = order,
            orderType = OrdersV2View.getOrderType(order.type.name)
        )
    }


    /**
     * Returns a cold flow that emits loading and then success with the built card list for one
     * tab. Nothing in the flow body runs until it is collected.
     */
    suspend fun getOrdersFlow(
        orderType: OrderType,
        context: Context
    ): Flow<Resource<OrdersData>> = withContext(
        DispatchersProvider.getIO()
    ) {
        flow {
            emit(Resource.loading())

            // lastOrNull collects the stored flow for this tab to completion and keeps its last
            // emission. A missing entry or an empty flow gives an empty list, which then produces
            // the empty-state cards.
            val orders = flowsMap[orderType]?.lastOrNull() ?: emptyList()

            // With no saved filter, ACTIVE uses Filter.defaultActive, PAST uses
            // Filter.defaultPast, and UPCOMING uses an empty filter list. A saved filter is
            // converted with convertFilterDataToFilters.
            val ordersData =
                if (getFilterData()[orderType] == null) {
                    val defaultFilters =
                        listOfNotNull(
                            when (orderType) {
                                OrderType.ACTIVE -> Filter.defaultActive()
                                OrderType.PAST -> Filter.defaultPast()
                                else -> null
                            }
                        )
                    generateOrderData2(avalonClientManager.filterOrders(orders, defaultFilters), orderType, context)
                } else generateOrderData2(
                    avalonClientManager.filterOrders(
                        orders, convertFilterDataToFilters(
                            getFilterData()[orderType]
                        )
                    ),
                    orderType, context
                )
            emit(Resource.success(ordersData))
        }
    }

    /**
     * Turns the filter page state into filters. Each selected product chip adds a Filter by lob,
     * and each selected date chip adds a Filter by dateId. Other section types are ignored.
     * Example: products hotel and ride selected plus one date chip give three filters. Null data
     * gives an empty list.
     */
    fun convertFilterDataToFilters(
        filterData: FilterPageView.FilterData?
    ): List<Filter> {
        val filters = ArrayList<Filter>()
        filterData?.sections?.forEach { section ->
            when (section.type) {
                FilterViewAdapter.BY_PRODUCT -> {
                    section.productsData?.forEach { productData ->
                        if (productData.isSelected) {
                            filters.add(Filter(lob = productData.id))
                        }
                    }
                }

                FilterViewAdapter.BY_DATE -> {
                    section.dateData?.forEach { dateData ->
                        if (dateData.isSelected) {
                            filters.add(Filter(dateId = dateData.chipStringId))
                        }
                    }
                }
            }
        }
        return filters
    }

    /**
     * Resolves an action link on the IO dispatcher and always calls back on Main with a string. It
     * passes the resolved link, or "" when the result is null or the call throws, and callers
     * treat "" as do not navigate.
     */
    fun getAvalonActionLink(action: String, url: String, function: (String) -> Unit) {
        viewModelScope.launch(
            DispatchersProvider.getIO() +
                CoroutineExceptionHandler { _, throwable ->
                    if (NetWorkManager.isDisconnected()) {
                        // On a failure while offline, the network error goes to the ACTIVE tab's
                        // flow whatever tab the action came from.
                        handleFetchOrdersException(NetWorkDisconnected(), OrderType.ACTIVE)
                    }
                    CrashlyticsHolder.logException("Avalon Action Fetching failed with $throwable")
                    // The callback still runs with "" after a failure, so callers can hide their
                    // loading indicator.
                    viewModelScope.launch(Dispatchers.Main) { function.invoke("") }
                }
        ) {
            // "view_itinerary" has its own endpoint. A missing link also gives "", which callers
            // treat as "do not navigate".
            val link = if (action == "view_itinerary") avalonClientManager.fetchActionLinkViewItinerary(url)
            else avalonClientManager.fetchActionLink(url)
            // awaitOrNull gives null instead of throwing, and null becomes "".
            val result = link.awaitOrNull() ?: ""
            withContext(Dispatchers.Main) { function.invoke(result) }
        }
    }

    /**
     * Starts a fetch for one tab on the IO dispatcher through fetchOrdersOfType. shouldRefresh is
     * true only from onRefresh.
     */
    fun fetchOrders(orderType: OrderType, shouldRefresh: Boolean = false) {
        viewModelScope.launch(DispatchersProvider.getIO()) {
            fetchOrdersOfType(orderType, shouldRefresh)
        }
    }

    /**
     * Builds the cards for one tab. ACTIVE and UPCOMING share one builder, and ACTIVE also gets a
     * help banner and an ads card. PAST has its own builder with an ads card and list dividers. An
     * empty order list gives either an empty UPCOMING list or a banner, empty-state and ads trio.
     */
    fun generateOrderData2(
        orders: List<Order>, orderType: OrderType, context: Context
    ): OrdersData {
        val orderDataList = ArrayList<OrderCardData>()
        var activeOrderType: OrdersV2View.Companion.OrderType?
        return if (orders.isNotEmpty()) {
            if (orderType == OrderType.ACTIVE || orderType == OrderType.UPCOMING) {
                // The banner is added before any order, so it takes index 0 in the ACTIVE list,
                // and the ads position below counts it.
                if (orderType == OrderType.ACTIVE) orderDataList.add(generateOrderInfoBanner(context))
                val isUpcoming = orderType == OrderType.UPCOMING
                orders.forEach { item ->
                    activeOrderType = OrdersV2View.getOrderType(item.type.name)
                    val rawOrder = item
                    // Every type except flights and snap is built as an ecommerce card from its
                    // first order item. An order with no items is skipped and adds no card.
                    if (item.type != Order.TYPE.flights && item.type != Order.TYPE.snap) {
                        if (item.data?.orderItems?.isNotEmpty() == true) {
                            val orderItem = item.data?.orderItems?.first()
                            val secondaryActions = item.let { mapActions(orderItem?.actions) }
                            val statusLabelText = orderItem?.statusInfo?.locale?.get(
                                getPreferenceHelper().languageOrDefault.lowercase(
                                    Locale.ROOT
                                )
                            ) ?: orderItem?.statusInfo?.locale?.get("en-gb")

                            // Descriptions with a null part contain the text "null" and are
                            // dropped when the card is built, so the card shows no second line.
                            val description = getEcommerceOrderDescription(item, orderItem, item.type)?.trim()
                            // ACTIVE cards get 16 for both margins and UPCOMING carousel cards get
                            // 8.
                            val marginBottom = if (orderType == OrderType.ACTIVE) 16 else 8

                            // A status label from the server picks the style; otherwise its raw colours are used
                            var labelStyle = LabelView.Style.TONED_SUCCESS
                            var statusBgColor: String? = null
                            var statusTextColor: String? = null
                            // TonedHigh, TonedMedium and TonedLow pick their label style. Any
                            // other server label keeps TONED_SUCCESS, and because a label was
                            // present the raw colours stay null.
                            if (orderItem?.statusInfo?.label != null) {
                                when (orderItem?.statusInfo?.label) {
                                    StatusInfoLabel.TonedHigh -> labelStyle = LabelView.Style.TONED_HIGH
                                    StatusInfoLabel.TonedMedium -> labelStyle = LabelView.Style.TONED_MEDIUM
                                    StatusInfoLabel.TonedLow -> labelStyle = LabelView.Style.TONED_LOW
                                    else -> {}
                                }
                            } else {
                                statusTextColor = orderItem?.statusInfo?.textColor
                                statusBgColor = orderItem?.statusInfo?.bgColor
                            }

                            val ecommerceOrderDate =
                                getEcommerceOrderDate(item, orderItem, item.type)
                            val avatar = orderItem?.groupInfo?.avatars?.url
                                ?: getOrderAvatarUrl(OrdersV2View.getOrderType(item.type.name))
                            orderDataList.add(
                                OrderCardData(
                                    viewType = ViewType.ECOMMERCE,
                                    orderId = item.bookingId,
                                    text = getEcommerceOrderTitle(orderItem, item.type),
                                    text2 = description.takeUnless { it?.contains("null") == true },
                                    orderDate = ecommerceOrderDate,
                                    avatarUrl = avatar,
                                    orderStatus = statusLabelText,
                                    orderStatusLabelBackgroundColor = statusBgColor,
                                    orderStatusLabelTextColor = statusTextColor,
                                    actions = secondaryActions,
                                    chips = toChipDataList(secondaryActions),
                                    moreMenuActions = skipLeadingItems(secondaryActions, orderType),
                                    cardBottomMargin = marginBottom,
                                    cardTopMargin = marginBottom,
                                    orderObject = rawOrder,
                                    orderType = activeOrderType,
                                    isCarouselMode = isUpcoming,
                                    primaryActions = buildPrimaryActions(
                                        secondaryActions, orderType
                                    ),
                                    orderStatusLabelStyle = labelStyle
                                )
                            )
                        }
                    } else {
                        // A flight or snap order without a journey adds no card; return@forEach
                        // moves on to the next order.
                        val journey = item.data?.flightOrderItem?.journey ?: return@forEach
                        val segment = item.data?.flightOrderItem?.segment
                        val secondaryActions =
                            mapActions(item.data?.flightOrderItem?.segment?.actions)

                        val statusLabelText = segment?.statusInfo?.locale?.get(
                            getPreferenceHelper().languageOrDefault.lowercase(
                                Locale.ROOT
                            )
                        ) ?: segment?.statusInfo?.locale?.get("en-gb")
                        var date: String? = null
                        // Segment data for boarding pass, check-in and add-ons is built only when
                        // a segment exists. Without one the flight card has no segment.
                        val journeySegment = segment?.let { buildJourneySegments(it, item, journey) }

                        // parseColor throws IllegalArgumentException on a colour string it cannot
                        // parse, and nothing here catches it.
                        val statusColor = segment?.statusInfo?.textColor?.let { Color.parseColor(it) }

                        // The departure date shows as e.g. "Mon, 04 Mar 2024". When the flight is
                        // delayed on the UPCOMING tab the same text goes to the coloured date
                        // span.
                        date = PostBookingHelper.getDateFromDateTime(
                            date = segment?.departureDateLocal,
                            dateFormat = "EEE, dd MMM yyyy"
                        )
                        val marginBottom = if (orderType == OrderType.ACTIVE) 16 else 8

                        // UPCOMING flights use the flight-status caption unless the order status
                        // is UnderPaid. UnderPaid orders and all other tabs use the general status
                        // caption.
                        val statusLabel = if (orderType == OrderType.UPCOMING) {
                            if (segment?.statusInfo?.orderStatus != "UnderPaid") {
                                context.getRemoteString(
                                    PostBookingR.string.postbooking_upcoming_item_text_flight_status
                                )
                            } else {
                                context.getRemoteString(
                                    PostBookingR.string.postbooking_upcoming_item_text_status
                                )
                            }
                        } else {
                            context.getRemoteString(PostBookingR.string.postbooking_upcoming_item_text_status)
                        }

                        //to remove confirmed status from flight status in incomplete state and booking confirmed from flights
                        val status = statusLabelText.takeIf {

                            // Example: on UPCOMING, status "Confirmed" or "BookingConfirmed" hides
                            // the column text, while "Delayed" stays. On other tabs the text is
                            // always kept.
                            when (orderType == OrderType.UPCOMING) {
                                true -> when (segment?.statusInfo?.orderStatus != "BookingConfirmed") {
                                    true -> segment?.statusInfo?.orderStatus != "Confirmed"
                                    else -> false
                                }

                                else -> true
                            }
                        }

                        // The delayed styling, which is the coloured date span and a departure
                        // time in a fixed colour, applies only on UPCOMING with status Delayed.
                        val isDelayed = orderType == OrderType.UPCOMING &&
                            segment?.statusInfo?.orderStatus == "Delayed"
                        val delayedDate = date.takeIf {
                            isDelayed
                        }

                        orderDataList.add(
                            OrderCardData(
                                viewType = ViewType.FLIGHTS,
                                orderId = item.bookingId,
                                orderDate = date,

                                //If delayed (status card)
                                orderDateColorSpan = delayedDate,
                                orderStatus = statusLabelText,
                                flight = OrderFlightCardView.Flight(
                                    departureStationName = segment?.originStation?.name,
                                    arrivalStationName = segment?.destinationStation?.name,
                                    departTime = PostBookingHelper.getTimeFromDateTime(
                                        date = segment?.departureDateLocal
                                    ),
                                    arriveTime = PostBookingHelper.getTimeFromDateTime(date = segment?.arrivalDateLocal),

                                    //If delayed (status card)
                                    departTimeTextColor = "#DC3224".takeIf {
                                        isDelayed
                                    },

                                    arriveText = segment?.destinationStation?.airportName.takeIf {
                                        orderType != OrderType.UPCOMING
                                    },
                                    departText = segment?.originStation?.airportName.takeIf {
                                        orderType != OrderType.UPCOMING
                                    },

                                    col1TextLabel = segment?.detail1?.label,
                                    col1Text = segment?.detail1?.value,
                                    col2TextLabel = segment?.detail2?.label,
                                    col2Text = segment?.detail2?.value,
                                    col3TextTextColor = statusColor,
                                    col3Text = status,
                                    col3TextLabel = statusLabel,
                                    arriveTimeTextFont = R.font.phoenix_dmsans_regular.takeIf {
                                        orderType == OrderType.UPCOMING
                                    },
                                    departTimeTextFont = R.font.phoenix_dmsans_regular.takeIf {
                                        orderType == OrderType.UPCOMING
                                    },
                                    segment = journeySegment,
                                    showInsuranceLabel = if (orderType == OrderType.UPCOMING) {
                                        // The insurance label shows only on UPCOMING, and only
                                        // when the segment says insurance was not taken; a null
                                        // value does not show it.
                                        segment?.isInsuranceTaken == false
                                    } else {
                                        false
                                    }
                                ),
                                actions = secondaryActions,
                                chips = toChipDataList(secondaryActions),
                                moreMenuActions = skipLeadingItems(secondaryActions, orderType),
                                cardBottomMargin = marginBottom,
                                cardTopMargin = marginBottom,
                                orderObject = rawOrder,
                                orderType = activeOrderType,
                                isCarouselMode = isUpcoming,
                                primaryActions = buildPrimaryActions(
                                    secondaryActions, orderType
                                )
                            )
                        )
                    }
                }
                // UPCOMING returns its cards as they are. ACTIVE appends an ads card and turns
                // list dividers off.
                if (orderType == OrderType.UPCOMING) OrdersData(
                    type = orderType, orders = orderDataList
                )
                else {
                    // Ads card goes at position 3, or last when there are fewer cards
                    val adsCard = OrderCardData(
                        viewType = ViewType.ADS,
                    )
                    // Example: banner plus 4 orders is 5 cards, so the ads card goes at index 3
                    // and becomes the fourth card. Banner plus 1 order is 2 cards, so the ads card
                    // is appended as the third.
                    if (orderDataList.size < 3) orderDataList.add(adsCard) else orderDataList.add(3, adsCard)
                    OrdersData(
                        type = orderType, orders = orderDataList, shouldAddListDivider = false
                    )
                }
            } else {
                Timber.d("FILTER DEUBG: generating past orders")
                orders.forEach { order ->
                    when (order.type) {
                        Order.TYPE.flights, Order.TYPE.snap -> {
                            // Past flights without a journey are skipped. Otherwise the past card
                            // gets a flight holding only the segment data, which the boarding pass
                            // and check-in actions read.
                            val journey = order.data?.flightOrderItem?.journey ?: return@forEach
                            val segment = order.data?.flightOrderItem?.segment
                            orderDataList.add(
                                buildPastOrderCard(order, null, segment, segment?.actions).copy(
                                    flight = OrderFlightCardView.Flight(
                                        segment = segment?.let { buildJourneySegments(it, order, journey) }
                                    )
                                )
                            )
                        }

                        else -> {
                            // Non-flight past orders need at least one item; the first item
                            // describes the card.
                            if (order.data?.orderItems?.isNotEmpty() != true) return@forEach
                            val orderItem = order.data?.orderItems?.first()
                            orderDataList.add(
                                buildPastOrderCard(order, orderItem, null, orderItem?.actions)
                            )
                        }
                    }
                }


                // Ads card goes at position 5, or last when there are fewer cards
                val adsCard = OrderCardData(
                    viewType = ViewType.ADS,
                )
                // Example: 7 past cards put the ads card at index 5, the sixth position. 3 cards
                // put it at the end.
                if (orderDataList.size < 5) orderDataList.add(adsCard) else orderDataList.add(5, adsCard)

                OrdersData(
                    type = orderType, shouldAddListDivider = true, orders = orderDataList
                )

            }
        } else {
            Timber.d("FILTER DEUBG: generating empty orders")
            // An empty UPCOMING tab returns no cards at all, not even an empty state. The other
            // tabs get banner, empty state and ads.
            when (orderType) {
                OrderType.UPCOMING -> {
                    OrdersData(type = orderType, orders = emptyList())
                }
                else -> {
                    OrdersData(
                        type = orderType, orders = listOf(
                            generateOrderInfoBanner(context),
                            generateEmpty(context, orderType),
                            OrderCardData(
                                viewType = ViewType.ADS,
                            )
                        )
                    )
                }
            }

        }
    }

    /**
     * Routes a card action to navigation. When offline nothing navigates; the tab gets a network
     * error instead. Link-based actions show loading, resolve the link through
     * getAvalonActionLink, hide loading, and navigate only on a non-empty result. Unknown actions
     * are tracked in analytics.
     */
    fun handleMMBActions(
        item: OrderCardData?,
        action: String,
        actionLink: String?,
        title: String?,
        activity: Activity,
        context: Context,
        orderType: OrderType,
        handleMMBActionsListener: HandleMMBActionsListener,
        postBookingBridge: PostBookingBridge?
    ) {
        if (NetWorkManager.isDisconnected()) handleFetchOrdersException(
            NetWorkDisconnected(), orderType
        )
        else {
            // The segment is present only on flight cards that had a segment, so boarding pass,
            // check-in and add-ons do nothing without it.
            val journeySegment = item?.flight?.segment as? JourneySegments
            when (action) {
                "add_food", "add_ride", "add_hotel" -> {
                    // Add-product actions open the raw link without resolving it, and they are
                    // tracked whether or not navigation happened.
                    if (actionLink != null && postBookingBridge != null) {
                        postBookingBridge.navigateToDeepLinkRouter(
                            context, actionLink
                        )
                    }
                    MyOrdersAnalyticsManager.trackEcommerceOrdersActionClickEvent(
                        item, action, "My Orders"
                    )
                }

                "change_flight", "manage_guests", "gift_redeem_now", "pay", "gift_share", "add_insurance", "cancel_flight" -> {
                    // These actions open the resolved link through the deep-link router with the
                    // card title, or "" when there is no title.
                    if (actionLink != null) {
                        handleMMBActionsListener.onShowLoading()
                        getAvalonActionLink(action, actionLink) {
                            handleMMBActionsListener.onHideLoading()
                            if (it.isNotEmpty()) {
                                postBookingBridge?.navigateToDeepLinkRouter(context, it, title ?: "")
                            }
                        }
                    }
                }

                "view_hotel_order", "view_movetix_order", "view_booking" -> {
                    if (actionLink != null) {
                        handleMMBActionsListener.onShowLoading()
                        getAvalonActionLink(action, actionLink) {
                            handleMMBActionsListener.onHideLoading()
                            if (it.isNotEmpty()) {
                                postBookingBridge?.navigateToDeepLinkRouter(context, it, title ?: "")
                            }
                        }
                    }
                }

                "view_boarding_pass" -> {
                    // Boarding pass and check-in need both the segment and the bridge; otherwise
                    // the method returns without any feedback.
                    if (journeySegment != null && postBookingBridge != null) {
                        postBookingBridge.navigateToBoardingPassPage(activity, journeySegment)
                    } else return
                }

                "check_in" -> {
                    if (journeySegment != null && postBookingBridge != null) {
                        postBookingBridge.navigateToCheckInPage(activity, journeySegment)
                    } else return
                }

                "add_ancillary" -> {
                    // Add-ons fetch their own page link with the card's product type and open it
                    // in the web view as a PWA booking.
                    if (journeySegment != null) {
                        handleMMBActionsListener.onShowLoading()
                        this.getAddOnsPageDeepLinkURL(
                            item = journeySegment,
                            action = action,
                            bookingType = getBookingTypeFromString(item?.orderType?.name)
                        ) {
                            handleMMBActionsListener.onHideLoading()
                            if (it.isNotEmpty()) {
                                navigateToWebViewFragment(it, true, title, context)
                            }
                        }
                    } else return
                }

                "view_itinerary" -> {
                    // The itinerary link comes from its own endpoint inside getAvalonActionLink
                    // and opens through the bridge with the activity as context.
                    if (actionLink != null) {
                        handleMMBActionsListener.onShowLoading()
                        getAvalonActionLink(action, actionLink) { webLinkUrl ->
                            activity.runOnUiThread { handleMMBActionsListener.onHideLoading() }
                            if (webLinkUrl.isNotEmpty() && postBookingBridge != null) {
                                postBookingBridge.navigateToDeepLinkRouter(activity, webLinkUrl)
                            }
                        }
                    } else return
                }

                "manage_ota" -> {
                    if (actionLink != null) {
                        handleMMBActionsListener.onShowLoading()
                        getAvalonActionLink(action, actionLink) {
                            handleMMBActionsListener.onHideLoading()
                            if (it.isNotEmpty() && postBookingBridge != null) {
                                postBookingBridge.navigateToDeepLinkRouter(
                                    context, it
                                )
                            }
                        }
                    } else return
                }

                "view_ride_order" -> {
                    if (actionLink != null) {
                        handleMMBActionsListener.onShowLoading()
                        getAvalonActionLink(action, actionLink) {
                            handleMMBActionsListener.onHideLoading()
                            if (it.isNotEmpty()) {
                                navigateToWebViewFragment(
                                    url = it,
                                    title = title,
                                    isPWABooking = true,
                                    context = context
                                )
                            }
                        }
                    } else return
                }

                "view_shop_order" -> {
                    if (actionLink != null) {
                        handleMMBActionsListener.onShowLoading()
                        getAvalonActionLink(action, actionLink) {
                            handleMMBActionsListener.onHideLoading()
                            if (it.isNotEmpty()) navigateToWebViewFragment(
                                it, true, title, context
                            )
                        }
                    } else return
                }

                "direct_action" -> {
                    // A direct action opens the given link through the router without resolving
                    // it.
                    if (postBookingBridge != null) {
                        postBookingBridge.navigateToDeepLinkRouter(
                            context, actionLink.toString(), title ?: ""
                        )
                    }
                }

                else -> {
                    // Actions with no matching case are only tracked; no navigation happens.
                    MyOrdersAnalyticsManager.trackUnknownAction()
                }
            }

        }
    }


    /**
     * Opens a URL through the web view bridge when one is registered. With no bridge the safe call
     * does nothing.
     */
    fun navigateToWebViewFragment(
        url: String, isPWABooking: Boolean?, title: String?, context: Context
    ) {
        CoreWebViewFragment.webViewModulesBridge?.open(
            context, url, title.toString(), isPWABooking
        )
    }

    override fun onCleared() {
        super.onCleared()
        Timber.d("###OrderViewModel OnCleared is triggered")
    }

    /**
     * The filter is stored before the refetch starts. getOrdersFlow reads filterData for the tab
     * when it builds the list.
     */
    fun onFilterApplied(orderType: OrderType, data: FilterPageView.FilterData?) {
        viewModelScope.launch {
            setFilters(orderType, data)
            fetchOrders(orderType)
        }
    }

    /**
     * A pull-to-refresh fetches again with shouldRefresh set to true.
     */
    fun onRefresh(orderType: OrderType) = fetchOrders(orderType, true)

    /**
     * Storing null makes getOrdersFlow use the tab's default filter again.
     */
    fun setFilters(orderType: OrderType, data: FilterPageView.FilterData?) {
        filterData[orderType] = data
    }

    /**
     * Sorts a failure into an error type and a message. Offline errors and unknown hosts,
     * including a ClientException caused by one, give NO_INTERNET_CONNECTION with no message.
     * Other ClientExceptions use the error body message, then a message parsed from a JSON error
     * string, and otherwise "". Any other throwable gives UNKNOWN with its own message.
     */
    fun processError(throwable: Throwable): Pair<ErrorType, String?> = when (
        throwable
    ) {
        is NetWorkDisconnected, is UnknownHostException -> ErrorType.NO_INTERNET_CONNECTION to null
        is ClientException -> {
            if (throwable.cause is UnknownHostException) ErrorType.NO_INTERNET_CONNECTION to null
            else ErrorType.CLIENT_EXCEPTION to if (throwable.errorBody?.message != null) throwable.errorBody?.message else {
                // Parsing is wrapped in runCatching, so a JSON string that does not match the
                // error model gives "" instead of throwing.
                if (throwable.errorString?.isValidJson() == true) {
                    runCatching {
                        throwable.errorString?.let {
                            AvalonErrorResponse.getAvalonErrorBody(it).error?.message
                        }
                    }.getOrElse { "" }
                } else {
                    ""
                }
            }
        }

        else -> ErrorType.UNKNOWN to throwable.message
    }

    /**
     * Writes the result of processError into the tab's resource flow. Network errors become
     * networkError and are not logged. Every other error becomes an error resource whose message
     * is "" when absent, and is logged and reported to analytics.
     */
    fun handleFetchOrdersException(exception: Throwable, orderType: OrderType) {
        processError(
            exception
        ).run {
            when (first) {
                ErrorType.NO_INTERNET_CONNECTION -> {
                    getOrderResourceFlow(orderType).value = Resource.networkError()
                }
                else -> {
                    getOrderResourceFlow(orderType).value = Resource.error(message = second ?: "")
                    logViewModelException("Fetch Orders failed with", exception)
                    MyOrdersAnalyticsManager.trackOrderPageApiError(
                        exception.asClientException(), orderType
                    )
                }
            }
        }
    }

    /**
     * Logs the message together with the exception's toString, which includes its class and
     * message.
     */
    fun logViewModelException(message: String, exception: Throwable) {
        CrashlyticsHolder.logException("$message : $exception")
    }

    /**
     * Returns the ViewModel to its first state: filters here and in the client, pager page, scroll
     * states and stored flows. Each tab flow is set to success with null data.
     */
    fun resetOrdersViewModel() {
        filterData.clear()
        avalonClientManager.resetFilters()
        previousViewPagerItem = null
        previousListViewStateMap.clear()
        flowsMap.clear()
        activeOrdersFlow.value = Resource.success(null)
        pastOrdersFlow.value = Resource.success(null)
        upcomingOrdersFlow.value = Resource.success(null)

    }

    /**
     * Performance metrics for the orders page fire once, on the ACTIVE tab, guarded by a flag on
     * OrdersPageFragment. The flag is set after the call, so later calls do nothing until
     * something clears it.
     */
    fun trackGAEvent(orderType: OrderType) {
        if (orderType == OrderType.ACTIVE && !OrdersPageFragment.isGAEventFired) {
            getMetrics().trackPerformanceMetrics("orders")
            OrdersPageFragment.isGAEventFired = true
        }
    }

    /**
     * True when the filter data matches the tab's default. For ACTIVE, a selected product chip
     * must equal the default lob and a selected date chip must equal the default dateId. For PAST,
     * a selected product chip must equal the default lob and a date section must have no selected
     * chip. Null filter data gives false.
     */
    fun isDefaultFilter(filterData: FilterPageView.FilterData?, type: OrderType) =
        filterData?.run {
            val filtersToCheck = when (type) {
                OrderType.ACTIVE -> Filter.defaultActive()
                OrderType.PAST -> Filter.defaultPast()
                else -> null
            }
            sections?.any {
                it.type == FilterViewAdapter.BY_PRODUCT && it.productsData?.any { data ->
                    data.isSelected && data.id == filtersToCheck?.lob
                } ?: false
            } == true && sections?.any {
                when (type) {
                    OrderType.ACTIVE -> it.type == FilterViewAdapter.BY_DATE && it.dateData?.any { data ->
                        data.isSelected && data.chipStringId == filtersToCheck?.dateId
                    } ?: false
                    else -> it.type == FilterViewAdapter.BY_DATE && it.dateData?.any { data ->
                        data.isSelected
                    } == false
                }
            } == true
        } ?: false

    /**
     * Maps a product name to the booking type key used in deep-link headers. Example: "hotel"
     * gives "type_hotel". Unmapped names such as "movetix", "xpress" or null are logged and give
     * "".
     */
    fun getBookingTypeFromString(bookingTypeString: String?): String {
        return when (bookingTypeString) {
            "flights" -> "type_flight"
            "food" -> "type_food"
            "gift" -> "type_gift"
            "ride" -> "type_ride"
            "shop" -> "type_shop"
            "snap" -> "type_snap"
            "hotel" -> "type_hotel"
            else -> {
                logViewModelException(
                    "Invalid booking type string: $bookingTypeString", IllegalArgumentException()
                )
                ""
            }
        }
    }

    /**
     * Initiates an API call to get an add-ons page deep-link URL.
     *
     * The request is built with [buildAddOnsPageDeepLinkRequest].
     *
     * @param item Segments of journey
     * @param action The action that triggered the request
     * @param bookingType Booking type to be passed as parameter for each type of booking
     * @param callback A lambda function to be invoked with the resulting deep-link URL.
     */
    fun getAddOnsPageDeepLinkURL(
        item: JourneySegments,
        action: String,
        bookingType: String?,
        callback: (String) -> Unit
    ) {
        // On any failure, and also when the response is null, the callback receives "" on Main.
        // Offline failures also put a network error on the ACTIVE tab.
        viewModelScope.launch(
            DispatchersProvider.getIO() +
                CoroutineExceptionHandler { _, throwable ->
                    if (NetWorkManager.isDisconnected()) {
                        handleFetchOrdersException(NetWorkDisconnected(), OrderType.ACTIVE)
                    }
                    CrashlyticsHolder.logException(
                        "Flight MMB Add-on Page Deeplink call failed with: $throwable"
                    )
                    viewModelScope.launch(Dispatchers.Main) { callback("") }
                }
        ) {
            // The segment's own booking type wins; the string passed in is used only when the
            // segment has none.
            val header = PostBookingHelper.getDeepLinkHeader(
                item.bookingType ?: getBookingTypeFromString(bookingType), getPreferenceHelper().languageOrDefault
            )
            addOnPageDeepLinkRepository.getAddonsPageDeepLink(
                Pair(header, buildAddOnsPageDeepLinkRequest(item))
            ).let {
                val url = it?.url ?: ""
                withContext(Dispatchers.Main) { callback(url) }
            }
        }
    }

    /**
     * Builds an [AddOnsPageDeepLinkRequest] object for the API call.
     *
     * The request combines the journey [segments] with the user's access and refresh tokens,
     * user ID, preferred language and currency.
     *
     * @param segments Segments of journey
     *
     * @return Returns the [AddOnsPageDeepLinkRequest] for [AddOnPageDeepLinkRepository.getAddOnsPageDeepLinkURL].
     */
    internal suspend fun buildAddOnsPageDeepLinkRequest(segments: JourneySegments): AddOnsPageDeepLinkRequest {
        // The language is lowercased with dashes turned into slashes. Example: "EN-GB" becomes
        // "en/gb".
        val preferredLanguage =
            getPreferenceHelper().languageOrDefault.lowercase(Locale.ROOT)
                .replace("-", "/")
        val departureCode = segments.origin
        val recordLocator = segments.recordLocator
        val currency = getPreferenceHelper().userCurrency
        val lastName = segments.lastName
        val journeyDetails: List<JourneyDetails> =
            listOf(
                JourneyDetails(
                    journeytype = segments.selectedJourneyType,
                    selectedpassengers = segments.selectedPassenger
                )
            )
        // The panel type is always "All".
        val tokenType = "All"
        // Access and refresh tokens are obtained by suspending calls, so this builder must run in
        // a coroutine, as it does in getAddOnsPageDeepLinkURL.
        val accessToken = SsoManager.suspendGetAccessToken()
        val refreshToken = SsoManager.suspendGetRefreshToken()
        val userId = SsoManager.getUserId()

        return AddOnsPageDeepLinkRequest(
            journeypassengerlist = journeyDetails,
            depart = departureCode,
            pnr = recordLocator,
            culture_code = preferredLanguage,
            currency = currency,
            paneltype = tokenType,
            lastname = lastName,
            sso = PostBookingSSOParams(
                accessToken = accessToken, refreshToken = refreshToken, userId = userId
            )
        )
    }

    /**
     * Interface to handle loading states and show messages during MMB (Manage My Booking) actions.
     *
     * This interface provides methods to manage the UI feedback associated with MMB operations,
     * such as showing loading indicators and displaying toast messages.
     */
    interface HandleMMBActionsListener {

        /** Called when a long-running MMB operation begins, allowing the UI to show a loading indicator. */
        fun onShowLoading()

        /** Called when the long-running MMB operation finishes, allowing the UI to hide the loading indicator. */
        fun onHideLoading()

        /**
         * Called to display a short, temporary message to the user.
         *
         * @param message The text message to display.
         */
        fun onShowToast(message: String)
    }

    /** The upcoming orders as the home spotlight reads them; updateState changes them in place. */
    val events = MutableStateFlow(OrdersEvents())

    /**
     * update applies the change atomically by retrying until its compare-and-set succeeds. Under
     * concurrent writes the lambda can run more than once, so it should only compute a new value
     * from the one it is given.
     */
    fun updateState(change: (OrdersEvents) -> OrdersEvents) = events.update(change)

    /** Load state, the upcoming orders and their count, and whether the spotlight must place them again. */
    data class OrdersEvents(
        val state: State = State.CREATED,
        val activeOrders: ActiveOrders? = null,
        val shouldRefreshPosition: Boolean = false
    )

    /**
     * Upcoming order cards for the spotlight and their count, which is kept as text.
     */
    data class ActiveOrders(val subtypes: List<OrderCardData>? = null, val numOfUpcomingOrders: String? = null)
}

/**
 * True when the receiver is null, its subtypes list is null, or the list is empty.
 */
fun OrdersViewModel.ActiveOrders?.isNullOrEmpty() = this?.subtypes.isNullOrEmpty()
