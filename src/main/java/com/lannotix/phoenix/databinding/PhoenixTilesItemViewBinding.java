/*
 * Abstract data-binding holder for the tiles item layout, exposing its single TileView. inflate
 * passes the layout id to ViewDataBinding.inflateInternal, and the concrete subclass in this
 * package supplies the TileView to the constructor.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.widgets.TileView;

public abstract class PhoenixTilesItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TileView avatarTiles;

  /**
   * Stores the TileView and forwards _localFieldCount to ViewDataBinding; the subclass passes 0.
   */
  public PhoenixTilesItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TileView avatarTiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarTiles = avatarTiles;
  }

  /**
   * Same as the four-argument overload, called with the default component.
   */
  @NonNull
  public static PhoenixTilesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixTilesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<PhoenixTilesItemViewBinding>inflateInternal(inflater, R.layout.phoenix_tiles_item_view, root, attachToRoot, component);
  }
}
