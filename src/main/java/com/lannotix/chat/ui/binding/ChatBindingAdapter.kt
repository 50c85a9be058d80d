/*
 * Binding adapters that fill an ImageView from layout attributes, choosing between a remote image,
 * a drawable fallback and a text placeholder built from a name. The adapters share no state; with
 * requireAll = false a layout may set any subset of attributes, and unset ones arrive as null or
 * false.
 */
@file:JvmName("ChatBindingAdapter")

package com.lannotix.chat.ui.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.lannotix.chat.R
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.loadImageWithTextPlaceHolder
import com.bumptech.glide.Glide

@BindingAdapter("loadImage", "placeholder",  requireAll = false)
fun loadImage(imageView: ImageView, imageUrl: String?, placeHolder: Drawable?) {
    // A blank URL such as "  " skips the network load and shows the placeholder directly; a null
    // placeholder then clears the image.
    if (imageUrl.isNullOrBlank()) {
        imageView.setImageDrawable(placeHolder)
    }
    else {
        imageView.loadImage(imageUrl, placeHolder, false)
    }
}

@BindingAdapter("appChannelType", "defaultImage", "defaultDrawable","userName", requireAll = false)
fun loadImageResource(view: ImageView, appChannelType: String?, url: String?, resource: Drawable?, name: String?) {
    when (appChannelType) {
        // No channel type falls back to the community icon
        null -> view.setImageResource(R.drawable.ic_flight_community)
        "broadcast", "groupConversation", "community", "broadcast_local" -> {
            // Group-like channels with a URL get a circular crop, showing the drawable while
            // loading; without a URL the drawable is loaded uncropped.
            if (!url.isNullOrEmpty()) {
                Glide.with(view.context).load(url).circleCrop().placeholder(resource).into(view)
            } else {
                Glide.with(view.context).load(resource).into(view)
            }
        }
        "flight" -> view.setImageResource(R.drawable.ic_flight_icon)
        "conversation" -> view.loadImageWithTextPlaceHolder(name, url, resource,
            ContextCompat.getColor(view.context,R.color.purple),
            ContextCompat.getColor(view.context,R.color.color_EDEDF6),
            true
        )
        else -> view.setImageDrawable(resource)
    }
}

@BindingAdapter("chatImageUrl","textPlaceHolder","placeHolder","textColor","backgroundColor","textIsBold", requireAll = false)
fun loadImageWithColoredTextPlaceHolder(imageView: ImageView, imageUrl: String?, name: String?, placeHolder: Drawable?, textColor: Int?, backgroundColor: Int?, bold: Boolean) {
    // A null URL is passed as an empty string, and missing colors default to white text on black.
    imageView.loadImageWithTextPlaceHolder(name, imageUrl ?: "", placeHolder,
        textColor ?: ContextCompat.getColor(imageView.context,R.color.white),
        backgroundColor ?: ContextCompat.getColor(imageView.context,R.color.black),
        bold
    )
}
