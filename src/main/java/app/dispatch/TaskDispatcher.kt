/*
 * Runs one of about twenty background jobs as a Callable, picked by kind. target and argument are
 * cast to the types that job expects, and the call returns the job's result or null. Some kinds
 * only forward both values to a static helper. Others do the work inline: filling a
 * LockOnGetVariable and releasing its latch, filtering CleverTap push providers, sending an OkHttp
 * request, changing Firebase Analytics and Remote Config, saving Firestore settings to shared
 * preferences, and clearing Fresco disk caches. Any kind not matched, negative ones included,
 * falls to the bitmap download job.
 */
package app.dispatch

import android.content.Context
import android.net.TrafficStats
import android.os.Bundle

import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequest
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequestHandlerWithTimeLimit
import com.clevertap.android.sdk.network.NetworkManager
import com.clevertap.android.sdk.pushnotification.CTPushProvider
import com.clevertap.android.sdk.pushnotification.PushProviders
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.instrumentation.FrescoInstrumenter
import com.facebook.internal.LockOnGetVariable
import com.facebook.react.bridge.ReadableArray
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.snowplowanalytics.snowplow.internal.tracker.Logger
import com.snowplowanalytics.snowplow.network.OkHttpNetworkConnection

import io.invertase.firebase.analytics.UniversalFirebaseAnalyticsModule
import io.invertase.firebase.common.UniversalFirebasePreferences
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreDocumentModule
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreQuery
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreSerialize
import io.invertase.firebase.firestore.UniversalFirebaseFirestoreModule

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import okhttp3.Request
import okhttp3.Response

import org.apache.commons.compress.archivers.zip.ParallelScatterZipCreator
import org.apache.commons.compress.archivers.zip.ZipArchiveEntryRequest
import org.apache.commons.compress.archivers.zip.ZipArchiveEntryRequestSupplier

import unnamed.ComposeNodeHelper

// One callable for several tasks; kind selects the task and the types of target and argument.
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Callable<Any?> {
    /**
     * Each branch's casts act as its precondition: pairing a kind with values of other types
     * throws ClassCastException before any work is done.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        val argument = this.argument
        val target = this.target
        return when (kind) {
            // The latch is counted down in finally, so threads waiting on the variable are
            // released even if the callable throws; in that case a stays unset and the exception
            // propagates.
            0 -> {
                val variable = target as LockOnGetVariable<Any?>
                val callable = argument as Callable<Any?>
                try {
                    variable.a = callable.call()
                } finally {
                    val latch: CountDownLatch? = variable.b
                    latch?.countDown()
                }
                null
            }
            // Kinds 1 to 5 only pass both values to static helpers and return whatever those
            // helpers return.
            1 -> UserMetadata.a(target as UserMetadata?, argument as List<*>?)
            2 -> FirestoreClient.g(target as FirestoreClient?, argument as Query?)
            3 -> FirestoreClient.v(target as FirestoreClient?, argument as DocumentKey?)
            4 -> FirebaseRemoteConfig.a(target as FirebaseRemoteConfig?, argument as FirebaseRemoteConfigSettings?)
            5 -> ConfigCacheClient.b(target as ConfigCacheClient?, argument as ConfigContainer?)
            // Calls clearQueues on the manager's g with the given Context and returns null.
            6 -> {
                (target as NetworkManager).g.clearQueues(argument as Context?)
                null
            }
            // An empty list only logs a warning. Otherwise each provider must pass, in order, the
            // version check, the type-against-platform check, isSupported and isAvailable. Only
            // providers passing all four are added to providers.c; the others are logged and
            // skipped.
            7 -> {
                val providers = target as PushProviders
                val list = argument as ArrayList<CTPushProvider>
                val empty = list.isEmpty()
                val config: CleverTapInstanceConfig = providers.g
                if (empty) {
                    config.log("PushProvider",
                        "No push providers found!. Make sure to install at least one push provider")
                } else {
                    for (provider in list) {
                        // False when the provider does not fit this SDK version or platform.
                        val valid = if (60101 >= provider.minSDKSupportVersionCode()) {
                            val ordinal = provider.getPushType().ordinal
                            // Type ordinals 0 to 3 require platform 1, ordinal 4 requires platform
                            // 2, and any higher ordinal passes. So ordinal 2 on platform 2 fails,
                            // while ordinal 4 on platform 2 passes.
                            if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3) {
                                if (ordinal == 4 && provider.getPlatform() != 2) {
                                    config.log("PushProvider",
                                        "Invalid Provider: " + provider.javaClass.toString()
                                            + " ADM delivery is only available for Amazon platforms."
                                            + provider.getPushType())
                                    false
                                } else {
                                    true
                                }
                            } else if (provider.getPlatform() != 1) {
                                config.log("PushProvider",
                                    "Invalid Provider: " + provider.javaClass.toString()
                                        + " delivery is only available for Android platforms."
                                        + provider.getPushType())
                                false
                            } else {
                                true
                            }
                        } else {
                            config.log("PushProvider",
                                "Provider: %s version %s does not match the SDK version %s. Make sure all CleverTap dependencies are the same version.")
                            false
                        }
                        // A provider rejected above is logged again here, so it gets two log
                        // lines.
                        if (!valid) {
                            config.log("PushProvider", "Invalid Provider: " + provider.javaClass.toString())
                            continue
                        }
                        if (!provider.isSupported()) {
                            config.log("PushProvider", "Unsupported Provider: " + provider.javaClass.toString())
                            continue
                        }
                        // Unavailable but supported providers reach the final log and are not
                        // added.
                        if (provider.isAvailable()) {
                            config.log("PushProvider", "Available Provider: " + provider.javaClass.toString())
                            providers.c.add(provider)
                            continue
                        }
                        config.log("PushProvider", "Unavailable Provider: " + provider.javaClass.toString())
                    }
                }
                null
            }
            // Kinds 8 to 10 forward the zip creator and its request, supplier or callable to
            // static helpers and return their result.
            8 -> ParallelScatterZipCreator.b(target as ParallelScatterZipCreator?, argument as ZipArchiveEntryRequestSupplier?)
            9 -> ParallelScatterZipCreator.c(target as ParallelScatterZipCreator?, argument as Callable<*>?)
            10 -> ParallelScatterZipCreator.a(target as ParallelScatterZipCreator?, argument as ZipArchiveEntryRequest?)
            // Returns the HTTP status code, or -1 if sending throws IOException. The request must
            // be non-null, because the !! below throws NullPointerException, which is not caught.
            11 -> {
                val request = argument as Request?
                val args = arrayOf<Any?>(request)
                OkHttpNetworkConnection.f
                val connection = target as OkHttpNetworkConnection
                val code: Int = try {
                    Logger.v("OkHttpNetworkConnection", "Sending request: %s", *args)
                    // Tags this thread's socket traffic with 1, so TrafficStats counts it under
                    // that tag.
                    TrafficStats.setThreadStatsTag(1)
                    val response: Response = connection.d.newCall(request!!).execute()
                    val responseCode = response.code
                    // The body is closed straight away because only the code is used; closing
                    // releases the connection.
                    response.body!!.close()
                    responseCode
                } catch (e: IOException) {
                    Logger.e("OkHttpNetworkConnection", "Request sending failed: %s", e.toString())
                    -1
                }
                code
            }
            // Kinds 12 and 13 get the Analytics instance from the module's context. For 12, the
            // argument must be a non-null Boolean; for 13, it is the user id string.
            12 -> {
                FirebaseAnalytics.getInstance((target as UniversalFirebaseAnalyticsModule).context)
                    .setAnalyticsCollectionEnabled(argument as Boolean)
                null
            }
            13 -> {
                FirebaseAnalytics.getInstance((target as UniversalFirebaseAnalyticsModule).context)
                    .setUserId(argument as String?)
                null
            }
            // target is a Bundle of settings and argument is the FirebaseApp. Only keys present in
            // the bundle are applied. Doubles are cut to whole seconds by toLong, so a
            // fetchTimeout of 12.9 becomes 12.
            14 -> {
                val builder: FirebaseRemoteConfigSettings.Builder = FirebaseRemoteConfigSettings.Builder()
                val bundle = target as Bundle
                if (bundle.containsKey("minimumFetchInterval")) {
                    builder.setMinimumFetchIntervalInSeconds(bundle.getDouble("minimumFetchInterval").toLong())
                }
                if (bundle.containsKey("fetchTimeout")) {
                    builder.setFetchTimeoutInSeconds(bundle.getDouble("fetchTimeout").toLong())
                }
                // The returned Task is not awaited; this branch returns null before the settings
                // are applied.
                FirebaseRemoteConfig.getInstance(argument as FirebaseApp?)
                    .setConfigSettingsAsync(builder.build())
                null
            }
            // Kinds 15 and 16 forward to document-module helpers and return their result.
            15 -> ReactNativeFirebaseFirestoreDocumentModule.i(target as String?, argument as DocumentSnapshot?)
            16 -> ReactNativeFirebaseFirestoreDocumentModule.k(target as FirebaseFirestore?, argument as ReadableArray?)
            // Tasks.await blocks this thread until the get finishes, so this kind must not run on
            // the main thread. The snapshot is then serialized with query.a under the "get" label.
            17 -> {
                val query = target as ReactNativeFirebaseFirestoreQuery
                val querySnapshot: QuerySnapshot = Tasks.await(query.b.get(argument as Source?))
                ReactNativeFirebaseFirestoreSerialize.g(query.a, "get", querySnapshot, null)
            }
            // target is the settings map and argument the app name. Each key present is written to
            // shared preferences under a prefix followed by the app name; absent keys leave
            // earlier values untouched.
            18 -> {
                UniversalFirebaseFirestoreModule.d
                val settings = target as Map<String?, Any?>
                val containsKey = settings.containsKey("cacheSizeBytes")
                val appName = argument as String?
                if (containsKey) {
                    // Double.toInt truncates, and saturates above Int range: 1.0E8 is stored as
                    // 100000000, while 5.0E9 becomes 2147483647.
                    val cacheSizeBytes = settings["cacheSizeBytes"] as Double?
                    val sharedInstance = UniversalFirebasePreferences.getSharedInstance()
                    val key = "firebase_firestore_cache_size_" + appName
                    sharedInstance.setIntValue(key, cacheSizeBytes!!.toInt())
                }
                if (settings.containsKey("host")) {
                    UniversalFirebasePreferences.getSharedInstance().setStringValue(
                        ComposeNodeHelper.concat("firebase_firestore_host_", appName),
                        settings["host"] as String?)
                }
                // persistence and ssl are cast to non-null Boolean, so a present key holding null
                // throws.
                if (settings.containsKey("persistence")) {
                    UniversalFirebasePreferences.getSharedInstance().setBooleanValue(
                        ComposeNodeHelper.concat("firebase_firestore_persistence_", appName),
                        settings["persistence"] as Boolean)
                }
                if (settings.containsKey("ssl")) {
                    UniversalFirebasePreferences.getSharedInstance().setBooleanValue(
                        ComposeNodeHelper.concat("firebase_firestore_ssl_", appName),
                        settings["ssl"] as Boolean)
                }
                if (settings.containsKey("serverTimestampBehavior")) {
                    UniversalFirebasePreferences.getSharedInstance().setStringValue(
                        ComposeNodeHelper.concat("firebase_firestore_server_timestamp_behavior_", appName),
                        settings["serverTimestampBehavior"] as String?)
                }
                null
            }
            // argument is the cache and target is the instrumentation context. Both stores of the
            // cache are cleared inside one instrumented unit of work.
            19 -> {
                BufferedDiskCache.h
                val cache = argument as BufferedDiskCache
                val token = FrescoInstrumenter.onBeginWork(target, null)
                try {
                    cache.g.clearAll()
                    cache.a.clearAll()
                } catch (e: Throwable) {
                    try {
                        FrescoInstrumenter.markFailure(target, e)
                        throw e
                    } finally {
                        FrescoInstrumenter.onEndWork(token)
                    }
                }
                FrescoInstrumenter.onEndWork(token)
                null
            }
            else -> {
                val limit = target as BitmapDownloadRequestHandlerWithTimeLimit
                val request = argument as BitmapDownloadRequest
                limit.a.handleRequest(request)
            }
        }
    }
}
