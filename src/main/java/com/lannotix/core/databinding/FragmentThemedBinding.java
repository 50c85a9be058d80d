/*
 * Typed holder for a layout that exposes a single ComposeView, stored as a final field by a
 * subclass constructor.
 */
package com.lannotix.core.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentThemedBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public FragmentThemedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
