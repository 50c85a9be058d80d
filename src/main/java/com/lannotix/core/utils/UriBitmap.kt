package com.lannotix.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loads the image at this uri and hands it to onLoaded, or null when it cannot be loaded. */
fun Uri.getBitmap(context: Context, onLoaded: (Bitmap?) -> Unit) {
    Glide.with(context).asBitmap().load(this).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onLoaded(resource)

        override fun onLoadFailed(errorDrawable: Drawable?) = onLoaded(null)

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    })
}
