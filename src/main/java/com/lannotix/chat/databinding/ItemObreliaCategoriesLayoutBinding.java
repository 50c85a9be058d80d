/*
 * Abstract binding that keeps only the FrameLayout flCategory from the views passed to its
 * constructor.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

public abstract class ItemObreliaCategoriesLayoutBinding extends ViewDataBinding {
  public final FrameLayout flCategory;

  public ItemObreliaCategoriesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, FrameLayout flCategory,
      AvatarView ivCategoryIcon, TextView tvCategoryName) {
    // rootLayout, ivCategoryIcon and tvCategoryName are accepted but dropped; only flCategory is
    // stored, and the int goes to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flCategory = flCategory;
  }
}
