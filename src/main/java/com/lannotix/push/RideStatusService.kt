/*
 * Runs as a scheduled job that keeps a foreground ride notification up and handles ride messages
 * while the job lives. onStartJob promotes the service using the helper's latestRideMessage. It
 * then feeds RIDE messages from the client subscription and from the companion's remoteMessages
 * into one handler. A trip_dismiss or trip_detailed_update event ends the job, while other events
 * replace the stored message and refresh the notification. Both finishJob and onStopJob end in
 * stopListening, which cancels the scope and clears the companion state.
 */
package com.lannotix.push

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.pm.ServiceInfo
import android.os.Build
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.core.utils.CrashlyticsHolder
import io.quateza.kmp.core.DispatchersProvider
import com.lannotix.core.utils.launchSafe
import com.lannotix.util.GlobalApplicationHelper
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Utils
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.java.KoinJavaComponent.get

class RideStatusService : JobService() {

    companion object {
        /**
         * Set in onStartJob and cleared when the job stops or finishes; RideEventCollector checks it before starting
         * the job.
         */
        var running = false

        /**
         * Routes messages into the live job's handler; stopping or finishing the job resets it to a no-op, so later
         * calls do nothing.
         */
        var remoteMessages: (ClientMessage) -> Unit = {}

    }

    /**
     * Both dependencies are looked up through Koin on first use rather than at construction.
     */
    private val notificationHelper: Lazy<RideNotificationHelper> = lazy { get(RideNotificationHelper::class.java) }
    private val cnhClientManager: Lazy<CnhClientManager> = lazy { get(CnhClientManager::class.java) }

    /**
     * stopListening cancels this scope, which ends the subscription and the periodic task
     * together; the supervisor keeps one failing child from cancelling the other.
     */
    private val scope = CoroutineScope(SupervisorJob() + DispatchersProvider.IO)

    override fun onStartJob(params: JobParameters?): Boolean {
        Log.d("RideStatusService", "onStartJob")
        running = true

        val initialMessage = notificationHelper.value.latestRideMessage
        // With no stored message, no foreground notification is posted and no message handler is
        // installed.
        if (initialMessage != null) {
            notificationHelper.value.notificationFromMessage(initialMessage)?.let { notification ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // From Android 14, startForeground needs a service type, so special use is
                    // passed on those versions.
                    startForeground(
                        49382,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                    )
                } else {
                    startForeground(
                        49382,
                        notification
                    )
                }
            }

            // Shared by the subscription and remoteMessages, so both routes act the same way on
            // each event.
            fun handleMessage(message: ClientMessage) {
                when (RideNotificationHelper.RideEvents.fromString(message.payload?.get("event"))
                    .also { Log.d("RideStatusService", "new event $it") }) {
                    RideNotificationHelper.RideEvents.trip_dismiss -> {
                        // 1 is STOP_FOREGROUND_REMOVE, so the ongoing notification is removed
                        // before showNotification posts the dismiss message.
                        stopForeground(1)
                        finishJob(params)
                        notificationHelper.value.showNotification(message)
                    }

                    RideNotificationHelper.RideEvents.trip_detailed_update -> {
                        stopForeground(1)
                        finishJob(params)
                    }

                    else -> {
                        notificationHelper.value.latestRideMessage = message
                        notificationHelper.value.showNotification(message)
                    }
                }
            }

            //Start listening to remote messages while job is alive
            scope.launchSafe {
                try {
                    // Assigned inside the coroutine, so remoteMessages keeps doing nothing until
                    // this coroutine starts.
                    remoteMessages = { message -> handleMessage(message) }

                    cnhClientManager.value
                        .subscribeToType(ClientMessage.Type.RIDE).collect { message ->
                            handleMessage(message)
                        }
                } catch (e: Throwable) {
                    // A failed subscription ends the job without asking for a reschedule.
                    CrashlyticsHolder.logException(e)
                    stopForeground(1)
                    jobFinished(params, false)
                }
            }
        }

        scope.launchSafe {
            with(Utils) {
                launchPeriodicAsync(120.toDuration(DurationUnit.SECONDS)) {
                }
            }
        }


        // Returning true keeps the job open after this method returns; it ends only through
        // jobFinished or onStopJob.
        return true}

    private fun finishJob(params: JobParameters?) {
        jobFinished(params, false)
        stopListening()
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Log.d("RideStatusService", "onStopJob")
        notificationHelper.value.cancelNotification()
        stopForeground(1)
        stopListening()
        // Returning true asks the system to reschedule the stopped job.
        return true
    }

    private fun stopListening() {
        scope.cancel()
        running = false

        remoteMessages = {}
        // While the app is in the foreground, the client connection is left open.
        if (!GlobalApplicationHelper.isAppForeground())
            cnhClientManager.value.disconnect("App is in background and finished listening to ride update")
    }
}
