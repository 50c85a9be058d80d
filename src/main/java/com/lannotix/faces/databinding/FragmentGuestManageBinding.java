/*
 * Holds the RecyclerView and toolbar used to manage guests, for the generated subclass to fill in;
 * it has no inflate helpers.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentGuestManageBinding extends ViewDataBinding {
  public final RecyclerView manageGuestsRv;

  public final ToolbarView toolbar;

  public FragmentGuestManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView manageGuestsRv, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manageGuestsRv = manageGuestsRv;
    this.toolbar = toolbar;
  }
}
