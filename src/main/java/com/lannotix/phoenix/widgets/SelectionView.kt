/*
 * A ConstraintLayout widget that shows a header, a colored description, a theme icon and a check
 * icon. Its content comes either from XML attributes or from a Model passed to setData. The
 * constructor reads the styled attributes into a Model, using 24 by 24 check-icon data and 48 by
 * 48 theme-icon data, and applies it through setData. setData sends each Model field to a private
 * setter that writes into the bound views. The companion Compose function wraps the view in
 * AndroidView so Compose screens can host it.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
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
import com.lannotix.phoenix.databinding.PhoenixViewSelectionBinding
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.loadImageFromDrawable
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.IconData

class SelectionView : ConstraintLayout {

    /**
     * Inflated with attachToParent set to true, so the layout's children are added directly under
     * this view.
     */
    val binding: PhoenixViewSelectionBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        binding = PhoenixViewSelectionBinding.inflate(LayoutInflater.from(context), this, true)
        tag = "SelectionView"
        // Declared outside the try so the finally block can recycle it even when reading the
        // attributes throws.
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_SelectionView,
                0,
                0
            )
            val headerText =
                typedArray?.getString(R.styleable.phoenix_SelectionView_title)
            val headerTextDescription =
                typedArray?.getString(R.styleable.phoenix_SelectionView_description)
            val iconUrl = typedArray?.getString(R.styleable.phoenix_SelectionView_iconUrl)

            // getColor falls back to 0, and getColorValue turns that into null. With no
            // description color attribute, subTitleColor is null, and setData then skips the
            // description text as well.
            val colorCode = typedArray?.let {
                getColorValue(
                    it.getColor(
                        R.styleable.phoenix_SelectionView_descriptionTextColor,
                        0
                    )
                )
            }
            val checkIconUrl =
                typedArray?.getString(R.styleable.phoenix_SelectionView_checkIconUrl)
            val checkIconDrawable =
                typedArray?.getDrawable(
                    R.styleable.phoenix_SelectionView_checkIconDrawable
                )
            val iconDrawable =
                typedArray?.getDrawable(
                    R.styleable.phoenix_SelectionView_iconDrawable
                )

            // XML gives no item id, so the id is set to an empty string.
            setData(
                Model(
                    id = "",
                    title = headerText,
                    subTitle = headerTextDescription,
                    subTitleColor = colorCode,
                    checkedIcon = IconData(
                        drawableIcon = checkIconDrawable,
                        urlIcon = checkIconUrl,
                        width = 24,
                        height = 24,
                        placeholder = R.drawable.phoenix_food_bg
                    ),
                    icon = IconData(
                        drawableIcon = iconDrawable,
                        urlIcon = iconUrl,
                        width = 48,
                        height = 48,
                        placeholder = R.drawable.phoenix_food_bg
                    )
                )
            )
            PhoenixViewHelper.initView(this)
        } catch (ex: Exception) {
            // Catches failures from reading attributes, setData or initView. When no listener is
            // set, the exception is dropped and construction carries on.
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            typedArray?.recycle()
            // Runs in finally, so the view is refreshed even after an exception.
            refreshView()
        }
    }

    /**
     * Treats 0 as unset. A color whose int value is 0, fully transparent black, also becomes null
     * and hides the description.
     */
    private fun getColorValue(colorCode: Int): Int? {
        return if (colorCode != 0) colorCode else null
    }

    /**
     * A URL takes priority only when it is non-empty and URLUtil.isValidUrl accepts it. Otherwise
     * the drawable is used. When neither is present, the image view keeps whatever it showed
     * before.
     */
    private fun setCheckIcon(iconData: IconData) {
        val iconImageView = binding.ivChecked
        if (!iconData.urlIcon.isNullOrEmpty() && URLUtil.isValidUrl(iconData.urlIcon)) {
            iconImageView.loadImage(
                iconData.urlIcon.toString(), iconData.placeholder, false
            )
        } else if (iconData.drawableIcon != null) {
            iconImageView.loadImageFromDrawable(
                iconData.drawableIcon,
                iconData.placeholder,
                false
            )
        }
    }

    /**
     * Text and color are always set together. setData calls this only when a color is present.
     */
    private fun setDescriptionText(textHeaderDescription: String, colorCode: Int) {
        val textView = binding.tvSelected
        textView.text = textHeaderDescription
        textView.setTextColor(colorCode)
    }

    private fun setHeaderText(textHeader: String) {
        val textView = binding.tvHeader
        textView.text = textHeader
    }

    /**
     * Uses the same URL-over-drawable order as setCheckIcon but passes true instead of false as
     * the last argument.
     */
    private fun setThemeIcon(iconData: IconData) {
        val iconImageView = binding.ivIcon
        if (!iconData.urlIcon.isNullOrEmpty() && URLUtil.isValidUrl(iconData.urlIcon)) {
            iconImageView.loadImage(
                iconData.urlIcon.toString(), iconData.placeholder, true
            )
        } else if (iconData.drawableIcon != null) {
            iconImageView.loadImageFromDrawable(
                iconData.drawableIcon,
                iconData.placeholder,
                true
            )
        }
    }

    fun setData(model: Model) {
        // A null title clears the header to an empty string rather than leaving the old text.
        setHeaderText(model.title.orEmpty())
        model.subTitleColor?.let {
            setDescriptionText(model.subTitle.toString(), it)
        }
        // Null icons are skipped, so existing images stay in place.
        model.icon?.let { setThemeIcon(it) }
        model.checkedIcon?.let { setCheckIcon(it) }
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: Model = Model()
        ) {
            // AndroidView calls the factory only when it creates the view, so a different model
            // passed on a later recomposition does not reach a view that already exists.
            AndroidView(factory = { context ->
                val view = SelectionView(context)
                view.setData(model)
                view
            }, modifier)
        }
    }

    /**
     * Every field defaults to null, so Model() gives a blank header and skips the description and
     * both icons.
     */
    data class Model(
        var id: String? = null,
        var title: String? = null,
        var subTitle: String? = null,
        var icon: IconData? = null,
        val subTitleColor: Int? = null,
        var checkedIcon: IconData? = null
    )
}
