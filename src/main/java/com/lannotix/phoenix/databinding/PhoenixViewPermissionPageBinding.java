/*
 * Gives callers typed references to the permission page: its root ConstraintLayout, five child
 * views and a nested binding for the side-by-side buttons. inflate loads the layout without
 * attaching, optionally adds it to parent and hands it to bind. bind finds each required id in a
 * fixed order and either returns a complete instance or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.PermissionsView;

public final class PhoenixViewPermissionPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the button_side_by_side child rather than the raw view.
   */
  @NonNull
  public final PhoenixButtonSideBySideBinding buttonSideBySide;

  @NonNull
  public final AvatarView icLogo;

  @NonNull
  public final AvatarView ivSecurityIcon;

  @NonNull
  public final PermissionsView rvPermission;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final AppCompatTextView tvSecurity;

  public PhoenixViewPermissionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoenixButtonSideBySideBinding buttonSideBySide, @NonNull AvatarView icLogo,
      @NonNull AvatarView ivSecurityIcon, @NonNull PermissionsView rvPermission,
      @NonNull TextView tvPermission, @NonNull AppCompatTextView tvSecurity) {
    this.rootView = rootView;
    this.buttonSideBySide = buttonSideBySide;
    this.icLogo = icLogo;
    this.ivSecurityIcon = ivSecurityIcon;
    this.rvPermission = rvPermission;
    this.tvPermission = tvPermission;
    this.tvSecurity = tvSecurity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewPermissionPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the page root itself, while parent, if given, still
    // supplies its layout params; attaching is done below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_permission_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewPermissionPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, so the throw names the
    // first missing view in this order; a missing icLogo, for example, leaves id at R.id.icLogo
    // even if tvSecurity is also absent.
    missingId: {
      id = com.lannotix.phoenix.R.id.button_side_by_side;
      View buttonSideBySide = ViewBindings.findChildViewById(rootView, id);
      if (buttonSideBySide == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining ids here
      // are checked.
      PhoenixButtonSideBySideBinding binding_buttonSideBySide = PhoenixButtonSideBySideBinding.bind(buttonSideBySide);

      id = com.lannotix.phoenix.R.id.icLogo;
      AvatarView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.ivSecurityIcon;
      AvatarView ivSecurityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityIcon == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.rvPermission;
      PermissionsView rvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvSecurity;
      AppCompatTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      // The cast requires the page root to be a ConstraintLayout, else a ClassCastException is
      // thrown instead of the missing-id error.
      return new PhoenixViewPermissionPageBinding((ConstraintLayout) rootView,
          binding_buttonSideBySide, icLogo, ivSecurityIcon, rvPermission, tvPermission,
          tvSecurity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
