/*
 * Builds a tile as a ConstraintLayout. It inflates a layout holding a title, two labels and an
 * avatar, reads its XML attributes into a TitleModel, two LabelModel values and an AvatarModel,
 * wraps them in a TilesModel and applies that through setTiles. setTiles passes each non-null
 * sub-model to setTitle, setLabel, setLabel2 or setTilesAvatar, which write text, size, colors,
 * padding, margins and visibility onto the bound child views. Code can call the same setters again
 * later, and the Compose entry point wraps the view in AndroidView and pushes a TilesModel through
 * setTiles. The binding must exist before the attribute-reading init block runs, because that
 * block ends in setTiles.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.databinding.PhoenixViewTileBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setMarginPx
import com.lannotix.phoenix.models.AvatarModel
import com.lannotix.phoenix.models.LabelModel
import com.lannotix.phoenix.models.TilesModel
import com.lannotix.phoenix.models.TitleModel

/**
 * The two-argument constructor with a null default lets the view be created from XML, where attrs
 * carry the tile settings, and from code or Compose, where attrs is null and every attribute falls
 * back to its default.
 */
class TileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Kotlin runs property initializers and init blocks in the order they are written. The tag is
     * therefore set before the child layout is inflated.
     */
    init {
        this.tag = "TileView"
    }

    /**
     * Inflating with attachToParent true makes the layout's views children of this
     * ConstraintLayout. This property must stay above the second init block, which reaches the
     * children through setTiles.
     */
    private val binding: PhoenixViewTileBinding =
        PhoenixViewTileBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Nullable so that the finally block recycles the array only when obtainStyledAttributes
        // succeeded.
        var typedArray: TypedArray? = null
        try {
            // Attribute initialization
            typedArray = context
                .theme
                .obtainStyledAttributes(attrs, R.styleable.phoenix_TileView, 0, 0)


            val title: String? = typedArray.getString(
                R.styleable.phoenix_TileView_title,
            )
            // Title padding is read as a raw dimension in pixels. setTitle later passes the same
            // numbers through convertDpToPixel.
            val paddingHorizontal: Float = typedArray.getDimension(
                R.styleable.phoenix_TileView_title_padding_horizontal,
                0f
            )
            val paddingVertical: Float = typedArray.getDimension(
                R.styleable.phoenix_TileView_title_padding_vertical,
                0f
            )
            // Title margins stay as Float here. setTitle truncates them to Int pixels, so 10.7px
            // becomes 10.
            val titleMarginStart: Float =
                typedArray.getDimension(R.styleable.phoenix_TileView_title_margin_left, 0f)
            val titleMarginEnd: Float =
                typedArray.getDimension(R.styleable.phoenix_TileView_title_margin_right, 0f)
            val titleMarginTop: Float =
                typedArray.getDimension(R.styleable.phoenix_TileView_title_margin_top, 0f)
            val titleMarginBottom: Float =
                typedArray.getDimension(R.styleable.phoenix_TileView_title_margin_bottom, 0f)
            val textColor: Int = typedArray.getColor(
                R.styleable.phoenix_TileView_title_text_color,
                ContextCompat.getColor(context, R.color.phoenix_color_4C4C50)
            )
            // The size arrives in pixels and is turned back into sp, the unit setTitle applies.
            // Without the attribute it is 12sp.
            val titleTextSize: Float = typedArray.getDimension(
                R.styleable.phoenix_TileView_title_text_size,
                12f * resources.displayMetrics.scaledDensity
            ) / resources.displayMetrics.scaledDensity
            val label: String? = typedArray.getString(
                R.styleable.phoenix_TileView_label,
            )


            // The label size is kept in pixels and setLabel applies it with COMPLEX_UNIT_PX.
            // Without the attribute, the default is 12 pixels, not 12sp as for the title.
            val labelSize: Int = typedArray.getDimensionPixelSize(
                R.styleable.phoenix_TileView_label_text_size,
                12
            )

            val labelTextColor: Int = typedArray.getColor(
                R.styleable.phoenix_TileView_label_text_color,
                ContextCompat.getColor(context, R.color.phoenix_color_4C4C50)
            )

            val labelBackgroundColor: Int = typedArray.getColor(
                R.styleable.phoenix_TileView_label_background_color,
                ContextCompat.getColor(context, R.color.phoenix_color_4C4C50)
            )

            // Defaults to false, and setLabel then sets the first label to GONE whatever text was
            // given, so XML must enable it explicitly.
            val hasLabel: Boolean =
                typedArray.getBoolean(R.styleable.phoenix_TileView_has_label, false)

            // getDimension returns pixels as Float. toInt truncates toward zero, so a 4.9px margin
            // becomes 4.
            val labelMarginStart: Int = typedArray.getDimension(
                R.styleable.phoenix_TileView_label_margin_left,
                0f
            ).toInt()


            val labelMarginEnd: Int = typedArray.getDimension(
                R.styleable.phoenix_TileView_label_margin_right,
                0f
            ).toInt()

            val labelMarginTop: Int =
                typedArray.getDimension(
                    R.styleable.phoenix_TileView_label_margin_top,
                    0f
                ).toInt()

            val labelMarginBottom: Int = typedArray.getDimension(
                R.styleable.phoenix_TileView_label_margin_bottom,
                0f
            ).toInt()

            val labelRadius: Float =
                typedArray.getDimension(R.styleable.phoenix_TileView_label_radius, 0f)
            val labelStrokeWidth: Int = typedArray.getDimension(
                R.styleable.phoenix_TileView_label_stroke_width,
                0f
            ).toInt()

            val labelStrokeColor: Int = typedArray.getColor(
                R.styleable.phoenix_TileView_label_stroke_color,
                ContextCompat.getColor(context, R.color.phoenix_color_4C4C50)
            )

            // Both this value and the next read label_padding_horizontal. setLabel passes the
            // fifth LabelStyle argument on as paddingVertical, so this label's vertical padding
            // equals its horizontal padding.
            val labelStylePaddingHorizontal: Float = typedArray.getDimension(
                R.styleable.phoenix_TileView_label_padding_horizontal,
                0f
            )

            val labelStylePaddingStart: Float = typedArray.getDimension(
                R.styleable.phoenix_TileView_label_padding_horizontal,
                0f
            )

            val labelStyle = LabelView.LabelStyle(
                labelRadius,
                labelStrokeWidth,
                labelStrokeColor,
                labelStylePaddingHorizontal,
                labelStylePaddingStart
            )


            // The attribute without a label prefix controls the first label only. The second label
            // has its own label2_singleLine.
            val labelSingleLine =
                typedArray.getBoolean(R.styleable.phoenix_TileView_singleLine, false)

            // Title margin Left and Right come from the margin_left and margin_right attributes,
            // which are pixel dimensions read above.
            val titleModel = TitleModel(
                text = title,
                titleSize = titleTextSize.toFloat(),
                textColor = textColor,
                paddingHorizontal = paddingHorizontal,
                paddingVertical = paddingVertical,
                marginTop = titleMarginTop,
                marginRight = titleMarginEnd,
                marginLeft = titleMarginStart,
                marginBottom = titleMarginBottom
            )

            // The first label carries a style even when hasLabel is false. setLabel simply ignores
            // the style in that case.
            val labelModel = LabelModel(
                text = label,
                textSize = labelSize.toFloat(),
                color = labelTextColor,
                backgroundColor = labelBackgroundColor,
                marginTop = labelMarginTop,
                marginBottom = labelMarginBottom,
                marginLeft = labelMarginStart,
                marginRight = labelMarginEnd,
                labelStyle = labelStyle,
                hasLabel = hasLabel,
                singleLine = labelSingleLine
            )

            // The second label repeats the first label's attribute set under label2_ names. Its
            // defaults are the same: 12px text, the same grey for text, background and stroke, and
            // hidden unless has_label2 is true.
            val label2: String? = typedArray.getString(
                R.styleable.phoenix_TileView_label2,
            )


            val labelSize2: Int = typedArray.getDimensionPixelSize(
                R.styleable.phoenix_TileView_label2_text_size,
                12
            )

            val labelTextColor2: Int = typedArray.getColor(
                R.styleable.phoenix_TileView_label2_text_color,
                ContextCompat.getColor(context, R.color.phoenix_color_4C4C50)
            )

            val labelBackgroundColor2: Int = typedArray.getColor(
                R.styleable.phoenix_TileView_label2_background_color,
                ContextCompat.getColor(context, R.color.phoenix_color_4C4C50)
            )

            val hasLabel2: Boolean =
                typedArray.getBoolean(R.styleable.phoenix_TileView_has_label2, false)

            val labelMarginStart2: Int = typedArray.getDimension(
                R.styleable.phoenix_TileView_label2_margin_left,
                0f
            ).toInt()


            val labelMarginEnd2: Int = typedArray.getDimension(
                R.styleable.phoenix_TileView_label2_margin_right,
                0f
            ).toInt()

            val labelMarginTop2: Int =
                typedArray.getDimension(
                    R.styleable.phoenix_TileView_label2_margin_top,
                    0f
                ).toInt()

            val labelMarginBottom2: Int = typedArray.getDimension(
                R.styleable.phoenix_TileView_label2_margin_bottom,
                0f
            ).toInt()

            val labelSingleLine2 =
                typedArray.getBoolean(R.styleable.phoenix_TileView_label2_singleLine, false)

            val labelRadius2: Float =
                typedArray.getDimension(R.styleable.phoenix_TileView_label2_radius, 0f)
            val labelStrokeWidth2: Int = typedArray.getDimension(
                R.styleable.phoenix_TileView_label2_stroke_width,
                0f
            ).toInt()

            val labelStrokeColor2: Int = typedArray.getColor(
                R.styleable.phoenix_TileView_label2_stroke_color,
                ContextCompat.getColor(context, R.color.phoenix_color_4C4C50)
            )

            val labelStylePaddingHorizontal2: Float = typedArray.getDimension(
                R.styleable.phoenix_TileView_label2_padding_horizontal,
                0f
            )

            // As with the first label, this reads the same horizontal padding attribute as the
            // line above, so both padding values of labelStyle2 are equal.
            val labelStylePaddingStart2: Float = typedArray.getDimension(
                R.styleable.phoenix_TileView_label2_padding_horizontal,
                0f
            )

            val labelStyle2 = LabelView.LabelStyle(
                labelRadius2,
                labelStrokeWidth2,
                labelStrokeColor2,
                labelStylePaddingHorizontal2,
                labelStylePaddingStart2
            )

            val label2Model = LabelModel(
                text = label2,
                textSize = labelSize2.toFloat(),
                color = labelTextColor2,
                backgroundColor = labelBackgroundColor2,
                marginTop = labelMarginTop2,
                marginBottom = labelMarginBottom2,
                marginLeft = labelMarginStart2,
                marginRight = labelMarginEnd2,
                hasLabel = hasLabel2,
                labelStyle = labelStyle2,
                singleLine = labelSingleLine2
            )

            // The URL and the drawable are both kept. setTilesAvatar passes both to setAvatar
            // without choosing between them.
            val avatarUrl: String? = typedArray.getString(R.styleable.phoenix_TileView_avatar_url)
            val avatarDrawable: Drawable? =
                typedArray.getDrawable(R.styleable.phoenix_TileView_avatar_drawable)

            val avatarMarginTop: Int =
                typedArray.getDimension(R.styleable.phoenix_TileView_avatar_margin_top, 0f)
                    .toInt()
            val avatarMarginBottom: Int =
                typedArray.getDimension(R.styleable.phoenix_TileView_avatar_margin_bottom, 0f)
                    .toInt()
            val avatarMarginStart: Int =
                typedArray.getDimension(R.styleable.phoenix_TileView_avatar_margin_left, 0f)
                    .toInt()
            val avatarMarginEnd: Int =
                typedArray.getDimension(R.styleable.phoenix_TileView_avatar_margin_right, 0f)
                    .toInt()

            // When the attribute is absent, the default of -2 passes through unchanged. The value
            // is never null, so setTilesAvatar always reaches setAvatar for XML-created tiles.
            val width: Int =
                typedArray.getDimension(
                    R.styleable.phoenix_TileView_avatar_width,
                    -2f
                ).toInt()
            val height: Int =
                typedArray.getDimension(
                    R.styleable.phoenix_TileView_avatar_height,
                    -2f
                ).toInt()

            val defaultShape = AvatarView.ImageShape.CIRCLE

            // The attribute value is used as an index into the enum constants; -1 or any negative
            // value selects CIRCLE. An index past the last constant throws, and the catch block
            // then skips setTiles entirely, so none of the XML settings are applied.
            val imageShape = typedArray.getInt(R.styleable.phoenix_TileView_image_shape, -1).let {
                if (it >= 0) AvatarView.ImageShape.values()[it] else defaultShape
            }

            val avatarModel = AvatarModel(
                avatarDrawable = avatarDrawable,
                width = width,
                height = height,
                marginLeft = avatarMarginStart,
                marginRight = avatarMarginEnd,
                marginTop = avatarMarginTop,
                marginBottom = avatarMarginBottom,
                url = avatarUrl,
                shape = imageShape
            )

            // All four sub-models are non-null here, so setTiles touches every child view during
            // construction.
            val tileModel =
                TilesModel(
                    avatarModel = avatarModel,
                    titleModel = titleModel,
                    labelModel = labelModel,
                    label2Model = label2Model
                )


            this.setTiles(tileModel)
            // Runs only after the models have been applied. It is skipped when any attribute read
            // or setter throws.
            PhoenixViewHelper.initView(this)
        } catch (ex: Exception) {
            // With no listener registered, the exception is dropped and the view stays as
            // inflated.
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            // Recycling returns the array to the system pool. It must not be read after this
            // point.
            typedArray?.recycle()
            // Runs on both the success and the failure path, so even a tile whose setup threw gets
            // refreshed.
            this.refreshView()
        }
    }


    /**
     * Chooses among three visibility states. When hasLabel is false the label is GONE and takes no
     * space. When hasLabel is true but the text is null or empty it is INVISIBLE and keeps its
     * space. Otherwise it is VISIBLE and fully styled. The hidden branches leave earlier text and
     * style in place.
     */
    fun setLabel(labelModel: LabelModel) {
        val labelView = binding.label
        val labelProperty = labelModel
        if (labelProperty.hasLabel) {

            if (!labelProperty.text.isNullOrEmpty()) {

                labelView.visibility = View.VISIBLE

                labelView.text = labelProperty.text

                // Text size is applied in raw pixels. A null size or color leaves the view's
                // current value unchanged.
                labelProperty.textSize?.toFloat()
                    ?.let { labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                labelProperty.color?.let { labelView.setTextColor(it) }
                labelView.isSingleLine = labelProperty.singleLine
                // A new LabelStyle is built from the model's style fields. A null labelStyle
                // yields a style whose fields are all null, and setLabelStyle receives it together
                // with the background and text colors.
                labelView.setLabelStyle(
                    labelProperty.backgroundColor,
                    labelProperty.color, LabelView.LabelStyle(
                        labelProperty.labelStyle?.radius,
                        labelProperty.labelStyle?.strokeWidth,
                        labelProperty.labelStyle?.strokeColor,
                        labelProperty.labelStyle?.paddingHorizontal,
                        labelProperty.labelStyle?.paddingVertical
                    )
                )

                // Margins are pixels taken directly from the model, with no dp conversion.
                labelView.setMarginPx(
                    labelProperty.marginLeft,
                    labelProperty.marginTop,
                    labelProperty.marginRight,
                    labelProperty.marginBottom
                )
            } else {
                labelView.visibility = View.INVISIBLE
            }
        } else {
            labelView.visibility = View.GONE
        }

    }

    /**
     * Mirrors setLabel with the same three visibility states, but targets the second label view.
     */
    fun setLabel2(labelModel: LabelModel) {
        val labelView = binding.secondLabel
        val labelProperty = labelModel
        if (labelProperty.hasLabel) {

            if (!labelProperty.text.isNullOrEmpty()) {

                labelView.visibility = View.VISIBLE

                labelView.text = labelProperty.text

                labelProperty.textSize?.toFloat()
                    ?.let { labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                labelProperty.color?.let { labelView.setTextColor(it) }
                labelView.isSingleLine = labelProperty.singleLine
                labelView.setLabelStyle(
                    labelProperty.backgroundColor,
                    labelProperty.color, LabelView.LabelStyle(
                        labelProperty.labelStyle?.radius,
                        labelProperty.labelStyle?.strokeWidth,
                        labelProperty.labelStyle?.strokeColor,
                        labelProperty.labelStyle?.paddingHorizontal,
                        labelProperty.labelStyle?.paddingVertical
                    )
                )

                labelView.setMarginPx(
                    labelProperty.marginLeft,
                    labelProperty.marginTop,
                    labelProperty.marginRight,
                    labelProperty.marginBottom
                )
            } else {
                labelView.visibility = View.INVISIBLE
            }
        } else {
            labelView.visibility = View.GONE
        }
    }

    /**
     * Applies the sub-models in order: title, first label, second label, avatar. A null sub-model
     * leaves its view as it was, so a partial TilesModel updates only the parts it carries.
     */
    fun setTiles(tilesModel: TilesModel) {
        binding.title.run {

            tilesModel.titleModel?.let { setTitle(it) }
        }


        binding.label.run {
            tilesModel.labelModel?.let { setLabel(it) }
        }

        binding.secondLabel.run {
            tilesModel.label2Model?.let { setLabel2(it) }
        }

        binding.avatar.run {
            tilesModel.avatarModel?.let { setTilesAvatar(it) }
        }
    }

    /**
     * The avatar image is set only when both width and height are non-null. A missing placeholder
     * falls back to the tile placeholder drawable. Margins are applied in either case.
     */
    fun setTilesAvatar(avatarModel: AvatarModel) {
        val avtarView = binding.avatar
        with(avtarView) {

            if (avatarModel?.width != null && avatarModel.height != null) setAvatar(
                avatarModel.width.toInt(),
                avatarModel.height.toInt(),
                avatarModel.url,
                avatarDrawable = avatarModel.avatarDrawable,
                imageShape = avatarModel.shape,
                placeHolder = avatarModel.placeHolder ?: R.drawable.phoenix_tile_placeholder,
            )

            // Margins are applied even when setAvatar was skipped, so a model without a size can
            // still reposition the current avatar.
            setMarginPx(
                avatarModel?.marginLeft,
                avatarModel?.marginTop,
                avatarModel?.marginRight,
                avatarModel?.marginBottom
            )
        }

    }

    /**
     * A null text clears the title. A null size falls back to 12, and setTextSize without a unit
     * takes sp. A null color keeps the current color.
     */
    fun setTitle(titleModel: TitleModel) {
        with(binding.title) {
            text = titleModel.text
            val titleTextSize =
                titleModel.titleSize?.toFloat() ?: 12f
            setTextSize(titleTextSize)

            titleModel.textColor?.let { setTextColor(it) }
            // Padding values are treated as dp and converted. Left and right share
            // paddingHorizontal, and top and bottom share paddingVertical, so padding is symmetric
            // on each axis.
            val pl = convertDpToPixel(
                this,
                titleModel.paddingHorizontal ?: 0f
            ).toInt()
            val pt = convertDpToPixel(
                this,
                titleModel.paddingVertical ?: 0f
            ).toInt()
            val pr = convertDpToPixel(
                this,
                titleModel.paddingHorizontal ?: 0f
            ).toInt()
            val pb = convertDpToPixel(
                this,
                titleModel.paddingVertical ?: 0f
            ).toInt()
            setPadding(pl, pt, pr, pb)
            // Margins are truncated to Int and used as pixels. Null sides become 0, so every call
            // resets all four margins.
            setMarginPx(
                titleModel.marginLeft?.toInt() ?: 0,
                titleModel.marginTop?.toInt() ?: 0,
                titleModel.marginRight?.toInt() ?: 0,
                titleModel.marginBottom?.toInt() ?: 0
            )

            // The cast assumes the title sits directly in this ConstraintLayout and throws
            // otherwise. MATCH_CONSTRAINT_WRAP lets a match-constraint width wrap its text while
            // staying within its constraints. Assigning layoutParams back requests a new layout.
            if (titleModel.constrainWidth) {
                val params = layoutParams as LayoutParams
                params.matchConstraintDefaultWidth = LayoutParams.MATCH_CONSTRAINT_WRAP
                layoutParams = params
            }
        }

    }


    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: TilesModel = TilesModel()
        ) {
            // The factory runs only when the view is first created. A different model passed on a
            // later recomposition is applied by update, which calls setTiles again.
            AndroidView(
                modifier = modifier,
                factory = {
                    TileView(it)
                        .apply {
                            // AndroidView also runs update right after the factory, so on first
                            // composition the same model is applied twice.
                            setTiles(model)
                        }
                },
                update = { it.setTiles(model) }
            )
        }
    }
}
