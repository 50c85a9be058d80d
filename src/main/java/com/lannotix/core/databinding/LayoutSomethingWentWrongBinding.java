/*
 * Abstract binding for layout_something_went_wrong: inflate and bind hand the layout id to
 * ViewDataBinding, which builds the concrete binding. Through this constructor, that binding fills
 * the title, subtitle and retry button fields that callers reach directly.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout_something_went_wrong: the something-went-wrong view: its title, subtitle and retry button.
 */
public abstract class LayoutSomethingWentWrongBinding extends ViewDataBinding {
  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatButton retryButton;

  /**
   * Each view comes already found by the concrete binding and is assigned once here.
   */
  protected LayoutSomethingWentWrongBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.retryButton = retryButton;
  }

  @NonNull
  public static LayoutSomethingWentWrongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSomethingWentWrongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root the view is left unattached; attachToRoot true adds it to root.
    return ViewDataBinding.<LayoutSomethingWentWrongBinding>inflateInternal(inflater,
        com.lannotix.core.R.layout.layout_something_went_wrong, root, attachToRoot, component);
  }

  public static LayoutSomethingWentWrongBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (LayoutSomethingWentWrongBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.lannotix.core.R.layout.layout_something_went_wrong);
  }
}
