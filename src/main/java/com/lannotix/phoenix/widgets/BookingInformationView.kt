/*
 * A form widget that inflates a layout with two labelled text inputs, each with an optional image
 * on its right, plus a description text. The constructor reads XML attributes and passes each one
 * through the same public setters that callers use later, so XML styling and code styling take one
 * path. An image comes from a valid URL when one is given, and otherwise from a supplied drawable.
 * A nested model and a composable let Compose screens build the view once from plain values.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.databinding.PhoenixViewBookingInformationBinding
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.pxToSp
import com.lannotix.phoenix.extensions.refreshView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class BookingInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init before any getter can run. The public properties below read their child
     * views through it, so callers reach those views without the binding.
     */
    private val binding: PhoenixViewBookingInformationBinding
    val description: TextView
        get() = binding.tvDesc
    val label1: TextInputLayout
        get() = binding.tilLabel1
    val label1Drawable: AppCompatImageView
        get() = binding.label1DrawableRight
    val label1EditText: TextInputEditText
        get() = binding.etInput1
    val label2: TextInputLayout
        get() = binding.tilLabel2
    val label2Drawable: AppCompatImageView
        get() = binding.label2DrawableRight
    val label2EditText: TextInputEditText
        get() = binding.etInput2

    init {
        tag = BookingInformationView::class.java.simpleName
        // Passing true attaches the inflated children directly to this layout, so no extra setup
        // is needed to show them.
        binding = PhoenixViewBookingInformationBinding.inflate(LayoutInflater.from(context), this, true)

        // Declared outside the try so the finally block can recycle it. It stays null if
        // obtainStyledAttributes throws.
        var typedArray: TypedArray? = null

        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_bookingInformation,
                0, 0
            )

            typedArray.apply {
                // getString returns null for an attribute that is not set, which leaves the hint
                // empty.
                setLabel1Hint(getString(R.styleable.phoenix_bookingInformation_label1_hint))
                setLabel2Hint(getString(R.styleable.phoenix_bookingInformation_label2_hint))

                // Both sources are read, and the URL wins whenever it is valid.
                setLabel1DrawableImage(
                    getDrawable(R.styleable.phoenix_bookingInformation_label1ImageDrawable),
                    getString(R.styleable.phoenix_bookingInformation_label1ImageURL),
                )

                setLabel2DrawableImage(
                    getDrawable(R.styleable.phoenix_bookingInformation_label2ImageDrawable),
                    getString(R.styleable.phoenix_bookingInformation_label2ImageURL),
                )

                // The default is false, so an image stays hidden unless the attribute is set to
                // true.
                setLabel1DrawableImageVisibility(
                    getBoolean(R.styleable.phoenix_bookingInformation_isLabel1ImageVisible, false)
                )

                setLabel2DrawableImageVisibility(
                    getBoolean(R.styleable.phoenix_bookingInformation_isLabel2ImageVisible, false)
                )

                description.let {
                    it.text = getString(R.styleable.phoenix_bookingInformation_description)
                    setDescriptionIsUnderlined(getBoolean(R.styleable.phoenix_bookingInformation_isDescriptionUnderlined, false))
                    setDescriptionTextColor(
                        getColor(
                            R.styleable.phoenix_bookingInformation_descriptionTextColor,
                            ContextCompat.getColor(context, R.color.phoenix_black)
                        )
                    )
                    // The fallback 14 is a pixel count and goes through the same pxToSp conversion
                    // as a dimension read from XML.
                    setDescriptionTextSize(
                        getDimensionPixelSize(R.styleable.phoenix_bookingInformation_descriptionTextSize, 14)
                            .pxToSp(it.resources)
                    )
                }
            }

            // Initialize view from helper
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Any failure while reading or applying attributes goes to the global listener if one
            // is set and is otherwise swallowed, so the view is still constructed.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Runs only when the array was obtained. refreshView runs whether or not the init
            // succeeded.
            typedArray?.recycle()
            refreshView()
        }
    }

    /**
     * Set text for description
     */
    fun setDescription(text: String?) {
        description.text = text
    }

    fun setDescriptionIsUnderlined(isUnderline: Boolean = false) {
        // Sets the flag on the paint directly, and passing false removes an existing underline.
        description.paint.isUnderlineText = isUnderline
    }

    /**
     * Description text color
     */
    fun setDescriptionTextColor(@ColorInt textColor: Int) {
        description.setTextColor(textColor)
    }

    /**
     * Description text size
     * @param textSize Size of text
     */
    fun setDescriptionTextSize(textSize: Float) {
        description.textSize = textSize
    }

    /**
     * Right side drawable on [label1EditText]. Obtain url from [url].
     * Otherwise, use [drawableRightDrawable]
     */
    fun setLabel1DrawableImage(drawableRightDrawable: Drawable?, url: String?) {
        // The URL must be non-empty and pass URLUtil.isValidUrl. For example, "not a url" falls
        // through to the drawable. The placeholder shows while the image loads.
        if (!url.isNullOrEmpty() && URLUtil.isValidUrl(url)) {
            label1Drawable.loadImage(url, R.drawable.phoenix_tile_placeholder, false)
        } else {
            // A null drawable leaves the current image unchanged.
            drawableRightDrawable?.apply {
                label1Drawable.setImageDrawable(this)
            }
        }
    }

    fun setLabel1DrawableImageVisibility(isVisible: Boolean = false) {
        // GONE rather than INVISIBLE, so a hidden image takes no space in the layout.
        label1Drawable.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * @param hint Updates text for Label1 text box
     */
    fun setLabel1Hint(hint: String?) {
        label1.hint = hint
    }

    /**
     * Right side drawable on [label2EditText]. Obtain url from [url].
     * Otherwise, use [drawableRightDrawable]
     */
    fun setLabel2DrawableImage(drawableRightDrawable: Drawable?, url: String?) {
        // Same rule as label 1: a valid URL first, otherwise the drawable.
        if (!url.isNullOrEmpty() && URLUtil.isValidUrl(url)) {
            label2Drawable.loadImage(url, R.drawable.phoenix_tile_placeholder, false)
        } else {
            drawableRightDrawable?.apply {
                label2Drawable.setImageDrawable(this)
            }
        }
    }

    fun setLabel2DrawableImageVisibility(isVisible: Boolean = false) {
        label2Drawable.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * @param hint Updates text for Label2 text box
     */
    fun setLabel2Hint(hint: String?) {
        label2.hint = hint
    }

    /**
     * Has no drawable fields, so in Compose images come only from URLs. The underline flag, color,
     * text size and both visibility flags have no defaults and must be given.
     */
    data class Model(
        val tilLabel1: String? = null,
        val tilLabel2: String? = null,
        val tvDesc: String? = null,
        val isUnderline: Boolean,
        @ColorInt val tvDescColor: Int,
        val textSize: Float,
        val imageUrl1: String? = null,
        val imageUrl2: String? = null,
        val label1Visibility: Boolean,
        val label2Visibility: Boolean,
    )

    companion object {
        @Composable
        fun Compose(modifier: Modifier = Modifier, model: Model) {
            // There is no update lambda, so the factory applies the model once when the view is
            // created. Later model changes do not reach the existing view.
            return AndroidView(
                factory = {
                    createView(model, it)
                },
                modifier = modifier,
            )
        }

        /**
         * The constructor runs with null attrs, so the attribute defaults apply first and the
         * model values then override them. Null drawables are passed, so a missing or invalid URL
         * leaves the image empty.
         */
        private fun createView(model: Model, context: Context) = BookingInformationView(context).apply {
            setLabel1Hint(model.tilLabel1)
            setLabel2Hint(model.tilLabel2)
            setDescription(model.tvDesc)
            setDescriptionIsUnderlined(model.isUnderline)
            setDescriptionTextColor(model.tvDescColor)
            setDescriptionTextSize(model.textSize)
            setLabel1DrawableImage(null, model.imageUrl1)
            setLabel2DrawableImage(null, model.imageUrl2)
            setLabel1DrawableImageVisibility(model.label1Visibility)
            setLabel2DrawableImageVisibility(model.label2Visibility)
        }
    }
}
