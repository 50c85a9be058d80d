/*
 * View-binding holder for the tile card item layout, pairing its FrameLayout root with the
 * TileCardView child. inflate builds the view tree and bind looks up the child by id, throwing
 * with the resource name when the child is absent.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.widgets.TileCardView;

public final class PhoenixTileCardViewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TileCardView tileItem;

  public PhoenixTileCardViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull TileCardView tileItem) {
    this.rootView = rootView;
    this.tileItem = tileItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixTileCardViewItemBinding bind(@NonNull View rootView) {
    // leaves the block with the id of the first missing view
    int id;
    // A successful lookup returns from inside the block, so reaching the lines after it means
    // tile_item was not found.
    missingId: {
      id = R.id.tile_item;
      TileCardView tileItem = ViewBindings.findChildViewById(rootView, id);
      if (tileItem == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout, or this cast throws ClassCastException.
      return new PhoenixTileCardViewItemBinding((FrameLayout) rootView, tileItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixTileCardViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so parent must not be null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.phoenix_tile_card_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
