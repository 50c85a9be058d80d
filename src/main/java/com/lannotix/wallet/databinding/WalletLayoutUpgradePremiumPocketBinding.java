/*
 * Exposes the container, the size-limit text, the action text and the heading text of the
 * premium-upgrade pocket layout as public fields. The constructor receives these views and an icon
 * from the subclass and stores the four fields. The static inflate methods build the whole binding
 * from the layout resource. The short form supplies the default binding component and delegates to
 * the longer form. The longer form passes the layout id to ViewDataBinding.inflateInternal, which
 * inflates it and returns the typed binding.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;

public abstract class WalletLayoutUpgradePremiumPocketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutKyc;

  @NonNull
  public final AppCompatTextView pocketSizeLimitText;

  @NonNull
  public final AppCompatTextView upgradeNow;

  @NonNull
  public final AppCompatTextView upgradeToPremiumTv;

  /**
   * The subclass casts its bindings array into exactly this parameter order, so reordering here
   * requires the same change there.
   */
  public WalletLayoutUpgradePremiumPocketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutKyc, AppCompatTextView pocketSizeLimitText,
      AppCompatImageView shieldIcon, AppCompatTextView upgradeNow,
      AppCompatTextView upgradeToPremiumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutKyc = layoutKyc;
    this.pocketSizeLimitText = pocketSizeLimitText;
    this.upgradeNow = upgradeNow;
    this.upgradeToPremiumTv = upgradeToPremiumTv;
  }

  @NonNull
  public static WalletLayoutUpgradePremiumPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that have none still get a binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is deprecated; new callers should use the three-argument form above, which fills
   * in the component.
   */
  @Deprecated
  @NonNull
  public static WalletLayoutUpgradePremiumPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixes which XML is inflated; attachToRoot and root follow the usual
    // LayoutInflater meaning.
    return ViewDataBinding.<WalletLayoutUpgradePremiumPocketBinding>inflateInternal(inflater, R.layout.wallet_layout_upgrade_premium_pocket, root, attachToRoot, component);
  }
}
