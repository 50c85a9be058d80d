/*
 * Renders a card holding a title, a subtitle, a button label, a favourite toggle and a background
 * image, all taken from a ProductRide. The init block reads the same five fields from XML
 * attributes, builds a ProductRide from them and sends it through setData, so XML and code share
 * one rendering path. setData shows each text view only when its value is non-blank, and shows the
 * favourite view only when isFavourite is non-null. The companion Compose function wraps the card
 * for Compose and calls setData both when the view is created and on each update.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getBooleanOrThrow
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.FavouriteData
import com.lannotix.phoenix.components.FavouriteView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.databinding.PhoenixViewProductRideCardBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setDrawableFromImageUrl
import com.lannotix.phoenix.extensions.show

class ProductRideCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this card; it is
     * declared above the init block, so it exists before init calls setData.
     */
    private val binding: PhoenixViewProductRideCardBinding =
        PhoenixViewProductRideCardBinding.inflate(LayoutInflater.from(getContext()), this, true)
    /**
     * These getters read through to the bound views, giving callers the same instances that
     * setData updates.
     */
    val buttonView: LabelView get() = binding.buttonTitle
    val favView: FavouriteView get() = binding.favView
    companion object {
        /**
         * A null data is passed straight to setData, which then hides every text view and the
         * favourite view.
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            data: ProductRide? = ProductRide()
        ) {
            // Data is applied when the factory creates the view and again on each update.
            AndroidView(factory = {
                return@AndroidView ProductRideCardView(it).apply {
                    setData(productRide = data)
                }
            }, modifier = modifier, update = { it.setData(productRide = data) })
        }
    }

    init {
        tag = "ProductRideCardView"
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_product_ride_card_view, 0, 0
            )

            // A missing isFav attribute leaves the favourite state unset
            val isFavorite: Boolean? = try {
                typedArray.getBooleanOrThrow(R.styleable.phoenix_product_ride_card_view_isFav)
            } catch (ex: Exception) {
                null
            }
            // getString returns null for an absent attribute, and setData then hides that view.
            val backgroundImage =
                typedArray.getString(R.styleable.phoenix_product_ride_card_view_backgroundImageUrl)

            val buttonLabel =
                typedArray.getString(R.styleable.phoenix_product_ride_card_view_buttonLabel)

            val primaryText =
                typedArray.getString(R.styleable.phoenix_product_ride_card_view_rideTitle)

            val secondaryText =
                typedArray.getString(R.styleable.phoenix_product_ride_card_view_subTitle)

            setData(
                productRide = ProductRide(
                    isFavourite = isFavorite,
                    backgroundImageUrl = backgroundImage,
                    buttonLabel = buttonLabel,
                    title = primaryText,
                    subTitle = secondaryText
                )
            )
            PhoenixViewHelper.initView(this)
        } catch (ex: Exception) {
            // Any exception from reading attributes or from setData goes to the listener if one is
            // set and is otherwise dropped, so construction still completes.
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            // Runs on both the success and the failure path, so the TypedArray is always released
            // and refreshView always runs.
            typedArray?.recycle()
            refreshView(this)
        }
    }

    fun setData(productRide: ProductRide?) {
        // isNullOrBlank hides whitespace-only values too: a title of "  " hides the title view.
        if (!productRide?.title.isNullOrBlank()) {
            show(binding.title)
            binding.title.setText(productRide?.title)
        } else {
            hide(binding.title)
        }
        if (!productRide?.subTitle.isNullOrBlank()) {
            show(binding.subTitle)
            binding.subTitle.setText(productRide?.subTitle)
        } else {
            hide(binding.subTitle)
        }
        if (!productRide?.buttonLabel.isNullOrBlank()) {
            show(binding.buttonTitle)
            binding.buttonTitle.setText(productRide?.buttonLabel)
        } else {
            hide(binding.buttonTitle)
        }

        // false still shows the view with FavouriteData(false); only a null isFavourite hides it.
        productRide?.isFavourite?.let { isFav ->
            show(binding.favView)
            binding.favView.setData(
                FavouriteData(isFav)
            )

        } ?: hide(binding.favView)
        // A null URL becomes "", and the fallback drawable is passed on every call.
        binding.rideContainer.setDrawableFromImageUrl(
            productRide?.backgroundImageUrl ?: "", R.drawable.phoenix_ic_bg_ride
        )

    }
}
