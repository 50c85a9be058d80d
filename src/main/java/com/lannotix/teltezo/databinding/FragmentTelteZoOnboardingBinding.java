/*
 * Holds final references to the onboarding fragment's views, among them a looping view pager with
 * its indicator, a get-started button, and terms and FAQ text views. The constructor passes the
 * component, root and field count up to ViewDataBinding and copies each view into its field.
 * FragmentTelteZoOnboardingBindingImpl supplies the views in parameter order.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class FragmentTelteZoOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetStarted;

  /**
   * This is the layout root itself: the subclass passes bindings[0] here, and its constructor
   * clears the root's tag through this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView descriptionTelteZo;

  @NonNull
  public final CustomShapePagerIndicator indicatorTelteZo;

  @NonNull
  public final AppCompatImageView ivAirasia;

  @NonNull
  public final AppCompatTextView titleTelteZo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCountrySelection;

  @NonNull
  public final AppCompatTextView tvDescriptionPlanTelteZo;

  @NonNull
  public final AppCompatTextView tvFaq;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  @NonNull
  public final AppCompatTextView tvTitlePlanTelteZo;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * The view with id vp_unlimited_deals_types, which the subclass finds at slot 7.
   */
  @NonNull
  public final LoopingViewPager vpTelteZoTypes;

  /**
   * Arguments are matched by position only. The subclass casts each slot to the type declared
   * here, so changing a parameter type needs the matching cast changed too.
   */
  public FragmentTelteZoOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomAppBar bottomAppBar, Button btnGetStarted,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      AppCompatTextView descriptionTelteZo,
      CustomShapePagerIndicator indicatorTelteZo, AppCompatImageView ivAirasia,
      LinearLayout llTermsTnc, AppCompatTextView titleTelteZo, Toolbar toolbar,
      AppCompatTextView tvCountrySelection,
      AppCompatTextView tvDescriptionPlanTelteZo, AppCompatTextView tvFaq,
      AppCompatTextView tvTermsAndConditions, AppCompatTextView tvTitlePlanTelteZo,
      AppCompatTextView tvUserName, LoopingViewPager vpTelteZoTypes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.coordinatorLayout = coordinatorLayout;
    this.descriptionTelteZo = descriptionTelteZo;
    this.indicatorTelteZo = indicatorTelteZo;
    this.ivAirasia = ivAirasia;
    this.titleTelteZo = titleTelteZo;
    this.toolbar = toolbar;
    this.tvCountrySelection = tvCountrySelection;
    this.tvDescriptionPlanTelteZo = tvDescriptionPlanTelteZo;
    this.tvFaq = tvFaq;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTitlePlanTelteZo = tvTitlePlanTelteZo;
    this.tvUserName = tvUserName;
    this.vpTelteZoTypes = vpTelteZoTypes;
  }
}
