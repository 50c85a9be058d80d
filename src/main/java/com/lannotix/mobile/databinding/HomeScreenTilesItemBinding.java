/*
 * Keeps typed references to two views of a home screen tile: the root linear layout and
 * viewImageDummy. The constructor takes five views in the order a subclass supplies them and
 * stores those two in final fields.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class HomeScreenTilesItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View viewImageDummy;

  public HomeScreenTilesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ShimmerFrameLayout ivShimmer, LinearLayout rootLayout, FontableTextView textTitle,
      View viewImageDummy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.viewImageDummy = viewImageDummy;
  }
}
