/*
 * Holds the metadata of the one current radio stream and defers readiness callbacks until it is
 * built. initMediaSourceMetadata moves the state through INITIALIZING to INITIALIZED or ERROR, and
 * only those two end states notify the listener list, each listener getting true on success and
 * false on error. whenReady either queues a listener while the state is CREATED or INITIALIZING,
 * or calls it at once. reset drops the metadata and queued listeners and returns to CREATED.
 */
package com.lannotix.aaradio.mediacontrols

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat

import com.lannotix.aaradio.data.Song

/**
 * Holds the MediaMetadataCompat of the current radio stream
 * and notifies listeners once its state is settled.
 */
object MusicSource {

    private var currentMetadata: MediaMetadataCompat? = null
    private var state: MusicSourceState = MusicSourceState.CREATED
    private val listeners = arrayListOf<(Boolean) -> Unit>()

    /**
     * Copies the description fields of the current metadata; with no metadata every field is null,
     * but the item is still flagged playable.
     */
    fun asMediaItem(): MediaBrowserCompat.MediaItem {
        val mediaDescriptionCompat = MediaDescriptionCompat.Builder()
            .setMediaId(currentMetadata?.description?.mediaId)
            .setTitle(currentMetadata?.description?.title)
            .setSubtitle(currentMetadata?.description?.subtitle)
            .setIconUri(currentMetadata?.description?.iconUri)
            .setMediaUri(currentMetadata?.description?.mediaUri)
            .build()
        return MediaBrowserCompat.MediaItem(mediaDescriptionCompat, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }

    /**
     * initMediaSourceMetadata of current Radio
     */
    fun initMediaSourceMetadata(song: Song, audioUrl: String) {
        try {
            updateState(MusicSourceState.INITIALIZING)

            // The song's track becomes the title, and the audio URL becomes the media URI that
            // playback reads back through the description.
            currentMetadata = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.id)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artist)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.track)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, audioUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, song.coverUrl)
                .build()
            updateState(MusicSourceState.INITIALIZED)

        } catch (e: Exception) {
            // Any exception while building the metadata ends in ERROR, so queued listeners receive
            // false.
            updateState(MusicSourceState.ERROR)
        }
    }

    fun getMediaMetadata() = currentMetadata

    fun reset(){
        currentMetadata = null
        listeners.clear()
        updateState(MusicSourceState.CREATED)
    }

    private fun updateState(newState: MusicSourceState) {
        when (newState) {
            MusicSourceState.INITIALIZED, MusicSourceState.ERROR -> {
                synchronized(listeners) {
                    state = newState
                    // Listeners are called but not removed, so a later INITIALIZED or ERROR calls
                    // them again.
                    listeners.forEach { listener ->
                        listener(state == MusicSourceState.INITIALIZED)
                    }
                }
            }
            else -> {
                state = newState
            }
        }
    }

    /**
     * Returns false when the listener was queued and true when it ran at once; for example, after
     * a successful init it calls listener(true) and returns true.
     */
    fun whenReady(listener: (Boolean) -> Unit): Boolean {
        return synchronized(listeners) {
            if (state == MusicSourceState.CREATED || state == MusicSourceState.INITIALIZING) {
            listeners += listener
            false
        } else {
            listener(state == MusicSourceState.INITIALIZED)
            true
        }
        }
    }

}
