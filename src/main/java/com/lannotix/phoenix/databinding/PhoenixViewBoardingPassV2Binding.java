/*
 * Abstract data-binding holder for the boarding pass layout. It exposes the views a caller fills
 * in: departure and arrival codes, dates and times, guest, flight, seat, gate, zone and terminal
 * details, special needs, a barcode image, action buttons, a banner and a RecyclerView. The
 * constructor receives more views than it keeps. The nine Barrier arguments, bpBg, bpContainer,
 * flightIcon and guestDetailsContainer are accepted but not stored, so those views have no field
 * here. inflate hands R.layout.phoenix_view_boarding_pass_v2 to ViewDataBinding.inflateInternal,
 * and the concrete subclass in this package supplies every argument.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.GoogleWalletButtonView;
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.NotificationView;
import com.lannotix.phoenix.components.TextView;

public abstract class PhoenixViewBoardingPassV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView arrivalCode;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final NotificationView banner;

  @NonNull
  public final AppCompatImageView barcodeImage;

  @NonNull
  public final TextView boardingDateValue;

  @NonNull
  public final TextView boardingTime;

  @NonNull
  public final TextView boardingTimeValue;

  @NonNull
  public final TextView departure;

  @NonNull
  public final TextView departureCode;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureTime;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView docVerificationWatermark;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final TextView flightNumberValue;

  @NonNull
  public final TextView gateLabel;

  @NonNull
  public final TextView gateValue;

  @NonNull
  public final GoogleWalletButtonView googleWalletButton;

  @NonNull
  public final TextView guestLabel;

  /**
   * Unlike the other text fields, this one is an AppCompatTextView rather than the components
   * TextView.
   */
  @NonNull
  public final AppCompatTextView guestName;

  @NonNull
  public final LabelView label;

  /**
   * Filled from slot 0 of the subclass's array.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TextView seatLabel;

  @NonNull
  public final TextView seatValue;

  @NonNull
  public final TextView sequenceNum;

  @NonNull
  public final ButtonView shareButton;

  @NonNull
  public final ButtonView showQrButton;

  @NonNull
  public final TextView specialNeedsLabel;

  @NonNull
  public final TextView specialNeedsValues;

  @NonNull
  public final TextView ssrLabel;

  /**
   * Nothing in this class sets an adapter or layout manager on the list, so callers must supply
   * both before any items can show.
   */
  @NonNull
  public final RecyclerView ssrList;

  @NonNull
  public final TextView terminalLabel;

  @NonNull
  public final TextView terminalValue;

  @NonNull
  public final TextView zoneLabel;

  @NonNull
  public final TextView zoneValue;

  /**
   * Parameters run in lexicographic order of view names, so barrier10 and barrier11 come before
   * barrier2. A caller must pass views at exactly these positions, because many neighbouring
   * parameters share the TextView type and a swap would still compile.
   */
  public PhoenixViewBoardingPassV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView arrival, TextView arrivalCode, TextView arrivalDate,
      TextView arrivalTime, NotificationView banner, AppCompatImageView barcodeImage,
      Barrier barrier1, Barrier barrier10, Barrier barrier11, Barrier barrier2, Barrier barrier3,
      Barrier barrier4, Barrier barrier5, Barrier barrier6, Barrier barrier7,
      TextView boardingDateValue, TextView boardingTime, TextView boardingTimeValue,
      AppCompatImageView bpBg, ConstraintLayout bpContainer, TextView departure,
      TextView departureCode, TextView departureDate, TextView departureTime, View divider,
      AppCompatImageView docVerificationWatermark, AvatarView flightIcon, TextView flightNumber,
      TextView flightNumberValue, TextView gateLabel, TextView gateValue,
      GoogleWalletButtonView googleWalletButton, ConstraintLayout guestDetailsContainer,
      TextView guestLabel, AppCompatTextView guestName, LabelView label, NestedScrollView root,
      TextView seatLabel, TextView seatValue, TextView sequenceNum, ButtonView shareButton,
      ButtonView showQrButton, TextView specialNeedsLabel, TextView specialNeedsValues,
      TextView ssrLabel, RecyclerView ssrList, TextView terminalLabel, TextView terminalValue,
      TextView zoneLabel, TextView zoneValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrival = arrival;
    this.arrivalCode = arrivalCode;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.banner = banner;
    this.barcodeImage = barcodeImage;
    this.boardingDateValue = boardingDateValue;
    this.boardingTime = boardingTime;
    this.boardingTimeValue = boardingTimeValue;
    this.departure = departure;
    this.departureCode = departureCode;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.divider = divider;
    this.docVerificationWatermark = docVerificationWatermark;
    this.flightNumber = flightNumber;
    this.flightNumberValue = flightNumberValue;
    this.gateLabel = gateLabel;
    this.gateValue = gateValue;
    this.googleWalletButton = googleWalletButton;
    this.guestLabel = guestLabel;
    this.guestName = guestName;
    this.label = label;
    // Inside this constructor the parameter named root shadows the field, which is why this. is
    // needed to assign the field.
    this.root = root;
    this.seatLabel = seatLabel;
    this.seatValue = seatValue;
    this.sequenceNum = sequenceNum;
    this.shareButton = shareButton;
    this.showQrButton = showQrButton;
    this.specialNeedsLabel = specialNeedsLabel;
    this.specialNeedsValues = specialNeedsValues;
    this.ssrLabel = ssrLabel;
    this.ssrList = ssrList;
    this.terminalLabel = terminalLabel;
    this.terminalValue = terminalValue;
    this.zoneLabel = zoneLabel;
    this.zoneValue = zoneValue;
  }

  /**
   * Same as the four-argument overload, called with the default component.
   */
  @NonNull
  public static PhoenixViewBoardingPassV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null, and the four-argument overload's component parameter is
    // marked Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixViewBoardingPassV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root is the would-be parent, not the root field; the view joins it only when
    // attachToRoot is true.
    return ViewDataBinding.<PhoenixViewBoardingPassV2Binding>inflateInternal(inflater, R.layout.phoenix_view_boarding_pass_v2, root, attachToRoot, component);
  }
}
