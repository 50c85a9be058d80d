/*
 * Adapts one object to many callback interfaces from camera, media, maps, Firebase, React Native
 * and UI libraries, holding an integer kind plus two untyped slots, target and argument, fixed at
 * construction. Each callback casts those slots to the types its branch expects and forwards them,
 * usually with the callback's own parameters, to another method. Where an interface serves several
 * call sites, a when on kind chooses the branch, and any kind not listed falls through to the else
 * branch. Interfaces with a single use ignore kind. The casts are checked only at runtime, so a
 * kind paired with the wrong target or argument throws ClassCastException when the callback fires,
 * not when the object is built.
 */
package app.callbacks2

import android.animation.AnimatorSet
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.b_2
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.extensions.internal.RequestOptionConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks5.ToastClickHandler
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.showToast
import com.lannotix.favourites.FavouritesFragment
import com.lannotix.mobile.MainActivity2
import com.lannotix.phoenix.components.FlightTabView
import com.lannotix.postbooking.R
import com.lannotix.postbooking.boardingPass.boardingpass.BoardingPassFragmentV2
import com.lannotix.postbooking.boardingPass.db.BoardingPass
import com.lannotix.postbooking.boardingPass.db.Passenger
import com.lannotix.postbooking.boardingPass.db.Pnr
import com.lannotix.postbooking.boardingPass.passengers.BoardingPassPassengersTabFragment
import com.lannotix.postbooking.databinding.FragmentBoardingPassV2Binding
import com.lannotix.rn.ConnectionCallBack
import com.lannotix.rn.DeepLinkAPICallBack
import com.lannotix.rn.RNFragment
import com.lannotix.rn.ReactToNative
import com.lannotix.rn.RnHelper
import com.lannotix.rn.RnUiUtils
import com.lannotix.rn.models.SearchFlight
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIBlock
import com.facebook.react.views.swiperefresh.ReactSwipeRefreshLayout
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.gson.Gson
import com.huawei.hms.maps.model.Tile
import com.huawei.hms.maps.model.TileProvider
import com.huawei.hms.rn.map.utils.ReactUtils
import com.huawei.location.lite.common.http.E5
import com.huawei.location.lite.common.http.HttpService
import com.huawei.location.lite.common.http.dC
import com.huawei.location.lite.common.http.response.yn
import com.rnmaps.fabric.event.OnRegionChangeEvent
import com.rnmaps.maps.MapView
import com.swmansion.reanimated.ReanimatedModule
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

// One callback object for many interfaces; for interfaces shared by several call sites, kind selects the behaviour.
class TaggedCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) :
    Config.OptionMatcher,
    SwipeRefreshLayout.OnRefreshListener,
    SynchronizationGuard.CriticalSection<Any?>,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    TileProvider,
    E5.Vw,
    GoogleMap.OnCameraMoveListener,
    UIBlock,
    TabLayoutMediator.TabConfigurationStrategy,
    OnFailureListener,
    DeepLinkAPICallBack.GetCallBack,
    ViewIndexingTrigger.OnShakeListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?> {

    /**
     * ListenerSet calls this once per registered listener. Kinds 23 to 28 choose the
     * AnalyticsListener method, target always carries the EventTime and argument the payload.
     * Every other kind reaches the CueGroup overload, so kind 26 with a Metadata argument calls
     * onMetadata, while kind 29 expects a CueGroup.
     */
    override fun invoke(rawListener: Any?) {
        when (kind) {
            23 -> {
                val listener = rawListener as AnalyticsListener
                val eventTime = target as AnalyticsListener.EventTime
                val p = argument as PlaybackParameters
                listener.onPlaybackParametersChanged(eventTime, p)
            }

            25 -> {
                val listener = rawListener as AnalyticsListener
                val eventTime = target as AnalyticsListener.EventTime
                val p = argument as AudioAttributes
                listener.onAudioAttributesChanged(eventTime, p)
            }

            26 -> {
                val listener = rawListener as AnalyticsListener
                val eventTime = target as AnalyticsListener.EventTime
                val p = argument as Metadata
                listener.onMetadata(eventTime, p)
            }

            27 -> {
                val listener = rawListener as AnalyticsListener
                val eventTime = target as AnalyticsListener.EventTime
                val p = argument as Tracks
                listener.onTracksChanged(eventTime, p)
            }

            28 -> {
                val listener = rawListener as AnalyticsListener
                val eventTime = target as AnalyticsListener.EventTime
                // Erasure means this cast checks only that argument is a List; an element of
                // another type would fail later, inside the listener.
                @Suppress("UNCHECKED_CAST")
                val p = argument as List<Cue>
                listener.onCues(eventTime, p)
            }

            else -> {
                val listener = rawListener as AnalyticsListener
                val eventTime = target as AnalyticsListener.EventTime
                val p = argument as CueGroup
                listener.onCues(eventTime, p)
            }
        }
    }

    /**
     * Forwards the HTTP response, with both stored slots, to the static HttpService.a and returns
     * nothing to the caller.
     */
    override fun b(response: yn) {
        HttpService.a(target as HttpService, argument as dC, response)
    }

    /**
     * The map asks for one tile per x, y and zoom; ReactUtils.a builds it from the stored map and
     * the nullable Context, and whatever it returns, null included, is the tile.
     */
    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        return ReactUtils.a(target as HashMap<*, *>, argument as Context?, x, y, zoom)
    }

    /**
     * Runs on every camera movement. It reads the current visible bounds from the GoogleMap in
     * argument, so each event reports the region at that moment.
     */
    override fun onCameraMove() {
        val mapView = target as MapView
        val latLngBounds: LatLngBounds = (argument as GoogleMap).projection.visibleRegion.latLngBounds
        // Cleared before the event is dispatched, so it is already null when the region change is
        // sent; the payload's last flag is true only while mapView.I equals 1.
        mapView.H = null
        mapView.d(
            OnRegionChangeEvent.payLoadFor(latLngBounds, true, 1 == mapView.I),
            com.google.firebase.remoteconfig.b_2(17)
        )
    }

    /**
     * A UI block queued on the React native view hierarchy; it passes the stored list and the
     * manager it runs with to ReanimatedModule.a.
     */
    override fun execute(manager: NativeViewHierarchyManager?) {
        ReanimatedModule.a(target as ReanimatedModule, argument as ArrayList<Any>, manager)
    }

    /**
     * TabLayoutMediator calls this once per tab, and position indexes pnr.segments, so the Pnr
     * must have at least as many segments as the tab count or the lookup throws
     * IndexOutOfBoundsException.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as BoardingPassPassengersTabFragment
        // Inflated with no parent, so the root's layout parameters are not applied; the tab sizes
        // the view when it is attached.
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.fragment_boarding_flight_tab_item, null)
        val tabView = view.findViewById<FlightTabView>(R.id.component)
        val pnr = argument as Pnr
        val departureStation = pnr.segments[position].departureStation
        val arrivalStation = pnr.segments[position].arrivalStation
        tabView.setData(
            FlightTabView.FlightTabData(
                departureStation = departureStation,
                arrivalStation = arrivalStation,
                textColor = fragment.getColorCompat(R.color.black),
                isBold = true,
                departureTextSize = 12.0f,
                arrivalTextSize = 12.0f
            )
        )
        // The custom view replaces the tab's default text, so the tab shows the two stations in
        // 12sp bold black.
        tab.setCustomView(view)
    }

    /**
     * Kind 1 reloads a boarding pass, kind 2 hands the refresh to the React swipe manager, and any
     * other kind reloads favourites.
     */
    override fun onRefresh() {
        when (kind) {
            1 -> {
                val fragment = target as BoardingPassFragmentV2
                val boardingPass: BoardingPass? = fragment.boardingPass
                // Each key prefers the loaded boarding pass and falls back to the fragment
                // argument of the same name, so a refresh works before the first pass has loaded.
                val pnr: String? = boardingPass?.pnr ?: fragment.arguments?.getString("pnr")
                val currentPass: BoardingPass? = fragment.boardingPass
                val passenger: Passenger? = currentPass?.passenger
                val lastName: String? = passenger?.lastName ?: fragment.arguments?.getString("lastName")
                // The non-null assertions in the fetch below depend on isSet returning false for
                // null.
                if (pnr.isSet() && lastName.isSet()) {
                    val refreshAnimator: AnimatorSet? = fragment.refreshAnimator
                    // The refresh animation starts only when it is not already running and the
                    // animation view is visible, and the current animator is paused so the two do
                    // not play together.
                    if (refreshAnimator != null && !refreshAnimator.isRunning) {
                        val binding: FragmentBoardingPassV2Binding? = fragment.binding
                        if (binding != null) {
                            val animationView: View? = binding.animationView
                            if (animationView != null && animationView.visibility == View.VISIBLE) {
                                refreshAnimator.start()
                                fragment.currentAnimator?.pause()
                            }
                        }
                    }
                    // Runs whether or not the animation started; only the visuals depend on the
                    // checks above.
                    fragment.fetchBoardingPass(pnr!!, lastName!!)
                } else {
                    (argument as SwipeRefreshLayout).isRefreshing = false
                }
            }
            2 -> {
                // Passes the React context and the refreshing layout to
                // SwipeRefreshLayoutManager.a.
                SwipeRefreshLayoutManager.a(target as ThemedReactContext, argument as ReactSwipeRefreshLayout)
            }
            else -> {
                val fragment = target as FavouritesFragment
                // The reload uses the layout's context with the line of business, coordinates and
                // country code from the fragment's arguments.
                fragment.viewModel.getFavouritesList(
                    (argument as SwipeRefreshLayout).context,
                    fragment.args.lob,
                    fragment.args.lat,
                    fragment.args.long,
                    fragment.args.countryCode
                )
            }
        }
    }

    /**
     * Handles a failed language installation: hides progress, shows a toast, reports false to the
     * optional callback, then logs the exception both to the crash reporter and to the debug log.
     */
    override fun onFailure(exception: Exception) {
        val activity = target as MainActivity2
        activity.hideProgress()
        val message = activity.getString(com.lannotix.mobile.R.string.language_installation_failed)
        activity.showToast(message)
        // The runtime check only confirms a Function1; a null argument skips the callback instead
        // of failing.
        @Suppress("UNCHECKED_CAST")
        val onResult = argument as ((Boolean) -> Unit)?
        onResult?.invoke(false)
        CrashlyticsHolder.logException("Language Installation failed with  " + exception)
        Timber.d("LANGUAGE_SPLIT_DEBUG: Language Installation failed " + exception)
    }

    /**
     * Runs inside the synchronization guard and returns its result: kind 3 passes an Iterable to
     * Uploader.e, every other kind a HashMap to Uploader.h.
     */
    override fun execute(): Any? {
        return when (kind) {
            3 -> Uploader.e(target as Uploader, argument as Iterable<*>)
            else -> Uploader.h(target as Uploader, argument as HashMap<*, *>)
        }
    }

    /**
     * Kind 5 passes a nullable Task to TransactionRunner.c, while every other kind passes a
     * Transaction to TransactionRunner.a, each along with the completed task.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            5 -> TransactionRunner.c(target as TransactionRunner, argument as Task<*>?, task)
            else -> TransactionRunner.a(target as TransactionRunner, argument as Transaction, task)
        }
    }

    /**
     * The value returned here becomes the result of the continuation task: kind 7 passes a
     * nullable Date, kind 8 a HashMap, and every other kind a Task to the realtime client.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            7 -> {
                ConfigFetchHandler.c(target as ConfigFetchHandler, argument as Date?, task)
            }

            8 -> {
                ConfigFetchHandler.d(target as ConfigFetchHandler, argument as HashMap<*, *>, task)
            }

            else -> {
                ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient, argument as Task<*>, task)
            }
        }
    }

    override fun onShake() {
        // When the crash shield has disabled CodelessManager, a shake does nothing.
        if (CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
            return
        }
        try {
            val appId = argument as String
            val appSettings = target as FetchedAppSettings?
            val codelessEventsEnabled = appSettings != null && appSettings.codelessEventsEnabled
            val codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled()
            if (codelessEventsEnabled && codelessSetupEnabled) {
                val manager = CodelessManager
                if (CrashShieldHandler.isObjectCrashing(manager)) {
                    return
                }
                try {
                    // Only one session check may run at a time
                    if (CodelessManager.h) {
                        return
                    }
                    // Set before the task is queued, so a second shake returns early even while
                    // the first check is still waiting; nothing here clears the flag.
                    CodelessManager.h = true
                    // ToastClickHandler kind 3 runs on the SDK executor with the app id, off the
                    // thread that detected the shake.
                    FacebookSdk.getExecutor().execute(ToastClickHandler(appId, 3))
                } catch (e: Throwable) {
                    // Throwables go to the crash shield with the manager object, and the outer
                    // catch uses the class, so neither escapes to the shake detector.
                    CrashShieldHandler.handleThrowable(e, manager)
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, CodelessManager::class.java)
        }
    }

    /**
     * The returned string is the future's debug tag, and completion happens later through the
     * completer.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            20 -> {
                val cameraX = target as CameraX
                // Read on the calling thread before the task is queued, then handed to the task
                // along with the context, completer and executor.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = argument as Context
                val executor: Executor = cameraX.d
                executor.execute(b_2(1, elapsedRealtime, context, cameraX, completer, executor))
                return "CameraX initInternal"
            }

            else -> {
                val request = target as SurfaceRequest
                @Suppress("UNCHECKED_CAST")
                (argument as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
        }
    }

    /**
     * Called after a listener has received every event in one iteration, and pairs the accumulated
     * flags with the collector's e before onEvents.
     */
    override fun invoke(rawListener: Any?, flags: FlagSet) {
        val listener = rawListener as AnalyticsListener
        val p = argument as Player
        val dest = AnalyticsListener.Events(flags, (target as DefaultAnalyticsCollector).e)
        listener.onEvents(p, dest)
    }

    /**
     * Copies each matched option from the Config in argument, with its own priority and value,
     * into the target builder's bundle.
     */
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        @Suppress("UNCHECKED_CAST")
        val matchedOption = option as Config.Option<Any?>
        when (kind) {
            0 -> {
                val bundle: MutableOptionsBundle = (target as RequestOptionConfig.Builder).a
                val arg = argument as Config
                bundle.insertOption(matchedOption, arg.getOptionPriority(matchedOption), arg.retrieveOption(matchedOption))
                // Returning true lets Config.findOptions keep iterating, so every matching option
                // is copied.
                return true
            }
            else ->{
                // Same copy as kind 0, but into the CaptureRequestOptions builder's mutable
                // config.
                val mutableConfig: MutableConfig = (target as CaptureRequestOptions.Builder).mutableConfig
                val arg = argument as Config
                mutableConfig.insertOption(matchedOption, arg.getOptionPriority(matchedOption), arg.retrieveOption(matchedOption))
                return true
            }
        }
    }

    /**
     * Kind 16 opens search results inside the fragment, and every other kind forwards the result
     * to ReactToNative.onBookingConnectionResult.
     */
    override fun deepLinkAPIDidFinished(result: ConnectionCallBack.ConnResult, searchUrl: String?) {
        when (kind) {
            16 -> {
                val fragment = target as RNFragment
                if (result == ConnectionCallBack.ConnResult.SUCCESS) {
                    // On success the URL must be non-null, because this cast fails on null.
                    val url = searchUrl as String
                    Timber.d("openPWADeepLinkURL Inside deepLinkAPIDidFinished -> url : " + url)
                    val title = fragment.resources.getString(com.lannotix.rn.R.string.select_flights)
                    val context = fragment.context
                    // The web view opens only while the fragment has a context and the React
                    // bridge exists; otherwise the result is dropped without a message.
                    if (context != null) {
                        val bridge = RnHelper.bridge
                        if (bridge != null) {
                            // The search is passed as JSON, and a null SearchFlight serialises to
                            // the text null.
                            bridge.webViewOpenFromRN(
                                context,
                                url,
                                title,
                                true,
                                false,
                                "",
                                "",
                                Gson().toJson(argument as SearchFlight?)
                            )
                        }
                    }
                } else {
                    // Any result other than SUCCESS shows the default connection error on the
                    // fragment's activity.
                    RnUiUtils.showErrorMessage(
                        fragment.activity,
                        fragment.getString(com.lannotix.rn.R.string.error_connection_default)
                    )
                }
            }
            else ->{
                ReactToNative.onBookingConnectionResult(target as ReactToNative, argument as SearchFlight, result, searchUrl)
            }
        }
    }
}
