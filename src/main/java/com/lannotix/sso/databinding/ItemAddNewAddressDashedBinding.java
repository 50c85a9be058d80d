/*
 * Base binding for a dashed "add new address" item; its single label string is held in mLabel and
 * set through the abstract setLabel.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddNewAddressDashedBinding extends ViewDataBinding {

  public String mLabel;

public ItemAddNewAddressDashedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);
}
