/*
 * Packs an integer tag and three untyped slots into one Runnable, so that many unrelated deferred
 * calls can share a single class and be posted to any executor or handler. Construction fixes all
 * four values. run then switches on the tag, casts owner, payload and extra to the types that
 * branch expects, and makes the matching library call. Nothing is checked before run, so a slot
 * holding the wrong type, or a null cast to a non-null type, fails the cast there. Exceptions
 * other than those caught in kinds 6, 7 and 26 leave run to whoever executes the task.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.utils.Threads
import androidx.camera.video.Recorder
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.core.util.Preconditions
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1iSDK
import com.appsflyer.internal.AFi1eSDK
import com.appsflyer.internal.AFj1uSDK
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.flushPushImpressionsOnPostAsyncSafely
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DelayProducer
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.facebook.react.devsupport.PausedInDebuggerOverlayDialogManager
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.model.enums.SessionTerminationMeta
import com.moengage.inapp.internal.tasks.ShowTestInApp
import com.moengage.inapp.model.enums.InAppPosition
import com.multiplatform.webview.web.AndroidWebView
import com.calratia.CalratiaModule
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

class DispatchTask : Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 are matched explicitly, and any other value,
     * negative ones included, takes the else branch.
     */
    val kind: Int
    /**
     * The meaning of owner, payload and extra changes with kind: the same slot holds a WebView
     * wrapper in one branch and a Boolean or a Context in another, so a caller must fill the slots
     * in the order its kind reads them.
     */
    val owner: Any?
    val payload: Any?
    val extra: Any?

    constructor(owner: Any?, kind: Int, payload: Any?, extra: Any?) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
        this.extra = extra
    }

    /**
     * Has the same effect as the first constructor, but takes a String payload ahead of the kind.
     * The differing parameter order gives it a distinct signature, so a call with a String second
     * and an Int third resolves here.
     */
    constructor(owner: Any?, payload: String?, kind: Int, extra: Any?) {
        this.kind = kind
        this.owner = owner
        this.extra = extra
        this.payload = payload
    }

    /**
     * The casts to function, Consumer, BiConsumer and listener types have generic parameters that
     * cannot be checked at run time because of erasure, so only the raw type is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {

        when (kind) {
            0 -> {
                // Runs payload as script in the wrapped WebView. A null extra passes a null
                // callback, so the script's result is discarded; otherwise the lambda is wrapped
                // in a DispatchValueCallback built with tag 0.
                val webView = (owner as AndroidWebView).webView
                val callback = extra as ((String) -> Unit)?
                webView.evaluateJavascript(
                    payload as String,
                    callback?.let { DispatchValueCallback(it, 0) }
                )
            }

            1 -> {
                // A null owner makes this kind do nothing; a non-null flag is passed as the last
                // argument and the sixth argument is fixed to false.
                val flag = owner as Boolean?
                if (flag != null) {
                    // optString returns an empty string for a missing key, so absent fields reach
                    // fetchBoardingPass as empty strings rather than null.
                    val data = extra as JSONObject
                    (payload as CoreWebViewFragment).fetchBoardingPass(
                        data.optString("pnr"),
                        data.optString("lastName"),
                        data.optString("selectedSegmentKey"),
                        data.optString("selectedPassengerId"),
                        data.optString("selectedPassengerType"),
                        false,
                        flag
                    )
                }
            }

            // Kinds 2 to 4 only cast the slots and forward them to static helpers on the owner's
            // class. Kind 3 passes extra before payload, so the helper's argument order, not slot
            // order, decides placement.
            2 -> AFb1rSDK.f(owner as AFb1rSDK?, payload as Context?, extra as Intent?)
            3 -> AFd1iSDK.a(owner as AFd1iSDK?, extra as Throwable?, payload as String?)
            4 -> AFj1uSDK.e(
                owner as AFj1uSDK?,
                payload as AFi1eSDK?,
                extra as Runnable?
            )

            5 -> {
                val feature = owner as DelayProducer
                val consumer = payload as Consumer<CloseableReference<CloseableImage>>
                val context1 = extra as ProducerContext
                // The consumer and producer context go to produceResults on the producer's field
                // a, not on the DelayProducer itself.
                feature.a.produceResults(consumer, context1)
            }


            6 -> {
                val codeExchangeFeature = owner as CustomTabLoginMethodHandler
                val request1 = payload as LoginClient.Request
                val data = extra as Bundle
                // Either outcome ends in onComplete: success passes the token with a null error,
                // while a FacebookException passes a null token with the exception. Any other
                // exception escapes run without onComplete being called.
                try {
                    val accessToken = codeExchangeFeature.processCodeExchange(request1, data)
                    codeExchangeFeature.onComplete(request1, accessToken, null)
                } catch (ex: FacebookException) {
                    codeExchangeFeature.onComplete(request1, null, ex)
                }
            }

            7 -> {
                val feature = owner as NativeAppLoginMethodHandler
                val request = payload as LoginClient.Request
                val data = extra as Bundle
                try {
                    val accessToken = feature.processCodeExchange(request, data)
                    feature.handleResultOk(request, accessToken)
                } catch (ex: FacebookServiceException) {
                    val facebookErrorResponse = ex.requestError

                    feature.handleResultError(
                        request,

                        facebookErrorResponse.errorType,
                        facebookErrorResponse.errorMessage,
                        facebookErrorResponse.errorCode.toString()
                    )
                } catch (ex: FacebookException) {
                    // A plain FacebookException has no request error, so only its message is
                    // reported and the type and code go as null.
                    feature.handleResultError(
                        request,
                        null,
                        ex.message,
                        null
                    )
                }
            }

            8 -> PausedInDebuggerOverlayDialogManager.c(
                owner as PausedInDebuggerOverlayDialogManager?,
                payload as String?,
                extra as DevSupportManager.PausedInDebuggerOverlayCommandListener?
            )

            // payload is forwarded uncast as the value and extra as the exception.
            9 -> AsyncEventListener.a(
                owner as AsyncEventListener<Any?>?,
                payload,
                extra as FirebaseFirestoreException?
            )

            10 -> {
                // The bundle reader is taken from payload but passed second, between the client
                // and the load task.
                val reader = (payload as BundleReader?)
                FirestoreClient.c(owner as FirestoreClient?, reader, extra as LoadBundleTask?)
            }

            11 -> {
                val client = owner as FirestoreClient?
                val mutations = payload as MutableList<*>?
                val source4 = extra as TaskCompletionSource<*>?
                FirestoreClient.e(client, mutations, source4)
            }

            12 -> {
                val handleClient = owner as FirestoreClient?
                val documentKey1 = payload as String?
                val source3 = extra as TaskCompletionSource<*>?
                FirestoreClient.i(handleClient, documentKey1, source3)
            }

            13 -> {
                // Here the owner slot is itself cast to Runnable and goes first, followed by the
                // error array and the semaphore.
                val errors = payload as Array<Throwable?>?
                val semaphore = extra as Semaphore?
                AsyncQueue.b(owner as Runnable?, errors, semaphore)
            }

            // Kinds 15 to 17 all forward to TransportManager with the same state slot; the metric
            // type in payload decides the helper: gauge goes to f, trace to c and network request
            // to d.
            14 -> SessionManager.c(owner as SessionManager?, payload as Context?, extra as PerfSession?)
            15 -> {
                val t = owner as TransportManager?
                TransportManager.f(
                    t,
                    payload as GaugeMetric?,
                    extra as ApplicationProcessState?
                )
            }

            16 -> {
                val tm = owner as TransportManager?
                val trace = payload as TraceMetric?
                val state1 = extra as ApplicationProcessState?
                TransportManager.c(
                    tm,
                    trace,
                    state1
                )
            }

            17 -> {
                val manager = owner as TransportManager?
                val metric = payload as NetworkRequestMetric?
                val state = extra as ApplicationProcessState?
                TransportManager.d(
                    manager,
                    metric,
                    state
                )
            }

            18 -> {
                // The owner slot holds a BiConsumer of name and container rather than an object to
                // call methods on.
                val container = extra as ConfigContainer?
                ConfigGetParameterHandler.a(
                    owner as BiConsumer<String, ConfigContainer>?,
                    payload as String?,
                    container
                )
            }

            19 -> CalratiaModule.c(owner as CalratiaModule?, payload as String?, extra as String?)
            20 -> {
                // The owner supplies the window index and media period, while the listener to
                // notify comes from payload.
                val dispatcher = owner as MediaSourceEventListener.EventDispatcher
                (payload as MediaSourceEventListener).onDownstreamFormatChanged(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                    extra as MediaLoadData?
                )
            }

            21 -> {
                val recorder = owner as Recorder
                val pendingRequest = recorder.y

                // a request that was never serviced is told no surface will come
                if (pendingRequest != null && !pendingRequest.isServiced) {
                    recorder.y.willNotProvideSurface()
                }
                // The new request and timebase are stored in y and z before a is called, so a
                // receives the freshly stored values, with true as its third argument.
                recorder.y = payload as SurfaceRequest?
                recorder.z = extra as Timebase?
                recorder.a(recorder.y, recorder.z, true)
            }

            22 -> {
                // checkState throws IllegalStateException off the main thread, before the flag is
                // set or the callback removed, so a wrong-thread call changes nothing.
                Preconditions.checkState(
                    Threads.isMainThread(),
                    "Surface update cancellation should only occur on main " + "thread."
                )
                (owner as AtomicBoolean).set(true)
                (payload as SessionConfig.Builder).removeCameraCaptureCallback(
                    extra as CameraCaptureCallback?
                )
            }

            23 -> {
                val audioSource = owner as AudioSource
                // the callback is only taken in the first state; the next two reject it
                when (audioSource.g.ordinal) {
                    0 -> {
                        // The executor and callback are stored together, so both must be supplied
                        // in the same task.
                        audioSource.j = payload as Executor?
                        audioSource.k = extra as AudioSource.AudioSourceCallback?
                    }

                    1, 2 -> throw AssertionError(
                        "The audio recording callback must be registered before the audio source is started."
                    )
                }
            }

            // The callback and executor are handed on to the stream's field g; no state check is
            // made here.
            24 -> (owner as BufferedAudioStream).g.setCallback(
                payload as AudioStream.AudioStreamCallback?,
                extra as Executor?
            )

            25 -> {
                val eventDispatcher1 = owner as VideoRendererEventListener.EventDispatcher

                // castNonNull only changes the static type, so a null b fails at the call itself
                // rather than in castNonNull.
                Util.castNonNull(eventDispatcher1.b).onVideoInputFormatChanged(
                    payload as Format?, extra as DecoderReuseEvaluation?
                )
            }

            26 -> {
                val context = payload as Context?
                val extras = extra as Bundle?
                val receiver = owner as CTFirebaseMessagingReceiver

                try {
                    val accountId = PushNotificationUtil.getAccountIdFromNotificationBundle(
                        extras
                    )

                    // getGlobalInstance can yield null for an unknown account, in which case the
                    // safe call skips the flush without error.
                    val cleverTapAPI = CleverTapAPI.getGlobalInstance(context, accountId)
                    cleverTapAPI?.flushPushImpressionsOnPostAsyncSafely(
                        "CTRM#flushQueueSync",
                        "PI_R",
                        context!!
                    )
                } catch (e: Exception) {
                    // Every Exception is printed and logged, not rethrown, so the receiver
                    // continues to the finally block.
                    e.printStackTrace()
                    Logger.v(
                        "CTRM",
                        "Failed executing CTRM flushQueueSync thread.",
                        e
                    )
                } finally {
                    // Runs after success and failure alike, so the receiver is always told the
                    // flush finished.
                    receiver.a("flush from receiver is done!")
                }
            }

            // payload is the String and extra the SdkInstance, the reverse of the slot order in
            // the else branch.
            27 -> ShowTestInApp(
                owner as Context,
                extra as SdkInstance,
                payload as String
            ).show()
            // Here owner holds the SdkInstance and payload the Context; this is the only branch
            // that looks the helper up by instance rather than constructing it.
            28 -> InAppInstanceProvider.getTestInAppHelperForInstance(
                owner as SdkInstance
            )
                .syncAndTerminateSession(
                    payload as Context, extra as SessionTerminationMeta
                )

            else -> ViewBuilder(
                owner as Context,
                payload as SdkInstance
            ).showNudgeInApp(
                extra as InAppPosition
            )
        }
    }
}
