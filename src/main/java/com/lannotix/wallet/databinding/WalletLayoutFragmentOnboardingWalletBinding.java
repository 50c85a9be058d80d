/*
 * Holds typed references to the onboarding screen's pager indicator, toolbar, looping view pager
 * and start button, so callers reach these views without lookups. A subclass supplies the views
 * through the constructor.
 */
package com.lannotix.wallet.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;

public abstract class WalletLayoutFragmentOnboardingWalletBinding extends ViewDataBinding {
  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LoopingViewPager viewPager;

  /**
   * The argument order (indicator, toolbar, pager, button) differs from the field order above. A
   * subclass must pass the views in this argument order.
   */
  public WalletLayoutFragmentOnboardingWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomShapePagerIndicator indicator, Toolbar toolbar,
      LoopingViewPager viewPager, Button getStartedButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.getStartedButton = getStartedButton;
  }
}
