/*
 * Forwards each media metadata change, null included, to the fragment to display the current song.
 */
package com.lannotix.home.view

import android.support.v4.media.MediaMetadataCompat

internal class MusicMetadataObserver(private val fragment: HomeFragmentV2) :
    Function1<MediaMetadataCompat?, Unit> {
    override fun invoke(metadata: MediaMetadataCompat?) {
        fragment.showCurrentPlayingSongDetails(metadata)
    }
}
