/*
 * Holds the toolbar and the permission page view of the game consent screen. It has no inflate
 * helpers, so an instance is created from an already inflated root.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.pages.PermissionPageView;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentGameConsentPageBinding extends ViewDataBinding {
  @NonNull
  public final PermissionPageView gameConsentPage;

  @NonNull
  public final ToolbarView toolbar;

  public FragmentGameConsentPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PermissionPageView gameConsentPage, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameConsentPage = gameConsentPage;
    this.toolbar = toolbar;
  }
}
