/*
 * Implements many single-method listener, continuation and task interfaces in one class, and each
 * method forwards to target cast to the type that method needs. The interface method the caller
 * invokes decides which path runs, and methods with more than one branch then use kind to pick the
 * target type and the handler. Both fields are fixed at construction, so an instance works only
 * for the methods that match its target; a mismatched target or argument type makes the cast throw
 * ClassCastException.
 */
package app.callback

import android.Manifest
import android.app.Activity
import android.graphics.Canvas
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lannotix.core.helper.ScreenshotDetector
import com.lannotix.core.helper.isScreenshot
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseActivity
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.postbooking.boardingPass.boardingpass.BoardingPassFragmentV2
import com.lannotix.sso.account.valleLia.ValleLiaFormView
import com.lannotix.wallet.fragment.WalletRecentTransactionFragment
import com.lannotix.wallet.v3.BrirazoSignUpFragment
import com.lannotix.wallet.walletContacts.WalletContactsCacheImpl
import com.facebook.react.bridge.UIManager
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.uimanager.UIManagerModule
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.reactnativecommunity.webview.RNCWebChromeClient
import consumers.ResultConsumer
import io.reactivex.functions.Action
import java.util.concurrent.CountDownLatch
import kotlin.jvm.functions.Function2

/**
 * Shared callback that forwards to one of several targets, chosen by [kind].
 */
class TaggedCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : SwipeRefreshLayout.OnRefreshListener,
    ObserverHandle,
    NavigationBarView.OnItemSelectedListener,
    ActivityResultCallback<Any?>,
    OnSuccessListener<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    Transformer<Any?, Any?>,
    CanvasCompat.CanvasOperation,
    PermissionListener,
    UIManagerModule.CustomEventNamesResolver,
    Deferred.DeferredHandler<Any?>,
    Action {

    /**
     * Refresh clears the list's scroll listeners when a scroll listener was set, then resets both
     * wallet and transaction live data to a success with null data.
     */
    override fun onRefresh() {
        (target as WalletRecentTransactionFragment).let {
            if (it.scrollListener != null) {
                // If binding or the list is null, the safe calls skip the clearing and the resets
                // below still run.
                it.binding?.rvTopUpList?.clearOnScrollListeners()
            }
            it.walletViewModel.walletLiveData.value = Resource.success(data = null)
            it.walletViewModel.transactionLiveData.value = Resource.success(data = null)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Delegates to the navigation library, which navigates to the destination matching the
        // item and returns whether it did.
        return NavigationUI.onNavDestinationSelected(item, target as NavController)
    }

    override fun onActivityResult(result: Any?) {
        // The result type depends on kind: a Boolean for 27, an ActivityResult for 6 and the
        // default branch, and a permission-to-granted map for 4.
        when (kind) {
            27 -> {
                val tmpBoolean = result as Boolean
                (target as BaseActivity).let {
                    // Only a true result continues; setLastUri(null) runs before the activity's
                    // uri is checked, even when that uri is null.
                    if (tmpBoolean) {
                        ScreenshotDetector.setLastUri(null)
                        // Screenshots are queried only when the activity holds a uri and its
                        // content resolver reports it as a screenshot.
                        it.uri?.let { uri ->
                            if (it.contentResolver.isScreenshot(uri)) {
                                it.getScreenshotDetector().queryScreenshots(
                                    it,
                                    uri
                                )
                            }
                        }
                    }
                }
            }
            6 -> {
                val result = result as ActivityResult
                // Only RESULT_OK with an intent whose clearSignupScreen extra is true pops the
                // back stack; missing data or a missing extra counts as false.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        if (data.getBooleanExtra("clearSignupScreen", false)) {
                            (target as BrirazoSignUpFragment).findNavController()
                                .popBackStack()
                        }
                    }
                }
            }
            4 -> {
                val tmpMap = result as Map<String, Boolean>
                (target as BoardingPassFragmentV2).let {
                    // Each entry maps a permission name to whether it was granted; only
                    // WRITE_EXTERNAL_STORAGE is acted on, other keys are ignored, and an empty map
                    // calls neither listener.
                    for (aMap in tmpMap.entries) {
                        val key = aMap.key
                        val value = aMap.value
                        when (key) {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                                if (value) {
                                    it.storagePermissionListener.onGranted()
                                } else {
                                    it.storagePermissionListener.onDenied()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // The extra may be missing, leaving item null, so its code and name are then
                    // both null below.
                    val item = result.data?.getParcelableExtra<CountryListingModel>("key_country_listing")
                    (target as ValleLiaFormView).run {
                        // Posts only when the country code changes: current "FR" with picked "FR"
                        // posts nothing, while current "FR" with picked "DE" posts a copy carrying
                        // the new code and name.
                        if (liveData.value?.issuingCountry != item?.countryCode) {
                            // postValue hands the value to the main thread, so observers see it
                            // later rather than during this call.
                            liveData.postValue(
                                liveData.value?.copy(
                                    issuingCountry = item?.countryCode,
                                    issuingCountryName = item?.countryName
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun resolveCustomEventName(eventName: String): String {
        // Forwards the name unchanged to the UI manager's direct-event lookup and returns its
        // answer.
        return (target as UIManager).resolveCustomDirectEventName(eventName)
    }

    override fun run(canvas: Canvas) {
        // Kind 12 expects a MaskableFrameLayout target; any other kind expects a NavigationView.
        when (kind) {
            12 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }

    override fun then(parameter: Any?): Task<Any?> {
        // Success continuation: target supplies the fetch response, parameter must be a config
        // container, and the helper's result is cast to a task of any type.
        return ConfigFetchHandler.b(
            target as ConfigFetchHandler.FetchResponse,
            parameter as ConfigContainer
        ) as Task<Any?>
    }

    override fun onSuccess(result: Any?) {
        (target as ResultConsumer).invoke(result)
    }

    override fun run() {
        (target as WalletContactsCacheImpl).walletContactsDao.clearWalletContactsData()
    }

    override fun then(task: Task<Any?>): Any? {
        // Continuation: kind selects both the target type and the static helper, each given the
        // finished task; kinds other than 16, 17 and 20 expect target to be a Task.
        return when (kind) {
            16 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            17 -> Utils.b(target as CountDownLatch, task)
            20 -> Transaction.a(target as Transaction, task)
            else -> FirebaseRemoteConfig.d(target as Task<*>, task)
        }
    }

    override fun apply(`object`: Any?): Any? {
        // object must be a SessionEvent, otherwise the cast throws before the helper runs.
        return EventGDTLogger.a(target as EventGDTLogger, `object` as SessionEvent)
    }

    override fun dispose() {
        // The removal runs while holding the snapshot lock; target must equal a registered
        // function for anything to be removed.
        synchronized(SnapshotKt.getLock()) {
            SnapshotKt.applyObservers -= target as Function2<Set<Any>, Snapshot, Unit>
        }
    }

    override fun execute(): Any? {
        // Critical-section body: kind 7 cleans up the event store, 8 loads client metrics, and 9
        // or any other kind hands target to a static helper; the value is returned as is.
        return when (kind) {
            7 -> (target as EventStore).cleanUp()
            8 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            9 -> Uploader.c(target as Uploader)
            else -> WorkInitializer.a(target as WorkInitializer)
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // Kind selects target type and static helper, each given the provider; kind 15 casts
        // target to the remote config listener for the deferred proxy helper, and kinds other than
        // 14, 15 and 18 expect an auth token provider.
        return when (kind) {
            14 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            15 -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
            18 -> AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider)
            else -> AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, provider)
        }
    }

    override fun perform(host: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The command arguments are ignored; target and the host view go to the helper, whose
        // Boolean is returned.
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, host)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ): Boolean {
        // permissions and grantResults may be null and are passed through unchanged; the helper's
        // Boolean is returned.
        return RNCWebChromeClient.a(target as RNCWebChromeClient, requestCode, permissions, grantResults)
    }
}
