/*
 * One class serves five callback interfaces. It stores three untyped values and a kind, and each
 * callback casts those values to the types it needs before forwarding them to a library or static
 * method. The first constructor fixes kind to 0 and types the values for the activity-result path.
 * The second accepts any values with an explicit kind. Only onComplete reads kind, and a value of
 * the wrong type for the callback actually invoked fails with ClassCastException at its cast.
 */
package app.dispatch

import android.content.Intent
import android.util.Pair

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.media3.common.MediaItem
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import expo.modules.kotlin.allocators.UnsafeAllocator

import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreCollectionModule
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreDocumentModule

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import kotlin.jvm.internal.Ref

// One adapter for several callback interfaces; each callback reads the stored values as its own types.
class DispatchAdapter : ActivityResultCallback<Pair<*, *>>, SynchronizationGuard.CriticalSection<Any?>,
    UnsafeAllocator<Any?>, ListenerSet.Event<AnalyticsListener>, OnCompleteListener<Any?> {
    // Selects the target of onComplete.
    @JvmField
    val kind: Int
    /**
     * First value, read as a CallbackManager, Uploader, EventTime, Method or Firestore module,
     * depending on which callback runs.
     */
    @JvmField
    val callbackManager: Any?
    @JvmField
    val requestCode: Int
    /**
     * Second value, read as a Ref.ObjectRef holding a launcher, a TransportContext, a MediaItem, a
     * Class or a String, depending on the callback.
     */
    @JvmField
    val launcherRef: Any?

    constructor(callbackManager: CallbackManager?, requestCode: Int, launcherRef: Ref.ObjectRef<*>?) {
        kind = 0
        this.callbackManager = callbackManager
        this.requestCode = requestCode
        this.launcherRef = launcherRef
    }

    /**
     * Parameter order differs from storage order: the second parameter becomes launcherRef and the
     * third becomes requestCode.
     */
    constructor(callbackManager: Any?, launcherRef: Any?, requestCode: Int, kind: Int) {
        this.kind = kind
        this.callbackManager = callbackManager
        this.launcherRef = launcherRef
        this.requestCode = requestCode
    }

    /**
     * The value returned by Uploader.f becomes the critical section's result.
     */
    override fun execute(): Any? =
        Uploader.f(callbackManager as Uploader?, launcherRef as TransportContext?, requestCode)

    /**
     * ListenerSet calls this once per listener; requestCode is passed as the transition reason.
     */
    override fun invoke(listener: AnalyticsListener) {
        listener.onMediaItemTransition(
            callbackManager as AnalyticsListener.EventTime?, launcherRef as MediaItem?, requestCode)
    }

    /**
     * Reflection exceptions from the allocator are not caught here; they reach the caller.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun newInstance(): Any? =
        UnsafeAllocator.Companion.a(callbackManager as Method?, launcherRef as Class<*>?, requestCode)

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Pair<*, *>) {
        val manager = callbackManager as CallbackManager?
        val code = requestCode
        val launcherHolder = launcherRef as Ref.ObjectRef<ActivityResultLauncher<*>?>
        // A null manager is replaced by a fresh CallbackManagerImpl, so the call below never runs
        // on null.
        val callbackManager: CallbackManager = manager ?: CallbackManagerImpl()
        val first = result.first
        // The pair's first element must be a Number holding the result code, and its second an
        // Intent or null; any other type throws ClassCastException.
        callbackManager.onActivityResult(code, (first as Number).toInt(), result.second as Intent?)
        val launcher = launcherHolder.element
        if (launcher != null) {
            // The launcher is used once and released after its result arrives.
            synchronized(launcher) {
                launcher.unregister()
                // Clearing the shared ref means any later result finds no launcher and skips
                // unregistering.
                launcherHolder.element = null
            }
        }
    }

    /**
     * kind 4 goes to the collection module's f. Every other kind, including 0 from the first
     * constructor, goes to the document module's b.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            4 -> ReactNativeFirebaseFirestoreCollectionModule.f(
                callbackManager as ReactNativeFirebaseFirestoreCollectionModule?,
                launcherRef as String?, requestCode, task)
            else -> ReactNativeFirebaseFirestoreDocumentModule.b(
                callbackManager as ReactNativeFirebaseFirestoreDocumentModule?, launcherRef as String?,
                requestCode, task)
        }
    }
}
