/*
 * Declares the data-binding base for the passenger boarding-pass layout. It exposes the
 * notification view and the passengers view as final fields set once in the constructor, while the
 * binding component, root and observed-field count go straight to ViewDataBinding.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.NotificationView;
import com.lannotix.phoenix.widgets.BoardingPassPassengersView;

public abstract class FragmentBoardingPassPassengerBinding extends ViewDataBinding {
  @NonNull
  public final NotificationView notificationLayout;

  @NonNull
  public final BoardingPassPassengersView passengersLayout;

  public FragmentBoardingPassPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NotificationView notificationLayout,
      BoardingPassPassengersView passengersLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationLayout = notificationLayout;
    this.passengersLayout = passengersLayout;
  }
}
