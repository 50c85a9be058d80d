/*
 * Holds final references to the wallpaper page, the loading animation and the toolbar of a chat
 * wallpaper selection layout; the constructor sets them once.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.pages.ChatWallpaperPageView;
import com.lannotix.phoenix.widgets.ToolbarView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentChatWallpaperSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ChatWallpaperPageView wallpaperPageView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ToolbarView toolbarView;

  public FragmentChatWallpaperSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatWallpaperPageView wallpaperPageView, LottieAnimationView loadingView,
      ToolbarView toolbarView) {
    // The count of observed fields goes to ViewDataBinding;
    // FragmentChatWallpaperSelectionBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.wallpaperPageView = wallpaperPageView;
    this.loadingView = loadingView;
    this.toolbarView = toolbarView;
  }
}
