/*
 * Collects the controls of a filter page layout: an apply button, a close avatar, a list and a
 * reset text. inflate creates the tree and passes its root to bind, which checks five child ids in
 * turn. The instance is built only when all five are present. The first absent id is reported by
 * name in a NullPointerException.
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
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.ListView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewFilterPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonView applyButton;

  @NonNull
  public final AvatarView closeButton;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView resetButton;

  public PhoenixViewFilterPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView applyButton, @NonNull AvatarView closeButton, @NonNull ListView list,
      @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.list = list;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewFilterPageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it identifies the missing child; for
    // example, with btn_apply and close_button present but listview absent, the message names
    // listview.
    missingId: {
      id = R.id.btn_apply;
      ButtonView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AvatarView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The title view must be present for bind to succeed, but it is not handed to the
      // constructor, so the binding has no field for it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new PhoenixViewFilterPageBinding((ConstraintLayout) rootView, applyButton, closeButton,
          list, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixViewFilterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; the manual addView attaches it only
    // when asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_view_filter_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
