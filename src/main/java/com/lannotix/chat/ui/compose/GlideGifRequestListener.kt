/*
 * Makes Glide GIF loads start animating on repeat as soon as they are ready, and leaves display
 * and failure handling to Glide.
 */
package com.lannotix.chat.ui.compose

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideGifRequestListener : RequestListener<GifDrawable> {

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Loop the GIF forever
        resource.setLoopCount(-1)
        resource.start()
        // Returning false lets Glide still put the drawable into the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide run its normal failure handling for the target.
        return false
    }
}
