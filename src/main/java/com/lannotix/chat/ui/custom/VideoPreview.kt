/*
 * Binds the video layout's image, placeholder and overlay views to the three view properties that
 * MessagePreview declares abstract.
 */
package com.lannotix.chat.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.lannotix.chat.R

class VideoPreview @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet,
    defStyle: Int = 0
) : MessagePreview(context, attributes, defStyle) {

    override val imageView: ImageView
    override val placeholderLayout: ViewGroup
    override val postLoadLayout: ViewGroup

    /**
     * Inflation must come first, because requireViewById throws if an id is not yet in this view's
     * hierarchy.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_video_preview, this, true)
        imageView = requireViewById<ImageView>(R.id.image_view_content)
        placeholderLayout = requireViewById<ViewGroup>(R.id.placeholder)
        postLoadLayout = requireViewById<ViewGroup>(R.id.overlay_video_preview)
    }
}
