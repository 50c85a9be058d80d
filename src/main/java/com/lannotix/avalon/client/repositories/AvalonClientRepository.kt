/*
 * Fetches and caches orders, stations, trips, action links and check-in deeplinks, combining the
 * remote services with the local DAOs and the SettingsManager. Most fetch methods follow one
 * pattern: call a service, decode the body, and on success log and return or store the result;
 * otherwise they turn the response into a ClientException and throw it. The station and status
 * lookup maps are built lazily by initStationsAndStatusInfo and read through the static Station
 * and StatusInfo bridges that the init block installs. filtersFlow holds the current order
 * filters, and getOrdersFlow combines it with DAO flows. Check-in runs fetchCheckInDeeplink, then
 * fetchCheckInValidation, then fetchCheckInSsrKey, then fetchCheckInPWADeepLinkURL, with the SSR
 * key cached in settingsManager.
 */
package com.lannotix.avalon.client.repositories

import com.lannotix.avalon.client.cache.Dao
import com.lannotix.avalon.client.cache.SettingsManager
import com.lannotix.avalon.client.cache.StationsDao
import com.lannotix.avalon.client.cache.TripsDao
import com.lannotix.avalon.client.models.ActionLinkResponse
import com.lannotix.avalon.client.models.DeepLinkResponse
import com.lannotix.avalon.client.models.ViewItineraryActionLinkResponse
import com.lannotix.avalon.client.remote.AvalonApiService
import com.lannotix.avalon.client.remote.CheckInApiService
import com.lannotix.avalon.client.remote.OmsApiService
import com.lannotix.avalon.client.remote.StationsApiService
import com.lannotix.avalon.client.remote.TripsApiService
import com.lannotix.avalon.models.BoardingPassData
import com.lannotix.avalon.models.CheckInBookingValidationRequest
import com.lannotix.avalon.models.CheckInDeeplinkUrl
import com.lannotix.avalon.models.CheckinBookingData
import com.lannotix.avalon.models.CheckinBookingDataResult
import com.lannotix.avalon.models.CheckinDeeplinkResponse
import com.lannotix.avalon.models.Filter
import com.lannotix.avalon.models.FilterSettings
import com.lannotix.avalon.models.Filters
import com.lannotix.avalon.models.HotelBookingSearchRequest
import com.lannotix.avalon.models.ItineraryFlightModel
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.OrderStatusInfo
import com.lannotix.avalon.models.OrdersItem
import com.lannotix.avalon.models.PageResponse
import com.lannotix.avalon.models.Segment
import com.lannotix.avalon.models.SsrKeyData
import com.lannotix.avalon.models.Station
import com.lannotix.avalon.models.StatusInfo
import com.lannotix.avalon.models.Trip
import com.lannotix.avalon.models.TripsResponse
import com.lannotix.avalon.models.UpcomingFlightBookingDetails
import com.lannotix.avalon.models.fromJsonArray
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.models.asClientException
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.asCommonFlow
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okio.ByteString.Companion.decodeBase64

/**
 * _local is the fallback locale. defaultStations is a JSON array used only when no stations are
 * stored. defaultInfoStatus is JSON passed to saveOrderStatus when no mapping is saved.
 * stationTypeAOnly filters fetched stations. The two limit strings are forwarded to the orders API
 * by fetchOrders.
 */
internal class AvalonClientRepository(
  private val apiService: AvalonApiService,
  internal val dao: Dao,
  internal val settingsManager: SettingsManager,
  private val stationsApiService: StationsApiService,
  private val tripsApiService: TripsApiService,
  private val checkInApiService: CheckInApiService,
  private val omsApiService: OmsApiService,
  private val stationsDao: StationsDao,
  private val tripsDao: TripsDao,
  private val _local: String?,
  private val defaultStations: String?,
  private val defaultInfoStatus: String?,
  private val stationTypeAOnly: Boolean?,
  private val pastOrdersUpTo1YearFilterLimit: String?,
  private val pastOrdersDefaultFilterLimit: String?
) {


   /**
    * Keys are lowercased station codes. A null value means the map is not built yet, and
    * fetchStations sets it back to null to force a rebuild.
    */
   private var stationsByCode: HashMap<String, Station>? = null
   /**
    * The outer key is a line-of-business name or "generic", and the inner key is an order status
    * id. It stays null when the built map is empty, so the next init call tries again.
    */
   private var statusInfoMap: HashMap<String, HashMap<String, StatusInfo>>? = null
   /**
    * Locale of the last successful fetchStations, so the map is rebuilt from the stations stored
    * for that locale.
    */
   private var stationsLocal: String? = null

  /**
   *  Filters stuff
   */
  internal val filtersFlow = MutableStateFlow(settingsManager.filterSettings)

  /**
   * The bridges read the cache fields at call time, so their lookups return null until
   * initStationsAndStatusInfo has filled the caches.
   */
  init {

    Station.bridge = (object : Station.Bridge {
      override fun getStation(code: String?): Station? {
        // The code is lowercased to match the keys built in initStationsAndStatusInfo. A null code
        // finds nothing.
        return stationsByCode?.get(code?.lowercase())
      }
    })

    StatusInfo.bridge = (object : StatusInfo.Bridge {

      /**
       * Looks up the status info for the order's line of business, falling back to the generic one
       */
      override fun getLobStatus(order: Order, statusId: String?): StatusInfo? =
        statusInfoMap?.get(order.type.name)?.get(statusId) ?: statusInfoMap?.get("generic")?.get(statusId)

      /**
       * Looks up a generic status info
       */
      override fun getStatus(statusId: String?): StatusInfo? =
        statusInfoMap?.get("generic")?.get(statusId)
    })
  }

  /**
   * Set by fetchOrders and fetchTrips. getLocal prefers it over the constructor's _local.
   */
  private var locale: String? = null

  /**
   * Joins the prefix with the response's string form for debug logs.
   */
  private fun HttpResponse.appendResponse(prefix: String): String = prefix + this

  internal fun getLocal(): String? = locale ?: _local

  suspend fun clearOrders() {
    dao.clearOrders()
  }

  suspend fun clearTrips() {
    tripsDao.clearAll()
  }

  /**
   * The body is decoded before the status check, so a failing response whose body does not decode
   * as ActionLinkResponse raises the decode error instead of the ClientException below.
   */
  suspend fun fetchActionLink(url: String): String {
    val response = apiService.fetchActionLink(url)
    val actionLinkResponse = response.body<ActionLinkResponse>()
    if (response.status.isSuccess()) {
      // A success with a null or empty link throws, so callers never receive an empty string.
      if (actionLinkResponse.link.isNullOrEmpty()) throw ClientException("response link is empty: ${actionLinkResponse.link}")
      Log.logDebug(this, response.appendResponse("fetchActionLink success: "))
      return actionLinkResponse.link!!
    } else {
      val exception = response.asClientException("Failed to fetch action link")
      Log.logDebug(this, "fetchActionLink error: $exception")
      throw exception
    }
  }

  /**
   * Same flow as fetchActionLink, but the link is read from the nested Itinerary field of
   * ViewItineraryActionLinkResponse.
   */
  suspend fun fetchActionLinkViewItinerary(url: String): String {
    val response = apiService.fetchActionLink(url)
    val actionLinkResponse = response.body<ViewItineraryActionLinkResponse>()
    if (response.status.isSuccess()) {
      if (actionLinkResponse.link.Itinerary.isNullOrEmpty()) throw ClientException("response link is empty: ${actionLinkResponse.link}")
      Log.logDebug(this, response.appendResponse("fetchActionLink success: "))
      return actionLinkResponse.link.Itinerary!!
    } else {
      val exception = response.asClientException("Failed to fetch action link")
      Log.logDebug(this, "fetchActionLink error: $exception")
      throw exception
    }
  }

  /**
   * On success the decoded BoardingPassData is returned unchanged.
   */
  suspend fun fetchBoardingPassDetails(pnr: String, lastName: String): BoardingPassData {
    val response = checkInApiService.fetchBoardingPassDetails(pnr, lastName)
    val boardingResponse = response.body<BoardingPassData>()
    if (response.status.isSuccess()) {
      Log.logDebug(this, response.appendResponse("fetchBoardingPassDetails success: "))
      return boardingResponse
    } else {
      val exception = response.asClientException("Failed to fetch BP details")
      Log.logDebug(this, "fetchBoardingPassDetails error: $exception")
      throw exception
    }
  }

  /**
   * Never throws. Any failure, including the ClientException for a non-success status, goes to
   * ClientException.listener and becomes a "something_went_wrong" response. The request carries
   * the SSR key cached by fetchCheckInSsrKey.
   */
  private suspend fun fetchCheckInPWADeepLinkURL(
    pnr: String,
    lastName: String?,
    jsonObj: JsonObject?,
    countryCode: String?,
    isCheckInConfirmation: Boolean,
    selectedJourneyIndex: Int
  ): CheckinDeeplinkResponse {
    return try {
      var response = checkInApiService.fetchCheckInPWADeepLinkURL(
        pnr,
        lastName,
        jsonObj,
        countryCode,
        selectedJourneyIndex,
        isCheckInConfirmation,
        settingsManager.checkInSsrKey
      )

      if (response.status.isSuccess()) {
        val checkInDeeplinkUrl = response.body<CheckInDeeplinkUrl>()
        if (checkInDeeplinkUrl.url.isNotEmpty()) {
          CheckinDeeplinkResponse(checkInDeeplinkUrl.url, isCheckInConfirmation = isCheckInConfirmation)
        } else {
          // A success with an empty url yields "MPDPL004" when confirming check-in and "MPDPL003"
          // otherwise.
          CheckinDeeplinkResponse(
            errorCode = if (isCheckInConfirmation) "MPDPL004" else "MPDPL003",
            isCheckInConfirmation = isCheckInConfirmation
          )
        }
      } else {
        val exception = response.asClientException("Failed to fetch PWA deeplink")
        Log.logDebug(this, "fetchCheckInPWADeepLinkURL error: $exception")
        throw exception
      }
    } catch (ex: Throwable) {
      ClientException.listener(ex)
      CheckinDeeplinkResponse(errorCode = "something_went_wrong")
    }
  }

  /**
   * First makes sure an SSR key is available. If that throws, it returns "connection_failed"
   * without calling validation. The result carries data plus jsonObj when check-in may proceed,
   * data plus an errorCode when the booking is flown, canceled or fraud, and jsonObj alone when
   * the body cannot be decoded or decodes to null.
   */
  private suspend fun fetchCheckInValidation(pnr: String, lastName: String?): CheckinBookingDataResult {
    // The lenient decoder only builds CheckinBookingData. The full parsed object is kept in
    // jsonObj so it can be forwarded to the deeplink request.
    val jsonProvider = Json { ignoreUnknownKeys = true }
    var checkinBookingData: CheckinBookingData? = null
    // Starts as "connection_failed" and stays so on the error paths while ssrKeyAvailable is
    // false.
    var errorCode = "connection_failed"
    var jsonObj: JsonObject? = null
    val ssrKeyAvailable = try {
      fetchCheckInSsrKey()
    } catch (ex: Throwable) {
      ClientException.listener(ex)
      return CheckinBookingDataResult(errorCode = errorCode)
    }

    try {
      val response: HttpResponse =
        if (lastName.isNullOrEmpty()) {
          checkInApiService.fetchFlightStatusValidation(
            CheckInBookingValidationRequest(recordLocator = pnr), settingsManager.checkInSsrKey
          )
        } else {
          checkInApiService.fetchCheckInBookingValidation(
            CheckInBookingValidationRequest(recordLocator = pnr, lastName = lastName, isUpdationRequired = "false"),
            settingsManager.checkInSsrKey
          )
        }

      if (response.status.isSuccess()) {
        val json = response.bodyAsText()
        jsonObj = Json.parseToJsonElement(json).jsonObject
        try {
          checkinBookingData = jsonProvider.decodeFromJsonElement<CheckinBookingData?>(jsonObj)
        } catch (ex: Throwable) {
          ClientException.listener(ex)
          return CheckinBookingDataResult(jsonObj = jsonObj)
        }

        checkinBookingData?.let {
          // Checks run in order, so a booking that is both fully flown and flagged as fraud yields
          // "MPVAL001".
          errorCode = when {
            it.hasAllJourneyFlightFlown() -> {
              "MPVAL001"
            }
            it.hasAllJourneyCanceled() -> {
              "MPVAL002"
            }
            it.isFraud == true -> {
              "MPVAL003"
            }
            else -> {
              // Returning from inside the when skips the error-code steps below. This is the only
              // path with data and no errorCode.
              return CheckinBookingDataResult(it, jsonObj)
            }
          }
          // the validation code is only reported when the SSR key could be obtained
          if (!ssrKeyAvailable) errorCode = "connection_failed"
          return CheckinBookingDataResult(it, errorCode = errorCode)
        } ?: run {
          // A body that decodes to null still returns the raw jsonObj, which fetchCheckInDeeplink
          // forwards to the deeplink request.
          return CheckinBookingDataResult(jsonObj = jsonObj)
        }
      } else {
        val exception = response.asClientException("Failed to fetch check-in validation")
        Log.logDebug(this, "fetchCheckInValidation error: $exception")
        throw exception
      }
    } catch (ex: Throwable) {
      // On a non-success status jsonObj is still null, so responseErrorCode becomes
      // "something_went_wrong". With a key the result code is then "something_went_wrong", and
      // without one it is "connection_failed". The response's own errorCode is used only when
      // parsing succeeded before the failure.
      ClientException.listener(ex)
      val responseErrorCode = jsonObj?.get("errorCode")?.jsonPrimitive?.contentOrNull ?: "something_went_wrong"
      Log.logError(this, ClientException("Failed to fetchStations!"))
      if (ssrKeyAvailable) errorCode = responseErrorCode
      return CheckinBookingDataResult(
        data = checkinBookingData,
        errorCode = errorCode.ifEmpty { "something_went_wrong" }
      )
    }
  }

  /**
   * Returns true when the cached key is reusable or a new key was stored, and false when the
   * response yields no usable key. It throws on a non-success status.
   */
  private suspend fun fetchCheckInSsrKey(): Boolean {
    val checkInSsrKey = settingsManager.checkInSsrKey
    if (!checkInSsrKey.isNullOrEmpty()) {
      try {
        // Strips the "Bearer " prefix, takes the second dot-separated segment, base64-decodes it
        // as JSON and reads "exp" in epoch seconds. Any parse failure is reported and falls
        // through to fetching a new key.
        val base64Value = checkInSsrKey.replace("Bearer ","").split(".")[1].decodeBase64()?.utf8()
        val exp = base64Value?.let {
          Json.parseToJsonElement(it).jsonObject["exp"]?.jsonPrimitive?.longOrNull
        }
        // the cached key is reused while it stays valid for more than five minutes
        exp?.let {
          // With exp 301 seconds after now the key is reused. At exactly 300 seconds the check
          // fails and a new key is fetched.
          if (it  - Clock.System.now().epochSeconds > 300) return true
        }
      } catch (ex: Throwable) {
        ClientException.listener(ex)
      }
    }

    // The pair holds the HTTP response and a source string, which is matched case-insensitively
    // against each ssrData entry's source.
    val pairResp = checkInApiService.fetchCheckInSsrKey()
    val ssrKeyData = pairResp.first.body<SsrKeyData>()
    if (pairResp.first.status.isSuccess()) {
      Log.logDebug(this, "fetchCheckInSsrKey success: $pairResp")
      val key = ssrKeyData.ssrData.firstOrNull {
        it.source.equals(pairResp.second, ignoreCase = true)
      }?.ssrlist?.let {
        try {
          // The ssrlist entries are reversed, concatenated and base64-decoded, then prefixed with
          // "Bearer ". A decode failure yields null and leads to returning false.
          it.reversed().joinToString("").decodeBase64()?.utf8()?.let { decoded -> "Bearer $decoded" }
        } catch (ex: Throwable) {
          null
        }
      }

      // Returning false leaves any previously stored key in place.
      if (key.isNullOrEmpty()) return false
      settingsManager.checkInSsrKey = key
      return true
    } else {
      val exception = pairResp.first.asClientException("Failed to fetch SSR key")
      Log.logDebug(this, "fetchCheckInSsrKey error: $exception")
      throw exception
    }
  }

  /**
   * A validation result with an errorCode or errorMsg is returned as is. Otherwise a member
   * allowed to check in, or raw JSON without decoded data, leads to the PWA deeplink. Data with no
   * allowed member gives "MPVAL010", and anything else gives "something_went_wrong", for example
   * when both data and jsonObj are null.
   */
  suspend fun fetchCheckInDeeplink(
    pnr: String,
    lastName: String?,
    isCheckInConfirmation: Boolean,
    selectedJourneyIndex: Int,
    countryCode: String?
  ): CheckinDeeplinkResponse {
    val checkinBookingData = fetchCheckInValidation(pnr, lastName)
    if (checkinBookingData.errorMsg.isNullOrEmpty() &&
      checkinBookingData.errorCode.isNullOrEmpty()
    ) {
      checkinBookingData.data?.let {
        if (it.hasAnyMemberAllowedCheckinWithSsr()) {
          return fetchCheckInPWADeepLinkURL(
            pnr,
            lastName,
            checkinBookingData.jsonObj,
            countryCode,
            isCheckInConfirmation,
            selectedJourneyIndex
          )
        }
      }

      if (checkinBookingData.data == null && !checkinBookingData.jsonObj.isNullOrEmpty()) {
        return fetchCheckInPWADeepLinkURL(
          pnr,
          lastName,
          checkinBookingData.jsonObj,
          countryCode,
          isCheckInConfirmation,
          selectedJourneyIndex
        )
      }

      return if (checkinBookingData.data?.hasAnyMemberAllowedCheckinWithSsr() == false) {
        CheckinDeeplinkResponse(errorCode = "MPVAL010")
      } else {
        CheckinDeeplinkResponse(errorCode = "something_went_wrong")
      }
    } else {
      return CheckinDeeplinkResponse(
        errorCode = checkinBookingData.errorCode,
        errorMessage = checkinBookingData.errorMsg
      )
    }
  }

  /**
   * Same success and error pattern as fetchActionLink, returning the url of a DeepLinkResponse.
   */
  suspend fun fetchDeeplink(type: String?, action: String, item: Segment): String {
    val response = checkInApiService.fetchDeeplink(type, action, item)
    val addOnsResponse = response.body<DeepLinkResponse>()
    if (response.status.isSuccess()) {
      if (addOnsResponse.url.isNullOrEmpty()) throw ClientException(
        "response link is empty: ${addOnsResponse.url}"
      )
      Log.logDebug(this, response.appendResponse("fetchAddOnsLink success: "))
      return addOnsResponse.url!!
    } else {
      val exception = response.asClientException("Failed to fetch addOns link")
      Log.logDebug(this, "fetchActionLink error: $exception")
      throw exception
    }
  }

  suspend fun fetchHotelBooking(hotelBookingSearchRequest: HotelBookingSearchRequest?): String {
    val response = omsApiService.fetchHotelBooking(hotelBookingSearchRequest)
    val getHotelBookingResponse = response.body<OrdersItem>()
    if (response.status.isSuccess()) {
      if (getHotelBookingResponse.orderKey.isNullOrEmpty()) {
        throw ClientException(
          "response link is empty: ${getHotelBookingResponse.orderKey}"
        )
      }
      Log.logDebug(this, response.appendResponse("getHotelBooking success: "))
      // The empty check above guarantees a non-empty key here, so the "" fallback is not reached.
      return getHotelBookingResponse.orderKey ?: ""
    } else {
      val exception = response.asClientException("Failed to get hotel bookings")
      Log.logDebug(this, "getHotelBooking error: $exception")
      throw exception
    }
  }

  /**
   * Unlike the link fetchers, there is no empty check: a null encryptedString in a successful
   * response is returned as null.
   */
  suspend fun fetchItineraryKey(bookingDetails: UpcomingFlightBookingDetails): String? {
    val response = checkInApiService.fetchItineraryKey(bookingDetails = bookingDetails)
    val itineraryFlightResponse = response.body<ItineraryFlightModel>()
    if (response.status.isSuccess()) {
      Log.logDebug(this, response.appendResponse("fetchAddOnsLink success: "))
      return itineraryFlightResponse.encryptedString
    } else {
      val exception = response.asClientException("Failed to fetch addOns link")
      Log.logDebug(this, "fetchActionLink error: $exception")
      throw exception
    }
  }

  /**
   * Records the locale, ensures the lookup caches, derives the date range and limit from
   * fulfilmentTime and the current filters, then replaces the stored orders for that
   * fulfilmentTime, which feeds getOrdersFlow.
   */
  suspend fun fetchOrders(
    fulfilmentTime: Order.FulfillmentTime,
    local: String? = "en-gb",
    types: List<Order.TYPE>? = null,
    startDate: String? = null,
    endData: String? = null
  ): List<Order> {
    locale = local
    initStationsAndStatusInfo()

    // The range is a start and end pair: none for all, today with an open end for upcoming, the
    // selected or default active range for active, and the selected past range, possibly null, for
    // past.
    val range = when (fulfilmentTime) {
      Order.FulfillmentTime.all -> null
      Order.FulfillmentTime.upcoming -> Filter.todayString() to null
      Order.FulfillmentTime.active -> (filtersFlow.value.activeFilters?.selectedDateFilters
        ?: Filter.defaultActive()).dateRange
      Order.FulfillmentTime.past -> filtersFlow.value.pastFilters?.selectedDateFilters?.dateRange
    }
    // Null or empty types load every Order.TYPE value.
    val loadTypes = if (types.isNullOrEmpty()) Order.TYPE.values().toList() else types
    val selectedPastOrderFilter = filtersFlow.value.pastFilters?.selectedDateFilters?.dateId == "upto_1_year"
    // A null range gets the default limit, e.g. for all or for past with no date filter selected.
    // Otherwise the one-year limit applies whenever the stored past date filter is "upto_1_year",
    // for any fulfilmentTime, and no limit is sent in the remaining cases.
    val pastFilterLimit = when {
      range == null -> pastOrdersDefaultFilterLimit
      selectedPastOrderFilter -> pastOrdersUpTo1YearFilterLimit
      else -> null
    }
    val response = apiService.fetchOrders(
      local = local ?: "en-gb",
      types = loadTypes,
      startDate = startDate ?: range?.first,
      endData = endData ?: range?.second,
      fulfilmentTime = fulfilmentTime,
      pastOrdersUpTo1YearFilterLimit = pastFilterLimit
    )
    val orderResponse = response.body<PageResponse>()
    if (response.status.isSuccess()) {
      val orders = orderResponse.data ?: throw ClientException("fetchOrders - data was null")
      Log.logDebug(this, "fetchOrders success: $response ${orders.size}")
      dao.cleanThenInsertOrders(fulfilmentTime, orders)
      return orders.toList()
    } else {
      val exception = response.asClientException("Failed to fetch All orders with local $local")
      Log.logDebug(this, "fetchOrders error: $exception")
      throw exception
    }
  }

  /**
   * Defaults to "en-gb", optionally keeps only stations of type "A", and replaces the stored
   * stations for that locale. It then clears the code map and records the locale so
   * initStationsAndStatusInfo rebuilds the map from the new data.
   */
  suspend fun fetchStations(local: String?) {
    val stationsLocale = local ?: "en-gb"
    val response = stationsApiService.fetchStations(stationsLocale)
    if (response.status.isSuccess()) {
      val stations = response.body<List<Station>>().let {
        if (stationTypeAOnly == true) it.filter { station -> station.type == "A" } else it
      }
      Log.logDebug(this, "fetched stations count ${stations.size} $response")
      stationsDao.cleanThenInsert(stations, stationsLocale)
      stationsByCode = null
      stationsLocal = stationsLocale
      initStationsAndStatusInfo()
    } else {
      val exception = ClientException("Failed to fetchStations!")
      Log.logError(this, exception)
      throw exception
    }
  }

  /**
   * Null or empty locale and currency fall back to "en-gb" and "MYR". The single data object is
   * wrapped in a list that replaces the stored trips. Null data throws.
   */
  suspend fun fetchTrips(locale: String?, currency: String?): List<Trip> {
    this.locale = locale

    initStationsAndStatusInfo()
    val response = tripsApiService.fetchTrips(
      locale = if (locale.isNullOrEmpty()) "en-gb" else locale,
      currency = if (currency.isNullOrEmpty()) "MYR" else currency
    )
    if (response.status.isSuccess()) {
      val tripsResponse = response.body<TripsResponse>()
      Log.logDebug(this, "fetched trip response: $tripsResponse")
      return if (tripsResponse.data != null) {
        listOf(tripsResponse.data).also {
          tripsDao.cleanThenInsert(it)
        }
      } else {
        throw response.asClientException("Trip data cannot be null.")
      }
    } else {
      val exception = response.asClientException()
      Log.logError(this, exception)
      throw exception
    }
  }

  /**
   * Wraps filtersFlow together with the country code as a platform-facing CommonFlow.
   */
  fun getOrderFiltersFlow(countryCode: String?): CommonFlow<Filters> {
    return FiltersByCountryFlow(
      filtersFlow,
      countryCode
    ).asCommonFlow()
  }

  /**
   * all reads every stored order, and the other values read orders stored for that fulfilment
   * time. Combining with filtersFlow re-emits whenever the filters change, and
   * OrdersFulfillmentFilter receives this repository.
   */
  suspend fun getOrdersFlow(fulfilmentTime: Order.FulfillmentTime): CommonFlow<List<Order>> {
    initStationsAndStatusInfo()

    val combinedFlow = OrdersFulfillmentFlow(
      when (fulfilmentTime) {
        Order.FulfillmentTime.all -> dao.getOrdersFlow()
        Order.FulfillmentTime.upcoming -> dao.getOrdersByFulfilmentTimeFLow(fulfilmentTime)
        Order.FulfillmentTime.active -> dao.getOrdersByFulfilmentTimeFLow(fulfilmentTime)
        Order.FulfillmentTime.past -> dao.getOrdersByFulfilmentTimeFLow(fulfilmentTime)

      },
      fulfilmentTime
    ).combine(
      filtersFlow,
      OrdersFulfillmentFilter(this, fulfilmentTime)
    )

    return combinedFlow.asCommonFlow()
  }

  /**
   * For all the list is returned unchanged. Active accepts segment times "active" or "upcoming";
   * every other value accepts only its own name.
   */
  internal fun filterOrdersItemsByFulfilmentTime(
    orders: List<Order>,
    fulfilmentTime: Order.FulfillmentTime
  ): List<Order> {
    var result = orders
    if (fulfilmentTime != Order.FulfillmentTime.all) {
      // active also covers upcoming segments
      val fulfilmentTimes = when (fulfilmentTime) {
        Order.FulfillmentTime.active -> setOf("active", "upcoming")
        else -> setOf(fulfilmentTime.name)
      }
      // only flight and snap orders are matched on their segment's fulfilment time
      result = orders.filter { order ->
        if (order.type != Order.TYPE.flights && order.type != Order.TYPE.snap) {
          true
        } else {
          // A missing data, flight item, segment or fulfilmentTime gives null, which is not in the
          // set, so the order is dropped. For example, with past a flight whose segment is
          // "upcoming" is removed.
          order.data?.flightOrderItem?.segment?.fulfilmentTime in fulfilmentTimes
        }
      }
    }
    return result
  }

  suspend fun getStation(code: String, local: String, type: String? = null) =
    stationsDao.getByCodeAndLocal(code = code, local = local, type = type)

  suspend fun getStationByCityCode(cityCode: String, local: String, type: String?): Station? =
    stationsDao.getStationByCityCodeAndLocal(cityCode, local, type)


  /**
   * With both code and local it returns a list with at most the one matching station. With only
   * one of them it filters by that value, and with neither it returns stations of every locale.
   */
  suspend fun getStations(code: String? = null, local: String? = null): List<Station> {
    Log.logDebug(this, "getStations")
    return if (code == null || local == null) {
      if (code != null) {
        stationsDao.getByCode(code = code)
      } else if (local != null) {
        stationsDao.getByLocal(local = local)
      } else {
        Log.logDebug(this, "returned all stations with all locals both code and local are null !")
        stationsDao.getStations()
      }

    } else {
      buildList {
        getStation(code, local)?.let { add(it) }
      }
    }
  }

  suspend fun getStationsCount(local: String): Int? = stationsDao.getCount(local = local)

  /**
   * Ensures the lookup caches so the trips' station data can resolve through the bridges.
   */
  suspend fun getTripsFlow(): Flow<List<Trip>> {
    initStationsAndStatusInfo()
    return tripsDao.getTripsFlow()
  }

  /**
   * The two runCatching blocks are independent, so a station failure does not stop the status map
   * from being built. Each block runs only while its cache is null, so later calls skip the work.
   */
  suspend fun initStationsAndStatusInfo() {
    runCatching {
      if (stationsByCode == null) {
        Log.d("AvalonClientManager", "initStations")
        // Locale precedence is the last fetched station locale, then _local, then "en-gb".
        val local = stationsLocal ?: _local ?: "en-gb"
        var stations = getStations(null, local)
        // The default JSON is used only when nothing is stored for the locale, and it is stored
        // under "en-gb" whatever the requested locale was.
        defaultStations?.let { stationsJsonArray ->
          if (stations.isEmpty()) {
            stations = Station.fromJsonArray(stationsJsonArray).toList()
            stationsDao.cleanThenInsert(stations, "en-gb")
          }
        }

        // Stations without a code are skipped. For duplicate codes, compared case-insensitively,
        // the last station wins.
        val stationsByCodeMap = HashMap<String, Station>()
        stations.forEach { station ->
          station.code?.lowercase()?.let {
            stationsByCodeMap[it] = station
          }
        }
        this.stationsByCode = stationsByCodeMap
        Log.d("AvalonClientManager", "Init stations ${stationsByCodeMap.size}")
      }
    }.onFailure {
      Log.e("AvalonClientManager", it)
      ClientException.listener(it)
    }

    runCatching {
      if (statusInfoMap == null) {
        Log.d("AvalonClientManager", "initStatusInfo")
        // A mapping saved in settings takes precedence. Otherwise the default JSON is parsed
        // through saveOrderStatus.
        val orderStatusInfo = settingsManager.orderStatusInfoMapping ?: defaultInfoStatus?.let {
          saveOrderStatus(it)
        }

        /*
        Reformatting the orderStatusInfo to cache it for usage in further use cases
        */
        val statusInfoMapOfMap = HashMap<String, HashMap<String, StatusInfo>>()
        // Generic statuses go under "generic". A null status id is stored under the empty key, and
        // duplicate ids keep the last entry.
        orderStatusInfo?.genericStatus?.forEach { orderStatus ->
          statusInfoMapOfMap.getOrPut("generic") {
            hashMapOf()
          }[orderStatus.orderStatus ?: ""] = orderStatus
        }

        // An existing line-of-business map is reused, so repeated entries for one lob merge. A lob
        // whose status list is null or empty adds no map.
        orderStatusInfo?.lobStatus?.forEach { lobOrderStatus ->
          (statusInfoMapOfMap[lobOrderStatus.lob ?: ""] ?: hashMapOf()).let { internalMap ->
            lobOrderStatus.status?.forEach { orderStatus ->
              internalMap[orderStatus.orderStatus ?: ""] = orderStatus
              statusInfoMapOfMap[lobOrderStatus.lob ?: ""] = internalMap
            }
          }
        }

        // Leaving the field null when nothing was built lets the next call retry, for example
        // after a mapping has been saved.
        if (statusInfoMapOfMap.isNotEmpty()) {
          this.statusInfoMap = statusInfoMapOfMap
          Log.d("AvalonClientManager", "Init statusInfoMap ${statusInfoMapOfMap.size}")
        } else {
          Log.d("AvalonClientManager", "statusInfoMap was empty !")
        }

      }
    }.onFailure {
      Log.e("AvalonClientManager", it)
      ClientException.listener(it)
    }
  }

  /**
   * Restores filtersFlow to the settings held by settingsManager, replacing changes that
   * applyFilters made only in the flow.
   */
  suspend fun resetFilters() {
    filtersFlow.emit(settingsManager.filterSettings)
  }

  /**
   * Merges the filters into the active or past settings and updates the flow. Orders are refetched
   * only when the selected date filter id changes, because the date range is part of the
   * fetchOrders request. Other fulfilment times are ignored.
   */
  suspend fun applyFilters(type: Order.FulfillmentTime, filters: List<Filter>) {
    Log.d("AvalonClientManager", "applyFilters, $type , ${filters.size}")
    val currentFilters = filtersFlow.value
    when (type) {
      Order.FulfillmentTime.active -> {
        val lastSelectedDateFilterId = filtersFlow.value.activeFilters?.selectedDateFilters?.dateId
        val activeFilters = FilterSettings.fromFilters(filtersFlow.value.activeFilters, filters)
        filtersFlow.value = currentFilters.copy(
          activeFilters = activeFilters
        )
        // Null ids are compared too, so moving from "upto_1_year" to no date filter also triggers
        // a refetch.
        activeFilters.selectedDateFilters?.dateId.let {
          if (lastSelectedDateFilterId != it) {
            fetchOrders(Order.FulfillmentTime.active, getLocal())
          }
        }
      }
      Order.FulfillmentTime.past -> {
        val lastSelectedDateFilterId = filtersFlow.value.pastFilters?.selectedDateFilters?.dateId
        val pastFilters = FilterSettings.fromFilters(filtersFlow.value.pastFilters, filters)
        filtersFlow.value = currentFilters.copy(
          pastFilters = pastFilters
        )
        pastFilters.selectedDateFilters?.dateId.let {
          if (lastSelectedDateFilterId != it) {
            fetchOrders(Order.FulfillmentTime.past, getLocal())
          }
        }
      }
      else -> Unit
    }
  }

  /**
   * Runs SaveOrderFiltersBlock with the JSON and this repository on the Default dispatcher.
   */
  suspend fun saveOrderFilters(json: String) {
    withContext(Dispatchers.Default, SaveOrderFiltersBlock(json, this))
  }

  /**
   * Also called by initStationsAndStatusInfo with defaultInfoStatus when no mapping is stored. Its
   * result becomes the source of the status map.
   */
  suspend fun saveOrderStatus(json: String): OrderStatusInfo? = withContext(Dispatchers.Default, SaveOrderStatusBlock(json, this))
}
