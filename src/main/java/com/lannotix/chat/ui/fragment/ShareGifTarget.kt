/*
 * Glide target that receives a downloaded file, stores it as a GIF through ShareUtils and opens
 * the share flow from the fragment's activity.
 */
package com.lannotix.chat.ui.fragment

import android.graphics.drawable.Drawable
import com.lannotix.core.utils.ShareUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class ShareGifTarget(private val fragment: ChatFragmentV6) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        // requireActivity and requireContext throw if the fragment is no longer attached when the
        // load finishes.
        ShareUtils.shareImage(
            fragment.requireActivity(),
            ShareUtils.storeGif(
                fragment.requireContext(),
                resource
            )
        )
    }

    /**
     * The target holds no view or drawable, so there is nothing to release when the load is
     * cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
