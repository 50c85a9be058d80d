/*
 * Glide target that saves a loaded bitmap as an image file and opens the share sheet for it.
 */
package com.lannotix.chat.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.lannotix.core.utils.ShareUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide target that saves bitmap and shares via intent. */
class ImageShareTarget(
    private val fragment: ChatFragmentV6,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        // Every share saves under the same file name, temp.png. The fragment must still be
        // attached.
        ShareUtils.shareImage(
            fragment.requireActivity(),
            ShareUtils.saveImage(fragment.requireActivity(), resource, "temp.png"),
        )
    }

    /**
     * No bitmap is kept after sharing, so clearing releases nothing.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
