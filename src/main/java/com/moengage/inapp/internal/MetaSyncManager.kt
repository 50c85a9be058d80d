/*
 * Fetches in-app campaign metadata from the server for one SDK instance and decides when such a
 * fetch is needed. syncMeta is the entry point. A non-immediate request is checked by
 * isSyncRequired and then goes to fetchUserIdentitiesAndSyncMeta. An immediate request carrying
 * user state either queues behind a running sync, is skipped when its identifiers are unchanged,
 * or goes straight to performMetaSync. performMetaSync records the outcome in shared flags and, in
 * its finally block, drains the queue through triggerPendingSync, which calls back into syncMeta
 * one entry at a time.
 */
package com.moengage.inapp.internal

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.data.getIdentityJson
import com.moengage.core.internal.data.mapUserIdentifiersJson
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.serializers.toJsonObject
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentSeconds
import com.moengage.inapp.internal.model.SyncType
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper
import kotlinx.serialization.json.JsonObject

internal class MetaSyncManager(val sdkInstance: SdkInstance) {
    private val tag = "InApp_8.8.1_MetaSyncManager"
    /**
     * Set to true after every attempt, whether it succeeded or failed; only resetMetaSyncStatus
     * sets it back to false.
     */
    internal var metaSyncCompleted = false
    internal var lastMetaSyncSucceeded = false
    /**
     * Holds the uid read by the last fetchUserIdentitiesAndSyncMeta; shouldTriggerImmediateSync
     * compares incoming user state against it.
     */
    internal var userUniqueId: String? = null
    internal var syncInProgress = false
    /**
     * First-in, first-out queue of user states that arrived while syncInProgress was true;
     * triggerPendingSync takes entries from index 0.
     */
    private val pendingImmediateSyncs = ArrayList<UserStateData>()
    private val lock = Any()
    /**
     * Starts as an empty map, but a reset makes it null, and the comparison in
     * shouldTriggerImmediateSync treats null and empty as different.
     */
    private var userIdentities: Map<String, String>? = emptyMap()

    internal fun fetchUserIdentitiesAndSyncMeta(
        context: Context,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        sdkInstance.logger.log(4) { "$tag fetchUserIdentitiesAndSyncMeta():" }
        // Reads the current identifiers from core, so the request body reflects the latest stored
        // user rather than any queued state.
        userIdentities = CoreInternalHelper.getUserIdentities(context, sdkInstance)
        userUniqueId = CoreInternalHelper.getUserUniqueId(context, sdkInstance)
        sdkInstance.logger.log(4) { "$tag fetchUserIdentitiesAndSyncMeta(): user identity: $userIdentities, uid: $userUniqueId" }

        performMetaSync(
            context,
            getIdentityJson(userUniqueId, userIdentities, null),
            onMetaSyncSuccess,
            onMetaSyncFailed
        )
    }

    internal fun performMetaSync(
        context: Context,
        identityJson: JsonObject,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        try {
            sdkInstance.logger.log {
                "$tag syncMeta() :  identifiers: $identityJson "
            }

            // Set before the network call so that an immediate request arriving meanwhile is
            // queued instead of starting a second request.
            syncInProgress = true
            val repository = InAppInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            // This call is where the network exceptions caught below are thrown.
            repository.fetchInAppCampaignMeta(
                CoreUtils.getDeviceType(context),
                CoreUtils.isNotificationEnabled(context),
                CoreInternalHelper.getInSessionAttributes(context, sdkInstance).toJsonObject(),
                identityJson
            )
            repository.deleteExpiredCampaigns()
            // meta sync is now complete.
            repository.updateCache()
            // inform the Task handler that api call is finished.
            InAppInstanceProvider.getTriggeredInAppHandlerInstance(context, sdkInstance)
                .onMetaSyncCompleted()

            // The flags are updated before the callback runs, so the callback already sees
            // isMetaSyncSuccessful() return true.
            lastMetaSyncSucceeded = true
            syncInProgress = false
            metaSyncCompleted = true
            onMetaSyncSuccess(context)
        } catch (networkRequestFailedException: NetworkRequestFailedException) {
            sdkInstance.logger.log(1, networkRequestFailedException) {
                "$tag syncMeta() : Meta Sync API Failed"
            }
            TestInAppEventHelper.trackTestInAppEvent(
                sdkInstance,
                TestInAppEventTrackingData(
                    "TEST_INAPP_META_SYNC_FAIL",
                    currentState = getCurrentState(sdkInstance)
                )
            )
            lastMetaSyncSucceeded = false
            syncInProgress = false
            metaSyncCompleted = true
            onMetaSyncFailed(context)
        } catch (networkRequestDisabledException: NetworkRequestDisabledException) {
            sdkInstance.logger.log(1) {
                "$tag syncMeta() : Account or SDK Disabled."
            }
            lastMetaSyncSucceeded = false
            syncInProgress = false
            metaSyncCompleted = true
            onMetaSyncFailed(context)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$tag syncMeta() : " }
            lastMetaSyncSucceeded = false
            syncInProgress = false
            metaSyncCompleted = true
            onMetaSyncFailed(context)
        } finally {
            // Runs after both success and failure, so each finished sync pulls the next queued
            // user state, and always with IMMEDIATE.
            triggerPendingSync(context, SyncType.IMMEDIATE, onMetaSyncSuccess, onMetaSyncFailed)
        }
    }

    internal fun triggerPendingSync(
        context: Context,
        syncType: SyncType,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        try {
            sdkInstance.logger.log {
                "$tag triggerPendingSync(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}"
            }
            // Example: with queued states A and B, A is synced, and its finally block takes B;
            // after B, the queue is empty and the else branch ends the chain.
            if (pendingImmediateSyncs.isNotEmpty()) {
                syncMeta(context, syncType, pendingImmediateSyncs.removeAt(0), onMetaSyncSuccess, onMetaSyncFailed)
            } else {
                // Also reached from syncMeta's skip path, so the flags are settled even when no
                // request was made.
                syncInProgress = false
                metaSyncCompleted = true
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag triggerPendingSync(): "
            }
        }
    }

    /**
     * False before any attempt, after a reset, or when the last attempt failed.
     */
    internal fun isMetaSyncSuccessful(): Boolean {
        return metaSyncCompleted && lastMetaSyncSucceeded
    }

    /**
     * This function decides if the server should be synced or not.
     * @return true if the server needs to be synced.
     */
    internal fun isSyncRequired(
        lastSyncTime: Long,
        currentTime: Long,
        apiSyncInterval: Long,
        isMetaSyncSuccessful: Boolean
    ): Boolean {
        // Example: lastSyncTime 1000, interval 900. At currentTime 1901 this returns true because
        // 1900 < 1901; at exactly 1900 it returns false unless the last sync was unsuccessful.
        sdkInstance.logger.log(4) { "$tag isServerSyncRequired(): " }

        // Sync should be performed only if
        return !isMetaSyncSuccessful || // last attempted Sync is not successful
            lastSyncTime + apiSyncInterval < currentTime
    }

    /**
     * Reset the metaSyncCompleted and lastMetaSyncSucceeded flags.
     * Resetting the meta sync status will ensure that a fresh meta sync is performed
     * in the current session.
     */
    internal fun resetMetaSyncStatus() {
        sdkInstance.logger.log { "$tag resetMetaSyncStatus() : Reset InApp Meta sync status" }
        metaSyncCompleted = false
        lastMetaSyncSucceeded = false
        userUniqueId = null
        userIdentities = null
    }

    internal fun shouldTriggerImmediateSync(
        previousUid: String?,
        previousIdentities: Map<String, String>?,
        userStateData: UserStateData?
    ): Boolean {
        // A null userStateData gives null for both values, so this returns true whenever the
        // stored uid or identities are non-null.
        val newIdentities = userStateData?.data?.getMap("identities")
        val newUid = userStateData?.data?.getString("uid")
        // Example: uid stays "u1" but the identities map gains an entry, so the maps are unequal
        // and an immediate sync runs.
        return newUid != previousUid || newIdentities != previousIdentities
    }

    fun syncMeta(
        context: Context,
        syncType: SyncType,
        userStateData: UserStateData? = null,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        // The lock is held for the whole call, including the network request and queue draining.
        // Because synchronized is reentrant, triggerPendingSync can call back in on the same
        // thread.
        synchronized(lock) {
            sdkInstance.logger.log {
                "$tag syncMeta() : $userStateData, syncType: $syncType"
            }
            // An IMMEDIATE request without user state goes to the else branch and is subject to
            // the interval check.
            if (syncType == SyncType.IMMEDIATE && userStateData != null) {
                if (syncInProgress) {
                    sdkInstance.logger.log(4) { "$tag syncMeta(): Sync already in progress, adding to pendingImmediateSyncs" }
                    pendingImmediateSyncs.add(userStateData)
                    sdkInstance.logger.log(4) { "$tag syncMeta(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}" }
                    return
                }

                // When the identifiers match, this entry is dropped, but the queue is still
                // drained so that later entries get examined.
                if (!shouldTriggerImmediateSync(userUniqueId, userIdentities, userStateData)) {
                    sdkInstance.logger.log(4) { "$tag syncMeta(): user identifiers are unchanged, cancelling sync with $syncType" }
                    triggerPendingSync(context, syncType, onMetaSyncSuccess, onMetaSyncFailed)
                    return
                }

                performMetaSync(
                    context,
                    userStateData.mapUserIdentifiersJson(),
                    onMetaSyncSuccess,
                    onMetaSyncFailed
                )
            } else {
                sdkInstance.logger.log {
                    "$tag syncMeta() : will try syncing meta"
                }

                val repository = InAppInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                // When no sync is required, neither callback is invoked.
                if (isSyncRequired(repository.lastSyncTime, currentSeconds(), repository.apiSyncInterval, isMetaSyncSuccessful())) {
                    fetchUserIdentitiesAndSyncMeta(context, onMetaSyncSuccess, onMetaSyncFailed)
                }
            }
        }
    }
}
