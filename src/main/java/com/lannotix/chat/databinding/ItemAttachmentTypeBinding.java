/*
 * View binding for the attachment-type row: it inflates the layout, checks that its required child
 * views exist and exposes the label and image as typed fields. inflate always inflates without
 * attaching, adds the view to parent itself when asked, and then passes the result to bind. bind
 * looks up each required id in turn and throws if any one is absent.
 */
package com.lannotix.chat.databinding;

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


public final class ItemAttachmentTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView attachmentLabel;

  @NonNull
  public final AppCompatImageView image;

  public ItemAttachmentTypeBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView attachmentLabel, @NonNull AppCompatImageView image) {
    this.root = root;
    this.attachmentLabel = attachmentLabel;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAttachmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, and bind needs that
    // root to cast it to ConstraintLayout.
    View root = inflater.inflate(com.lannotix.chat.R.layout.item_attachment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id always holds
    // the last id tried, so the error message names the view that was missing.
    missingId: {
      id = com.lannotix.chat.R.id.attachment_label;
      AppCompatTextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabel == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // image_layout is checked for presence but not kept as a field, so a layout without it still
      // fails to bind.
      id = com.lannotix.chat.R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a ConstraintLayout.
      return new ItemAttachmentTypeBinding((ConstraintLayout) rootView, attachmentLabel, image);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
