/*
 * An Android image view that shows an avatar from a URL, a drawable resource or a drawable, and
 * clips it to one of four shapes by replacing its Material shape appearance model. The init block
 * reads the XML attributes, starts the image load and then applies the shape. setAvatar and the
 * setAvatarImage overloads follow the same load-then-shape order from code. circleCrop is the
 * shared state: it is set before every load and handed to the loader. The companion maps each Size
 * to theme colours, which the Compose Model uses as its defaults.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.extensions.*
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import io.quateza.android.views.RemoteShapeableImageView

/**
 * ## Avatar
 *
 * An image view that shows an avatar loaded from a URL or a drawable, shaped as a circle,
 * a rectangle or a rounded rectangle.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RemoteShapeableImageView(context, attrs, defStyleAttr) {

    /**
     * True only when the chosen shape is CIRCLE. It is recomputed in init and in every
     * setAvatarImage call, then passed as the crop flag to each load.
     */
    private var circleCrop = false

    init {
        tag = "AvatarView"
        var ta: TypedArray? = null
        try {
            ta = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_Avatar, 0, 0
            )
            // With no imageShape attribute, this read defaults to CIRCLE's ordinal, so circleCrop
            // is true. The shape reads further down default to RECTANGLE instead. An out-of-range
            // integer makes values() indexing throw, and the catch below handles it.
            circleCrop =
                ImageShape.values()[ta.getInt(
                    R.styleable.phoenix_Avatar_imageShape,
                    ImageShape.CIRCLE.ordinal
                )] == ImageShape.CIRCLE

            // A url attribute takes precedence over android:src. Both paths use the tile
            // placeholder.
            if (ta.getString(R.styleable.phoenix_Avatar_url) != null) {
                ta.getString(R.styleable.phoenix_Avatar_url)?.let {
                    loadImage(it, R.drawable.phoenix_tile_placeholder, circleCrop)
                }
            } else {
                // A resource id of 0 means android:src was not set, so no drawable load is
                // started.
                val drawableRes = ta.getResourceId(R.styleable.phoenix_Avatar_android_src, 0)
                if (drawableRes != 0) {
                    loadImageFromDrawable(
                        getDrawableCompat(drawableRes),
                        R.drawable.phoenix_tile_placeholder,
                        circleCrop
                    )
                }
            }
            // The dimension is read as its string form, for example "12.0dip". The "dip" suffix is
            // stripped and the rest is parsed, giving 12.0f, which is used as is with no density
            // conversion. Any other suffix fails to parse and lands in the catch. A missing
            // attribute gives 0f.
            val cornerRadius =
                ta.getString(R.styleable.phoenix_Avatar_cornerRadius)?.replace("dip", "")?.toFloat()
                    ?: 0f
            when (
                ImageShape.values()[ta.getInt(
                    R.styleable.phoenix_Avatar_imageShape,
                    ImageShape.RECTANGLE.ordinal
                )]
            ) {
                // Rounded shapes receive the parsed radius even when it is 0f. CIRCLE and
                // RECTANGLE go to setImageStyle, which ignores the radius.
                ImageShape.ROUNDED_RECTANGLE,
                ImageShape.ROUNDED_BOTTOM -> {
                    setImageCornerRadius(
                        ImageShape.values()[ta.getInt(
                            R.styleable.phoenix_Avatar_imageShape,
                            ImageShape.RECTANGLE.ordinal
                        )],
                        cornerRadius
                    )
                }
                else -> {
                    setImageStyle(
                        ImageShape.values()[ta.getInt(
                            R.styleable.phoenix_Avatar_imageShape,
                            ImageShape.RECTANGLE.ordinal
                        )],
                        cornerRadius
                    )
                }
            }

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Any failure while reading attributes or loading is reported to the optional listener
            // and not rethrown, so construction still completes.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // The finally block runs on both the success and the failure path, so the TypedArray
            // is always released and refreshView always runs.
            ta?.recycle()
            refreshView()
        }
    }

    /**
     * Each constant selects its own theme entry in containerColor and contentColor.
     */
    enum class Size {
        EXTRA_SMALL,
        SMALL,
        MEDIUM,
        LARGE,
        EXTRA_LARGE,
        EXTRA_EXTRA_LARGE,
    }

    /**
     * The XML imageShape integer indexes values(), so reordering these constants changes what
     * existing layouts mean.
     */
    enum class ImageShape {
        CIRCLE,
        RECTANGLE,
        ROUNDED_RECTANGLE,
        ROUNDED_BOTTOM
    }

    enum class State {
        SUCCESS, LOADING
    }

    enum class RingState {
        VIEWED, NOT_VIEWED
    }

    /**
     * Describes an avatar for Compose: its content, size, badge, colours and loading state.
     */
    data class Model(

        val name: String? = DEFUALT_NAME,
        val url: String? = null,
        val modifier: Modifier = Modifier,
        val size: Size = Size.EXTRA_SMALL,
        val badgeModel: BadgeView.Model? = null,
        val drawableId: Int? = null,
        val drawable: Drawable? = null,
        val containerColor: Color = containerColor(size),
        val contentColor: Color = contentColor(size),
        val contentScale: ContentScale = ContentScale.Crop,
        val avatarState: State? = null,
    )

    /**
     * A null shape falls back to RECTANGLE, and no placeholder or signature is passed.
     */
    fun setAvatarImage(
        avatarId: Int,
        imageShape: ImageShape? = null,
    ) {
        setAvatarImage(null, getDrawableCompat(avatarId), imageShape ?: ImageShape.RECTANGLE)
    }

    fun setAvatarImage(
        url: String,
        imageShape: ImageShape? = null,
    ) {
        setAvatarImage(url, null, imageShape ?: ImageShape.RECTANGLE)
    }

    /**
     * When a URL is given, the drawable is ignored. A null placeholder becomes 0, and the
     * signature only reaches the URL load.
     */
    fun setAvatarImage(
        avatarImageUrl: String?,
        avatarDrawable: Drawable? = null,
        imageShape: ImageShape = ImageShape.RECTANGLE,
        placeHolder: Int? = null,
        signature: String? = null
    ) {
        circleCrop = imageShape == ImageShape.CIRCLE
        if (avatarImageUrl != null) {
            if (placeHolder != null) {
                loadImage(avatarImageUrl, placeHolder, circleCrop, signature)
            } else {
                loadImage(avatarImageUrl, 0, circleCrop, signature)
            }
        } else {
            if (placeHolder != null) {
                loadImageFromDrawable(avatarDrawable, placeHolder, circleCrop)
            } else {
                loadImageFromDrawable(avatarDrawable, 0, circleCrop)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }



    /**
     * The order is size, image, corner radius, stroke, style, elevation. For rounded shapes,
     * setImageStyle calls setImageCornerRadius again with the same non-null radius, so it rebuilds
     * the same model. For CIRCLE and RECTANGLE, setImageCornerRadius does nothing and
     * setImageStyle sets the model.
     */
    fun setAvatar(
        height: Int,
        width: Int,
        avatarImageUrl: String? = null,
        stroke: Float? = null,
        avatarDrawable: Drawable? = null,
        imageShape: ImageShape,
        imageElevation: Float? = null,
        scaleType: ScaleType = ScaleType.FIT_XY,
        radius: Float = 0f,
        placeHolder: Int? = null,
        signature: String? = null
    ) {
        // Arguments arrive as height, width and are forwarded to setSizePx as width, height.
        setAvatarSize(height, width, scaleType)
        setAvatarImage(
            avatarImageUrl,
            avatarDrawable,
            imageShape,
            placeHolder,
            signature
        )
        setImageCornerRadius(imageShape, radius)
        stroke?.let {
            setAvatarStroke(it)
        }
        setImageStyle(imageShape, radius)

        imageElevation?.let {
            elevation = it
        }
    }

    fun setAvatarHeight(
        height: Int,
        mScaleType: ScaleType? = null
    ) {
        // The scale type is only changed when one is given.
        mScaleType?.let { scaleType = it }
        setHeightPx(height)
    }

    fun setAvatarSize(
        height: Int,
        width: Int,
        mScaleType: ScaleType
    ) {
        scaleType = mScaleType
        setSizePx(width, height)
    }

    /**
     * [stroke] width
     * */
    fun setAvatarStroke(stroke: Float) {
        // The padding equals the stroke width truncated to an integer on every side, for example
        // 2.7f gives 2 px.
        strokeWidth = stroke
        setPadding(
            stroke.toInt(),
            stroke.toInt(),
            stroke.toInt(),
            stroke.toInt()
        )
    }

    fun setAvatarSvgUrl(placeHolder: Int, svgURL: String) {
        loadSvgUrl(placeHolder, svgURL)
    }

    /**
     * [radius] Adds a corner radius to specific corners depending on the [imageShape].
     * */
    fun setImageCornerRadius(imageShape: ImageShape, radius: Float) {
        // Each rounded case builds a fresh model that replaces the whole current one.
        // ROUNDED_BOTTOM leaves the top corners at the new model's defaults. Any other shape
        // leaves the current model untouched.
        when (imageShape) {
            ImageShape.ROUNDED_RECTANGLE -> {
                shapeAppearanceModel =
                    ShapeAppearanceModel()
                        .toBuilder()
                        .setAllCornerSizes(radius)
                        .build()
            }

            ImageShape.ROUNDED_BOTTOM -> {
                //Rounds only the bottom corners.
                shapeAppearanceModel =
                    ShapeAppearanceModel()
                        .toBuilder()
                        .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                        .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                        .build()
            }

            else -> {
            }
        }
    }

    /**
     * CIRCLE uses PILL, a 50% relative corner size, which yields a circle on a square view and a
     * stadium shape otherwise. For rounded shapes a null radius becomes 16f, so
     * setImageStyle(ROUNDED_RECTANGLE) rounds all corners by 16.
     */
    fun setImageStyle(imageShape: ImageShape, radius: Float? = null) {
        when (imageShape) {
            ImageShape.CIRCLE -> {
                shapeAppearanceModel =
                    ShapeAppearanceModel()
                        .toBuilder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL)
                        .build()
            }

            ImageShape.RECTANGLE -> {
                shapeAppearanceModel =
                    ShapeAppearanceModel()
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
            }

            else -> {
                setImageCornerRadius(imageShape, radius ?: 16f)
            }
        }
    }

    companion object {

        /**
         * Reads the current ThemeRegistry value at each call. As a Model default, it is evaluated
         * whenever a Model is built without an explicit containerColor.
         */
        fun containerColor(size: Size): Color {
            return when (size) {
                Size.EXTRA_SMALL -> {
                    ThemeRegistry.comp.avatar_extra_small.container.colour.color()
                }
                Size.SMALL -> {
                    ThemeRegistry.comp.avatar_small.container.colour.color()
                }
                Size.MEDIUM -> {
                    ThemeRegistry.comp.avatar_medium.container.colour.color()
                }
                Size.LARGE -> {
                    ThemeRegistry.comp.avatar_large.container.colour.color()
                }
                Size.EXTRA_LARGE -> {
                    ThemeRegistry.comp.avatar_extra_large.container.colour.color()
                }
                Size.EXTRA_EXTRA_LARGE -> {
                    ThemeRegistry.comp.avatar_extra_extra_large.container.colour.color()
                }
            }
        }

        /**
         * Same lookup as containerColor, but it takes the text colour of the size's theme entry.
         */
        fun contentColor(size: Size): Color {
            return when (size) {
                Size.EXTRA_SMALL -> {
                    ThemeRegistry.comp.avatar_extra_small.text.colour.color()
                }
                Size.SMALL -> {
                    ThemeRegistry.comp.avatar_small.text.colour.color()
                }
                Size.MEDIUM -> {
                    ThemeRegistry.comp.avatar_medium.text.colour.color()
                }
                Size.LARGE -> {
                    ThemeRegistry.comp.avatar_large.text.colour.color()
                }
                Size.EXTRA_LARGE -> {
                    ThemeRegistry.comp.avatar_extra_large.text.colour.color()
                }
                Size.EXTRA_EXTRA_LARGE -> {
                    ThemeRegistry.comp.avatar_extra_extra_large.text.colour.color()
                }
            }
        }

        /**
         * Default name for Model.
         */
        const val DEFUALT_NAME = "A"

    }
}
