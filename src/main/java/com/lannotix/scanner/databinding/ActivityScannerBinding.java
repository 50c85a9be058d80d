/*
 * Abstract binding for the activity_scanner layout that exposes its fragment container view and
 * offers static inflate methods; ActivityScannerBindingImpl supplies the concrete behaviour.
 */
package com.lannotix.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;


@SuppressWarnings("unused")
public abstract class ActivityScannerBinding extends ViewDataBinding {
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is looked up and passed on
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToParent set to false, so the root stays detached; the
    // cast assumes the mapper returns an ActivityScannerBinding for this layout.
    return (ActivityScannerBinding) ViewDataBinding.inflateInternal(inflater, com.lannotix.scanner.R.layout.activity_scanner, null,
        false, component);
  }

  public ActivityScannerBinding(Object bindingComponent, View root, int localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public final FragmentContainerView fragmentContainer;
}
