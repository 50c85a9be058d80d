/*
 * Holds typed references to the carousel layout's four views: two arrow image views, a linear
 * layout for dots and a recycler view. A subclass finds these views in the inflated tree and
 * passes them in.
 */
package com.lannotix.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Customer360CarouselBinding extends ViewDataBinding {
  public final AppCompatImageView arrowLeft;

  public final AppCompatImageView arrowRight;

  public final LinearLayout dotsIndicator;

  public final RecyclerView recyclerViewCarousel;

  /**
   * Passes the binding component, root and count of observed fields to ViewDataBinding, then
   * stores each view in a final field, so the references cannot change after construction.
   */
  public Customer360CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowLeft, AppCompatImageView arrowRight, LinearLayout dotsIndicator,
      RecyclerView recyclerViewCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.dotsIndicator = dotsIndicator;
    this.recyclerViewCarousel = recyclerViewCarousel;
  }
}
