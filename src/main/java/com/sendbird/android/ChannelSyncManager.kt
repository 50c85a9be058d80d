/*
 * Keeps the local channel cache in step with the server in two ways: a full paged fetch of the
 * user's group channels per list order, and changelog requests for incremental updates. The init
 * block restores, per order, the set of channel URLs already fetched. syncChannels checks its
 * preconditions, then either requests only changelogs for the order that finished first, or starts
 * one single-thread worker per active query and also requests that order's changelogs. The first
 * worker to page through everything sets the completion flag, copies its changelog token to a
 * shared key, records its order and timestamp, and deletes the per-order URL lists. Tokens, flags
 * and URL lists live in LocalCachePrefs, so a sync can resume in a later session.
 */
package com.sendbird.android

import com.sendbird.android.handlers.ChannelChangeLogsHandler
import com.sendbird.android.handlers.TokenDataSource
import com.sendbird.android.log.Logger
import com.sendbird.android.utils.NamedExecutors
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

internal object ChannelSyncManager {
    /**
     * At most one query per order, since the order is the key.
     */
    private val activeQueries = ConcurrentHashMap<GroupChannelListQuery.Order, GroupChannelListQuery>()
    /**
     * URLs fetched so far in the full sync, per order; updateSyncedChannels mirrors each set to
     * prefs.
     */
    private val syncedChannelUrlsByOrder = ConcurrentHashMap<GroupChannelListQuery.Order, MutableSet<String>>()

    /**
     * Executors started by syncChannels, kept only so dispose can shut them down.
     */
    private val syncExecutors: MutableList<ExecutorService> = ArrayList()
    /**
     * Orders whose worker is still running; each worker removes its own order when it ends.
     */
    private val syncChannelQueryOrders = ArrayList<GroupChannelListQuery.Order>()

    internal val channelSyncCallback: ChannelSyncCallback? = null
    internal val channelChangelogsCallback: ChannelChangelogsCallback? = null

    /**
     * Once true, requestChangeLogs reads and writes the shared changelog token and timestamp
     * instead of the per-order ones.
     */
    val isSyncCompleted: Boolean
        get() = LocalCachePrefs.getBoolean("KEY_CHANNEL_SYNC_COMPLETE")

    /**
     * Each list is stored comma-separated, so "a,b,a" becomes {a, b}; an empty string adds no
     * entry, and updateSyncedChannels then records nothing for that order.
     */
    init {
        val channelUrls = LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        if (channelUrls.isNotEmpty()) {
            val orderText = channelUrls.split(",")
            Logger.d("last message : ${orderText.joinToString(prefix = "[", postfix = "]")}")
            syncedChannelUrlsByOrder[GroupChannelListQuery.Order.LATEST_LAST_MESSAGE] = orderText.toHashSet()
        }

        LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL").let {
            if (it.isNotEmpty()) {
                val orderText = it.split(",")
                Logger.d("chronological : ${orderText.joinToString(prefix = "[", postfix = "]")}")
                syncedChannelUrlsByOrder[GroupChannelListQuery.Order.CHRONOLOGICAL] = orderText.toHashSet()
            }
        }

        LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL").let {
            if (it.isNotEmpty()) {
                val orderText = it.split(",")
                Logger.d("alpha: ${orderText.joinToString(prefix = "[", postfix = "]")}")
                syncedChannelUrlsByOrder[GroupChannelListQuery.Order.CHANNEL_NAME_ALPHABETICAL] = orderText.toHashSet()
            }
        }
    }

    @Synchronized
    internal fun syncChannels() {
        Logger.d(">> ChannelSyncManager::syncChannels()")
        if (!SendBird.isUsingLocalCaching()) return

        APIClient.getInstance().sessionKey.let { url ->
            if (url.isNullOrEmpty()) {
                Logger.d("-- return (Sendbird connection must have been made once at least)")
                return
            }
        }

        if (SendBird.getCurrentUser() == null) {
            Logger.d("-- return (A user is not exists. Connection must be made first.)")
            return
        }

        // -1 is the default meaning no order has been recorded; any other value is mapped back
        // through Order.from.
        val fastestCompletedOrder: GroupChannelListQuery.Order? = LocalCachePrefs.getInt("KEY_FASTEST_COMPLETED_ORDER", -1).let {
            if (it == -1) return@let null
            GroupChannelListQuery.Order.from(it)
        }
        // If the flag is set but no order was recorded, control falls through: workers quit at
        // once because of the flag, and only the changelog requests do work.
        if (isSyncCompleted && fastestCompletedOrder != null) {
            requestChangeLogs(fastestCompletedOrder)
            return
        }
        // A query that is already loading gets no worker, but its order still gets a changelog
        // request.
        activeQueries.values.forEach { query ->
            requestMyGroupChannels(query)?.let {
                syncExecutors.add(it)
                syncChannelQueryOrders.add(query.order)
            }
            requestChangeLogs(query.order)
        }
    }

    fun requestChangeLogs(order: GroupChannelListQuery.Order) {
        Logger.d(">> ChannelSyncManager::requestChangeLogs()")
        // The token source decides where the token and default timestamp come from, and the
        // handler stores what comes back; both go to pager.nextTasks.
        val changeLogParams = GroupChannelChangeLogsParams(null, true, true)
        val pager = ChannelChangeLogsPager(changeLogParams)
        val tokenSource = object : TokenDataSource {
            override fun getDefaultTimestamp(): Long {
                // -1 means no timestamp was saved.
                val oldTs = LocalCachePrefs.getLong("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS", -1)
                val defaultTs = if (oldTs == -1L) null else oldTs
                if (isSyncCompleted && defaultTs != null) return defaultTs
                val firstConnectedAt = Connection.firstConnectedAt.get()
                // Before completion the default comes from the newest cached channel for the
                // order: its creation time for CHRONOLOGICAL, its last message's time (or its
                // creation time if it has none) for LATEST_LAST_MESSAGE, and otherwise
                // firstConnectedAt, or the current time when that holds Long.MAX_VALUE.
                DB.getDB().channelDao.getLatestChannel(order)?.let {
                    val calc = when (order) {
                        GroupChannelListQuery.Order.CHRONOLOGICAL -> {
                            it.createdAt
                        }
                        GroupChannelListQuery.Order.LATEST_LAST_MESSAGE -> {
                            it.lastMessage?.createdAt ?: it.createdAt
                        }
                        else ->
                            if (firstConnectedAt == Long.MAX_VALUE) System.currentTimeMillis()
                            else firstConnectedAt
                    }
                    Logger.d("__ changeLogs default timestamp=${calc}")
                    return calc
                }
                Logger.d("__ changeLogs default timestamp(firstConnectedAt)=${firstConnectedAt}")
                // With no cached channel, firstConnectedAt is returned as is, even when it is
                // Long.MAX_VALUE.
                return firstConnectedAt
            }

            override fun getToken(): String {
                // The key depends on the completion flag, the same way as in invalidateToken and
                // onResult, so a token is read back from the key it was saved under.
                if (isSyncCompleted) return LocalCachePrefs.getString("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
                return LocalCachePrefs.getString(order.toLastChannelChangeLogsSyncTokenKey())
            }

            override fun invalidateToken() {
                if (isSyncCompleted) LocalCachePrefs.putString("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN", "")
                else LocalCachePrefs.putString(order.toLastChannelChangeLogsSyncTokenKey(), "")
            }
        }
        val handler = object : ChannelChangeLogsHandler {
            override fun onResult(updatedChannels: List<GroupChannel>, deletedChannelUrls: List<String>, token: String?, hasMore: Boolean) {
                channelChangelogsCallback
                Logger.d("++ updatedChannels size=${updatedChannels.size}" +
                        ", deletedChannelUrls size=${deletedChannelUrls.size}" +
                        ", token=$token")
                // The URL set and its pref are rewritten only when something was added or deleted.
                if (updatedChannels.isNotEmpty() || deletedChannelUrls.isNotEmpty()) {
                    updateSyncedChannels(order, updatedChannels, deletedChannelUrls)
                }

                // A null token leaves the saved token unchanged.
                token?.let {
                    if (isSyncCompleted) LocalCachePrefs.putString("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN", token)
                    else LocalCachePrefs.putString(order.toLastChannelChangeLogsSyncTokenKey(), token)
                }
            }

            override fun onError(e: SendBirdException) {
                channelChangelogsCallback
            }
        }
        pager.nextTasks(handler, tokenSource)
    }

    @Synchronized
    private fun updateSyncedChannels(order: GroupChannelListQuery.Order, addItems: List<GroupChannel>, removeItems: List<String>?) {
        Logger.d("order : $order, added : ${addItems.size}, deleted : ${removeItems?.size ?: -1}")
        syncedChannelUrlsByOrder[order]?.let { set ->
            addItems.forEach { set.add(it.url) }
            if (!removeItems.isNullOrEmpty()) set.removeAll(removeItems)
            LocalCachePrefs.putString(order.toSyncedChannelUrlsKey(), CollectionUtils.toCSV(set))
        }
    }

    /**
     * Only in-memory state is reset; prefs are untouched, so the completion flag, tokens and URL
     * lists survive. shutdownNow interrupts running workers.
     */
    fun dispose() {
        Logger.d(">> ChannelSyncManager::dispose()")
        activeQueries.clear()
        syncedChannelUrlsByOrder.clear()
        syncExecutors.let { executors ->
            executors.forEach { executor -> executor.shutdownNow() }
        }
        syncExecutors.clear()
        syncChannelQueryOrders.clear()
    }

    private fun requestMyGroupChannels(query: GroupChannelListQuery): ExecutorService? {
        Logger.d(">> ChannelSyncManager::requestMyGroupChannels()")
        if (query.isLoading) {
            Logger.d("-- return (channel sync already running)")
            return null
        }

        // A new executor per call, so queries for different orders page through in parallel.
        val t = NamedExecutors.newSingleThreadExecutor("rq_my_gc")
        t.submit {
            // Another order has already finished the full sync, so this worker only drops its
            // order.
            if (isSyncCompleted) {
                Logger.d("-- return (channel sync already done)")
                syncChannelQueryOrders.remove(query.order)
                return@submit
            }
            try {
                while (query.hasNext()) {
                    // Kept so that a failed local write can roll the query back and fetch the same
                    // page again.
                    val lastToken = query.token
                    val channels: List<GroupChannel> = try {
                        query.nextBlocking()
                    } catch (e: SendBirdException) {
                        // Error 400111: clear the saved token and query again from the start.
                        if (e.code == 400111) {
                            LocalCachePrefs.putString(query.order.toLastChannelSyncedTokenKey(), "")
                            query.token = ""
                            query.setTokenReset(true)
                            continue
                        } else {
                            // Any other error reaches the outer catch, which logs it; the
                            // completion flag stays unset.
                            throw e
                        }
                    }
                    channelSyncCallback
                    Logger.d("__ [${query.order}] sync result size=" + channels.size)
                    if (channels.isNotEmpty()) {
                        val res = ChannelDataSource.getInstance().updateChannels2(channels)
                        // When the local write fails, the token is restored and the worker stops
                        // without setting the flag; the finally block still removes the order.
                        if (!res) {
                            query.token = lastToken
                            query.setTokenReset(true)
                            Logger.w("-- return (upsertAll failed)")
                            return@submit
                        }
                        updateSyncedChannels(query.order, channels, null)
                        // Saved after each page that was stored, under this order's key.
                        LocalCachePrefs.putString(query.order.toLastChannelSyncedTokenKey(), query.token)
                    }
                }

                // Reached only when hasNext is false, after every page was stored.
                val order = query.order
                Logger.d(">> ChannelSyncManager::setSyncCompleted() order=$order")
                LocalCachePrefs.putBoolean("KEY_CHANNEL_SYNC_COMPLETE", true)
                // This order's changelog token becomes the shared token that requestChangeLogs
                // uses once the flag is set.
                val firstOrderLastSyncedToken = LocalCachePrefs.getString(order.toLastChannelChangeLogsSyncTokenKey())
                LocalCachePrefs.putString("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN", firstOrderLastSyncedToken)
                LocalCachePrefs.putInt("KEY_FASTEST_COMPLETED_ORDER", order.value)
                LocalCachePrefs.putLong("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS", Connection.connectionInfo.getLastConnectedAt())
                // Only the saved lists are deleted; the in-memory sets stay until dispose.
                LocalCachePrefs.remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
                LocalCachePrefs.remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
                LocalCachePrefs.remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
                channelSyncCallback
            } catch (e: Exception) {
                channelSyncCallback
                Logger.e(e)
            } finally {
                // Runs on every exit path: finishing, rolling back, or failing.
                syncChannelQueryOrders.remove(query.order)
            }
        }
        return t
    }

    interface ChannelSyncCallback

    interface ChannelChangelogsCallback
}
