/*
 * Updates the fragment for network changes: it records availability, refreshes the header icons
 * for the toolbar's state, retries playback stuck in error on reconnect, and then reapplies the
 * app bar's expanded state.
 */
package com.lannotix.home.view

import android.support.v4.media.session.PlaybackStateCompat
import com.lannotix.aaradio.data.Song
import com.lannotix.aaradio.utils.ExoPlayerHelper

internal class NetworkConnectivityObserver(private val fragment: HomeFragmentV2) :
    Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        // Only the value 1 counts as connected; null or any other value means offline.
        if (integer == null || integer != 1) {
            fragment.isNetworkAvailable = false
            fragment.setMenuHeaderIcons()
        } else {
            // After a playback error, reconnecting replays the current metadata, or an empty Song
            // when none is set.
            if (fragment.musicServiceViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_ERROR) {
                fragment.musicServiceViewModel.playOrToggleSong(
                    ExoPlayerHelper.currentMetadata ?: Song()
                )
            }
            fragment.isNetworkAvailable = true
            if (fragment.isToolbarExpanded == true) {
                fragment.setExpandedMenuHeaderIcons()
            } else {
                fragment.setMenuHeaderIcons()
            }
        }

        if (fragment.isToolbarExpanded == true) {
            fragment.binding?.apply {
                appBarLayout?.setExpanded(true)
            }
        } else {
            fragment.binding?.apply {
                appBarLayout?.setExpanded(false)
            }
        }

    }
}
