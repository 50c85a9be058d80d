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

/**
 * Holds the id'd views of phoenix_view_booking_information: two numbered sets (inputLayout,
 * editText, icon) and one text view.
 */
public abstract class PhoenixViewBookingInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editText1;

  @NonNull
  public final TextInputEditText editText2;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextView textView;

  /**
   * The 1 and 2 views share types pairwise. Swapping editText1 with editText2, or icon1 with
   * icon2, still compiles and binds them crosswise.
   */
  public PhoenixViewBookingInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText editText1, TextInputEditText editText2,
      AppCompatImageView icon1, AppCompatImageView icon2, TextInputLayout inputLayout1,
      TextInputLayout inputLayout2, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.textView = textView;
  }

  /**
   * Same as the four-argument overload, called with a null component.
   */
  @NonNull
  public static PhoenixViewBookingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Deprecated overload. The layout id is fixed here, so only the component differs between
   * callers.
   */
  @Deprecated
  @NonNull
  public static PhoenixViewBookingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixViewBookingInformationBinding>inflateInternal(inflater, R.layout.phoenix_view_booking_information, root, attachToRoot, component);
  }
}
