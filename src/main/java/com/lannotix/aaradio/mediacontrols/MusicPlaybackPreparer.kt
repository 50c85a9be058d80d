package com.lannotix.aaradio.mediacontrols

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

/**
 * Prepares the radio stream that a controller asks to play: once MusicSource holds the current
 * station's metadata, it is handed to onPrepared (null when the source failed or holds another
 * station), which starts that stream.
 */
class MusicPlaybackPreparer(
    private val onPrepared: (MediaMetadataCompat?) -> Unit
) : MediaSessionConnector.PlaybackPreparer {

    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE or PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    override fun onPrepare(playWhenReady: Boolean) {
        MusicSource.whenReady { ready -> onPrepared(if (ready) MusicSource.getMediaMetadata() else null) }
    }

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        MusicSource.whenReady { ready ->
            onPrepared(MusicSource.getMediaMetadata()?.takeIf { ready && it.description.mediaId == mediaId })
        }
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false
}
