/*
 * One class adapts four constructor values (receiver, kind, param0, param1) to a dozen callback
 * interfaces, so a single instance can be handed to any API that expects one of them. Each
 * interface method casts receiver and the two params to the types it needs and forwards them,
 * along with the callback's own argument, to a static helper or a task object. Only
 * attachCompleter and then read kind, because there one interface method serves several callers.
 * All fields are read-only, and the constructor values must match the interface the instance is
 * used as, or the casts throw ClassCastException when the callback fires.
 */
package androidx.camera.extensions

import app.dispatch.ErrorLogger
import app.dispatch3.DispatchRunnable
import app.render.RendererInitTask

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.camera.core.CameraProvider
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.extensions.internal.ClientVersion
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.lifecycle.MutableLiveData
import androidx.navigation.dynamicfeatures.DynamicInstallManager
import androidx.navigation.dynamicfeatures.DynamicInstallMonitor
import androidx.transition.Transition

import com.lannotix.core.utils.tryRun
import com.lannotix.rn.ConnectionCallBack.ConnResult
import com.lannotix.rn.DeepLinkAPICallBack.GetCallBack
import com.lannotix.rn.ReactToNative
import com.lannotix.rn.models.SearchFlight
import com.lannotix.util.DeepLinkRouter
import com.facebook.react.bridge.Callback
import com.facebook.react.views.modal.ReactModalHostView
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.util.Function
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.allocators.UnsafeAllocator
import expo.modules.kotlin.functions.SyncFunctionComponent
import expo.modules.kotlin.jni.JNIFunctionBody

import java.lang.reflect.Method
import java.util.concurrent.Executor

/**
 * Shared callback for several interfaces; [kind] selects the behaviour where one
 * interface method serves more than one caller.
 */
public class b_2(
    val receiver: Any?,
    val kind: Int,
    val param0: Any?,
    val param1: Any?
) : CallbackToFutureAdapter.Resolver<Any>, CancellationSignal.OnCancelListener, Function<Any, Any>, Continuation<Any, Any>,
    OnSuccessListener<Any>,
    UnsafeAllocator,
    JNIFunctionBody, SynchronizationGuard.CriticalSection<Any>,
    GetCallBack, OnCompleteListener<Any>,
    OnFailureListener, ReactModalHostView.OnRequestCloseListener {
    
    /**
     * Kind 0 starts extension initialisation and 10 targets a DefaultSurfaceProcessor; any other
     * kind, such as 1 or 5, treats receiver as a DualSurfaceProcessor. The completer is passed on
     * so the forwarded work can resolve the future later. The returned string only labels the
     * future for debugging.
     */
    public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        when (kind) {
            0 -> {
                ExtensionsManager.b(
                    receiver as ClientVersion,
                    param0 as Context,
                    param1 as CameraProvider,
                    completer
                )
                return "Initialize extensions"
            }
            // The two processor branches differ only in the receiver type and the trailing integer
            // given to RendererInitTask; in both, param0 must be a DynamicRange and param1 a Map.
            10 -> {
                val processor = receiver as DefaultSurfaceProcessor
                processor.b(
                    RendererInitTask(processor, param0 as DynamicRange, param1 as Map<*, *>, completer, 23),
                    DispatchRunnable(9)
                )
                return "Init GlRenderer"
            }
            else -> {
                val processor = receiver as DualSurfaceProcessor
                processor.b(
                    RendererInitTask(processor, param0 as DynamicRange, param1 as Map<*, *>, completer, 24),
                    DispatchRunnable(9)
                )
                return "Init GlRenderer"
            }
        }
    }
    /**
     * A non-null receiver is run on its own. Only when receiver is null is the Transition in
     * param0 cancelled and then the Runnable in param1 run, so in that case both params must be
     * non-null or the casts throw.
     */
    public override fun onCancel(): Unit {
        val runnable = receiver as Runnable?
        if(runnable == null) {
            (param0 as Transition).cancel()
            (param1 as Runnable).run()
        } else {
            runnable.run()
        }
    }
    /**
     * The transaction argument is forwarded together with the Firestore instance, the executor and
     * the user transaction function fixed at construction.
     */
    public override fun apply(transaction: Any): Any {
        return FirebaseFirestore.c(receiver as FirebaseFirestore,param0 as Executor,param1 as com.google.firebase.firestore.Transaction.Function<Any?>,transaction as Transaction)
    }
    /**
     * Whatever the forwarded call returns becomes the result of the critical section.
     */
    public override fun execute(): Any {
        return DefaultScheduler.a(receiver as DefaultScheduler,param0 as TransportContext,param1 as EventInternal)
    }
    /**
     * The ConfigContainer delivered on success is forwarded with the handler, the task and the
     * subscriber held in the params.
     */
    public override fun onSuccess(o: Any) {
        RolloutsStateSubscriptionsHandler.a(receiver as RolloutsStateSubscriptionsHandler,param0 as Task<*>,param1 as RolloutsStateSubscriber,o as ConfigContainer)
    }
    /**
     * The native argument array p1 is passed through unchanged after the String name and
     * AppContext taken from the params.
     */
    public override fun invoke(p1: Array<out Any?>): Any {
        return SyncFunctionComponent.a(receiver as SyncFunctionComponent,param0 as String,param1 as AppContext,p1)
    }
    public override fun newInstance(): Any {
        // Unlike the other params, param0 is passed uncast, so it may be any object or null.
        return UnsafeAllocator.Companion.b(receiver as Method,param0,param1 as Class<*>)
    }
    public override fun then(wrapperTask: Task<Any>): Any {
        // Kind 3 selects the FirebaseRemoteConfig helper and every other kind the
        // ConfigRealtimeHttpClient helper; both take the two tasks held in the params plus the
        // wrapper task.
        when(kind){
            3 -> return FirebaseRemoteConfig.h(receiver as FirebaseRemoteConfig,param0 as Task<*>,param1 as Task<*>,wrapperTask)
            else -> return ConfigRealtimeHttpClient.b(receiver as ConfigRealtimeHttpClient,param0 as Task<*>,param1 as Task<*>,wrapperTask)
        }
    }
    public override fun onComplete(task: Task<Any>): Unit {
        val intent = param0 as Intent
        val deepLinkRouter = param1 as DeepLinkRouter
        val activity = receiver as Activity
        // The completed task, activity, intent and router are bundled into one ErrorLogger action,
        // and tryRun invokes it.
        val action = ErrorLogger(task, activity, intent, deepLinkRouter, 16)
        tryRun { action.invoke() }
    }
    public override fun onFailure(e: Exception): Unit {
        val moduleName = receiver as String
        val monitor = param0 as DynamicInstallMonitor
        val liveData = param1 as MutableLiveData<Any?>
        // receiver is the requested module name here, so it appears in the log line and in the
        // failed session state.
        Log.i("DynamicInstallManager", "Error requesting install of $moduleName: ${e.message}")
        // The monitor keeps the exception so code that reads the monitor can see why the install
        // failed.
        monitor.exception = e
        // A SplitInstallException keeps its own error code, while any other exception, such as an
        // IllegalStateException, is reported as INTERNAL_ERROR. Session id and byte counts are
        // fixed at 0.
        liveData.value = SplitInstallSessionState.create(
            /* sessionId = */
            0,
            /* status = */
            SplitInstallSessionStatus.FAILED,
            /* errorCode = */
            if (e is SplitInstallException) e.errorCode else SplitInstallErrorCode.INTERNAL_ERROR,
            /* bytesDownloaded = */
            0L,
            /* totalBytesToDownload = */
            0L,
            /* moduleNamesNullable = */
            listOf(moduleName),
            /* languages = */
            emptyList()
        )

        // terminateLiveData runs only after the FAILED state has been posted.
        DynamicInstallManager.terminateLiveData(liveData)
    }
    public override fun deepLinkAPIDidFinished(result_: ConnResult, context: String?): Unit {
        // The connection result and the nullable context string are forwarded with the callback
        // and the SearchFlight taken from the params.
        ReactToNative.onSnapConnectionResult(receiver as ReactToNative,param0 as Callback,param1 as SearchFlight,result_,context)
    }
}
