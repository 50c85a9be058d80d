/*
 * Keeps final references to the wallpaper preview page, the loading animation and the toolbar of a
 * chat wallpaper preview layout; the constructor assigns them once.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.pages.ChatWallpaperPreviewPageView;
import com.lannotix.phoenix.widgets.ToolbarView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentChatWallpaperPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ChatWallpaperPreviewPageView wallpaperPreviewPageView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ToolbarView toolbarView;

  public FragmentChatWallpaperPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatWallpaperPreviewPageView wallpaperPreviewPageView,
      LottieAnimationView loadingView, ToolbarView toolbarView) {
    // ViewDataBinding gets the binding component, the root view and the count of observed fields
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.wallpaperPreviewPageView = wallpaperPreviewPageView;
    this.loadingView = loadingView;
    this.toolbarView = toolbarView;
  }
}
