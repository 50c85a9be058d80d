/*
 * Exposes the button, the message TextView and the root ConstraintLayout of the content card
 * layout as final fields, and inflates that layout into a binding. The three-argument inflate
 * passes the default component to the four-argument overload, which hands the layout id to
 * inflateInternal. Subclasses pass all three views to the constructor.
 */
package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextView;

public abstract class FeatureDiscoveryContentCardBinding extends ViewDataBinding {
  public final ButtonView button;

  public final TextView message;

  /**
   * Unlike the other card bindings here, this one exposes the root view itself, so callers reach
   * the ConstraintLayout without casting the result of getRoot.
   */
  public final ConstraintLayout root;

  public FeatureDiscoveryContentCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView button, TextView message, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.message = message;
    this.root = root;
  }

  @NonNull
  public static FeatureDiscoveryContentCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureDiscoveryContentCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates feature_discovery_content_card into its binding. Component may be null; the
    // three-argument overload passes the default component.
    return ViewDataBinding.<FeatureDiscoveryContentCardBinding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.feature_discovery_content_card, root, attachToRoot, component);
  }

}
