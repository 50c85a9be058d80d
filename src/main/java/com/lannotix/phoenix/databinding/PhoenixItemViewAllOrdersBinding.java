/*
 * View binding for the view-all-orders item layout, exposing its ConstraintLayout root and a title
 * text view. inflate builds the tree and calls bind. bind requires three children by id (an image
 * view, a guideline and the title) and throws naming the first one that is absent.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.TextView;

/**
 * A view binding class for the phoenix_item_view_all_orders.xml file.
 */
public final class PhoenixItemViewAllOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public PhoenixItemViewAllOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixItemViewAllOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent lends its layout params; attachToParent true then adds the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_item_view_all_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixItemViewAllOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // The icon and guideline must exist for bind to succeed, but they are not handed to the
      // constructor.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.phoenix_guideline;
      Guideline phoenixGuideline = ViewBindings.findChildViewById(rootView, id);
      if (phoenixGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PhoenixItemViewAllOrdersBinding((ConstraintLayout) rootView, title);
    }
    // Reached only by a break, with id set by the last lookup tried; getResourceName gives the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
