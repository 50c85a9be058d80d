/*
 * Holds final references to the selection page, the loading animation and the toolbar of a chat
 * theme layout; the constructor sets them once and nothing reassigns them.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.pages.SelectionPageView;
import com.lannotix.phoenix.widgets.ToolbarView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentChatThemeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final SelectionPageView selectionPageView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ToolbarView toolbarView;

  public FragmentChatThemeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelectionPageView selectionPageView, LottieAnimationView loadingView,
      ToolbarView toolbarView) {
    // FragmentChatThemeSelectionBindingImpl passes 0 as the local field count, so this binding
    // tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionPageView = selectionPageView;
    this.loadingView = loadingView;
    this.toolbarView = toolbarView;
  }
}
