/*
 * Builds one passenger row: an icon and a name text inside a ConstraintLayout, styled from XML
 * attributes at construction or by the public setters afterwards. The init block reads each styled
 * attribute and passes it through the same setters that callers and the Compose wrapper use, so
 * all three paths change the binding in the same way. The companion's Compose function wraps the
 * view for Jetpack Compose and fills it from a Model.
 */
package com.lannotix.phoenix.widgets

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
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewPassengerPassBoardingBinding
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.pxToSp
import com.lannotix.phoenix.extensions.refreshView

/**
 * A widget which shows a passenger with an icon and a text in a horizontal constraint layout
 *
 * Parameters:
 * - passengerName / title                              : sets the passenger name           (string)
 * - passengerIcon / drawable, url                      : sets the passenger icon           (drawable / image url)
 * - passengerTextSize / textSize                       : sets the passenger text size      (dimension)
 * - passengerTextColor / textColor                     : sets the passenger text color     (color)
 * - passengerIconPercentage / iconSizePercentage       : sets the passenger icon size      (string / percentage)
 */
class BoardingPassPassengerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block because property initializers and init blocks run in source
     * order; the setters called from init read binding, which would still be null if it were
     * declared after init.
     */
    private val binding =
        PhoenixViewPassengerPassBoardingBinding.inflate(LayoutInflater.from(context), this, true)

    // Reading the XML attributes
    init {
        this.tag = BoardingPassPassengerView::class.java.simpleName
        var typeArray: TypedArray? = null
        try {
            typeArray =
                context.theme.obtainStyledAttributes(
                    attrs, R.styleable.phoenix_BoardingPassPassengerView, 0, 0
                )

            typeArray.getString(R.styleable.phoenix_BoardingPassPassengerView_title)?.let {
                setPassengerName(it)
            }

            // getDrawable returns null when the attribute is absent, but also still runs, so
            // setPassengerIcon is always called here; with neither a drawable nor a valid url it
            // leaves the icon as the layout inflated it.
            typeArray.getDrawable(R.styleable.phoenix_BoardingPassPassengerView_drawable)
                .also { val url = typeArray.getString(R.styleable.phoenix_BoardingPassPassengerView_url)
                    setPassengerIcon(it, url)
                }

            // Without a textSize attribute the default of 16 pixels is used, and that pixel value
            // goes through pxToSp before reaching TextView.textSize, which takes sp.
            setPassengerTextSize(
                typeArray.getDimensionPixelSize(
                    R.styleable.phoenix_BoardingPassPassengerView_textSize,
                    16
                ).pxToSp(typeArray.resources)
            )

            setPassengerTextColor(
                typeArray.getColor(
                    R.styleable.phoenix_BoardingPassPassengerView_textColor,
                    ContextCompat.getColor(context, R.color.phoenix_black)
                )
            )

            // A non-numeric iconSizePercentage makes toFloat throw NumberFormatException inside
            // the setter; the catch below takes it, so initView is skipped.
            setPassengerIconPercentage(
                typeArray.getString(R.styleable.phoenix_BoardingPassPassengerView_iconSizePercentage)
            )

            PhoenixViewHelper.initView(this)

        } catch (e: Exception) {
            // The exception reaches the listener only when one is registered; otherwise it is
            // dropped and construction carries on.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // The finally block runs on both paths, so the TypedArray is recycled and refreshView
            // is called even after a failure.
            typeArray?.recycle()
            refreshView()
        }
    }

    fun setPassengerIcon(drawableRightDrawable: Drawable?, url: String?) {
        val image = binding.icon

        // A valid url takes precedence: with both a url and a drawable, the url goes to loadImage
        // along with phoenix_ic_person and false, and the drawable is ignored.
        when {
            // condition called if string img is not null or empty and url is valid
            !url.isNullOrEmpty() && URLUtil.isValidUrl(url) -> {
                image.loadImage(url, R.drawable.phoenix_ic_person, false)
            }
            // condition called if drawable is set
            drawableRightDrawable != null -> image.setImageDrawable(drawableRightDrawable)
        }
    }

    fun setPassengerIconPercentage(iconPercentage: String?) {
        val constraintSet = ConstraintSet()
        // Cloning the current constraints first means applyTo rewrites only what changed; with a
        // null or empty percentage the set is applied back unchanged, so an earlier width percent
        // stays.
        constraintSet.clone(binding.root)

        if (!iconPercentage.isNullOrEmpty()) {
            // The string is a whole percentage: "40" becomes 0.4, which constrains the icon to 40
            // percent of its parent's width.
            iconPercentage.toFloat().div(100).let {
                constraintSet.constrainPercentWidth(R.id.icon, it)
            }
        }
        constraintSet.applyTo(binding.root)
    }

    fun setPassengerName(passengerName: String) {
        binding.passengerName.text = passengerName
    }

    fun setPassengerTextColor(textColor: Int) {
        binding.passengerName.setTextColor(textColor)
    }

    fun setPassengerTextSize(textSize: Float) {
        binding.passengerName.textSize = textSize
    }

    data class Model(
        val passengerName: String = "test",
        val passengerIcon: String? = null,
        val passengerTextSize: Float? = 15f,
        val passengerTextColor: Int? = null,
        val passengerIconPercentage: String? = null
    )

    /**
     * Compose fun for passenger
     */
    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            passengerImage: Drawable? = null,
            passengerModel: Model = Model()
        ) {
            // AndroidView runs factory once, when the view is created, and there is no update
            // block, so the Model's values are applied only at creation.
            AndroidView(
                factory = { context ->
                    BoardingPassPassengerView(context).apply {
                        setPassengerName(passengerModel.passengerName)
                        setPassengerIcon(passengerImage, passengerModel.passengerIcon)
                        // A null size or color skips its setter, keeping what init set from the
                        // empty attributes: 16 pixels passed through pxToSp, and phoenix_black.
                        passengerModel.passengerTextSize?.let { setPassengerTextSize(it) }
                        passengerModel.passengerTextColor?.let { setPassengerTextColor(it) }
                        setPassengerIconPercentage(passengerModel.passengerIconPercentage)
                    }
                },
                modifier = modifier
            )
        }
    }
}
