/*
 * View binding for the list item layout, holding the ConstraintLayout root and fourteen child
 * views: avatars, a check box, a divider, end-side controls, three text lines and a toggle.
 * inflate builds the tree and passes it to bind. bind resolves every child by id in a fixed order
 * and fails on the first one that is absent. Because bind returns only after all fourteen lookups
 * succeed, none of the final fields is null on a returned binding.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.AvatarWithBadgesView;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.TextView;

/**
 * A view binding class for the phoenix_item_list_view.xml file.
 */
public final class PhoenixItemListViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AvatarWithBadgesView avatarWithBadges;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final ButtonView endButton;

  @NonNull
  public final AvatarView endCheck;

  @NonNull
  public final LabelView endLabel;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final LabelView firstLineLabel;

  @NonNull
  public final TextView secondLine;

  @NonNull
  public final AvatarView secondLineEndView;

  @NonNull
  public final TextView thirdLine;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * Parameters follow the field order, and bind passes them positionally, so reordering here means
   * reordering the constructor call at the end of bind.
   */
  public PhoenixItemListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull AvatarWithBadgesView avatarWithBadges,
      @NonNull CheckBox checkBox, @NonNull View divider, @NonNull ButtonView endButton,
      @NonNull AvatarView endCheck, @NonNull LabelView endLabel, @NonNull TextView endText,
      @NonNull TextView firstLine, @NonNull LabelView firstLineLabel, @NonNull TextView secondLine,
      @NonNull AvatarView secondLineEndView, @NonNull TextView thirdLine,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarWithBadges = avatarWithBadges;
    this.checkBox = checkBox;
    this.divider = divider;
    this.endButton = endButton;
    this.endCheck = endCheck;
    this.endLabel = endLabel;
    this.endText = endText;
    this.firstLine = firstLine;
    this.firstLineLabel = firstLineLabel;
    this.secondLine = secondLine;
    this.secondLineEndView = secondLineEndView;
    this.thirdLine = thirdLine;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies layout params only; a true attachToParent then adds
    // the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_item_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block works as an early exit: each step sets id before searching, so when a lookup
   * returns null the break leaves id naming that view. Lookups run in declaration order, so if
   * both divider and toggle are absent, the error names divider.
   */
  @NonNull
  public static PhoenixItemListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarWithBadges;
      AvatarWithBadgesView avatarWithBadges = ViewBindings.findChildViewById(rootView, id);
      if (avatarWithBadges == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so a view of any type with this id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end_button;
      ButtonView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.end_check;
      AvatarView endCheck = ViewBindings.findChildViewById(rootView, id);
      if (endCheck == null) {
        break missingId;
      }

      id = R.id.end_label;
      LabelView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.first_line_label;
      LabelView firstLineLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLineLabel == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.second_line_end_view;
      AvatarView secondLineEndView = ViewBindings.findChildViewById(rootView, id);
      if (secondLineEndView == null) {
        break missingId;
      }

      id = R.id.third_line;
      TextView thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.toggle;
      // toggle is the last lookup, so getting past this check means every required child was
      // found.
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all fourteen children are found, so a root
      // of another type throws ClassCastException here rather than the missing-view error.
      return new PhoenixItemListViewBinding((ConstraintLayout) rootView, avatar, avatarWithBadges,
          checkBox, divider, endButton, endCheck, endLabel, endText, firstLine, firstLineLabel,
          secondLine, secondLineEndView, thirdLine, toggle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and
    // callers of bind receive a NullPointerException for a layout missing any required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
