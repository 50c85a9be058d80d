/*
 * Holds the views of a chip layout: two avatar views and a text view inside a ConstraintLayout
 * root. inflate creates the tree from the chip layout resource and hands it to bind. bind casts
 * the root, then looks up the three children in a fixed order. If any child is absent, bind throws
 * a NullPointerException naming the first absent one, and no binding object is created.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixChipViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AvatarView phoenixImageview;

  @NonNull
  public final AvatarView phoenixMainImageview;

  @NonNull
  public final TextView phoenixTextview;

  /**
   * Both avatar parameters share a type, so swapping them still compiles. bind passes them in the
   * order image view, main image view, then text view.
   */
  public PhoenixChipViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull AvatarView phoenixImageview,
      @NonNull AvatarView phoenixMainImageview, @NonNull TextView phoenixTextview) {
    this.rootLayout = rootLayout;
    this.phoenixImageview = phoenixImageview;
    this.phoenixMainImageview = phoenixMainImageview;
    this.phoenixTextview = phoenixTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhoenixChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent.
    // attachToParent then decides whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_chip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixChipViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Checks run phoenix_imageview, phoenix_main_imageview, then phoenix_textview. If the first
      // two are present and the text view is missing, the error names phoenix_textview.
      id = R.id.phoenix_imageview;
      AvatarView phoenixImageview = ViewBindings.findChildViewById(rootView, id);
      if (phoenixImageview == null) {
        break missingId;
      }

      id = R.id.phoenix_main_imageview;
      AvatarView phoenixMainImageview = ViewBindings.findChildViewById(rootView, id);
      if (phoenixMainImageview == null) {
        break missingId;
      }

      id = R.id.phoenix_textview;
      TextView phoenixTextview = ViewBindings.findChildViewById(rootView, id);
      if (phoenixTextview == null) {
        break missingId;
      }

      return new PhoenixChipViewBinding(rootLayout, phoenixImageview, phoenixMainImageview,
          phoenixTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
