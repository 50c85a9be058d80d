/*
 * Keeps three views of the boarding pass page as final fields that a subclass sets once in the
 * constructor.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.phoenix.pages.BoardingPassPageView;

/**
 * Binding of fragment_boarding_pass_v2.xml: the views that its screen reads.
 */
public abstract class FragmentBoardingPassV2Binding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View animationView;

  @NonNull
  public final BoardingPassPageView boardingPassView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Arguments follow the field order; the local field count passes to ViewDataBinding.
   */
  public FragmentBoardingPassV2Binding(Object _bindingComponent, View _root, int _localFieldCount, View animationView,
      BoardingPassPageView boardingPassView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.boardingPassView = boardingPassView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
