package app.listeners2

import android.content.SharedPreferences
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.camera.core.SurfaceRequest
import androidx.camera.video.Recorder
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.c
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.callbacks.LambdaDispatcher as ClickLambdaDispatcher
import app.tasks.DeferredAction
import app.compose.ActionLambda
import app.dbmapping.ModuleSetupLambda
import app.callbacks4.SplashAnalyticsCallback
import app.callbacks4.SplashAdsIdCallback
import com.lannotix.core.mvvm.Event
import com.lannotix.core.utils.CameraUtils
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.tryRun
import com.lannotix.dialog.generic.command.GenericDialogCommand
import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel
import com.lannotix.inappfeedback.ui.InAppFeedbackHomeFragment
import com.lannotix.mobile.MainActivity2
import com.lannotix.postbooking.R
import com.lannotix.postbooking.boardingPass.segments.BoardingPassSegmentTabFragment
import com.lannotix.postbooking.boardingPass.segments.BoardingPassSegmentsFragment
import com.lannotix.postbooking.myorders.OrdersPageFragment
import com.lannotix.ui.menu.AddCardFragment
import com.lannotix.ui.menu.creditAccount.CreditAccountFragment
import com.lannotix.wallet.walletContacts.WalletRecentContactsCacheImpl
import com.clevertap.android.sdk.inbox.CTInboxController
import com.clevertap.android.sdk.pushnotification.PushProviders
import com.clevertap.android.sdk.task.OnSuccessListener
import com.datavisor.vangogh.face.DVTokenClient
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import expo.modules.adapters.react.permissions.PermissionsService
import expo.modules.interfaces.permissions.PermissionsResponseListener
import expo.modules.kotlin.allocators.ObjectConstructor
import expo.modules.kotlin.allocators.ObjectConstructorFactory
import expo.modules.kotlin.allocators.UnsafeAllocator
import expo.modules.kotlin.jni.JNINoArgsFunctionBody
import expo.modules.kotlin.objects.ConstantComponent
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction
import java.lang.reflect.Constructor
import timber.log.Timber

/** Shared callback that, depending on [mode], forwards each interface call to the wrapped [target]. */
class MultiCallbackAdapter(
    target: Any?,
    mode: Int
) : Action, OnSuccessListener<Any?>, DVTokenClient.InitResultListener, ActivityResultCallback<Any?>,
    TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener, ObjectConstructor<Any?>,
    UnsafeAllocator<Any?>, JNINoArgsFunctionBody, SurfaceRequest.TransformationInfoListener,
    CallbackToFutureAdapter.Resolver<Any?>, PermissionListener, com.google.android.gms.tasks.OnSuccessListener<Any?>,
    OnCompleteListener<Any?>, CameraCharacteristicsProvider, ChipGroup.OnCheckedChangeListener {

    /**
     * mode picks the branch in every callback, and each branch casts target to its own type, so a
     * mode paired with another target type throws ClassCastException when that callback fires.
     */
    val mode: Int = mode
    val target: Any? = target

    /**
     * The completer is resolved later by the posted task, not here. The returned string only
     * labels the future in its toString.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        when (mode) {
            16 -> {
                val source = target as AudioSource
                source.a.execute(c(source, completer))
                return "AudioSource-release"
            }
            else -> {
                val impl = target as Camera2CameraControlImpl
                impl.c.execute(ActionLambda(16, impl, completer))
                return "updateSessionConfigAsync"
            }
        }
    }

    /**
     * Modes 8 and 9 select the allocator and constructor paths; every other mode casts target to
     * KFunction.
     */
    override fun construct(): Any? {
        return when (mode) {
            8 -> ObjectConstructorFactory.b(target as UnsafeAllocator<*>)
            9 -> ObjectConstructorFactory.a(target as Constructor<*>)
            else -> ObjectConstructorFactory.c(target as KFunction<*>)
        }
    }

    override fun <T> get(key: CameraCharacteristics.Key<T>): T? {
        return (target as CameraCharacteristicsCompat).get(key)
    }

    override fun invoke(): Any? {
        return ConstantComponent.a(target as ConstantComponent)
    }

    override fun newInstance(): Any? {
        return UnsafeAllocator.Companion.c(target as Class<*>)
    }

    override fun onActivityResult(result: Any?) {
        when (mode) {
            4 -> {
                val uri = result as Uri?
                val fragment = target as InAppFeedbackHomeFragment
                // The fragment's image changes only when CameraUtils yields a file; otherwise it
                // keeps its current one.
                val filePhotoFromStorage = CameraUtils.getFilePhotoFromStorage(uri, fragment.context)
                if (filePhotoFromStorage != null) {
                    Timber.d("Set Image URI $filePhotoFromStorage")
                    fragment.setImageFile(filePhotoFromStorage)
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                // Only the result code is forwarded; any result Intent data is dropped.
                val resultCode = activityResult.resultCode
                (target as MainActivity2).handleLoginCheckInRequest(resultCode)
            }
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        (target as ClickLambdaDispatcher).invoke(group, checkedId)
    }

    override fun onComplete(task: Task<Any?>) {
        tryRun(block = DeferredAction(14, task, target as Ref.ObjectRef<*>))
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment: Fragment = target as BoardingPassSegmentTabFragment
        // Position 0 is upcoming flights; every other position is labelled flown.
        tab.setText(
            if (position == 0) fragment.getString(R.string.postbooking_upcoming_flights)
            else fragment.getString(R.string.postbooking_flown_flights)
        )
        // The accessibility array is indexed by position, so it needs an entry for every tab or
        // this throws.
        tab.setContentDescription(fragment.resources.getStringArray(R.array.acc_passes_tabs)[position])
    }

    override fun onRefresh() {
        when (mode) {
            6 -> {
                val fragment = target as BoardingPassSegmentsFragment
                // Offline, no reload starts, so the spinner is switched off here and a network
                // error dialog is shown instead.
                if (NetWorkManager.isDisconnected()) {
                    fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                    fragment.showErrorMessageDialog(fragment.getString(R.string.error_network_connection))
                } else {
                    fragment.viewModel.refreshBoardingPassList()
                }
            }
            17 -> (target as AddCardFragment).viewModel.fetchAllCards(SsoManager.userId, false, true)
            27 -> {
                val fragment = target as CreditAccountFragment
                // The refresh is tracked before the fetch starts.
                fragment.analyticsWrapper.trackCreditAccountRefresh()
                fragment.viewModel.fetchCreditHistoryDetails()
            }
            else -> {
                val fragment = target as OrdersPageFragment
                fragment.viewModel.onRefresh(fragment.orderType)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        receivePermissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        val service = target as PermissionsService
        var handled = false
        // 13 is the request code under which the permissions service asks the activity
        if (requestCode == 13) {
            // Answering and dequeuing run under the service lock, so results for chained requests
            // are handled one at a time.
            synchronized(service) {
                // Throws IllegalStateException if a code-13 result arrives while service.g is
                // null.
                val listener = requireNotNull(service.g)
                listener.onResult(service.c(grantResults, receivePermissions))
                // Cleared before the next entry is taken, so the listener just answered is never
                // called again.
                service.g = null
                val pending = service.f.poll() as Pair<*, *>?
                if (pending != null) {
                    val activity = service.b?.currentActivity as? PermissionAwareActivity
                    if (activity != null) {
                        service.g = pending.second as PermissionsResponseListener
                        // The follow-up reuses code 13 and a new mode-18 adapter, so its result
                        // returns here. Returning false keeps this listener registered while that
                        // request is pending.
                        activity.requestPermissions(pending.first as Array<String>, 13, MultiCallbackAdapter(service, 18))
                        return false
                    }
                    // Without an activity every queued request is answered as denied (-1)
                    val second = pending.second as PermissionsResponseListener
                    val first = pending.first as Array<String>
                    val denied = IntArray(first.size) { -1 }
                    second.onResult(service.c(denied, first))
                    // Every remaining entry gets the same all-denied answer, then service.f is
                    // cleared so none is answered twice.
                    for (queued in service.f) {
                        val queuedListener = queued.second as PermissionsResponseListener
                        val queuedPermissions = queued.first as Array<String>
                        val queuedDenied = IntArray(queuedPermissions.size) { -1 }
                        queuedListener.onResult(service.c(queuedDenied, queuedPermissions))
                    }
                    service.f.clear()
                }
                // Reached only when no follow-up request was started; every other request code
                // returns false.
                handled = true
            }
        }
        return handled
    }

    override fun onResult(token: String?, resultCode: Int) {
        val preferences = target as SharedPreferences
        // A token is kept only with result code 0 and a set token. Any failure stores an empty
        // string, overwriting an earlier token.
        if (resultCode == 0 && token.isSet()) {
            Timber.i("initDataVisorSDK() -> dataVisortoken received")
            preferences.edit().putString("data_visor_token", token).apply()
        } else {
            Timber.e("initDataVisorSDK() Error ")
            preferences.edit().putString("data_visor_token", "").apply()
        }
    }

    /**
     * Modes 21, 22 and the default forward the result; modes 1 and 14 ignore it.
     */
    override fun onSuccess(result: Any?) {
        when (mode) {
            1 -> (target as CTInboxController).g._notifyInboxMessagesDidUpdate()
            14 -> {
                val providers = target as PushProviders
                val d1 = providers.d
                // d1 is not cleared first, so earlier entries stay. Example: a holds X and Y, c
                // has one provider with pushType X; d1 gains Y.
                d1.addAll(providers.a)
                for (provider in providers.c) {
                    d1.remove(provider.pushType)
                }
            }
            21 -> (target as ModuleSetupLambda).invoke(result)
            22 -> (target as SplashAdsIdCallback).invoke(result)
            else -> (target as SplashAnalyticsCallback).invoke(result)
        }
    }

    override fun onTransformationInfoUpdate(transformationInfo: SurfaceRequest.TransformationInfo) {
        (target as Recorder).t = transformationInfo
    }

    override fun run() {
        when (mode) {
            0 -> (target as WalletRecentContactsCacheImpl).storage.clearWalletContactsData()
            else -> (target as GenericDialogViewModel).command.value = Event(GenericDialogCommand.OnTimerCompleted)
        }
    }
}
