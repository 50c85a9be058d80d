/*
 * Builds a player when the view is created, binds it to the video view and releases it when the
 * view goes.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import chat.ui.callbacks.PlayerControlClickListener
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentPlayerBinding
import com.lannotix.core.ui.BaseFragment

/** Plays a chat message's video, the "media_url" of its navigation arguments, until the screen is left. */
class PlayerFragment : BaseFragment<FragmentPlayerBinding>() {

    /**
     * Null whenever no view exists.
     */
    var player: ExoPlayer? = null

    override val layoutId: Int
        get() = R.layout.fragment_player

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        player = ExoPlayer.Builder(requireContext()).build().apply {
            // A missing media_url becomes an empty uri. Playback starts as soon as preparation
            // ends.
            setMediaItem(MediaItem.fromUri(arguments?.getString("media_url") ?: ""))
            prepare()
            playWhenReady = true
        }
        binding?.videoView?.player = player
        binding?.backButton?.setOnClickListener(PlayerControlClickListener(this, 0))
    }

    override fun onDestroyView() {
        // Released before super, so its resources go with the view. It is cleared so a released
        // player is never reused.
        player?.release()
        player = null
        super.onDestroyView()
    }
}
