/*
 * Binds the phoenix_products_view layout, whose root is a FrameLayout holding a ProductView under
 * id product_view. inflate builds the layout unattached and passes its root to bind, which returns
 * a binding only when that child exists and otherwise throws a NullPointerException naming the id.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.widgets.ProductView;

public final class PhoenixProductsViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProductView productView;

  public PhoenixProductsViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProductView productView) {
    this.rootView = rootView;
    this.productView = productView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixProductsViewBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup returns null, break skips the return and falls through to the throw, with id
    // still set to product_view.
    missingId: {
      id = com.lannotix.phoenix.R.id.product_view;
      ProductView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      // Unlike most sibling layouts, the root here must be a FrameLayout; any other root type
      // throws ClassCastException.
      return new PhoenixProductsViewBinding((FrameLayout) rootView, productView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixProductsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_products_view, parent, false);
    if (attachToParent) {
      // Attaching is separate from inflation, so a null parent combined with attachToParent true
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }
}
