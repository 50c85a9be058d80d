/*
 * Handles each ride message from a flow. A trip_dismiss event cancels the ride notification and
 * the scheduled job. Any other recognised event starts the status job and shows the notification,
 * unless the job is already running.
 */
package com.lannotix.push

import com.lannotix.cnh.models.ClientMessage
import com.lannotix.core.utils.CrashlyticsHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RideEventCollector(
    scope: CoroutineScope,
    private val helper: RideNotificationHelper
) : FlowCollector<ClientMessage> {

    override suspend fun emit(value: ClientMessage) {
        try {
            val event = RideNotificationHelper.RideEvents.fromString(value.payload?.get("event"))
            if (event == RideNotificationHelper.RideEvents.trip_dismiss) {
                helper.cancelNotification()
                helper.jobScheduler.cancel(49382)
            } else if (event != null && !RideStatusService.running) {
                // Stored before the job starts because RideStatusService.onStartJob reads
                // latestRideMessage to build its foreground notification.
                helper.latestRideMessage = value
                helper.startRideStatusService(value)
                helper.showNotification(value)
            }
        }catch (e: Throwable) {
            CrashlyticsHolder.logException(e)
        }
    }
}
