/*
 * An empty-state widget: a ConstraintLayout that shows a title, a description, an icon and an
 * optional button, with a Compose wrapper. The constructor inflates the layout, reads the XML
 * attributes into an EmptyStateData (and a ButtonStyle only for the custom button style), then
 * hands it to setEmptyStateView. The Compose wrapper feeds data into that same method when the
 * view is created and when it recomposes. If setup throws, the exception goes to
 * Phoenix.exceptionListener, and the attribute array is recycled and the view refreshed either
 * way.
 */
package com.lannotix.phoenix.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.databinding.PhoenixEmptyStateViewBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.show

class EmptyStateView : ConstraintLayout {
    var binding: PhoenixEmptyStateViewBinding

    /**
     * getColor is always called with a default of 0, so an unset color attribute comes back as 0
     * and becomes null here. An explicitly set fully transparent color (also 0) becomes null too.
     */
    private fun getColorValue(
        @ColorInt colorValue: Int
    ): Int? = if (colorValue == 0) null else colorValue

    /**
     * Only the two text colors are required. The padding fields hold dp values, which
     * setEmptyStateView converts to pixels, and they are applied only when customPadding is true.
     */
    data class ButtonStyle(
        @ColorInt val borderColor: Int? = null,
        @ColorInt val borderSelectedColor: Int? = null,
        @ColorInt val backgroundColor: Int? = null,
        @ColorInt val backgroundSelectedColor: Int? = null,
        val radius: Float? = null,
        val borderWidth: Int? = null,
        @ColorInt val defaultTextColor: Int,
        @ColorInt val pressedTextColor: Int,
        val customPadding: Boolean? = false,
        val paddingStart: Float? = null,
        val paddingEnd: Float? = null,
        val paddingTop: Float? = null,
        val paddingBottom: Float? = null
    )

    /**
     * Icon sources are checked in a fixed order: a non-empty, valid iconUrl, then iconDrawable,
     * then iconDrawableResId. The default of -1 for iconDrawableResId means no resource.
     * buttonStyleCode is compared against ButtonView.STYLE ordinals.
     */
    data class EmptyStateData(
        val title: String? = null,
        val description: String? = null,
        val iconUrl: String? = null,
        val iconDrawable: Drawable? = null,
        val showButton: Boolean? = null,
        val buttonText: String? = null,
        val buttonStyle: ButtonStyle? = null,
        val buttonStyleCode: Int? = null,
        val descriptionClickableTextMap: MutableMap<String, String>? = null,
        @DrawableRes val iconDrawableResId: Int = -1
    )

    /**
     * Gives callers direct access to the inflated button instead of copying it.
     */
    val buttonView: ButtonView
        get() = binding.button

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // With attachToRoot set to true, the layout's views become children of this
        // ConstraintLayout. binding must be set before setEmptyStateView runs, because that method
        // reads it.
        binding = PhoenixEmptyStateViewBinding
            .inflate(LayoutInflater.from(context), this, true)
        tag = "EmptyStateView"

        // This is declared outside the try so that finally can recycle it. It stays null if
        // obtainStyledAttributes throws, and the safe call then skips the recycle.
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_EmptyStateView, 0, 0
            )

            // When the attribute is absent, this falls back to ordinal 0 of ButtonView.STYLE.
            val buttonViewStyle = typedArray.getInt(
                R.styleable.phoenix_EmptyStateView_buttonViewStyle,
                0
            )

            // The custom attributes are read only for the CUSTOM style. For any other code the
            // style stays null, and setEmptyStateView picks a predefined style from the code
            // alone.
            val buttonStyle = if (buttonViewStyle == ButtonView.STYLE.CUSTOM.ordinal) {
                val borderColor = getColorValue(
                    typedArray.getColor(
                        R.styleable.phoenix_EmptyStateView_borderColor,
                        0
                    )
                )

                val borderSelectedColor = getColorValue(
                    typedArray.getColor(
                        R.styleable.phoenix_EmptyStateView_selectedBorderColor,
                        0
                    )
                )

                val backgroundColor = getColorValue(
                    typedArray.getColor(
                        R.styleable.phoenix_EmptyStateView_backgroundColor,
                        0
                    )
                )

                val backgroundSelectedColor = getColorValue(
                    typedArray.getColor(
                        R.styleable.phoenix_EmptyStateView_selectedBackgroundColor,
                        0
                    )
                )

                // The text colors fall back to a theme color rather than null, because ButtonStyle
                // requires non-null text colors.
                val textColor = typedArray.getColor(
                    R.styleable.phoenix_EmptyStateView_textColor,
                    ContextCompat.getColor(context, R.color.phoenix_color_212124)
                )

                val selectedTextColor = typedArray.getColor(
                    R.styleable.phoenix_EmptyStateView_selectedTextColor,
                    ContextCompat.getColor(context, R.color.phoenix_color_212124)
                )

                // getDimension returns pixels, so radius and borderWidth stay in px. borderWidth
                // is truncated, so 2.7px becomes 2, and an unset value gives 0.
                val radius = typedArray.getDimension(R.styleable.phoenix_EmptyStateView_android_radius, 0F)

                val borderWidth = typedArray.getDimension(R.styleable.phoenix_EmptyStateView_borderWidth, 0F)
                    .toInt()

                val isCustomPaddingAvailable = typedArray.getBoolean(
                    R.styleable.phoenix_EmptyStateView_setCustomPadding,
                    false
                )

                // The attribute arrives in px and is divided by density to get dp, because
                // setEmptyStateView converts back with convertDpToPixel. For example, 36px at
                // density 3 becomes 12dp. If the attribute is unset, the dp defaults are 12 for
                // start and end and 4 for top and bottom.
                val paddingStart = if (typedArray.hasValue(R.styleable.phoenix_EmptyStateView_paddingStart)) typedArray.getDimension(R.styleable.phoenix_EmptyStateView_paddingStart, 12F) / resources.displayMetrics.density else 12F
                val paddingEnd = if (typedArray.hasValue(R.styleable.phoenix_EmptyStateView_paddingEnd)) typedArray.getDimension(R.styleable.phoenix_EmptyStateView_paddingEnd, 12F) / resources.displayMetrics.density else 12F
                val paddingTop = if (typedArray.hasValue(R.styleable.phoenix_EmptyStateView_paddingTop)) typedArray.getDimension(R.styleable.phoenix_EmptyStateView_paddingTop, 4F) / resources.displayMetrics.density else 4F
                val paddingBottom = if (typedArray.hasValue(R.styleable.phoenix_EmptyStateView_paddingBottom)) typedArray.getDimension(R.styleable.phoenix_EmptyStateView_paddingBottom, 4F) / resources.displayMetrics.density else 4F

                ButtonStyle(
                    borderColor,
                    borderSelectedColor,
                    backgroundColor,
                    backgroundSelectedColor,
                    radius,
                    borderWidth,
                    textColor,
                    selectedTextColor,
                    isCustomPaddingAvailable,
                    paddingStart,
                    paddingEnd,
                    paddingTop,
                    paddingBottom
                )
            } else {
                null
            }

            // showButton defaults to false, so the button stays hidden unless the attribute
            // enables it. The raw style code is passed even when it matches no known style.
            setEmptyStateView(
                EmptyStateData(
                    title = typedArray.getString(R.styleable.phoenix_EmptyStateView_title),
                    description = typedArray.getString(R.styleable.phoenix_EmptyStateView_description),
                    iconUrl = typedArray.getString(R.styleable.phoenix_EmptyStateView_avatarUrl),
                    iconDrawable = typedArray.getDrawable(R.styleable.phoenix_EmptyStateView_avatarDrawable),
                    showButton = typedArray.getBoolean(R.styleable.phoenix_EmptyStateView_showButton, false),
                    buttonText = typedArray.getString(R.styleable.phoenix_EmptyStateView_buttonText),
                    buttonStyle = buttonStyle,
                    buttonStyleCode = buttonViewStyle
                )
            )

            PhoenixViewHelper.initView(this)
        } catch (ex: Exception) {
            // Any failure while reading attributes or populating the view goes to the listener if
            // one is registered, and is otherwise swallowed. The view then keeps whatever state it
            // reached.
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            // The TypedArray must be released once the attributes are read. refreshView runs here
            // so it happens even after an exception.
            typedArray?.recycle()
            this@EmptyStateView.refreshView()
        }
        // This is assigned after the try block so the val is always initialized, even when setup
        // threw.
        descriptionView = binding.desc
    }

    @SuppressLint("SetTextI18n")
    fun setEmptyStateView(emptyStateData: EmptyStateData?) {
        binding.apply {
            title.text = emptyStateData?.title.orEmpty()
            desc.text = emptyStateData?.description.orEmpty()

            // A URL must be non-empty and pass URLUtil.isValidUrl. For example, "abc" fails that
            // check and falls through to iconDrawable, then to the resource id.
            if (emptyStateData?.iconUrl?.isNotEmpty() == true &&
                URLUtil.isValidUrl(emptyStateData.iconUrl)
            ) {
                icon.loadImage(
                    id = null,
                    url = emptyStateData.iconUrl,
                    placeHolder = R.drawable.phoenix_ic_favourites_empty_state
                )
            } else if (emptyStateData?.iconDrawable != null) {
                icon.setImageDrawable(emptyStateData.iconDrawable)
            } else {
                // The check for a value above zero excludes both the -1 default and 0, leaving the
                // current icon unchanged.
                if (emptyStateData != null && emptyStateData.iconDrawableResId > 0)
                {
                    icon.loadImage(
                        id = emptyStateData.iconDrawableResId,
                        url = null,
                        placeHolder = R.drawable.phoenix_ic_favourites_empty_state
                    )
                }
            }

            // A showButton of null counts the same as false and hides the button.
            if (emptyStateData?.showButton == true) {
                button.show()
                button.text = emptyStateData.buttonText.orEmpty()

                // A null code, the CUSTOM ordinal or an unknown value all reach the else branch.
                // There, styling is applied only if a ButtonStyle was supplied.
                when (emptyStateData.buttonStyleCode) {
                    ButtonView.STYLE.PRIMARY.ordinal -> {
                        button.setPrimaryButton()
                    }

                    ButtonView.STYLE.SECONDARY.ordinal -> {
                        button.setSecondaryStyle()
                    }

                    ButtonView.STYLE.TERTIARY.ordinal -> {
                        button.setTertiaryStyle()
                    }

                    else -> {
                        emptyStateData.buttonStyle?.let { style ->
                            button.setButtonStyle(
                                borderColor = style.borderColor,
                                borderSelectedColor = style.borderSelectedColor,
                                backgroundColor = style.backgroundColor,
                                backgroundSelectedColor = style.backgroundSelectedColor,
                                radius = style.radius,
                                borderWidth = style.borderWidth
                            )
                            button.setTextColor(
                                defaultTextColor = style.defaultTextColor,
                                pressedTextColor = style.pressedTextColor,
                                null
                            )
                        }
                    }
                }

                // This block runs for every style code, so a predefined style can still get custom
                // padding when buttonStyle has customPadding set.
                emptyStateData.buttonStyle?.let { style ->
                    if (style.customPadding == true) {
                        // Both minimum heights are cleared so the button's height comes from the
                        // text plus this padding.
                        button.minimumHeight = 0
                        button.minHeight = 0
                        // The fallbacks of 12 and 6 dp apply only to null fields. Styles built by
                        // the constructor always carry values, with a default of 4 for top and
                        // bottom.
                        val startPadding = button.convertDpToPixel(style.paddingStart ?: 12F)
                        val topPadding = button.convertDpToPixel(style.paddingTop ?: 6F)
                        val endPadding = button.convertDpToPixel(style.paddingEnd ?: 12f)
                        val bottomPadding = button.convertDpToPixel(style.paddingBottom ?: 6f)

                        // Pixel values are truncated, not rounded, when passed to setPadding.
                        button.setPadding(
                            startPadding.toInt(),
                            topPadding.toInt(),
                            endPadding.toInt(),
                            bottomPadding.toInt()
                        )
                    }
                }
            } else {
                // This hides a button that an earlier call may have shown, which matters when one
                // view is updated several times.
                button.hide()
            }
        }
    }

    /**
     * This refers to the same view as binding.desc and is set at the end of the constructor.
     */
    val descriptionView: TextView

    companion object {
        @Composable
        fun Compose(modifier: Modifier = Modifier, emptyStateData: EmptyStateData) {
            // The factory runs only when the view is first created; the update block pushes
            // later changes to emptyStateData into the existing view.
            AndroidView(
                factory = { context ->
                    EmptyStateView(context).apply {
                        // Populating the view inside the factory means the new view shows its
                        // content before any update call.
                        setEmptyStateView(emptyStateData)
                    }
                },
                update = { view -> view.setEmptyStateView(emptyStateData) },
                modifier = modifier
            )
        }
    }
}
