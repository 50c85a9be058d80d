/*
 * Holds direct references to six views of the intro screen's inflated layout, so callers can reach
 * them without searching the view tree. A subclass resolves each view from the inflated tree and
 * passes it to the constructor. The constructor stores the compose view, ripple container,
 * requirement list, toolbar, toolbar background and top corners as final fields.
 */
package com.lannotix.faces.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.faces.ui.intro.views.MobilePersonBackground;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class FragmentIntroSecondBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout rippleView;

  @NonNull
  public final RecyclerView requirementList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final View topCorners;

  /**
   * Arguments arrive by position, so their order must match the subclass call exactly. Swapping
   * two views of the same type, such as the two FontableTextView parameters, would still compile
   * but would bind the wrong view.
   */
  public FragmentIntroSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomAppBar bottomAppBar,
      CollapsingToolbarLayout collapsingToolbar, ComposeView composeView,
      MobilePersonBackground mobileImage, FrameLayout rippleView, RecyclerView requirementList,
      Toolbar toolbar, ImageView toolbarBackground, View topCorners, FontableTextView tvDesc,
      FontableTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.rippleView = rippleView;
    this.requirementList = requirementList;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
    this.topCorners = topCorners;
  }
}
