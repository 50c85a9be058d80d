/*
 * Displays a message preview that Glide loads as a drawable, keeping MessagePreview's click
 * forwarding but replacing its loadImage. It inflates a layout holding one image view and reports
 * no placeholder or post-load layout, so the base class's calls on those do nothing.
 */
package com.lannotix.chat.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.lannotix.chat.R
import com.lannotix.core.glide.ScaleTransformation
import com.bumptech.glide.Glide

class GifPreview @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet,
    defStyle: Int = DEFAULT_FLAG
): MessagePreview(context, attributes, defStyle) {

    private val maxDimension by lazy {
        context.getTimelineWidth()
    }

    override val imageView: ImageView

    override val placeholderLayout: ViewGroup?
        get() = null

    override val postLoadLayout: ViewGroup?
        get() = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gif_preview, this, true)
        imageView = this.requireViewById<ImageView>(R.id.image_view_gif)
    }

    /**
     * Loads straight into the image view without resizing this view, toggling layouts or listening
     * for failure, and uses maxDimension for both bounds of the scale transformation.
     */
    override fun loadImage(previewInfo: Triple<String?, Float, Float>?) {
        Glide.with(context)
            .asDrawable()
            .load(previewInfo?.first)
            .transform(
                ScaleTransformation(maxDimension, maxDimension)
            )
            .into(imageView)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
