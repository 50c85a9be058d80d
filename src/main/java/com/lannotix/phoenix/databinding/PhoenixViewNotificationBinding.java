/*
 * Declares the typed views of the notification layout for data binding: a text named
 * bottomCtaText, an icon, the root ConstraintLayout and a text view. Both inflate overloads lead
 * to inflateInternal with this layout, and the shorter one supplies the library's default
 * component. The concrete subclass fills the fields from the mapped view tree.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

public abstract class PhoenixViewNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomCtaText;

  @NonNull
  public final AvatarView icon;

  /**
   * Filled by the subclass from slot 0 of the mapped views, which holds the layout root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  public PhoenixViewNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomCtaText, AvatarView icon, ConstraintLayout root,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCtaText = bottomCtaText;
    this.icon = icon;
    this.root = root;
    this.textView = textView;
  }

  @NonNull
  public static PhoenixViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is passed on as the component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PhoenixViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // The cast assumes inflateInternal returns this class's subclass for this layout; with
    // attachToParent true, the inflated tree is attached to parent.
    return (PhoenixViewNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.phoenix_view_notification, parent, attachToParent, bindingComponent);
  }
}
