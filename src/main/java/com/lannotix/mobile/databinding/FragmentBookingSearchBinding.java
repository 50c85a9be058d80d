/*
 * Declares the binding for a search form layout. Its public final fields expose the three text
 * inputs with their TextInputLayouts, the radio group, the search and login buttons, the message
 * layouts, the dividers, the error card and the toolbar. The subclass casts each constructor
 * argument from a fixed slot of its bindings array, so the parameter order here and the cast order
 * there must stay in step.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.layout.FontableButton;
import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.phoenix.widgets.ToolbarView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentBookingSearchBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view with id booking_num (slot 11). Its TextInputLayout
   * wrapper is bookingNumberLayout, from slot 10.
   */
  public final TextInputEditText bookingNumberInput;
  public final TextInputEditText emailInput;
  public final TextInputEditText famNameInput;
  /**
   * This comes from flight_msg (slot 22); hotelMessageLayout below comes from hotel_msg (slot 25).
   */
  public final RelativeLayout flightMessageLayout;
  public final RelativeLayout hotelMessageLayout;
  public final View leftDivider;
  /**
   * This comes from login_bttn (slot 21); searchButton comes from search_booking_bttn (slot 16).
   */
  public final FontableButton loginButton;
  public final ConstraintLayout loginView;
  public final View rightDivider;
  public final FontableButton searchButton;
  public final CardView searchErrorCard;
  /**
   * The subclass fills this from the view with id search_radio_group_parent (slot 4).
   */
  public final RadioGroup radioGroup;
  public final TextInputLayout bookingNumberLayout;
  public final TextInputLayout emailLayout;
  public final TextInputLayout famNameLayout;
  public final ToolbarView toolbar;
  /**
   * The subclass fills this from the view with id txt_error_msg (slot 9).
   */
  public final TextView errorMessage;

  /**
   * Three TextInputEditText parameters and three TextInputLayout parameters sit close together.
   * Swapping two of them still compiles and quietly binds the wrong view.
   */
  public FragmentBookingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontableTextView bookingMsg, TextInputEditText bookingNumberInput,
      FontableTextView bookingStepsHotelMsg, FontableTextView bookingStepsMsg,
      TextInputEditText emailInput, TextInputEditText famNameInput,
      RelativeLayout flightMessageLayout, RelativeLayout hotelMessageLayout,
      AppCompatImageView imgWarningIcon, View leftDivider, FontableButton loginButton,
      ConstraintLayout loginView, FontableTextView orText, AppCompatRadioButton radioFlight,
      AppCompatRadioButton radioHotel, View rightDivider, FontableButton searchButton,
      FontableTextView searchBookingLabel, CardView searchErrorCard, RadioGroup radioGroup,
      FontableTextView stepsHotelMsg, FontableTextView stepsMsg,
      TextInputLayout bookingNumberLayout, TextInputLayout emailLayout,
      TextInputLayout famNameLayout, ToolbarView toolbar, TextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingNumberInput = bookingNumberInput;
    this.emailInput = emailInput;
    this.famNameInput = famNameInput;
    this.flightMessageLayout = flightMessageLayout;
    this.hotelMessageLayout = hotelMessageLayout;
    this.leftDivider = leftDivider;
    this.loginButton = loginButton;
    this.loginView = loginView;
    this.rightDivider = rightDivider;
    this.searchButton = searchButton;
    this.searchErrorCard = searchErrorCard;
    this.radioGroup = radioGroup;
    this.bookingNumberLayout = bookingNumberLayout;
    this.emailLayout = emailLayout;
    this.famNameLayout = famNameLayout;
    this.toolbar = toolbar;
    this.errorMessage = errorMessage;
  }
}
