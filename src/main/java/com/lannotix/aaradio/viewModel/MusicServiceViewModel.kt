/*
 * Bridges the UI and a media browser service connection. On creation it marks the song list as
 * loading and subscribes to the "AARADIO_MEDIA_ID" children. The loaded media items are converted
 * to songs, and errors are posted into songsLiveData. It re-exposes the connection's connection,
 * metadata and playback LiveData so views can observe them. The play and pause methods inspect the
 * current playback state to choose a transport control and log analytics for the play/pause
 * button. onCleared unsubscribes from the same media id.
 */
package com.lannotix.aaradio.viewModel

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.aaradio.data.Song
import com.lannotix.aaradio.mediacontrols.MusicPlayerServiceConnection
import com.lannotix.aaradio.mediacontrols.toSong
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toSuccess
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class MusicServiceViewModel : ViewModel(), KoinComponent {

    val musicPlayerServiceConnection: MusicPlayerServiceConnection by inject()
    /**
     * These fields are read from the injected connection when the view model is built, so they
     * observe the connection's own state.
     */
    val isConnected: MutableLiveData<Boolean> = musicPlayerServiceConnection.isConnected
    val currentPlayingSong: LiveData<MediaMetadataCompat> =
        musicPlayerServiceConnection.currentPlayingSong
    val playbackState: MutableLiveData<PlaybackStateCompat> =
        musicPlayerServiceConnection.playbackState

    private val analyticsWrapper: AnalyticsWrapper by inject()
    val songsLiveData = MutableLiveData<Resource<List<Song>>>()

    internal fun cleanUp() {
        musicPlayerServiceConnection.unsubscribe("AARADIO_MEDIA_ID",
            object : MediaBrowserCompat.SubscriptionCallback() {})
    }

    override fun onCleared() {
        super.onCleared()
        cleanUp()
    }


    /**
     * Pauses when buffering or playing. Otherwise it plays only if the state's action mask allows
     * it, meaning ACTION_PLAY is set, or ACTION_PLAY_PAUSE is set while paused. If there is no
     * playback state yet, nothing happens.
     */
    fun playOrPauseCurrentSong() {
        playbackState.value?.let { playbackState ->
            if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                analyticsWrapper.trackAARadioPauseClicked()
                musicPlayerServiceConnection.transportControls.pause()
            } else if ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY) != 0L || ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L && playbackState.state == PlaybackStateCompat.STATE_PAUSED)) {
                analyticsWrapper.trackAARadioPlayClicked()
                musicPlayerServiceConnection.transportControls.play()
            }
        }
    }

    /**
     * Plays the given song, or acts on it if it is already the current one. Nothing happens unless
     * the connection reports it is connected.
     */
    fun playOrToggleSong(song: Song, toggle: Boolean = false) {
        if (musicPlayerServiceConnection.isConnected.value == true) {
            musicPlayerServiceConnection.startPlaybackNotification()

            // The player counts as prepared in the buffering, playing or paused states. A missing
            // playback state counts as not prepared.
            val isPrepared = playbackState.value?.let { playbackState ->
                playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_PAUSED
            } ?: false

            // The song is treated as current only when its id equals the media id in the current
            // metadata.
            if (isPrepared && song.id == currentPlayingSong.value?.getString(
                    MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            ) {
                playbackState.value?.let { playbackState ->
                    when {
                        // When the current song is already playing, it pauses only if toggle is
                        // true. With the default false, the call leaves playback untouched.
                        playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING -> if (toggle) musicPlayerServiceConnection.transportControls.pause()
                        (playbackState.actions and PlaybackStateCompat.ACTION_PLAY) != 0L || ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L && playbackState.state == PlaybackStateCompat.STATE_PAUSED) -> musicPlayerServiceConnection.transportControls.play()
                    }
                }
            } else {
                // A different song, or an unprepared player, starts fresh playback by media id
                // with no extras.
                musicPlayerServiceConnection.transportControls.playFromMediaId(song.id, null)
            }
        }
    }

    /**
     * Loading is posted before subscribing so observers see progress until the callback delivers
     * children or an error.
     */
    init {
        songsLiveData.toLoading()
        musicPlayerServiceConnection.subscribe(
            "AARADIO_MEDIA_ID",
            object : MediaBrowserCompat.SubscriptionCallback() {
                override fun onChildrenLoaded(
                    parentId: String,
                    children: MutableList<MediaBrowserCompat.MediaItem>,
                ) {
                    super.onChildrenLoaded(parentId, children)
                    songsLiveData.toSuccess(children.map { it.toSong() })
                }

                override fun onError(parentId: String) {
                    super.onError(parentId)
                    // The error message is the parent id, not a description of the failure.
                    songsLiveData.toError(message = parentId)
                }
            })
    }

    /**
     * Marks the list as loading again before asking the connection to refresh the browsed media.
     */
    fun refreshMediaBrowserAction() {
        songsLiveData.toLoading()
        musicPlayerServiceConnection.refreshMediaBrowserAction()
    }

    /**
     * These direct controls send commands without checking the connection or the playback state.
     */
    fun stopMediaPlayer() {
        musicPlayerServiceConnection.transportControls.stop()
    }

    fun pauseMusic() {
        musicPlayerServiceConnection.transportControls.pause()
    }

    fun playMusic() {
        musicPlayerServiceConnection.transportControls.play()
    }
}
