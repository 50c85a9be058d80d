/*
 * A ConstraintLayout card for a flight order that shows route codes and station names, a status
 * label, and three title/content columns. The constructor reads styled XML attributes into an
 * OrderData and passes it to setData. setData is also the entry point for callers and for the
 * Compose wrapper. It picks the label slot and one of two column layouts from flags on the data,
 * writes each text with a fallback string or hides it, and then refreshes the view. Colours read
 * as 0 count as unset through getColorValue.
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
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.LabelView.ColorCode
import com.lannotix.phoenix.databinding.PhoenixViewFlightOrderBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setTextOrDefault
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.models.OrderData

class OrderFlightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers and init blocks run in declaration order, so this inflation must stay
     * above init, because init calls setData, which reads binding.
     */
    private var binding: PhoenixViewFlightOrderBinding =
        PhoenixViewFlightOrderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        var a: TypedArray? = null
        tag = OrderFlightView::class.java.simpleName
        try {
            // Both default style arguments are 0 here, so the constructor's defStyleAttr does not
            // feed these attribute values.
            a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_FlightView,
                0, 0
            )

            // getColor falls back to 0 and getColorValue turns 0 into null, so an attribute set
            // explicitly to fully transparent black also counts as unset.
            val dateTimeTextColor: Int? = a.getColor(
                R.styleable.phoenix_FlightView_dateTimeTextColor, 0
            ).getColorValue()

            val statusTextColor: Int? = a.getColor(
                R.styleable.phoenix_FlightView_statusTextColor, 0
            ).getColorValue()

            var labelBackgroundColor: Int? = null
            var labelTextColor: Int? = null
            // An unset attribute (-1) falls back to the red label style
            val ordinal = a.getInt(R.styleable.phoenix_FlightView_statusLabelColorStyle, -1)
            // The attribute value indexes ColorCode.values() directly, so XML enum values must
            // follow ColorCode's declaration order; for example, 2 selects the third constant. An
            // index past the end throws and lands in the catch below.
            val labelColorCode: ColorCode = if (ordinal >= 0) ColorCode.values()[ordinal]
            else ColorCode.RED

            // Only CUSTOM reads explicit colours; every other code leaves both null and is styled
            // through setColorCode later.
            when (labelColorCode) {
                ColorCode.CUSTOM -> {
                    labelBackgroundColor = a.getColor(
                        R.styleable.phoenix_FlightView_statusLabelBackgroundColor, 0
                    ).getColorValue()
                    labelTextColor = a.getColor(
                        R.styleable.phoenix_FlightView_statusLabelTextColor, 0
                    ).getColorValue()
                }
                else -> Unit
            }

            // getString returns null for attributes missing from XML; those nulls reach setData,
            // which applies the fallbacks.
            val statusLabel = a.getString(R.styleable.phoenix_FlightView_statusLabel)
            val bookingNo = a.getString(R.styleable.phoenix_FlightView_bookingNo)
            val statusTitle = a.getString(R.styleable.phoenix_FlightView_statusTitle)
            val statusText = a.getString(R.styleable.phoenix_FlightView_statusText)
            val departureStation = a.getString(R.styleable.phoenix_FlightView_departureStation)
            val arrivalStation = a.getString(R.styleable.phoenix_FlightView_arrivalStation)
            val departureCode = a.getString(R.styleable.phoenix_FlightView_departureCode)
            val arrivalCode = a.getString(R.styleable.phoenix_FlightView_arrivalCode)
            val departTime = a.getString(R.styleable.phoenix_FlightView_departTime)
            val arriveTime = a.getString(R.styleable.phoenix_FlightView_arriveTime)
            val bookingIdText = a.getString(R.styleable.phoenix_FlightView_bookingIdText)
            val arriveTimeText = a.getString(R.styleable.phoenix_FlightView_arriveTimeText)
            val departTimeText = a.getString(R.styleable.phoenix_FlightView_departTimeText)


            // OrderData fields not named here, such as isLabelOnTop and isShowStatusText, take
            // their default values from the OrderData constructor.
            setData(
                OrderData(
                    bookingNoText = bookingNo,
                    labelText = statusLabel,
                    labelBackgroundColor = labelBackgroundColor,
                    labelTextColor = labelTextColor,
                    labelColorCode = labelColorCode,
                    statusTitle = statusTitle,
                    statusText = statusText,
                    statusTextColor = statusTextColor,
                    departureStationName = departureStation,
                    arrivalStationName = arrivalStation,
                    departureCode = departureCode,
                    arrivalCode = arrivalCode,
                    departTime = departTime,
                    arriveTime = arriveTime,
                    dateTimeTextColor = dateTimeTextColor,
                    bookingID = bookingIdText,
                    arriveText = arriveTimeText,
                    departText = departTimeText,
                )
            )
            PhoenixViewHelper.instance.initView(this)
        } catch (e: Exception) {
            // Any exception from reading attributes or from setData goes to the listener if one is
            // registered and is otherwise dropped, leaving whatever setData had already written.
            Phoenix.instance.exceptionListener?.invoke(e)
        } finally {
            // a is still null if obtainStyledAttributes threw; refreshView runs on both the
            // success and failure paths.
            a?.recycle()
            refreshView(this)
        }
    }

    fun setData(flightOrderData: OrderData?) {
        // Null data leaves all current texts and colours in place and only refreshes.
        flightOrderData ?: run {
            refreshView(this)
            return
        }
        val binding = binding

        // When the label is not on top, topStartText is not touched and keeps any earlier text.
        if (flightOrderData.isLabelOnTop) binding.topStartText.setTextOrHide(flightOrderData.journeyType)

        // The same status label moves between the top-end and centre-start slots; the slot not
        // chosen is left as it was.
        val labelView: LabelView =
            if (flightOrderData.isLabelOnTop) binding.topEndLabel else binding.centerStartLabel
        setStatusLabel(
            labelView = labelView,
            statusLabel = flightOrderData.labelText,
            statusLabelColorCode = flightOrderData.labelColorCode,
            statusLabelBackgroundColor = flightOrderData.labelBackgroundColor,
            statusLabelTextColor = flightOrderData.labelTextColor,
        )

        // Route fields show "-" when no value is given, so they never collapse.
        binding.departureCode.setTextOrDefault(flightOrderData.departureCode, "-")
        binding.arrivalCode.setTextOrDefault(flightOrderData.arrivalCode, "-")
        binding.departureName.setTextOrDefault(flightOrderData.departureStationName, "-")
        binding.arrivalName.setTextOrDefault(flightOrderData.arrivalStationName, "-")

        // The status layout uses booking/date/status columns, and the other layout uses
        // date-or-booking/depart/arrive columns with arrival and departure times moved into the
        // columns.
        if (flightOrderData.isShowStatusText) {
            binding.departureTime.setTextOrDefault(flightOrderData.departTime, "-")
            binding.arrivalTime.setTextOrDefault(flightOrderData.arriveTime, "-")
            binding.firstColumnTitle.setTextOrDefault(
                flightOrderData.bookingNoText, context.getString(R.string.phoenix_booking_no)
            )
            binding.secondColumnTitle.setTextOrDefault(
                flightOrderData.departText, context.getString(R.string.phoenix_date)
            )
            binding.thirdColumnTitle.setTextOrDefault(
                flightOrderData.statusTitle, context.getString(R.string.phoenix_status)
            )
            binding.firstColumnContent.setTextOrDefault(flightOrderData.bookingID, "-")
            binding.secondColumnContent.setTextOrDefault(flightOrderData.departDate, "-")
            binding.thirdColumnContent.setTextOrDefault(flightOrderData.statusText, "-")
            // A null colour leaves the previous text colour, so a colour set by an earlier setData
            // call on a reused view persists.
            flightOrderData.statusTextColor?.let {
                binding.thirdColumnContent.setTextColor(it)
            }
        } else {
            // bookingLessThanDate is compared with true because it can be null; true gives the
            // booking-number title and bookingID below, while false or null gives the date title
            // and departDate.
            binding.firstColumnTitle.setTextOrDefault(
                flightOrderData.bookingNoText,
                if (flightOrderData.bookingLessThanDate == true) {
                    context.getString(R.string.phoenix_booking_no)
                } else context.getString(R.string.phoenix_date)
            )
            binding.secondColumnTitle.setTextOrDefault(
                flightOrderData.departText,
                context.getString(R.string.phoenix_depart)
            )
            binding.thirdColumnTitle.setTextOrDefault(
                flightOrderData.arriveText,
                context.getString(R.string.phoenix_arrive)
            )
            // Unlike the status layout, empty contents here are hidden rather than shown as "-".
            binding.firstColumnContent.setTextOrHide(
                if (flightOrderData.bookingLessThanDate == true) flightOrderData.bookingID
                else flightOrderData.departDate
            )
            binding.secondColumnContent.setTextOrHide(flightOrderData.departTime)
            flightOrderData.dateTimeTextColor?.let {
                binding.secondColumnContent.setTextColor(it)
            }
            binding.thirdColumnContent.setTextOrHide(flightOrderData.arriveTime)
            flightOrderData.dateTimeTextColor?.let {
                binding.thirdColumnContent.setTextColor(it)
            }
        }
        // The spacer's visibility comes from the views' current text, so top text left from an
        // earlier call still keeps the spacer visible.
        binding.space.visible(
            binding.topStartText.text.isNotBlank() || binding.topEndLabel.text.isNotBlank()
        )
        refreshView(this)
    }

    /**
     * Maps the "unset" default of 0 to null so it can be told apart from a real colour.
     */
    private fun Int.getColorValue(): Int? = if (this != 0) this else null

    private fun setStatusLabel(
        labelView: LabelView,
        statusLabel: String?,
        statusLabelColorCode: ColorCode?,
        statusLabelBackgroundColor: Int?,
        statusLabelTextColor: Int?
    ) {
        // An empty or null label returns before anything changes, so a label shown by an earlier
        // call stays visible with its old text.
        if (statusLabel.isNullOrEmpty()) return
        labelView.show()
        val labelStyle = LabelView.LabelStyle(LABEL_TEXT_SIZE)
        // A null colour code keeps the label's existing colours but still updates its text.
        statusLabelColorCode?.let {
            if (it == ColorCode.CUSTOM) {
                labelView.setLabelStyle(
                    statusLabelBackgroundColor,
                    statusLabelTextColor,
                    labelStyle
                )
            } else labelView.setColorCode(it, labelStyle)
        }
        labelView.text = statusLabel
    }


    companion object {

        private const val LABEL_TEXT_SIZE = 14f

        /**
         * data defaults to a fresh OrderData(); passing null makes setData keep the view's current
         * content.
         */
        @Composable
        fun Compose(modifier: Modifier = Modifier, data: OrderData? = OrderData()) {
            // The factory runs once per view instance. The update block pushes a later change to
            // data into the view.
            AndroidView(
                factory = { context ->
                    OrderFlightView(context).apply {
                        setData(data)
                    }
                },
                modifier = modifier,
                update = { it.setData(data) }
            )
        }
    }

}
