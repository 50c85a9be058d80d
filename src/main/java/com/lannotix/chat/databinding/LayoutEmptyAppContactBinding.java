/*
 * Abstract data binding for the empty-contact layout; of the three views it receives, it keeps
 * only the action text view as a field.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEmptyAppContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyAction;

  /**
   * The image and message views are accepted as parameters but not stored as fields.
   */
  public LayoutEmptyAppContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView emptyAction, AppCompatImageView emptyImage,
      AppCompatTextView emptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyAction = emptyAction;
  }
}
