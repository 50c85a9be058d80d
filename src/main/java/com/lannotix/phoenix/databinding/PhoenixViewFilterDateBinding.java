/*
 * Exposes a date filter layout's radio group and label text. inflate creates the tree, and bind
 * confirms that both children exist by id. The constructor then stores them for direct field
 * access.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewFilterDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup dateRadioGroup;

  @NonNull
  public final TextView label;

  public PhoenixViewFilterDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup dateRadioGroup, @NonNull TextView label) {
    this.rootView = rootView;
    this.dateRadioGroup = dateRadioGroup;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewFilterDateBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup fails, control breaks out with id still set to the absent child, and
    // getResourceName below turns it into a readable name for the NullPointerException message.
    missingId: {
      id = R.id.radio_group_date;
      RadioGroup dateRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is some other view type.
      return new PhoenixViewFilterDateBinding((ConstraintLayout) rootView, dateRadioGroup, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixViewFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_view_filter_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
