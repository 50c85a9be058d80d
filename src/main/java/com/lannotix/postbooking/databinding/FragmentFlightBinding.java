/*
 * Base binding type for the flight fragment layout, built on androidx ViewDataBinding. Its
 * constructor receives the layout's scroll view, animation view, recycler view and swipe refresh
 * layout from FragmentFlightBindingImpl, and it exposes the swipe refresh layout to callers as a
 * non-null field.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentFlightBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView bookingPageScrollView, LottieAnimationView bookingShimmer,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
