/*
 * Abstract binding for a messages layout with a recycler view, an animation view and a
 * pull-to-refresh container. Its constructor passes only the shared binding arguments to the
 * parent and keeps no view references.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentMessagesSendbirdBinding extends ViewDataBinding {
  public FragmentMessagesSendbirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView channelRecyclerView, LottieAnimationView animationView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
