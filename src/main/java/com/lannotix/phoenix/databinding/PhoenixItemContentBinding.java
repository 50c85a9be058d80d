/*
 * View binding for the content item layout, exposing its ConstraintLayout root and one avatar
 * child. inflate builds the view tree and hands it to bind, which looks the child up by id and
 * throws if it is absent.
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
import com.lannotix.phoenix.components.AvatarView;

/**
 * A view binding class for the phoenix_item_content.xml file.
 */
public final class PhoenixItemContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView pagerImage;

  public PhoenixItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView pagerImage) {
    this.rootView = rootView;
    this.pagerImage = pagerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so layout params come from parent without attaching; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.phoenix_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager_image;
      AvatarView pagerImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerImage == null) {
        break missingId;
      }

      return new PhoenixItemContentBinding((ConstraintLayout) rootView, pagerImage);
    }
    // Reached only by the break, where id still holds the missing view's id, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
