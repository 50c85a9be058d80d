/*
 * View binding for the label view item layout, whose root is a FrameLayout holding one label view.
 * inflate creates the tree unattached, optionally adds it to parent, then calls bind to locate the
 * label.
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

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.LabelView;

/**
 * A view binding class for the phoenix_label_view_item.xml file.
 */
public final class PhoenixLabelViewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LabelView label;

  public PhoenixLabelViewItemBinding(@NonNull FrameLayout rootView, @NonNull LabelView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixLabelViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phoenix_label_view_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout for the cast below; if no child matches R.id.label, the id is
   * resolved to its resource name and a NullPointerException is thrown.
   */
  @NonNull
  public static PhoenixLabelViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      LabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new PhoenixLabelViewItemBinding((FrameLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
