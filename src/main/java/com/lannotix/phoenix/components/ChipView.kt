/*
 * ChipView is a ConstraintLayout that inflates a chip layout holding a leading image, a main image
 * and a text view, and shows either the main image or the text in the same place. On construction
 * it reads XML attributes into a ChipStyle plus background and text colors, chooses the images and
 * text, and passes the styling to setChipStyle. Callers can later call setChipStyle again or
 * replace the content with setData from a ChipData. Any exception while reading attributes is
 * handed to Phoenix.exceptionListener rather than thrown, and the view is still refreshed
 * afterwards.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixChipViewBinding
import com.lannotix.phoenix.extensions.getDrawableCompat
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.loadImageFromDrawable
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.toShape

class ChipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * ChipStyle data class defines the style attributes of the chip view.
     *
     * @param radius The corner radius of the chip.
     * @param strokeWidth The width of the chip's stroke.
     * @param strokeColor The color of the chip's stroke.
     * @param paddingHorizontal The horizontal padding around the chip content.
     * @param paddingVertical The vertical padding around the chip content.
     */
    @Keep
    data class ChipStyle(
        val radius: Float? = null,
        val strokeWidth: Int? = null,
        val strokeColor: Int? = null,
        var paddingHorizontal: Int? = null,
        var paddingVertical: Int? = null
    )

    enum class Type {
        CHOICE,
        FILTER
    }

    data class Model(
        val modifier: Modifier = Modifier,
        val enabled: Boolean = true,
        val shape: Shape = DesignTokens.comp.chip.container.shape.toShape(),
        val text: String = "",
        val icon: Icon? = null,
        val selected: Boolean = false,
        val type: Type = Type.CHOICE,
        val onClick: (() -> Unit)? = null
    )

    /**
     * Binding instance for the chip view.
     */
    val binding: PhoenixChipViewBinding =
        PhoenixChipViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.tag = "ChipView"
        var a: TypedArray? = null
        try {
            val theme = context.theme
            // attrs may be null, in which case every lookup below falls back to its default value.
            a = theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_Chip, 0, 0
            )
            // The defaults are used when an attribute is absent, so a chip declared without
            // styling gets radius 0, stroke width 0, no stroke color and padding of 12 by 10 in
            // raw pixels, because getDimension returns its default unconverted.
            val style = ChipStyle(
                radius = a.getDimension(R.styleable.phoenix_Chip_android_radius, 0F),
                strokeWidth = a.getDimension(R.styleable.phoenix_Chip_chipStrokeWidth, 0F).toInt(),
                strokeColor = getColorValue(a.getColor(R.styleable.phoenix_Chip_chipStrokeColor, 0)),
                paddingHorizontal = a.getDimension(R.styleable.phoenix_Chip_chipPaddingHorizontal, 12F).toInt(),
                paddingVertical = a.getDimension(R.styleable.phoenix_Chip_chipPaddingVertical, 10F).toInt(),
            )
            // getColorValue turns 0 into null, so an explicit fully transparent color (0x00000000)
            // is treated the same as no color and leaves room for the background resource instead.
            val backgroundColor = getColorValue(a.getColor(R.styleable.phoenix_Chip_chipBackgroundColor, 0))
            val textColor = getColorValue(a.getColor(R.styleable.phoenix_Chip_chipTextColor, 0))
            val srcId = a.getResourceId(R.styleable.phoenix_Chip_android_src, 0)
            // A resource id of 0 means the src attribute was not set, so the leading image is
            // hidden rather than left showing the placeholder.
            if (srcId != 0)
                binding.phoenixImageview.loadImageFromDrawable(getDrawableCompat(srcId), R.drawable.phoenix_tile_placeholder, circleCrop = false)
            else
                binding.phoenixImageview.hide()

            val srcMainImageId = a.getResourceId(R.styleable.phoenix_Chip_mainImageSrc, 0)
            // The main image and the text view are given opposite visibility, so a mainImageSrc
            // replaces the text entirely and android:text is then not read.
            binding.phoenixMainImageview.visible(srcMainImageId != 0)
            binding.phoenixTextview.visible(srcMainImageId == 0)
            if (srcMainImageId != 0)
                binding.phoenixMainImageview.loadImageFromDrawable(getDrawableCompat(srcMainImageId), circleCrop = false)
            else {
                val text = a.getString(R.styleable.phoenix_Chip_android_text) ?: ""
                binding.phoenixTextview.text = text
            }
            // backgroundRes defaults to -1 so that setChipStyle skips setBackgroundResource when
            // no android:background was given.
            setChipStyle(
                backgroundColor = backgroundColor,
                textColor = textColor,
                chipModel = style,
                backgroundRes = a.getResourceId(R.styleable.phoenix_Chip_android_background, -1)
            )

        } catch (ex: Exception) {
            // Failures are swallowed and only reported if a listener is registered, which can
            // leave the chip partly configured.
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            // Runs whether or not reading succeeded, so the TypedArray is always released and
            // refreshView always runs.
            a?.recycle()
            this.refreshView()
        }
    }

    /**
     * Helper method to get color value from attribute.
     * @param color The color attribute value.
     * @return The color int or null if the value is 0.
     */
    private fun getColorValue(color: Int): Int? {
        return if (color == 0) null else color
    }

    /**
     * Sets the chip's style, including colors and padding.
     *
     * @param backgroundColor The background color of the chip.
     * @param textColor The text color of the chip.
     * @param chipModel The ChipStyle model containing style properties.
     * @param chipAvatarDimensions The dimensions (width, height) of the avatar image.
     * @param backgroundRes The resource ID for the background of the chip.
     */
    fun setChipStyle(
        backgroundColor: Int? = null,
        textColor: Int? = null,
        chipModel: ChipStyle? = null,
        chipAvatarDimensions: Pair<Int, Int>? = null,
        backgroundRes: Int? = null
    ) {
        // Padding falls back to 12 and 10 pixels when chipModel or its field is null, and it is
        // applied to the chip container itself, not to the inner views.
        val paddingHorizontal = chipModel?.paddingHorizontal ?: 12
        val paddingVertical = chipModel?.paddingVertical ?: 10
        this.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        
        // A GradientDrawable is built when either a fill or a stroke color exists. For example,
        // with no background color, strokeColor red and strokeWidth 2, the chip gets an unfilled
        // drawable with a 2 px red outline. Only when both colors are missing is backgroundRes
        // used, and then only if it is a positive id.
        if (backgroundColor != null || chipModel?.strokeColor != null) {
            val gradientDrawable = GradientDrawable()
            backgroundColor?.let { gradientDrawable.setColor(it) }
            chipModel?.apply {
                // A missing radius gives square corners.
                gradientDrawable.cornerRadius = this.radius ?: 0F
                // The stroke is drawn only when a stroke color exists, and its width falls back to
                // 0.
                this.strokeColor?.let { gradientDrawable.setStroke(this.strokeWidth ?: 0, it) }
            }
            background = gradientDrawable
        } else
            (backgroundRes ?: -1).takeIf { it > 0 }?.let { setBackgroundResource(it) }

        // Without an explicit text color, the text view always gets the library color resource,
        // overwriting any color set earlier.
        binding.phoenixTextview.setTextColor(textColor ?: resources.getColor(R.color.phoenix_color_C92D21))
        // Reassigning the mutated layoutParams, rather than only changing its fields, makes the
        // view request a new layout with the avatar size.
        chipAvatarDimensions?.let { (width, height) ->
            binding.phoenixImageview.apply {
                layoutParams = layoutParams.apply {
                    this.width = width
                    this.height = height
                }
            }
        }
    }

    /**
     * Sets the chip's data, including text, icons, and images.
     *
     * @param chipData The ChipData model containing the chip's content (text, images, etc.).
     */
    fun setData(chipData: ChipData) {
        // The leading image source is chosen by priority, and the first match wins: imageUrl, then
        // a positive imageId, then a positive imageResId. For example, a ChipData with both
        // imageUrl set and imageResId 5 loads only the URL. If none match, the image is hidden.
        when {
            chipData.imageUrl.isSet() -> {
                binding.phoenixImageview.show()
                binding.phoenixImageview.loadImage(
                    uri = chipData.imageUrl!!,
                    placeHolder = R.drawable.phoenix_tile_placeholder,
                    circleCrop = false
                )
            }

            // imageId is nullable, so it must be both present and positive to be used.
            chipData.imageId != null && chipData.imageId!! > 0 -> {
                binding.phoenixImageview.show()
                binding.phoenixImageview.loadImage(
                    uri = chipData.imageId!!,
                    placeHolder = R.drawable.phoenix_tile_placeholder,
                    circleCrop = false
                )
            }

            chipData.imageResId > 0 -> {
                binding.phoenixImageview.show()
                binding.phoenixImageview.loadImage(
                    uri = chipData.imageResId,
                    placeHolder = R.drawable.phoenix_tile_placeholder,
                    circleCrop = false
                )
            }

            else -> binding.phoenixImageview.hide()
        }
        
        // Either a main image URL or a positive resource id counts as a main image and hides the
        // text view.
        val hasMainImage = chipData.mainImageUrl.isSet() || chipData.mainImageResId > 0
        binding.phoenixMainImageview.visible(hasMainImage)
        binding.phoenixTextview.visible(!hasMainImage)
        
        // The main image prefers the URL over the resource id. The text is updated only when there
        // is no main image, so with a main image the hidden text view keeps whatever text it had
        // before.
        when {
            chipData.mainImageUrl.isSet() -> {
                binding.phoenixMainImageview.loadImage(
                    uri = chipData.mainImageUrl!!,
                    placeHolder = R.drawable.phoenix_tile_placeholder,
                    circleCrop = false
                )
            }
            chipData.mainImageResId > 0 -> {
                binding.phoenixMainImageview.loadImage(
                    uri = chipData.mainImageResId,
                    placeHolder = R.drawable.phoenix_tile_placeholder,
                    circleCrop = false
                )
            }
            else -> binding.phoenixTextview.setTextOrHide(chipData.text)
        }
    }
}
