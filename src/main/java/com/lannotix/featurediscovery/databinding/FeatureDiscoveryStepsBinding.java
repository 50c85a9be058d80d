/*
 * Holds the title, description and step list views of the feature_discovery_steps layout and
 * inflates that layout into a binding. Callers use the three-argument inflate, which fills in the
 * default binding component and calls the four-argument form; that one gives the layout resource
 * to ViewDataBinding.inflateInternal, which inflates the views and returns their binding.
 */
package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.StepsView;

public abstract class FeatureDiscoveryStepsBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView description;

  public final StepsView stepsList;

  /**
   * The views are taken in the order title, description, stepsList, and a subclass must pass the
   * matching views in that order.
   */
  public FeatureDiscoveryStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView description, StepsView stepsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.stepsList = stepsList;
  }

  @NonNull
  public static FeatureDiscoveryStepsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureDiscoveryStepsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FeatureDiscoveryStepsBinding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.feature_discovery_steps, root, attachToRoot, component);
  }
}
