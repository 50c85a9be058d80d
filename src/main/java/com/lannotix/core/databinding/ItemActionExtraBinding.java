/*
 * Typed holder for a baggage offer item layout: image, marketing line, title, price prefix,
 * currency, number and original price texts, a Lottie shimmer, and the root ConstraintLayout.
 * These views are final fields set once by a subclass constructor. Subclasses must implement
 * setAction to receive an ActionModel.
 */
package com.lannotix.core.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.fregments.ActionModel;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ItemActionExtraBinding extends ViewDataBinding {
  public final AppCompatImageView baggageImage;

  public final AppCompatTextView baggageMarketingLine;

  public final AppCompatTextView baggageOriginalPrice;

  public final AppCompatTextView baggagePriceCurrency;

  public final AppCompatTextView baggagePriceNumber;

  public final AppCompatTextView baggageTitle;

  public final LottieAnimationView lottieShimmer;

  public final AppCompatTextView pricePrefix;

  /**
   * The layout's root view, passed in from binding slot 0.
   */
  public final ConstraintLayout rootLayout;

  public ItemActionExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView baggageImage, AppCompatTextView baggageMarketingLine,
      AppCompatTextView baggageOriginalPrice, AppCompatTextView baggagePriceCurrency,
      AppCompatTextView baggagePriceNumber, AppCompatTextView baggageTitle,
      LottieAnimationView lottieShimmer, AppCompatTextView pricePrefix,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baggageImage = baggageImage;
    this.baggageMarketingLine = baggageMarketingLine;
    this.baggageOriginalPrice = baggageOriginalPrice;
    this.baggagePriceCurrency = baggagePriceCurrency;
    this.baggagePriceNumber = baggagePriceNumber;
    this.baggageTitle = baggageTitle;
    this.lottieShimmer = lottieShimmer;
    this.pricePrefix = pricePrefix;
    this.rootLayout = rootLayout;
  }

  /**
   * Callers pass the model here, or through setVariable in the subclass.
   */
  public abstract void setAction(ActionModel action);
}
