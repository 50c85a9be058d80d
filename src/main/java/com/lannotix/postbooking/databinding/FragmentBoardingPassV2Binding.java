package com.lannotix.postbooking.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_boarding_pass_v2.xml: the views that its screen reads.
 */
public abstract class FragmentBoardingPassV2Binding extends ViewDataBinding {
  @NonNull
  public final View animationView;

  public FragmentBoardingPassV2Binding(Object _bindingComponent, View _root, int _localFieldCount, View animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }
}
