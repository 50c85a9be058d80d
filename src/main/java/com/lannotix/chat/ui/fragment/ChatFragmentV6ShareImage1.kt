package com.lannotix.chat.ui.fragment

// Glide target that saves the loaded bitmap to a temporary file and opens the share sheet for it
class ChatFragmentV6ShareImage1(private val fragment: ChatFragmentV6) : 
    com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
    /**
     * Runs on the main thread after Glide loads the image, and requireActivity throws if the
     * fragment is no longer attached.
     */
    override fun onResourceReady(resource: android.graphics.Bitmap, transition: com.bumptech.glide.request.transition.Transition<in android.graphics.Bitmap>?) {
        // The bitmap is written to a file before sharing, and every share reuses the file name
        // "temp.png".
        com.lannotix.core.utils.ShareUtils.shareImage(
            fragment.requireActivity(),
            com.lannotix.core.utils.ShareUtils.saveImage(fragment.requireActivity(), resource, "temp.png")
        )
    }
    /**
     * The target keeps no reference to the bitmap, so nothing needs releasing here.
     */
    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
}
