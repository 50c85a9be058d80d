/*
 * Exposes the Avalon client as a process-wide singleton that runs each public call as a Task
 * against one lazily built AvalonClientRepository. Building the manager stores it in the
 * companion's instance. It then starts a setup task that loads stations, status info and order
 * filters, and, when realtime updates are enabled, a second task that listens for CNH order
 * messages and refetches orders or trips. The repository, database driver, settings store and both
 * HTTP clients are created on first use from the Builder and the optional Config. Callers need
 * build() to have run first, since getInstance throws until then; destroy clears the singleton and
 * reload restarts setup.
 */
package com.lannotix.avalon.client

import com.lannotix.avalon.client.cache.SettingsManager
import com.lannotix.avalon.client.cache.Dao
import com.lannotix.avalon.client.cache.SharedDatabase
import com.lannotix.avalon.client.cache.StationsDao
import com.lannotix.avalon.client.cache.TripsDao
import com.lannotix.avalon.client.remote.AvalonApiServiceImpl
import com.lannotix.avalon.client.remote.CheckInApiServiceImpl
import com.lannotix.avalon.client.remote.OmsApiServiceImpl
import com.lannotix.avalon.client.remote.StationsApiServiceImpl
import com.lannotix.avalon.client.remote.TripsApiServiceImpl
import com.lannotix.avalon.client.repositories.AvalonClientRepository
import com.lannotix.avalon.models.BoardingPassData
import com.lannotix.avalon.models.CheckinDeeplinkResponse
import com.lannotix.avalon.models.Filter
import com.lannotix.avalon.models.Filters
import com.lannotix.avalon.models.HotelBookingSearchRequest
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.Segment
import com.lannotix.avalon.models.Station
import com.lannotix.avalon.models.Trip
import com.lannotix.avalon.models.UpcomingFlightBookingDetails
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.cnh.models.ClientMessage
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.asCommonFlow
import io.quateza.kmp.core.models.ClientException

/**
 * The constructor is private, so instances come only from Builder.build, which passes repository
 * as null; the repo below is therefore assembled from the builder's values.
 */
class AvalonClientManager private constructor(
    databaseDriverFactory: AvalonClientDatabaseDriverFactory?,
    internal val builder: Builder,
    config: Config?,
    repository: AvalonClientRepository?
) {

    companion object {

        /**
         * Set in init and cleared by destroy; build returns it when present, so a second build
         * reuses the first manager.
         */
        private var instance: AvalonClientManager? = null

        /**
         * Get an instance of the running AvalonClientManager.
         * If the instance not yet initialized then it will throw null pointer exception.
         * */
        @Throws(NullPointerException::class)
        fun getInstance(): AvalonClientManager {
            if (instance == null) {
                throw NullPointerException("AvalonClientManager instance cannot be null!")
            }
            return instance!!
        }
    }

    /**
     * Holds the filter settings read by defaultFilters and is shared by the repository and
     * AvalonApiServiceImpl.
     */
    internal val settingsManager by lazy {
        SettingsManager(PlatformLocalStore("ac_configurations"))
    }

    internal val databaseDriver by lazy {
        // The factory is forced non-null here, so a manager built with a null factory throws
        // NullPointerException the first time the repo and its DAOs are created.
        SharedDatabase(databaseDriverFactory!!)
    }

    /**
     * The environment, protocol and host of the config; a service's own host from the builder
     * comes first, and without either a service picks its host from the environment.
     */
    private val environment = config?.builder?.environment
    private val protocol = config?.builder?.protocol
    private val host = config?.builder?.host

    /**
     * A helper from the builder wins; otherwise one default helper is made once and shared by
     * every service that takes a helper.
     */
    private val helper: AvalonClientManagerHelper by lazy {
        builder.helper ?: AvalonClientDefaultHelper()
    }

    /** The HTTP client of every service but check-in, which has its own ([apiConfig]). */
    internal val hostConfig by lazy {
        // Logging defaults to off when there is no Config or flag; the other settings pass through
        // as null when Config is absent.
        AvalonApiServiceImpl.getHttpClient(
            shouldLogHttpRequests = config?.builder?.logHttpRequests ?: false,
            interceptors = config?.builder?.interceptors,
            requestTimeout = config?.builder?.requestTimeoutMillis,
            connectionTimeout = config?.builder?.connectTimeoutMillis,
            environment = environment,
            clientProtocol = protocol,
            clientHost = host,
            appName = config?.builder?.appName,
            appVersion = config?.builder?.appVersion
        )
    }

    /**
     * Built from the same Config values as hostConfig, but through CheckInApiServiceImpl's own
     * factory, and handed only to CheckInApiServiceImpl.
     */
    internal val apiConfig by lazy {
        CheckInApiServiceImpl.getHttpClient(
            shouldLogHttpRequests = config?.builder?.logHttpRequests ?: false,
            interceptors = config?.builder?.interceptors,
            requestTimeout = config?.builder?.requestTimeoutMillis,
            connectionTimeout = config?.builder?.connectTimeoutMillis,
            environment = environment,
            clientProtocol = protocol,
            clientHost = host,
            appName = config?.builder?.appName,
            appVersion = config?.builder?.appVersion
        )
    }

    /**
     * Each service takes its own host from the builder and falls back to the Config host when that
     * is null. For example, a null checkInHost with a Config host set sends check-in calls to the
     * Config host. Stations and trips get their own DAOs on the same database driver as the
     * general Dao.
     */
    internal val repo: AvalonClientRepository by lazy {
        repository ?: AvalonClientRepository(
            apiService = AvalonApiServiceImpl(settingsManager, hostConfig, environment, protocol, host, helper),
            dao = Dao(databaseDriver),
            settingsManager = settingsManager,
            stationsApiService = StationsApiServiceImpl(hostConfig, environment, protocol, builder.stationsHost ?: host),
            tripsApiService = TripsApiServiceImpl(hostConfig, environment, protocol, builder.tripsHost ?: host, helper),
            checkInApiService = CheckInApiServiceImpl(
                apiConfig, environment, protocol, builder.checkInHost ?: host, builder.itineraryHost ?: host,
                builder.bpHost ?: host, helper, builder.channelHashSnap, builder.channelHashFlight, builder.local,
                builder.currency, builder.itineraryJwtToken, builder.googleWalletEnabled, builder.validBaggageSSRList,
                builder.contactLessEnabled, builder.checkInUrlChannelHas, builder.checkInJwtValidationSource,
                builder.isFacesCheckInPointToReg
            ),
            omsApiService = OmsApiServiceImpl(
                hostConfig, environment, protocol, builder.bookingSearchHotelHost ?: host, helper, builder.hotelApiSecret
            ),
            stationsDao = StationsDao(databaseDriver),
            tripsDao = TripsDao(databaseDriver),
            _local = builder.local,
            defaultStations = builder.defaultStations,
            defaultInfoStatus = builder.orderStatusInfo,
            stationTypeAOnly = builder.stationTypeAOnly,
            pastOrdersUpTo1YearFilterLimit = builder.pastOrdersUpTo1YearFilterLimit,
            pastOrdersDefaultFilterLimit = builder.pastOrdersDefaultLimit
        )
    }

    /**
     * Held so that reload can cancel the CNH listener before starting a new one.
     */
    private var realtimeOrdersTask: Task<Unit?>? = null

    init {
        // The instance is published before setup runs, so getInstance already works inside the
        // setup and listener tasks.
        instance = this
        Log.logInfo(this, "init AvalonClientManager version : ${BuildKonfig.SDK_VERSION}")
        initManger()
    }

    private fun initManger() {
        Task.execute {
            // Station and status info are initialised before the builder's filter and status
            // strings are saved, and stations for the builder locale are fetched last.
            repo.initStationsAndStatusInfo()
            repo.saveOrderFilters(builder.orderFilters)
            repo.saveOrderStatus(builder.orderStatusInfo)
            repo.fetchStations(builder.local)
        }.onSuccess {

        }.onFailure {

        }

        // Refresh orders and trips when an update message arrives through CNH
        if (builder.realtimeOrdersUpdatesEnabled) {
            realtimeOrdersTask = Task.execute {
                // With no CNH manager running, the flow is null, collect is skipped and the task
                // ends without listening.
                val msgFlow = CnhClientManager.getInstanceOrNull()?.subscribeToType(
                    ClientMessage.Type.ORDERS
                )


                // runCatching wraps each message, so a failed refetch is reported through
                // ClientException.listener and collection goes on with the next message.
                msgFlow?.collect { message ->
                    runCatching {

                        // Only the payload's action key is read; messages without a payload and
                        // unknown actions fall to the else branch and do nothing.
                        when (message.payload?.get("action")) {
                            "order_update" -> {
                                // Both upcoming and active orders are refetched in the
                                // repository's current locale; the returned tasks are not awaited
                                // before the listener below is invoked.
                                fetchOrders(Order.FulfillmentTime.upcoming, repo.getLocal())
                                fetchOrders(Order.FulfillmentTime.active, repo.getLocal())
                                builder.ordersUpdatedListener?.invoke()
                            }

                            "trip_update" -> {
                                // Trips are refetched in the repository's locale, with no
                                // currency, before the trips listener is invoked.
                                fetchTrips(repo.getLocal())
                                builder.tripsUpdatedListener?.invoke()
                            }

                            else -> Unit
                        }

                    }.onFailure {
                        ClientException.listener.invoke(
                            ClientException(
                                "Avalon order subscribeTask failed to fetch",
                                cause = it
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Fetch the user bookings for the given fulfillment time
     * */
    fun fetchOrders(
        fulfillmentTime: Order.FulfillmentTime,
        local: String? = null,
        types: List<Order.TYPE>? = null,
        startDate: String? = null,
        endDate: String? = null
    ): Task<Array<Order>> {
        Log.logDebug(this, "fetchOrders")
        // Wraps the repository fetch in a Task and converts its list to an array for callers;
        // types, startDate and endDate pass through unchanged.
        return Task.execute {
            repo.fetchOrders(
                fulfilmentTime = fulfillmentTime,
                local = local,
                types = types,
                startDate = startDate,
                endData = endDate
            ).toTypedArray()
        }
    }

    fun fetchItineraryKey(bookingDetails: UpcomingFlightBookingDetails): Task<String?> {
        Log.logDebug(this, "getItineraryKey")
        return Task.execute {
            repo.fetchItineraryKey(
                bookingDetails = bookingDetails,
            )
        }
    }

    fun fetchBoardingPassDetails(pnr: String, lastName: String): Task<BoardingPassData> {
        Log.logDebug(this, "fetchBoardingPassDetail")
        return Task.execute {
            repo.fetchBoardingPassDetails(
                pnr,
                lastName,
            )
        }
    }

    /**
     * Fetch the check-in deeplink for the given PNR (Booking Reference Number) and journey
     * */
    fun fetchCheckInDeeplinkUrl(
        pnr: String,
        lastName: String?,
        isCheckInConfirmation: Boolean = false,
        selectedJourneyIndex: Int,
        countryCode: String?,
    ): Task<CheckinDeeplinkResponse> {
        // selectedJourneyIndex follows a parameter with a default, so positional calls must also
        // pass isCheckInConfirmation; named arguments avoid that.
        return Task.execute {
            repo.fetchCheckInDeeplink(
                pnr,
                lastName,
                isCheckInConfirmation,
                selectedJourneyIndex,
                countryCode
            )
        }
    }

    fun fetchActionLink(
        url: String,
    ): Task<String> {
        Log.logDebug(this, "fetchActionLink")
        // Like fetchActionLinkViewItinerary below, this hands the url straight to the repository
        // and yields the repository's string through the Task.
        return Task.execute {
            repo.fetchActionLink(
                url
            )
        }
    }

    fun fetchActionLinkViewItinerary(
        url: String
    ): Task<String> {
        Log.logDebug(this, "fetchActionLinkViewItinerary")
        return Task.execute {
            repo.fetchActionLinkViewItinerary(
                url
            )
        }
    }

    /**
     * Fetch the deeplink for the given action on a segment
     * */

    fun fetchDeeplink(
        type: String?,
        action: String,
        item: Segment
    ): Task<String> {
        Log.logDebug(this, "FetchAddOnsLink")
        return Task.execute {
            repo.fetchDeeplink(
                type = type,
                action = action,
                item = item
            )
        }
    }

    /**
     * A null request is passed on unchanged to the repository.
     */
    fun fetchHotelBooking(bookingDetails: HotelBookingSearchRequest?): Task<String> {
        Log.logDebug(this, "getHotelBooking")
        return Task.execute {
            repo.fetchHotelBooking(
                bookingDetails
            )
        }
    }

    /**
     * Fetch a user trips
     */
    fun fetchTrips(locale: String? = null, currency: String? = null): Task<Array<Trip>> {
        Log.logDebug(this, "fetchTrips")
        return Task.execute {
            // Both arguments default to null and are not filled from the builder here, unlike the
            // realtime path, which passes repo.getLocal().
            repo.fetchTrips(locale, currency).toTypedArray()
        }
    }

    /**
     * Get flow for the trips cache.
     * */
    fun getTripsFlow(): Task<CommonFlow<List<Trip>>> {
        // The Task yields the flow object itself; trips arrive later through collection.
        return Task.execute {
            repo.getTripsFlow().asCommonFlow()
        }
    }

    /**
     * Read synchronously from the settings store, not through a Task; first access creates the
     * settings manager.
     */
    val defaultFilters: Filters
        get() = settingsManager.filterSettings

    /**
     * Get flow for the filters cache.
     * */
    fun getFiltersSettingsFlow(local: String?): Task<CommonFlow<Filters>> {
        return Task.execute {
            // Unlike getTripsFlow, the repository already returns a CommonFlow here, so no
            // conversion is applied.
            repo.getOrderFiltersFlow(local)
        }
    }

    /**
     * Apply the filters for the given fulfillment time
     * */
    fun applyFilters(
        type: Order.FulfillmentTime,
        filters: List<Filter>
    ): Task<Boolean> {
        // The true only signals that the repository call returned; errors are not turned into
        // false here.
        return Task.execute {
            repo.applyFilters(type, filters)
            true
        }
    }

    /**
     * Narrows loaded orders by the selected line-of-business filters, as the orders cache does;
     * date filters set the range fetched and are not applied here. No lob filter keeps every order.
     */
    fun filterOrders(orders: List<Order>, filters: List<Filter>): List<Order> {
        val lobFilters = filters.filter { it.lob != null }
        if (lobFilters.isEmpty()) return orders
        // For example, filters [date range, lob snap] leave one lob filter; an order with isSnap
        // true is kept, while one with isSnap false survives only if another lob filter is all or
        // equals its type name.
        return orders.filter { order ->
            lobFilters.any {
                // The special values snap and all are checked first; any other value is compared
                // exactly with the enum constant's name.
                when (it.lob) {
                    "snap" -> order.isSnap
                    "all" -> true
                    else -> it.lob == order.type.name
                }
            }
        }
    }

    /**
     * Reset filters to default
     * */
    fun resetFilters(): Task<Boolean> {
        Log.d("AvalonClientManager", "resetFilters")
        return Task.execute {
            // Like applyFilters, this answers true once the repository call returns.
            repo.resetFilters()
            true
        }
    }

    /**
     * Get flow for the orders cache.
     * */
    fun getOrdersFlow(fulfillmentTime: Order.FulfillmentTime): Task<CommonFlow<List<Order>>> {
        return Task.execute {
            repo.getOrdersFlow(fulfillmentTime)
        }
    }

    /**
     * Fetch stations for the given locale.
     * */
    fun fetchStations(locale: String?): Task<Boolean> {
        Log.logDebug(this, "fetchStations")
        return Task.execute {
            repo.fetchStations(locale)
            true
        }
    }

    /**
     * Clear local user data.
     * */
    fun clearUserData(): Task<Boolean> {
        return Task.execute {
            Log.logDebug(this, "clear Orders")
            // Orders and trips are cleared before filters are reset; stations are not cleared
            // here.
            repo.clearOrders()
            repo.clearTrips()
            Log.logDebug(this, "reset Filters")
            repo.resetFilters()
            true
        }
    }

    fun destroy() {
        // Clearing the singleton makes getInstance throw, and lets the next build create a new
        // manager with that builder's settings.
        instance = null
    }

    fun getStation(code: String, local: String, type: String? = null): Task<Station?> {
        Log.logDebug(this, "getStation")
        return Task.execute {
            repo.getStation(
                code, local, type
            )
        }
    }

    /**
     * Looks up by city code instead of station code, with the same locale and optional type as
     * getStation.
     */
    fun getStationByCityCode(cityCode: String, local: String, type: String? = null): Task<Station?> {
        Log.logDebug(this, "get Station by city code $cityCode")
        return Task.execute {
            repo.getStationByCityCode(
                cityCode, local, type
            )
        }
    }

    fun getStations(local: String): Task<List<Station>> {
        Log.logDebug(this, "getStations")
        return Task.execute {
            repo.getStations(
                local = local
            )
        }
    }

    fun getStationsCount(locale: String): Task<Int?> {
        Log.logDebug(this, "getStationsCount")
        return Task.execute {
            repo.getStationsCount(
                locale
            )
        }
    }

    fun reload() {
        // Cancelling first keeps two CNH listeners from refreshing on the same message. Setup then
        // reruns, refetching stations and re-saving the builder's filters and status.
        realtimeOrdersTask?.cancel("reload")
        initManger()
    }

    /**
     * Reads the locale given to withLocal; it is null when that was never called.
     */
    val locale get() = builder.local

    /**
     * The orderFilters and orderStatusInfo strings are saved by the setup task; orderStatusInfo
     * also seeds the repository's default info status.
     */
    class Builder internal constructor(
        private val databaseDriverFactory: AvalonClientDatabaseDriverFactory?,
        val orderFilters: String,
        val orderStatusInfo: String
    ) {
        /**
         * Fields with a private setter change only through the matching with* method; the val
         * fields keep their declared defaults.
         */
        internal var local: String? = null
            private set
        internal val tripsHost: String? = null
        internal val stationsHost: String? = null
        internal val bpHost: String? = null
        internal val bookingSearchHotelHost: String? = null
        internal val itineraryHost: String? = null
        internal val checkInHost: String? = null
        internal var currency: String? = null
            private set
        internal var hotelApiSecret: String? = null
            private set
        internal val defaultStations: String? = null
        internal val helper: AvalonClientManagerHelper? = null
        internal val ordersUpdatedListener: (() -> Unit)? = null
        /**
         * When true, init starts the CNH listener task.
         */
        internal val realtimeOrdersUpdatesEnabled: Boolean = true
        internal var stationTypeAOnly: Boolean = false
            private set
        internal var pastOrdersDefaultLimit: String? = null
            private set
        internal var pastOrdersUpTo1YearFilterLimit: String? = null
            private set
        internal var channelHashSnap: String? = null
            private set
        internal var itineraryJwtToken: String? = null
            private set
        internal var channelHashFlight: String? = null
            private set
        internal var googleWalletEnabled: String? = null
            private set
        internal val tripsUpdatedListener: (() -> Unit)? = null
        internal var validBaggageSSRList: List<String>? = null
            private set
        /**
         * Kept as a string that starts as true and is passed unchanged to the check-in service.
         */
        internal var contactLessEnabled: String = "true"
            private set
        internal var checkInUrlChannelHas: String? = null
            private set
        internal var isFacesCheckInPointToReg: Boolean = false
            private set
        internal var checkInJwtValidationSource: String? = null
            private set
        /**
         * Only read by build; without withConfig, the HTTP clients get null timeouts, hosts and
         * environment, and logging stays off.
         */
        private var config: Config? = null

        /**
         * Each with* method returns this builder through apply, so calls can be chained before
         * build.
         */
        fun withLocal(local: String?) = apply {
            this.local = local
        }

        fun withConfig(config: Config) = apply {
            this.config = config
        }

        fun withCurrency(v: String?) = apply {
            this.currency = v
        }

        fun withHotelApiSecret(v: String?) = apply {
            this.hotelApiSecret = v
        }

        fun withStationTypeAOnly(v: Boolean) = apply {
            this.stationTypeAOnly = v
        }

        fun withPastOrdersResultsDefaultFilterLimit(v: String?) = apply {
            this.pastOrdersDefaultLimit = v
        }

        fun withPastOrdersResultsUpTo1YearFilterLimit(v: String?) = apply {
            this.pastOrdersUpTo1YearFilterLimit = v
        }

        fun withChannelHashSnap(v: String?) = apply {
            this.channelHashSnap = v
        }

        fun withItineraryJwtToken(v: String?) = apply {
            this.itineraryJwtToken = v
        }

        fun withChannelHashFlight(v: String?) = apply {
            this.channelHashFlight = v
        }

        fun withGoogleWalletEnabled(v: String?) = apply {
            this.googleWalletEnabled = v
        }

        fun withValidBaggageSSRList(v: List<String>?) = apply {
            this.validBaggageSSRList = v
        }

        fun withContactLessEnabled(value: String) = apply {
            this.contactLessEnabled = value
        }

        fun withCheckInUrlChannelHas(value: String) = apply {
            this.checkInUrlChannelHas = value
        }

        fun withIsFacesCheckInPointToReg(v: Boolean) = apply {
            this.isFacesCheckInPointToReg = v
        }

        fun withCheckInJwtValidationSource(value: String) = apply {
            this.checkInJwtValidationSource = value
        }

        fun build(): AvalonClientManager {
            // An existing instance is returned as is, so this builder's settings only take effect
            // on the first build or after destroy.
            return instance ?: AvalonClientManager(
                databaseDriverFactory, this, config = config, repository = null
            )
        }
    }

}
