/*
 * Declares the player fragment's data binding, exposing the two included layouts as their own
 * bindings and the toolbar as a view, with the subclass supplying all three.
 */
package com.lannotix.aaradio.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAaradioPlayerBinding extends ViewDataBinding {
  public final CustomLoaderUiBinding customLoaderUi;

  public final PlayerUiBinding playerUi;

  public final Toolbar toolbar;

  public FragmentAaradioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLoaderUiBinding customLoaderUi, PlayerUiBinding playerUi, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customLoaderUi = customLoaderUi;
    this.playerUi = playerUi;
    this.toolbar = toolbar;
  }
}
