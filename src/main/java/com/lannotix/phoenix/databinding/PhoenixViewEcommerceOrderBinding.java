/*
 * Binds the phoenix_view_ecommerce_order layout into a holder for an order entry. It holds an
 * image, a name, a status LabelView and two label/value TextView pairs under a ConstraintLayout
 * root. inflate builds the tree detached and then always goes through bind. bind looks up each
 * child by id in a fixed order and either returns a fully populated holder or throws, naming the
 * first id it could not find. Field names differ from the layout ids, so the mapping between them
 * exists only in bind.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewEcommerceOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final LabelView status;

  /**
   * label1 and value1 come from the viewLabel1 and viewLabel1_value ids; label2 and value2 come
   * from the matching viewLabel2 ids.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView value2;

  public PhoenixViewEcommerceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView image, @NonNull TextView name, @NonNull LabelView status,
      @NonNull TextView label1, @NonNull TextView value1, @NonNull TextView label2,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.status = status;
    this.label1 = label1;
    this.value1 = value1;
    this.label2 = label2;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewEcommerceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, with parent used only for layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_view_ecommerce_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewEcommerceOrderBinding bind(@NonNull View rootView) {
    // Id of the first required child view that could not be found
    int id;
    // Eight lookups run in this order and stop at the first null. bind therefore also requires a
    // child with the grid_layout id before it checks status or the label pairs.
    missingId: {
      // image and name use ecomm_-prefixed ids. For example, a layout whose image id is plain
      // image fails here, and the message reports ecomm_image.
      AvatarView image = ViewBindings.findChildViewById(rootView, R.id.ecomm_image);
      if (image == null) {
        id = R.id.ecomm_image;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.ecomm_name);
      if (name == null) {
        id = R.id.ecomm_name;
        break missingId;
      }

      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, R.id.grid_layout);
      if (gridLayout == null) {
        id = R.id.grid_layout;
        break missingId;
      }

      LabelView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        id = R.id.status;
        break missingId;
      }

      TextView label1 = ViewBindings.findChildViewById(rootView, R.id.viewLabel1);
      if (label1 == null) {
        id = R.id.viewLabel1;
        break missingId;
      }

      TextView value1 = ViewBindings.findChildViewById(rootView, R.id.viewLabel1_value);
      if (value1 == null) {
        id = R.id.viewLabel1_value;
        break missingId;
      }

      TextView label2 = ViewBindings.findChildViewById(rootView, R.id.viewLabel2);
      if (label2 == null) {
        id = R.id.viewLabel2;
        break missingId;
      }

      TextView value2 = ViewBindings.findChildViewById(rootView, R.id.viewLabel2_value);
      if (value2 == null) {
        id = R.id.viewLabel2_value;
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, and the seven child views are passed in
      // constructor order: image, name, status, then the two label/value pairs.
      return new PhoenixViewEcommerceOrderBinding((ConstraintLayout) rootView, image, name, status,
          label1, value1, label2, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
