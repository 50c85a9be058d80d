/*
 * Abstract base for the support banner item binding. It keeps the join text view and the click
 * listener variable, and leaves setOnChatClicked for the subclass to implement. The subclass
 * stores the listener and applies it to the root card on the next rebind.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSupportBannerBinding extends ViewDataBinding {
  public final AppCompatTextView joinTextView;

  /**
   * Read by the subclass during executeBindings; it stays null until setOnChatClicked is called.
   */
  public android.view.View.OnClickListener onChatClickListener;

  public ItemSupportBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView commIconView, AppCompatTextView joinTextView,
      AppCompatTextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinTextView = joinTextView;
  }

  public abstract void setOnChatClicked(android.view.View.OnClickListener OnChatClicked);
}
