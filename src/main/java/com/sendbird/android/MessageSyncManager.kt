/*
 * Runs per-channel message sync jobs while local caching is on, and caps how many API calls they
 * make at once. A single consumer thread takes the highest-ranked MessageSync from a priority
 * queue, skips it if a live job for the same channel URL is already registered, takes semaphore
 * permits, and hands the job to a cached worker pool. Each worker runs its job, then unregisters
 * it and returns its permits, and notifies lifecycle callbacks on the UI thread before and after.
 * start(maxApiCall) rebuilds the semaphore and both executors, and stop() tears everything down.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag
import com.sendbird.android.utils.NamedExecutors
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min

internal object MessageSyncManager {
    /**
     * Upper bound on the permits one job may take and the size of the semaphore; 0 means stopped,
     * and start compares against it to skip a rebuild.
     */
    private val currentMaxApiCall = AtomicInteger(0)
    /**
     * Starts with no permits; start(maxApiCall) swaps in a new Semaphore(max), which is why it is
     * a var.
     */
    private var semaApiCall = Semaphore(0)
    private var consumerExecutor = NamedExecutors.newSingleThreadExecutor("m-sym-cs")
    private var workerExecutor = NamedExecutors.newCachedThreadPool("m-sym-work")
    private val running = AtomicBoolean()

    /**
     * The reversed comparator makes take() return the greatest MessageSync by its own ordering
     * first.
     */
    private val syncQueue =
        PriorityBlockingQueue(11, Collections.reverseOrder<MessageSync>())

    /**
     * Channel URL to the job currently handed to a worker; used to reject duplicates and to
     * dispose running jobs.
     */
    private val syncWorkerMap = ConcurrentHashMap<String, MessageSync>()

    private val consumerThread = AtomicReference<Thread?>()

    private val messageSyncLifecycleCallback = mutableMapOf<String, MessageSyncLifecycleCallback>()

    /**
     * Submits nothing if local caching is off; the loop keeps taking jobs until the executor is
     * shut down.
     */
    private fun startConsumer(service: ExecutorService) {
        if (!SendBird.isUsingLocalCaching()) return
        Logger.dt(Tag.MESSAGE_SYNC, "createConsumer. max permit : ${semaApiCall.availablePermits()}")
        running.set(true)
        service.submit {
            consumerThread.set(Thread.currentThread())
            while (service.isEnabled()) {
                var messageSync: MessageSync? = null
                try {
                    messageSync = syncQueue.take()
                    Logger.dt(
                        Tag.MESSAGE_SYNC,
                        "consumer take ${messageSync}, queueSize: ${syncQueue.size}"
                    )
                    // A job whose channel already has a live worker is dropped, not requeued.
                    if (syncWorkerMap[messageSync.channel.url]?.isLive == true) {
                        Logger.dt(Tag.MESSAGE_SYNC, "already running : $messageSync")
                        continue
                    }
                    // Capped by the configured maximum, so a channel needing 2 calls under a
                    // maximum of 1 gets 1.
                    val requiredApiCall = min(getRequiredApiCall(messageSync.channel), currentMaxApiCall.get())
                    Logger.dt(Tag.MESSAGE_SYNC, "requiredApiCall: $requiredApiCall")
                    // falls back to a single permit when the full count isn't free right now
                    val apiCallCount = when {
                        requiredApiCall == 1 -> {
                            semaApiCall.acquire(requiredApiCall)
                            requiredApiCall
                        }
                        // Non-blocking try for the full count; for example, with 4 permits of
                        // which 3 are in use, trying for 2 fails, so the consumer waits for 1 and
                        // the job runs with 1.
                        !semaApiCall.tryAcquire(requiredApiCall) -> {
                            semaApiCall.acquire(1)
                            1
                        }
                        else -> {
                            requiredApiCall
                        }
                    }
                    Logger.dt(Tag.MESSAGE_SYNC, "api call count acquired : $apiCallCount")
                    Logger.dt(Tag.MESSAGE_SYNC, "apiCallCount: $apiCallCount")
                    // Registered before submission so the next take already sees this channel as
                    // live.
                    syncWorkerMap[messageSync.channel.url] = messageSync
                    workerExecutor.submit {
                        Logger.dt(Tag.MESSAGE_SYNC, "starting worker ${messageSync}")
                        SendBird.runOnUIThread() {
                            messageSyncLifecycleCallback.forEach { (_, callback) ->
                                callback.onBeforeRun(messageSync.channel)
                            }
                        }
                        var exception: Exception? = null
                        try {
                            Logger.dt(Tag.MESSAGE_SYNC, "start for $messageSync")
                            messageSync.run(apiCallCount)
                            Logger.dt(Tag.MESSAGE_SYNC, "run done for $messageSync")
                        } catch (e: Exception) {
                            exception = e
                            Logger.dt(Tag.MESSAGE_SYNC, "interrupted $messageSync")
                        } finally {
                            messageSync.dispose()
                            // Removes the entry only if it still points to this instance, so a
                            // newer job for the same URL is kept.
                            syncWorkerMap.computeIfPresent(messageSync.channel.url) { _, v -> if (v === messageSync) null else v }
                            // Returns exactly the count taken above.
                            semaApiCall.release(apiCallCount)
                        }
                        SendBird.runOnUIThread() {
                            messageSyncLifecycleCallback.forEach { (_, callback) ->
                                callback.onAfterRun(messageSync.channel, exception)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Reached when take or acquire throws, for example when shutdownNow interrupts
                    // the thread; a fresh copy of the taken job is queued again, and nothing is
                    // queued if take itself failed.
                    messageSync?.let {
                        syncQueue.offer(MessageSync.from(it))
                    }
                    Logger.dt(Tag.MESSAGE_SYNC, "consumer interrupted. messageSync: ${messageSync}")
                }
            }
            Logger.dt(Tag.MESSAGE_SYNC, "consumer enabled: ${service.isEnabled()}")
            // Clears the reference only if no other consumer has replaced it.
            consumerThread.compareAndSet(Thread.currentThread(), null)
            // Same monitor as the @Synchronized start, so this check cannot interleave with a
            // rebuild.
            synchronized(MessageSyncManager) {
                Logger.dt(
                    Tag.MESSAGE_SYNC,
                    "active: ${running.get()}, enabled: ${consumerExecutor.isEnabled()}"
                )
                if (running.get() && !consumerExecutor.isEnabled()) {
                    MessageSyncManager.start(currentMaxApiCall.get())
                }
            }
        }
    }

    /**
     * Returns 2 only when the channel has a chunk whose previous sync is unfinished and whose
     * latestTs differs from the last message's createdAt; otherwise 1.
     */
    private fun getRequiredApiCall(channel: GroupChannel): Int {
        Logger.dt(Tag.MESSAGE_SYNC, "getting required apicall for ${channel.url}")
        val chunk = channel.chunk
        return if (chunk == null || chunk.prevSyncDone
            || chunk.latestTs == channel.lastMessage?.createdAt
        ) 1 else 2
    }

    /**
     * Queued jobs for the URL are removed, and the running one is disposed; its map entry is
     * cleared by the worker's finally block.
     */
    fun delete(channelUrl: String) {
        Logger.dt(Tag.MESSAGE_SYNC, "delete $channelUrl")
        syncQueue.removeAll { it.channel.url == channelUrl }
        syncWorkerMap[channelUrl]?.dispose()
    }

    fun dispose(channels: List<GroupChannel>) {
        Logger.dt(Tag.MESSAGE_SYNC, "dispose ${channels.size} channels.")
        channels.forEach { dispose(it) }
    }

    /**
     * Caps the limit at 4, so a backSyncApiCallCount of 6 gives 4.
     */
    fun start() {
        if (SendBird.isUsingLocalCaching()) {
            start(Math.min(Connection.backSyncApiCallCount, 4))
        } else {
            stop()
        }
    }

    /**
     * Clearing running first means the exiting consumer will not restart itself.
     */
    fun stop() {
        Logger.dt(Tag.MESSAGE_SYNC, "disposing message syncmanager")
        running.compareAndSet(true, false)
        currentMaxApiCall.set(0)
        consumerExecutor.shutdownNow()
        workerExecutor.shutdownNow()
        syncWorkerMap.clear()
        syncQueue.clear()
    }

    /**
     * Matches queued jobs by channel equality, not by URL as delete does.
     */
    fun dispose(channel: GroupChannel) {
        Logger.dt(Tag.MESSAGE_SYNC, "disposing ${channel.url}. messageSync: ${syncWorkerMap[channel.url]}")
        syncWorkerMap[channel.url]?.dispose()
        syncQueue.removeAll { channel == it.channel }
    }

    /**
     * A call with an unchanged limit does nothing; otherwise copies of running jobs are requeued
     * before shutdownNow interrupts the workers. A limit of 0 or less ends in stop(), which also
     * empties the queue, so those copies are dropped.
     */
    @Synchronized
    fun start(maxApiCall: Int) {
        if (!SendBird.isUsingLocalCaching()) {
            stop()
            return
        }
        Logger.dt(Tag.MESSAGE_SYNC, "start synchronizer. maxApiCall: $maxApiCall")
        if (currentMaxApiCall.getAndSet(maxApiCall) == maxApiCall) {
            Logger.dt(Tag.MESSAGE_SYNC, "same number of workers")
            return
        }
        syncWorkerMap.values.forEach { syncQueue.offer(MessageSync.from(it)) }
        consumerExecutor.shutdownNow()
        workerExecutor.shutdownNow()
        syncWorkerMap.clear()
        val max = currentMaxApiCall.get()
        if (max <= 0) {
            stop()
        } else {
            semaApiCall = Semaphore(max)
            consumerExecutor = NamedExecutors.newSingleThreadExecutor("m-sym-cs")
            workerExecutor = NamedExecutors.newCachedThreadPool("m-sym-work")
            startConsumer(consumerExecutor)
        }
    }
}
