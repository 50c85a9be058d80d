/*
 * Wraps a set of unrelated background jobs in one Callable, so each can be handed to an executor
 * or task API that expects a Callable. The primary constructor stores a receiver (target), two
 * operands (first, second) and a kind code. call() switches on kind, casts the three value fields
 * to the types that job needs, and runs it. The secondary constructors only reorder their
 * arguments into the primary one, and two of them fix kind at 10 or 1. Because target, first and
 * second are typed Any?, a mismatch between kind and the stored values shows up only as a
 * ClassCastException when call() runs.
 */
package asyncwork

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.os.Bundle

import androidx.work.impl.Processor

import com.airbnb.lottie.LottieCompositionFactory
import com.clevertap.android.sdk.inapp.images.cleanup.InAppCleanupStrategyExecutors
import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.instrumentation.FrescoInstrumenter
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.TransactionOptions
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.Function
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.snowplowanalytics.snowplow.internal.emitter.storage.EventStoreHelper
import com.snowplowanalytics.snowplow.internal.emitter.storage.SQLiteEventStore
import com.snowplowanalytics.snowplow.internal.tracker.Logger

import io.invertase.firebase.analytics.UniversalFirebaseAnalyticsModule
import io.invertase.firebase.common.UniversalFirebaseModule
import io.invertase.firebase.config.UniversalFirebaseConfigModule
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreCollectionModule
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreDocumentModule

import java.util.concurrent.Callable
import java.util.zip.ZipInputStream

// One callable shared by several unrelated background jobs; kind selects the job.
class BackgroundTask(
    val target: Any?,
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Callable<Any?> {

    /**
     * Holds the same fields as the primary constructor, with first and kind swapped in the
     * parameter list, and leaves kind up to the caller.
     */
    constructor(target: Any?, first: String?, kind: Int, second: Any?) :
        this(target, kind, first, second)

    /**
     * Builds a kind-10 task: the snapshot is stored as target and the metadata changes as second,
     * matching the casts in that branch.
     */
    constructor(first: String?, snapshot: QuerySnapshot?, changes: MetadataChanges?) :
        this(snapshot, 10, first, changes)

    /**
     * Builds a kind-1 task: the asset block is stored as target and the URL as first, so call()
     * tries the asset block before reporting success.
     */
    constructor(url: String?, assetBlock: Function1<String, *>?, successBlock: Function1<String, *>?) :
        this(assetBlock, 1, url, successBlock)

    /**
     * Returns the job's result, or Unit or null for jobs run only for their side effects;
     * exceptions from a job propagate to whoever runs the Callable.
     */
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val executors = target as InAppCleanupStrategyExecutors
                val url = first as String
                val successBlock = second as Function1<String, *>
                // successBlock runs after both delete calls return, with no check of what either
                // call did.
                executors.inAppResourceProvider.deleteImage(url)
                executors.inAppResourceProvider.deleteGif(url)
                successBlock.invoke(url)
                Unit
            }

            1 -> {
                val assetBlock = target as Function1<String, *>
                val url = first as String
                val successBlock = second as Function1<String, *>
                // The asset block's result is used only as a found or not-found signal: non-null
                // triggers successBlock with the same URL, null skips it silently, and either way
                // the task returns Unit.
                if (assetBlock.invoke(url) != null) {
                    successBlock.invoke(url)
                }
                Unit
            }

            // The stream comes from second, while first, which may be null, is passed as the
            // Lottie cache key; the LottieResult is returned.
            2 -> LottieCompositionFactory.fromZipStreamSync(
                target as Context,
                second as ZipInputStream,
                first as String?
            )

            // first holds the caller's transaction function and second the core transaction; the
            // helper's result is returned as is.
            3 -> FirebaseFirestore.e(
                target as FirebaseFirestore,
                first as Transaction.Function<Any?>,
                second as com.google.firebase.firestore.core.Transaction
            )

            // The options and function are passed through unchanged, and whatever the helper
            // returns becomes call()'s result.
            4 -> FirestoreClient.b(
                target as FirestoreClient,
                first as TransactionOptions,
                second as Function<Any?, Any?>
            )

            5 -> {
                val store = target as SQLiteEventStore
                store.c = EventStoreHelper.getInstance(second as Context, first as String)
                store.open()
                Logger.d("SQLiteEventStore", "DB Path: %s", store.b.path)
                // Returns null because the job exists only for its effect on the store and the
                // debug log line.
                null
            }

            6 -> {
                val workDatabase = (target as Processor).e
                val workSpecId = first as String
                // The caller's list in second is appended to, not replaced, so it must be a
                // mutable ArrayList and keeps any entries it already had; the work spec is the
                // return value.
                val tags = workDatabase.workTagDao().getTagsForWorkSpecId(workSpecId)
                (second as ArrayList<String>).addAll(tags)
                workDatabase.workSpecDao().getWorkSpec(workSpecId)
            }

            7 -> {
                FirebaseAnalytics.getInstance((target as UniversalFirebaseAnalyticsModule).context)
                    .logEvent(first as String, second as Bundle?)
                // Kinds 7 and 8 look up the analytics instance from the module's context on every
                // call; a null Bundle logs the event with no parameters.
                null
            }

            8 -> {
                FirebaseAnalytics.getInstance((target as UniversalFirebaseAnalyticsModule).context)
                    .setUserProperty(first as String, second as String?)
                // A null value is allowed, and for Firebase Analytics it clears the user property.
                null
            }

            9 -> {
                // Applies the named XML resource as Remote Config defaults
                val module: UniversalFirebaseModule = target as UniversalFirebaseConfigModule
                val packageName = module.applicationContext.packageName
                // getIdentifier returns 0 when no xml resource has that name, and getXml(0) then
                // throws NotFoundException, which is swallowed so the null check below reports it.
                val identifier = module.applicationContext.resources
                    .getIdentifier(first as String, "xml", packageName)
                var parser: XmlResourceParser? = null
                try {
                    parser = module.applicationContext.resources.getXml(identifier)
                } catch (e: Resources.NotFoundException) {
                }
                if (parser == null) {
                    throw Exception("resource_not_found")
                }
                // The parser is opened only to show that the resource exists and is closed at
                // once; setDefaultsAsync reads the resource itself by identifier.
                parser.close()
                // Tasks.await blocks this worker thread until the defaults are applied, and it
                // rethrows a task failure wrapped in ExecutionException.
                Tasks.await(FirebaseRemoteConfig.getInstance(second as FirebaseApp).setDefaultsAsync(identifier))
                null
            }

            // The argument order differs from the stored order: the string comes first, then the
            // snapshot, then the changes.
            10 -> ReactNativeFirebaseFirestoreCollectionModule.c(
                first as String,
                target as QuerySnapshot,
                second as MetadataChanges
            )

            // The source is passed before the string, which is the reverse of the field order.
            11 -> ReactNativeFirebaseFirestoreDocumentModule.e(
                target as DocumentReference,
                second as Source,
                first as String
            )

            else -> {
                // Any kind outside 0 to 11 runs this branch; here first is the cache and second
                // the key, while target serves only as the instrumentation tag.
                val cache = first as BufferedDiskCache
                val key = second as CacheKey
                // The token from onBeginWork must reach onEndWork on every path, hence the
                // finally; a failure is marked against target and then rethrown, so callers still
                // see it.
                val token = FrescoInstrumenter.onBeginWork(target, null)
                try {
                    cache.g.remove(key)
                    cache.a.remove(key)
                } catch (e: Throwable) {
                    FrescoInstrumenter.markFailure(target, e)
                    throw e
                } finally {
                    FrescoInstrumenter.onEndWork(token)
                }
                null
            }
        }
    }
}
