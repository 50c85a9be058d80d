/*
 * Implements Runnable so one class can stand in for many deferred actions: the constructor stores
 * an integer kind plus an untyped target and argument, and run() switches on kind to cast both and
 * make the matching call. Kinds 0 to 28 each expect a fixed pair of types, and every other value
 * falls through to the VideoCapture branch. A caller that pairs a kind with the wrong types gets a
 * ClassCastException only when run() executes, not at construction. Nothing is kept between runs
 * beyond the three constructor values.
 */
package app.ui.dispatch

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.video.VideoCapture
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.lannotix.core.ui.BaseActivity
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.devsupport.DefaultDevLoadingViewImplementation
import com.facebook.react.devsupport.DevSupportManagerBase
import com.facebook.react.devsupport.interfaces.PackagerStatusCallback
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.fabric.mounting.SurfaceMountingManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.internal.InternalTokenResult
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.imagepicker.ImagePickerModuleImpl
import com.imagepicker.Utils
import com.moengage.core.MoEngage
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.hasPartnerIntegration
import com.reactnativecommunity.webview.RNCWebView
import com.swmansion.reanimated.ReanimatedModule
import com.swmansion.reanimated.layoutReanimation.SharedTransitionManager
import expo.modules.kotlin.activityaware.AppCompatActivityAwareHelper
import expo.modules.kotlin.activityaware.OnActivityAvailableListener
import java.util.concurrent.Executor

/** Runs one of several deferred callbacks, chosen by [kind], on [target] with [argument]. */
class RunnableDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    /**
     * Branches that cast with a non-null type throw on a null target or argument, while branches
     * that use nullable casts pass null on to the callee.
     */
    override fun run() {
        when (kind) {
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            // The argument cast is nullable, so a null settings result reaches onSuccess
            // unchanged.
            1 -> (target as FetchedAppSettingsManager.FetchedAppSettingsCallback).onSuccess(argument as FetchedAppSettings?)
            2 -> ComponentActivity.`_access$addObserverForBackInvoker`(
                target as ComponentActivity,
                argument as OnBackPressedDispatcher
            )
            3 -> {
                // Both casts are non-null, so this kind needs a real SdkInstance and
                // MoEngage.Builder even when the partner check skips registration.
                val sdkInstance = target as SdkInstance
                val builder = argument as MoEngage.Builder
                // Application callbacks are only registered when no partner integration handles them.
                if (!hasPartnerIntegration(sdkInstance)) {
                    // The controller is looked up for this specific instance, and the builder only
                    // supplies the Application whose callbacks get registered.
                    CoreInstanceProvider.getControllerForInstance(sdkInstance)
                        .registerApplicationCallbacks(builder.application)
                }
            }
            // The permission array is cast as nullable and passed to the fragment's
            // requestCameraAccessPermissions launcher as is, so a null array reaches launch
            // unchanged.
            4 -> (target as CoreWebViewFragment).requestCameraAccessPermissions.launch(argument as Array<String>?)
            // Kinds 5 through 19 and 21 through 27 forward target and argument to static helpers
            // on the named classes through nullable casts, so a null in either reaches the helper
            // rather than failing here.
            5 -> DefaultDevLoadingViewImplementation.b(target as DefaultDevLoadingViewImplementation?, argument as String?)
            6 -> DevSupportManagerBase.i(target as DevSupportManagerBase?, argument as PackagerStatusCallback?)
            7 -> DevSupportManagerBase.j(target as DevSupportManagerBase?, argument as Exception?)
            8 -> SurfaceMountingManager.b(target as SurfaceMountingManager?, argument as View?)
            9 -> JobInfoSchedulerService.a(target as JobInfoSchedulerService?, argument as JobParameters?)
            // Generic type arguments are erased, so these casts check only the raw RemovalListener
            // and RemovalNotification types.
            10 -> RemovalListeners.a(target as RemovalListener<Any?, Any?>?, argument as RemovalNotification<Any?, Any?>?)
            11 -> AndroidAppCheckTokenProvider.f(target as TokenProvider.TokenChangeListener?, argument as AppCheckTokenResult?)
            12 -> AndroidAuthTokenProvider.c(target as TokenProvider.TokenChangeListener?, argument as InternalTokenResult?)
            13 -> ActivityScope.a(target as FragmentActivity?, argument as Runnable?)
            14 -> ActivityScope.b(target as Activity?, argument as Runnable?)
            15 -> FirestoreClient.s(target as FirestoreClient?, argument as TaskCompletionSource<*>?)
            16 -> FirestoreClient.t(target as FirestoreClient?, argument as User?)
            17 -> FirestoreClient.q(target as FirestoreClient?, argument as List<Nothing>?)
            18 -> DeviceCacheManager.a(target as DeviceCacheManager?, argument as Context?)
            19 -> AppStartTrace.a(target as AppStartTrace?, argument as TraceMetric.Builder?)
            20 -> {
                val list = argument as List<Nothing>?
                val impl = target as ImagePickerModuleImpl
                // Reports the picked images to the pending callback, then clears it.
                try {
                    impl.c.invoke(Utils.g(list, impl.d, impl.b))
                } catch (e: RuntimeException) {
                    // Reached when Utils.g or the first invoke throws a RuntimeException; the same
                    // callback is then invoked again with a result built from "others" and the
                    // exception message, while other throwables propagate after the finally step.
                    impl.c.invoke(Utils.a("others", e.message))
                } finally {
                    // Runs on every exit, including when the catch's own invoke throws, so c is
                    // null once this branch ends.
                    impl.c = null
                }
            }
            21 -> RNCWebView.RNCWebViewBridge.a(target as RNCWebView.RNCWebViewBridge?, argument as String?)
            22 -> ReanimatedModule.b(target as ReanimatedModule?, argument as FabricUIManager?)
            23 -> ReanimatedModule.c(target as ReanimatedModule?, argument as ReactApplicationContext?)
            24 -> SharedTransitionManager.a(target as SharedTransitionManager?, argument as ViewParent?)
            25 -> BaseActivity.`_access$removeView`(target as BaseActivity?, argument as FrameLayout?)
            26 -> AppCompatActivityAwareHelper.a(target as AppCompatActivityAwareHelper?, argument as AppCompatActivity?)
            27 -> AppCompatActivityAwareHelper.b(target as OnActivityAvailableListener?, argument as AppCompatActivity?)
            // The runnable is handed to the executor, so it runs on whatever thread the executor
            // picks and possibly after run() has returned.
            28 -> (target as Executor).execute(argument as Runnable?)
            else -> {
                // Catches every kind outside 0 to 28, negative values included; the target must be
                // a non-null VideoCapture or the cast throws.
                val capture = target as VideoCapture<*>
                // Only acts if the surface is still the one currently attached.
                if ((argument as DeferrableSurface?) === capture.o) {
                    capture.d()
                }
            }
        }
    }
}
