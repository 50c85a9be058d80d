/*
 * Holds typed references to the views of the episode-listing screen, so callers reach them as
 * fields instead of looking them up by id. A subclass finds each view in the inflated hierarchy
 * and passes it to the constructor. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding, then stores the references. The fields are final and set
 * only there, so each keeps pointing at the same view object for the life of the binding.
 */
package com.lannotix.galmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.databinding.LayoutSomethingWentWrongBinding;
import com.lannotix.phoenix.widgets.EpisodesListView;
import com.lannotix.phoenix.widgets.ProductCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class GalmeroEpisodeListingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final EpisodesListView episodeList;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * This is the binding of an included layout, not a plain view. Its inner views are reached
   * through it, and the subclass registers it as a child binding whose changes it observes.
   */
  @NonNull
  public final LayoutSomethingWentWrongBinding layoutSomethingWentWrong;

  @NonNull
  public final NestedScrollView listScrollLayout;

  @NonNull
  public final ProductCardView productCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments must arrive in the order declared here. Passing two views of the same type in
   * swapped positions, such as ivLike and ivShare, would still compile but would wire each field
   * to the other view.
   */
  public GalmeroEpisodeListingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, AppCompatImageView btnBack,
      EpisodesListView episodeList, AppCompatImageView ivLike, AppCompatImageView ivShare,
      LayoutSomethingWentWrongBinding layoutSomethingWentWrong,
      NestedScrollView listScrollLayout, ProductCardView productCard,
      AppCompatTextView titleText, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.episodeList = episodeList;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.layoutSomethingWentWrong = layoutSomethingWentWrong;
    this.listScrollLayout = listScrollLayout;
    this.productCard = productCard;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
