/*
 * Passes each playback state change, null included, to the fragment's handlePlaybackState.
 */
package com.lannotix.home.view

import android.support.v4.media.session.PlaybackStateCompat

internal class PlaybackStateObserver(private val fragment:HomeFragmentV2):Function1<PlaybackStateCompat?,Unit>  {
    override fun invoke(playbackState: PlaybackStateCompat?) {
        fragment.handlePlaybackState(playbackState)
    }

}
