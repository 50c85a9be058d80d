/*
 * Implements a card that shows an avatar beside one of two detail sections, the main one with a
 * label, title and description or the primary one with a title and an icon-led description.
 * Inflation turns the XML attributes into a TileCardData and passes it to setData, the same entry
 * point that code and the Compose wrapper use. setData sets up the avatar, then shows one section
 * and hides the other according to the type. Errors during construction are passed to
 * Phoenix.exceptionListener, and refreshView runs in every case.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.databinding.PhoenixTileCardViewBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.models.TileCardAvatar
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.phoenix.models.TileCardMain
import com.lannotix.phoenix.models.TileCardPrimary

class TileCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated and attached in the field initializer, which runs before init, so init can already
     * read binding.avatar.
     */
    val binding = PhoenixTileCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = TileCardView::class.java.simpleName

        var styledAttributes: TypedArray? = null
        try {
            styledAttributes = context.theme.obtainStyledAttributes(
                attributeSet, R.styleable.phoenix_tile_card, 0, 0
            )

            val imageUrl = styledAttributes.getString(R.styleable.phoenix_tile_card_avatarUrl)
            // An unset attribute gives -1 and falls back to RECTANGLE; otherwise the integer is
            // used as an ordinal, so 1 selects the second ImageShape constant.
            val shape = styledAttributes.getInt(R.styleable.phoenix_tile_card_imageShape, -1)
                .let { if (it < 0) AvatarView.ImageShape.RECTANGLE else AvatarView.ImageShape.values()[it] }
            // A dimension read as a string looks like "8.0dip", which becomes 8f after the suffix
            // is removed; an unset attribute gives 0f.
            val cornerRadius =
                styledAttributes.getString(R.styleable.phoenix_tile_card_cornerRadius)?.removeSuffix("dip")?.toFloat() ?: 0f
            val avatarData = TileCardAvatar(
                url = imageUrl,
                shape = shape,
                radius = cornerRadius,
                width = binding.avatar.width,
                height = binding.avatar.height
            )

            val mainDetailLabelColorCode = styledAttributes.getInt(R.styleable.phoenix_tile_card_mainLabelColorStyle, -1)
                .let {
                    if (it < 0) LabelView.ColorCode.BLUE else LabelView.ColorCode.values()[it]
                }

            @ColorInt var labelBackgroundColor: Int? = null
            @ColorInt var labelTextColor: Int? = null
            // Custom colors are read only for CUSTOM; for any other code both stay null and the
            // preset color code is used.
            if (mainDetailLabelColorCode == LabelView.ColorCode.CUSTOM) {
                labelBackgroundColor = styledAttributes.getColor(R.styleable.phoenix_tile_card_mainLabelBackgroundColor, 0)
                    .getColorValue()

                labelTextColor = styledAttributes.getColor(R.styleable.phoenix_tile_card_mainLabelTextColor, 0)
                    .getColorValue()
            }

            val tileType = styledAttributes.getInt(R.styleable.phoenix_tile_card_tileCardType, -1)
                .let { if (it < 0) ViewType.MAIN else ViewType.values()[it] }

            val tileData = TileCardData(
                avatar = avatarData,
                type = tileType,
                primaryDetail = TileCardPrimary(
                    title = styledAttributes.getString(R.styleable.phoenix_tile_card_primaryTitle),
                    description = styledAttributes.getString(R.styleable.phoenix_tile_card_primaryDescription),
                ),
                mainDetail = TileCardMain(
                    label = styledAttributes.getString(R.styleable.phoenix_tile_card_mainLabel),
                    labelColor = mainDetailLabelColorCode,
                    labelBackgroundColor = labelBackgroundColor,
                    labelTextColor = labelTextColor,
                    title = styledAttributes.getString(R.styleable.phoenix_tile_card_mainTitle),
                    description = styledAttributes.getString(R.styleable.phoenix_tile_card_mainDescription)
                )
            )
            setData(tileData)
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Any failure while parsing attributes or applying data goes to the listener instead
            // of breaking inflation; with no listener it is dropped.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // The safe call is needed because obtainStyledAttributes itself may have thrown, which
            // leaves the array null.
            styledAttributes?.recycle()

            refreshView()
        }
    }

    // A color of 0 means the attribute was not set
    @ColorInt
    private fun Int.getColorValue() = if (this == 0) {
        // A fully transparent color also has the value 0, so it is treated as unset too.
        null
    } else {
        this
    }

    /**
     * Null avatar fields fall back to the current size, ROUNDED_RECTANGLE and a radius of 12f,
     * which differ from the XML defaults of RECTANGLE and 0f. A null type means MAIN. Only the
     * chosen section is rewritten; the hidden one keeps its old content.
     */
    fun setData(item: TileCardData) {
        binding.avatar.setAvatar(
            height = item.avatar?.height ?: binding.avatar.height,
            width = item.avatar?.width ?: binding.avatar.width,
            avatarImageUrl = item.avatar?.url,
            imageShape = item.avatar?.shape ?: AvatarView.ImageShape.ROUNDED_RECTANGLE,
            scaleType = ImageView.ScaleType.CENTER_CROP,
            radius = item.avatar?.radius ?: 12f,
        )

        when (item.type ?: ViewType.MAIN) {
            ViewType.MAIN -> {
                setMainDetails(item.mainDetail)
                binding.typeMain.show()
                binding.typePrimary.hide()
            }
            ViewType.PRIMARY -> {
                setPrimaryDetails(item.primaryDetail)
                binding.typeMain.hide()
                binding.typePrimary.show()
            }
        }
    }

    fun setMainDetails(detail: TileCardMain?) {
        // Update the Label Section
        binding.mainLabel.apply {
            // An empty or null label hides the label view. A null detail also sets the title and
            // description below to null.
            if (!detail?.label.isNullOrEmpty()) {
                show()
                text = detail?.label

                val style = LabelView.LabelStyle(radius = convertDpToPixel(4f))
                if (detail?.labelColor == LabelView.ColorCode.CUSTOM) {
                    // detail is non-null inside this branch, so the colors are read without safe
                    // calls; each may still be null.
                    setLabelStyle(
                        backgroundColor = detail.labelBackgroundColor,
                        textColor = detail.labelTextColor,
                        labelModel = style
                    )
                } else {
                    setColorCode(detail?.labelColor ?: LabelView.ColorCode.BLUE, style)
                }
            } else {
                hide()
            }
        }

        // Update the Title Section
        binding.mainTitle.text = detail?.title

        // Update the Description Section
        binding.mainDescription.text = detail?.description
    }

    fun setPrimaryDetails(detail: TileCardPrimary?) {
        // Update the Title Section
        binding.primaryTitle.apply {
            text = detail?.title
        }

        // Update the Description Section
        detail?.iconDrawableId?.let {
            binding.primaryDescription.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            binding.primaryDescription.compoundDrawablePadding = convertDpToPixel(4f).toInt()
        } ?: binding.primaryDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.primaryDescription.text = detail?.description
    }

    /**
     * The declaration order must match the tileCardType attribute values, because the XML integer
     * is used as an index into values().
     */
    enum class ViewType {
        MAIN, PRIMARY
    }

    companion object {
        /**
         * The factory builds the view once, and update calls setData again with the current data
         * on each recomposition.
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            data: TileCardData = TileCardData()
        ) = AndroidView(
            factory = {
                TileCardView(it).apply {
                    setData(data)
                }
            },
            modifier = modifier,
            update = { it.setData(data) }
        )
    }
}
