/*
 * Declares the binding type for item_home_widget. It exposes six views: a header ConstraintLayout,
 * two text views, an arrow image, a horizontal scroll view and a LinearLayout. It also offers
 * inflate methods that create the layout and return its binding. The constructor stores the views
 * in the given order, and the three-argument inflate uses the default component.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.mobile.R;

public abstract class ItemHomeWidgetBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView containerScrollView;

  @NonNull
  public final LinearLayout containerWidgetList;

  @NonNull
  public final ConstraintLayout groupHeader;

  @NonNull
  public final ImageView imgArrow;

  /**
   * The subclass fills this from id text_home_widget_headline.
   */
  @NonNull
  public final FontableTextView textHomeWidgetHeadline;

  @NonNull
  public final FontableTextView textHomeWidgetSubheadline;

  /**
   * Parameter order differs from the subclass's slot order, so the subclass maps each slot to its
   * parameter by hand; for example containerScrollView is slot 5 but the first view argument.
   */
  public ItemHomeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView containerScrollView, LinearLayout containerWidgetList,
      ConstraintLayout groupHeader, ImageView imgArrow, FontableTextView textHomeWidgetHeadline,
      FontableTextView textHomeWidgetSubheadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerScrollView = containerScrollView;
    this.containerWidgetList = containerWidgetList;
    this.groupHeader = groupHeader;
    this.imgArrow = imgArrow;
    this.textHomeWidgetHeadline = textHomeWidgetHeadline;
    this.textHomeWidgetSubheadline = textHomeWidgetSubheadline;
  }

  @NonNull
  public static ItemHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home_widget through DataBindingUtil and casts the binding it
    // returns to this type.
    return ViewDataBinding.<ItemHomeWidgetBinding>inflateInternal(inflater, R.layout.item_home_widget, root, attachToRoot, component);
  }
}
