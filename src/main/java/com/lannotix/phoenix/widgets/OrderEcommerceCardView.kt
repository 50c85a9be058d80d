/*
 * Builds a ConstraintLayout card for one e-commerce order, showing a date, an avatar image, a
 * status label, two text lines, an optional more-menu button and a row of action chips. Values
 * come either from XML attributes read once in init or from an OrderCardData given to setData,
 * which init itself calls. Both paths end in refreshView. Menu and chip clicks go to the
 * OrderViewListener stored by setListener. The companion Compose function wraps the view for
 * Jetpack Compose, building it once and reapplying data on each recomposition.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.OrderViewListener
import com.lannotix.phoenix.ui.models.ViewType
import com.lannotix.phoenix.components.ChipClickListener
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.databinding.PhoenixViewOrderEcommerceCardBinding
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.extensions.getColorValue
import com.lannotix.phoenix.extensions.gone
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setHeight
import com.lannotix.phoenix.extensions.setMargin
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.models.OrderCardData

class OrderEcommerceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with attachToRoot true, so the layout's children become direct
     * children of this card. It is public, so callers can reach those children.
     */
    val binding: PhoenixViewOrderEcommerceCardBinding = PhoenixViewOrderEcommerceCardBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setListener is called. The click handlers read this field at click time, so
     * the listener can be set before or after setData; while it is null, clicks do nothing.
     */
    private var listener: OrderViewListener? = null

    init {
        tag = "OrderEcommerceCardView"
        // Declared outside the try block so that finally can recycle it. If obtainStyledAttributes
        // throws, it stays null and no recycle happens.
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_OrderEcommerceCardView, 0, 0
            )

            val orderId = typedArray.getString(R.styleable.phoenix_OrderEcommerceCardView_orderId)
            val orderDate = typedArray.getString(R.styleable.phoenix_OrderEcommerceCardView_orderDate)
            val avatarUrl = typedArray.getString(R.styleable.phoenix_OrderEcommerceCardView_avatarUrl)
            val orderText = typedArray.getString(R.styleable.phoenix_OrderEcommerceCardView_orderText)
            val orderText2 = typedArray.getString(R.styleable.phoenix_OrderEcommerceCardView_orderText2)
            val type = ViewType.ECOMMERCE
            // getInt returns -1 when the attribute is absent, which selects none. A value of 0
            // picks the first OrderType constant, 1 the second, and so on by position.
            val orderLobType = typedArray.getInt(
                R.styleable.phoenix_OrderEcommerceCardView_orderLobType,
                -1
            ).let {
                if (it >= 0) {
                    OrdersV2View.Companion.OrderType.values()[it]
                } else OrdersV2View.Companion.OrderType.none
            }
            val orderStatus = typedArray.getString(R.styleable.phoenix_OrderEcommerceCardView_orderStatus)
            // The same position mapping as above, with RED as the fallback when the attribute is
            // absent.
            val labelColorStyle = typedArray.getInt(
                R.styleable.phoenix_OrderEcommerceCardView_orderLabelViewColorStyle,
                -1
            ).let {
                if (it >= 0) {
                    LabelView.ColorCode.values()[it]
                } else LabelView.ColorCode.RED
            }

            // Cards built from XML always use viewType ECOMMERCE. Fields not read from attributes,
            // such as chips, actions, margins and carousel mode, keep their OrderCardData
            // defaults.
            setData(
                OrderCardData(
                    viewType = type,
                    orderId = orderId,
                    orderDate = orderDate,
                    avatarUrl = avatarUrl,
                    text = orderText,
                    text2 = orderText2,
                    orderStatus = orderStatus,
                    orderStatusLabelColorStyle = labelColorStyle,
                    orderType = orderLobType
                )
            )

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Any exception from reading attributes or from setData goes to the exception listener
            // if one is set and is otherwise dropped, so inflation does not throw.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Runs on both the success and failure paths, so the attributes are recycled and the
            // view is refreshed either way.
            typedArray?.recycle()
            refreshView()
        }
    }

    fun setData(data: OrderCardData) {
        with(binding) {
            // The date is cleared when it is not set, so repeated setData calls, such as Compose
            // updates, don't leave an earlier date in place.
            if (data.orderDate.isSet()) date.text = data.orderDate else date.text = ""
            // The image is loaded only for a set URL. A null or unset URL leaves the avatar
            // untouched.
            data.avatarUrl?.let {
                if (it.isSet()) avatar.loadImage(it, R.drawable.phoenix_tile_placeholder, true)
            }

            if (data.orderStatus.isSet()) {
                status.show()
                // Explicit colors are used only when both the background and text color strings
                // are non-empty. Otherwise the color style applies, and if that is also null, the
                // label keeps its current styling. Both branches use a 4dp corner value.
                if (!data.orderStatusLabelBackgroundColor.isNullOrEmpty()
                    && !data.orderStatusLabelTextColor.isNullOrEmpty()
                ) {
                    status.setLabelStyle(
                        data.orderStatusLabelBackgroundColor.getColorValue(),
                        data.orderStatusLabelTextColor.getColorValue(),
                        LabelView.LabelStyle(4.dp().toFloat())
                    )
                } else {
                    data.orderStatusLabelColorStyle?.let {
                        status.setColorCode(
                            code = it,
                            labelModel = LabelView.LabelStyle(4.dp().toFloat())
                        )
                    }
                }
                status.text = data.orderStatus
            } else {
                status.gone()
                status.text = ""
            }

            if (data.text.isSet()) {
                text.show()
                text.text = data.text
            } else {
                text.hide()
                text.text = ""
            }
            // One line in carousel mode; two lines when isCarouselMode is false or null.
            text.maxLines = if(data.isCarouselMode == true) 1 else 2

            if (data.text2.isSet()) {
                text2.show()
                text2.text = data.text2
            } else {
                text2.gone()
                text2.text = ""
            }

            // more menu options
            val moreMenuActions = data.moreMenuActions
            // The button is shown only when there is at least one menu action. A click passes the
            // button itself and this card's data to onOpenMenu.
            if (moreMenuActions.isNullOrEmpty()) moreMenu.hide()
            else moreMenu.apply {
                show()
                setOnClickListener { listener?.onOpenMenu(binding.moreMenu, data) }
            }

            // chips actions
            val chips = data.chips
            if (chips.isNullOrEmpty()) actionChips.hide()
            else actionChips.apply {
                show()
                setupTouchHandlingForViewPagerInterception()
                // After the list is replaced, a scroll back to the first chip is posted with a 100
                // ms delay instead of running at once.
                setList(data.chips)
                // scroll to first position
                postDelayed({ smoothScrollToPosition(0) }, 100L)
            }

            // The chip listener is attached even when the chip row is hidden. Each click looks up
            // the first action whose type equals the chip's id; if none matches, onChipSelected
            // receives null.
            actionChips.setListener(object : ChipClickListener {
                override fun onItemClicked(chipData: ChipData) {
                    val action = data.actions?.find { it.type == chipData.id }
                    listener?.onChipSelected(data, action)
                }
            })

            // Each margin is converted from dp, and a null value is passed on as null.
            mainContent.setMargin(
                left = data.cardLeftMargin?.dp(),
                right = data.cardRightMargin?.dp(),
                top = data.cardTopMargin?.dp(),
                bottom = data.cardBottomMargin?.dp()
            )

            //card widget is 200dp tall in carousel mode, otherwise wraps its content
            mainContent.setHeight(if(data.isCarouselMode == true) 200.dp() else ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Runs after every binding update, including the hide and gone calls above.
        refreshView()
    }

    fun setListener(orderListener: OrderViewListener?) {
        listener = orderListener
    }

    companion object {

        /**
         * Method to add composable layout in ComposeView
         * */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            data: OrderCardData = OrderCardData()
        ) {
            // The factory runs only when the view is created. The update block applies a new
            // data value on recomposition to the existing card.
            AndroidView(
                modifier = modifier,
                factory = { context ->
                    OrderEcommerceCardView(context).apply {
                        setData(data = data)
                    }
                },
                update = { view -> view.setData(data = data) }
            )
        }

    }
}
