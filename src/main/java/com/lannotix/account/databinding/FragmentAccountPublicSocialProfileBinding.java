/*
 * Declares typed references to the views of a public profile screen, with no binding variables or
 * setters, so it only hands views to the code that fills them.
 * FragmentAccountPublicSocialProfileBindingImpl supplies the constructor arguments by casting its
 * mapped slots in parameter order. That subclass also keeps the nested somethingWentWrongLayout
 * binding in step with its own. Every stored reference is final and set once in the constructor.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.databinding.LayoutSomethingWentWrongBinding;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ChipsView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.TileCardListView;

public abstract class FragmentAccountPublicSocialProfileBinding extends ViewDataBinding {
  public final AppCompatImageView backgroundImageView;

  public final ChipsView chipList;

  public final AppCompatImageView closeBtn;

  public final TileCardListView communityRv;

  public final ChipsView countriesChips;

  public final TextView countriesSeeMore;

  public final AvatarView imageViewProfile;

  public final AvatarView imageViewSuperPlus;

  public final TextView labelCommunitiesSeeMore;

  /**
   * This is a nested binding rather than a View, so the included layout's views are reached
   * through it. The subclass forwards invalidation, pending checks, the lifecycle owner and
   * execution to it.
   */
  public final LayoutSomethingWentWrongBinding somethingWentWrongLayout;

  public final LinearLayoutCompat messageMeLayout;

  public final LinearLayoutCompat sendGiftLayout;

  /**
   * Holds slot 2 of the mapped layout, a ConstraintLayout distinct from the root view at slot 0.
   */
  public final ConstraintLayout socialProfileLayout;

  public final TextView textViewBio;

  public final TextView tvDob;

  public final TextView tvNickname;

  public final TextView tvVisitedCountriesDescription;

  public final TextView userInterestsSeeMore;

  public final ConstraintLayout viewCommunities;

  /**
   * Parameter order must match the cast order in the subclass. Many parameters share the TextView
   * or ConstraintLayout type, so a misplaced argument still compiles but binds the wrong view.
   */
  public FragmentAccountPublicSocialProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backgroundImageView, ChipsView chipList,
      AppCompatImageView closeBtn, ConstraintLayout communityContainer, TileCardListView communityRv,
      ConstraintLayout constraintLayout3, ChipsView countriesChips, TextView countriesSeeMore,
      AvatarView imageViewProfile, AvatarView imageViewSuperPlus, ConstraintLayout interestsLayout,
      TextView labelCommunities, TextView labelCommunitiesSeeMore,
      LayoutSomethingWentWrongBinding somethingWentWrongLayout, LinearLayoutCompat messageMeLayout,
      LinearLayoutCompat sendGiftLayout, ConstraintLayout socialProfileLayout, TextView textViewBio,
      TextView textViewCommunityMsg, TextView textViewTitle, TextView tvDob, TextView tvNickname,
      TextView tvVisitedCountriesDescription, TextView tvVisitedCountriesTitle,
      TextView userInterestsSeeMore, ConstraintLayout viewCommunities,
      ConstraintLayout visitedCountriesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.chipList = chipList;
    this.closeBtn = closeBtn;
    this.communityRv = communityRv;
    this.countriesChips = countriesChips;
    this.countriesSeeMore = countriesSeeMore;
    this.imageViewProfile = imageViewProfile;
    this.imageViewSuperPlus = imageViewSuperPlus;
    this.labelCommunitiesSeeMore = labelCommunitiesSeeMore;
    this.somethingWentWrongLayout = somethingWentWrongLayout;
    this.messageMeLayout = messageMeLayout;
    this.sendGiftLayout = sendGiftLayout;
    this.socialProfileLayout = socialProfileLayout;
    this.textViewBio = textViewBio;
    this.tvDob = tvDob;
    this.tvNickname = tvNickname;
    this.tvVisitedCountriesDescription = tvVisitedCountriesDescription;
    this.userInterestsSeeMore = userInterestsSeeMore;
    this.viewCommunities = viewCommunities;
  }
}
