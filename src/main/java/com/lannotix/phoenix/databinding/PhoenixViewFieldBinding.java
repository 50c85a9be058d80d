/*
 * Gives typed access to a form-field layout made of a Material auto-complete input, a
 * TextInputLayout and a separate error text view. inflate creates the tree and passes its root to
 * bind. bind requires all three children by id before it calls the constructor. If any child is
 * absent, bind aborts with an exception that names it.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class PhoenixViewFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView customError;

  @NonNull
  public final MaterialAutoCompleteTextView inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Parameters come in lookup order (input, layout, error), which differs from the field
   * declaration order, so callers must pass customError last.
   */
  public PhoenixViewFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView inputEditText, @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatTextView customError) {
    this.rootView = rootView;
    this.customError = customError;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id first, so a break leaves id at the first child not found, and the code
    // after the block reports that child.
    missingId: {
      id = R.id.text_input_edit_text;
      MaterialAutoCompleteTextView inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.text_view_custom_error;
      AppCompatTextView customError = ViewBindings.findChildViewById(rootView, id);
      if (customError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PhoenixViewFieldBinding((ConstraintLayout) rootView, inputEditText, inputLayout,
          customError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixViewFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the inflated root, not parent, as the value
    // that gets bound; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.phoenix_view_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
