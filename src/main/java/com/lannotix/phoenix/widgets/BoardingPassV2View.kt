/*
 * Renders a boarding pass card from a single BoardingPassData model, either as an XML-inflated
 * ConstraintLayout or inside Compose through the companion's AndroidView wrapper. Construction
 * inflates the layout binding, reads every styled attribute into a BoardingPassData and pushes it
 * through setData. Later callers replace the whole pass by calling setData again. setData decides
 * banner colour and message, reschedule highlighting, label and value fallbacks, the SSR grid and
 * the barcode source. The barcode is drawn from decoded base64 when possible and otherwise from a
 * URL.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.TextViewAdapter
import com.lannotix.phoenix.components.NotificationView
import com.lannotix.phoenix.databinding.PhoenixViewBoardingPassV2Binding
import com.lannotix.phoenix.extensions.addLabel
import com.lannotix.phoenix.extensions.getColorCompat
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.loadImageFromBitmap
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setTextOrDefault
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.utils.decodeImageBase64

class BoardingPassV2View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {

        /**
         * A view built here gets null attrs, so the init block first renders getBoolean and
         * getString defaults, with isEbpAllowed true, before the supplied model replaces them.
         */
        @Composable
        fun Compose(modifier: Modifier = Modifier, model: BoardingPassData) {
            // The factory runs only when the view is created; update applies each later model
            // to the existing view. The init block has already
            // bound attribute defaults before this call replaces them.
            AndroidView(
                modifier = modifier, factory = { context ->
                    val boardingPassV2View = BoardingPassV2View(context)
                    boardingPassV2View.setData(model)
                    boardingPassV2View
                }, update = { view ->
                    view.setData(model)
                })
        }
    }

    /**
     * Nullable Boolean fields are only ever tested with == true or != true, so null acts as false.
     * The one exception is isEbpAllowed, where null counts as not allowed. Its default here is
     * false, while the XML path defaults it to true, so the same omission gives different banners
     * depending on how the view is built.
     */
    data class BoardingPassData(
        val boardingPassTitle: String? = null,
        val bookingType: String? = null,
        val docVerifiedVisible: Boolean? = false,
        val isEbpAllowed: Boolean? = false,
        val infoBannerText: String? = null,
        val guestLabel: String? = null,
        val passengerName: String? = null,
        val departureName: String? = null,
        val arrivalName: String? = null,
        val departureAirport: String? = null,
        val arrivalAirport: String? = null,
        val departureCode: String? = null,
        val arrivalCode: String? = null,
        val flightNumber: String? = null,
        val departureDate: String? = null,
        val boardingTime: String? = null,
        val flightNumberValue: String? = null,
        val departureTimeValue: String? = null,
        val departureDateValue: String? = null,
        val arrivalTimeValue: String? = null,
        val arrivalDateValue: String? = null,
        val boardingTimeValue: String? = null,
        val boardingDateValue: String? = null,
        val gate: String? = null,
        val zone: String? = null,
        val seat: String? = null,
        val seq: String? = null,
        val gateValue: String? = null,
        val zoneValue: String? = null,
        val seatValue: String? = null,
        val seqValue: String? = null,
        val showBaggageSSR: Boolean? = false,
        val showConnectingFlight: Boolean? = false,
        val isRescheduledDate: Boolean? = false,
        val isRescheduledTime: Boolean? = false,
        val rescheduled: String? = null,
        val barCodeImageBase64: String? = null,
        val barCodeUrl: String? = null,
        val qrButtonText: String? = null,
        val shareButtonText: String? = null,
        val connectingFlightText: String? = null,
        val immigrationSealUrl: String? = null,
        val securitySealUrl: String? = null,
        val ssrListLabel: String? = null,
        val ssrList: List<String>? = null,
        val terminal: String? = null,
        val terminalValue: String? = null,
        val specialNeedsTitle: String? = null,
        val specialNeedsList: String? = null,
        val showGoogleWalletButton: Boolean = false,
        val infantLabel: String? = null,
        val isInfant: Boolean = false,
    ) {
        // Both a null list and an empty list count as unset, which hides the SSR label and grid in
        // setData.
        fun isSsrListSet() = !ssrList.isNullOrEmpty()
    }

    /**
     * Inflated with attachToParent true, so the layout's children become direct children of this
     * ConstraintLayout. The property is declared above init, so it is assigned before init calls
     * setData.
     */
    val binding: PhoenixViewBoardingPassV2Binding =
        PhoenixViewBoardingPassV2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = "BoardingPassV2View"
        // Kept outside the try so the finally block can recycle it even when
        // obtainStyledAttributes itself fails.
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_boardingPass, 0, 0
            )
            // An empty attribute becomes null rather than a list holding one empty string.
            // Splitting does not trim, so "WCHR, BLND" yields "WCHR" and " BLND". The attribute
            // parser gives guestLabel, ssrListLabel, infantLabel, isInfant and the
            // connecting-flight fields no XML source, so they keep their constructor defaults.
            var ssrList = typedArray.getString(R.styleable.phoenix_boardingPass_ssrList)
                ?.takeIf { it.isNotEmpty() }?.split(",")
            setData(
                BoardingPassData(
                    boardingPassTitle = typedArray.getString(R.styleable.phoenix_boardingPass_boardingPassTitle),
                    bookingType = typedArray.getString(R.styleable.phoenix_boardingPass_bookingType),
                    docVerifiedVisible = typedArray.getBoolean(R.styleable.phoenix_boardingPass_docVerifiedVisible, false),
                    isEbpAllowed = typedArray.getBoolean(R.styleable.phoenix_boardingPass_isEbpAllowed, true),
                    infoBannerText = typedArray.getString(R.styleable.phoenix_boardingPass_infoBannerText),
                    passengerName = typedArray.getString(R.styleable.phoenix_boardingPass_passengerName),
                    departureName = typedArray.getString(R.styleable.phoenix_boardingPass_departureStation),
                    arrivalName = typedArray.getString(R.styleable.phoenix_boardingPass_arrivalStation),
                    departureAirport = typedArray.getString(R.styleable.phoenix_boardingPass_departureAirport),
                    arrivalAirport = typedArray.getString(R.styleable.phoenix_boardingPass_arrivalAirport),
                    departureCode = typedArray.getString(R.styleable.phoenix_boardingPass_departureCode),
                    arrivalCode = typedArray.getString(R.styleable.phoenix_boardingPass_arrivalCode),
                    flightNumber = typedArray.getString(R.styleable.phoenix_boardingPass_flightNumber),
                    departureDate = typedArray.getString(R.styleable.phoenix_boardingPass_departureDate),
                    boardingTime = typedArray.getString(R.styleable.phoenix_boardingPass_boardingTime),
                    flightNumberValue = typedArray.getString(R.styleable.phoenix_boardingPass_flightNumberValue),
                    departureTimeValue = typedArray.getString(R.styleable.phoenix_boardingPass_departureTimeValue),
                    departureDateValue = typedArray.getString(R.styleable.phoenix_boardingPass_departureDateValue),
                    arrivalTimeValue = typedArray.getString(R.styleable.phoenix_boardingPass_arrivalTimeValue),
                    arrivalDateValue = typedArray.getString(R.styleable.phoenix_boardingPass_arrivalDateValue),
                    boardingTimeValue = typedArray.getString(R.styleable.phoenix_boardingPass_boardingTimeValue),
                    boardingDateValue = typedArray.getString(R.styleable.phoenix_boardingPass_boardingDateValue),
                    gate = typedArray.getString(R.styleable.phoenix_boardingPass_gate),
                    zone = typedArray.getString(R.styleable.phoenix_boardingPass_zone),
                    seat = typedArray.getString(R.styleable.phoenix_boardingPass_seat),
                    seq = typedArray.getString(R.styleable.phoenix_boardingPass_seq),
                    gateValue = typedArray.getString(R.styleable.phoenix_boardingPass_gateValue),
                    zoneValue = typedArray.getString(R.styleable.phoenix_boardingPass_zoneValue),
                    seatValue = typedArray.getString(R.styleable.phoenix_boardingPass_seatValue),
                    seqValue = typedArray.getString(R.styleable.phoenix_boardingPass_seqValue),
                    showBaggageSSR = typedArray.getBoolean(R.styleable.phoenix_boardingPass_showBaggageSSR, false),
                    isRescheduledDate = typedArray.getBoolean(R.styleable.phoenix_boardingPass_isRescheduledDate, false),
                    isRescheduledTime = typedArray.getBoolean(R.styleable.phoenix_boardingPass_isRescheduledTime, false),
                    rescheduled = typedArray.getString(R.styleable.phoenix_boardingPass_rescheduled),
                    barCodeImageBase64 = typedArray.getString(R.styleable.phoenix_boardingPass_barCodeImageBase64),
                    barCodeUrl = typedArray.getString(R.styleable.phoenix_boardingPass_barCodeUrl),
                    qrButtonText = typedArray.getString(R.styleable.phoenix_boardingPass_qrButtonText),
                    shareButtonText = typedArray.getString(R.styleable.phoenix_boardingPass_shareButtonText),
                    immigrationSealUrl = typedArray.getString(R.styleable.phoenix_boardingPass_immigrationSealUrl),
                    securitySealUrl = typedArray.getString(R.styleable.phoenix_boardingPass_securitySealUrl),
                    ssrList = ssrList,
                    terminal = typedArray.getString(R.styleable.phoenix_boardingPass_terminal),
                    terminalValue = typedArray.getString(R.styleable.phoenix_boardingPass_terminalValue),
                    specialNeedsTitle = typedArray.getString(R.styleable.phoenix_boardingPass_specialNeedsTitle),
                    specialNeedsList = typedArray.getString(R.styleable.phoenix_boardingPass_specialNeedsList),
                    showGoogleWalletButton = typedArray.getBoolean(R.styleable.phoenix_boardingPass_showGoogleWallet, false),
                )
            )
            // This runs only if setData completed, because an exception skips straight to the
            // catch block.
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Errors are reported to the optional global listener instead of being thrown, so a
            // bad attribute leaves a partly bound view rather than a crash.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            typedArray?.recycle()
            // This runs on success and on failure alike, after the attributes are recycled.
            refreshView()
        }
    }

    /**
     * Each call installs a fresh adapter and layout manager rather than updating the old ones.
     */
    private fun generateSsrList(list: List<String>?) {
        binding.ssrList.apply {
            adapter = TextViewAdapter(14f).apply { setList(list) }
            // Five columns per row, so seven entries lay out as one row of five and a second row
            // of two.
            layoutManager = GridLayoutManager(context, 5)
        }
    }

    /**
     * Failures while loading are caught and reported, so a bad bitmap never propagates out of
     * setData.
     */
    internal fun loadBarcodeFromBitmap(bitmap: Bitmap) {
        try {
            binding.barcodeImage.apply {
                // The refresh icon is the drawable shown when the image cannot be displayed. The
                // listener receives the image view, this card and the bitmap it was given.
                val errorImage = ResourcesCompat.getDrawable(
                    resources, R.drawable.phoenix_ic_refresh1, null
                )
                loadImageFromBitmap(
                    bitmap, errorImage, BarcodeBitmapImageListener(this, this@BoardingPassV2View, bitmap)
                )
            }
        } catch (exception: Exception) {
            Phoenix.exceptionListener?.invoke(exception)
        }
    }

    /**
     * Unlike the bitmap path, this has no try block, so an exception here propagates out of
     * setData to its caller. A null url is passed through unchanged.
     */
    internal fun loadBarcodeFromUrl(url: String?) {
        binding.barcodeImage.apply {
            val errorImage = ResourcesCompat.getDrawable(
                resources, R.drawable.phoenix_ic_refresh1, null
            )
            loadImage(
                url, errorImage, false, BarcodeUrlImageListener(this, this@BoardingPassV2View, url)
            )
        }
    }

    /**
     * Binds every widget from the model on each call, so fields left null fall back to defaults
     * rather than keeping previous values. The exceptions are SSR entries and QR button text,
     * which are only written when shown.
     */
    fun setData(data: BoardingPassData) {
        binding.apply {
            // Here show means warning style. For example, docVerifiedVisible false with
            // isEbpAllowed true gives false, so the banner is blue with the info icon.
            // isEbpAllowed false or null, or any verified document, gives yellow with the bell.
            val show = data.docVerifiedVisible == true || data.isEbpAllowed != true
            banner.apply {
                setBackgroundColorCode(
                    if (show) NotificationView.ViewColorCode.YELLOW else NotificationView.ViewColorCode.BLUE
                )
                setImage(
                    ResourcesCompat.getDrawable(
                        resources, if (show) R.drawable.phoenix_ic_bell else R.drawable.phoenix_ic_info_filled, null
                    ), null
                )
                // Explicit banner text wins. Otherwise the message checks document verification
                // before e-boarding permission, so a verified document shows the verified message
                // even when e-boarding is disallowed.
                setMessage(
                    if (data.infoBannerText.isSet()) {
                        data.infoBannerText
                    } else if (data.docVerifiedVisible == true) {
                        resources.getString(R.string.phoenix_e_bp_msg)
                    } else if (data.isEbpAllowed == true) {
                        resources.getString(R.string.phoenix_e_bp_accept_msg)
                    } else {
                        resources.getString(R.string.phoenix_e_bp_do_not_accept_msg)
                    }
                )
            }
            docVerificationWatermark.visible(data.docVerifiedVisible == true)
            sequenceNum.setTextOrHide(data.seqValue)
            // The text is always set, falling back to a default string, but the label is only
            // visible when either reschedule flag is true.
            label.setText(data.rescheduled ?: label.resources.getString(R.string.phoenix_rescheduled))
            label.visible(data.isRescheduledDate == true || data.isRescheduledTime == true)
            departureCode.setTextOrHide(data.departureCode)
            arrivalCode.setTextOrHide(data.arrivalCode)
            departure.setTextOrDefault(data.departureName, "-")
            arrival.setTextOrDefault(data.arrivalName, "-")
            // Colours are resolved on every call and reused across the four date and time fields.
            val escapingOrange = getColorCompat(R.color.phoenix_color_D97F00)
            val black = getColorCompat(R.color.phoenix_black)
            departureDate.setTextOrDefault(data.departureDateValue, "-")
            // Both date fields follow isRescheduledDate and both time fields follow
            // isRescheduledTime. A date-only change therefore highlights departure and arrival
            // dates while leaving the times black.
            departureDate.setTextColor(if (data.isRescheduledDate == true) escapingOrange else black)
            arrivalDate.setTextOrDefault(data.arrivalDateValue, "-")
            arrivalDate.setTextColor(if (data.isRescheduledDate == true) escapingOrange else black)
            departureTime.setTextOrDefault(data.departureTimeValue, "-")
            departureTime.setTextColor(if (data.isRescheduledTime == true) escapingOrange else black)
            arrivalTime.setTextOrDefault(data.arrivalTimeValue, "-")
            arrivalTime.setTextColor(if (data.isRescheduledTime == true) escapingOrange else black)

            guestLabel.setTextOrDefault(data.guestLabel, resources.getString(R.string.phoenix_guest))
            // The infant path always shows the row, using an empty name when passengerName is
            // null. The adult path hides the row when the name is missing.
            if (data.isInfant) {
                guestName.addLabel(
                    text = data.passengerName ?: "",
                    labelText = data.infantLabel ?: resources.getString(R.string.phoenix_infant),
                    iconRes = R.drawable.phoenix_ic_infant
                )
            } else {
                guestName.setTextOrHide(data.passengerName)
            }
            // Caption fields fall back to localized string resources, while the matching value
            // fields below fall back to "-".
            flightNumber.setTextOrDefault(data.flightNumber, resources.getString(R.string.phoenix_flight_no))
            boardingTime.setTextOrDefault(data.boardingTime, resources.getString(R.string.phoenix_boarding_time))
            flightNumberValue.setTextOrDefault(data.flightNumberValue, "-")
            boardingTimeValue.setTextOrDefault(data.boardingTimeValue, "-")
            boardingDateValue.setTextOrDefault(data.boardingDateValue, "-")
            seatLabel.setTextOrDefault(data.seat, resources.getString(R.string.phoenix_seat))
            gateLabel.setTextOrDefault(data.gate, resources.getString(R.string.phoenix_gate))
            zoneLabel.setTextOrDefault(data.zone, resources.getString(R.string.phoenix_zone))
            terminalLabel.setTextOrDefault(data.terminal, resources.getString(R.string.phoenix_terminal))
            seatValue.setTextOrDefault(data.seatValue, "-")
            gateValue.setTextOrDefault(data.gateValue, "-")
            zoneValue.setTextOrDefault(data.zoneValue, "-")
            terminalValue.setTextOrDefault(data.terminalValue, "-")
            specialNeedsLabel.setTextOrDefault(data.specialNeedsTitle)
            specialNeedsValues.setTextOrDefault(data.specialNeedsList, "-")

            // The decode result decides the source. A non-null bitmap is shown and the URL is
            // ignored. Null, from missing or undecodable input, falls through to
            // loadBarcodeFromUrl, even when barCodeUrl is also null.
            decodeImageBase64(data.barCodeImageBase64)?.let {
                loadBarcodeFromBitmap(it)
            } ?: loadBarcodeFromUrl(data.barCodeUrl)

            ssrLabel.setTextOrDefault(data.ssrListLabel)
            ssrLabel.visible(data.isSsrListSet())
            ssrList.visible(data.isSsrListSet())
            // When the list is unset, the previous adapter stays attached but hidden, so a later
            // call with entries rebuilds the grid from scratch.
            if (data.isSsrListSet()) generateSsrList(data.ssrList)

            showQrButton.visible(data.showBaggageSSR == true)
            // Text is only assigned while the button is visible, so a hidden button keeps whatever
            // text it had before.
            if (data.showBaggageSSR == true) {
                showQrButton.setText(
                    data.qrButtonText ?: showQrButton.resources.getString(R.string.phoenix_show_qr_code_for_bag_tags)
                )

            }
            // Unlike the QR button, the share button's text is written on every call and its
            // visibility is left unchanged.
            shareButton.setText(data.shareButtonText ?: resources.getString(R.string.phoenix_share_or_download_bp))

            // Only visibility is driven by the model. Its text and click handling are not set in
            // this class.
            googleWalletButton.visible(data.showGoogleWalletButton)
        }
    }
}
