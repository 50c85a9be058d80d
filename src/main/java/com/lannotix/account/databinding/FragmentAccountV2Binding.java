/*
 * Declares typed references to the views of an account screen layout, including three nested
 * bindings for included layouts: layout_something_went_wrong, the social profile section and the
 * submenu. It declares no binding variables or setters, so data reaches these views only through
 * calls on the references themselves or on the nested bindings. Each reference is final and
 * assigned once by the constructor.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.account.ClickableMotionLayout;
import com.lannotix.core.databinding.LayoutSomethingWentWrongBinding;
import com.lannotix.phoenix.components.ListView;
import com.lannotix.phoenix.widgets.BottomOverlayView;
import com.lannotix.phoenix.widgets.MembershipCardView;
import com.lannotix.phoenix.widgets.ShortcutsView;
import com.lannotix.phoenix.widgets.SubscriptionsView;
import com.lannotix.phoenix.widgets.UserProfileView;

public abstract class FragmentAccountV2Binding extends ViewDataBinding {
  public final BottomOverlayView bottomOverlay;

  public final ConstraintLayout constraintLayout;

  public final LinearLayoutCompat contentLayout;

  public final ListView list;

  public final ClickableMotionLayout motionLayout;

  public final MembershipCardView membershipCard;

  public final NestedScrollView scrollView;

  public final ShortcutsView shortcuts;

  /**
   * These are nested bindings, not Views, so the included layouts' own views and variables are
   * reached through them.
   */
  public final LayoutSomethingWentWrongBinding somethingWentWrongLayout;

  public final LayoutAccountSocialProfileBinding socialProfileLayout;

  public final SubmenuStaticViewBinding submenuView;

  public final SubscriptionsView subscriptions;

  public final UserProfileView userProfile;

  /**
   * Parameter order differs from field declaration order, and a subclass must follow the
   * parameters: motionLayout comes first and constraintLayout last. Several parameters share a
   * type family, so a misplaced argument may still compile.
   */
  public FragmentAccountV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickableMotionLayout motionLayout, BottomOverlayView bottomOverlay,
      LinearLayoutCompat contentLayout, UserProfileView userProfile,
      LayoutSomethingWentWrongBinding somethingWentWrongLayout, NestedScrollView scrollView,
      ListView list, MembershipCardView membershipCard, ShortcutsView shortcuts,
      LayoutAccountSocialProfileBinding socialProfileLayout, SubmenuStaticViewBinding submenuView,
      SubscriptionsView subscriptions, ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOverlay = bottomOverlay;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.list = list;
    this.motionLayout = motionLayout;
    this.membershipCard = membershipCard;
    this.scrollView = scrollView;
    this.shortcuts = shortcuts;
    this.somethingWentWrongLayout = somethingWentWrongLayout;
    this.socialProfileLayout = socialProfileLayout;
    this.submenuView = submenuView;
    this.subscriptions = subscriptions;
    this.userProfile = userProfile;
  }
}
