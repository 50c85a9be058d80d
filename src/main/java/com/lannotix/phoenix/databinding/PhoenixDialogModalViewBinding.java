/*
 * Wraps a dialog layout whose root is itself a ModalView, so no child lookup is needed. bind only
 * checks for null and casts, and stores the same view both as the root and as modalView.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.pages.ModalView;

public final class PhoenixDialogModalViewBinding implements ViewBinding {
  @NonNull
  public final ModalView rootView;

  @NonNull
  public final ModalView modalView;

  public PhoenixDialogModalViewBinding(@NonNull ModalView rootView,
      @NonNull ModalView modalView) {
    this.rootView = rootView;
    this.modalView = modalView;
  }

  @Override
  @NonNull
  public ModalView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixDialogModalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixDialogModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phoenix_dialog_modal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixDialogModalViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and return null, so this explicit check is what makes a null root
    // fail at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ModalView modalView = (ModalView) rootView;

    // Both fields point to one object, so getRoot() and modalView always return the same view.
    return new PhoenixDialogModalViewBinding(modalView, modalView);
  }
}
