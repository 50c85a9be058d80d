/*
 * Builds a button whose background is a state selector drawable and whose text uses a selector
 * color list, with three fixed palettes and a custom mode that reads per-state colors from XML.
 * Construction reads the phoenix_Button attributes and picks a palette by matching the
 * buttonBackgroundStyle integer against STYLE ordinals. It then passes the view to
 * PhoenixViewHelper.initView, reports any exception to Phoenix.exceptionListener, and always
 * recycles the typed array and calls refreshView. The public setters can restyle the view later.
 * ButtonModel and Styles describe a Compose-style button and are not read by this class's methods.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setSelectorTextColor
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.utils.createSelectorDrawable

class ButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    /**
     * Only the drawable fields of Model are forwarded; text and style are ignored here, so a
     * palette such as setPrimaryButton must be applied separately.
     */
    fun setButtonStyle(model: Model) = setButtonStyle(
        borderColor = model.borderColor,
        borderSelectedColor = model.borderSelectedColor,
        backgroundColor = model.backgroundColor,
        backgroundSelectedColor = model.backgroundSelectedColor,
        borderDisabledColor = model.borderDisabledColor,
        backgroundDisabledColor = model.backgroundDisabledColor,
        radius = model.radius,
        borderWidth = model.borderWidth,
        disableShadowEffectOnPressed = model.disableShadowEffectOnPressed
    )

    /**
     * Null arguments are forwarded unchanged to createSelectorDrawable, which decides how a
     * missing color, radius or width is drawn.
     */
    fun setButtonStyle(
        borderColor: Int? = null,
        borderSelectedColor: Int? = null,
        backgroundColor: Int? = null,
        backgroundSelectedColor: Int? = null,
        borderDisabledColor: Int? = null,
        backgroundDisabledColor: Int? = null,
        radius: Float? = null,
        borderWidth: Int? = null,
        disableShadowEffectOnPressed: Boolean? = false
    ) {
        // Each call replaces the whole background, so an earlier selector is discarded rather than
        // merged with the new values.
        background = createSelectorDrawable(
            borderColor = borderColor,
            borderSelectedColor = borderSelectedColor,
            backgroundColor = backgroundColor,
            backgroundSelectedColor = backgroundSelectedColor,
            borderDisabledColor = borderDisabledColor,
            backgroundDisabledColor = backgroundDisabledColor,
            radius = radius,
            borderWidth = borderWidth
        )
        // Only true clears the animator. False or null leave the current one in place, so a later
        // call with false does not bring back a press shadow removed earlier.
        if (disableShadowEffectOnPressed == true) {
            stateListAnimator = null
        }
    }

    // An attribute color of 0 means the attribute was not set.
    private fun getColorValue(value: Int): Int? = if (value == 0) null else value

    init {
        tag = "ButtonView"
        isClickable = true
        isAllCaps = false
        // Declared outside the try so the finally block can recycle it; it stays null if
        // obtainStyledAttributes throws, hence the ?. call.
        var typeArray: TypedArray? = null
        try {
            typeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_Button, 0, 0)
            // The default 0 equals STYLE.PRIMARY.ordinal, so a button without this attribute gets
            // the primary palette. The XML values must follow the enum's declaration order. Any
            // value outside 0..3 matches no branch and leaves the platform background.
            val buttonBackgroundStyle = typeArray.getInt(R.styleable.phoenix_Button_buttonBackgroundStyle, 0)
            when (buttonBackgroundStyle) {
                STYLE.PRIMARY.ordinal -> setPrimaryButton()
                STYLE.SECONDARY.ordinal -> setSecondaryStyle()
                STYLE.TERTIARY.ordinal -> setTertiaryStyle()
                STYLE.CUSTOM.ordinal -> {
                    // An unset color attribute reads as 0 and becomes null. An explicitly
                    // transparent color is also 0 and is treated the same way. Radius and width
                    // default to 0f, not null, and the width is truncated, so 1.5px becomes 1.
                    setButtonStyle(
                        borderColor = getColorValue(typeArray.getColor(R.styleable.phoenix_Button_defaultBorderColor, 0)),
                        borderSelectedColor = getColorValue(typeArray.getColor(R.styleable.phoenix_Button_pressedBorderColor, 0)),
                        backgroundColor = getColorValue(typeArray.getColor(R.styleable.phoenix_Button_defaultBackgroundColor, 0)),
                        backgroundSelectedColor = getColorValue(typeArray.getColor(R.styleable.phoenix_Button_pressedBackgroundColor, 0)),
                        borderDisabledColor = getColorValue(typeArray.getColor(R.styleable.phoenix_Button_disabledBorderColor, 0)),
                        backgroundDisabledColor = getColorValue(typeArray.getColor(R.styleable.phoenix_Button_disabledBackgroundColor, 0)),
                        radius = typeArray.getDimension(R.styleable.phoenix_Button_android_radius, 0f),
                        borderWidth = typeArray.getDimension(R.styleable.phoenix_Button_borderWidth, 0f).toInt()
                    )
                    // Default and pressed text fall back to resource colors when unset. The
                    // disabled color becomes null only if the resolved value is 0, as with an
                    // explicit transparent color.
                    setTextColor(
                        typeArray.getColor(R.styleable.phoenix_Button_defaultTextColor, ContextCompat.getColor(context, R.color.phoenix_color_212124)),
                        typeArray.getColor(R.styleable.phoenix_Button_pressedTextColor, ContextCompat.getColor(context, R.color.phoenix_color_F8F8F8)),
                        getColorValue(typeArray.getColor(R.styleable.phoenix_Button_disabledTextColor, ContextCompat.getColor(context, R.color.phoenix_color_DFE1E5)))
                    )
                }
            }
            // This step is skipped when reading attributes throws, because control jumps straight
            // to the catch block.
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // The exception is not rethrown, so construction still succeeds with whatever styling
            // was applied before the failure. With no listener set, the error is dropped.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Runs after both success and failure, so the typed array is released and refreshView
            // is called exactly once per construction.
            typeArray?.recycle()
            refreshView()
        }
    }

    /**
     * disableShadowEffectOnPressed is left at its default false, so unlike the secondary and
     * tertiary styles the press shadow animator stays. The radius converts the dp() result to
     * Float, while the border width keeps it as Int.
     */
    fun setPrimaryButton() {
        setButtonStyle(
            borderColor = ContextCompat.getColor(context, R.color.phoenix_color_023C40),
            borderSelectedColor = ContextCompat.getColor(context, R.color.phoenix_color_023C40),
            backgroundColor = ContextCompat.getColor(context, R.color.phoenix_color_0CE865),
            backgroundSelectedColor = ContextCompat.getColor(context, R.color.phoenix_color_12C25A),
            borderDisabledColor = ContextCompat.getColor(context, R.color.phoenix_color_EBEBEB),
            backgroundDisabledColor = ContextCompat.getColor(context, R.color.phoenix_color_F8F8F8),
            radius = 32.dp().toFloat(),
            borderWidth = 1.dp()
        )
        setTextColor(
            defaultTextColor = ContextCompat.getColor(context, R.color.phoenix_color_023C40),
            pressedTextColor = ContextCompat.getColor(context, R.color.phoenix_color_023C40),
            disabledTextColor = ContextCompat.getColor(context, R.color.phoenix_color_DFE1E5)
        )
    }

    /**
     * Same shape and border width as primary, but with a white background and the press animator
     * removed.
     */
    fun setSecondaryStyle() {
        setButtonStyle(
            borderColor = ContextCompat.getColor(context, R.color.phoenix_color_023C40),
            borderSelectedColor = ContextCompat.getColor(context, R.color.phoenix_color_023C40),
            backgroundColor = ContextCompat.getColor(context, R.color.phoenix_white),
            backgroundSelectedColor = ContextCompat.getColor(context, R.color.phoenix_color_E8F2EC),
            borderDisabledColor = ContextCompat.getColor(context, R.color.phoenix_color_DFE1E5),
            backgroundDisabledColor = ContextCompat.getColor(context, R.color.phoenix_white),
            radius = 32.dp().toFloat(),
            borderWidth = 1.dp(),
            disableShadowEffectOnPressed = true
        )
        setTextColor(
            defaultTextColor = ContextCompat.getColor(context, R.color.phoenix_color_023C40),
            pressedTextColor = ContextCompat.getColor(context, R.color.phoenix_color_023C40),
            disabledTextColor = ContextCompat.getColor(context, R.color.phoenix_color_DFE1E5)
        )
    }

    /**
     * Differs from secondary only in the default and disabled border colors and the default text
     * color. Pressing switches border and text to the same color the secondary style uses.
     */
    fun setTertiaryStyle() {
        setButtonStyle(
            borderColor = ContextCompat.getColor(context, R.color.phoenix_color_C5C9D0),
            borderSelectedColor = ContextCompat.getColor(context, R.color.phoenix_color_023C40),
            backgroundColor = ContextCompat.getColor(context, R.color.phoenix_white),
            backgroundSelectedColor = ContextCompat.getColor(context, R.color.phoenix_color_E8F2EC),
            borderDisabledColor = ContextCompat.getColor(context, R.color.phoenix_color_EBEBEB),
            backgroundDisabledColor = ContextCompat.getColor(context, R.color.phoenix_white),
            radius = 32.dp().toFloat(),
            borderWidth = 1.dp(),
            disableShadowEffectOnPressed = true
        )
        setTextColor(
            defaultTextColor = ContextCompat.getColor(context, R.color.phoenix_color_212124),
            pressedTextColor = ContextCompat.getColor(context, R.color.phoenix_color_023C40),
            disabledTextColor = ContextCompat.getColor(context, R.color.phoenix_color_DFE1E5)
        )
    }

    /**
     * This is an overload beside View's own setTextColor methods. Default and pressed colors are
     * required, while a null disabled color is forwarded as is to setSelectorTextColor.
     */
    fun setTextColor(defaultTextColor: Int, pressedTextColor: Int, disabledTextColor: Int?) {
        setSelectorTextColor(defaultTextColor, pressedTextColor, disabledTextColor)
    }

    /**
     * text and style are carried along but ignored by setButtonStyle(model); its other fields map
     * one to one onto that method's parameters.
     */
    data class Model(
        val text: String,
        val style: STYLE = STYLE.PRIMARY,
        val borderColor: Int? = null,
        val borderSelectedColor: Int? = null,
        val backgroundColor: Int? = null,
        val backgroundSelectedColor: Int? = null,
        val borderDisabledColor: Int? = null,
        val backgroundDisabledColor: Int? = null,
        val radius: Float? = null,
        val borderWidth: Int? = null,
        val disableShadowEffectOnPressed: Boolean? = false
    )

    /**
     * Ordinals form the contract with the buttonBackgroundStyle XML attribute, so inserting or
     * reordering entries changes which style existing layouts get.
     */
    enum class STYLE {
        PRIMARY,
        SECONDARY,
        TERTIARY,
        CUSTOM
    }

    companion object {
        /**
         * Holds the same string the init block assigns to tag.
         */
        val name = "ButtonView"
    }

    /**
     * This enum is separate from STYLE and adds small variants; no method of this view reads it.
     */
    enum class Styles {
        PRIMARY,
        PRIMARY_SMALL,
        SECONDARY,
        SECONDARY_SMALL
    }

    /**
     * onClick has no default, so it is the only argument a caller must supply. The icon can come
     * from several optional sources, and this class does not choose between them.
     */
    data class ButtonModel(
        val text: String = "",
        val modifier: Modifier = Modifier,
        val style: Styles? = null,
        val enabled: Boolean = true,
        val shape: Shape? = null,
        val border: BorderStroke? = null,
        val colors: ButtonColors? = null,
        val textColor: Color? = null,
        val contentPadding: PaddingValues? = null,
        val icon: Icon? = null,
        val iconName: String? = null,
        val iconUrl: String? = null,
        val iconVector: ImageVector? = null,
        val isLoading: Boolean? = false,
        val size: Dp? = null,
        val eventName: String? = null,
        val eventMap: Map<String, Any>? = null,
        val onClick: () -> Unit
    )
}
