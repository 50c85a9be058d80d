/*
 * View binding of the mute durations sheet, built either by inflating its layout or by binding a
 * root that is already inflated. bind looks up the compose view and then the loader. It builds the
 * binding only when both are found, and the first id that is missing ends in an exception naming
 * that id.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of the mute durations sheet: its compose content and the loader shown while the durations load. */
public final class MuteNotificationDurationOptionDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ProgressBar loaderView;

  public MuteNotificationDurationOptionDialogFragmentBinding(@NonNull FrameLayout root,
      @NonNull ComposeView composeView, @NonNull ProgressBar loaderView) {
    this.root = root;
    this.composeView = composeView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MuteNotificationDurationOptionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false takes layout params from parent without attaching; the root is added
    // below, by addView, only when attachToParent is set.
    View root = inflater.inflate(com.lannotix.chat.R.layout.mute_notification_duration_option_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuteNotificationDurationOptionDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view that was
    // not found; the success path returns from inside the block.
    missingId: {
      id = com.lannotix.chat.R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.loaderView;
      ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException.
      return new MuteNotificationDurationOptionDialogFragmentBinding((FrameLayout) rootView, composeView, loaderView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
