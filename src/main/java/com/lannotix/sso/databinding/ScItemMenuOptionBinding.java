/*
 * Binds the menu-option row layout to typed fields: a ConstraintLayout root holding a chevron
 * icon, a title and a description. inflate creates the view tree and hands it to bind. bind finds
 * each child by id and either builds the binding or throws when a child is absent.
 */
package com.lannotix.sso.databinding;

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

import com.lannotix.sso.R;

public final class ScItemMenuOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevronIcon;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  public ScItemMenuOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevronIcon, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup stores its id first, so breaking out of the labelled block leaves id naming the
   * first missing view, and the exception message carries that view's resource name. The root is
   * cast to ConstraintLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  public static ScItemMenuOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_chevron;
      AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ScItemMenuOptionBinding((ConstraintLayout) rootView, chevronIcon, descriptionText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScItemMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that inflate returns the row itself, then adds it to
    // the parent by hand. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sc_item_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
