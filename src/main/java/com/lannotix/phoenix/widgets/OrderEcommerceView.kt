/*
 * Builds an order summary card as a ConstraintLayout with an inflated layout binding, a status
 * label, up to two caption/value rows and an avatar image. The init block reads the XML attributes
 * into an OrderData and renders it through setData, which is also the public way to fill the card
 * from code. setData picks which rows to fill from the ecommerce type and then calls setAvatar,
 * which loads either the given URL or a drawable for that type. A Compose wrapper hosts a new
 * instance through AndroidView and fills it once with setData.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.databinding.PhoenixViewEcommerceOrderBinding
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.OrderData
import com.lannotix.phoenix.widgets.OrderEcommerceView.EcommerceType.*

class OrderEcommerceView
/**
 * JvmOverloads generates the Java-visible constructor overloads, including the (Context,
 * AttributeSet) one that XML inflation calls.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The integer orderType attribute is used as an index into values(), so the order of these
    // constants decides which type each XML value maps to; for example, 2 maps to food. Reordering
    // or inserting constants changes that mapping.
    enum class EcommerceType {
        hotel, ride, food, shop, grocer, xpress, travelMall
    }

    // Property initializers and init blocks run in the order they are written, so binding is ready
    // before the init block calls setData. Passing true attaches the inflated views as children of
    // this layout.
    private val binding =
        PhoenixViewEcommerceOrderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = "OrderEcommerceView"
        // This stays nullable so the finally block recycles the array only if
        // obtainStyledAttributes returned one.
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_OrderEcommerceView,
                0,
                0
            )

            // A missing attribute yields -1 and falls back to RED; any other value is used as an
            // index into LabelView.ColorCode.values().
            val labelColorStyle = typedArray.getInt(
                R.styleable.phoenix_OrderEcommerceView_orderLabelColorStyle,
                -1
            ).let { if (it >= 0) LabelView.ColorCode.values()[it] else LabelView.ColorCode.RED }

            // Custom colors are read only for the CUSTOM style. A missing color attribute reads as
            // 0, and getColorValue turns that into null.
            val (labelBackgroundColor, labelTextColor) = if (labelColorStyle == LabelView.ColorCode.CUSTOM) {
                Pair(
                    getColorValue(
                        typedArray.getColor(
                            R.styleable.phoenix_OrderEcommerceView_orderLabelBackgroundColor, 0
                        )
                    ),
                    getColorValue(
                        typedArray.getColor(
                            R.styleable.phoenix_OrderEcommerceView_orderLabelTextColor, 0
                        )
                    )
                )
            } else {
                // The predefined color codes supply their own colors, so both values stay null.
                Pair(
                    null, null
                )
            }

            // getString returns null for attributes that are absent. Those fields stay null, which
            // makes setData skip their rows or fall back to the default captions from string
            // resources.
            val data = OrderData(
                labelText = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_status),
                labelBackgroundColor = labelBackgroundColor,
                labelTextColor = labelTextColor,
                labelColorCode = labelColorStyle,
                ecommerceType = typedArray.getInt(
                    R.styleable.phoenix_OrderEcommerceView_orderType,
                    -1
                ).let { if (it >= 0) EcommerceType.values()[it] else EcommerceType.hotel },
                ecommerceName = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_ecommerceName),
                imageURL = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_avatarUrl),
                bookingID = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_bookingId),
                dropOff = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_dropOff),
                estimatedPickUp = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_estimatedPickUp),
                stayDuration = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_stayDuration),
                deliveryDate = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_deliveryDate),
                bookingNoText = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_bookingNoText),
                orderNoText = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_orderNoText),
                estimatedPickUpText = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_estimatedPickUpText),
                pickUpText = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_pickUpText),
                stayDurationText = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_stayDurationText),
                deliveryDateText = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_deliveryDateText),
                dropOffText = typedArray.getString(R.styleable.phoenix_OrderEcommerceView_dropOffText)
            )

            // The card is rendered from the XML data before the shared helper runs, so the helper
            // sees the views already filled.
            setData(data)

            PhoenixViewHelper.initView(this)

        } catch (e: Exception) {
            // Any exception thrown while reading attributes or rendering goes to the listener if
            // one is set, and is otherwise dropped, so inflating the view does not fail.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // The array is recycled, and refreshView is still called, even when reading or
            // rendering threw.
            typedArray?.recycle()
            refreshView()
        }
    }

    // Treats 0 as "no color given", so the custom label style gets null instead of a transparent
    // color.
    private fun getColorValue(color: Int): Int? {
        return if (color == 0) null else color
    }

    // A non-null URL takes priority over the type. If both are null, nothing is loaded and the
    // image keeps whatever it showed before. Both shop and travelMall use the travel drawable.
    private fun setAvatar(ecommerceType: EcommerceType?, imageUrl: String?) {
        with(binding.image) {
            if (imageUrl != null)
                loadImage(imageUrl, R.drawable.phoenix_tile_placeholder, true)
            else if (ecommerceType != null) {
                // This when has no else branch, so adding an EcommerceType constant requires a new
                // branch here.
                val defaultImage = when (ecommerceType) {
                    hotel -> R.drawable.phoenix_ic_hotel
                    ride -> R.drawable.phoenix_ic_ride
                    food -> R.drawable.phoenix_ic_food
                    shop -> R.drawable.phoenix_ic_travel
                    grocer -> R.drawable.phoenix_ic_grocer
                    xpress -> R.drawable.phoenix_ic_xpress
                    travelMall -> R.drawable.phoenix_ic_travel
                }
                loadImage(defaultImage, R.drawable.phoenix_tile_placeholder, true)
            }
        }
        refreshView()
    }

    // This method only makes views visible and sets their content; it never hides or clears
    // anything. Calling it again with a field missing leaves the earlier row or name on screen.
    // With null data, only the avatar step and the refresh run.
    fun setData(data: OrderData?) {
        data?.ecommerceName?.let {
            binding.name.text = it
        }
        // The status label is shown only for non-empty text. With CUSTOM it gets the stored
        // colors, which may be null, and otherwise it gets the predefined color code. Both cases
        // use a 14f corner radius.
        if (!data?.labelText.isNullOrEmpty()) {
            binding.status.visibility = View.VISIBLE
            val labelStyle = LabelView.LabelStyle(
                radius = 14f
            )
            // A null color code applies no style, so the label keeps its current colors.
            data?.labelColorCode?.let {
                if (it == LabelView.ColorCode.CUSTOM) {
                    binding.status.setLabelStyle(
                        data.labelBackgroundColor,
                        data.labelTextColor,
                        labelStyle
                    )
                } else {
                    binding.status.setColorCode(it, labelStyle)
                }
            }
            data?.labelText?.let {
                binding.status.text = it
            }
        }
        // Each type fills row 1 and optionally row 2. A caption override from data wins over the
        // string resource. For example, food with bookingID "123" and estimatedPickUp "10:00"
        // shows the order-number caption with "123", then the pick-up caption with "10:00".
        when (data?.ecommerceType) {
            hotel -> {
                // Hotel shows bookingID under the booking-number caption. The food and shop
                // branches show the same field under the order-number caption instead.
                if (!data.bookingID.isNullOrEmpty()) {
                    binding.label1.visibility = View.VISIBLE
                    binding.value1.visibility = View.VISIBLE
                    binding.label1.text =
                        data.bookingNoText ?: context.getString(R.string.phoenix_booking_no)
                    binding.value1.text = data.bookingID

                }
                if (!data.stayDuration.isNullOrEmpty()) {
                    binding.label2.visibility = View.VISIBLE
                    binding.value2.visibility = View.VISIBLE
                    binding.label2.text =
                        data.stayDurationText ?: context.getString(R.string.phoenix_stay_duration)
                    binding.value2.text = data.stayDuration
                }
            }
            // Ride fills only row 1, with the estimated pick-up time.
            ride -> {
                if (!data.estimatedPickUp.isNullOrEmpty()) {
                    binding.label1.visibility = View.VISIBLE
                    binding.value1.visibility = View.VISIBLE
                    binding.label1.text = data.estimatedPickUpText
                        ?: context.getString(R.string.phoenix_estimated_pick_up)
                    binding.value1.text = data.estimatedPickUp
                }
            }
            food -> {
                if (!data.bookingID.isNullOrEmpty()) {
                    binding.label1.visibility = View.VISIBLE
                    binding.value1.visibility = View.VISIBLE
                    binding.label1.text =
                        data.orderNoText ?: context.getString(R.string.phoenix_order_no)
                    binding.value1.text = data.bookingID
                }
                // For food, estimatedPickUp uses pickUpText, not the estimatedPickUpText caption
                // that ride uses.
                if (!data.estimatedPickUp.isNullOrEmpty()) {
                    binding.label2.visibility = View.VISIBLE
                    binding.value2.visibility = View.VISIBLE
                    binding.label2.text =
                        data.pickUpText ?: context.getString(R.string.phoenix_pick_up)
                    binding.value2.text = data.estimatedPickUp
                }
            }
            // These three types share one layout: the order number, then the delivery date.
            shop, grocer, travelMall -> {
                if (!data.bookingID.isNullOrEmpty()) {
                    binding.label1.visibility = View.VISIBLE
                    binding.value1.visibility = View.VISIBLE
                    binding.label1.text =
                        data.orderNoText ?: context.getString(R.string.phoenix_order_no)
                    binding.value1.text = data.bookingID
                }
                if (!data.deliveryDate.isNullOrEmpty()) {
                    binding.label2.visibility = View.VISIBLE
                    binding.value2.visibility = View.VISIBLE
                    binding.label2.text =
                        data.deliveryDateText ?: context.getString(R.string.phoenix_delivery_date)
                    binding.value2.text = data.deliveryDate
                }
            }
            // Xpress fills only row 1, with the drop-off value.
            xpress -> {
                if (!data.dropOff.isNullOrEmpty()) {
                    binding.label1.visibility = View.VISIBLE
                    binding.value1.visibility = View.VISIBLE
                    binding.label1.text =
                        data.dropOffText ?: context.getString(R.string.phoenix_drop_off)
                    binding.value1.text = data.dropOff
                }
            }
            // With no type, or with null data, no rows are filled.
            null -> {}
        }
        // The avatar step runs last and receives the type even when a URL is present, because it
        // decides between the two itself.
        setAvatar(data?.ecommerceType, data?.imageURL)
        refreshView()
    }

    companion object {
        /**
         * AndroidView calls factory only when it creates the view, and no update block is given. A
         * later recomposition with different data therefore does not reach the existing view.
         */
        @Composable
        fun Compose(modifier: Modifier = Modifier, data: OrderData? = OrderData()) {
            AndroidView(
                factory = { context ->
                    OrderEcommerceView(context).apply {
                        setData(data)
                    }
                }, modifier = modifier
            )
        }
    }
}
