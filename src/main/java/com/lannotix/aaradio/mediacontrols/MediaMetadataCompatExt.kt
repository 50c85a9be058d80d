package com.lannotix.aaradio.mediacontrols

import android.support.v4.media.MediaBrowserCompat
import com.lannotix.aaradio.data.Song

/**
 * Missing description fields become the text "null" rather than null, because toString is called
 * on nullable values.
 */
fun MediaBrowserCompat.MediaItem.toSong():Song{
    return Song(
        mediaID = mediaId,
        title = description.title.toString(),
        subtitle = description.subtitle.toString(),
        iconUri = description.iconUri.toString(),
        mediaUri = description.mediaUri.toString()
    )
}
