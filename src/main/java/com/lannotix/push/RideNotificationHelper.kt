package com.lannotix.push

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.core.utils.launchSafe
import com.lannotix.mobile.R
import com.lannotix.util.GlobalApplicationHelper
import io.quateza.kmp.core.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Shows the ride status of a trip as one ongoing notification. Ride messages come as pushes
 * ([handleRemoteMessage]) or over the CNH connection; the latest one is kept in [preferences], so
 * that [RideStatusService] can show it when its job starts.
 */
class RideNotificationHelper(
    val context: Application,
    private val cnhClientManager: CnhClientManager,
    private val preferences: SharedPreferences,
) {

    /** The events of a ride message's "event" payload that this helper acts on. */
    @Suppress("EnumEntryName")
    enum class RideEvents {
        trip_update, trip_detailed_update, trip_dismiss;

        companion object {
            fun fromString(value: String?): RideEvents? = values().firstOrNull { it.name == value }

            fun isValidEvent(value: String?): Boolean = fromString(value) != null
        }
    }

    companion object {
        const val CHANNEL_ID = "ride_status"
        const val NOTIFICATION_ID = 49382
        private const val KEY_LATEST_RIDE_MESSAGE = "latest_ride_message"
        private val json = Json { ignoreUnknownKeys = true }

        fun createNotificationChannel(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(CHANNEL_ID, "Ride status", NotificationManager.IMPORTANCE_HIGH)
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
            }
        }
    }

    val jobScheduler: JobScheduler by lazy { context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Ride messages handed on from pushes, collected with those of the CNH connection. */
    private val dispatchedMessages = MutableSharedFlow<ClientMessage>(extraBufferCapacity = 16)

    init {
        val collector = RideEventCollector(scope, this)
        scope.launchSafe { dispatchedMessages.collect(collector) }
        scope.launchSafe { cnhClientManager.subscribeToType(ClientMessage.Type.RIDE).collect(collector) }
    }

    var latestRideMessage: ClientMessage?
        get() = preferences.getString(KEY_LATEST_RIDE_MESSAGE, null)?.let {
            runCatching { json.decodeFromString<ClientMessage>(it) }.getOrNull()
        }
        set(value) {
            preferences.edit().apply {
                if (value == null) remove(KEY_LATEST_RIDE_MESSAGE)
                else putString(KEY_LATEST_RIDE_MESSAGE, json.encodeToString(value))
            }.apply()
        }

    fun handleRemoteMessage(message: RemoteMessage) {
        Log.logDebug(this, "handleRemoteMessage " + message.data)
        // Messages whose "event" fails the check are dropped, and the latest message is left unchanged.
        if (RideEvents.isValidEvent(message.data["event"])) {
            val clientMessage = ClientMessage.from("", message.data)
            // Stored before either path, so the service sees it even when the notification is shown here.
            latestRideMessage = clientMessage
            // In the foreground without the ride service, show it here; otherwise hand it to the service
            if (GlobalApplicationHelper.isAppForeground() && !RideStatusService.running) {
                showNotification(clientMessage)
                dispatchRideMessage(clientMessage)
            } else {
                RideStatusService.remoteMessages.invoke(clientMessage)
            }
        }
    }

    fun dispatchRideMessage(message: ClientMessage) {
        dispatchedMessages.tryEmit(message)
    }

    /** Null for a message without a title or content. */
    fun notificationFromMessage(message: ClientMessage): Notification? {
        val title = message.title ?: message.payload?.get(ClientMessage.KEY_TITLE)
        val content = message.content ?: message.payload?.get(ClientMessage.KEY_BODY)
        if (title == null && content == null) return null
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_compact)
            .setContentTitle(title)
            .setContentText(content)
            .setOngoing(RideEvents.fromString(message.payload?.get("event")) != RideEvents.trip_dismiss)
            .setOnlyAlertOnce(true)
            .build()
    }

    fun showNotification(message: ClientMessage) {
        val notification = notificationFromMessage(message) ?: return
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // Without the notification permission, nothing is shown.
            Log.logError(this, e)
        }
    }

    /** Shows the latest message again, e.g. after the screen's fold state changed. */
    fun reRenderNotification() {
        latestRideMessage?.let { showNotification(it) }
    }

    fun cancelNotification() {
        latestRideMessage = null
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    fun startRideStatusService(message: ClientMessage) {
        Log.logDebug(this, "startRideStatusService " + message.id)
        val job = JobInfo.Builder(NOTIFICATION_ID, ComponentName(context, RideStatusService::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .build()
        jobScheduler.schedule(job)
    }
}
