/*
 * Binds the user profile card layout, whose top element is a MaterialCardView. The binding exposes
 * avatar-style images, a Lottie animation, name and nickname text, a background ConstraintLayout
 * and a constraint Group. inflate builds the tree from R.layout.phoenix_view_user_profile and
 * calls bind. bind walks a fixed list of IDs, keeps the views the constructor takes, and throws
 * with the ID's resource name on the first lookup that returns null.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public final class PhoenixViewUserProfileBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AvatarView backButton;

  /**
   * Filled from the view with ID image_view_profile.
   */
  @NonNull
  public final AvatarView profileImage;

  /**
   * Filled by the constructor's rewardPlusImage parameter, which bind looks up as
   * image_view_reward_plus.
   */
  @NonNull
  public final AvatarView imageViewRewardPlus;

  /**
   * Filled by the constructor's superPlusImage parameter, which bind looks up as
   * image_view_super_plus.
   */
  @NonNull
  public final AvatarView imageViewSuperPlus;

  @NonNull
  public final LottieAnimationView lottieProfile;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ConstraintLayout profileBg;

  /**
   * A ConstraintLayout Group, a helper that applies visibility and elevation to the views it
   * references. It is filled from the ID profile_gp through the constructor's profileGroup
   * parameter.
   */
  @NonNull
  public final Group profileGp;

  @NonNull
  public final TextView userName;

  /**
   * Parameter names differ from some field names (rewardPlusImage, superPlusImage, profileGroup),
   * but each is assigned by position to its field below.
   */
  public PhoenixViewUserProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull AvatarView backButton, @NonNull AvatarView profileImage,
      @NonNull AvatarView rewardPlusImage, @NonNull AvatarView superPlusImage,
      @NonNull LottieAnimationView lottieProfile, @NonNull TextView nickname,
      @NonNull ConstraintLayout profileBg, @NonNull Group profileGroup,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.profileImage = profileImage;
    this.imageViewRewardPlus = rewardPlusImage;
    this.imageViewSuperPlus = superPlusImage;
    this.lottieProfile = lottieProfile;
    this.nickname = nickname;
    this.profileBg = profileBg;
    this.profileGp = profileGroup;
    this.userName = userName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent only triggers the addView below, which fails if
    // parent is null.
    View root = inflater.inflate(R.layout.phoenix_view_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup in this block is required. A null result jumps past the return to the
    // exception, with id holding the missing view's ID.
    missingId: {
      id = R.id.back_button;
      AvatarView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.drop_down;
      AvatarView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.image_view_profile;
      AvatarView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.image_view_reward_plus;
      AvatarView rewardPlusImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardPlusImage == null) {
        break missingId;
      }

      id = R.id.image_view_super_plus;
      AvatarView superPlusImage = ViewBindings.findChildViewById(rootView, id);
      if (superPlusImage == null) {
        break missingId;
      }

      id = R.id.lottie_profile;
      LottieAnimationView lottieProfile = ViewBindings.findChildViewById(rootView, id);
      if (lottieProfile == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.profile_bg;
      ConstraintLayout profileBg = ViewBindings.findChildViewById(rootView, id);
      if (profileBg == null) {
        break missingId;
      }

      id = R.id.profile_gp;
      Group profileGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileGroup == null) {
        break missingId;
      }

      id = R.id.swipeable_text;
      TextView swipeableText = ViewBindings.findChildViewById(rootView, id);
      if (swipeableText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MaterialCardView, matching the return
      // type of getRoot.
      return new PhoenixViewUserProfileBinding((MaterialCardView) rootView, backButton, profileImage,
          rewardPlusImage, superPlusImage, lottieProfile, nickname, profileBg, profileGroup,
          userName);
    }
    // For example, if lottie_profile is missing, its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
