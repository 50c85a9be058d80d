/*
 * Runs one small action against a target object when posted as a Runnable, with the integer kind
 * given at construction choosing the branch. Each branch casts target to the type it expects and
 * calls into it, so a target of the wrong type makes run throw ClassCastException. Kinds 0 to 28
 * have their own branches, and any other kind falls to the else branch, which treats target as a
 * coroutine Job and cancels it. Kind 28 builds on that: it registers a new TaskRunnable with kind
 * 29 so that a constraint-listening Job is cancelled once the worker's result future completes.
 */
package app.tasks2

import android.view.View

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.compose.material.ripple.RippleHostView
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.a
import androidx.work.impl.workers.setFailed
import androidx.work.impl.workers.setRetry

import com.lannotix.mobile.databinding.FragmentSignupBinding
import com.lannotix.phoenix.pages.MascotLoaderPageView
import com.lannotix.phoenix.utils.tryRun
import com.brentvatne.exoplayer.ExoPlayerView
import com.facebook.react.uimanager.UIManagerModule
import com.google.common.util.concurrent.ListenableFuture
import com.moengage.core.internal.DeviceIdHandler
import com.swmansion.gesturehandler.core.GestureHandler
import com.swmansion.gesturehandler.core.HoverGestureHandler
import com.swmansion.gesturehandler.core.LongPressGestureHandler
import com.swmansion.gesturehandler.core.PanGestureHandler
import com.swmansion.gesturehandler.core.TapGestureHandler
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import com.swmansion.gesturehandler.react.RNGestureHandlerRootHelper
import com.swmansion.rnscreens.ScreenContainer
import com.swmansion.rnscreens.ScreenFragmentWrapper
import com.swmansion.rnscreens.ScreenStack
import com.swmansion.worklets.AndroidUIScheduler
import com.th3rdwave.safeareacontext.SafeAreaView

import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

import okhttp3.Call

import app.listeners4.EventTimeRunnable
import app.ui.actions2.MascotLoaderAction
import futures.FutureListener

// Runs one of several small posted actions on [target], chosen by [kind].
class TaskRunnable(val target: Any?, val kind: Int) : Runnable {
    /**
     * Holds no state of its own besides target and kind, so running the same instance twice
     * repeats the same action on the same target.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kinds 0 to 4 each make a single call on a gesture handler or the event emitter
                // and add no checks of their own.
                val _this: HoverGestureHandler = target as HoverGestureHandler;

                 _this.h(); 

            }
            1 -> {
                val _this: LongPressGestureHandler = target as LongPressGestureHandler;
                
                 _this.activate();
                
            }
            2 -> {
                val _this: PanGestureHandler = target as PanGestureHandler;
                
                 _this.activate();
                
            }
            3 -> {
                val _this: TapGestureHandler = target as TapGestureHandler;
                
                 _this.fail();
                
            }
            4 -> {
                val _this: ReactNativeFirebaseEventEmitter = target as ReactNativeFirebaseEventEmitter;
                
                 _this.b();
                
            }
            5 -> {
                // The cast goes through ExoPlayerView, but from here on only View methods are
                // used.
                val _this: View = target as ExoPlayerView;
                val view : View  = _this as View;
                
                 // Measures the view with EXACTLY specs built from its current width and height,
                 // so the measured size matches the present size, for example 1080 by 600 stays
                 // 1080 by 600.
                 view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        view.getWidth(),  View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(
                        view.getHeight(),  View.MeasureSpec.EXACTLY));
                 // Lays the view out again at its current left, top, right and bottom, completing
                 // a measure and layout pass that leaves its bounds unchanged.
                 view.layout(
                    view.getLeft(), view.getTop(), view.getRight(),
                     view.getBottom());
                
            }
            6 -> {
                val _this: RNGestureHandlerModule = target as RNGestureHandlerModule;
                
                RNGestureHandlerModule.a(_this);
                
            }
            7 -> {
                val _this: RNGestureHandlerRootHelper = target as RNGestureHandlerRootHelper;
            
                // Reads the handler from the helper's c field each time the branch runs; a null
                // handler makes the branch do nothing.
                val handler: GestureHandler<*>? = _this.c;
                // Only a handler whose state equals 2 is driven, and it is activated before it is
                // ended; handlers in any other state are left alone.
                if (handler != null && handler.state == 2) {
                    handler.activate();
                    handler.end();
                }
                
            }
            8 -> {
                val _this: DefaultTimeBar = target as DefaultTimeBar;
                
                _this.d(false);
                
            }
            9 -> {
                val _this: PlayerControlView = target as PlayerControlView;
                
                _this.j();
                
            }
            10 -> {
                val _this: PlayerView = target as PlayerView;
                
                _this.invalidate();
                
            }
            11 -> {
                // Only checks the target's type; there is nothing else to run.
                val _this: DeviceIdHandler = target as DeviceIdHandler;
                
            }
            12 -> {
                val _this: ScreenContainer = target as ScreenContainer;
                
                _this.performUpdates();
                
            }
            13 -> {
                // The cast is to a nullable type, so a null target is accepted here and skipped,
                // unlike in the other branches.
                val _this: ScreenFragmentWrapper? = target as ScreenFragmentWrapper?;
                
                // Both the wrapper and its screen may be null; either being null leaves the view
                // order unchanged.
                if (_this != null) {
                    val s: View? = _this.screen;
                    if (s != null) {
                        s.bringToFront();
                    }
                }
                
            }
            14 -> {
                val _this: DefaultAnalyticsCollector = target as DefaultAnalyticsCollector;

                // The event time is taken once and passed both as the event's time and to the
                // EventTimeRunnable that sendEvent receives.
                val eventTime: AnalyticsListener.EventTime = _this.generateCurrentPlayerMediaPeriodEventTime()

                _this.sendEvent(eventTime, 1028, EventTimeRunnable(eventTime, 1))
                // Runs only after sendEvent has returned, so f is released after the event has
                // been handed off.
                _this.f.release();
              
            }
            15 -> {
               
                val _this: FragmentSignupBinding = target as FragmentSignupBinding;
                // Scrolls the binding's scroll view to its bottom edge.
                _this.scrollView.fullScroll(View.FOCUS_DOWN);
                
            }
            16 -> {
                val _this: MascotLoaderPageView = target as MascotLoaderPageView;
                
                // destroy is called first, and the attachment check that follows sees the view's
                // state after it.
                _this.destroy();
                // MascotLoaderAction with kind 1 runs inside tryRun only while the view is still
                // attached to a window; a detached view is only destroyed.
                if (_this.isAttachedToWindow) {
                    tryRun { MascotLoaderAction(_this, 1).invoke() }
                }
                
            }
            17 -> {
                val _this: Call = target as Call;
                
                _this.cancel();
                
            }
            18 -> {
                val _this: DefaultAudioSink = target as DefaultAudioSink;

                // Compares k0 with 300000 inclusively: a value of 300000 calls onSilenceSkipped on
                // s and resets k0 to zero, while 299999 leaves both untouched.
                if (_this.k0 >= 300000L) {
                    _this.s.onSilenceSkipped();
                    _this.k0 = 0;
                }
                
            }
            19 -> {
                val _this: SurfaceOutput = target as SurfaceOutput;
                
                _this.close();
                
            }
            20 -> {
                val _this: DefaultSurfaceProcessor = target as DefaultSurfaceProcessor;
                
                // The flag is set before a() is called, so a() already sees j as true.
                _this.j = true;
                _this.a();
                
            }
            21 -> {
                val _this: SurfaceProcessorNode = target as SurfaceProcessorNode;

                // A null map c skips the loop; a non-null map has every one of its edges closed.
                if (_this.c != null) {
                    for (edge: SurfaceEdge? in _this.c!!.values) {
                        // The !! means a null entry among the map's values throws
                        // NullPointerException, and any edges after it stay open.
                        edge!!.close();
                    }
                }
          
            }
            22 -> {
                val _this: RippleHostView = target as RippleHostView;
                
                RippleHostView.a(_this);
                
            }
            23 -> {
                val _this: AndroidUIScheduler = target as AndroidUIScheduler;
                
                // Checking b and calling triggerUI both happen while holding b's lock, so no other
                // code that locks b can change it between the check and the call.
                synchronized(_this.b) {
                    if (_this.b.get()) {
                        _this.triggerUI();
                    }
                }
                
            }
            24 -> {
                val _this: DualSurfaceProcessor = target as DualSurfaceProcessor;
                
                // As in kind 20, the flag f is set before a() is called.
                _this.f = true;
                _this.a();
                
            }
            25 -> {
                val _this: DualSurfaceProcessorNode = target as DualSurfaceProcessorNode;
                // Same shape as kind 21, but over the node's d map: a null map is skipped, and a
                // null value throws.
                if (_this.d != null) {
                    for (edge: SurfaceEdge? in _this.d!!.values) {
                        edge!!.close();
                    }
                }
            
            }
            26 -> {
                val _this: UIManagerModule = target as UIManagerModule;
                
                // Passes -1 to dispatchViewUpdates on the module's UI implementation.
                _this.getUIImplementation().dispatchViewUpdates(-1);
              
            }
            27 -> {
                val _this: HlsSampleStreamWrapper.Callback = target as HlsSampleStreamWrapper.Callback;
                
                _this.onPrepared();
                
            }
            28 -> {
                val _this: ConstraintTrackingWorker = target as ConstraintTrackingWorker;
                // A result future h that is already cancelled makes the whole branch a no-op, so
                // no delegate is created and h is not completed again.
                if (!_this.h.isCancelled) {
                    // The class name of the delegate worker comes from the worker's input data
                    // under this key.
                    val className: String? = _this.getInputData().getString(
                        "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    val logger: Logger = Logger.get();
                    // A missing or empty class name fails h without creating a delegate.
                    if (className == null || className.length == 0) {
                        logger.error(a, "No worker to delegate to.");
                        val future: SettableFuture<ListenableWorker.Result> = _this.h;
                        future.setFailed();
                        return;
                    }
                    // The created delegate is kept in i, and startWork is called on it further
                    // down.
                    _this.i = _this.getWorkerFactory().createWorkerWithDefaultFallback(
                        _this.getApplicationContext(), className,
                        _this.e);
                    // A null delegate fails h with the same message as the empty-name case, but
                    // logged at debug level rather than error.
                    if (_this.i == null) {
                        logger.debug(a, "No worker to delegate to.");
                        val future: SettableFuture<ListenableWorker.Result> = _this.h;
                        future.setFailed();
                        return;
                    }
                    val workManager: WorkManagerImpl = WorkManagerImpl.getInstance(
                        _this.getApplicationContext());
                    val workDatabase: WorkDatabase = workManager.getWorkDatabase();
                    val workSpecDao: WorkSpecDao = workDatabase.workSpecDao();
                    val workSpecId: String = _this.getId().toString();
                    // The WorkSpec is looked up by this worker's id in the WorkManager database; a
                    // missing row fails h.
                    val workSpec: WorkSpec? = workSpecDao.getWorkSpec(workSpecId);
                    if (workSpec == null) {
                        val future: SettableFuture<ListenableWorker.Result> = _this.h;
                        future.setFailed();
                        return;
                    }
                    val trackers: Trackers = workManager.getTrackers();
                    val constraintTracker: WorkConstraintsTracker = WorkConstraintsTracker(trackers);
                    val dispatcher: CoroutineDispatcher =
                        workManager.workTaskExecutor. getTaskCoroutineDispatcher();

                     // Registered only after all three early failures are past, so those paths
                     // never start a constraint listener. When h completes, the kind 29 runnable
                     // runs on the completing thread through SynchronousExecutor and cancels the
                     // Job that listen returned.
                     _this.h.addListener(TaskRunnable(constraintTracker.listen(workSpec, dispatcher,_this),29),SynchronousExecutor());
                    // The constraints are checked once here. Met constraints start the delegate,
                    // and unmet ones request a retry instead.
                    if (constraintTracker.areAllConstraintsMet(workSpec)) {
                        logger.debug(a, "Constraints met for delegate $className");
                        try {
                            val innerFuture: ListenableFuture<ListenableWorker.Result> =
                                _this.i!!.startWork();
                            // FutureListener with kind 1 receives the delegate's future and runs
                            // on the worker's background executor once that future completes.
                            innerFuture.addListener(FutureListener(1, _this, innerFuture), _this.getBackgroundExecutor());
                        } catch (throwable: Throwable) {
                            logger.debug(
                                a, "Delegated worker $className threw exception in startWork.",
                                throwable);
                            // An exception thrown by startWork is resolved while holding f's lock.
                            // When g is true the result is a retry, and otherwise it is a failure.
                            synchronized(_this.f) {
                                if (_this.g) {
                                    logger.debug( a, "Constraints were unmet, Retrying.");
                                    var future: SettableFuture<ListenableWorker.Result> = _this.h;
                                    future.setRetry();
                                } else {
                                    var future: SettableFuture<ListenableWorker.Result> =_this.h;
                                    future.setFailed();
                                }
                            }
                        }
                    } else {
                        // The delegate is never started on this path, and h is completed with a
                        // retry request.
                        logger.debug(a,"Constraints not met for delegate $className. " + "Requesting retry.");
                        val future: SettableFuture<ListenableWorker.Result> = _this.h;
                        future.setRetry();
                    }
                }
                
            }
            else -> {
                // Reached for every kind outside 0 to 28, including the kind 29 runnable queued by
                // kind 28.
                val _this: Job = target as Job;
                
                // Cancels the Job without giving a cause.
                _this.cancel(null);
                
            }
        }
    }
}
