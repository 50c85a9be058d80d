/*
 * Builds the media-style playback notification for a session and binds it to a player. The builder
 * wires in two parts: a description adapter that reads the session's current metadata through a
 * MediaControllerCompat, and the listener that moves the service in and out of the foreground. No
 * notification appears until showNotification hands over a player.
 */
package com.lannotix.aaradio.mediacontrols

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.lannotix.aaradio.R
import com.lannotix.aaradio.mediacontrols.MusicPlayerService.Companion.NOW_PLAYING_NOTIFICATION_ID
import com.lannotix.core.utils.getBitmap
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class MusicPlayerNotificationManager constructor(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener
) {
    /**
     * The ID is the service constant that the listener also passes to startForeground, so the
     * notification built here is the foreground one.
     */
    private val notificationManager: PlayerNotificationManager =
        PlayerNotificationManager.Builder(
            context,
            NOW_PLAYING_NOTIFICATION_ID,
            "AARADIO_NOTIFICATION_CHANNELID"
        ).apply {
            setMediaDescriptionAdapter(
                DescriptionAdapter(MediaControllerCompat(context, sessionToken))
            )
            setNotificationListener(notificationListener)
            setChannelNameResourceId(R.string.channel_id)
            setChannelDescriptionResourceId(R.string.playback_notification_channel_description)
            setStopActionIconResourceId(android.R.drawable.ic_menu_close_clear_cancel)
            setPlayActionIconResourceId(R.drawable.ic_play_circle)
            setPauseActionIconResourceId(R.drawable.ic_pause_circle)
        }.build().apply {
            setSmallIcon(R.drawable.ic_station_icon)
            setMediaSessionToken(sessionToken)
            // Only stop and play/pause buttons are shown, matching the play, pause and stop
            // actions the service enables on its session connector.
            setUseStopAction(true)
            setUsePlayPauseActions(true)
            setUseRewindAction(false)
            setUseFastForwardAction(false)
            setUseNextAction(false)
            setUsePreviousAction(false)
        }

    fun showNotification(player: ExoPlayer) {
        notificationManager.setPlayer(player)
    }

    inner class DescriptionAdapter constructor(private val mediaController: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {

        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            mediaController.sessionActivity

        /**
         * Title and text come from the controller's current metadata; toString turns a missing
         * subtitle or title into the text "null".
         */
        override fun getCurrentContentText(player: Player): CharSequence? =
            mediaController.metadata.description.subtitle.toString()

        override fun getCurrentContentTitle(player: Player): CharSequence =
            mediaController.metadata.description.title.toString()

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // Returns null at once, so the notification first shows without a large icon. A
            // non-null bitmap loaded from the URI is passed to callback.onBitmap, and the library
            // then refreshes the notification. A missing icon URI or a null bitmap leaves no icon.
            mediaController.metadata.description.iconUri?.let { iconUri ->
                iconUri.getBitmap(context) { bitmap ->
                    bitmap?.let {
                        callback.onBitmap(it)
                    }
                }
            }

            return null
        }
    }

}
