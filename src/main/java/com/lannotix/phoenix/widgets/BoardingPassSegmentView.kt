/*
 * Shows one boarding-pass segment: passenger name, flight number, date, an optional booking
 * number, departure and arrival station codes, and a QR-style icon. Values come either from XML
 * attributes, read once in init, or from the public setters. The setters write straight into the
 * inflated binding and can be called again later. The Compose entry point builds the same view
 * inside AndroidView and fills it from a Model through those setters.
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
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.FlightTabView
import com.lannotix.phoenix.databinding.PhoenixViewSegmentPassBoadingBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.show

public class BoardingPassSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's children become children of this
     * view and every setter writes through this binding.
     */
    private val binding: PhoenixViewSegmentPassBoadingBinding =
        PhoenixViewSegmentPassBoadingBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    @Suppress("unused")
    public enum class FlightIconType {
        GREEN,
        ORANGE,
        CUSTOM
    }

    init {
        tag = "BoardingPassSegmentView"
        var ta: TypedArray? = null
        try {
            ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_BoardingPassSegmentView,
                0, 0
            )
            // A missing iconImage attribute falls back to the green icon
            val iconType =
                FlightIconType.values()[ta.getInt(R.styleable.phoenix_BoardingPassSegmentView_iconImage, -1).takeIf { it >= 0 } ?: FlightIconType.GREEN.ordinal]
            // The attribute is an ordinal. For example, 1 selects ORANGE, and a missing attribute
            // reads as -1, which falls back to GREEN. Only CUSTOM reads the drawable and URL
            // attributes. GREEN and ORANGE go through setIcon.
            when (iconType) {
                FlightIconType.CUSTOM -> {
                    setCustomIcon(
                        ta.getDrawable(R.styleable.phoenix_BoardingPassSegmentView_drawable),
                        ta.getString(R.styleable.phoenix_BoardingPassSegmentView_iconUrl)
                    )
                }

                else -> setIcon(iconType)
            }
            ta.getString(R.styleable.phoenix_BoardingPassSegmentView_passengerName)?.let {passengerName ->
                setPassengerName(passengerName)
            }
            ta.getString(R.styleable.phoenix_BoardingPassSegmentView_flightNumber)?.let {flightNumber ->
                setFlightNumber(flightNumber)
            }
            ta.getString(R.styleable.phoenix_BoardingPassSegmentView_flightDate)?.let {flightDate ->
                setFlightDate(flightDate)
            }

            // Passed even when null, so that setBookingNumber can hide the booking field when no
            // value is given.
            setBookingNumber(ta.getString(R.styleable.phoenix_BoardingPassSegmentView_bookingNumber))

            setStationCode(
                ta.getString(R.styleable.phoenix_BoardingPassSegmentView_departCode),
                ta.getString(R.styleable.phoenix_BoardingPassSegmentView_arriveCode)
            )

            // Reached only if every attribute step above finished without throwing.
            PhoenixViewHelper.instance.initView(this)
        } catch (ex: Exception) {
            // An exception stops the remaining attribute steps. It is passed to the listener
            // instead of being rethrown, and it is silently dropped when no listener is set.
            Phoenix.instance.exceptionListener?.invoke(ex)
        } finally {
            // Runs on both the success path and the failure path, so the typed array is always
            // recycled and the view refreshed even after a partial setup.
            ta?.recycle()
            refreshView()
        }
    }

    @Suppress("unused")
    public fun setPassengerName(passengerName: String) {
        binding.passengerName.text = passengerName
    }

    @Suppress("unused")
    public fun setBookingNumber(bookingNo: String?) {
        // Null, empty or whitespace-only values hide the field. show runs before the text is set,
        // so a field hidden by an earlier call appears again.
        if (bookingNo.isNullOrBlank()) {
            binding.bookingNo.hide()
        } else {
            binding.bookingNo.show()
            binding.bookingNo.text = bookingNo
        }
    }

    @Suppress("unused")
    public fun setFlightNumber(flightNumber: String) {
        binding.flightNumber.text = flightNumber
    }

    @Suppress("unused")
    public fun setFlightDate(flightDate: String) {
        binding.flightDate.text = flightDate
    }

    @Suppress("unused")
    public fun setIcon(type: FlightIconType) {
        // Every type except ORANGE, including CUSTOM, gets the green drawable.
        val drawable = when (type) {
            FlightIconType.ORANGE -> ResourcesCompat.getDrawable(
                resources,
                R.drawable.phoenix_ic_qr_orange,
                null
            )

            else -> ResourcesCompat.getDrawable(
                resources,
                R.drawable.phoenix_ic_qr_green,
                null
            )
        }
        binding.icon.setImageDrawable(drawable)
    }

    @Suppress("unused")
    public fun setCustomIcon(drawable: Drawable?, url: String?) {
        // The URL is used only when it is non-empty and URLUtil accepts it. Otherwise the supplied
        // drawable is used, and a null drawable leaves the current icon unchanged.
        if (url.isNullOrEmpty() || !URLUtil.isValidUrl(url)) {
            drawable?.let {
                binding.icon.setImageDrawable(it)
            }
        } else {
            binding.icon.loadImage(url, R.drawable.phoenix_ic_qr_green, false)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate", "unused")
    public fun setStationCode(departCode: String?, arriveCode: String?) {
        val flightTab = FlightTabView.FlightTabData(
            departCode,
            arriveCode,
        )
        binding.stationCode.setData(flightTab)
    }

    /**
     * typeIcon must be exactly "custom" to use customIconUrl. Any other value is treated as an
     * enum name after uppercasing.
     */
    data class Model(
        val flightNumber: String,
        val passengerName: String,
        val flightDate: String,
        val typeIcon: String? = null,
        val customIconUrl: String? = null,
        val departCode: String? = null,
        val arriveCode: String? = null,
    )

    @Suppress("unused")
    companion object {
        @Composable
        fun Compose(modifier: Modifier = Modifier, drawable: Drawable?, model: Model) {
            // The factory runs when the view is created. Without an update block, later changes to
            // model are not pushed into an existing view.
            AndroidView(factory = { context ->
                val view = BoardingPassSegmentView(context)
                view.setFlightNumber(model.flightNumber)
                view.setPassengerName(model.passengerName)
                view.setFlightDate(model.flightDate)
                if (model.typeIcon == "custom") {
                    view.setCustomIcon(drawable, model.customIconUrl)
                } else {
                    // For example, "orange" becomes ORANGE and null falls back to GREEN. "Custom"
                    // uppercases to CUSTOM, and setIcon then shows green. A name that is not an
                    // enum constant makes valueOf throw IllegalArgumentException.
                    val type = model.typeIcon?.uppercase()?.let { type ->
                        FlightIconType.valueOf(type)
                    } ?: FlightIconType.GREEN
                    view.setIcon(type)
                }

                view.setStationCode(model.departCode, model.arriveCode)

                view
            }, modifier = modifier)
        }
    }
}
