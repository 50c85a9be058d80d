/*
 * Holds the views of a dialog layout with a title, a message and two text buttons, found by plain
 * id lookup with no bound variables. bind checks each required child in turn. It either returns a
 * holder over the root or throws on the first child that is absent.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.chat.R;

public final class FragmentAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView buttonCancel;

  @NonNull
  public final AppCompatTextView buttonDelete;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatTextView dialogTitle;

  public FragmentAlertDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView buttonCancel, @NonNull AppCompatTextView buttonDelete,
      @NonNull AppCompatTextView dialogMessage, @NonNull AppCompatTextView dialogTitle) {
    this.rootLayout = rootLayout;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * id is updated before each lookup, so when the labelled block is left early it names the child
   * that was not found; the checks stop at the first missing one.
   */
  @NonNull
  public static FragmentAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonCancel;
      AppCompatTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      AppCompatTextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      AppCompatTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAlertDialogBinding((ConstraintLayout) rootView, buttonCancel, buttonDelete,
          dialogMessage, dialogTitle);
    }
    // Turns the id into its resource name for the message and reports the missing view as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
