/*
 * Runs one deferred action on a single stored target, where the integer selector picks both the
 * type the target is cast to and the action taken. Most branches pass the target to a member of
 * its own class; the larger ones show a second two-factor dialog on the home page, refresh a
 * boarding pass, sync changed semantics text to a content-capture session, and drain queued remote
 * logs. Cases share no state; each reads and writes only its target. A target of the wrong type
 * fails at the cast with ClassCastException, and any selector outside 0 to 28 treats the target as
 * an ExpoView.
 */
package app.home.callbacks

import android.media.ImageReader
import android.webkit.WebView
import android.widget.EditText
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import com.lannotix.core.R.drawable
import com.lannotix.core.helper.ChuckerWebViewHelper
import com.lannotix.core.utils.DoubleClickListener
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.homepage.R.string
import com.lannotix.homepage.v3.HomeClickListener
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.model.DialogViewUiState
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.postbooking.boardingPass.boardingpass.BoardingPassFragmentV2
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.react.fabric.mounting.MountItemDispatcher
import com.facebook.react.fabric.mounting.SurfaceMountingManager
import com.facebook.react.uimanager.ViewManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.installations.FirebaseInstallations
import com.huawei.hms.rn.map.HMSMapView
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.logger.RemoteLogHandler
import com.mrousavy.camera.frameprocessors.VisionCameraScheduler
import com.reactnativecommunity.picker.ReactPicker
import com.calratia.CalratiaModule
import com.calratia.`CalratiaModule$configurationChangeReceiver$1`
import expo.modules.kotlin.views.ExpoView
import app.ads.compose.StartupSupplier
import errors.ExceptionFactory
import unnamed.ModifierFactory

/**
 * Runs one of several deferred tasks on [target]; [type] selects which one.
 */
class DispatchRunnable(
    val target: Any,
    val type: Int,
) : Runnable {
    /**
     * The cast at the top of each branch comes before any side effect, so a mismatched target
     * throws without having changed anything.
     */
    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as HomeFragmentV3
                // Both dialog buttons use this width, so each renders at 280 dp.
                val buttonWidth = 280f
                // The dialog state holds a test tag, a 144-sized icon, a remote title and message,
                // and two buttons: the primary one wired to HomeClickListener(fragment, 2), the
                // secondary one to StartupSupplier(10). requireContext throws
                // IllegalStateException if the fragment is not attached when this runs.
                fragment.homePageViewModel().onDisplayDialog(
                    DialogViewUiState(
                        Modifier.testTag("phone_dialog_2"),
                        ImageView.Model(
                            modifier = ModifierFactory.sizedModifier(144, Modifier, 0.0f, 1, null),
                            id = drawable.icon_move_dialog_security,
                            resizeMode = ContentScale.Fit,
                        ),
                        fragment
                            .requireContext()
                            .getRemoteString(string.homepage_two_fa_text_second_dialog_title),
                        fragment
                            .requireContext()
                            .getRemoteString(string.homepage_two_fa_text_second_dialog_message),
                        ButtonView.ButtonModel(
                            text = fragment.requireContext().getRemoteString(string.homepage_two_fa_button_dialog_positive),
                            modifier =
                            Modifier
                                .width(Dp(buttonWidth))
                                .testTag("phone_dialog_second_btn"),
                            type = ButtonView.Styles.PRIMARY,
                            onClick = HomeClickListener(fragment, 2),
                        ),
                        ButtonView.ButtonModel(
                            text = fragment.requireContext().getRemoteString(string.homepage_two_fa_button_second_dialog_negative),
                            modifier =
                            Modifier
                                .width(Dp(buttonWidth))
                                .testTag("phone_dialog_primary_btn"),
                            type = ButtonView.Styles.SECONDARY,
                            onClick = StartupSupplier(10),
                        ),
                    ),
                )
            }
            1 -> {
                val dialog = target as FacebookWebFallbackDialog
                // This and the other one-line branches below delegate entirely to a member of the
                // target's own class, so their effect is defined there.
                FacebookWebFallbackDialog.c(dialog)
            }
            2 -> {
                val callback = target as FetchedAppGateKeepersManager.Callback
                callback.onCompleted()
            }
            3 -> {
                val callbacks = target as FetchedAppSettingsManager.FetchedAppSettingsCallback
                callbacks.onError()
            }
            // Selector 4 expects the target itself to be a Throwable and rethrows it, so the
            // exception leaves run() on whatever thread executes this runnable.
            4 -> throw target as Throwable
            5 -> {
                val imageReader = target as ImageReader
                imageReader.close()
            }
            6 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                // Pause is attempted before stop; each IfNeeded call decides for itself whether
                // anything is dispatched.
                processLifecycleOwner.dispatchPauseIfNeeded()
                processLifecycleOwner.dispatchStopIfNeeded()
            }
            7 -> {
                val dialog = target as ComponentDialog
                ComponentDialog.a(dialog)
            }
            8 -> {
                val report = target as FullyDrawnReporter
                // Under the lock on report.c, e is always cleared, but b is invoked and
                // fullyDrawnReported called only when d is 0 and f is false; for example, d = 1
                // clears e and reports nothing.
                synchronized(report.c) {
                    report.e = false
                    if (report.d == 0 && !report.f) {
                        report.b.invoke()
                        report.fullyDrawnReported()
                    }
                }
            }
            9 -> {
                val webView = target as WebView
                // The web view's current URL, which may be null, replaces the shared static
                // baseUrl.
                ChuckerWebViewHelper.baseUrl = webView.url
            }
            10 -> {
                val fragment = target as BoardingPassFragmentV2
                // The refresh indicator is turned on first and is turned off here only in the else
                // branch, when there is nothing to fetch.
                fragment.binding?.swipeRefreshLayout?.isRefreshing = true
                val data = fragment.boardingPass
                // Falls back to the fragment arguments when no boarding pass is loaded yet.
                val pnr = data?.pnr ?: fragment.arguments?.getString("pnr")
                // The last name uses the same fallback, reading the "lastName" argument.
                val lastname =
                    data?.passenger?.lastName ?: fragment.arguments?.getString(
                        "lastName",
                    )
                // The fetch runs only when both values pass isSet; otherwise the indicator is
                // reset so it does not keep spinning.
                if (pnr.isSet() && lastname.isSet()) {
                    fragment.fetchBoardingPass(pnr!!, lastname!!)
                } else {
                    fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                }
            }
            11 -> {
                val manager = target as AndroidContentCaptureManager
                // When capture is disabled the whole sync is skipped, including the snapshot
                // update, so the next enabled run compares against the older snapshot.
                if (manager.isEnabled) {
                    val root = manager.a
                    // Layout is brought up to date first so that c and b walk the current
                    // semantics tree together with the stored root copy manager.o.
                    root.measureAndLayout()
                    manager.c(
                        root.semanticsOwner.unmergedRootSemanticsNode,
                        manager.o,
                    )
                    manager.b(
                        root.semanticsOwner.unmergedRootSemanticsNode,
                        manager.o,
                    )

                    // Does nothing when manager.c is null, and throws IllegalStateException when
                    // the session returns no autofill id for the node id.
                    fun sendTextChangedEvent(virtualId: Int, newText: String) {
                        val session = manager.c
                        if (session != null) {
                            val autofillId =
                                session.newAutofillId(virtualId.toLong())
                                    ?: throw ExceptionFactory.illegalState("Invalid content capture ID")
                            session.notifyViewTextChanged(autofillId, newText)
                        }
                    }

                    // Reports text that is new or changed since the last snapshot.
                    val newNodes = manager.currentSemanticsNodes
                    val oldNodes = manager.n
                    // Each current node id is compared against the previous snapshot; ids that
                    // exist only in the snapshot are not reported.
                    newNodes.forEachKey { id ->
                        val oldNode = oldNodes[id]
                        val newNode =
                            newNodes[id]?.semanticsNode
                                ?: throw ExceptionFactory.illegalState("no value for specified key")
                        // A node with no snapshot entry reports its text whenever its config
                        // contains a Text entry.
                        if (oldNode == null) {
                            for (entry in newNode.unmergedConfig) {
                                if (entry.key == SemanticsProperties.Text) {
                                    // Only the first element of the Text list is sent; an empty
                                    // list gives null, which toString turns into the string
                                    // "null".
                                    val value = newNode.unmergedConfig.getOrNull(SemanticsProperties.Text)?.firstOrNull()
                                    sendTextChangedEvent(newNode.id, value.toString())
                                }
                            }
                        } else {
                            for (entry in newNode.unmergedConfig) {
                                if (entry.key == SemanticsProperties.Text) {
                                    val oldTextValue = oldNode.unmergedConfig.getOrNull(SemanticsProperties.Text)?.firstOrNull()
                                    val newTextValue = newNode.unmergedConfig.getOrNull(SemanticsProperties.Text)?.firstOrNull()
                                    // Example: old first text "Hi" and new "Hello" sends "Hello",
                                    // while equal values send nothing.
                                    if (oldTextValue != newTextValue) {
                                        sendTextChangedEvent(newNode.id, newTextValue.toString())
                                    }
                                }
                            }
                        }
                    }
                    // Takes a new snapshot of the current nodes.
                    oldNodes.clear()
                    // Each current node is copied together with the current node map, so the next
                    // run diffs against exactly this state.
                    manager.currentSemanticsNodes.forEach { key, value ->
                        oldNodes[key] =
                            SemanticsNodeCopy(
                                value.semanticsNode,
                                manager.currentSemanticsNodes,
                            )
                    }
                    // The root copy is stored in manager.o, the value passed to c and b at the
                    // start of the next run.
                    manager.o =
                        SemanticsNodeCopy(
                            root.semanticsOwner.unmergedRootSemanticsNode,
                            manager.currentSemanticsNodes,
                        )
                    // p is cleared only after the snapshot and manager.o have both been replaced.
                    manager.p = false
                }
            }
            12 -> {
                val mediaSource = target as SsMediaSource
                mediaSource.b()
            }
            13 -> {
                val dispatcher = target as MountItemDispatcher
                MountItemDispatcher.a(dispatcher)
            }
            14 -> {
                val manager = target as SurfaceMountingManager
                SurfaceMountingManager.a(manager)
            }
            15 -> {
                val list = target as ArrayList<ViewManager<*, *>>
                // Every view manager is invalidated in list order; an empty list does nothing.
                for (viewManager in list) {
                    viewManager.invalidate()
                }
            }
            16 -> {
                val initializer = target as WorkInitializer
                WorkInitializer.b(initializer)
            }
            17 -> {
                val manager = target as CarouselLayoutManager
                CarouselLayoutManager.c(manager)
            }
            18 -> {
                val editText = target as EditText
                DateSelector.a(editText)
            }
            19 -> {
                val orchestrator = target as MaterialBackOrchestrator
                orchestrator.startListeningForBackCallbacksWithPriorityOverlay()
            }
            20 -> {
                val registration = target as ListenerRegistration
                registration.remove()
            }
            21 -> {
                val transactionRunner = target as TransactionRunner
                TransactionRunner.b(transactionRunner)
            }
            22 -> {
                val installations = target as FirebaseInstallations
                FirebaseInstallations.d(installations)
            }
            23 -> {
                val hmsMapView = target as HMSMapView
                HMSMapView.b(hmsMapView)
            }
            24 -> {
                val cameraScheduler = target as VisionCameraScheduler
                VisionCameraScheduler.a(cameraScheduler)
            }
            25 -> {
                val reactPicker = target as ReactPicker
                ReactPicker.b(reactPicker)
            }
            26 -> {
                val module = target as CalratiaModule
                `CalratiaModule$configurationChangeReceiver$1`.a(module)
            }
            27 -> {
                val clickListener = target as DoubleClickListener
                // If pendingSingleClick is false by the time this delayed run happens, no click is
                // delivered.
                if (clickListener.pendingSingleClick) {
                    clickListener.onSingleClick()
                }
            }
            28 -> {
                val logHandler = target as RemoteLogHandler
                // Drains the queued logs; any failure ends the sync and the flag is reset afterwards.
                try {
                    // h stays true while batches are synced and is set back to false at the end.
                    logHandler.h.set(true)
                    // Each poll removes one batch before it is synced through the repository for a
                    // and b; a null poll ends the loop if the queue empties between the check and
                    // the poll.
                    while (logHandler.g.isNotEmpty()) {
                        val logs = logHandler.g.poll() ?: break
                        CoreInstanceProvider
                            .getRepositoryForInstance(
                                logHandler.a,
                                logHandler.b,
                            ).syncLogs(logs)
                    }
                } catch (t: Throwable) {
                }
                // This runs after both a normal finish and a caught failure, since the catch block
                // does not rethrow.
                logHandler.h.set(false)
            }
            else -> {
                // Any selector not matched above, including negative ones, lands here.
                val view = target as ExpoView
                ExpoView.a(view)
            }
        }
    }
}
