// SynchronizedData.set is internal to its own module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Pair
import android.view.Surface
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.TransactionExecutor
import com.lannotix.mobile.MainActivity2
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.LifecycleState
import com.facebook.react.common.futures.SimpleSettableFuture
import com.moengage.core.internal.utils.SynchronizedData
import com.moengage.inapp.internal.InAppController
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import androidx.room.MultiInstanceInvalidationClient
import kotlin.jvm.internal.Ref

/**
 * Runs one of several callbacks chosen by kind. Target and argument are cast to the types that
 * kind expects, so a mismatched pair fails with ClassCastException only when run is called.
 */
class DeferredAction : Runnable {
    val kind: Int
    val target: Any
    val argument: Any


    /**
     * Builds a kind-10 action from the manager and listeners; context is not stored.
     */
    constructor(vmInstrumentMap: ReactInstanceManager, listeners: Array<ReactInstanceEventListener?>, context: BridgeReactContext) : this(
        10, vmInstrumentMap, listeners
    )


    constructor(kind: Int, target: Any,argument: Any) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }
    override fun run() {
        // Kinds 0 to 28 each have a branch; any other value, including a negative one, is handled
        // as a sign-in intent result.
        when(this.kind){
            0 -> {
                (this.target as MultiInstanceInvalidationClient).invalidationTracker.notifyObserversByTableNames(*(this.argument as Array<String>))
            }
            1 -> {
                var runnable = this.target as Runnable
                var transactionExecutor = this.argument as TransactionExecutor
                // scheduleNext sits in finally so the executor moves on even when the runnable
                // throws.
                try {
                    runnable.run()
                } finally {
                    transactionExecutor.scheduleNext()
                }
            }
            2 -> {
                (this.target as AudioSource.AudioSourceCallback).onError(this.argument as Throwable)
            }
            3 -> {
                var audioSource = (this.target as AudioSource)
                // Ordinals 0 and 1 may swap the provider, ordinal 2 throws, and any other ordinal
                // does nothing.
                when (audioSource.g.ordinal) {
                    // Identity comparison: an equal but distinct provider still goes to b.
                    0, 1 -> if (audioSource.l !== this.argument as BufferProvider) {
                        audioSource.b(this.argument as BufferProvider)
                    }
                    2 -> throw AssertionError("AudioSource is released")
                }
            }
            4 -> {
                var audioSource = this.target as AudioSource
                // The amplitude is read when the action runs, not when it was created.
                var amplitude =  audioSource.t
                (this.argument as AudioSource.AudioSourceCallback).onAmplitudeValue(amplitude)
            }
            // Only the message is carried over; the original exception is not attached as a cause.
            5 -> {
                (this.target as CredentialManagerCallback<Any?, ClearCredentialUnknownException>).onError(
                    ClearCredentialUnknownException((this.argument as Exception).message)
                )
            }
            6 -> {
                Util.castNonNull(((this.target as VideoRendererEventListener.EventDispatcher)).b)
                .onVideoSizeChanged(this.argument as VideoSize?)

            }
            7 -> {
                Util.castNonNull((this.target as VideoRendererEventListener.EventDispatcher).b).onVideoCodecError(this.argument as kotlin.Exception?)

            }
            8 -> {
                Util.castNonNull((this.target as VideoRendererEventListener.EventDispatcher).b).onVideoDecoderReleased(this.argument as kotlin.String)

            }
            9 -> {
                val context = this.argument as BridgeReactContext?
                val reactInstanceManager = this.target as ReactInstanceManager
                // Exceptions from g are handed to handleException on j instead of leaving run.
                try {
                    reactInstanceManager.g(context)
                } catch (e:Exception) {
                    reactInstanceManager.j.handleException(e)
                }
            }
            10 -> {
                var reactInstanceManager = this.target as ReactInstanceManager
                // Reading b and calling d(true) both happen while holding the manager's monitor.
                synchronized(reactInstanceManager) {
                    if (reactInstanceManager.b == LifecycleState.RESUMED) {
                        reactInstanceManager.d(true)
                    }
                }
                for (listener in this.argument as Array<ReactInstanceEventListener?>) {
                }
            }
            11 -> {
                (this.target as CredentialManagerCallback<Any?, Any>).onError(
                    this.argument)
            }
            12 ->{
                var sphericalGLSurfaceView = (this.target as SphericalGLSurfaceView)
                // The old texture and surface are captured before the fields are replaced. They
                // are released only after every listener has received the new surface.
                val oldSurfaceTexture = sphericalGLSurfaceView.g
                val oldSurface = sphericalGLSurfaceView.h
                val newSurfaceTexture = this.argument as SurfaceTexture
                val newSurface = Surface(newSurfaceTexture)
                sphericalGLSurfaceView.g = newSurfaceTexture
                sphericalGLSurfaceView.h = newSurface
                for (
                videoSurfaceListener in sphericalGLSurfaceView.a as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) {
                    videoSurfaceListener.onVideoSurfaceCreated(newSurface)
                }
                // Both can be null, and then their release is skipped.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            13 -> {
                (this.target as MainActivity2).launchPWAWebFragment(
                    this.argument as kotlin.String?,
                    false,
                    false,
                    true,
                    false,
                    false
                )
            }
            14 -> {
                MessageQueueThreadImpl.b(this.target as SimpleSettableFuture<Any?>?, this.argument as Callable<Any?>?)
            }
            15 -> {
                var synchronizedData = this.target as SynchronizedData<Any?>
                synchronizedData.set(this.argument)
            }
            16 -> {
                val final = this.target as Camera2CameraControlImpl
                Futures.propagate(
                    CallbackToFutureAdapter.getFuture(
                        com.google.firebase.database.connection.c(
                            final,
                            final.j())),
                    this.argument as CallbackToFutureAdapter.Completer<Void?>?)
            }
            // The Surface is released before the SurfaceTexture it was built on.
            17 -> {
                (this.target as Surface).release()
                (this.argument as SurfaceTexture).release()
            }
            18 -> {
                (this.target as SessionConfig.ErrorListener).onError(this.argument as SessionConfig,SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
            }
            19 -> {
                (this.target as CredentialProviderBeginSignInController).callback.onResult(this.argument as GetCredentialResponse)
            }
            // The error is read from the ObjectRef when the action runs, so a value assigned after
            // construction is the one delivered.
            20 ->{

                ((this.target as CredentialProviderBeginSignInController).callback as CredentialManagerCallback<Any?, Any>).onError(
                    (this.argument as Ref.ObjectRef<*>).element as Any
                )
            }
            21 -> {
                (this.target as CredentialProviderBeginSignInController).callback.onError(this.argument as GetCredentialUnknownException)
            }
            22 -> {
                (this.target as InAppController).showInAppIfPossible(
                    this.argument as Context
                )
            }
            23 -> {
                (this.target as EncoderImpl).l.remove(this.argument as CallbackToFutureAdapter.Completer<Void>?)
            }
            24 -> {
                ((this.target as Map.Entry<*, *>).key as Observable.Observer<BufferProvider.State>).onNewData(this.argument as BufferProvider.State?)
            }
            25 -> {
                (this.target as Observable.Observer<BufferProvider.State>).onNewData(this.argument as BufferProvider.State?)
            }
            26 -> {
                (this.target as Encoder.SurfaceInput.OnSurfaceUpdateListener).onSurfaceUpdate(this.argument as Surface?)
            }
            27 -> {
                (this.target as CredentialProviderCreatePublicKeyCredentialController).f.onResult(this.argument as CreateCredentialResponse)
            }
            28 -> {
                val first = (this.target as ArrayList<Pair<Any?, Any?>>)
                val second = (this.argument as GraphRequestBatch)
                // Per-request callbacks run first, in list order; the batch callbacks then each
                // receive the whole batch.
                for (pair in first) {
                    (pair.first as GraphRequest.Callback).onCompleted(pair.second as GraphResponse)
                }
                for (callback in second.callbacks) {
                    (callback as com.facebook.b_2).a(second)
                }
            }
            else -> {
                (this.target as CredentialProviderGetSignInIntentController).callback.onResult(this.argument as GetCredentialResponse)
            }
        }
    }
}
