/*
 * Binds the toolbar layout, whose top element is itself a Toolbar. The binding exposes back, close
 * and menu image buttons plus title and subtitle text. inflate builds the tree from
 * R.layout.phoenix_view_toolbar and calls bind. bind looks up the children by ID and throws,
 * naming the ID, on the first miss.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewToolbarBinding implements ViewBinding {
  /**
   * The Toolbar at the top of the layout; toolbarView holds this same object.
   */
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Set from the root by a cast, not by an ID lookup, so it refers to the same object as rootView.
   */
  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final AppCompatImageView menuOption;

  @NonNull
  public final TextView toolbarSubTitle;

  @NonNull
  public final TextView toolbarTitle;

  public PhoenixViewToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView closeButton,
      @NonNull Toolbar toolbarView, @NonNull AppCompatImageView menuOption,
      @NonNull TextView toolbarSubTitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.toolbarView = toolbarView;
    this.menuOption = menuOption;
    this.toolbarSubTitle = toolbarSubTitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built without attaching so the parent only shapes layout params. The addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.phoenix_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still naming that view, skipping the return.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root that is not a Toolbar throws
      // ClassCastException before menuOption, toolbarSubTitle and toolbarTitle are checked.
      Toolbar toolbarView = (Toolbar) rootView;

      id = R.id.menuOption;
      AppCompatImageView menuOption = ViewBindings.findChildViewById(rootView, id);
      if (menuOption == null) {
        break missingId;
      }

      id = R.id.toolbarSubTitle;
      TextView toolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as toolbarView, so the two fields always hold the
      // same object after bind.
      return new PhoenixViewToolbarBinding((Toolbar) rootView, backButton, closeButton, toolbarView,
          menuOption, toolbarSubTitle, toolbarTitle);
    }
    // Reports the missing view by resource name, for example toolbarTitle, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
