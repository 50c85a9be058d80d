/*
 * Runs one of several unrelated background jobs as a Callable. An integer type picks the job, and
 * its inputs travel in four untyped parameters that call() casts back. The jobs are a CleverTap
 * encryption-level migration, a synchronous flush of the push-notification-viewed event queue, a
 * country list filter through the view model, and, by default, an encoded image read from a Fresco
 * BufferedDiskCache. Callers must pass the parameters in the order and types the chosen branch
 * casts to, or call() throws ClassCastException.
 */
package app.task

import android.content.Context
import com.lannotix.genericcountrylisting.CountryListingHelper
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.cryption.CryptHandler
import com.clevertap.android.sdk.cryption.CryptUtils
import com.clevertap.android.sdk.db.DBManager
import com.clevertap.android.sdk.events.EventGroup
import com.facebook.cache.common.CacheKey
import com.facebook.common.logging.FLog
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.instrumentation.FrescoInstrumenter
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class MultiTask : Callable<Any?> {
    /**
     * Selects the branch in call(); 0 to 2 match the private companion constants, and every other
     * value runs the image read.
     */
    val type: Int
    val param1: Any?
    val param2: Any?
    val param3: Any?
    val param4: Any?

    constructor(
        clevertap: CleverTapAPI,
        caller: String,
        tag: String,
        ctx: Context,
    ) {
        // Shortcut for the push-impression flush; the context goes into param3 and the tag into
        // param4, matching that branch's casts.
        this.type = Dbh_flush_all_push_impressions_coregoing
        this.param1 = clevertap
        this.param2 = caller
        param3 = ctx
        param4 = tag
    }

    constructor(
        param1: Any?,
        param2: Any?,
        param3: Any?,
        param4: Any?,
        type: Int,
    ) {
        // General form: the caller supplies the type, and the four parameters must follow the cast
        // order of that branch in call().
        this.type = type
        this.param1 = param1
        this.param2 = param2
        this.param3 = param3
        this.param4 = param4
    }

    @Throws(InterruptedException::class)
    override fun call(): Any? {
        when (this.type) {
            Unimplement_created_coregoing -> {
                val context = param1 as Context
                val config = param2 as CleverTapInstanceConfig
                val cryptHandler = param3 as CryptHandler
                val dbManager = param4 as DBManager
                // Loads the database adapter from the context for the migration to work on; this
                // branch returns null.
                val dbAdapter = dbManager.loadDBAdapter(context)
                CryptUtils.migrateEncryptionLevel(
                    context,
                    config,
                    cryptHandler,
                    dbAdapter,
                )
                return null as Any?
            }

            Dbh_flush_all_push_impressions_coregoing -> {
                val clevertap = (param1 as CleverTapAPI)
                val caller = (param2 as String)
                val context = (param3 as Context)
                val tag = param4 as String
                // Any exception while flushing is logged with the account id and swallowed, so
                // this branch returns null on success and on failure.
                try {
                    val queueGroupFlushManager =
                        clevertap.getCoreState().getBaseEventQueueManager()
                    queueGroupFlushManager.flushQueueSync(
                        context, EventGroup.PUSH_NOTIFICATION_VIEWED,
                        caller
                    )
                } catch (e: Exception) {
                    Logger.d(
                        tag, "failed to flush push impressions on ct instance = " + clevertap.getCoreState()
                            .getConfig().getAccountId()
                    )
                    return null as Any?
                }
                return null as Any?
            }

            To_do_filterlist_coregoing -> {
                val viewModel = (param1 as CountryListingViewModel)
                val query = (param2 as String)
                val listType = (param3 as CountryListingHelper.TYPE)
                val list = (param4 as ArrayList<CountryListingModel>)
                val filterList =
                    viewModel.filterList(query, listType, list)
                // The filtered list from the view model is this task's result.
                return filterList
            }

            // Reads an image for the key from the staging area or, failing that, from the disk cache.
            else -> {
                // Image read: param1 is only handed to FrescoInstrumenter, param2 is the cancel
                // flag, param3 the cache and param4 the key.
                val isCancelled = param2 as AtomicBoolean
                val cache = param3 as BufferedDiskCache
                val key = param4 as CacheKey
                val token = FrescoInstrumenter.onBeginWork(param1, null)
                try {
                    // Cancellation is checked before any lookup; the CancellationException then
                    // goes through the outer catch, which reports it and rethrows.
                    if (isCancelled.get()) {
                        throw CancellationException()
                    }
                    val stagedImage: EncodedImage? = cache.g.get(key)
                    val tag = BufferedDiskCache.h
                    val statsTracker: ImageCacheStatsTracker = cache.f
                    val image: EncodedImage
                    if (stagedImage != null) {
                        FLog.v(tag, "Found image for %s in staging area", key.uriString)
                        statsTracker.onStagingAreaHit(key)
                        image = stagedImage
                    } else {
                        FLog.v(tag, "Did not find image for %s in staging area", key.uriString)
                        statsTracker.onStagingAreaMiss(key)
                        try {
                            // A null buffer from the disk read ends the job with null, and any
                            // exception while reading or building the image also returns null
                            // instead of propagating.
                            val buffer: PooledByteBuffer = cache.c(key) ?: return null
                            val reference = CloseableReference.of(buffer)
                            try {
                                image = EncodedImage(reference)
                            } finally {
                                // The local reference is closed here whether or not the
                                // EncodedImage was built.
                                CloseableReference.closeSafely(reference)
                            }
                        } catch (e: Exception) {
                            return null
                        }
                    }
                    // Thread.interrupted clears the interrupt flag; an interrupted thread closes
                    // the image before throwing, so its reference is released.
                    if (Thread.interrupted()) {
                        FLog.v(tag, "Host thread was interrupted, decreasing reference count")
                        image.close()
                        throw InterruptedException()
                    }
                    return image
                } catch (e: Throwable) {
                    // Every throwable, cancellation and interruption included, is reported to the
                    // instrumenter and rethrown; onEndWork runs in all cases.
                    FrescoInstrumenter.markFailure(param1, e)
                    throw e
                } finally {
                    FrescoInstrumenter.onEndWork(token)
                }
            }
        }
    }

    companion object {
        /**
         * Type values for the first three branches; any other type, such as 3, runs the image
         * read.
         */
        private val To_do_filterlist_coregoing = 0
        private val Dbh_flush_all_push_impressions_coregoing = 1
        private val Unimplement_created_coregoing = 2
    }
}
