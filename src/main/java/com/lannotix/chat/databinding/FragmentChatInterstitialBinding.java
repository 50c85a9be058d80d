/*
 * Holds the interstitial layout's single bound view, its Lottie animation, with no bound
 * variables.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentChatInterstitialBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public FragmentChatInterstitialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }
}
