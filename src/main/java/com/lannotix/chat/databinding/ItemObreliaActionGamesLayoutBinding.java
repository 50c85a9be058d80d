/*
 * Abstract binding that keeps only the layout's root ConstraintLayout, in rootView.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

public abstract class ItemObreliaActionGamesLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootView;

  public ItemObreliaActionGamesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView, AvatarView ivActionGame,
      TextView tvActionGameName) {
    // ivActionGame and tvActionGameName are accepted here but never stored, so they can't be
    // reached through this type.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }
}
