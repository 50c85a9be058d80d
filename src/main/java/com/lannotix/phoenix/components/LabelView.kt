/*
 * Provides a TextView-based label that draws a rounded, optionally stroked colored background
 * behind its text. Construction reads XML attributes into a LabelStyle, picks a preset or custom
 * color pair, and hands both to setLabelStyle, which builds the background drawable, padding and
 * text color. Callers can later restyle the label through setColorCode, the setColorCode* presets
 * or bindView, which all end in setLabelStyle. LabelModel and the Style-to-LabelState mapping are
 * a separate path that resolves colors from design tokens for Compose, and the view itself does
 * not use them.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.LabelState
import com.lannotix.phoenix.models.compose
import com.lannotix.phoenix.models.pd

/**
 * The JvmOverloads constructor lets the view be created from code with only a Context, or inflated
 * from XML with attributes.
 */
class LabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    enum class ColorCode {
        RED,
        BLUE,
        GREEN,
        YELLOW,
        ORANGE,
        CUSTOM
    }

    init {
        tag = "LabelView"
        // Kept outside the try so the finally block can recycle it even when reading attributes
        // fails.
        var a: TypedArray? = null
        try {
            a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_Label, 0, 0
            )
            // Reads a second TypedArray from the same attributes only to build the LabelStyle, and
            // recycles it in the also block as soon as the style exists.
            val labelStyle = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_Label, 0, 0,
            ).let {
                // Padding dimensions come back in pixels and are divided by display density, so
                // LabelStyle holds them in dp. With density 2 and no attribute, the default 12px
                // becomes 6dp, which setLabelStyle then passes to convertDpToPixel.
                LabelStyle(
                    radius = it.getDimension(R.styleable.phoenix_Label_android_radius, 0f),
                    strokeWidth = it.getDimension(R.styleable.phoenix_Label_labelStrokeWidth, 0f)
                        .toInt(),
                    strokeColor = getColorValue(
                        it.getColor(
                            R.styleable.phoenix_Label_labelStrokeColor,
                            0
                        )
                    ),
                    paddingHorizontal = it.getDimension(
                        R.styleable.phoenix_Label_labelPaddingHorizontal,
                        6f * resources.displayMetrics.density
                    ) / resources.displayMetrics.density,
                    paddingVertical = it.getDimension(
                        R.styleable.phoenix_Label_labelPaddingVertical,
                        4f * resources.displayMetrics.density
                    ) / resources.displayMetrics.density,
                ).also { _ -> it.recycle() }
            }

            // an unset color style falls back to red
            val colorStyleIndex = a.getInt(R.styleable.phoenix_Label_labelColorStyle, -1)
            // The attribute integer indexes ColorCode by declaration order, so XML enum values
            // must match this order: 0 is RED and 5 is CUSTOM.
            val colorCode = if (colorStyleIndex >= 0) ColorCode.values()[colorStyleIndex] else ColorCode.RED
            when (colorCode) {
                ColorCode.RED -> setColorCodeRed(labelStyle)
                ColorCode.BLUE -> setColorCodeBlue(labelStyle)
                ColorCode.GREEN -> setColorCodeGreen(labelStyle)
                ColorCode.YELLOW -> setColorCodeYellow(labelStyle)
                ColorCode.ORANGE -> setColorCodeOrange(labelStyle)
                // Only CUSTOM reads the background and text color attributes. A missing or zero
                // color becomes null through getColorValue.
                ColorCode.CUSTOM -> setLabelStyle(
                    backgroundColor = getColorValue(
                        a.getColor(
                            R.styleable.phoenix_Label_labelBackgroundColor,
                            0
                        )
                    ),
                    textColor = getColorValue(a.getColor(R.styleable.phoenix_Label_labelTextColor, 0)),
                    labelModel = labelStyle
                )
            }
            // Falls back to the bundled DM Sans medium font when no fontFamily attribute is set.
            typeface = ResourcesCompat.getFont(
                context,
                a.getResourceId(
                    R.styleable.phoenix_Label_android_fontFamily,
                    R.font.phoenix_dmsans_medium
                )
            )

            // Only turns single-line mode on. A false or absent attribute leaves the TextView
            // default untouched.
            if (a.getBoolean(R.styleable.phoenix_Label_singleLine, false)) {
                isSingleLine = true
            }

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Any exception while styling goes to the global listener if one is registered, and is
            // otherwise dropped, so inflation never fails here.
            Phoenix.exceptionListener?.let { it(e) }
        } finally {
            a?.recycle()
            // Runs whether or not styling succeeded.
            refreshView(this)
        }
    }

    /**
     * Treats 0, the default passed to getColor, as unset. As a result, a color whose int value is
     * 0 (fully transparent black) also reads as absent.
     */
    private fun getColorValue(colorValue: Int): Int? {
        return if (colorValue == 0) null else colorValue
    }

    /**
     * Padding values are in dp, and a null field makes setLabelStyle use its defaults. Keep
     * preserves the class under code shrinking.
     */
    @Keep
    data class LabelStyle(
        val radius: Float? = null,
        val strokeWidth: Int? = null,
        val strokeColor: Int? = null,
        var paddingHorizontal: Float? = null,
        var paddingVertical: Float? = null
    )

    /**
     * CUSTOM and RED both reach the else branch and get the red preset, because a custom pair
     * needs explicit colors through setLabelStyle.
     */
    fun setColorCode(code: ColorCode, labelModel: LabelStyle?) {
        when (code) {
            ColorCode.BLUE -> setColorCodeBlue(labelModel)
            ColorCode.GREEN -> setColorCodeGreen(labelModel)
            ColorCode.YELLOW -> setColorCodeYellow(labelModel)
            ColorCode.ORANGE -> setColorCodeOrange(labelModel)
            else -> setColorCodeRed(labelModel)
        }
    }

    /**
     * Each preset resolves a fixed background and text color resource and forwards the optional
     * LabelStyle unchanged.
     */
    fun setColorCodeBlue(labelModel: LabelStyle?) {
        setLabelStyle(
            backgroundColor = ContextCompat.getColor(context, R.color.phoenix_color_EDEDF6),
            textColor = ContextCompat.getColor(context, R.color.phoenix_color_4448A0),
            labelModel = labelModel
        )
    }

    fun setColorCodeGreen(labelModel: LabelStyle?) {
        setLabelStyle(
            backgroundColor = ContextCompat.getColor(context, R.color.phoenix_color_E6F2EC),
            textColor = ContextCompat.getColor(context, R.color.phoenix_color_036835),
            labelModel = labelModel
        )
    }

    fun setColorCodeOrange(labelModel: LabelStyle?) {
        setLabelStyle(
            backgroundColor = ContextCompat.getColor(context, R.color.phoenix_color_FAECE8),
            textColor = ContextCompat.getColor(context, R.color.phoenix_color_B73810),
            labelModel = labelModel
        )
    }

    fun setColorCodeRed(labelModel: LabelStyle?) {
        setLabelStyle(
            backgroundColor = ContextCompat.getColor(context, R.color.phoenix_color_FBEBE9),
            textColor = ContextCompat.getColor(context, R.color.phoenix_color_C92D21),
            labelModel = labelModel
        )
    }

    fun setColorCodeYellow(labelModel: LabelStyle?) {
        setLabelStyle(
            backgroundColor = ContextCompat.getColor(context, R.color.phoenix_color_FFF4E5),
            textColor = ContextCompat.getColor(context, R.color.phoenix_color_D97F00),
            labelModel = labelModel
        )
    }

    /**
     * Every call builds a fresh drawable and resets padding and text color, so it fully replaces
     * the previous styling rather than merging with it.
     */
    fun setLabelStyle(
        backgroundColor: Int? = null,
        textColor: Int? = null,
        labelModel: LabelStyle? = null
    ) {
        val shape = GradientDrawable()

        // With no background color the shape keeps no fill and only the stroke, if any, is drawn.
        backgroundColor?.let {
            shape.setColor(it)
        }

        // A null labelModel leaves square corners and no stroke. A stroke appears only when
        // strokeColor is set, and its width defaults to 0.
        labelModel?.let {
            shape.cornerRadius = it.radius ?: 0f
            it.strokeColor?.let { strokeColor ->
                shape.setStroke(it.strokeWidth ?: 0, strokeColor)
            }
        }

        // Horizontal padding is applied to both left and right and vertical padding to top and
        // bottom, with defaults of 6dp and 4dp.
        setPadding(
            convertDpToPixel(labelModel?.paddingHorizontal ?: 6f).toInt(),
            convertDpToPixel(labelModel?.paddingVertical ?: 4f).toInt(),
            convertDpToPixel(labelModel?.paddingHorizontal ?: 6f).toInt(),
            convertDpToPixel(labelModel?.paddingVertical ?: 4f).toInt(),
        )

        background = shape
        // A null text color falls back to the same resource the red preset uses for text.
        this.setTextColor(textColor ?: resources.getColor(R.color.phoenix_color_C92D21))
    }

    /**
     * Several entries are aliases that resolve to the same design-token state through labelState,
     * for example TONED_HIGH and TONED_RED.
     */
    enum class Style {
        FILLED,
        TONED_HIGH,
        TONED_LOW,
        TONED_SUCCESS,
        TONED_MEDIUM,
        TONED_CYAN,
        TONED_GREY,
        TONED_RED,
        TONED_BLUE,
        TONED_GREEN,
        TONED_YELLOW,
        FILLED_YELLOW,
        FILLED_BLUE,
        FILLED_GREEN,
        FILLED_MOVE,
        FILLED_RED
    }

    /**
     * The input for bindView, and each null field takes setLabelStyle's default.
     */
    data class Model(
        val backgroundColor: Int? = null,
        val textColor: Int? = null,
        val style: LabelStyle? = null
    )

    /**
     * Default values are computed in order from earlier parameters. Container and text colors
     * follow style, while containerShape always comes from the toned-red token. When leadingIcon
     * or trailingIcon is true, startIcon and endIcon are built from the same icon fields, so both
     * ends show the same icon.
     */
    data class LabelModel(
        val modifier: Modifier = Modifier,
        val style: Style = Style.FILLED_RED,
        val containerColor: Color = style.labelState.container.colour.compose(),
        val containerShape: Shape = DesignTokens.comp.label_toned_red.container.shape.toShape(),
        val text: String = "",
        val leadingIcon: Boolean = false,
        val trailingIcon: Boolean = false,
        val iconUrl: String? = null,
        val iconDrawableId: Int? = null,
        val icon: Icon? = null,
        val startIcon: IconView.Model? = if (leadingIcon)
            IconView.Model(
                iconUrl,
                icon,
                iconDrawableId
            )
        else null,
        val endIcon: IconView.Model? = if (trailingIcon)
            IconView.Model(
                iconUrl,
                icon,
                iconDrawableId
            )
        else null,
        val textColor: Color = style.labelState.text.colour.compose(),
        val textStyle: TextStyle? = null,
        val onClick: (() -> Unit)? = null
    )

    companion object {
        val name = "LabelView"
    }

    /**
     * Applies a Model by delegating to setLabelStyle.
     */
    fun bindView(model: Model) {
        setLabelStyle(
            backgroundColor = model.backgroundColor,
            textColor = model.textColor,
            labelModel = model.style
        )
    }
}

/**
 * Maps each Style, including its aliases, to a LabelState in the pd token set. The when covers all
 * sixteen entries, so adding a Style entry requires a new branch here.
 */
internal val LabelView.Style.labelState: LabelState
  get() = when (this) {
    LabelView.Style.TONED_HIGH, LabelView.Style.TONED_RED -> pd.comp.label_toned_red
    LabelView.Style.TONED_GREEN, LabelView.Style.TONED_SUCCESS -> pd.comp.label_toned_green
    LabelView.Style.TONED_LOW, LabelView.Style.TONED_BLUE -> pd.comp.label_toned_blue
    LabelView.Style.TONED_MEDIUM, LabelView.Style.TONED_YELLOW -> pd.comp.label_toned_yellow
    LabelView.Style.TONED_CYAN -> pd.comp.label_toned_cyan
    LabelView.Style.TONED_GREY -> pd.comp.label_toned_grey
    LabelView.Style.FILLED, LabelView.Style.FILLED_RED -> pd.comp.label_filled_red
    LabelView.Style.FILLED_YELLOW -> pd.comp.label_filled_yellow
    LabelView.Style.FILLED_BLUE -> pd.comp.label_filled_blue
    LabelView.Style.FILLED_GREEN -> pd.comp.label_filled_green
    LabelView.Style.FILLED_MOVE -> pd.comp.label_filled_move
  }
