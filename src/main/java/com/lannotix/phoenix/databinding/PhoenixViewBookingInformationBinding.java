/*
 * Abstract data-binding holder for the booking information layout. It exposes two
 * TextInputLayouts, two TextInputEditTexts, two AppCompatImageViews and a description TextView.
 * inflate passes R.layout.phoenix_view_booking_information to ViewDataBinding.inflateInternal,
 * which returns an instance of a concrete subclass that supplies the views to the constructor.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PhoenixViewBookingInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etInput1;

  @NonNull
  public final TextInputEditText etInput2;

  @NonNull
  public final AppCompatImageView label1DrawableRight;

  @NonNull
  public final AppCompatImageView label2DrawableRight;

  @NonNull
  public final TextInputLayout tilLabel1;

  @NonNull
  public final TextInputLayout tilLabel2;

  @NonNull
  public final TextView tvDesc;

  /**
   * Parameter names differ from field names, and the mapping is by position: editText1 to
   * etInput1, icon1 to label1DrawableRight, inputLayout1 to tilLabel1, textView to tvDesc, and
   * likewise for the second set. Callers must keep this order, since swapping two arguments of the
   * same type still compiles.
   */
  public PhoenixViewBookingInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText editText1, TextInputEditText editText2,
      AppCompatImageView icon1, AppCompatImageView icon2, TextInputLayout inputLayout1,
      TextInputLayout inputLayout2, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput1 = editText1;
    this.etInput2 = editText2;
    this.label1DrawableRight = icon1;
    this.label2DrawableRight = icon2;
    this.tilLabel1 = inputLayout1;
    this.tilLabel2 = inputLayout2;
    this.tvDesc = textView;
  }

  /**
   * Same as the four-argument overload, called with the default component.
   */
  @NonNull
  public static PhoenixViewBookingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the four-argument overload's component parameter is
    // marked Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixViewBookingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<PhoenixViewBookingInformationBinding>inflateInternal(inflater, R.layout.phoenix_view_booking_information, root, attachToRoot, component);
  }
}
