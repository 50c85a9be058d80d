/*
 * Typed holder for the splash layout's views: a Lottie animation, the root ConstraintLayout, and
 * two ViewStubProxy wrappers for stubs whose content exists only once they are inflated. Each
 * field is final and set once by a subclass constructor.
 */
package com.lannotix.core.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final ConstraintLayout rootLayout;

  /**
   * A proxy rather than a view, so it can be held before the stub's layout exists.
   */
  public final ViewStubProxy stubNoInternetUi;

  public final ViewStubProxy stubSomethingWentWrong;

  public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ConstraintLayout rootLayout,
      ViewStubProxy stubNoInternetUi, ViewStubProxy stubSomethingWentWrong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.rootLayout = rootLayout;
    this.stubNoInternetUi = stubNoInternetUi;
    this.stubSomethingWentWrong = stubSomethingWentWrong;
  }
}
