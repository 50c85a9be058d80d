/*
 * Base binding for the constant-points row that exposes only the root layout; the constructor also
 * receives the button view but doesn't keep it, so it isn't reachable through this type.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemContsantPointsAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemContsantPointsAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConstantPoints, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
