/*
 * Binds an already-inflated card whose one required child is the wallpaper option list. bind looks
 * the list up, casts the root to CardView and stores both; it offers no inflate method.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.ListView;

public final class PhoenixChatWallpaperOptionListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ListView wallpaperOptionList;

  public PhoenixChatWallpaperOptionListBinding(@NonNull CardView rootView,
      @NonNull ListView wallpaperOptionList) {
    this.rootView = rootView;
    this.wallpaperOptionList = wallpaperOptionList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixChatWallpaperOptionListBinding bind(@NonNull View rootView) {
    int id = R.id.lvWallpaperOptions;
    // With one required child, a single null check is enough. If it fails, the exception carries
    // the resource name of lvWallpaperOptions.
    ListView wallpaperOptionList = ViewBindings.findChildViewById(rootView, id);
    if (wallpaperOptionList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PhoenixChatWallpaperOptionListBinding((CardView) rootView, wallpaperOptionList);
  }
}
