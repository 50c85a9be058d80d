/*
 * Builds a list row with an icon, a title and a tick that can be shown or hidden. It is filled
 * either from XML attributes when inflated or from a Model through the Compose wrapper. The
 * initializer reads the title, drawable, URL and icon width from two styleable sets. It applies
 * them through the same setters that Compose calls, so both paths share one rule: a valid URL wins
 * over the drawable. Any exception while reading attributes goes to Phoenix.exceptionListener, and
 * the view is refreshed either way.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewCountryBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setPercentWidth
import com.lannotix.phoenix.extensions.show

/**
 * [ConstraintLayout] widget that represents an item on a listing with an icon on the left and a title
 */
class CountryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true before init runs, so the title, icon and tick children
     * already exist when the setters in init touch them.
     */
    val binding: PhoenixViewCountryBinding =
        PhoenixViewCountryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.tag = "CountryView"
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_CountryView, 0, 0)
            typedArray.apply {
                getString(R.styleable.phoenix_CountryView_title)?.run {
                    this@CountryView.setTitle(this)
                }
                val drawable: Drawable? =
                    getDrawable(R.styleable.phoenix_CountryView_drawable)
                val icon: String? =
                    getString(R.styleable.phoenix_CountryView_url)
                setIcon(drawable, icon)

                // A second typed array for the phoenix_ItemList set is obtained and recycled in
                // its own finally; with no attribute, getFloat returns DEFAULT_AVATAR_PERCENTAGE,
                // so the icon gets 0.12 of the width.
                val iconPercentage = context.theme.obtainStyledAttributes(
                    attrs, R.styleable.phoenix_ItemList, 0, 0
                ).run {
                    try {
                        getFloat(
                            R.styleable.phoenix_ItemList_avatarSizePercent,
                            DEFAULT_AVATAR_PERCENTAGE
                        )
                    } finally {
                        recycle()
                    }
                }
                setIconPercentage(iconPercentage)

                PhoenixViewHelper.initView(this@CountryView)
            }
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Recycling sits in finally so an exception midway still releases the array, and
            // refreshView runs on success and failure alike.
            typedArray?.recycle()
            refreshView()
        }
    }

    data class Model(
        val title: String,
        val url: String? = null,
        val iconPercentage: Float? = null,
    )

    /**
     *  Fun to show the tick selection
     */
    fun selectionVisibility(visible: Boolean? = false) {
        /**
         * Null and false both hide the tick; only true shows it.
         */
        if (visible == true) {
            binding.tick.show()
        } else binding.tick.hide()
    }

    fun setIcon(drawableRightDrawable: Drawable?, url: String?) {
        with(binding.icon) {
            // A null, empty or invalid URL falls back to the drawable; if that is null too, the
            // icon keeps whatever image it already has.
            if (url.isNullOrEmpty() || !URLUtil.isValidUrl(url)) {
                drawableRightDrawable?.apply {
                    this@with.setImageDrawable(this)
                }
            } else {
                this.loadImage(url, R.drawable.phoenix_ic_airaisa_grey, false)
            }
        }
    }

    /**
     *  Func to set percentage of avatar width
     */
    fun setIconPercentage(iconPercentage: Float?) {
        // Null leaves the width alone; in Compose, CountryView(context) has no attrs, so init has
        // already applied 0.12 and a Model without iconPercentage keeps it.
        iconPercentage?.let {
            binding.icon.setPercentWidth(iconPercentage)
        }
    }

    /**
     *  Func to set title
     */
    fun setTitle(title: String) {
        binding.title.text = title
    }

    companion object {
        /*
         * Composable for CountryView Widget
         * @param modifier: [Modifier]
         * @param model [Model]: param for the widget
         */
        @Composable
        fun Compose(modifier: Modifier = Modifier, model: Model) {
            // The factory builds the view once and no update block is given, so later changes to
            // model are not pushed into an existing view.
            AndroidView(
                factory = { context ->
                    CountryView(context).apply {
                        setTitle(model.title)
                        setIcon(null, model.url)
                        setIconPercentage(model.iconPercentage)
                    }
                }, modifier = modifier
            )
        }
    }
}
