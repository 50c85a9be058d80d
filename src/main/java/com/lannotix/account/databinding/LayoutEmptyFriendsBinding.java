/*
 * Declares the empty-friends placeholder binding, keeping only the action text as a non-null
 * field; the constructor also takes the image and message views, in positional order, from a
 * subclass.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEmptyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyAction;

  public LayoutEmptyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyAction, AppCompatImageView emptyImage,
      AppCompatTextView emptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyAction = emptyAction;
  }
}
