/*
 * Declares the six view references of a screen with a back button, a title, an Epoxy list, a
 * Lottie loading animation and a Compose view, with no bindable variables. A subclass locates the
 * views and passes them to the constructor.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentAllCommunitiesBinding extends ViewDataBinding {
  public final AppCompatImageView buttonBack;

  public final ComposeView composeView;

  public final LottieAnimationView loadingView;

  public final EpoxyRecyclerView recyclerView;

  public final Toolbar toolbar;

  public final AppCompatTextView toolbarTitle;

  /**
   * Arguments are stored unchanged; the subclass passes 0 as _localFieldCount because nothing is
   * observed.
   */
  public FragmentAllCommunitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView buttonBack, ComposeView composeView,
      LottieAnimationView loadingView, EpoxyRecyclerView recyclerView, Toolbar toolbar,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.composeView = composeView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}
