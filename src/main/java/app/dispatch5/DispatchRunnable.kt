package app.dispatch5

import android.os.Trace
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.video.VideoCapture
import androidx.camera.video.internal.audio.AudioStream
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.InvalidationTracker
import androidx.viewpager2.widget.ViewPager2
import app.lambdas.DispatchAction
import com.lannotix.core.utils.tryRun
import com.lannotix.faces.ui.VerifiedFragment
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.phoenix.widgets.OrdersV2View
import com.lannotix.postbooking.checkin.fragments.CheckInBottomSheetAdapter
import com.clevertap.android.sdk.Utils
import com.clevertap.android.sdk.variables.CTVariables
import com.facebook.AccessTokenManager
import com.facebook.appevents.AppEventQueue
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.reactnativecommunity.netinfo.NetworkCallbackConnectivityReceiver
import com.reactnativepagerview.NestedScrollableHost
import io.quateza.android.getRemoteString

/**
 * Runs one deferred action chosen by kind. target must have the type that kind casts it to, or run
 * throws ClassCastException. Any kind above 28 falls into the last branch.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as VideoCapture<*>).notifyReset()
            1 -> {
                val self = target as InvalidationTracker
                // All three updates happen under one lock on n, so no other holder of that lock
                // sees them half done.
                synchronized(self.n) {
                    self.h = false
                    self.j.resetTriggerState()
                    self.i?.close()
                }
            }
            2 -> {
                val self = target as NetworkCallbackConnectivityReceiver
                // A SecurityException from the capabilities query is swallowed, and then neither l
                // is updated nor d() is called on this run.
                try {
                    self.l = self.a.getNetworkCapabilities(self.k)
                    self.d()
                } catch (ignored: SecurityException) {
                }
            }
            3 -> (target as AudioStream.AudioStreamCallback).onSilenceStateChanged(true)
            4 -> (target as androidx.credentials.CredentialManagerCallback<Any?, *>).onResult(null)
            5 -> {
                val self = target as ReactInstanceManager
                val params = self.c
                // c is cleared only after f returns, so a later run with c null does nothing. If f
                // throws, c is kept.
                if (params != null) {
                    self.f(params)
                    self.c = null
                }
            }
            6 -> {
                val self = target as SphericalGLSurfaceView
                val surface = self.h
                // Listeners are told before the surface is released, while it is still valid. With
                // h null no listener is notified, but g is still released.
                if (surface != null) {
                    for (listener in self.a as java.util.concurrent.CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) {
                        listener.onVideoSurfaceDestroyed(surface)
                    }
                }
                self.g?.release()
                surface?.release()
                // Both fields are nulled so that a repeat run releases nothing a second time.
                self.g = null
                self.h = null
            }
            7 -> (target as MainActivity2).navController?.navigate(NavGraphDirections.actionGlobalBoardingPassFlightFragment())
            8 -> {
                val self = target as CheckInBottomSheetAdapter.Customer360CarouselViewHolder
                val layoutManager = self.binding.carouselRecyclerView.layoutManager as LinearLayoutManager
                // advance to the next card, wrapping around at the end
                val next = (layoutManager.findFirstVisibleItemPosition() + 1) % self.carouselAdapter.itemCount
                self.binding.carouselRecyclerView.smoothScrollToPosition(next)
                // Reposting scrollRunnable keeps the carousel advancing every scrollDelay until it
                // is removed from handler. scrollRunnable must be non-null.
                self.handler.postDelayed(self.scrollRunnable!!, self.scrollDelay)
            }
            9 -> {
                val self = target as CTVariables
                synchronized(self.b) {
                    for (listener in self.b) {
                        if (listener != null) throw ClassCastException()
                        Utils.runOnUiThread(null)
                    }
                }
                synchronized(self.c) {
                    for (listener in self.c) {
                        if (listener != null) throw ClassCastException()
                        Utils.runOnUiThread(null)
                    }
                    self.c.clear()
                }
            }
            10 -> MessageQueueThreadImpl.a(target as MessageQueueThreadImpl)
            11 -> MessageQueueThreadImpl.Companion.a(target as SimpleSettableFuture<*>)
            12 -> (target as android.hardware.camera2.CameraDevice).close()
            13 -> (target as ImageCapture.ScreenFlash).clear()
            14 -> (target as androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController).callback.onError(
                androidx.credentials.exceptions.GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."),
            )
            15 -> {
                val self = target as ViewPager2
                // Measures with EXACTLY specs at the current width and height, then lays out on
                // the current bounds, so the size does not change.
                self.measure(
                    View.MeasureSpec.makeMeasureSpec(self.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(self.height, View.MeasureSpec.EXACTLY),
                )
                self.layout(self.left, self.top, self.right, self.bottom)
            }
            16 -> (target as NestedScrollableHost).didSetInitialIndex = true
            17 -> tryRun { DispatchAction(target as OrdersV2View, 29).invoke() }
            18 -> (target as AccessTokenManager).a()
            19 -> (target as ImageCapture.ScreenFlashListener).onCompleted()
            20 -> (target as androidx.camera.view.e).a()
            21 -> (target as androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController).callback.onError(
                androidx.credentials.exceptions.GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."),
            )
            22 -> {
                val self = target as VerifiedFragment
                // Each saved value is restored only if it was recorded. Null leaves that window
                // setting as it is, and nothing happens without an attached activity.
                self.originalSystemUiVisibility?.let { flags ->
                    self.activity?.window?.decorView?.systemUiVisibility = flags
                }
                self.originalStatusBarColor?.let { color ->
                    self.activity?.window?.statusBarColor = color
                }
                self.originalNavigationBarColor?.let { color ->
                    self.activity?.window?.navigationBarColor = color
                }
            }
            23 -> {
                val reason = target as com.facebook.appevents.FlushReason
                // The flush is skipped while the class is marked crashing. Any throwable goes to
                // CrashShieldHandler instead of escaping.
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.flushAndWait(reason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, AppEventQueue::class.java)
                    }
                }
            }
            24 -> {
                val self = target as androidx.compose.ui.platform.AndroidComposeView
                // L0 is cleared before the check, so it stays false even when the check throws. F0
                // must be non-null with action 10, ACTION_HOVER_EXIT.
                self.L0 = false
                val lastMotionEvent = self.F0!!
                if (lastMotionEvent.actionMasked != 10) throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                self.m(lastMotionEvent)
            }
            25 -> {
                val self = target as androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
                // Each step has its own trace section, and finally ends it even when the step
                // throws, keeping begin and end paired. G is reset only if both steps return
                // normally.
                Trace.beginSection("measureAndLayout")
                try {
                    self.a.measureAndLayout()
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    self.c()
                } finally {
                    Trace.endSection()
                }
                self.G = false
            }
            26 -> {
                val self = target as io.quateza.android.views.RemoteBottomNavigationView
                self.a?.let { menuRes ->
                    val itemId = self.selectedItemId
                    self.menu.clear()
                    self.inflateMenu(menuRes.toInt())
                    self.selectedItemId = itemId
                }
            }
            27 -> {
                val self = target as io.quateza.android.views.RemoteButton
                self.a?.let { textRemote ->
                    self.text = self.getRemoteString(textRemote)
                }
            }
            28 -> {
                val self = target as io.quateza.android.views.RemoteEditText
                // A null a or b leaves that text or hint unchanged.
                self.a?.let { textRemote ->
                    self.text = self.getRemoteString(textRemote)
                }
                self.b?.let { hintRemote ->
                    self.hint = self.getRemoteString(hintRemote)
                }
            }
            else -> {
                val self = target as io.quateza.android.views.RemoteFloatingActionButton
                self.a?.let { drawableRes ->
                    self.setImageResource(drawableRes.toInt())
                }
            }
        }
    }
}
