/*
 * A ConstraintLayout page that previews a chat wallpaper: during construction it attaches a
 * ChatWallpaperOptionsAdapter to the options list and applies an optional wallpaper drawable or
 * URL taken from XML attributes. Errors during construction go to Phoenix.exceptionListener
 * instead of being thrown. Afterwards callers push content through setWallpaperData, which sends
 * each non-null part of ChatWallpaperData to a private setter for the background image, option
 * items, chat bubbles or adapter listener.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.ChatWallpaperOptionsAdapter
import com.lannotix.phoenix.databinding.PhoenixViewChatWallpaperPreviewPageBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.widgets.ChatBubbleModel
import com.lannotix.phoenix.widgets.ItemListView

class ChatWallpaperPreviewPageView : ConstraintLayout {

    /**
     * Property initializers run after the super call but before the constructor body, so the
     * binding already exists when the body reaches the options list.
     */
    val binding =
        PhoenixViewChatWallpaperPreviewPageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in the constructor; setListener later writes the listener onto this same instance.
     */
    private lateinit var adapter: ChatWallpaperOptionsAdapter

    /**
     * Two-argument form used by XML inflation; it delegates with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        tag = "ChatWallpaperPreviewPageView"
        var typedArray: TypedArray? = null
        try {
            adapter = ChatWallpaperOptionsAdapter()
            binding.wallpaperOptions.wallpaperOptionList.adapter = adapter

            // Obtain a typed array of attributes
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_ChatWallpaperPreviewPageView,
                0,
                0
            )
            // Extract attributes
            val drawable: Drawable? =
                typedArray.getDrawable(R.styleable.phoenix_ChatWallpaperPreviewPageView_wallpaperDrawable)
            val url = typedArray.getString(R.styleable.phoenix_ChatWallpaperPreviewPageView_wallpaperUrl)
            // The image is only touched when at least one attribute is present, so a page without
            // either keeps the layout's default image.
            if (url != null || drawable != null) {
                binding.wallpaperImage.setAvatarImage(url, drawable)
            }

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Runs whether or not construction threw, so the array is released and refreshView is
            // called in both cases.
            typedArray?.recycle()
            refreshView(this)
        }
    }


    /**
     * A null list is ignored and leaves any earlier items in place.
     */
    private fun setAdapter(model: List<ItemListView.Model>?) {
        model?.let {
            binding.wallpaperOptions.wallpaperOptionList.setItems(model)
        }
    }

    private fun setChatBubblesData(list: List<ChatBubbleModel>) {
        binding.chatRoomPage.apply {
            setListLayout(2f)
            setList(list.toMutableList())
            setHasFixedSize(true)
        }
    }

    private fun setListener(listener: ChatWallpaperOptionsAdapterListener?) {
        adapter.listener = listener
    }

    /**
     * Each part is applied only when non-null, so data carrying only a listener changes the
     * listener and keeps the current image, options and bubbles.
     */
    fun setWallpaperData(chatWallpaperData: ChatWallpaperData) {
        chatWallpaperData.wallpaperBackground?.let { background ->
            binding.wallpaperImage.setAvatarSvgUrl(
                background.placeholder,
                "${background.urlIcon}"
            )
        }
        chatWallpaperData.wallpaperOptionList?.let { list ->
            setAdapter(list)
        }

        chatWallpaperData.listChatBubbles?.let { list ->
            setChatBubblesData(list)
        }

        chatWallpaperData.listener?.let { listener ->
            setListener(listener)
        }
    }
}
