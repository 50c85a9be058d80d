/*
 * Holds the account social-profile layout's bindings and keeps only the content container as a
 * public non-null field. The constructor takes every view of the layout, including the nested
 * empty-communities binding, in a fixed order that the subclass must match by position. Many
 * arguments share a type, so swapping two of them still compiles but hands over the wrong view,
 * which matters most for contentContainer.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.databinding.LayoutEmptyCommunitiesBinding;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ChipView;
import com.lannotix.phoenix.components.ChipsView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.TileCardListView;

public abstract class LayoutAccountSocialProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentContainer;

  public LayoutAccountSocialProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backgroundImageView, ChipView chip,
      ChipsView chipList, AppCompatImageView closeBtn, ConstraintLayout contentContainer,
      TileCardListView communityRv, ConstraintLayout constraintLayout3, ChipsView countriesChips,
      TextView countriesSeeMore, ChipView countryChip, AvatarView editInterests,
      AvatarView imageViewProfile, AvatarView imageViewSuperPlus, ConstraintLayout interestSection,
      ConstraintLayout interestsLayout, AppCompatImageView ivEdit, AvatarView ivEditCountries,
      AppCompatImageView ivQrScan, TextView label2RecommendedPost, TextView labelCommunities,
      TextView labelCommunitiesSeeMore, TextView labelRecommendedPost,
      TextView labelRecommendedPostSeeMore, LayoutEmptyCommunitiesBinding layoutNoCommunities,
      ConstraintLayout recommendedPostContainer, TileCardListView recommendedPostRv,
      ConstraintLayout socialProfileLayout, TextView textViewBio, TextView textViewCommunityMsg,
      TextView textViewTitle, TextView tvDob, TextView tvNickname,
      TextView tvVisitedCountriesDescription, TextView tvVisitedCountriesTitle,
      TextView userInterestsSeeMore, ConstraintLayout viewCommunities,
      ConstraintLayout visitedCountriesContainer) {
    // The local field count comes from the subclass; a count of zero means no observable fields
    // are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
  }
}
