/*
 * Still-image preview that inflates its layout and hands its image view and placeholder to
 * MessagePreview, whose loaders handle all sizing, loading and visibility; it has no post-load
 * layout.
 */
package com.lannotix.chat.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.lannotix.chat.R

class ImagePreview @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet,
    defStyle: Int = 0
): MessagePreview(context, attributes, defStyle) {

    override val imageView: ImageView
    override val placeholderLayout: ViewGroup
    override val postLoadLayout: ViewGroup?
        get() = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_image_preview, this, true)
        imageView = this.requireViewById<ImageView>(R.id.image_view_content)
        placeholderLayout = this.requireViewById<ViewGroup>(R.id.placeholder)
    }
}
