/*
 * Shows one chat wallpaper image sized to half the screen width, and can be created from XML or
 * from Compose. At construction it builds a default Model from the styled attribute
 * wallpaperAvatarUrl and passes it through setData, which loads the icon and then applies the
 * width. Setup errors go to Phoenix.exceptionListener if one is set. The attribute array is
 * recycled and refreshView runs whether or not setup succeeded.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewChatWallpaperBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.IconData

class ChatWallpaperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before init, so it is inflated and attached to this view before init calls setData.
     */
    val binding: PhoenixViewChatWallpaperBinding =
        PhoenixViewChatWallpaperBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The tag is the runtime class's simple name, so a subclass gets its own name.
        tag = this::class.java.simpleName

        var ta: TypedArray? = null
        try {
            ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_ChatWallpaperView,
                0, 0
            )

            setData(Model("id", IconData(null, ta.getString(R.styleable.phoenix_ChatWallpaperView_wallpaperAvatarUrl),
                -2,
                -1,
                R.drawable.phoenix_food_bg)))
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // The safe call covers the case where obtainStyledAttributes itself threw and ta is
            // still null.
            ta?.recycle()
            refreshView()
        }
    }

    private fun setImageViewLayoutParams() {
        val displayMetrics = resources.displayMetrics
        // Integer division of the display width in pixels, so 1080 gives 540 and 1081 also gives
        // 540.
        val screenWidth = (displayMetrics.widthPixels) / 2
        val params = binding.wallpaperImage.layoutParams.apply {
            width = screenWidth
        }
        // Assigning the params back, rather than only mutating them, makes the image request a new
        // layout with the new width.
        binding.wallpaperImage.layoutParams = params
    }

    private fun setWallpaperIcon(wallpaperIcon: String?, placeHolderRes: Int) {
        binding.wallpaperImage.apply {
            this.setAvatarSvgUrl(placeHolderRes, wallpaperIcon.toString())
            // Left non-clickable, so the image does not consume taps itself.
            isClickable = false
        }
    }

    fun setData(model: Model) {
        setWallpaperIcon(model.wallpaperIcon.urlIcon, placeHolderRes = model.wallpaperIcon.placeholder)
        setImageViewLayoutParams()
    }

    data class Model(
        var id: String,
        var wallpaperIcon: IconData,
        var wallpaperUrl: String? = null
    )

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: Model,
        ) {
            // The factory is rebuilt only when model changes by equals, which this data class
            // compares field by field.
            val factory = remember(model) {
                { context: Context ->
                    ChatWallpaperView(context).apply {
                        setData(model)
                    }
                }
            }
            AndroidView(factory = factory, modifier = modifier)
        }
    }
}
