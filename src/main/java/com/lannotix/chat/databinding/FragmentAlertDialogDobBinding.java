/*
 * Holds the views of a dialog layout with a title, a description and a single button, gathered by
 * id lookup with no bound variables. bind returns the holder only when all three children are
 * present under a LinearLayoutCompat root.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.chat.R;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextView;

public final class FragmentAlertDialogDobBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonView btnGotIt;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public FragmentAlertDialogDobBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonView btnGotIt, @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDialogDobBinding bind(@NonNull View rootView) {
    // Each lookup first records its id, so breaking out of the labelled block leaves the id of the
    // first missing child for the error.
    int id;
    missingId: {
      id = R.id.btn_gotit;
      ButtonView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException.
      return new FragmentAlertDialogDobBinding((LinearLayoutCompat) rootView, btnGotIt,
          descriptionText, titleText);
    }
    // The thrown NullPointerException carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
