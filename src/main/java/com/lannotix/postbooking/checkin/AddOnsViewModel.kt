/*
 * Holds the add-on selection state for a check-in booking and turns it into a UI list, a cart
 * summary and a payment URL. prepareAddOns seeds two maps: passengerSelected, which records
 * whether each passenger is expanded, and addOnStateMap, which holds one AddOnItem per passenger
 * and add-on under the key "passengerId-addOnId". Every later change rebuilds displayList and the
 * Add to Cart flag from those maps. onAddToCartClicked fires a checkout request without waiting
 * for it and moves to the summary, while makePayment sends the accept request and reports a
 * payment URL or an error through paymentResult. On a seat conflict the affected seat items are
 * flagged, a SeatConflict is posted and fresh seat recommendations replace every seat item, with
 * one-shot signals wrapped in Event so observers act on them once.
 */
package com.lannotix.postbooking.checkin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.postbooking.checkin.model.AddOnItem
import com.lannotix.postbooking.checkin.model.AddOnListItem
import com.lannotix.postbooking.checkin.model.AddOnType
import com.lannotix.postbooking.checkin.model.ClientRef
import com.lannotix.postbooking.checkin.model.Customer360AcceptApiResult
import com.lannotix.postbooking.checkin.model.Customer360AcceptRequest
import com.lannotix.postbooking.checkin.model.Customer360ApiResult
import com.lannotix.postbooking.checkin.model.Customer360CheckoutRequest
import com.lannotix.postbooking.checkin.model.Customer360SsoDetails
import com.lannotix.postbooking.checkin.model.PassengerHeaderItem
import com.lannotix.postbooking.checkin.model.PassengerWithAddOns
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Locale

/**
 * Being a KoinComponent lets the repository and preference helper come from `by inject()`, which
 * resolves each one lazily on first use.
 */
class AddOnsViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /**
     * Set by prepareAddOns; fetchNewRecommendations reads the PNR, airports and names from it and,
     * while it is still null, only clears conflict flags.
     */
    var bookingContext: BookingContext? = null

    private val preferenceHelper: IPreferenceHelper by inject()
    private val checkInRepository: CheckInRepository by inject()

    private val mutablePaymentResult = MutableLiveData<Event<Resource<String>>>()
    val paymentResult: LiveData<Event<Resource<String>>> = mutablePaymentResult

    private val mutableOrderSummary = MutableLiveData<OrderSummary>()
    val orderSummary: LiveData<OrderSummary> = mutableOrderSummary

    /**
     * Booking reference copied from the context in prepareAddOns and placed into the OrderSummary;
     * it stays empty until then.
     */
    private var pnr: String = ""

    private val mutableHeaderRoute = MutableLiveData<String>()
    val headerRoute: LiveData<String> = mutableHeaderRoute

    private val mutableHeaderDetails = MutableLiveData<String>()
    val headerDetails: LiveData<String> = mutableHeaderDetails

    private val mutableDismissAddOnsDialog = MutableLiveData<Event<Unit>>()
    val dismissAddOnsDialog: LiveData<Event<Unit>> = mutableDismissAddOnsDialog

    /**
     * Passenger list from the last prepareAddOns, used only to look up names and to match the
     * passengerKey of fresh seat recommendations.
     */
    private var passengers: List<PassengerWithAddOns> = emptyList()
    /**
     * Per-passenger expanded flag; because mutableMapOf keeps insertion order, the order of
     * entries here decides the order of headers in displayList.
     */
    private val passengerSelected = mutableMapOf<String, Boolean>()
    /**
     * Source of truth for each add-on's selection, quantity and conflict flag. Passenger "P1" with
     * add-on "BAG20" is stored under "P1-BAG20"; replacing a value keeps the entry's place in
     * iteration order.
     */
    private val addOnStateMap = mutableMapOf<String, AddOnItem>()

    private val mutableDisplayList = MutableLiveData<List<AddOnListItem>>()
    val displayList: LiveData<List<AddOnListItem>> = mutableDisplayList

    private val mutableAddToCartEnabled = MutableLiveData(false)
    val isAddToCartEnabled: LiveData<Boolean> = mutableAddToCartEnabled

    private val mutableNavigateToSummary = MutableLiveData<Event<Unit>>()
    val navigateToSummary: LiveData<Event<Unit>> = mutableNavigateToSummary

    /**
     * Holds the latest conflict until onConflictHandled sets it back to null; unlike the other
     * signals it is not wrapped in Event.
     */
    private val mutableSeatConflictEvent = MutableLiveData<SeatConflict?>()
    val seatConflictEvent: LiveData<SeatConflict?> = mutableSeatConflictEvent

    /**
     * Must run before the other methods, and it resets both maps, so a second call discards
     * earlier selections. Every passenger starts expanded and every add-on unselected with
     * quantity 1; two add-ons sharing an addOnId for one passenger collapse into the later one.
     */
    fun prepareAddOns(passengers: List<PassengerWithAddOns>, context: BookingContext) {
        this.bookingContext = context
        this.pnr = context.pnr
        this.passengers = passengers
        passengerSelected.clear()
        addOnStateMap.clear()

        passengers.forEach { passengerWithAddOns ->
            passengerSelected[passengerWithAddOns.passengerId] = true
            passengerWithAddOns.addOns.forEach { addOn ->
                val key = "${passengerWithAddOns.passengerId}-${addOn.addOnId}"
                addOnStateMap[key] = AddOnItem(
                    passengerWithAddOns.passengerId,
                    passengerWithAddOns.passengerName,
                    addOn.addOnId,
                    addOn.name,
                    addOn.price,
                    addOn.currency,
                    addOn.type,
                    addOn.iconUrl,
                    addOn.originalPrice,
                    addOn.discountText,
                    isSelected = false,
                    quantity = 1,
                    marketingLine = addOn.marketingLine,
                    subtitle = addOn.subtitle,
                    highlight = addOn.highlight,
                    actionToken = addOn.actionToken,
                    recommendationRef = addOn.recommendationRef,
                    availability = addOn.availability,
                    priceText = addOn.priceText
                )
            }
        }
        buildDisplayList()
        updateAddToCartEnabled()
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setHeaderData(route: String, details: String) {
        mutableHeaderRoute.value = route
        mutableHeaderDetails.value = details
    }

    fun onPassengerToggled(passengerId: String) {
        // An id not seen before counts as expanded and so becomes collapsed; it is also added as a
        // new header, shown as "Passenger" because no passenger matches it.
        passengerSelected[passengerId] = !(passengerSelected[passengerId] ?: true)
        buildDisplayList()
    }

    /**
     * The caller passes the whole updated item, and it replaces the stored one under the key built
     * from its own ids, so an item whose passengerId or addOnId changed lands under a new key
     * instead.
     */
    fun updateAddOnState(changedItem: AddOnItem) {
        val key = "${changedItem.passengerId}-${changedItem.addOnId}"
        addOnStateMap[key] = changedItem
        buildDisplayList()
        updateAddToCartEnabled()
    }

    /**
     * Rebuilds the UI list: each passenger header, followed, when that passenger is expanded,
     * by the passenger's add-ons sorted by type.
     */
    private fun buildDisplayList() {
        val list = mutableListOf<AddOnListItem>()

        passengerSelected.keys.forEach { passengerId ->
            val isSelected = passengerSelected[passengerId] ?: true
            // Fallback name when the passengers list has no entry for the id, for example after
            // onPassengerToggled with an unknown id.
            val passengerName = passengers.find { it.passengerId == passengerId }?.passengerName ?: "Passenger"
            list.add(PassengerHeaderItem(passengerId, passengerName, isSelected))

            if (isSelected) {
                // sortedBy is stable, so add-ons of the same type keep their order from
                // addOnStateMap; the whole map is scanned once per passenger.
                val passengerAddOns = addOnStateMap.values.filter { it.passengerId == passengerId }.sortedBy { it.type.ordinal }
                list.addAll(passengerAddOns)
            }
        }
        // postValue delivers the list asynchronously, so this can run on any thread; several posts
        // before the main thread runs leave only the last one.
        mutableDisplayList.postValue(list)
    }

    /**
     * Checks if any add-on is selected and updates the "Add to Cart" button's state.
     */

    private fun updateAddToCartEnabled() {
        val anySelected = addOnStateMap.values.any { it.isSelected }
        // The flag depends only on isSelected; quantity plays no part.
        mutableAddToCartEnabled.postValue(anySelected)
    }


    /**
     * Triggers the background checkout for the selected add-ons, posts the order summary
     * and navigates to the summary. This is not the final payment.
     */

    fun onAddToCartClicked() {
        // Reads the last value delivered to the LiveData, so clicks do nothing while no add-on is
        // selected.
        if (mutableAddToCartEnabled.value == true) {
            val selectedItems = addOnStateMap.values.filter { it.isSelected }
            // Each ref is repeated once per unit of quantity and null refs are dropped: quantity 2
            // with ref "R1" plus an item with no ref gives ["R1", "R1"]. List(n) throws for a
            // negative n, so quantity must be zero or more.
            val allSelectedRefs = selectedItems.flatMap { item ->
                List(item.quantity) { item.recommendationRef }
            }.filterNotNull()

            // The result is only logged; the summary and navigation below are posted at once,
            // without waiting for or depending on this call.
            viewModelScope.launch {
                try {
                    val checkoutRequest = Customer360CheckoutRequest(recommendationRef = allSelectedRefs)

                    checkInRepository.postCustomer360Checkout(checkoutRequest)

                    Timber.d("Checkout action successfully triggered in the background.")
                } catch (e: Exception) {
                    Timber.e(e, "Background checkout action failed.")
                }
            }
            // Groups the selected items by passenger id, so passengers with nothing selected do
            // not appear in the summary.
            val itemsByPassenger = selectedItems.groupBy { it.passengerId }
            mutableOrderSummary.postValue(OrderSummary(pnr, itemsByPassenger))

            mutableNavigateToSummary.postValue(Event(Unit))

        }
    }


    /**
     * This function gathers the final order details and initiates the payment process.
     * It fetches the payment URL from the endpoint by calling the postAccept method.
     */
    fun makePayment() {
        // Loading is posted before any work so the UI can show progress; success or error arrives
        // later from postAccept.
        mutablePaymentResult.postValue(Event(Resource.loading()))

        // Logs and reports to CrashlyticsHolder anything the launched block throws; no
        // paymentResult is posted from this handler.
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception, "Something Went Wrong in Customer360 popup makePayment: exception: ${exception.message}")
            CrashlyticsHolder.logException(exception)
        }

        viewModelScope.launch(DispatchersProvider.IO + handler) {
            // Same ref expansion as in onAddToCartClicked, read from the state as it stands when
            // the coroutine runs.
            val refsToAccept = addOnStateMap.values
                .filter { item -> item.isSelected }
                .flatMap { item -> List(item.quantity) { item.recommendationRef } }

            // Filter out any nulls to ensure the final list contains only non-null String items.
            postAccept(refsToAccept.filterNotNull())
        }
    }

    // Resets the seat conflict event so it is not handled twice.
    fun onConflictHandled() {
        // Uses setValue, so it must be called on the main thread.
        mutableSeatConflictEvent.value = null
    }

    /**
     * Launched on viewModelScope's default main dispatcher, so the map changes below happen on the
     * main thread.
     */
    private fun fetchNewRecommendations() {
        viewModelScope.launch {
        // The local copy keeps the smart cast to non-null valid for the rest of the block, which a
        // mutable property would not allow.
        val bookingContext = bookingContext
            if (bookingContext == null) {
                // If this fails, we should at least remove the "Conflicting" state from the UI
                addOnStateMap.values.forEach { if (it.isConflicting) it.isConflicting = false }
                buildDisplayList()
                return@launch
            }

            // Request updated seat recommendations for the booking.
            when (val response = checkInRepository.getUpdatedSeatRecommendation(
                pnr = bookingContext.pnr,
                dept = bookingContext.dept,
                arr = bookingContext.arr,
                firstName = bookingContext.firstName,
                lastName = bookingContext.lastName
            )) {
                is Customer360ApiResult.Success -> {
                    // Parent entries are dropped; a null isParent counts as not a parent, so that
                    // entry is kept.
                    val newSeatRecommendations = response.data.filter { it.isParent != true }

                    // Isolate and Remove All Old Seat Items from the State Map
                    val oldSeatKeys = addOnStateMap.values
                        .filter { it.type == AddOnType.SEAT }
                        .map { "${it.passengerId}-${it.addOnId}" }
                    oldSeatKeys.forEach { addOnStateMap.remove(it) }

                    // Add the New Seat Items to the State Map
                    newSeatRecommendations.forEach { newItem ->
                        val passenger = passengers.find { it.passengerId == newItem.passengerKey }
                        val title = newItem.title
                        val price = newItem.price

                        // Entries whose passengerKey matches no known passenger, or that lack a
                        // title or price, are skipped without notice.
                        if (passenger != null && title != null && price != null) {
                            // The key falls back to the title when there is no recommendation ref;
                            // such an item then adds nothing to the checkout or accept refs, since
                            // those drop nulls.
                            val addOnId = newItem.recommendationRef ?: title
                            val key = "${passenger.passengerId}-$addOnId"

                            addOnStateMap[key] = AddOnItem(
                                passengerId = passenger.passengerId,
                                passengerName = passenger.passengerName,
                                addOnId = addOnId,
                                name = title,
                                price = price.toDouble(),
                                currency = newItem.currencyCode ?: "",
                                type = AddOnType.SEAT,
                                iconUrl = newItem.imagePng ?: "",
                                originalPrice = newItem.originalPrice?.toDouble(),
                                discountText = null,
                                isSelected = false,
                                quantity = 1,
                                marketingLine = newItem.marketingLine ?: "",
                                subtitle = newItem.subtitle ?: "",
                                highlight = newItem.highlight ?: "",
                                actionToken = newItem.actionToken ?: "",
                                recommendationRef = newItem.recommendationRef,
                                isConflicting = false,
                                availability = newItem.availability,
                                priceText = newItem.priceText
                            )
                        }
                    }
                    buildDisplayList()
                    // Needed because the removed seats may have been the only selected items.
                    updateAddToCartEnabled()
                }
                is Customer360ApiResult.Error -> {
                    // If this fails, we should at least remove the "Conflicting" state from the UI
                    addOnStateMap.values.forEach { if (it.isConflicting) it.isConflicting = false }
                    buildDisplayList()
                }
            }
        }
    }

    // POST CALL
    private fun postAccept(refsToAccept: List<String>) {
        // Fires only for throwables that escape the try/catch below, since that catch already
        // handles every Exception.
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception, "Something Went Wrong in customer360  postAccept: exception: ${exception.message}")
            CrashlyticsHolder.logException(exception)
        }
        viewModelScope.launch(DispatchersProvider.IO + handler) {
            try {
                // The origin sent in the SSO details depends on CoreManager's production flag.
                val baseURL = if (CoreManager.isProduction()) "https://www.airline.example" else "https://www.staging.airline.example"

                // Retrieve SSO Data

                val apiKeylatest = SsoManager.suspendGetApiKey()
                // The SSO values are fetched one after another; if any of them throws, control
                // ends in the catch below with an error result.
                val refreshToken = SsoManager.suspendGetRefreshToken()
                val memberSignOnToken = SsoManager.suspendGetAccessToken()
                val userId = SsoManager.getUserId()
                val clientId = SsoManager.suspendGetClientId()


                val ssoDetails = Customer360SsoDetails(
                    origin = baseURL,
                    apiKey = apiKeylatest,
                    refreshToken = refreshToken,
                    accessToken = memberSignOnToken,
                    userId = userId,
                    clientId = clientId
                )

                var clientRefData: ClientRef? = null

                // When customer360ClientRef is null, the request goes out with a null clientRef
                // and only the refs.
                val payloadPnr = SecretsHolder.customer360ClientRef
                if (payloadPnr != null) {
                    // The language is lowercased with Locale.ROOT so the result does not depend on
                    // the casing rules of the device locale.
                    clientRefData = ClientRef(
                        payloadPnr,
                        preferenceHelper.languageOrDefault.lowercase(Locale.ROOT),
                        "WWWM",
                        ssoDetails,
                        preferenceHelper.userGAClientId
                    )

                }

                val requestBody = Customer360AcceptRequest(
                    clientRef = clientRefData,
                    recommendationRef = refsToAccept
                )

                // Each of the three outcomes posts exactly one Event to paymentResult.
                when (val result = checkInRepository.postCustomer360Accept(requestBody)) {
                    is Customer360AcceptApiResult.Success -> {
                        val paymentUrl = result.data.url
                        // Both null and an empty URL are reported as an error.
                        if (!paymentUrl.isNullOrEmpty()) {
                            mutablePaymentResult.postValue(Event(Resource.success(paymentUrl)))
                        } else {
                            mutablePaymentResult.postValue(Event(Resource.error("Payment URL is empty.")))
                        }
                    }
                    is Customer360AcceptApiResult.Error -> {
                        // Uses the server's error text when present, otherwise a fixed message.
                        mutablePaymentResult.postValue(Event(Resource.error(result.error.error ?: "Payment failed.")))
                    }

                    is Customer360AcceptApiResult.Conflict -> {
                        Timber.d("2. ViewModel: Received Conflict state. Conflicting seats: ${result.conflictData.conflictingSeats}")
                        // The payment error is posted first; the seat items are then flagged, the
                        // conflict event posted and new recommendations requested.
                        mutablePaymentResult.postValue(Event(Resource.error("Seats unavailable")))

                        val conflictingSeatsList = result.conflictData.conflictingSeats ?: emptyList()

                        // Stale seats ki keys state map se nikalein
                        withContext(Dispatchers.Main) {
                        // Runs on the main thread, like the other writers of the map. Matching is
                        // by passenger only, so every SEAT item of a passenger named in the
                        // conflict is flagged, whichever seat it is.
                        val keysToUpdate = addOnStateMap.entries
                            .filter { (_, item) ->
                                conflictingSeatsList.any { conflictingSeat ->
                                    item.passengerId == conflictingSeat.passengerKey && item.type == AddOnType.SEAT
                                }
                            }.map { it.key }


                        // Jin keys ko update karna hai, unke items ko 'isConflicting = true' se badlein
                        keysToUpdate.forEach { key ->
                            addOnStateMap[key]?.let { oldItem ->
                                addOnStateMap[key] = oldItem.copy(isConflicting = true)
                            }
                        }

                          // Turant buildDisplayList call karein
                        buildDisplayList()
                        }

                        // conflictingKeys carries the seat values from the conflict data, not keys
                        // of addOnStateMap.
                        mutableSeatConflictEvent.postValue(SeatConflict(
                            message = result.conflictData.message ?: "Some seats are unavailable.",
                            conflictingKeys = conflictingSeatsList.map { it.seat }
                        ))

                        // The refresh replaces every seat item, so the flags set above last only
                        // until the new list arrives, or are cleared if the fetch fails.
                        fetchNewRecommendations()                     }
                }

            } catch (e: Exception) {
                // Covers failures from the SSO calls and from the repository; when the exception
                // has no message, a fixed text is used.
                mutablePaymentResult.postValue(Event(Resource.error(e.message ?: "An unknown error occurred.")))
            }
        }
    }

    /**
     * One-shot wrapper: the first getContentIfNotHandled returns the content and marks it handled,
     * and every later call returns null, so a re-delivered LiveData value, as after a
     * configuration change, is not acted on twice.
     */
    open class Event<out T>(private val content: T) {
        /**
         * Observers can read this without consuming the content; only getContentIfNotHandled sets
         * it.
         */
        var hasBeenHandled = false
            private set

        fun getContentIfNotHandled(): T? {
            return if (hasBeenHandled) {
                null
            } else {
                hasBeenHandled = true
                content
            }
        }
    }


}
