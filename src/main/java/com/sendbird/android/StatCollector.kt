/*
 * Buffers statistic JSON records and uploads them to the statistics endpoint in batches. While the
 * state is PENDING, new records go into a pending list, which also holds any records restored from
 * prefs at construction. Switching to ENABLED replays that list through addStat, and switching to
 * DISABLED wipes both memory and storage. Each accepted record is also written to prefs. sendStats
 * takes a batch from the front of the cache and queues an API task; on success it trims that batch
 * and rewrites prefs with the rest, while isFlushing blocks overlapping uploads.
 */
package com.sendbird.android

import android.content.Context
import com.sendbird.android.internal.stat.BaseStat
import com.sendbird.android.internal.stat.StatPrefs
import com.sendbird.android.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.utils.parseAsJsonObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class StatCollector(
    context: Context,
    val minStatCount: Int,
    val minInterval: Long,
    val maxStatCountPerRequest: Int,
    val lowerThreshold: Int
) {
    /**
     * PENDING holds stats without sending, ENABLED caches and sends them, and DISABLED makes
     * append ignore new stats.
     */
    enum class State {
        PENDING, ENABLED, DISABLED
    }

    private val cachedStats = ArrayList<JsonObject>()
    internal var state = State.PENDING
        set(value) {
            field = value
            when (value) {
                State.ENABLED -> {
                    // The copy is taken and the list cleared under its lock, then addStat runs
                    // outside it, so each replayed record goes through the count check and can
                    // trigger a send.
                    synchronized(pendingStats) { pendingStats.toMutableList().also { pendingStats.clear() } }
                        .forEach { addStat(it) }
                }
                State.DISABLED -> clearAll()
                else -> {}
            }
        }

    /**
     * Only used for delayed sendStats runs, whose work then runs on this timer's thread.
     */
    private val timer = Timer()
    private val pendingStats = ArrayList<JsonObject>()
    internal val prefs = StatPrefs(context)
    private val isFlushing = AtomicBoolean(false)

    init {
        // Stored strings that fail to parse are dropped by mapNotNull; the rest wait here until
        // state becomes ENABLED.
        pendingStats.addAll(prefs.getStats().mapNotNull { it.parseAsJsonObject() })
    }

    private fun addStat(obj: JsonObject) {
        synchronized(cachedStats) {
            cachedStats.add(obj)
        }
        prefs.putStat(obj)
        val totalCount = cachedStats.size
        // With minStatCount 10, sends fire at sizes 10, 20 and 40; with minStatCount 30, size 20
        // returns here, so sends fire at 30, 40 and 60.
        if (totalCount < minStatCount) return
        // Send once the minimum count is reached, then on every 20th stat.
        if (totalCount == minStatCount || totalCount % 20 == 0) {
            sendStats(0L)
        }
    }

    internal fun append(stat: BaseStat) {
        Logger.d("append(stat: $stat) state: $state")
        when (state) {
            State.PENDING -> {
                stat.toJson().also { obj ->
                    synchronized(pendingStats) {
                        pendingStats.add(obj)
                    }
                    prefs.putStat(obj)
                }
            }
            State.ENABLED -> addStat(stat.toJson())
            else -> {}
        }
    }

    @Synchronized
    fun sendStats(delay: Long) {
        Logger.d("sendStats() state: $state, count: ${cachedStats.size}, isFlushing: ${isFlushing.get()}")
        if (isFlushing.get()) return
        // The flag is set before any delay, so a second call during a scheduled delay returns
        // early.
        if (state != State.ENABLED || cachedStats.size < lowerThreshold) return
        isFlushing.set(true)
        // The batch is taken when the runnable runs, not when sendStats is called, so a delayed
        // send includes stats added meanwhile; with 250 cached and a maximum of 100, items 0 to 99
        // are sent.
        val runnable: () -> Unit = {
            val statsToSend = synchronized(cachedStats) {
                (if (cachedStats.size > maxStatCountPerRequest) cachedStats.subList(0, maxStatCountPerRequest)
                else cachedStats).toList()
            }
            APITaskQueue.addTask(object : JobResultTask<JsonElement>() {
                override fun call(): JsonElement {
                    val apiClient = APIClient.instance()
                    val deviceId = prefs.getDeviceId()
                    val url = API.SDK_STATISTICS.url(true)
                    val body = JsonObject().apply {
                        addProperty("device_id", deviceId)
                        val logEntries = JsonArray()
                        statsToSend.forEach { item ->
                            logEntries.add(item)
                        }
                        add("log_entries", logEntries)
                    }
                    return apiClient.request(url, body)
                }

                override fun onResultForUiThread(result: JsonElement?, e: SendBirdException?) {
                    if (e == null) {
                        // Keep only the stats that were added after this batch was taken.
                        val remainingStats: List<JsonObject> = try {
                            synchronized(cachedStats) {
                                cachedStats.subList(statsToSend.size, cachedStats.size)
                            }.toList()
                        } catch (exception: Exception) {
                            ArrayList()
                        }
                        synchronized(cachedStats) {
                            cachedStats.clear()
                            cachedStats.addAll(remainingStats)
                        }
                        // Prefs are replaced with exactly the remaining stats so storage matches
                        // memory, and the new last-sent time feeds the interval check in
                        // onConnected.
                        prefs.updateLastSentAt()
                        prefs.clearStats()
                        prefs.putStats(remainingStats)
                    }
                    // The flag is reset on failure too, while cache and prefs keep the unsent
                    // batch for a later attempt.
                    isFlushing.set(false)
                }
            })
        }
        // A zero or negative delay takes the batch and queues the task on the caller's thread.
        if (delay <= 0) runnable()
        else timer.schedule(object : TimerTask() {
            override fun run() {
                runnable()
            }
        }, delay)
    }

    internal fun clearAll() {
        synchronized(cachedStats) {
            cachedStats.clear()
        }
        synchronized(pendingStats) {
            pendingStats.clear()
        }
        prefs.clearAll()
    }

    internal fun onConnected() {
        if (state != State.ENABLED) return
        // Sends only when more than minInterval milliseconds have passed since the last successful
        // upload recorded by updateLastSentAt.
        if (System.currentTimeMillis() - prefs.getLastSentAt() > minInterval) {
            // Random delay of up to three minutes, in milliseconds.
            val delay = (0..TimeUnit.MINUTES.toSeconds(3)).random() * 1000
            sendStats(delay)
        }
    }
}
