/*
 * Declares the typed view handles for the item_lob_widget layout and the static methods that
 * inflate it. Both inflate overloads end in ViewDataBinding.inflateInternal, which inflates the
 * layout, builds the concrete binding for it and returns that binding cast to this type. The
 * three-argument form only adds the default DataBindingComponent.
 */
package com.lannotix.teltezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ItemLobWidgetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLob;

  @NonNull
  public final AppCompatImageView ivLob;

  @NonNull
  public final AppCompatTextView tvLobDescription;

  @NonNull
  public final AppCompatTextView tvLobTitle;

  public ItemLobWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLob, AppCompatImageView ivLob, AppCompatTextView tvLobDescription,
      AppCompatTextView tvLobTitle) {
    // The local field count tells the base class how many observable fields it must keep listeners
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLob = btnLob;
    this.ivLob = ivLob;
    this.tvLobDescription = tvLobDescription;
    this.tvLobTitle = tvLobTitle;
  }

  @NonNull
  public static ItemLobWidgetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a default component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLobWidgetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater: when it is true the inflated view is added to root, and
    // when it is false root only supplies layout parameters.
    return (ItemLobWidgetBinding)ViewDataBinding.inflateInternal(inflater, com.lannotix.teltezo.R.layout.item_lob_widget, root, attachToRoot, component);
  }
}
