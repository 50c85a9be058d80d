/*
 * Base binding for a layout that hosts a fragment container. Its constructor passes the shared
 * binding state to ViewDataBinding and keeps no view fields.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivitySolleBexBinding extends ViewDataBinding {
  public ActivitySolleBexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
