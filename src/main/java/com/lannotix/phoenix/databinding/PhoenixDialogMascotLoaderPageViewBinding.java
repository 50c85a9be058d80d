/*
 * Wraps a dialog layout whose ConstraintLayout root holds a mascot loader page. Either inflate
 * builds the tree from the dialog layout resource and passes it to bind. bind requires the loader
 * child and casts the root, and throws a NullPointerException naming mascot_loader when the child
 * is absent.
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
import com.lannotix.phoenix.pages.MascotLoaderPageView;

public final class PhoenixDialogMascotLoaderPageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MascotLoaderPageView mascotLoader;

  public PhoenixDialogMascotLoaderPageViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MascotLoaderPageView mascotLoader) {
    this.rootLayout = rootLayout;
    this.mascotLoader = mascotLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhoenixDialogMascotLoaderPageViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Because no parent is given, the root gets no
    // layout params from one, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixDialogMascotLoaderPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params. addView runs only if
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_dialog_mascot_loader_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixDialogMascotLoaderPageViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The only lookup is mascot_loader, so every break from this block reports that id.
    missingId: {
      id = R.id.mascot_loader;
      MascotLoaderPageView mascotLoader = ViewBindings.findChildViewById(rootView, id);
      if (mascotLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PhoenixDialogMascotLoaderPageViewBinding((ConstraintLayout) rootView,
          mascotLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
