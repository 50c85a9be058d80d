/*
 * Abstract binding for the empty-contacts layout that keeps a reference to the action text view
 * only, though the subclass also passes the image and message views.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEmptyAppContactsBinding extends ViewDataBinding {
  public final AppCompatTextView emptyActionText;

  public LayoutEmptyAppContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView emptyActionText, AppCompatImageView emptyImage,
      AppCompatTextView emptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyActionText = emptyActionText;
  }
}
