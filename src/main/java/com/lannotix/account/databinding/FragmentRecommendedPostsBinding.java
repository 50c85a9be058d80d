/*
 * Holds typed references to the recommended-posts screen's progress bar, tile-card list and
 * toolbar, storing what the constructor receives after passing the binding component, root and
 * field count to ViewDataBinding.
 */
package com.lannotix.account.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.TileCardListView;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentRecommendedPostsBinding extends ViewDataBinding {
  public final ProgressBar progress;

  public final TileCardListView recommendedPosts;

  public final ToolbarView toolbarView;

  public FragmentRecommendedPostsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, TileCardListView recommendedPosts,
      ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recommendedPosts = recommendedPosts;
    this.toolbarView = toolbarView;
  }
}
