/*
 * Glide target that receives a downloaded GIF file, stores it through ShareUtils and opens the
 * share flow for it.
 */
package com.lannotix.chat.ui.fragment

import android.graphics.drawable.Drawable
import com.lannotix.core.utils.ShareUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

internal class ChatFragmentGifShareTarget(private val fragment: ChatFragment) : CustomTarget<File>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        // unused
    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        // requireActivity and requireContext throw if the fragment is detached by the time the
        // load finishes.
        ShareUtils.shareImage(fragment.requireActivity(), ShareUtils.storeGif(fragment.requireContext(), resource))
    }
}
