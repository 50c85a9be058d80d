/*
 * Declares the home fragment's view references as final fields, each annotated non-null, for
 * callers to reach the views directly. FragmentTelteZoHomeBindingImpl fills them once, through
 * this constructor, after mapping the layout. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding and then copies the views into fields.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.ui.views.FontableTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentTelteZoHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buyNewPassButton;

  @NonNull
  public final NestedScrollView containerHome;

  @NonNull
  public final CardView cardReferralBanner;

  @NonNull
  public final AppCompatImageView imageReferral;

  @NonNull
  public final RecyclerView rvActivePasses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCountrySelection;

  @NonNull
  public final AppCompatTextView tvCountrySelectionMessage;

  @NonNull
  public final AppCompatTextView tvCurrentPlanChange;

  @NonNull
  public final AppCompatTextView tvCurrentPlanTitle;

  @NonNull
  public final FontableTextView tvReferralBannerText;

  @NonNull
  public final AppCompatTextView tvReferralBannerHeading;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Holds the card whose layout id is cv_current_plan; the constructor receives it as
   * cvCurrentPlan and stores it under this name.
   */
  @NonNull
  public final CardView currentPassSelector;

  /**
   * Views are matched purely by position: FragmentTelteZoHomeBindingImpl passes its casts in
   * exactly this order. Inserting or reordering a parameter here shifts views into the wrong
   * fields unless that call changes with it.
   */
  public FragmentTelteZoHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buyNewPassButton,
      CollapsingToolbarLayout collapsingToolbar, NestedScrollView containerHome,
      ConstraintLayout countrySelectorContainer, CardView cvCurrentPlan,
      CardView cardReferralBanner, AppCompatImageView imageReferral,
      RecyclerView rvActivePasses, Toolbar toolbar, AppCompatTextView tvCountrySelection,
      AppCompatTextView tvCountrySelectionMessage, AppCompatTextView tvCurrentPlanChange,
      AppCompatTextView tvCurrentPlanTitle, FontableTextView tvReferralBannerText,
      AppCompatTextView tvReferralBannerHeading, AppCompatTextView tvUserName) {
    // Must come first in Java; the base class receives the root and the local field count, which
    // the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNewPassButton = buyNewPassButton;
    this.containerHome = containerHome;
    this.cardReferralBanner = cardReferralBanner;
    this.imageReferral = imageReferral;
    this.rvActivePasses = rvActivePasses;
    this.toolbar = toolbar;
    this.tvCountrySelection = tvCountrySelection;
    this.tvCountrySelectionMessage = tvCountrySelectionMessage;
    this.tvCurrentPlanChange = tvCurrentPlanChange;
    this.tvCurrentPlanTitle = tvCurrentPlanTitle;
    this.tvReferralBannerText = tvReferralBannerText;
    this.tvReferralBannerHeading = tvReferralBannerHeading;
    this.tvUserName = tvUserName;
    this.currentPassSelector = cvCurrentPlan;
  }
}
