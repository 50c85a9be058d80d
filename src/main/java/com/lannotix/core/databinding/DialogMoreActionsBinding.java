/*
 * Abstract binding for the more-actions dialog layout. It exposes the close button, the divider,
 * the action list and the title text, together with a MoreActionModel variable. inflate can attach
 * the layout to a given parent. The subclass implements setModel, which stores mModel and
 * schedules a rebind, and getModel returns the last value set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.ui.fregments.MoreActionModel;

public abstract class DialogMoreActionsBinding extends ViewDataBinding {
  @NonNull
  public static DialogMoreActionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMoreActionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Follows LayoutInflater rules. With attachToRoot true the layout is added to root; otherwise
    // root only supplies layout parameters and may be null.
    return ViewDataBinding.<DialogMoreActionsBinding>inflateInternal(inflater, com.lannotix.core.R.layout.dialog_more_actions, root, attachToRoot, component);
  }

  public final AppCompatImageView closeButton;

  public final View divider;

  public final RecyclerView actionsList;

  public final AppCompatTextView titleText;

  /**
   * Null until setModel is called. With a null model the subclass hides the title and the divider.
   */
  public MoreActionModel mModel;

  public DialogMoreActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, View divider, RecyclerView actionsList,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.divider = divider;
    this.actionsList = actionsList;
    this.titleText = titleText;
  }

  public abstract void setModel(MoreActionModel model);

  /**
   * Returns null if setModel has not been called.
   */
  public MoreActionModel getModel() {
    return mModel;
  }
}
