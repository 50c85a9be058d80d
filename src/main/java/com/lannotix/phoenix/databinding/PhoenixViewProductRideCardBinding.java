/*
 * Declares the typed holder for the ride product-card layout on top of the data binding library:
 * six final view fields set through the constructor, plus inflate overloads that hand inflation to
 * ViewDataBinding. The class is abstract, so the instance returned by inflate is a concrete
 * subclass supplied by the library for that layout.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.FavouriteView;
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.TextView;

public abstract class PhoenixViewProductRideCardBinding extends ViewDataBinding {
  @NonNull
  public final LabelView buttonTitle;

  @NonNull
  public final FavouriteView favView;

  @NonNull
  public final CardView rideProductCardView;

  @NonNull
  public final ConstraintLayout rideContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments map to fields by position, not by name: labelView becomes buttonTitle, ridesIcon
   * becomes rideContainer, rideTravelText becomes subTitle and ridesCardTitle becomes title.
   */
  public PhoenixViewProductRideCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView labelView, FavouriteView ridesFavView, CardView rideProductCardView,
      ConstraintLayout ridesIcon, TextView rideTravelText, TextView ridesCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTitle = labelView;
    this.favView = ridesFavView;
    this.rideProductCardView = rideProductCardView;
    this.rideContainer = ridesIcon;
    this.subTitle = rideTravelText;
    this.title = ridesCardTitle;
  }

  @NonNull
  public static PhoenixViewProductRideCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixViewProductRideCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot go straight to the library, so attaching is decided there rather than
    // by a separate addView as in the view bindings.
    return ViewDataBinding.<PhoenixViewProductRideCardBinding>inflateInternal(inflater, com.lannotix.phoenix.R.layout.phoenix_view_product_ride_card, root, attachToRoot, component);
  }
}
