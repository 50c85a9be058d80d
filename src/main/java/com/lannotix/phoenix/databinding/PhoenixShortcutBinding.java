/*
 * Binds the phoenix_shortcut layout by locating the ShortcutView under id shortcut_view below a
 * ConstraintLayout root. inflate creates the view tree and calls bind on its root. bind either
 * returns a binding holding both views or, when the child is absent, throws a NullPointerException
 * carrying the missing id's resource name.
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

import com.lannotix.phoenix.widgets.ShortcutView;

public final class PhoenixShortcutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShortcutView shortcutView;

  public PhoenixShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShortcutView shortcutView) {
    this.rootView = rootView;
    this.shortcutView = shortcutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixShortcutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit to the error path, and id records which
    // view was missing.
    missingId: {
      id = com.lannotix.phoenix.R.id.shortcut_view;
      ShortcutView shortcutView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PhoenixShortcutBinding((ConstraintLayout) rootView, shortcutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without attaching the view yet.
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_shortcut, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
