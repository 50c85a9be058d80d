/*
 * Wraps a dialog layout whose ConstraintLayout root holds a permission page view. The no-parent
 * inflate delegates to the full inflate, which builds the tree from the dialog layout resource and
 * calls bind. bind looks up the page child, casts the root, and throws a NullPointerException
 * naming the missing id when the page is absent.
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
import com.lannotix.phoenix.pages.PermissionPageView;

public final class PhoenixDialogPermissionPageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PermissionPageView permissionPage;

  public PhoenixDialogPermissionPageViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull PermissionPageView permissionPage) {
    this.rootLayout = rootLayout;
    this.permissionPage = permissionPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhoenixDialogPermissionPageViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent-based layout params and no attaching. The caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixDialogPermissionPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step. Attaching follows attachToParent and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_dialog_permission_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixDialogPermissionPageViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The page is looked up under the id page, and the field name permissionPage differs from
      // it. A null result breaks to the error path with id still set.
      id = R.id.page;
      PermissionPageView permissionPage = ViewBindings.findChildViewById(rootView, id);
      if (permissionPage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new PhoenixDialogPermissionPageViewBinding((ConstraintLayout) rootView,
          permissionPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
