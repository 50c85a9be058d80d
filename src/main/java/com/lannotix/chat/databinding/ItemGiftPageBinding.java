/*
 * Abstract data binding base for the gift page item; it adds no views or variables of its own.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemGiftPageBinding extends ViewDataBinding {

  public ItemGiftPageBinding(Object dataBindingComponent, View root, int localFieldCount) {
    super(dataBindingComponent, root, localFieldCount);
  }
}
