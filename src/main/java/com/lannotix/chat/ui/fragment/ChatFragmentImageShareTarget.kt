/*
 * Glide target that takes a loaded bitmap, saves it through ShareUtils under the fixed name
 * temp.png and hands the result to the share flow.
 */
package com.lannotix.chat.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.lannotix.core.utils.ShareUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class ChatFragmentImageShareTarget(private val fragment: ChatFragment) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        // unused
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // requireActivity throws if the fragment is detached when the bitmap arrives.
        ShareUtils.shareImage(
            fragment.requireActivity(), ShareUtils.saveImage(
                fragment.requireActivity(), resource, "temp.png"
            )
        )
    }
}
