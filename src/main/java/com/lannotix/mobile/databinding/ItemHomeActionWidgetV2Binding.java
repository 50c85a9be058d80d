/*
 * Provides typed references to the views of the home action widget: a card with an icon, two
 * balance text views, a show image and guidelines. It inflates R.layout.item_home_action_widget_v2
 * into a binding. The constructor takes eleven views from a subclass and keeps seven of them as
 * final fields.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.mobile.R;

public abstract class ItemHomeActionWidgetV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final CardView burgerWidget;

  @NonNull
  public final ImageView burgerWidgetIcon;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView newBalance;

  @NonNull
  public final ImageView show;

  /**
   * The parameter order must match the subclass's super call, which passes each view from its own
   * array slot.
   */
  public ItemHomeActionWidgetV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView balance, CardView burgerWidget,
      ImageView burgerWidgetIcon, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, TextView newBalance,
      RecyclerView rvActionWidget, ImageView show, ConstraintLayout view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.burgerWidget = burgerWidget;
    this.burgerWidgetIcon = burgerWidgetIcon;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.newBalance = newBalance;
    this.show = show;
  }

  @NonNull
  public static ItemHomeActionWidgetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_home_action_widget_v2. The two-argument form calls this with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static ItemHomeActionWidgetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is attached to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<ItemHomeActionWidgetV2Binding>inflateInternal(inflater, R.layout.item_home_action_widget_v2, root, attachToRoot, component);
  }
}
