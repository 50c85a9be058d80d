/*
 * Typed holder for the action list item layout: name, term and description texts, start and end
 * icons, and the bound ActionModel in mAction. Callers create it through the static inflate
 * methods, which load the item_action layout into an optional parent. They then supply data with
 * setAction, which a subclass must implement.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.fregments.ActionModel;

public abstract class ItemActionBinding extends ViewDataBinding {
  public final AppCompatTextView description;

  public final AppCompatImageView endIcon;

  public final AppCompatImageView startIcon;

  public final AppCompatTextView term;

  public final AppCompatTextView name;

  /**
   * The model last passed to setAction; null by default.
   */
  public ActionModel mAction;

  public ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, AppCompatImageView startIcon, AppCompatImageView endIcon,
      AppCompatTextView term, AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.term = term;
    this.name = name;
  }

  public abstract void setAction(ActionModel action);

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return (ItemActionBinding) ViewDataBinding.inflateInternal(inflater, com.lannotix.core.R.layout.item_action,
        root, attachToRoot, component);
  }
}
