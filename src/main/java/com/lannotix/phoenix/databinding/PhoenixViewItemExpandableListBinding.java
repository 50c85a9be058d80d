/*
 * Wraps the expandable-list item layout, holding typed references to its root ConstraintLayout,
 * its text view and its group indicator image. inflate builds the view tree detached from the
 * parent, adds it to the parent on request, and hands it to bind. bind looks up each required
 * child by id and either returns a binding or throws naming the first id it could not find.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;

public final class PhoenixViewItemExpandableListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view itself into this field rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatImageView groupIndicator;

  public PhoenixViewItemExpandableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView text,
      @NonNull AppCompatImageView groupIndicator) {
    this.rootView = rootView;
    this.layout = layout;
    this.text = text;
    this.groupIndicator = groupIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewItemExpandableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind always receives the layout's own root view,
    // and attaching happens separately below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_view_item_expandable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewItemExpandableListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // naming the view that was not found.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.expandable_listview_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.group_indicator;
      AppCompatImageView groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      return new PhoenixViewItemExpandableListBinding((ConstraintLayout) rootView, layout, text,
          groupIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
