/*
 * Declares the birthday notification card's binding, exposing only its action button as a non-null
 * field; the constructor also receives the icon and title views, which a subclass supplies in that
 * positional order.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.TextView;

public abstract class LayoutBirthdayNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  public LayoutBirthdayNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, AppCompatImageView ivIcon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
