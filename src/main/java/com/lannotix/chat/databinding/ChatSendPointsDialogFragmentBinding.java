/*
 * Holds typed references to the views of the chat send-points dialog layout, so callers use final
 * fields instead of looking views up by id. A binding is made in one of two ways: inflate builds
 * the layout and hands its root to bind, or a caller passes an existing root straight to bind.
 * bind looks up every required child in a fixed order. It either returns a filled binding or
 * throws an exception naming the first id in that order that it could not find. The instance keeps
 * no other state, and its fields are final, so they never change after construction.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.chat.R;
import com.lannotix.phoenix.components.TextView;
import com.airbnb.lottie.LottieAnimationView;

public final class ChatSendPointsDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view whose id is composeButtonView; the field name and the layout id differ,
   * so search the layout for composeButtonView.
   */
  @NonNull
  public final ComposeView composeButton;

  @NonNull
  public final ConstraintLayout cvLoader;

  @NonNull
  public final ConstraintLayout cvRewardsSuccess;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView ivErrorIcon;

  @NonNull
  public final View rectangleLine;

  @NonNull
  public final RecyclerView rvPointSelection;

  @NonNull
  public final TextView tvDescriptionSelectAmount;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvPointNumber;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final View viewDividerSendPoints;

  /**
   * Stores the given views without checking them; bind is the path that guarantees each one is
   * non-null and came from the same root.
   */
  public ChatSendPointsDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeButton, @NonNull ConstraintLayout cvLoader,
      @NonNull ConstraintLayout cvRewardsSuccess, @NonNull View divider1,
      @NonNull AppCompatImageView ivErrorIcon, @NonNull View rectangleLine,
      @NonNull RecyclerView rvPointSelection, @NonNull TextView tvDescriptionSelectAmount,
      @NonNull TextView tvErrorDescription, @NonNull TextView tvErrorTitle,
      @NonNull TextView tvPointNumber, @NonNull TextView tvTermsAndConditions,
      @NonNull View viewDividerSendPoints) {
    this.rootView = rootView;
    this.composeButton = composeButton;
    this.cvLoader = cvLoader;
    this.cvRewardsSuccess = cvRewardsSuccess;
    this.divider1 = divider1;
    this.ivErrorIcon = ivErrorIcon;
    this.rectangleLine = rectangleLine;
    this.rvPointSelection = rvPointSelection;
    this.tvDescriptionSelectAmount = tvDescriptionSelectAmount;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
    this.tvPointNumber = tvPointNumber;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.viewDividerSendPoints = viewDividerSendPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top ConstraintLayout, the view that a dialog or parent container
    // displays.
    return rootView;
  }

  @NonNull
  public static ChatSendPointsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view; adding happens below only when asked. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_send_points_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ChatSendPointsDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Setting id before each lookup is what makes the value after the block correct; swapping
    // those two lines would report the previous view's id.
    missingId: {
      id = R.id.composeButtonView;
      ComposeView composeButton = ViewBindings.findChildViewById(rootView, id);
      if (composeButton == null) {
        break missingId;
      }

      id = R.id.cvLoader;
      ConstraintLayout cvLoader = ViewBindings.findChildViewById(rootView, id);
      if (cvLoader == null) {
        break missingId;
      }

      id = R.id.cvRewardsSuccess;
      ConstraintLayout cvRewardsSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cvRewardsSuccess == null) {
        break missingId;
      }

      // cvScrollable, icPoint, loaderView, nvScrollView, tvSelectAmount and tvTitle are looked up
      // and must exist, but none of them is passed to the constructor; removing any of them from
      // the layout still makes bind throw.
      id = R.id.cvScrollable;
      ConstraintLayout cvScrollable = ViewBindings.findChildViewById(rootView, id);
      if (cvScrollable == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.icPoint;
      AppCompatImageView icPoint = ViewBindings.findChildViewById(rootView, id);
      if (icPoint == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.loaderView;
      // The found view is cast to LottieAnimationView by the assignment, so a view of another type
      // under loaderView throws ClassCastException.
      LottieAnimationView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.nvScrollView;
      NestedScrollView nvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nvScrollView == null) {
        break missingId;
      }

      id = R.id.rectangle_line;
      View rectangleLine = ViewBindings.findChildViewById(rootView, id);
      if (rectangleLine == null) {
        break missingId;
      }

      id = R.id.rvPointSelection;
      RecyclerView rvPointSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvPointSelection == null) {
        break missingId;
      }

      id = R.id.tvDescriptionSelectAmount;
      TextView tvDescriptionSelectAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSelectAmount == null) {
        break missingId;
      }

      id = R.id.tvErrorDescription;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvPointNumber;
      TextView tvPointNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNumber == null) {
        break missingId;
      }

      id = R.id.tvSelectAmount;
      TextView tvSelectAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAmount == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_send_points;
      View viewDividerSendPoints = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSendPoints == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a layout whose top view is another type
      // throws ClassCastException here, even when every child was found.
      return new ChatSendPointsDialogFragmentBinding((ConstraintLayout) rootView, composeButton,
          cvLoader, cvRewardsSuccess, divider1, ivErrorIcon, rectangleLine, rvPointSelection,
          tvDescriptionSelectAmount, tvErrorDescription, tvErrorTitle, tvPointNumber,
          tvTermsAndConditions, viewDividerSendPoints);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view; for example, a missing tvPointNumber gives a message ending in id/tvPointNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so callers need no catch; its message is
    // the only sign of which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
