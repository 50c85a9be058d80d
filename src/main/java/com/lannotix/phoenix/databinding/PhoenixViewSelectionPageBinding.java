/*
 * Wraps the phoenix_view_selection_page layout, exposing its save button, selections widget and
 * header title as typed fields. inflate builds the tree from the layout resource using the
 * parent's layout params, adds it to the parent only when asked, and hands the root to bind. bind
 * checks four child ids in order. The first one missing ends the search and raises an error that
 * names it.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.SelectionsView;

public final class PhoenixViewSelectionPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final SelectionsView selectionsView;

  @NonNull
  public final TextView headerTitle;

  public PhoenixViewSelectionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView saveButton, @NonNull SelectionsView selectionsView,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.selectionsView = selectionsView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewSelectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_selection_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewSelectionPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each search, so after a break it still holds the missing view. For example,
    // with btnSave present and cvSave absent, the error names cvSave and selectionView is never
    // looked up.
    missingId: {
      id = com.lannotix.phoenix.R.id.btnSave;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.cvSave;
      CardView cvSave = ViewBindings.findChildViewById(rootView, id);
      if (cvSave == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.selectionView;
      SelectionsView selectionsView = ViewBindings.findChildViewById(rootView, id);
      if (selectionsView == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvHeaderTheme;
      // Field names differ from the layout ids: tvHeaderTheme is kept as headerTitle, btnSave as
      // saveButton and selectionView as selectionsView.
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new PhoenixViewSelectionPageBinding((ConstraintLayout) rootView, saveButton,
          selectionsView, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
