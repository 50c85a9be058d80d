/*
 * Abstract binding whose job is to inflate the activity's layout. The one-argument inflate fetches
 * the default binding component and delegates to the two-argument form, which inflates the layout
 * and casts the result.
 */
package com.lannotix.miniapps.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.miniapps.R;

public abstract class ActivityNaluriBinding extends ViewDataBinding {
  @NonNull
  public static ActivityNaluriBinding inflate(@NonNull LayoutInflater inflater) {
    // The component looked up here is passed on to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNaluriBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attach set to false leaves the returned root unattached, so the caller
    // must add it to a container or set it as content itself.
    return (ActivityNaluriBinding)ViewDataBinding.<ActivityNaluriBinding>inflateInternal(inflater, R.layout.activity_naluri, null, false, bindingComponent);
  }

  public ActivityNaluriBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
