/*
 * Groups the views of the game list screen: a progress bar, the games RecyclerView, the toolbar
 * and the included no-connection layout. The included layout arrives as its own
 * LayoutNoConnectionBinding rather than as a plain view. Every field is set once in the
 * constructor, and there are no inflate helpers.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.databinding.LayoutNoConnectionBinding;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentGameListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar gameProgress;

  @NonNull
  public final RecyclerView gamesRecyclerView;

  @NonNull
  public final LayoutNoConnectionBinding noConnectionLayout;

  @NonNull
  public final ToolbarView toolbar;

  public FragmentGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar gameProgress, RecyclerView gamesRecyclerView,
      LayoutNoConnectionBinding noConnectionLayout, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameProgress = gameProgress;
    this.gamesRecyclerView = gamesRecyclerView;
    this.noConnectionLayout = noConnectionLayout;
    this.toolbar = toolbar;
  }
}
