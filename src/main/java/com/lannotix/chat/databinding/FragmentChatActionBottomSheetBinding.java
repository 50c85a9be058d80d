/*
 * Holds direct references to the views of a bottom sheet layout: an action list, a close button, a
 * divider, a user image and two text views. The static bind method looks up each child by resource
 * id under a given root, and the constructor only stores what bind found. The lookups run in a
 * fixed order, and the first absent view stops the whole bind with an exception naming that id. A
 * binding object therefore exists only when all six views were found.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.chat.R;

public final class FragmentChatActionBottomSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView actionList;

  public final AppCompatImageButton closeButton;

  public final View divider;

  public final AppCompatImageView userImage;

  public final AppCompatTextView nameText;

  public final AppCompatTextView selectedMessageText;

  public FragmentChatActionBottomSheetBinding(ConstraintLayout rootView,
      RecyclerView actionList, AppCompatImageButton closeButton,
      View divider, AppCompatImageView userImage,
      AppCompatTextView nameText, AppCompatTextView selectedMessageText) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.closeButton = closeButton;
    this.divider = divider;
    this.userImage = userImage;
    this.nameText = nameText;
    this.selectedMessageText = selectedMessageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ConstraintLayout root itself, because the cast at the return throws
   * ClassCastException otherwise, even when every child was found.
   */
  public static FragmentChatActionBottomSheetBinding bind(View rootView) {
    // id always holds the last id tried, so after a break it names the view that was absent. For
    // example, if btn_close is missing, id still equals R.id.btn_close when the error is built.
    int id;
    missingId: {
      id = R.id.action_rv;
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view_user;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.textView_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.textView_selected_message;
      AppCompatTextView selectedMessageText = ViewBindings.findChildViewById(rootView, id);
      if (selectedMessageText == null) {
        break missingId;
      }

      return new FragmentChatActionBottomSheetBinding((ConstraintLayout) rootView, actionList,
          closeButton, divider, userImage, nameText, selectedMessageText);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
