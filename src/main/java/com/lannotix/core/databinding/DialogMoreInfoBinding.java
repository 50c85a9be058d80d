/*
 * Holds typed references to the more-info dialog's close button, divider and the title and
 * description text views. It declares no binding variables, so nothing here sets their contents.
 */
package com.lannotix.core.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.TextView;

public abstract class DialogMoreInfoBinding extends ViewDataBinding {
  public final AppCompatImageView closeButton;

  public final TextView description;

  public final View divider;

  public final TextView title;

  /**
   * Stores the four views the subclass casts from its mapped slots.
   */
  public DialogMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, TextView description, View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.description = description;
    this.divider = divider;
    this.title = title;
  }
}
