/*
 * Holds the activity layout's single fragment container view and inflates that layout through the
 * data binding library. The one-argument inflate passes the default binding component to the
 * two-argument one, which inflates R.layout.activity_country_listing and casts the result to this
 * type.
 */
package com.lannotix.genericcountrylisting.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lannotix.genericcountrylisting.R;

public abstract class ActivityCountryListingBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  public ActivityCountryListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super((Object) _bindingComponent, (View) _root, (int) _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityCountryListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation below goes through the overload with the default component.
    return inflate((LayoutInflater) inflater, (Object) DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCountryListingBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the root detached, so the caller must set it
    // as the content view itself.
    return (ActivityCountryListingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_country_listing, null, false, (Object) component);
  }
}
