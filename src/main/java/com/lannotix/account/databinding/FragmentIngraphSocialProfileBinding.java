/*
 * Base binding for a layout with no views referenced by id; it only forwards construction to
 * ViewDataBinding.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentIngraphSocialProfileBinding extends ViewDataBinding {
  public FragmentIngraphSocialProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
