/*
 * Turns the phoenix_view_pass_boarding_ layout into an object whose final fields hold its child
 * views, so callers reach each one through a typed field instead of a lookup. Control runs from
 * inflate to bind to the constructor. inflate builds the view tree from the layout resource and
 * may add it to a parent. bind finds each required child under the root by ID, and the constructor
 * only stores what bind found. If a required child is absent, bind throws before any object
 * exists, so a built instance never holds a null field.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.ChipView;
import com.lannotix.phoenix.components.GoogleWalletButtonView;
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.NotificationView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.LabelsView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot. Instances do not change after creation: every field is final and is set once in the
 * constructor.
 */
public final class PhoenixViewPassBoardingBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView arrivalAirport;

  @NonNull
  public final TextView arrivalCode;

  @NonNull
  public final ButtonView baggageDrop;

  @NonNull
  public final NotificationView banner;

  @NonNull
  public final AvatarView barcodeImage;

  /**
   * A ConstraintLayout Barrier, which places itself at the outer edge of the views it references,
   * so views constrained to it move as those views grow or shrink.
   */
  @NonNull
  public final Barrier barrier9;

  @NonNull
  public final FrameLayout boardingAdsLayout;

  @NonNull
  public final TextView boardingDateValue;

  @NonNull
  public final TextView boardingTime;

  @NonNull
  public final TextView boardingTimeValue;

  @NonNull
  public final TextView bookingType;

  /**
   * A ConstraintLayout Group. Setting its visibility sets the visibility of every view it
   * references, so callers show or hide the related views together through it. The same holds for
   * gateGroup, seatGroup, seqGroup and zoneGroup.
   */
  @NonNull
  public final Group connectingFlightGroup;

  @NonNull
  public final TextView connectingFlightText;

  @NonNull
  public final TextView departure;

  @NonNull
  public final TextView departureAirport;

  @NonNull
  public final TextView departureCode;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureDateValue;

  @NonNull
  public final TextView departureTimeValue;

  @NonNull
  public final TextView docVerified;

  @NonNull
  public final AvatarView docVerifiedWatermark;

  @NonNull
  public final AvatarView downloadBP;

  @NonNull
  public final ChipView facesStatusChip;

  @NonNull
  public final AvatarView flightIcon;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final TextView flightNumberValue;

  @NonNull
  public final TextView gate;

  @NonNull
  public final Group gateGroup;

  @NonNull
  public final TextView gateValue;

  @NonNull
  public final GoogleWalletButtonView googleWalletButton;

  @NonNull
  public final AvatarView imgImmigration;

  @NonNull
  public final AvatarView imgSecurityCheck;

  @NonNull
  public final LabelView label;

  @NonNull
  public final LabelView label1;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seat;

  @NonNull
  public final Group seatGroup;

  @NonNull
  public final TextView seatValue;

  @NonNull
  public final TextView seq;

  @NonNull
  public final Group seqGroup;

  @NonNull
  public final TextView seqValue;

  @NonNull
  public final AvatarView shareBP;

  @NonNull
  public final ButtonView shareButton;

  @NonNull
  public final TextView showPolicy;

  @NonNull
  public final ButtonView showQrButton;

  /**
   * A RecyclerView that displays no items until a caller attaches an adapter to it.
   */
  @NonNull
  public final RecyclerView ssrList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zone;

  @NonNull
  public final Group zoneGroup;

  @NonNull
  public final TextView zoneValue;

  /**
   * Stores each view as given, with no checks of its own; bind is the path that makes sure every
   * argument is non-null. Arguments are positional and must keep this order. Swapping two TextView
   * arguments would still compile but would tie each field to the other view.
   */
  public PhoenixViewPassBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrival, @NonNull TextView arrivalAirport, @NonNull TextView arrivalCode,
      @NonNull ButtonView baggageDrop, @NonNull NotificationView banner,
      @NonNull AvatarView barcodeImage, @NonNull Barrier barrier9,
      @NonNull FrameLayout boardingAdsLayout, @NonNull TextView boardingDateValue,
      @NonNull TextView boardingTime, @NonNull TextView boardingTimeValue,
      @NonNull TextView bookingType, @NonNull Group connectingFlightGroup,
      @NonNull TextView connectingFlightText, @NonNull TextView departure,
      @NonNull TextView departureAirport, @NonNull TextView departureCode,
      @NonNull TextView departureDate, @NonNull TextView departureDateValue,
      @NonNull TextView departureTimeValue, @NonNull TextView docVerified,
      @NonNull AvatarView docVerifiedWatermark, @NonNull AvatarView downloadBP,
      @NonNull ChipView facesStatusChip, @NonNull AvatarView flightIcon,
      @NonNull TextView flightNumber, @NonNull TextView flightNumberValue, @NonNull TextView gate,
      @NonNull Group gateGroup, @NonNull TextView gateValue,
      @NonNull GoogleWalletButtonView googleWalletButton,
      @NonNull AvatarView imgImmigration, @NonNull AvatarView imgSecurityCheck,
      @NonNull LabelView label, @NonNull LabelView label1, @NonNull LabelsView labelsView,
      @NonNull TextView name, @NonNull TextView seat, @NonNull Group seatGroup,
      @NonNull TextView seatValue, @NonNull TextView seq, @NonNull Group seqGroup,
      @NonNull TextView seqValue, @NonNull AvatarView shareBP, @NonNull ButtonView shareButton,
      @NonNull TextView showPolicy, @NonNull ButtonView showQrButton,
      @NonNull RecyclerView ssrList, @NonNull TextView title, @NonNull TextView zone,
      @NonNull Group zoneGroup, @NonNull TextView zoneValue) {
    // Only references are stored, so a change made through a field, such as new text on arrival,
    // shows in the displayed layout itself.
    this.rootView = rootView;
    this.arrival = arrival;
    this.arrivalAirport = arrivalAirport;
    this.arrivalCode = arrivalCode;
    this.baggageDrop = baggageDrop;
    this.banner = banner;
    this.barcodeImage = barcodeImage;
    this.barrier9 = barrier9;
    this.boardingAdsLayout = boardingAdsLayout;
    this.boardingDateValue = boardingDateValue;
    this.boardingTime = boardingTime;
    this.boardingTimeValue = boardingTimeValue;
    this.bookingType = bookingType;
    this.connectingFlightGroup = connectingFlightGroup;
    this.connectingFlightText = connectingFlightText;
    this.departure = departure;
    this.departureAirport = departureAirport;
    this.departureCode = departureCode;
    this.departureDate = departureDate;
    this.departureDateValue = departureDateValue;
    this.departureTimeValue = departureTimeValue;
    this.docVerified = docVerified;
    this.docVerifiedWatermark = docVerifiedWatermark;
    this.downloadBP = downloadBP;
    this.facesStatusChip = facesStatusChip;
    this.flightIcon = flightIcon;
    this.flightNumber = flightNumber;
    this.flightNumberValue = flightNumberValue;
    this.gate = gate;
    this.gateGroup = gateGroup;
    this.gateValue = gateValue;
    this.googleWalletButton = googleWalletButton;
    this.imgImmigration = imgImmigration;
    this.imgSecurityCheck = imgSecurityCheck;
    this.label = label;
    this.label1 = label1;
    this.labelsView = labelsView;
    this.name = name;
    this.seat = seat;
    this.seatGroup = seatGroup;
    this.seatValue = seatValue;
    this.seq = seq;
    this.seqGroup = seqGroup;
    this.seqValue = seqValue;
    this.shareBP = shareBP;
    this.shareButton = shareButton;
    this.showPolicy = showPolicy;
    this.showQrButton = showQrButton;
    this.ssrList = ssrList;
    this.title = title;
    this.zone = zone;
    this.zoneGroup = zoneGroup;
    this.zoneValue = zoneValue;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * root with its layout type and need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException. When parent is null and attachToParent is false, the root is built
   * without layout parameters from a parent.
   */
  @NonNull
  public static PhoenixViewPassBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from its
    // layout_ attributes without adding it. If true were passed here, inflate would return parent
    // instead of the layout's own root, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.phoenix_view_pass_boarding_, parent, false);
    // The flag only decides whether the root joins parent. It does not change which view bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child comes out of this call as the NullPointerException thrown by bind, so
    // inflate never returns a partial binding.
    return bind(root);
  }

  /**
   * Works on a root that already exists, for example one inflated elsewhere, and checks that every
   * required child is present. The root must be a ConstraintLayout because the constructor call
   * casts it.
   */
  @NonNull
  public static PhoenixViewPassBoardingBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block. The success path returns from inside it, so the statements after it run
    // only when a break leaves it because a lookup came back null.
    missingId: {
      // id is set before each lookup, so at a break it still holds the ID that was not found, and
      // the code after the block turns that ID into its name.
      id = R.id.arrival;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the variable's declared type, so a view with this ID but of another class fails
      // with a ClassCastException instead of giving null.
      TextView arrival = ViewBindings.findChildViewById(rootView, id);
      if (arrival == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several are absent. If both arrival and
      // zone_value are gone, the block breaks at arrival, the first check, and only that name
      // reaches the exception.
      id = R.id.arrival_airport;
      TextView arrivalAirport = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirport == null) {
        break missingId;
      }

      id = R.id.arrival_code;
      TextView arrivalCode = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCode == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.baggage_drop;
      ButtonView baggageDrop = ViewBindings.findChildViewById(rootView, id);
      if (baggageDrop == null) {
        break missingId;
      }

      id = R.id.banner;
      NotificationView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barcode_image;
      AvatarView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      // These Barrier lookups, like the ones for avatar, connecting_flight_icon, show_qr_parent
      // and titleContainer, make bind fail when the view is absent, even though the constructor
      // takes no argument for them.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier10;
      Barrier barrier10 = ViewBindings.findChildViewById(rootView, id);
      if (barrier10 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      id = R.id.barrier8;
      Barrier barrier8 = ViewBindings.findChildViewById(rootView, id);
      if (barrier8 == null) {
        break missingId;
      }

      id = R.id.barrier9;
      Barrier barrier9 = ViewBindings.findChildViewById(rootView, id);
      if (barrier9 == null) {
        break missingId;
      }

      id = R.id.barrierShareDownloadIcons;
      Barrier barrierShareDownloadIcons = ViewBindings.findChildViewById(rootView, id);
      if (barrierShareDownloadIcons == null) {
        break missingId;
      }

      id = R.id.boarding_ads_layout;
      FrameLayout boardingAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardingAdsLayout == null) {
        break missingId;
      }

      id = R.id.boarding_date_value;
      TextView boardingDateValue = ViewBindings.findChildViewById(rootView, id);
      if (boardingDateValue == null) {
        break missingId;
      }

      id = R.id.boarding_time;
      TextView boardingTime = ViewBindings.findChildViewById(rootView, id);
      if (boardingTime == null) {
        break missingId;
      }

      id = R.id.boarding_time_value;
      TextView boardingTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (boardingTimeValue == null) {
        break missingId;
      }

      id = R.id.booking_type;
      TextView bookingType = ViewBindings.findChildViewById(rootView, id);
      if (bookingType == null) {
        break missingId;
      }

      // A Group is found by ID like any other child, because a ConstraintLayout Group is itself a
      // View placed in the layout.
      id = R.id.connecting_flight_group;
      Group connectingFlightGroup = ViewBindings.findChildViewById(rootView, id);
      if (connectingFlightGroup == null) {
        break missingId;
      }

      id = R.id.connecting_flight_icon;
      AvatarView connectingFlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectingFlightIcon == null) {
        break missingId;
      }

      id = R.id.connecting_flight_text;
      TextView connectingFlightText = ViewBindings.findChildViewById(rootView, id);
      if (connectingFlightText == null) {
        break missingId;
      }

      id = R.id.departure;
      TextView departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.departure_airport;
      TextView departureAirport = ViewBindings.findChildViewById(rootView, id);
      if (departureAirport == null) {
        break missingId;
      }

      id = R.id.departure_code;
      TextView departureCode = ViewBindings.findChildViewById(rootView, id);
      if (departureCode == null) {
        break missingId;
      }

      id = R.id.departure_date;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departure_date_value;
      TextView departureDateValue = ViewBindings.findChildViewById(rootView, id);
      if (departureDateValue == null) {
        break missingId;
      }

      id = R.id.departure_time_value;
      TextView departureTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeValue == null) {
        break missingId;
      }

      id = R.id.doc_verified;
      TextView docVerified = ViewBindings.findChildViewById(rootView, id);
      if (docVerified == null) {
        break missingId;
      }

      id = R.id.doc_verified_watermark;
      AvatarView docVerifiedWatermark = ViewBindings.findChildViewById(rootView, id);
      if (docVerifiedWatermark == null) {
        break missingId;
      }

      id = R.id.downloadBP;
      AvatarView downloadBP = ViewBindings.findChildViewById(rootView, id);
      if (downloadBP == null) {
        break missingId;
      }

      id = R.id.facesStatusChip;
      ChipView facesStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (facesStatusChip == null) {
        break missingId;
      }

      id = R.id.flight_icon;
      AvatarView flightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon == null) {
        break missingId;
      }

      id = R.id.flight_number;
      TextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.flight_number_value;
      TextView flightNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberValue == null) {
        break missingId;
      }

      id = R.id.gate;
      TextView gate = ViewBindings.findChildViewById(rootView, id);
      if (gate == null) {
        break missingId;
      }

      id = R.id.gate_group;
      Group gateGroup = ViewBindings.findChildViewById(rootView, id);
      if (gateGroup == null) {
        break missingId;
      }

      id = R.id.gate_value;
      TextView gateValue = ViewBindings.findChildViewById(rootView, id);
      if (gateValue == null) {
        break missingId;
      }

      id = R.id.google_wallet_button;
      GoogleWalletButtonView googleWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (googleWalletButton == null) {
        break missingId;
      }

      id = R.id.img_immigration;
      AvatarView imgImmigration = ViewBindings.findChildViewById(rootView, id);
      if (imgImmigration == null) {
        break missingId;
      }

      id = R.id.img_security_check;
      AvatarView imgSecurityCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgSecurityCheck == null) {
        break missingId;
      }

      id = R.id.label;
      LabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label1;
      LabelView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.labelsView;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seat;
      TextView seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.seat_group;
      Group seatGroup = ViewBindings.findChildViewById(rootView, id);
      if (seatGroup == null) {
        break missingId;
      }

      id = R.id.seat_value;
      TextView seatValue = ViewBindings.findChildViewById(rootView, id);
      if (seatValue == null) {
        break missingId;
      }

      id = R.id.seq;
      TextView seq = ViewBindings.findChildViewById(rootView, id);
      if (seq == null) {
        break missingId;
      }

      id = R.id.seq_group;
      Group seqGroup = ViewBindings.findChildViewById(rootView, id);
      if (seqGroup == null) {
        break missingId;
      }

      id = R.id.seq_value;
      TextView seqValue = ViewBindings.findChildViewById(rootView, id);
      if (seqValue == null) {
        break missingId;
      }

      id = R.id.shareBP;
      AvatarView shareBP = ViewBindings.findChildViewById(rootView, id);
      if (shareBP == null) {
        break missingId;
      }

      id = R.id.share_button;
      ButtonView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.show_policy;
      TextView showPolicy = ViewBindings.findChildViewById(rootView, id);
      if (showPolicy == null) {
        break missingId;
      }

      id = R.id.show_qr_button;
      ButtonView showQrButton = ViewBindings.findChildViewById(rootView, id);
      if (showQrButton == null) {
        break missingId;
      }

      id = R.id.show_qr_parent;
      RelativeLayout showQrParent = ViewBindings.findChildViewById(rootView, id);
      if (showQrParent == null) {
        break missingId;
      }

      id = R.id.ssrList;
      RecyclerView ssrList = ViewBindings.findChildViewById(rootView, id);
      if (ssrList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.zone;
      TextView zone = ViewBindings.findChildViewById(rootView, id);
      if (zone == null) {
        break missingId;
      }

      id = R.id.zone_group;
      Group zoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (zoneGroup == null) {
        break missingId;
      }

      id = R.id.zone_value;
      TextView zoneValue = ViewBindings.findChildViewById(rootView, id);
      if (zoneValue == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each argument is non-null. The cast of
      // rootView is the one remaining check here.
      return new PhoenixViewPassBoardingBinding((ConstraintLayout) rootView, arrival, arrivalAirport,
          arrivalCode, baggageDrop, banner, barcodeImage, barrier9, boardingAdsLayout,
          boardingDateValue, boardingTime, boardingTimeValue, bookingType, connectingFlightGroup,
          connectingFlightText, departure, departureAirport, departureCode, departureDate,
          departureDateValue, departureTimeValue, docVerified, docVerifiedWatermark, downloadBP,
          facesStatusChip, flightIcon, flightNumber, flightNumberValue, gate, gateGroup, gateValue,
          googleWalletButton, imgImmigration, imgSecurityCheck, label, label1, labelsView, name,
          seat, seatGroup, seatValue, seq, seqGroup, seqValue, shareBP, shareButton, showPolicy,
          showQrButton, ssrList, title, zone, zoneGroup, zoneValue);
    }
    // getResourceName gives the full name of the missing ID, of the form package:id/entry. For
    // example, it ends in id/arrival when that view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with a missing
    // view. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
