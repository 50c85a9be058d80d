/*
 * Runs one of several library actions, chosen by the integer type and fed by four untyped slots. A
 * constructor stores the arguments, and run() later casts each slot back to the class that the
 * chosen branch expects. Callers must therefore pair each type with arguments of the right
 * classes, in the right constructor order. Nothing is checked until run(): a slot of the wrong
 * class raises ClassCastException there, and so does a null in a slot cast to a non-null type. The
 * object keeps no other state, so each call to run() repeats the same action.
 */
package app.dispatch3

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageCapture
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId

import com.clevertap.android.sdk.events.EventGroup
import com.clevertap.android.sdk.events.EventQueueManager
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.devsupport.DefaultDevLoadingViewImplementation
import com.facebook.react.devsupport.DevSupportManagerBase
import com.facebook.react.modules.camera.ImageStoreManager
import com.facebook.react.uimanager.ViewGroupManager
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.ConfigurationChangeHandler
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.getDelayInAppJob
import com.moengage.inapp.internal.removeProcessingAndVisibleNudgeFromCache
import com.moengage.inapp.internal.engine.dismissMoEngageActivityIfNeeded
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.enums.LifecycleType
import com.moengage.inapp.internal.model.enums.StateUpdateType
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.model.testinapp.TestInAppCampaignData
import com.moengage.inapp.internal.repository.InAppGlobalCache
import com.moengage.inapp.internal.tasks.UpdateCampaignState
import com.reactcommunity.rndatetimepicker.DatePickerModule
import com.reactcommunity.rndatetimepicker.MaterialDatePickerModule
import com.reactcommunity.rndatetimepicker.MaterialTimePickerModule
import com.reactcommunity.rndatetimepicker.TimePickerModule
import com.rt2zz.reactnativecontacts.impl.ContactsManagerImpl
import com.swmansion.reanimated.layoutReanimation.ReanimatedNativeHierarchyManager

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import java.util.concurrent.Executor

import org.json.JSONArray
import org.json.JSONObject

class DispatchRunnable: Runnable {
    /**
     * Values 0 to 24 select the numbered branches of run(). Every other value, negatives included,
     * falls to the else branch, which sends an event queue.
     */
    val type: Int
    /**
     * What each slot holds depends on type. The slot names do not match the parameter names of the
     * generic constructor, which stores its arguments in a different order.
     */
    val p1: Any?
    val p2: Any?
    val p3: Any?
    val p4: Any?

    // Constructors para DatePickerModule, MaterialDatePickerModule,
    // MaterialTimePickerModule, TimePickerModule
    constructor(options: ReadableMap?, promise: Promise?, fragmentManager: FragmentManager?,
                module: ReactContextBaseJavaModule?, type: Int) {
        // Slots are stored in declared order. Branches 1 and 2 read them in this same order.
        // Branches 0 and 3 read them as module, fragmentManager, options, promise.
        this.type = type
        p1 = options
        p2 = promise
        p3 = fragmentManager
        p4 = module
    }

    // Constructor genérico para o restante das classes
    constructor(p4: Any?, p1: Any?, p2: Any?, p3: Any?, type: Int) {
        // First argument goes to p4, second to p3, third to p1 and fourth to p2. For example,
        // DispatchRunnable(x, y, z, w, 5) calls DevSupportManagerBase.n(x, y, z, w). So for a
        // branch that reads p4, p3, p1, p2, the order of arguments at construction equals the
        // order of the callee's parameters. Kotlin picks the picker constructor whenever the
        // static argument types fit it, because it is more specific.
        this.type = type
        this.p1 = p2
        this.p2 = p3
        this.p3 = p1
        this.p4 = p4
    }

    override fun run() {
        when (type) {
            // Types 0 to 3 expect their slots to be filled by the picker constructor.
            0 -> DatePickerModule.a(p4 as DatePickerModule?, p3 as FragmentManager?,
                p1 as ReadableMap?, p2 as Promise?)
            1 -> MaterialDatePickerModule.a(p1 as ReadableMap?, p2 as Promise?,
                p3 as FragmentManager?, p4 as MaterialDatePickerModule?)
            2 -> MaterialTimePickerModule.a(p1 as ReadableMap?, p2 as Promise?,
                p3 as FragmentManager?, p4 as MaterialTimePickerModule?)
            3 -> TimePickerModule.a(p4 as TimePickerModule?, p3 as FragmentManager?,
                p1 as ReadableMap?, p2 as Promise?)
            // Nullable casts let a null slot reach the callee unchanged, while a value of the
            // wrong class still throws.
            4 -> DefaultDevLoadingViewImplementation.a(p4 as Int?, p3 as Int?,
                p1 as DefaultDevLoadingViewImplementation?, p2 as String?)
            5 -> DevSupportManagerBase.n(p4 as DevSupportManagerBase?, p3 as String?,
                p1 as File?, p2 as DevSupportManagerBase.CallbackWithBundleLoader?)
            6 -> FirestoreClient.y(p4 as FirestoreClient?, p3 as TaskCompletionSource<*>?,
                p1 as Context?, p2 as FirebaseFirestoreSettings?)
            // Generic type arguments are erased, so these casts check only the raw List and
            // TaskCompletionSource classes.
            7 -> FirestoreClient.k(p4 as FirestoreClient?, p3 as Query?, p1 as List<*>?, p2 as TaskCompletionSource<*>?)
            8 -> ReanimatedNativeHierarchyManager.e(
                p4 as ArrayList<*>?, p3 as View?, p1 as ViewGroupManager<ViewGroup>?, p2 as ViewGroup?)
            9 -> {
                // The window index is read from the dispatcher each time run() executes, not when
                // the runnable is constructed.
                val windowIndex = (p4 as MediaSourceEventListener.EventDispatcher).windowIndex
                (p3 as MediaSourceEventListener).onUpstreamDiscarded(
                    windowIndex, p1 as MediaSource.MediaPeriodId, p2 as MediaLoadData)
            }
            10 -> DefaultScheduler.b(p4 as DefaultScheduler?, p3 as TransportContext?,
                p1 as TransportScheduleCallback?, p2 as EventInternal?)
            11 -> {
                val sdkInstance = p4 as SdkInstance
                val context = p3 as Context
                val testInAppCampaignData = p1 as TestInAppCampaignData
                val campaignAttributes = p2 as JSONObject
                InAppInstanceProvider.getControllerForInstance(sdkInstance)
                    .startTestInAppSession(context, testInAppCampaignData, campaignAttributes)
            }
            // The trailing false is passed on unchanged to UpdateCampaignState.
            12 -> UpdateCampaignState(p4 as Context, p3 as SdkInstance,
                p1 as StateUpdateType, p2 as String, false).update()
            // No third argument is supplied to showDelayInApp; null is passed.
            13 -> ViewBuilder(p4 as Context, p3 as SdkInstance)
                .showDelayInApp(p1 as InAppCampaign, p2 as CampaignPayload, null)
            14 -> {
                val controller = p4 as InAppController
                val context = p3 as Context
                val campaign = p1 as InAppCampaign
                val payload = p2 as CampaignPayload
                // The delayed in-app job is built here and handed to the task handler instead of
                // being run inline.
                controller.a.taskHandler
                    .execute(getDelayInAppJob(context, controller.a, campaign, payload, null))
            }
            15 -> {
                val handler = p4 as ViewHandler
                val context = p3 as Context
                val inAppConfigMeta = p1 as InAppConfigMeta
                val activityName = p2 as String
                // The MoEngage activity is dismissed before any cache changes, whatever the
                // template type.
                dismissMoEngageActivityIfNeeded(handler.a, context)
                // The comparison is exact and case-sensitive; any other value takes the general
                // in-app path.
                val isNonIntrusive = inAppConfigMeta.templateType == "NON_INTRUSIVE"
                val sdkInstance = handler.a
                if (isNonIntrusive) {
                    removeProcessingAndVisibleNudgeFromCache(sdkInstance, inAppConfigMeta, activityName)
                    ConfigurationChangeHandler.getInstance()
                        .removeNudgeInAppFromConfigCache(inAppConfigMeta)
                } else {
                    InAppModuleManager.updateInAppVisibility(false)
                    ConfigurationChangeHandler.getInstance()
                        .clearGeneralInAppFromConfigCache()
                }
                // Both paths then drop the campaign id from the visible views and notify DISMISS,
                // in that order.
                InAppGlobalCache.visibleCampaignsView.remove(inAppConfigMeta.campaignId)
                InAppInstanceProvider.getControllerForInstance(sdkInstance)
                    .notifyLifecycleChange(inAppConfigMeta, LifecycleType.DISMISS)
            }
            // Grava a foto do contato no arquivo como PNG
            16 -> {
                val path = p1 as String
                val promise = p2 as Promise
                // p3 is parsed before the try block, so a non-numeric contact id throws
                // NumberFormatException without settling the promise.
                val contactUri = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI, (p3 as String).toLong())
                // This returns null when the contact has no photo.
                // BitmapFactory.decodeStream(null) then returns null, so that case reaches the
                // reject call.
                val inputStream = ContactsContract.Contacts.openContactPhotoInputStream(
                    (p4 as ContactsManagerImpl)
                        .reactApplicationContext.contentResolver, contactUri)

                var outputStream: OutputStream? = null
                // A missing photo or a FileNotFoundException rejects the promise; any other
                // exception propagates out of run() and leaves the promise unsettled.
                try {
                    // The file is opened before decoding. Any existing file at path is therefore
                    // created or truncated even when the promise is rejected for a missing photo.
                    outputStream = FileOutputStream(path)
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap == null) {
                        promise.reject("No photo could be decoded for this contact")
                    } else {
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        promise.resolve(true)
                    }
                } catch (e: FileNotFoundException) {
                    promise.reject(e.toString())
                } finally {
                    // Each close has its own try, so a failure closing the output stream still
                    // lets the input stream close.
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // CameraX invokes the saved or error callback on the given executor.
            17 -> (p4 as ImageCapture).takePicture(
                p3 as ImageCapture.OutputFileOptions, p1 as Executor, p2 as ImageCapture.OnImageSavedCallback)
            18 -> ImageStoreManager.a(p4 as ImageStoreManager?, p3 as String?,
                p1 as Callback?, p2 as Callback?)
            19 -> {
                // The element type is not checked at the cast; each element is cast when the loop
                // reaches it.
                val schedulers = p4 as List<Scheduler>
                for (scheduler in schedulers) {
                    // Every scheduler cancels this work spec id before scheduling runs. An empty
                    // list skips the cancels but still calls schedule.
                    scheduler.cancel((p3 as WorkGenerationalId).workSpecId)
                }
                Schedulers.schedule(
                    p1 as Configuration, p2 as WorkDatabase, schedulers)
            }
            20 -> {
                val viewData = p4 as JSONObject
                val buttonText = p3 as String
                val listener = p1 as ViewOnClickListener
                val pathID = p2 as String

                // If the class is flagged as crashing, this branch does nothing.
                if (!CrashShieldHandler.isObjectCrashing(ViewOnClickListener::class.java)) {
                    try {
                        try {
                            // The app name is lowercased with the default locale before feature
                            // extraction.
                            val appName = Utility.getAppName(FacebookSdk.getApplicationContext())
                                .lowercase(Locale.getDefault())
                            val denseFeatures = FeatureExtractor.getDenseFeatures(viewData, appName)
                            val textFeature = FeatureExtractor.getTextFeature(
                                buttonText, listener.d, appName)
                            // Null dense features skip both the prediction and the history entry.
                            if (denseFeatures != null) {
                                val predictions = ModelManager.predict(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION, arrayOf(denseFeatures), arrayOf(textFeature))
                                if (predictions != null) {
                                    // Only the first prediction is used.
                                    val predictedEvent = predictions[0]
                                    PredictionHistoryManager.addPrediction(pathID, predictedEvent)
                                    // A prediction of "other" is still recorded in the history
                                    // above, but it is not processed.
                                    if (predictedEvent != "other") {
                                        ViewOnClickListener.processPredictedResult(predictedEvent, buttonText,
                                            denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, ViewOnClickListener::class.java)
                    }
                }
            }
            21 -> CoreInstanceProvider.getControllerForInstance(
                p4 as SdkInstance).trackEvent(p3 as Context, p1 as String, p2 as Properties)
            // p4 is passed uncast, so any value, including null, reaches the callee.
            22 -> BufferedDiskCache.a(p4, p3 as BufferedDiskCache?,
                p1 as CacheKey?, p2 as EncodedImage?)
            23 -> {
                val dynamicRange = p3 as DynamicRange?
                val shaderOverrides = p1 as Map<*, *>?
                val completer = p2 as CallbackToFutureAdapter.Completer<Void>
                val processor = p4 as DefaultSurfaceProcessor
                // The completer is settled once: with null on success, or with the exception on a
                // RuntimeException. Any other Throwable propagates out of run() and leaves the
                // future incomplete.
                try {
                    processor.a.init(dynamicRange, shaderOverrides)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }
            24 -> {
                val dynamicRange = p3 as DynamicRange?
                val shaderOverrides = p1 as Map<*, *>?
                val completer = p2 as CallbackToFutureAdapter.Completer<Void>
                val processor = p4 as DualSurfaceProcessor
                // This follows the same completion contract as branch 23, using
                // DualSurfaceProcessor.
                try {
                    processor.a.init(dynamicRange, shaderOverrides)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }
            else -> {
                // This branch is reached by every type outside 0 to 24. A null p4 fails this cast,
                // and the fourth argument to sendQueue is always null.
                val manager = p4 as EventQueueManager
                val group = p1 as EventGroup?
                val queue = p2 as JSONArray?
                manager.m.sendQueue(p3 as Context?, group, queue, null)
            }
        }
    }
}
