package com.lannotix.aaradio.mediacontrols

import android.support.v4.media.MediaBrowserCompat
import com.lannotix.aaradio.data.Song

/**
 * Missing description fields become the text "null" rather than null, because toString is called
 * on nullable values. The item's media URI is not kept: the player takes the stream URL apart.
 */
fun MediaBrowserCompat.MediaItem.toSong():Song{
    return Song(
        id = mediaId,
        track = description.title.toString(),
        artist = description.subtitle.toString(),
        coverUrl = description.iconUri.toString()
    )
}
