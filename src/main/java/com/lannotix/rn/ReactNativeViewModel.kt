/*
 * Supplies mascot loader data and performance metrics to React Native screens. getMascotModel
 * reads the "rn_mascot_loader" remote config through getRnMascotLoader, gets the lob's animation
 * JSON from getAndFetchLottieJson, and builds a loader page model. JSON is held in the
 * companion-level mascotJsonMap and in the RN bridge key-value store: saveMascot writes both, and
 * initMascotJsonMap preloads the map from the bridge. initializePerformanceMetrics stores the
 * screen name that trackGAEvent later reads.
 */
package com.lannotix.rn

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.viewModelScope
import io.quateza.kmp.core.DispatchersProvider
import com.lannotix.phoenix.pages.MascotLoaderPageView
import com.lannotix.rn.api.LottieApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.dsl.module

/**
 * ViewModel for React Native to load common resources
 */
class ReactNativeViewModel(
    application: Application, private val reactNativeRepository: ReactNativeRepository
) : AndroidViewModel(application), KoinComponent {

    companion object {

        /**
         * Shared by every instance; a lob is set to true once a model has been built for it, so
         * later builds read "duration" instead of "firstDuration".
         */
        internal val shownMascots: HashMap<String, Boolean> = hashMapOf()
        /**
         * Shared lob-to-JSON cache for every instance; writes in this class lock on the map
         * itself.
         */
        val mascotJsonMap: HashMap<String, String> = hashMapOf()

        /**
         * The same key is used for the bridge store, e.g. "ride" gives "mascot_json_ride".
         */
        fun getMascotCacheKey(lob: String) = "mascot_json_${lob}"

        /**
         * Koin bindings: one Retrofit LottieApiService on the static CDN base URL, with debugging
         * on in debug builds, one shared repository, and a new view model for each injection.
         */
        val module = module {
            single {
                RemoteServiceFactory.getRetrofitService(
                    RemoteConfig.Builder().enableDebugging(CoreManager.isDebug()).baseUrl("https://static.cdn.example").build(),
                    LottieApiService::class.java
                )
            }
            single { ReactNativeRepository(get()) }
            factory { ReactNativeViewModel(get(), get()) }
        }
    }

    var rnScreenName: String? = null

    private val metricsUtils: MetricsUtils by inject()

    /**
     * A null result from the repository caches nothing; non-null JSON goes through saveMascot.
     */
    suspend fun fetchAndSaveMascot(lob: String, url: String): Unit = reactNativeRepository.getLottieJson(url)?.let { saveMascot(lob, it) } ?: Unit

    /**
     * Returns the cached mascot JSON for [lob] and, when [updateCache] is set,
     * fetches and caches it again in the background.
     *
     * @param lob
     * @param url endpoint
     */
    fun getAndFetchLottieJson(lob: String, url: String?, updateCache: Boolean = true): String? {
        // A null url is logged as an exception and gives null without touching the cache.
        return if (url != null) {
            // Read before the refresh is launched, so a lob with nothing cached yet returns null
            // here while the fetch fills the map for later calls.
            val json = mascotJsonMap[lob]
            if (updateCache) {
                // Logs failures of the background fetch.
                val coroutineExceptionHandler = CoroutineExceptionHandler { _, t ->
                    CrashlyticsHolder.logException(t)
                }
                viewModelScope().launchSafe(
                    DispatchersProvider.IO + coroutineExceptionHandler
                ) {
                    fetchAndSaveMascot(lob, url)
                }
            }
            json
        } else {
            CrashlyticsHolder.logException(Throwable("$lob mascot url was null"))
            null
        }
    }

    /**
     * This generates Mascot model from both Remote Config and JSON Map
     * Currently if JSON is null model will be null
     *
     * @param context
     * @return Mascot Model
     */
    fun getMascotModel(context: Context, lob: String): MascotLoaderPageView.Model? {
        val mascots = getRnMascotLoader()
        val mascot = mascots[lob] ?: return null
        val enableVersion = mascot["enableVersion"]?.toLong()

        // The mascot is shown only when enableVersion is positive and not above the app version,
        // e.g. enableVersion 500 with app version 480 gives null, and a missing or "0" value
        // disables it.
        return enableVersion?.takeIf { it > 0 && CoreManager.applicationVersion >= it }?.let {
            getAndFetchLottieJson(lob, mascot["url"])?.let { json ->
                val message =
                    context.getRemoteString("rn_mascot_loader_text_message_$lob")
                // The first model for a lob in this process uses "firstDuration", later ones use
                // "duration".
                val duration = mascot[if (shownMascots[lob] == true) "duration" else "firstDuration"]?.toInt()
                val minDuration = mascot["minDuration"]?.toInt()
                val dismissDelay = mascot["dismissDelay"]?.toInt()
                val ignoreDismiss = mascot["ignoreDismiss"]?.toBoolean() ?: false
                val alpha = mascot["alpha"]?.toFloat()
                val mascotModel = MascotLoaderPageView.Model(
                    duration = duration,
                    minDuration = minDuration,
                    dismissDelay = dismissDelay,
                    json = json,
                    message = message,
                    ignoreDismiss = ignoreDismiss,
                    alpha = alpha,
                    percentWidth = mascot["percentWidth"]?.toFloat()
                )
                // Marked only after a model is built, so lobs that returned null earlier still get
                // "firstDuration" next time.
                shownMascots[lob] = true
                mascotModel
            }
        }
    }


    /**
     * Mascot Loader Config value
     */
    fun getRnMascotLoader(): Map<String, Map<String, String>> {
        // Expected to be a JSON object mapping each lob to a string map, e.g.
        // {"ride":{"url":"...","enableVersion":"500"}}, where every value, even numbers, is a
        // string.
        val mascotLoaderValue = CoreManager.getString("rn_mascot_loader")
        return if (mascotLoaderValue.isSet()) {
            val moshi = Moshi.Builder().build()
            val innerType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
            val outerAdapter = moshi.adapter<Map<String, Map<String, String>>>(Types.newParameterizedType(Map::class.java, String::class.java, innerType))
            // A JSON null literal parses to null and is replaced by an empty map, as is an unset
            // config value.
            outerAdapter.fromJson(mascotLoaderValue) ?: hashMapOf()
        } else {
            hashMapOf()
        }
    }

    fun initMascotJsonMap() {
        val lobs: List<String> = listOf(
            "hotel_booking_detail",
            "change_flight",
            "naluri",
            "ride",
            "flights",
            "snap",
            "snap_deeplink",
            "xpress",
            "gift",
            "hotels",
            "hotel_deeplink",
            "big_rewards",
            "socialProfile"
        )
        // Runs on IO; only lobs both in this list and in the config are handled, and nothing
        // happens while the bridge is null.
        viewModelScope().launchSafe(DispatchersProvider.IO) {
            val mascots = getRnMascotLoader()
            lobs.forEach {
                if (mascots.keys.contains(it)) {
                    // get & cache Mascot json from rn bridge
                    RnHelper.bridge?.let { rnBridge ->
                        val key = getMascotCacheKey(it)
                        val value = rnBridge.getKeyValue(key)
                        // An empty stored value is not cached, and because it is not null it does
                        // not trigger a fetch either.
                        if (value != null && value.isNotEmpty()) {
                            synchronized(mascotJsonMap) { mascotJsonMap[it] = value }
                        }

                        // Not cached in the bridge yet: fetch it from the configured url
                        if (value == null) {
                            // Launched as a child of the outer coroutine, so each missing lob is
                            // fetched on its own.
                            launchSafe(DispatchersProvider.IO) {
                                val url = mascots[it]?.get("url")
                                if (url != null) {
                                    fetchAndSaveMascot(it, url)
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Starts the performance measurement and stores the name that trackGAEvent maps to an event.
     */
    fun initializePerformanceMetrics(rnScreenName: String?) {
        metricsUtils.getStartPerformanceMetrics()
        this.rnScreenName = rnScreenName
    }

    /**
     * Updates the in-memory cache first, then persists to the bridge; the bridge write is skipped
     * when no bridge exists.
     */
    suspend fun saveMascot(lob: String, json: String) {
        synchronized(mascotJsonMap) { mascotJsonMap[lob] = json }
        val rnBridge = RnHelper.bridge
        rnBridge?.saveKeyValue(key = getMascotCacheKey(lob), value = json)
    }

    /**
     * Per instance, so each screen name is reported at most once per view model.
     */
    private val trackedScreens = LinkedHashSet<String>()

    /**
     * Does nothing until a screen name is set; names with no event mapping are still added to
     * trackedScreens, so they are not checked again.
     */
    fun trackGAEvent() {
        rnScreenName?.let {
            if (it !in trackedScreens) {
                val eventName: String? = when (it) {
                    "hotels" -> "hotel"
                    "hotel_deeplink" -> "hotel"
                    "snap_deeplink" -> "snap"
                    "flights" -> "flights"
                    "flight_deeplink" -> "flights"
                    "checkin" -> "checkin"
                    "soloader_init" -> "soloader_init"
                    "ride" -> "rides"
                    "socialProfile" -> "socialProfile"
                    "gift" -> "gifts"
                    "boardingpass" -> "boardingpass"
                    "snap" -> "snap"
                    "travelmall" -> "shop"
                    "big_rewards" -> "rewards"
                    else -> null
                }

                eventName?.let { metricsUtils.trackPerformanceMetrics(it) }
                trackedScreens.add(it)
            }
        }
    }
}
