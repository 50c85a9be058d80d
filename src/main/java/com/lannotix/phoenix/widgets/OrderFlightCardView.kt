/*
 * Inflates a flight-order card layout into this ConstraintLayout and fills its child views from an
 * OrderCardData. The init block reads XML attributes into an OrderCardData of type FLIGHTS with a
 * nested Flight and passes it to setData. Any exception there goes to Phoenix.exceptionListener,
 * and the typed array is still recycled. setData sets text, visibility, fonts, colors and size on
 * the binding's views, and links the more-menu and chip taps to the listener. The listener comes
 * from setListener and is read only when a tap happens, so setListener can be called before or
 * after setData. Compose wraps the same view for Jetpack Compose through AndroidView.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.OrderViewListener
import com.lannotix.phoenix.ui.models.ViewType
import com.lannotix.phoenix.components.ChipClickListener
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.databinding.PhoenixViewOrderFlightCardBinding
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.extensions.getColorValue
import com.lannotix.phoenix.extensions.gone
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setClickableStrings
import com.lannotix.phoenix.extensions.setHeight
import com.lannotix.phoenix.extensions.setMargin
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.models.PassengerCount
import com.lannotix.phoenix.models.ThemeRegistry
import unnamed.ComposeNodeHelper

/**
 * Phoenix UI Component.
 * A view which provides some details about a flight order.
 */
class OrderFlightCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this card. It is
     * public, so callers can reach individual child views directly.
     */
    val binding: PhoenixViewOrderFlightCardBinding
    /**
     * While this is null, taps on the more menu and on chips do nothing, because every use goes
     * through a safe call.
     */
    private var listener: OrderViewListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // This has to run before setData, because setData reads binding; it also assigns the val
        // on its single required path.
        binding = PhoenixViewOrderFlightCardBinding.inflate(inflater, this, true)

        tag = "OrderFlightCardView"
        // Kept nullable so the finally block can tell whether obtainStyledAttributes ever returned
        // a TypedArray to recycle.
        var attributes: TypedArray? = null
        val data: OrderCardData?
        try {
            attributes = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_OrderFlightCardView, 0, 0
            )

            // Only the listed fields come from XML; all other OrderCardData and Flight fields keep
            // their constructor defaults. A non-negative color style is used directly as an index
            // into ColorCode.values(), so 0 picks the first constant, and an index past the end
            // throws, which the catch below receives.
            data = OrderCardData(
                viewType = ViewType.FLIGHTS,
                orderId = attributes.getString(R.styleable.phoenix_OrderFlightCardView_orderFlightId),
                orderDate = attributes.getString(R.styleable.phoenix_OrderFlightCardView_orderFlightDate),
                orderStatus = attributes.getString(R.styleable.phoenix_OrderFlightCardView_orderFlightStatus),
                // Negative means the attribute is not set, fall back to RED
                orderStatusLabelColorStyle = attributes.getInt(
                    R.styleable.phoenix_OrderFlightCardView_orderFlightStatusLabelViewColorStyle, -1
                ).let { if (it >= 0) LabelView.ColorCode.values()[it] else LabelView.ColorCode.RED },
                flight = Flight(
                    departureStationName = attributes.getString(R.styleable.phoenix_OrderFlightCardView_flightDepartureStationName),
                    arrivalStationName = attributes.getString(R.styleable.phoenix_OrderFlightCardView_flightArrivalStationName),
                    departTime = attributes.getString(R.styleable.phoenix_OrderFlightCardView_flightDepartTime),
                    arriveTime = attributes.getString(R.styleable.phoenix_OrderFlightCardView_flightArriveTime),
                    arriveText = attributes.getString(R.styleable.phoenix_OrderFlightCardView_flightArriveText),
                    departText = attributes.getString(R.styleable.phoenix_OrderFlightCardView_flightDepartText),
                    col1Text = attributes.getString(R.styleable.phoenix_OrderFlightCardView_columnOneText),
                    col1TextLabel = attributes.getString(R.styleable.phoenix_OrderFlightCardView_columnOneTextLabel)
                )

            )
            // setData runs inside the try, so if it fails part way, initView is skipped and the
            // card keeps whatever was applied before the failure.
            setData(data)
            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            // The exception is not rethrown, so construction always finishes; if exceptionListener
            // is null, the error is silently dropped.
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            // Recycling in finally releases the array even after a failure; it is still null only
            // if obtainStyledAttributes itself threw.
            attributes?.recycle()
            // Runs on both the success and failure paths, in addition to the refreshView at the
            // end of setData.
            refreshView()
        }
    }

    /**
     * Called by init, by Compose's factory and by every Compose update, so it must work on a view
     * that already shows earlier data. It applies sections in order: date, menu, chips, stations,
     * times, columns, chip listener, then margins and height.
     */
    fun setData(data: OrderCardData) {
        with(binding) {
            //region OrderDate
            date.apply {
                // Unset dates clear the text left by earlier data.
                text = if (data.orderDate.isSet()) data.orderDate else ""
                // Runs after the text is set, so it applies to the new date string. The span text
                // is the only key of the map, paired with an empty value.
                if (data.orderDateColorSpan.isSet())
                    setClickableStrings(
                        mapOf(data.orderDateColorSpan!! to ""), R.color.phoenix_color_DC3224, false
                    )
            }
            //endregion
            //region More Actions Menu
            val moreMenuActions = data.moreMenuActions
            // A null list and an empty list both hide the menu. This section uses hide() where the
            // flight sections use gone().
            if (moreMenuActions.isNullOrEmpty()) {
                moreMenu.hide()
            } else {
                moreMenu.show()
                // The lambda captures this call's data and passes moreMenu as the view, so a tap
                // reports the most recently applied order.
                moreMenu.setOnClickListener { listener?.onOpenMenu(binding.moreMenu, data) }
            }
            //endregion
            //region Bottom Chips
            data.chips.apply {
                // Null or empty chips hide the whole chip row; otherwise the new list replaces the
                // old one.
                if (isNullOrEmpty()) {
                    actionChips.hide()
                } else {
                    actionChips.apply {
                        show()
                        setupTouchHandlingForViewPagerInterception()
                        // orEmpty() only satisfies the nullable type here, because this branch
                        // already ensures chips is non-empty.
                        setList(data.chips.orEmpty())
                        // Posting with a 100 ms delay makes the scroll back to the first chip run
                        // from the message queue after setList returns, not inline.
                        postDelayed({ smoothScrollToPosition(0) }, 100)
                    }
                }
            }
            //endregion
            //region Flight data
            //region Departure Text
            departText.apply {
                text = data.flight?.departureStationName
                // A null isCarouselMode counts as false, giving 2 lines; only an explicit true
                // gives 1 line.
                maxLines = if (data.isCarouselMode == true) 1 else 2
            }
            // Carousel mode hides the subtitle even when departText is set; otherwise it is shown
            // only for a set departText.
            if (data.isCarouselMode == true) departSubtext.gone()
            else {
                if (data.flight?.departText.isSet()) departSubtext.apply {
                    show()
                    text = data.flight?.departText
                }
                else departSubtext.gone()

            }

            //endregion
            //region Arrival Text
            arriveText.apply {
                text = data.flight?.arrivalStationName
                maxLines = if (data.isCarouselMode == true) 1 else 2
            }
            if (data.isCarouselMode == true) arriveSubtext.gone()
            else {
                if (data.flight?.arriveText.isSet()) arriveSubtext.apply {
                    show()
                    text = data.flight?.arriveText
                }
                else arriveSubtext.gone()
            }
            //endregion

            //region DepartTime
            departTime.apply {
                if (data.flight?.departTime.isSet()) {
                    // A null font leaves the current typeface as it is; only a non-null resource
                    // id replaces it.
                    val font = data.flight?.departTimeTextFont
                    if (font != null) typeface = ResourcesCompat.getFont(context, font)
                    // getColorValue is called on a nullable string, so a missing
                    // departTimeTextColor is handled by that extension.
                    setTextColor(data.flight?.departTimeTextColor.getColorValue())
                    show()
                    text = data.flight?.departTime
                } else {
                    // Resetting to phoenix_color_212124 before hiding means a later call that sets
                    // a time without its own color starts from the default.
                    setTextColor(
                        ContextCompat.getColor(
                            context, R.color.phoenix_color_212124
                        )
                    )
                    gone()
                }
            }
            //endregion
            //region ArriveTime
            arriveTime.apply {
                if (data.flight?.arriveTime.isSet()) {
                    // Same rules as departTime: an optional font, a color from the nullable
                    // string, and a reset to the default color when unset.
                    val font = data.flight?.arriveTimeTextFont
                    if (font != null) typeface = ResourcesCompat.getFont(context, font)
                    setTextColor(data.flight?.arriveTimeTextColor.getColorValue())
                    show()
                    text = data.flight?.arriveTime
                } else {
                    setTextColor(
                        ContextCompat.getColor(
                            context, R.color.phoenix_color_212124
                        )
                    )
                    gone()
                }

            }
            //endregion
            //region Col1Text
            if (data.flight?.col1Text.isSet()) {
                // Whether the column shows depends only on col1Text; the label is shown even when
                // col1TextLabel is null, and its text is then set to null.
                col1Text.apply {
                    show()
                }
                col1TextLabel.apply {
                    show()
                }

                col1Text.text = data.flight?.col1Text
                col1TextLabel.text = data.flight?.col1TextLabel

                // A set color string is converted with getColorValue; otherwise the default
                // phoenix_color_212124 replaces any color left from earlier data.
                if (data.flight?.col1TextTextColor.isSet()) {
                    col1Text.setTextColor(
                        data.flight?.col1TextTextColor.getColorValue()
                    )
                } else {
                    col1Text.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.phoenix_color_212124
                        )
                    )
                }

            } else {
                col1TextLabel.gone()
                col1Text.gone()
            }
            //endregion
            //region Col2Text
            if (data.flight?.col2Text.isSet()) {
                // Same rules as column 1, using the col2 fields.
                col2Text.apply {
                    show()
                }
                col2TextLabel.apply {
                    show()
                }
                col2Text.text = data.flight?.col2Text
                col2TextLabel.text = data.flight?.col2TextLabel

                if (data.flight?.col2TextTextColor.isSet()) {
                    col2Text.setTextColor(
                        data.flight?.col2TextTextColor.getColorValue()
                    )
                } else {
                    col2Text.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.phoenix_color_212124
                        )
                    )
                }

            } else {
                col2TextLabel.gone()
                col2Text.gone()
            }
            //endregion
            //region Col3Text
            if (data.flight?.col3Text.isSet()) {
                // Same show rules as columns 1 and 2, but the color below is handled differently.
                col3Text.apply {
                    show()
                }
                col3TextLabel.apply {
                    show()
                }
                col3Text.text = data.flight?.col3Text
                col3TextLabel.text = data.flight?.col3TextLabel

                // col3TextTextColor is an Int?, unlike the string colors of columns 1 and 2, so it
                // is null-checked and passed straight to setTextColor without conversion.
                if (data.flight?.col3TextTextColor != null) {
                    col3Text.setTextColor(
                        data.flight.col3TextTextColor
                    )
                } else {
                    col3Text.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.phoenix_color_212124
                        )
                    )
                }

            } else {
                col3TextLabel.gone()
                col3Text.gone()
            }
            //endregion

            if (data.flight?.col2Text.isSet()) {
                // The container is shown when any of the three column texts is set. For example,
                // with only col3Text set, the col2 and col1 checks fail and the innermost branch
                // shows it; with none set, it is hidden.
                othersContainer.show()
            } else {
                if (data.flight?.col1Text.isSet()) {
                    othersContainer.show()
                } else {
                    if (data.flight?.col3Text.isSet()) {
                        othersContainer.show()
                    } else {
                        othersContainer.hide()
                    }
                }
            }

            // endregion

            // region Chips
            actionChips.setListener(object : ChipClickListener {
                // This finds the first action whose type equals the tapped chip's id; when none
                // matches, the listener receives a null action.
                override fun onItemClicked(chipData: ChipData) {
                    val action = data.actions?.firstOrNull { it.type == chipData.id }
                    listener?.onChipSelected(data, action)
                }
            })
            // endregion

            // region Attributes
            data.apply {
                // Each non-null margin is converted with dp(); a null margin is passed to
                // setMargin as null.
                mainContent.setMargin(
                    cardLeftMargin?.dp(), cardTopMargin?.dp(), cardRightMargin?.dp(), cardBottomMargin?.dp()
                )

                if (data.isCarouselMode == true) {
                    // Carousel mode fixes the card at 200 dp tall; every other case, including a
                    // null flag, goes back to WRAP_CONTENT, so a reused view does not keep the
                    // fixed height.
                    mainContent.setHeight(200.dp())
                } else {
                    mainContent.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            // endregion
        }
        // Runs once after every section has been applied.
        refreshView()

    }

    /**
     * Because the tap handlers read the field only when a tap happens, setting or replacing the
     * listener affects handlers that are already attached.
     */
    fun setListener(orderListener: OrderViewListener?) {
        listener = orderListener
    }

    companion object {
        /**
         * Without arguments, this renders the card with a default OrderCardData().
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier, data: OrderCardData = OrderCardData()
        ) {
            // `setData` is applied in the factory and again in `update`, so `data` passed in a
            // later recomposition reaches the existing view.
            AndroidView(
                factory = { context -> OrderFlightCardView(context).apply { setData(data) } },
                modifier = modifier,
                update = { view -> view.setData(data) }
            )
        }

    }

    /**
     * In this file, setData reads only the station names, sub-texts, times with their fonts and
     * colors, and the three columns; the other fields are not read here. The col2TextTextColorV6
     * default is computed from ThemeRegistry each time a Flight is built without that argument.
     * selectedPassenger is a var, so changing it changes the equals and hashCode results of an
     * existing instance.
     */
    data class Flight(
        val departureStationName: String? = null,
        val arrivalStationName: String? = null,
        val departureCode: String? = null,
        val arrivalCode: String? = null,
        val departTime: String? = null,
        val arriveTime: String? = null,
        val departTimeTextColor: String? = null,
        val arriveTimeTextColor: String? = null,
        val returnDate: String? = null,
        val arriveDate: String? = null,
        val originCountry: String? = null,
        val destinationCountry: String? = null,
        val passengersCount: PassengerCount? = null,
        val carrierCode: String? = null,
        val lastName: String? = null,
        val journeyType: String? = null,
        var selectedPassenger: List<String>? = null,
        val departDate: String? = null,
        val bookingLessThanDate: Boolean? = false,
        val arriveText: String? = null,
        val departText: String? = null,
        val col1Text: String? = null,
        val col1TextLabel: String? = null,
        val col1TextTextColor: String? = null,
        val col2Text: String? = null,
        val col2TextLabel: String? = null,
        val col2TextTextColor: String? = null,
        val col3Text: String? = null,
        val col3TextLabel: String? = null,
        val col3TextTextColor: Int? = null,
        val segment: Any? = null,
        val departTimeTextFont: Int? = null,
        val arriveTimeTextFont: Int? = null,
        val col2TextTextColorV6: Color = ComposeNodeHelper.resolveColor(ThemeRegistry),

        val statusState: OrderCardView.StatusState? = OrderCardView.StatusState.SUCCESS,
        val statusIcon: IconView.Model? = null,
        val onStatusIconClicked: (() -> Unit)? = null,

        val showInsuranceLabel : Boolean = false,
        val insuranceLabelText : String? = null,
        val insuranceLabelStyle : LabelView.Style = LabelView.Style.TONED_LOW,
        val insuranceLabelDrawable: Int? = R.drawable.phoenix_ic_security,

        val flightDateToInsuranceAnimationDelay: Long? = 2000L,
        val insuranceToFlightDateAnimationDelay: Long? = 4000L,
        val tertiaryText: String? = null,
        val tertiaryTextValue: String? = null, // Value belonging to tertiaryText
    )
}
