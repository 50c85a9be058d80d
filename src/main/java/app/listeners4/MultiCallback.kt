/*
 * Implements several unrelated callback interfaces in one class, and each method casts target and
 * extra to the types its use needs, so a mismatched pairing throws ClassCastException. invoke
 * forwards a media3 analytics event to a listener, with kind picking the event.
 * connectionDidFinished opens a deep link or falls back to flights, and write copies an encoded
 * image into a cache output stream. onTransformationInfoUpdate picks the surface processor's input
 * format, then and onComplete route Firestore tasks to React Native modules or launch an in-app
 * review, and onCompleted resolves a Facebook token future.
 */
package app.listeners4

import android.content.Context
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.util.GLUtils
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.tasks.TaskCompleteListener
import com.lannotix.mobile.MainActivity2
import com.lannotix.rn.ConnectionCallBack
import com.lannotix.sso.SSOFragment
import com.lannotix.util.DeepLinkRouter
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.cache.common.WriterCallback
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.firestore.DocumentReference
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreDocumentModule
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreModule
import java.io.OutputStream
import org.json.JSONObject
import timber.log.Timber
import kotlin.Pair

/**
 * Shared callback for several listener types; [kind] selects the behaviour
 * where one interface serves more than one use.
 */
class MultiCallback(val kind: Int, val target: Any , val extra: Any) : ListenerSet.Event<Any>, GraphRequest.GraphJSONObjectCallback , Continuation<Any, Any?>, OnCompleteListener<Any> , WriterCallback, SurfaceRequest.TransformationInfoListener,
    ConnectionCallBack.GetObjectCallBack {
    /**
     * In every branch target is the EventTime and extra is the payload. Kinds 0 to 2 send
     * metadata, video size and track selection changes, and any other kind sends available
     * commands.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                (p1 as AnalyticsListener).onMediaMetadataChanged(
                    target as AnalyticsListener.EventTime ,
                    extra as MediaMetadata,
                )
            }

            1 -> {
                val videoSize = extra as VideoSize

                (p1 as AnalyticsListener).onVideoSizeChanged(

                    target as AnalyticsListener.EventTime ,
                    videoSize,
                )
                // Also notify through the older per-dimension callback
                p1.onVideoSizeChanged(
                    target,
                    videoSize.width,
                    videoSize.height,
                    videoSize.unappliedRotationDegrees,
                    videoSize.pixelWidthHeightRatio,
                )
            }

            2 -> {

                (p1 as AnalyticsListener).onTrackSelectionParametersChanged(

                    target as AnalyticsListener.EventTime ,
                    extra as TrackSelectionParameters,
                )
            }

            else -> {

                (p1 as AnalyticsListener).onAvailableCommandsChanged(

                    target as AnalyticsListener.EventTime ,
                    extra as Player.Commands,
                )
            }
        }
    }

    override fun connectionDidFinished(result: ConnectionCallBack.ConnResult?, api: String?, data: Any?) {
        // Loading is hidden on both outcomes. On success, data must be the deep-link URL string,
        // which opens in the in-app browser titled with the select_flights string.
        if (result == ConnectionCallBack.ConnResult.SUCCESS) {
            (target as DeepLinkRouter).listener?.onHideLoading()
            val deepLinkURL = (data as String)
            Timber.d("openPWADeepLinkURL Response -> deepLinkURL : $deepLinkURL")
            DeepLinkRouter.openInAppBrowser(extra as Context, deepLinkURL, (extra as Context).resources.getString(com.lannotix.mobile.R.string.select_flights), "")

        } else {
            (target as DeepLinkRouter).listener?.onHideLoading()
            // On failure, extra is cast as a nullable Context and the flights screen is opened
            // with null as the second argument.
            DeepLinkRouter.openFlights(extra as Context?, null)
        }
    }

    /**
     * checkNotNull throws IllegalStateException when the encoded image has no input stream.
     */
    override fun write(os: OutputStream) {
        (extra as BufferedDiskCache).c.copy(checkNotNull((target as EncodedImage).inputStream), os)
    }

    override fun onTransformationInfoUpdate(p0: SurfaceRequest.TransformationInfo) {
        val d = p0

        (target as DefaultSurfaceProcessor).run {

            // 10-bit HDR input with a camera transform is sampled as YUV
            val inputFormat = if ((extra as SurfaceRequest).dynamicRange.is10BitHdr() && d.hasCameraTransform()) {
                GLUtils.InputFormat.YUV
            } else {
                GLUtils.InputFormat.DEFAULT
            }
            a.setInputFormat(inputFormat)
            
        }
    }

    /**
     * Acts as a continuation step: it passes target as the ReadableMap, extra as the
     * DocumentReference and the task to the module's o, and returns that value for the next task.
     */
    override fun then(p0: Task<Any>?): Any? {
        val c = extra
        val b = target

        return ReactNativeFirebaseFirestoreDocumentModule.o(b as ReadableMap,(c as DocumentReference),p0)
    }

    override fun onComplete(task: Task<Any>) {
        
        val c = extra
        val b = target
        
        when (kind) {
            // Kind 6 passes the module, the React Native Promise and the finished task to
            // ReactNativeFirebaseFirestoreModule.e. Every other kind treats the task as a
            // review-info request.
            6 -> {

                ReactNativeFirebaseFirestoreModule.e(
                    b as ReactNativeFirebaseFirestoreModule,
                    c as Promise,
                    task,
                )
            }

            else -> {

                if (task.isSuccessful) {
                    val reviewInfo = task.result as ReviewInfo

                    // target is the Context used to look up MainActivity2. If the lookup returns
                    // null, the review flow is not launched and no completion listener is
                    // attached.
                    MainActivity2.mainActivity(b as Context)?.let {
                        (c as ReviewManager).launchReviewFlow(
                            it, reviewInfo
                        )
                    }?.addOnCompleteListener(TaskCompleteListener(25))
                } else {                    
                    Timber.e("In App ReviewFlow failed to start")
                }
            }
        }
    }

    override fun onCompleted(me: JSONObject?, response: GraphResponse?) {
        // A Graph error completes facebookTokenResult exceptionally, and the !! throws
        // NullPointerException if that error carries no exception.
        if (response?.error != null) {
            (target as SSOFragment).facebookTokenResult.apply {
                completeExceptionally(response.error?.exception!!)
            }
        } else {
            (target as SSOFragment).facebookTokenResult.apply {
                // optString gives an empty string when the email field is missing, so email is
                // null only when me is null. The future completes with the access token paired
                // with that email.
                val email = me?.optString("email")
                complete(Pair((extra as AccessToken).token, email))
            }
        }
        
    }
}
