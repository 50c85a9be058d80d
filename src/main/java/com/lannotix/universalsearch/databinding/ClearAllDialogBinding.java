// home part: the binding of clear_all_dialog (the data binding compiler's class, which this build has no compiler to make).
package com.lannotix.universalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no view fields, so callers reach the dialog's views only through getRoot.
 */
public abstract class ClearAllDialogBinding extends ViewDataBinding {
  protected ClearAllDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil looks the layout up in the registered mapper to build the matching binding.
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ClearAllDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.lannotix.universalsearch.R.layout.clear_all_dialog, root, attachToRoot);
  }

  /**
   * With no parent passed, the root view gets no parent layout parameters and is not attached.
   */
  @NonNull
  public static ClearAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClearAllDialogBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
