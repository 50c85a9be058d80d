/*
 * Declares the data-binding base for the QR-code boarding-pass layout, keeping the button, QR
 * image and steps view as final fields set once in the constructor. The binding component, root
 * and observed-field count go to ViewDataBinding before those fields are assigned, and callers
 * reach the views through the fields rather than by id lookup.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.StepsView;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class FragmentBoardingPassQrCodeV2Binding extends ViewDataBinding {
  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final StepsView stepsView;

  public FragmentBoardingPassQrCodeV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomAppBar bottomAppBar, ButtonView buttonView,
      AppCompatImageView qrCodeImage, StepsView stepsView, TextView first, TextView second,
      TextView third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.qrCodeImage = qrCodeImage;
    this.stepsView = stepsView;
  }
}
