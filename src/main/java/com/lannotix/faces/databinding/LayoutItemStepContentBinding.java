/*
 * Gives one step row typed access to its title, description, QR image and action button. inflate
 * creates the row view. The private constructor then looks up each child once by id, so a view
 * holder can rebind the row without calling findViewById again.
 */
package com.lannotix.faces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannotix.faces.R;

/** View binding of layout_item_step_content, one step row of the verification steps. */
public final class LayoutItemStepContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final Button btnAction;

  private LayoutItemStepContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.tvDesc = rootView.findViewById(R.id.tv_desc);
    this.ivQr = rootView.findViewById(R.id.iv_qr);
    this.btnAction = rootView.findViewById(R.id.btn_action);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemStepContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // params. When attachToParent is true, the view is added by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_item_step_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LayoutItemStepContentBinding(root);
  }
}
