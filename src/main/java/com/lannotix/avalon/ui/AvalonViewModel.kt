/*
 * Backs the order screens, handling order lists, filters, booking searches and order-card actions
 * through AvalonClientManager. Loading and error flags live in a Compose-observed UiState, while
 * filters and booking search progress are exposed as read-only StateFlows over private
 * MutableStateFlows. Order lists are cached as one MutableStateFlow per fulfillment time, each fed
 * by a collector started on first request. Most suspend fetchers pass any thrown error to
 * ClientException.listener and return null. handleMMBActions dispatches on the action string and,
 * for most actions, sets loading before launching the matching handler in viewModelScope.
 */
package com.lannotix.avalon.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.avalon.AvalonAnalytics
import com.lannotix.avalon.FilterState
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.avalon.models.BoardingPassData
import com.lannotix.avalon.models.CheckInAction
import com.lannotix.avalon.models.CheckinDeeplinkResponse
import com.lannotix.avalon.models.FilterSettings
import com.lannotix.avalon.models.Filters
import com.lannotix.avalon.models.HotelBookingSearchRequest
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.Segment
import com.lannotix.avalon.models.UpcomingFlightBookingDetails
import com.lannotix.phoenix.ui.widgets.OrderCardView
import com.lannotix.sso.client.SsoClientManager
import io.ktor.http.URLBuilder
import io.ktor.util.collections.ConcurrentMap
import io.quateza.kmp.core.await
import io.quateza.kmp.core.awaitOrNull
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Both managers default to their shared getInstance() instances, and passing other instances
 * replaces them for every call made here.
 */
class AvalonViewModel(
    avalonClientManager: AvalonClientManager = AvalonClientManager.getInstance(),
    ssoClientManager: SsoClientManager = SsoClientManager.getInstance()
) : ViewModel() {
    internal val avalonClient: AvalonClientManager = avalonClientManager
    internal val ssoClient: SsoClientManager = ssoClientManager

    /**
     * A Compose MutableState, so composables that read state recompose whenever setLoading or
     * setError stores a new copy.
     */
    private val uiState: MutableState<UiState> = mutableStateOf(UiState())

    val state: UiState
        get() = uiState.value

    /**
     * Filled lazily by getOrdersFlow with one flow per fulfillment time, and entries are never
     * removed here.
     */
    internal val ordersFlowCache = ConcurrentMap<Order.FulfillmentTime, MutableStateFlow<List<Order>>>()

    internal val filterStateFlow = MutableStateFlow(FilterState.default)
    /**
     * Read-only view of filterStateFlow; only this class writes the filters.
     */
    val filterState: StateFlow<FilterState> = filterStateFlow

    internal val bookingSearchStateFlow = MutableStateFlow<BookingSearchState>(BookingSearchState.Idle)
    /**
     * Moves from Idle to Loading and then to Success or Error during getHotelBooking, and back to
     * Idle through clearBookingSearchState.
     */
    val bookingSearchState: StateFlow<BookingSearchState> = bookingSearchStateFlow

    // Itinerary links use a dedicated endpoint; every other action goes through the generic one.
    internal suspend fun fetchAvalonActionLink(action: String, actionLink: String): String? {
        return try {
            if (action == "view_itinerary") {
                avalonClient.fetchActionLinkViewItinerary(actionLink).await()
            } else {
                avalonClient.fetchActionLink(actionLink).await()
            }
        } catch (e: Throwable) {
            ClientException.listener.invoke(e)
            // Analytics are sent only when the error has a message; the listener is told either
            // way, and the caller gets null.
            e.message?.let { AvalonAnalytics.trackAvalonActionLinkFailure(it, action) }
            null
        }
    }

    // Placeholder orders shown while the real list is loading.
    internal fun getLoadingList(): List<Order> {
        // Four identical entries with an empty id and shop type, marked isLoading so cards can
        // render as placeholders.
        return List(4) { Order("", Order.TYPE.shop, isLoading = true) }
    }

    fun clearBookingSearchState() {
        bookingSearchStateFlow.value = BookingSearchState.Idle
    }

    suspend fun fetchBoardingPassDetails(
        pnr: String,
        lastName: String
    ): BoardingPassData? {
        return try {
            // Returns null both when awaitOrNull yields nothing and when the call throws; in the
            // second case the error goes to the listener first.
            avalonClient
                .fetchBoardingPassDetails(pnr, lastName)
                .awaitOrNull()
        } catch (e: Throwable) {
            ClientException.listener.invoke(e)
            null
        }
    }

    suspend fun fetchDeeplinkURL(
        item: Segment,
        action: String,
        bookingType: String?,
    ): String? {
        return try {
            // The client takes the arguments in a different order from this method: booking type,
            // then action, then segment.
            avalonClient
                .fetchDeeplink(bookingType, action, item)
                .await()
        } catch (e: Throwable) {
            ClientException.listener.invoke(e)
            e.message?.let { AvalonAnalytics.trackAvalonAddOnLinkFailure(it) }
            null
        }
    }

    fun fetchFlightBooking(lastName: String, recordLocator: String) {
        // Runs in viewModelScope, so the search stops if the view model is cleared. The record
        // locator is passed before the last name, the reverse of this method's parameters.
        viewModelScope.launch {
            runFlightBookingSearch(recordLocator, lastName)
        }
    }

    suspend fun fetchItineraryKey(
        bookingDetails: UpcomingFlightBookingDetails
    ): String? {
        return try {
            avalonClient
                .fetchItineraryKey(bookingDetails)
                .awaitOrNull()
        } catch (e: Throwable) {
            ClientException.listener.invoke(e)
            null
        }
    }

    fun fetchOrders(
        fulfillmentTime: Order.FulfillmentTime,
        local: String? = null,
        types: List<Order.TYPE>? = null,
        startDate: String? = null,
        endDate: String? = null,
        shouldRefresh: Boolean = false
    ) {
        // Uncaught errors from the fetch reach ClientException.listener through this handler
        // instead of escaping the scope.
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, throwable ->
                ClientException.listener.invoke(throwable)
            }
        ) {
            // shouldRefresh moves to the first argument; the remaining parameters keep their
            // order.
            runFetchOrders(shouldRefresh, fulfillmentTime, local, types, startDate, endDate)
        }
    }

    suspend fun getCheckInDeeplinkURL(
        pnr: String,
        lastName: String?,
        isCheckInConfirmation: Boolean,
        selectedJourneyIndex: Int,
        countryCode: String?
    ): CheckinDeeplinkResponse? {
        return try {
            // The same null-on-failure pattern as the other fetchers, with all five inputs passed
            // to the client unchanged.
            avalonClient
                .fetchCheckInDeeplinkUrl(
                    pnr,
                    lastName,
                    isCheckInConfirmation,
                    selectedJourneyIndex,
                    countryCode
                )
                .awaitOrNull()
        } catch (e: Throwable) {
            ClientException.listener.invoke(e)
            null
        }
    }

    fun getDefaultFilterSettings(
        fulfillmentTime: Order.FulfillmentTime?
    ): FilterSettings? {
        // Reads the client's defaults rather than the user's current filters; a null or other
        // fulfillment time gives null.
        return when (fulfillmentTime) {
            Order.FulfillmentTime.active -> avalonClient.defaultFilters.activeFilters

            Order.FulfillmentTime.past -> avalonClient.defaultFilters.pastFilters

            else -> null
        }
    }

    fun getFilter(
        orderType: Order.FulfillmentTime?
    ): FilterSettings? {
        // A snapshot of the current filters; it is null until a filter emission has been stored,
        // so both branches can yield null.
        val filters = filterStateFlow.value.currentFilters
        return when (orderType) {
            Order.FulfillmentTime.active -> filters?.activeFilters
            Order.FulfillmentTime.past -> filters?.pastFilters
            else -> null
        }
    }

    fun getHotelBooking(data: HotelBookingSearchRequest?) {
        viewModelScope.launch {
            // Set inside the coroutine, so observers see Loading only once the launched work
            // starts.
            bookingSearchStateFlow.value = BookingSearchState.Loading
            try {
                val hotelBooking = avalonClient.fetchHotelBooking(data).await()
                bookingSearchStateFlow.value = BookingSearchState.Success(hotelBooking)
            } catch (e: Throwable) {
                // Cancellation is rethrown. Otherwise the error state is set before the listener
                // runs, so observers leave Loading even if the listener throws.
                if (e is CancellationException) throw e
                bookingSearchStateFlow.value = BookingSearchState.Error(e)
                ClientException.listener.invoke(e)
            }
        }
    }

    fun getOrdersFlow(fulfillmentTime: Order.FulfillmentTime): Flow<List<Order>> {
        // computeIfAbsent creates the flow and starts its collector once per key, so repeated
        // calls share one flow and one collector. The flow starts empty until collectOrdersFlow
        // emits.
        return ordersFlowCache.computeIfAbsent(fulfillmentTime) {
            MutableStateFlow<List<Order>>(emptyList()).also {
                viewModelScope.launch(AvalonViewModelGetOrdersFlowExceptionHandler(CoroutineExceptionHandler)) {
                    collectOrdersFlow(fulfillmentTime, it)
                }
            }
        }
    }

    fun handleMMBActions(
        item: OrderCardView.Model?,
        action: String,
        actionLink: String?,
        title: String?,
        orderType: Order.FulfillmentTime?,
        navigation: AvalonNavigation,
        locale: String,
        countryCode: String?,
        checkInStrings: CheckInAction,
        actionErrorMessage: String,
    ) {
        // Null when there is no item, no flight, or the segment is not a Segment; the
        // segment-based actions then do nothing.
        val segment = item?.flight?.segment as? Segment

        // Link-based branches do nothing when actionLink is null. Otherwise they set loading
        // before launching, so the UI shows progress while the handler runs.
        when (action) {
            "manage_guests",
            "pay",
            "add_insurance",
            "cancel_flight",
            "change_flight",
            "gift_share",
            "gift_redeem_now" -> {
                actionLink?.let {
                    setLoading(true)
                    viewModelScope.launch {
                        handleMmbActions6(
                            action,
                            it,
                            navigation,
                            title,
                            actionErrorMessage
                        )
                    }
                }
            }

            "view_boarding_pass" -> {
                segment?.let {
                    setLoading(true)
                    viewModelScope.launch { runBoardingPass(it, navigation) }
                }
            }

            "add_ancillary" -> {
                segment?.let {
                    setLoading(true)
                    viewModelScope.launch {
                        handleMmbActions7(
                            it,
                            action,
                            item,
                            navigation,
                            title,
                            actionErrorMessage
                        )
                    }
                }
            }

            "view_shop_order" -> {
                actionLink?.let {
                    setLoading(true)
                    viewModelScope.launch {
                        handleMmbActions8(
                            action,
                            it,
                            navigation,
                            title,
                            actionErrorMessage
                        )
                    }
                }
            }

            "view_movetix_order",
            "view_booking",
            "view_hotel_order" -> {
                actionLink?.let {
                    setLoading(true)
                    viewModelScope.launch {
                        handleMmbActions9(
                            action,
                            it,
                            navigation,
                            actionErrorMessage
                        )
                    }
                }
            }

            "view_itinerary" -> {
                // The segment may be null here, since only the action link is required for this
                // branch.
                actionLink?.let {
                    setLoading(true)
                    viewModelScope.launch {
                        resolveItineraryAction(
                            action,
                            it,
                            segment,
                            locale,
                            navigation
                        )
                    }
                }
            }

            "check_in" -> {
                // Check-in needs a segment rather than a link; the country code may still be null.
                segment?.let {
                    setLoading(true)
                    viewModelScope.launch {
                        runCheckIn(
                            it,
                            checkInStrings,
                            countryCode,
                            navigation
                        )
                    }
                }
            }

            "add_food",
            "add_hotel",
            "add_ride" -> {
                actionLink?.let {
                    // These actions navigate at once with an empty title, with no loading state
                    // and no coroutine, then record the click.
                    navigation.navigateToDeepLink(actionLink, "")
                    AvalonAnalytics.trackEcommerceOrdersActionClickEvent(
                        item,
                        action
                    )
                }
            }

            "view_ride_order" -> {
                actionLink?.let {
                    setLoading(true)
                    viewModelScope.launch {
                        handleMmbActions5(
                            action,
                            it,
                            navigation,
                            title
                        )
                    }
                }
            }

            "manage_ota" -> {
                actionLink?.let {
                    setLoading(true)
                    viewModelScope.launch {
                        handleMmbActions4(
                            action,
                            it,
                            navigation,
                            actionErrorMessage
                        )
                    }
                }
            }

            "direct_action" -> {
                // Navigates immediately, without loading, using the title or an empty string.
                navigation.navigateToDeepLink(actionLink.toString(), title.orEmpty())
            }

            else -> {
                // Unrecognised actions are only tracked; nothing is shown or navigated.
                AvalonAnalytics.trackUnknownAction()
            }
        }
    }

    fun isValidUrl(url: String): Boolean {
        return try {
            // A URL counts as valid when URLBuilder can parse and build it without throwing; the
            // built value is discarded.
            URLBuilder(url).build()
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun setError(errorMessage: String?) {
        // Copying keeps the loading flag and replaces only the message; null clears it.
        uiState.value = uiState.value.copy(errorMessage = errorMessage)
    }

    fun setLoading(isLoading: Boolean) {
        // Copying keeps any error message, so a loading change does not clear a shown error.
        uiState.value = uiState.value.copy(loading = isLoading)
    }

    fun setupFilterSettingDetails(langCode: String?) {
        // Filters are fetched only while the active or past set is missing; once both are stored,
        // later calls do nothing.
        if (filterStateFlow.value.currentFilters?.activeFilters == null ||
            filterStateFlow.value.currentFilters?.pastFilters == null
        ) {
            // Errors from awaiting the flow or from collecting it are routed to
            // ClientException.listener.
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    ClientException.listener.invoke(throwable)
                }
            ) {
                // Each emission becomes the current filters, flagged modified where it differs from
                // the client's defaults.
                avalonClient.getFiltersSettingsFlow(langCode).await()
                    .collect(AvalonViewModelFilterSettingCollector(this@AvalonViewModel))
            }
        }
    }

    fun updateFilter(fulfillmentTime: Order.FulfillmentTime?, filterData: FilterSettings?) {
        // Only selected entries are kept, with date filters before line-of-business filters. For
        // example, one selected date and two selected lob filters give a list of three.
        val filters = buildList {
            filterData?.dateFilters?.filter { it.isSelected }?.let { addAll(it) }
            filterData?.lobFilters?.filter { it.isSelected }?.let { addAll(it) }
        }

        // A null fulfillment time applies nothing, and a failed apply is ignored without any
        // report.
        fulfillmentTime?.let { orderType ->
            avalonClient.applyFilters(orderType, filters).onFailure {}
        }
    }

    /** The search booking page's submit: a flight search without an email, a hotel search with one. */
    fun searchBooking(bookingNumber: String, lastName: String, email: String?) {
        if (email == null) {
            fetchFlightBooking(lastName, bookingNumber)
        } else {
            // The booking number becomes the hotel order number; the flight path instead treats it
            // as the record locator.
            getHotelBooking(HotelBookingSearchRequest(email = email, lastName = lastName, orderNumber = bookingNumber))
        }
    }
}
