/*
 * Keeps the service's foreground state in step with the playback notification. A posted
 * notification promotes the service to the foreground, and a cancelled one demotes and stops it.
 * The shared isForegroundService flag records which state the service is in.
 */
package com.lannotix.aaradio.mediacontrols

import android.app.Notification
import android.content.Intent
import androidx.core.content.ContextCompat
import com.lannotix.aaradio.mediacontrols.MusicPlayerService.Companion.NOW_PLAYING_NOTIFICATION_ID
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class MusicPlayerNotificationListener constructor(private val musicPlayerService: MusicPlayerService) :
    PlayerNotificationManager.NotificationListener {

    override fun onNotificationCancelled(
        notificationId: Int,
        dismissedByUser: Boolean
    ) {
        super.onNotificationCancelled(notificationId, dismissedByUser)
        // The notification is removed and the flag cleared before stopSelf, so a later post
        // promotes the service again.
        musicPlayerService.stopForeground(true)
        musicPlayerService.isForegroundService = false
        musicPlayerService.stopSelf()
    }

    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
        super.onNotificationPosted(notificationId, notification, ongoing)
        // Promotion runs for every ongoing notification, but for a non-ongoing one only while the
        // service is not yet foreground.
        if (ongoing || !musicPlayerService.isForegroundService) {
            ContextCompat.startForegroundService(
                musicPlayerService,
                Intent(musicPlayerService.applicationContext, musicPlayerService::class.java)
            )

            musicPlayerService.startForeground(NOW_PLAYING_NOTIFICATION_ID, notification)
            musicPlayerService.isForegroundService = true
        }
    }

}
