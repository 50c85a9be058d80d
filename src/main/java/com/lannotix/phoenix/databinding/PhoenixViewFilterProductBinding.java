/*
 * Ties a product filter layout's ChipsView and label text to final fields. inflate builds the
 * tree, bind finds both children by id, and the constructor keeps them.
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
import com.lannotix.phoenix.components.ChipsView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewFilterProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipsView chipList;

  @NonNull
  public final TextView label;

  public PhoenixViewFilterProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipsView chipList, @NonNull TextView label) {
    this.rootView = rootView;
    this.chipList = chipList;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewFilterProductBinding bind(@NonNull View rootView) {
    int id;
    // The chip list is searched first, so when both children are absent the error names chip_list.
    missingId: {
      id = R.id.chip_list;
      ChipsView chipList = ViewBindings.findChildViewById(rootView, id);
      if (chipList == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PhoenixViewFilterProductBinding((ConstraintLayout) rootView, chipList, label);
    }
    // This point is reached only through a break, with id pointing at the absent child;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixViewFilterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand so that bind receives it rather than
    // parent; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.phoenix_view_filter_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
