/*
 * Renders a boarding pass inside a ConstraintLayout from a BoardingPassData model. The constructor
 * inflates the binding, reads the phoenix_boardingPass XML attributes into a BoardingPassData, and
 * passes it to setData; callers can call setData again later with fresh data. setData writes text,
 * colours and visibility onto the bound views and builds the label list. It then picks the barcode
 * source: a decoded Base64 bitmap first, otherwise a URL, and both paths offer tap-to-retry on
 * failure. FacesStatus decides how the faces chip is shown, and updateFacesStatusChip swaps that
 * chip's icons on its own.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.TextViewAdapter
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.NotificationView
import com.lannotix.phoenix.databinding.PhoenixViewPassBoardingBinding
import com.lannotix.phoenix.extensions.ImageListener
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.extensions.getDrawableCompat
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.loadImageFromBitmap
import com.lannotix.phoenix.extensions.loadImageFromDrawable
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.extensions.sp
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.models.LabelModel
import com.lannotix.phoenix.utils.decodeImageBase64

class BoardingPassPageView(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs) {

  /**
   * Inflated with attachToRoot true, so the layout's views become children of this view. Kotlin
   * runs property initializers and init blocks in declaration order, and this property comes
   * before init, so the binding already exists when init reads attributes and calls setData.
   */
  val binding: PhoenixViewPassBoardingBinding =
    PhoenixViewPassBoardingBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Has no backing field, so each read returns the binding's current frame layout, and callers can
   * add their own content to it.
   */
  val adsView: FrameLayout
    get() = binding.boardingAdsLayout

  /**
   * Function for bind the decoded bar code bitmap to the image view
   * during runtime; on failure a tap retries the binding
   *
   * @param imageByteArray Bitmap that you want to render
   * */
  fun getImageFromBitmap(imageByteArray: Bitmap?) {
    // Any exception thrown while the load is being started goes to Phoenix.exceptionListener when
    // one is set; otherwise it is dropped and the view keeps its previous image.
    try {
      binding.barcodeImage.apply {
        loadImageFromBitmap(
          imageByteArray,
          ResourcesCompat.getDrawable(resources, R.drawable.phoenix_ic_refresh1, null),
          object : ImageListener {
            // FIT_XY stretches the barcode to fill the view's bounds. Clearing the listener means
            // a tap after a good load no longer reloads.
            override fun onSuccess() {
              scaleType = ImageView.ScaleType.FIT_XY
              setOnClickListener(null)
            }

            // FIT_CENTER keeps the refresh placeholder at its own proportions. Each failure
            // installs a new listener that replaces the old one, so repeated failures never stack
            // retries; each tap reloads the same bitmap.
            override fun onFailure() {
              scaleType = ImageView.ScaleType.FIT_CENTER
              setOnClickListener {
                getImageFromBitmap(imageByteArray)
              }
            }
          }
        )
      }
    } catch (ex: Exception) {
      Phoenix.exceptionListener?.invoke(ex)
    }
  }

  /**
   * Function for bind image to image view during
   * runtime when barCodeImageBase64 could not be decoded
   *
   * @param url String URL of the Image that you want to load
   * */
  fun loadImageFromUrl(url: String?) {
    // Used when the Base64 barcode gives no bitmap. It applies the same scale-type and retry rules
    // as getImageFromBitmap, and a retry tap reloads the same url. This method has no try/catch,
    // so exceptions reach the caller.
    binding.barcodeImage.apply {
      loadImage(
        url,
        ResourcesCompat.getDrawable(resources, R.drawable.phoenix_ic_refresh1, null),
        false,
        object : ImageListener {
          override fun onSuccess() {
            scaleType = ImageView.ScaleType.FIT_XY
            setOnClickListener(null)
          }

          override fun onFailure() {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener {
              loadImageFromUrl(url)
            }
          }
        }
      )
    }
  }

  /**
   * Function for render all different views with data passed in Parameter class
   *
   * @param boardingPassData boardingPassData Object. Model class containing all the initial data
   * required for initializing Boarding Pass view
   * */
  fun setData(boardingPassData: BoardingPassData) {
    // Like most optional strings below, a null title leaves the current text alone. A second
    // setData call with null fields therefore keeps the values set by an earlier call or by the
    // XML attributes.
    boardingPassData.boardingPassTitle?.let {
      binding.title.text = it
    }

    // The final order is infant label, then booking-type label, then additionalLabels. Example:
    // isShowTypeAsLabel and isInfant both true with two additional labels gives [infant, type, a1,
    // a2].
    val labels = arrayListOf<LabelModel>()

    val bookingType = boardingPassData.bookingType
    // The plain booking-type text view appears only when the type is not shown as a label and
    // isSet() accepts the value.
    binding.bookingType.visible(!boardingPassData.isShowTypeAsLabel && bookingType.isSet())
    if (boardingPassData.isShowTypeAsLabel) {
      // When the type is shown as a label, the label is added even if bookingType is null, and
      // orEmpty() gives it empty text.
      labels.add(
        generateLabelWithDefaultStyle(
          res = resources,
          text = bookingType.orEmpty(),
          iconRes = boardingPassData.bookingTypeIconRes,
          textColor = boardingPassData.defaultLabelsTextColor,
          backgroundColor = boardingPassData.defaultLabelsBackgroundColor
        )
      )
    } else {
      binding.bookingType.text = bookingType.orEmpty()
    }

    // The subtitle shows when document verification is flagged, or when eBP is not allowed (false
    // or null) and isShowSubtitleForEbpNotAllowed is on. Example: docVerificationVisible false,
    // isEbpAllowed null, flag at its default true: the subtitle shows with the printed-pass text
    // set below.
    binding.docVerified.visible(
      boardingPassData.docVerificationVisible == true ||
        (
          boardingPassData.isEbpAllowed != true &&
            boardingPassData.isShowSubtitleForEbpNotAllowed
          )
    )
    // There are three banner cases: verification required, eBP allowed, and eBP not allowed. The
    // banner is made visible in all of them; only its message and styling differ.
    if (boardingPassData.docVerificationVisible == true) {
      binding.banner.visibility = View.VISIBLE

      // banner
      binding.banner.setMessage(
        boardingPassData.infoBannerText ?: resources.getString(R.string.phoenix_e_bp_msg))

      //subtitle
      binding.docVerified.text = boardingPassData.docVerificationText
        ?: resources.getString(R.string.phoenix_document_verification_required)
      // The watermark is set visible only in the verification branch; the other branches do not
      // touch it.
      binding.docVerifiedWatermark.visibility = View.VISIBLE
    } else {
      binding.banner.visibility = View.VISIBLE

      // Only an explicit true selects the green branch; null is handled the same as false.
      if (boardingPassData.isEbpAllowed == true) {
        //green
        binding.banner.setBackgroundColorCode(NotificationView.ViewColorCode.GREEN)
        // Only this branch sets the banner's colour code and icon. The other branches change just
        // the message, so they keep whatever colour and icon the NotificationView already has.
        binding.banner.setImage(
          ResourcesCompat.getDrawable(resources, R.drawable.phoenix_ic_circle, null),
          null
        )

        //banner
        binding.banner.setMessage(boardingPassData.infoBannerText
          ?: resources.getString(R.string.phoenix_e_bp_accept_msg))
      } else {
        //subtitle and banner
        binding.docVerified.text = boardingPassData.docVerificationText
          ?: resources.getString(R.string.phoenix_printed_boarding_pass_required)
        // In every branch, a caller-supplied infoBannerText takes precedence over the built-in
        // string for that case.
        binding.banner.setMessage(
          boardingPassData.infoBannerText
            ?: resources.getString(R.string.phoenix_e_bp_do_not_accept_msg))
      }
    }

    //labels
    val infantLabelText = if (boardingPassData.infantLabel.isSet()) {
      // The !! depends on isSet() having just accepted this same immutable data-class property.
      boardingPassData.infantLabel!!
    } else {
      // This fallback is used when infantLabel fails isSet(). It is computed even when isInfant is
      // false.
      resources.getString(R.string.phoenix_infant)
    }
    // Inserting at index 0 puts the infant label ahead of the booking-type label that may already
    // be in the list.
    if (boardingPassData.isInfant) {
      labels.add(
        index = 0,
        element = generateLabelWithDefaultStyle(
          res = resources,
          text = infantLabelText,
          iconRes = R.drawable.phoenix_ic_infant,
          textColor = boardingPassData.defaultLabelsTextColor,
          backgroundColor = boardingPassData.defaultLabelsBackgroundColor
        )
      )
    }
    labels.addAll(boardingPassData.additionalLabels)
    // The labels view is hidden when no label was collected, for example when the type is not a
    // label, isInfant is false and additionalLabels is empty.
    binding.labelsView.setList(labels)
    binding.labelsView.visible(labels.isNotEmpty())

    //passenger name
    boardingPassData.passengerName?.let {
      binding.name.text = it
    }

    //departure station
    boardingPassData.departureName?.let {
      binding.departure.text = it
    }

    //arrival station
    boardingPassData.arrivalName?.let {
      binding.arrival.text = it
    }

    //departure airport
    boardingPassData.departureAirport?.let {
      binding.departureAirport.text = it
    }

    //arrival airport
    boardingPassData.arrivalAirport?.let {
      binding.arrivalAirport.text = it
    }

    //departure code
    boardingPassData.departureCode?.let {
      binding.departureCode.text = it
    }

    //arrival code
    boardingPassData.arrivalCode?.let {
      binding.arrivalCode.text = it
    }

    // barrier9 becomes visible when either rescheduled flag is exactly true.
    binding.barrier9.visible(boardingPassData.isRescheduledDate == true || boardingPassData.isRescheduledTime == true)

    //date time
    if (boardingPassData.isRescheduledDate == true) {
      // A rescheduled date shows the rescheduled text and colours both the departure date and the
      // departure time values with the highlight colour.
      binding.label.visibility = View.VISIBLE
      binding.label.text = boardingPassData.rescheduled
      binding.departureDateValue.setTextColor(
        ContextCompat.getColor(
          context,
          R.color.phoenix_color_DC3224
        )
      )
      binding.departureTimeValue.setTextColor(
        ContextCompat.getColor(
          context,
          R.color.phoenix_color_DC3224
        )
      )
    } else {
      // The reset to black is needed so that a later setData call that clears the flag restores
      // the normal colour.
      binding.label.visibility = View.GONE
      binding.departureDateValue.setTextColor(ContextCompat.getColor(context, R.color.phoenix_black))
      binding.departureTimeValue.setTextColor(ContextCompat.getColor(context, R.color.phoenix_black))
    }

    // A rescheduled time does the same for the boarding time and boarding date values, using its
    // own label1 with the same rescheduled text.
    if (boardingPassData.isRescheduledTime == true) {
      binding.label1.visibility = View.VISIBLE
      binding.label1.text = boardingPassData.rescheduled
      binding.boardingTimeValue.setTextColor(
        ContextCompat.getColor(
          context,
          R.color.phoenix_color_DC3224
        )
      )
      binding.boardingDateValue.setTextColor(
        ContextCompat.getColor(
          context,
          R.color.phoenix_color_DC3224
        )
      )
    } else {
      binding.label1.visibility = View.GONE
      binding.boardingTimeValue.setTextColor(ContextCompat.getColor(context, R.color.phoenix_black))
      binding.boardingDateValue.setTextColor(ContextCompat.getColor(context, R.color.phoenix_black))
    }

    //flight number
    boardingPassData.flightNumber?.let {
      binding.flightNumber.text = it
    }

    //departure date
    boardingPassData.departureDate?.let {
      binding.departureDate.text = it
    }

    //boarding time
    boardingPassData.boardingTime?.let {
      binding.boardingTime.text = it
    }

    //flight number value
    boardingPassData.flightNumberValue?.let {
      binding.flightNumberValue.text = it
    }

    //departure time and date value
    val departureTimeValue = boardingPassData.departureTimeValue
    // When a departure time is given, time and date each go to their own view. Otherwise the date
    // text moves into the time view and the date view is hidden. Example: time null, date "X"
    // gives a time view showing "X" and no date view.
    if (departureTimeValue.isSet()) {
      binding.departureTimeValue.setTextOrHide(departureTimeValue)
      binding.departureDateValue.setTextOrHide(boardingPassData.departureDateValue)
    } else {
      binding.departureTimeValue.setTextOrHide(boardingPassData.departureDateValue)
      binding.departureDateValue.hide()
    }

    //boarding time value
    boardingPassData.boardingTimeValue?.let {
      binding.boardingTimeValue.text = it
    }

    //boarding date value
    boardingPassData.boardingDateValue?.let {
      binding.boardingDateValue.text = it
    }

    //gate
    boardingPassData.gate?.let {
      binding.gate.text = it
    }

    //zone
    boardingPassData.zone?.let {
      binding.zone.text = it
    }

    //seat
    boardingPassData.seat?.let {
      binding.seat.text = it
    }

    //seq
    boardingPassData.seq?.let {
      binding.seq.text = it
    }

    //gate
    boardingPassData.gateValue?.let {
      binding.gateValue.text = it
    }

    //zone
    boardingPassData.zoneValue?.let {
      binding.zoneValue.text = it
    }

    //seat
    boardingPassData.seatValue?.let {
      binding.seatValue.text = it
    }

    //seq
    boardingPassData.seqValue?.let {
      binding.seqValue.text = it
    }

    //policy text
    boardingPassData.policyText?.let {
      binding.showPolicy.text = it
    }

    //ssr
    val ssrList = boardingPassData.ssrList
    // An empty list hides the grid just as null does. The cast depends on init having installed a
    // TextViewAdapter before setData first runs.
    if (ssrList != null && ssrList.isNotEmpty()) {
      binding.ssrList.visibility = View.VISIBLE
      (binding.ssrList.adapter as TextViewAdapter).setList(ssrList)
    } else {
      binding.ssrList.visibility = View.GONE
    }

    // Bus mode hides the gate, zone, seat and seq groups and uses the bus drawable; anything else,
    // including null, shows all four groups and the flight drawable. No URL is given, so the local
    // drawable is the image source.
    if (boardingPassData.isBus == true) {
      binding.gateGroup.visible(false)
      binding.zoneGroup.visible(false)
      binding.seatGroup.visible(false)
      binding.seqGroup.visible(false)

      binding.flightIcon.setAvatarImage(
        avatarImageUrl = null,
        placeHolder = 0,
        avatarDrawable = AppCompatResources.getDrawable(context, R.drawable.phoenix_mobile_bus),
        imageShape = AvatarView.ImageShape.RECTANGLE
      )
    } else {
      binding.gateGroup.visible(true)
      binding.zoneGroup.visible(true)
      binding.seatGroup.visible(true)
      binding.seqGroup.visible(true)

      binding.flightIcon.setAvatarImage(
        avatarImageUrl = null,
        placeHolder = 0,
        avatarDrawable = AppCompatResources.getDrawable(context, R.drawable.phoenix_ic_flght_icon),
        imageShape = AvatarView.ImageShape.RECTANGLE
      )
    }

    // show baggage qr button
    binding.showQrButton.visible(boardingPassData.showBaggageSSR == true)
    // The text is assigned even when the button is hidden; a null qrButtonText falls back to the
    // bag-tag string.
    binding.showQrButton.text = boardingPassData.qrButtonText
      ?: binding.showQrButton.resources.getString(R.string.phoenix_show_qr_code_for_bag_tags)

    // connecting flight
    binding.connectingFlightGroup.visible(boardingPassData.showConnectingFlight == true)
    // The group and the text view are toggled together, and the text falls back to a built-in
    // string when null.
    binding.connectingFlightText.visible(boardingPassData.showConnectingFlight == true)
    binding.connectingFlightText.text = boardingPassData.connectingFlightText
      ?: binding.connectingFlightText.resources.getString(R.string.phoenix_connecting_flight)

    // baggage drop button
    binding.baggageDrop.visible(boardingPassData.showBaggageDrop == true)
    // Shown only for an explicit true; a null button text uses the built-in baggage-drop string.
    binding.baggageDrop.text = boardingPassData.baggageDropButtonText
      ?: binding.baggageDrop.resources.getString(R.string.phoenix_baggage_drop)

    //bar code
    decodeImageBase64(boardingPassData.barCodeImageBase64)?.let {
      // getImageFromBitmap returns Unit, which is non-null, so the elvis branch runs only when
      // decodeImageBase64 returns null. That URL load runs even when barCodeUrl is null.
      getImageFromBitmap(it)
    } ?: loadImageFromUrl(boardingPassData.barCodeUrl)

    //Immigration seal image
    boardingPassData.immigrationSealUrl?.let {
      // A seal is requested only when its URL is non-null, and its visibility then follows the
      // load result. When the URL is null, the seal view's visibility is not changed.
      binding.imgImmigration.loadImage(it, null, false, object : ImageListener {
        override fun onSuccess() {
          binding.imgImmigration.visibility = View.VISIBLE
        }

        override fun onFailure() {
          binding.imgImmigration.visibility = View.GONE
        }
      })
    }

    //Security seal image
    boardingPassData.securitySealUrl?.let {
      // The security seal follows the same rule as the immigration seal: visible only after a
      // successful load.
      binding.imgSecurityCheck.loadImage(it, null, false, object : ImageListener {
        override fun onSuccess() {
          binding.imgSecurityCheck.visibility = View.VISIBLE
        }

        override fun onFailure() {
          binding.imgSecurityCheck.visibility = View.GONE
        }
      })
    }

    // The wallet button comes from a non-null Boolean, so it is hidden by default.
    binding.googleWalletButton.visible(boardingPassData.showGoogleWalletButton)

    // Either the separate share and download views show, or the single share button shows, never
    // both. The QR button switches to secondary style next to the single button and to tertiary
    // style otherwise.
    binding.shareBP.visible(!boardingPassData.isShowShareDownloadAsButton)
    binding.downloadBP.visible(!boardingPassData.isShowShareDownloadAsButton)
    binding.shareButton.visible(boardingPassData.isShowShareDownloadAsButton)
    if (boardingPassData.isShowShareDownloadAsButton) {
      binding.showQrButton.setSecondaryStyle()
      binding.shareButton.text =
        boardingPassData.shareButtonText ?: resources.getString(R.string.phoenix_share_or_download_bp)
    } else {
      binding.showQrButton.setTertiaryStyle()
    }

    // faces chip
    binding.facesStatusChip.visible(boardingPassData.facesStatus?.run { isShowFacesChip() } == true)
    // The chip shows for ENROLLED and VERIFIED, but its tick image only for VERIFIED. A null
    // facesStatus hides both.
    binding.facesStatusChip.binding.phoenixImageview.visible(boardingPassData.facesStatus?.run { isShowVerifiedIcon() } == true)

  }

  /**
   * Every field has a default, so callers set only what they need. The nullable Boolean flags are
   * read with == true, so null acts like false. Most nullable strings leave the current view text
   * unchanged when null, while the banner, subtitle and button strings fall back to built-in
   * resources.
   */
  data class BoardingPassData(
    val boardingPassTitle: String? = null,
    val bookingType: String? = null,
    val docVerificationVisible: Boolean? = false,
    val isEbpAllowed: Boolean? = false,
    val infoBannerText: String? = null,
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
    val departureDateValue: String? = null,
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
    val isRescheduledDate: Boolean? = false,
    val isRescheduledTime: Boolean? = false,
    val rescheduled: String? = null,
    val barCodeImageBase64: String? = null,
    val barCodeUrl: String? = null,
    val qrButtonText: String? = null,
    val baggageDropButtonText: String? = null,
    val immigrationSealUrl: String? = null,
    val securitySealUrl: String? = null,
    val ssrList: List<String>? = null,
    val showGoogleWalletButton: Boolean = false,
    val infantLabel: String? = null,
    val isInfant: Boolean = false,
    val isShowTypeAsLabel: Boolean = false,
    @DrawableRes
    val bookingTypeIconRes: Int = R.drawable.phoenix_ic_premium_flatbed,
    val isShowShareDownloadAsButton: Boolean = false,
    val docVerificationText: String? = null,
    val departureTimeValue: String? = null,
    val shareButtonText: String? = null,
    val connectingFlightText: String? = null,
    val isShowSubtitleForEbpNotAllowed: Boolean = true,
    val additionalLabels: List<LabelModel> = emptyList(),
    @ColorRes
    val defaultLabelsBackgroundColor: Int = R.color.phoenix_color_EAF1FB,
    @ColorRes
    val defaultLabelsTextColor: Int = R.color.phoenix_color_purple,
    val facesStatus: FacesStatus? = null,
    val showBaggageDrop: Boolean? = false,
    val showConnectingFlight: Boolean? = false,
    val isBus: Boolean? = false,
    val policyText: String? = null
  )

  companion object {
    // Resolves both colour resources against res with no theme and applies fixed styling: 12.sp()
    // text, 4.dp() corner radius, CUSTOM colour code and bold text. The colour defaults match
    // BoardingPassData's label colour defaults.
    fun generateLabelWithDefaultStyle(
      res: Resources,
      text: String,
      @DrawableRes iconRes: Int,
      @ColorRes textColor: Int = R.color.phoenix_color_purple,
      @ColorRes backgroundColor: Int = R.color.phoenix_color_EAF1FB
    ): LabelModel {
      return LabelModel(
        text = text,
        color = ResourcesCompat.getColor(res, textColor, null),
        textSize = 12.sp().toFloat(),
        backgroundColor = ResourcesCompat.getColor(res, backgroundColor, null),
        labelStyle = LabelView.LabelStyle(
          radius = 4.dp().toFloat()
        ),
        colorCode = LabelView.ColorCode.CUSTOM,
        iconRes = iconRes,
        textTypeFace = Typeface.BOLD
      )
    }
  }

  /**
   * Each icon is replaced only when its id is positive and getDrawableCompat finds a drawable. A
   * null id becomes -1 and fails the check, so that image is left as it is. Example:
   * verifiedIconRes null, facesIconRes valid: only the main image changes.
   */
  fun updateFacesStatusChip(
    verifiedIconRes: Int? = null,
    facesIconRes: Int? = null,
  ) {
    val verifiedIcon = verifiedIconRes ?: -1
    // The extra null check lets Kotlin smart-cast verifiedIconRes to Int for the call below.
    if (verifiedIcon > 0 && verifiedIconRes != null) {
      val drawable = getDrawableCompat(verifiedIconRes)
      if (drawable != null) {
        binding.facesStatusChip.binding.phoenixImageview.loadImageFromDrawable(drawable, circleCrop = false)
      }
    }

    val facesIcon = facesIconRes ?: -1
    // Same rule as the verified icon, applied to the chip's main image view.
    if (facesIcon > 0 && facesIconRes != null) {
      val drawable = getDrawableCompat(facesIconRes)
      if (drawable != null) {
        binding.facesStatusChip.binding.phoenixMainImageview.loadImageFromDrawable(drawable, circleCrop = false)
      }
    }
  }

  /**
   * Any failure while reading attributes or applying data goes to Phoenix.exceptionListener and
   * skips the rest of the block. The finally block still recycles the attributes and refreshes the
   * view.
   */
  init {
    tag = "BoardingPassPageView"
    var typedArray: TypedArray? = null
    try {
      typedArray = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.phoenix_boardingPass,
        0,
        0
      )

      //ssr
      binding.ssrList.adapter = TextViewAdapter()
      // SSR entries are laid out in a grid of six columns. The adapter must be set before setData,
      // which casts it.
      binding.ssrList.layoutManager = GridLayoutManager(context, 6)

      // The split does not trim spaces: "A, B" gives ["A", " B"]. A missing attribute yields null,
      // so the grid is hidden.
      val ssrList = typedArray.getString(R.styleable.phoenix_boardingPass_ssrList)?.split(",")
      val boardingPassTitle =
        typedArray.getString(R.styleable.phoenix_boardingPass_boardingPassTitle)
      val bookingType = typedArray.getString(R.styleable.phoenix_boardingPass_bookingType)
      val docVerificationVisible =
        typedArray.getBoolean(R.styleable.phoenix_boardingPass_docVerifiedVisible, false)
      val isEbpAllowed = typedArray.getBoolean(R.styleable.phoenix_boardingPass_isEbpAllowed, false)
      val infoBannerText =
        typedArray.getString(R.styleable.phoenix_boardingPass_infoBannerText)
      val passengerName = typedArray.getString(R.styleable.phoenix_boardingPass_passengerName)
      val departureName =
        typedArray.getString(R.styleable.phoenix_boardingPass_departureStation)
      val arrivalName = typedArray.getString(R.styleable.phoenix_boardingPass_arrivalStation)
      val departureAirport =
        typedArray.getString(R.styleable.phoenix_boardingPass_departureAirport)
      val arrivalAirport = typedArray.getString(R.styleable.phoenix_boardingPass_arrivalAirport)
      val departureCode = typedArray.getString(R.styleable.phoenix_boardingPass_departureCode)
      val arrivalCode = typedArray.getString(R.styleable.phoenix_boardingPass_arrivalCode)
      val flightNumber = typedArray.getString(R.styleable.phoenix_boardingPass_flightNumber)
      val departureDate = typedArray.getString(R.styleable.phoenix_boardingPass_departureDate)
      val boardingTime = typedArray.getString(R.styleable.phoenix_boardingPass_boardingTime)
      val flightNumberValue =
        typedArray.getString(R.styleable.phoenix_boardingPass_flightNumberValue)
      val departureDateValue =
        typedArray.getString(R.styleable.phoenix_boardingPass_departureDateValue)
      val boardingTimeValue =
        typedArray.getString(R.styleable.phoenix_boardingPass_boardingTimeValue)
      val boardingDateValue =
        typedArray.getString(R.styleable.phoenix_boardingPass_boardingDateValue)
      val gate = typedArray.getString(R.styleable.phoenix_boardingPass_gate)
      val zone = typedArray.getString(R.styleable.phoenix_boardingPass_zone)
      val seat = typedArray.getString(R.styleable.phoenix_boardingPass_seat)
      val seq = typedArray.getString(R.styleable.phoenix_boardingPass_seq)
      val gateValue = typedArray.getString(R.styleable.phoenix_boardingPass_gateValue)
      val zoneValue = typedArray.getString(R.styleable.phoenix_boardingPass_zoneValue)
      val seatValue = typedArray.getString(R.styleable.phoenix_boardingPass_seatValue)
      val seqValue = typedArray.getString(R.styleable.phoenix_boardingPass_seqValue)
      val bagSSR = typedArray.getBoolean(R.styleable.phoenix_boardingPass_showBaggageSSR, false)
      val baggageDrop =
        typedArray.getBoolean(R.styleable.phoenix_boardingPass_showBaggageDrop, false)
      val connectingFlight =
        typedArray.getBoolean(R.styleable.phoenix_boardingPass_showConnectingFlight, false)
      val rescheduledDateVisibility =
        typedArray.getBoolean(R.styleable.phoenix_boardingPass_isRescheduledDate, false)
      val rescheduledTimeVisibility =
        typedArray.getBoolean(R.styleable.phoenix_boardingPass_isRescheduledTime, false)
      val rescheduled = typedArray.getString(R.styleable.phoenix_boardingPass_rescheduled)
      val barCodeImageBase64 =
        typedArray.getString(R.styleable.phoenix_boardingPass_barCodeImageBase64)
      val barCodeUrl = typedArray.getString(R.styleable.phoenix_boardingPass_barCodeUrl)
      val immigrationSealUrl =
        typedArray.getString(R.styleable.phoenix_boardingPass_immigrationSealUrl)
      val securitySealUrl = typedArray.getString(R.styleable.phoenix_boardingPass_securitySealUrl)
      val showGoogleWallet =
        typedArray.getBoolean(R.styleable.phoenix_boardingPass_showGoogleWallet, false)
      val infantLabel =
        typedArray.getString(R.styleable.phoenix_boardingPass_infantLabel)
      val isInfant =
        typedArray.getBoolean(R.styleable.phoenix_boardingPass_isInfant, false)
      val isShowTypeAsLabel =
        typedArray.getBoolean(R.styleable.phoenix_boardingPass_isShowTypeAsLabel, false)
      // The fallback icon is the same as the BoardingPassData default, so omitting the attribute
      // matches the code-built default.
      val bookingTypeIconRes =
        typedArray.getResourceId(
          R.styleable.phoenix_boardingPass_bookingTypeIconRes,
          R.drawable.phoenix_ic_premium_flatbed
        )
      val isShowShareDownloadAsButton =
        typedArray.getBoolean(R.styleable.phoenix_boardingPass_isShowShareDownloadAsButton, false)
      val shareButtonText =
        typedArray.getString(R.styleable.phoenix_boardingPass_shareButtonText)
      val connectingFlightText =
        typedArray.getString(R.styleable.phoenix_boardingPass_connectingFlightText)
      val qrButtonText =
        typedArray.getString(R.styleable.phoenix_boardingPass_qrButtonText)
      val baggageDropButtonText =
        typedArray.getString(R.styleable.phoenix_boardingPass_baggageDropButtonText)
      // Defaults to true, matching the data class, so the subtitle shows for disallowed eBP unless
      // XML turns it off.
      val isShowSubtitleForEbpNotAllowed =
        typedArray.getBoolean(R.styleable.phoenix_boardingPass_isShowSubtitleForEbpNotAllowed, true)
      // The XML integer is mapped by ordinal. Example: 2 gives VERIFIED, and 5 or -1 fall back to
      // NONE through getStatusByIndex.
      val facesStatus = typedArray.getInt(
        R.styleable.phoenix_boardingPass_facesStatus,
        0
      ).let { FacesStatus.getStatusByIndex(it) }
      val isBus = typedArray.getBoolean(R.styleable.phoenix_boardingPass_isBus, false)

      val policyText = typedArray.getString(R.styleable.phoenix_boardingPass_policyText)

      // The initial render happens during construction, so the view shows XML-supplied data before
      // any caller runs setData.
      setData(
        BoardingPassData(
          boardingPassTitle = boardingPassTitle,
          bookingType = bookingType,
          docVerificationVisible = docVerificationVisible,
          isEbpAllowed = isEbpAllowed,
          infoBannerText = infoBannerText,
          passengerName = passengerName,
          departureName = departureName,
          arrivalName = arrivalName,
          departureAirport = departureAirport,
          arrivalAirport = arrivalAirport,
          departureCode = departureCode,
          arrivalCode = arrivalCode,
          flightNumber = flightNumber,
          departureDate = departureDate,
          boardingTime = boardingTime,
          flightNumberValue = flightNumberValue,
          departureDateValue = departureDateValue,
          boardingTimeValue = boardingTimeValue,
          boardingDateValue = boardingDateValue,
          gate = gate,
          zone = zone,
          seat = seat,
          seq = seq,
          gateValue = gateValue,
          zoneValue = zoneValue,
          seatValue = seatValue,
          seqValue = seqValue,
          showBaggageSSR = bagSSR,
          isRescheduledDate = rescheduledDateVisibility,
          isRescheduledTime = rescheduledTimeVisibility,
          rescheduled = rescheduled,
          barCodeImageBase64 = barCodeImageBase64,
          barCodeUrl = barCodeUrl,
          qrButtonText = qrButtonText,
          baggageDropButtonText = baggageDropButtonText,
          immigrationSealUrl = immigrationSealUrl,
          securitySealUrl = securitySealUrl,
          ssrList = ssrList,
          showGoogleWalletButton = showGoogleWallet,
          infantLabel = infantLabel,
          isInfant = isInfant,
          isShowTypeAsLabel = isShowTypeAsLabel,
          bookingTypeIconRes = bookingTypeIconRes,
          isShowShareDownloadAsButton = isShowShareDownloadAsButton,
          shareButtonText = shareButtonText,
          connectingFlightText = connectingFlightText,
          isShowSubtitleForEbpNotAllowed = isShowSubtitleForEbpNotAllowed,
          facesStatus = facesStatus,
          showBaggageDrop = baggageDrop,
          showConnectingFlight = connectingFlight,
          isBus = isBus,
          policyText = policyText
        )
      )
      // This runs only after setData has completed without throwing.
      PhoenixViewHelper.initView(view = this)
    } catch (ex: Exception) {
      Phoenix.exceptionListener?.invoke(ex)
    } finally {
      // Recycling in finally releases the TypedArray even after a failure. The array is still null
      // if obtainStyledAttributes itself threw.
      typedArray?.recycle()
      // Also runs on every construction path, including after an exception.
      this.refreshView()
    }
  }

  @Keep
  enum class FacesStatus {
    /**
     * The declaration order is part of the XML contract, because getStatusByIndex maps integers by
     * ordinal. Reordering these constants changes what each facesStatus value means.
     */
    NONE, ENROLLED, VERIFIED;

    /**
     * Any status other than NONE shows the chip.
     */
    fun isShowFacesChip(): Boolean {
      return when (this) {
        NONE -> false
        else -> true
      }
    }

    /**
     * Only VERIFIED shows the verified icon inside the chip.
     */
    fun isShowVerifiedIcon(): Boolean {
      return when (this) {
        VERIFIED -> true
        else -> false
      }
    }

    companion object {
      /**
       * Names match without regard to case: "verified" gives VERIFIED. A null or unknown name
       * gives NONE.
       */
      fun getStatus(name: String?): FacesStatus {
        return values().find { it.name.equals(name, true) } ?: NONE
      }

      /**
       * A negative or too-large index throws inside values()[idx] and is caught, returning
       * first(), which is NONE.
       */
      fun getStatusByIndex(idx: Int): FacesStatus {
        return try {
          values()[idx]
        } catch (e: Exception) {
          values().first()
        }
      }
    }
  }
}
