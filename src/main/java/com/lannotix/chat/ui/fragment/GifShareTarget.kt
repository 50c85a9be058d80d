/*
 * Glide target that copies a downloaded GIF file into storage and opens the share sheet for it.
 */
package com.lannotix.chat.ui.fragment

import android.graphics.drawable.Drawable
import com.lannotix.core.utils.ShareUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/** Glide target to share GIF by saving and launching share intent. */
class GifShareTarget(
    private val fragment: ChatFragmentV6,
) : CustomTarget<File>() {
    override fun onResourceReady(
        resource: File,
        transition: Transition<in File>?,
    ) {
        // The fragment must still be attached when the load completes; requireActivity and
        // requireContext throw otherwise.
        ShareUtils.shareImage(
            fragment.requireActivity(),
            ShareUtils.storeGif(fragment.requireContext(), resource),
        )
    }

    /**
     * Nothing is held between loads, so clearing has nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
