/*
 * Provides a ConstraintLayout that shows a departure code, an arrival code and an icon, usable
 * from XML layouts and from Compose. XML attributes are read once in init into a FlightTabData,
 * which goes through setData, the same entry point Compose calls on each update. setData applies
 * only non-null fields, so a later call with partial data changes just those parts. The icon comes
 * from a URL when that is valid, otherwise from a drawable, and may then be tinted; its width can
 * be set as a percentage.
 */
package com.lannotix.phoenix.components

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
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewTabFlightBinding
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView

class FlightTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Property initialisers and init blocks run in declaration order, so the binding is inflated
     * and attached before init and setData use it.
     */
    var binding: PhoenixViewTabFlightBinding = PhoenixViewTabFlightBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        val view: FlightTabView = this
        view.tag = this.javaClass.simpleName
        // Declared outside the try so finally can recycle it even when reading fails partway; it
        // stays null if obtainStyledAttributes itself throws.
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_FlightTabView, 0, 0
            )
            typedArray.let {
                val departureCodeValue: String? =
                    it.getString(R.styleable.phoenix_FlightTabView_departureCode)
                val arrivalCodeValue: String? =
                    it.getString(R.styleable.phoenix_FlightTabView_arrivalCode)
                val urlValue: String? =
                    it.getString(R.styleable.phoenix_FlightTabView_url)
                val drawableValue: Drawable? =
                    it.getDrawable(R.styleable.phoenix_FlightTabView_drawable)
                        ?: ResourcesCompat.getDrawable(
                            it.resources, R.drawable.phoenix_ic_flight, null
                        )
                // Goes through getColorValue, so an unset tint, and also a colour whose int is 0
                // (fully transparent), reaches setData as null and applies no filter.
                val drawableTintValue: Int? =
                    it.getColor(R.styleable.phoenix_FlightTabView_drawableTint, 0).getColorValue()
                // Sizes are read in pixels and converted back to sp. The fallback is 16sp when the
                // attribute is absent.
                val departureCodeTextSizeValue: Float =
                    it.getDimension(
                        R.styleable.phoenix_FlightTabView_departureCodeTextSize,
                        16 * it.resources.displayMetrics.scaledDensity
                    ) / it.resources.displayMetrics.scaledDensity
                // With scaledDensity 2, an attribute of 32px becomes 16f; setData assigns that to
                // TextView.textSize, which the platform reads as sp.
                val arrivalCodeTextSizeValue: Float =
                    it.getDimension(
                        R.styleable.phoenix_FlightTabView_arrivalCodeTextSize,
                        16 * it.resources.displayMetrics.scaledDensity
                    ) / it.resources.displayMetrics.scaledDensity
                val imageSizePercentageValue: String? =
                    it.getString(R.styleable.phoenix_FlightTabView_imageSizePercentage)
                // Defaults to false, so a drawableTint given in XML has no effect unless this flag
                // is also true.
                val enableDrawableTintValue: Boolean? =
                    it.getBoolean(R.styleable.phoenix_FlightTabView_enableDrawableTint, false)
                val departureCodeTextColorValue: Int? =
                    it.getColor(
                        R.styleable.phoenix_FlightTabView_departureCodeTextColor,
                        ContextCompat.getColor(context, R.color.phoenix_black)
                    )
                val arrivalCodeTextColorValue: Int? =
                    it.getColor(
                        R.styleable.phoenix_FlightTabView_arrivalCodeTextColor,
                        ContextCompat.getColor(context, R.color.phoenix_black)
                    )
                val data = FlightTabData(
                    departureCode = departureCodeValue,
                    arrivalCode = arrivalCodeValue,
                    url = urlValue,
                    drawable = drawableValue,
                    drawableTint = drawableTintValue,
                    enableDrawableTint = enableDrawableTintValue,
                    departureCodeTextSize = departureCodeTextSizeValue,
                    arrivalCodeTextSize = arrivalCodeTextSizeValue,
                    departureCodeTextColor = departureCodeTextColorValue,
                    arrivalCodeTextColor = arrivalCodeTextColorValue,
                    imageSizePercentage = imageSizePercentageValue
                )
                // Any exception from setData or initView, such as a non-numeric
                // imageSizePercentage, is caught and handed to Phoenix.exceptionListener when one
                // is set.
                setData(flightTabData = data)
                PhoenixViewHelper.initView(view = view)
            }
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            typedArray?.recycle()
            // Runs in finally, so the view is refreshed whether or not the attributes were
            // applied.
            view.refreshView()
        }
    }

    // A color of 0 means the attribute was not set.
    private fun Int.getColorValue(): Int? {
        return if (this == 0) null else this
    }

    /**
     * A null field leaves the matching part of the view as it was; the icon also keeps its current
     * image when neither a valid url nor a drawable is given.
     */
    fun setData(flightTabData: FlightTabData) {
        with(this.binding) {
            flightTabData.departureCode?.let { this.departureCode.text = it }
            flightTabData.departureCodeTextSize?.let { this.departureCode.textSize = it }
            flightTabData.departureCodeTextColor?.let { this.departureCode.setTextColor(it) }
            flightTabData.arrivalCode?.let { this.arrivalCode.text = it }
            flightTabData.arrivalCodeTextSize?.let { this.arrivalCode.textSize = it }
            flightTabData.arrivalCodeTextColor?.let { this.arrivalCode.setTextColor(it) }
            // The root's current constraints are cloned and reapplied, so only the icon's percent
            // width changes; with no percentage they are reapplied unchanged.
            val constraintSet = ConstraintSet()
            constraintSet.clone(root)
            // The string is a percentage: "40" becomes 0.4 of the parent's width. A non-numeric
            // string makes toFloat throw NumberFormatException.
            if (!flightTabData.imageSizePercentage.isNullOrEmpty()) {
                constraintSet.constrainPercentWidth(
                    R.id.icon, flightTabData.imageSizePercentage!!.toFloat() / 100
                )
            }

            constraintSet.applyTo(root)

            if (flightTabData.url.isNullOrEmpty().not() && URLUtil.isValidUrl(flightTabData.url)) {
                icon.loadImage(
                    uri = flightTabData.url!!,
                    placeHolder = R.drawable.phoenix_ic_flight,
                    false
                )
                // Removes a filter left by an earlier call so a loaded image is not tinted, unless
                // the tint step below sets one again.
                icon.clearColorFilter()
            } else if (flightTabData.drawable != null) {
                icon.setImageDrawable(flightTabData.drawable)
            }

            // The flag is nullable, so null counts as false; when true the tint applies to either
            // image source.
            if (flightTabData.enableDrawableTint == true) {
                flightTabData.drawableTint?.let { icon.setColorFilter(it) }
            }
        }
    }

    /**
     * Every field defaults to null, meaning leave unchanged, so FlightTabData() alters none of the
     * view's content. Text sizes are in sp and colours are ARGB ints.
     */
    data class FlightTabData(
        val departureCode: String? = null,
        val arrivalCode: String? = null,
        val url: String? = null,
        val drawable: Drawable? = null,
        val drawableTint: Int? = null,
        val enableDrawableTint: Boolean? = null,
        val departureCodeTextSize: Float? = null,
        val arrivalCodeTextSize: Float? = null,
        val departureCodeTextColor: Int? = null,
        val arrivalCodeTextColor: Int? = null,
        val imageSizePercentage: String? = null
    )

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            data: FlightTabData = FlightTabData()
        ) {
            // setData runs inside the factory and again in the update block, so a later data
            // value reaches a view that already exists.
            AndroidView(
                modifier = modifier,
                factory = { context ->
                    FlightTabView(context).apply {
                        setData(data)
                    }
                },
                update = { view ->
                    view.setData(data)
                }
            )
        }
    }
}
