/*
 * Abstract binding base whose constructor passes the binding component, root view and local field
 * count to ViewDataBinding; the subclass supplies the three views it finds in the tree.
 */
package com.lannotix.faces.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewMobilePersonBackgroundBinding extends ViewDataBinding {
  public ViewMobilePersonBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView circleImageView, ImageView ivMobile,
      ImageView ivVerified) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
