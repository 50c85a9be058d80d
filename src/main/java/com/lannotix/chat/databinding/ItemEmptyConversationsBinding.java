/*
 * Base binding for the empty-conversations state; the constructor accepts the empty image and
 * empty text views but keeps neither, so no child views are exposed through this type.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmptyConversationsBinding extends ViewDataBinding {
  public ItemEmptyConversationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView emptyImage, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
