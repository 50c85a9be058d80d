/*
 * Wraps the title row above the verification steps and exposes only its root view, because code
 * touches no child of that layout. inflate builds the view and returns this wrapper.
 */
package com.lannotix.faces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannotix.faces.R;

/** View binding of layout_qrcode_steps_title, the title row of the verification steps. */
public final class LayoutQrcodeStepsTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutQrcodeStepsTitleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrcodeStepsTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so the parent only supplies layout params. Adding it to the
    // parent is done explicitly below.
    View root = inflater.inflate(R.layout.layout_qrcode_steps_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LayoutQrcodeStepsTitleBinding(root);
  }
}
