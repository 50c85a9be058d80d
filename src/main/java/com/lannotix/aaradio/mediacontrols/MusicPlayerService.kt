/*
 * Hosts the media browser service behind the player. onCreate builds the session, connects it to
 * the shared ExoPlayerHelper player and sets up the notification. Browsers get one root,
 * AARADIO_MEDIA_ID, whose only child is the MusicSource item. Two custom actions either show the
 * notification or rebuild that item from the player's metadata. Playback requests go through the
 * preparer, which stores the requested metadata and passes its media URI to ExoPlayerHelper.
 */
package com.lannotix.aaradio.mediacontrols

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.lannotix.aaradio.utils.ExoPlayerHelper
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class MusicPlayerService : MediaBrowserServiceCompat() {

    private val scope = CoroutineScope(Dispatchers.Main + Job())

    private lateinit var mediaSession: MediaSessionCompat

    private lateinit var musicPlayerNotificationManager: MusicPlayerNotificationManager

    private var currentPlayingSong: MediaMetadataCompat? = null

    private var foregroundService: Boolean = false

    var isForegroundService: Boolean
        get() = foregroundService
        set(value) {
            foregroundService = value
        }

    override fun onCreate() {
        super.onCreate()
        // Runs first because the session connector below takes ExoPlayerHelper.player.
        ExoPlayerHelper.init(applicationContext as Application)

        val appIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            data =
                Uri.parse("radioapp://explore?category=listen&stationCode=astro-red-radio")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // Android 12 and later require a mutability flag on PendingIntents; FLAG_UPDATE_CURRENT
        // reuses an existing intent with request code 0.
        val appPendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // The session is active at once, and its activity opens the app through the intent above.
        mediaSession = MediaSessionCompat(this, "MusicPlayerService").apply {
            setSessionActivity(appPendingIntent)
            isActive = true
        }

        val musicPlaybackPreparer =
            MusicPlaybackPreparer {
                // Null metadata clears currentPlayingSong; metadata without a media URI replaces
                // it but leaves the stream unchanged.
                currentPlayingSong = it
                it?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.let { url ->
                    ExoPlayerHelper.setUrl(url, true)
                }
            }

        MediaSessionConnector(mediaSession).apply {

            setEnabledPlaybackActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP
            )
            setPlaybackPreparer(musicPlaybackPreparer)
            setQueueNavigator(MusicPlayerQueueNavigator(mediaSession))
            setPlayer(ExoPlayerHelper.player)
        }

        // Publishing the token lets connected browsers build controllers for this session.
        sessionToken = mediaSession.sessionToken

        musicPlayerNotificationManager =
            MusicPlayerNotificationManager(
                this,
                mediaSession.sessionToken,
                MusicPlayerNotificationListener(this)
            )
    }

    /**
     * Every client, whatever its package or UID, gets the same root with no extras.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot = BrowserRoot(AARADIO_MEDIA_ID, null)

    override fun onCustomAction(
        action: String,
        extras: Bundle?,
        result: Result<Bundle>
    ) {
        super.onCustomAction(action, extras, result)
        // START_MEDIA_PLAYBACK_ACTION only attaches the player to the notification, and does
        // nothing while the player is null. REFRESH_MEDIA_BROWSER_ACTION runs only once the player
        // is initialised. It clears MusicSource and refills it only if current metadata exists,
        // using an empty URL when there is no audio URL. It then tells browsers that the root's
        // children changed, so onLoadChildren runs again.
        when (action) {
            START_MEDIA_PLAYBACK_ACTION -> {
                ExoPlayerHelper.player?.let {
                    musicPlayerNotificationManager.showNotification(it)
                }
            }
            REFRESH_MEDIA_BROWSER_ACTION -> {
                if (ExoPlayerHelper.isPlayerInitialised) {
                    MusicSource.reset()
                    ExoPlayerHelper.currentMetadata?.let {
                        MusicSource
                            .initMediaSourceMetadata(
                                it,
                                ExoPlayerHelper.audioUrl.orEmpty()
                            )
                    }
                    notifyChildrenChanged(AARADIO_MEDIA_ID)
                }
            }
        }
    }


    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        /**
         * If the MusicSource instance is not ready, detach the result so the media can load asynchronously;
         * result.sendResult() is then called once the source is ready.
         * */
        var detached = false
        // For any parent ID other than the root, the short-circuit skips whenReady, so the result
        // is neither sent nor detached.
        if (parentId == AARADIO_MEDIA_ID && !MusicSource.whenReady {
                // If the source reports that it is not ready, nothing is sent.
                if (it) {
                    MusicSource.asMediaItem()?.let { item ->
                        if (item.description.title != null) {
                            result.sendResult(mutableListOf(item))
                        } else if (!detached) {
                            // An item without a title is held back rather than sent empty; a
                            // result already detached while the source loaded stays so.
                            result.detach()
                        }
                    } ?: kotlin.run {
                        // With no item, browsers get NETWORK_ERROR_EVENT on the session and a null
                        // list.
                        mediaSession.sendSessionEvent(
                            NETWORK_ERROR_EVENT, null
                        )
                        result.sendResult(null)
                    }
                }
            }
        ) {
            result.detach()
            detached = true
        }

    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task stops the service as well.
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope ends its coroutines, and teardown of the shared player is then left
        // to ExoPlayerHelper.
        scope.cancel()
        ExoPlayerHelper.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ) = START_STICKY

    companion object {
        /**
         * Shared by the notification manager and listener, so the built notification and the
         * foreground one use a single ID.
         */
        const val NOW_PLAYING_NOTIFICATION_ID = 115234045
        const val AARADIO_MEDIA_ID = "AARADIO_MEDIA_ID"
        const val START_MEDIA_PLAYBACK_ACTION = "START_MEDIA_PLAYBACK_ACTION"
        const val REFRESH_MEDIA_BROWSER_ACTION = "REFRESH_MEDIA_BROWSER_ACTION"
        const val NETWORK_ERROR_EVENT = "NETWORK_ERROR_EVENT"
    }

}
