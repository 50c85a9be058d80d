/*
 * Supplies the session's queue descriptions: each timeline window, whatever its windowIndex, gets
 * the description of the single MusicSource item.
 */
package com.lannotix.aaradio.mediacontrols

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

class MusicPlayerQueueNavigator constructor(mediaSession: MediaSessionCompat) :
    TimelineQueueNavigator(mediaSession) {

    override fun getMediaDescription(
        player: Player,
        windowIndex: Int
    ): MediaDescriptionCompat =
        MusicSource.asMediaItem().description
}
