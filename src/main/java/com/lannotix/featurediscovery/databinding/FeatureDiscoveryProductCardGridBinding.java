/*
 * Exposes the title and product cards views of the product card grid layout, and inflates that
 * layout. Both inflate overloads end in ViewDataBinding.inflateInternal, which inflates the layout
 * and returns its binding. The three-argument form supplies the default binding component.
 */
package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.ProductCardsView;

public abstract class FeatureDiscoveryProductCardGridBinding extends ViewDataBinding {
  public final TextView title;

  public final ProductCardsView productView;

  public FeatureDiscoveryProductCardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ProductCardsView productView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.productView = productView;
  }

  @NonNull
  public static FeatureDiscoveryProductCardGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app's default DataBindingComponent, so callers do not need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureDiscoveryProductCardGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot is passed through, so the inflater itself attaches the view when it is true.
    return ViewDataBinding.<FeatureDiscoveryProductCardGridBinding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.feature_discovery_product_card_grid, root, attachToRoot, component);
  }
}
