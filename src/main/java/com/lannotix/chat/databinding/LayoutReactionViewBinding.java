/*
 * Abstract binding for a reaction view that exposes an icon and a text. The inflate methods pass
 * the layout id to the data binding runtime, which builds the concrete subclass.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;

public abstract class LayoutReactionViewBinding extends ViewDataBinding {
  public final AppCompatImageView reactionIcon;

  public final AppCompatTextView reactionText;

  public LayoutReactionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView reactionIcon, AppCompatTextView reactionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reactionIcon = reactionIcon;
    this.reactionText = reactionText;
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated view is added
   * to root. The default component is passed on.
   */
  public static LayoutReactionViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload ends here with the default component. Callers may instead pass a
   * component of their own.
   */
  @Deprecated
  public static LayoutReactionViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutReactionViewBinding>inflateInternal(inflater, R.layout.layout_reaction_view, root, attachToRoot, component);
  }
}
