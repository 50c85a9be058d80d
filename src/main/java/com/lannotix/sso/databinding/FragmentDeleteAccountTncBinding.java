/*
 * Base binding for a delete-account layout built around a WebView, exposing the agree button, the
 * toolbar and the web view. The bottom app bar and the collapsing toolbar reach the constructor
 * but are not stored.
 */
package com.lannotix.sso.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class FragmentDeleteAccountTncBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order must match the casts in the subclass constructor.
   */
  public FragmentDeleteAccountTncBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomAppBar bottomAppBar, Button btnAgree,
      CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
