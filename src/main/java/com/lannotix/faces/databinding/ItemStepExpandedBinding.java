/*
 * Holds the example image, icon, title and description of an expanded step card, and inflates
 * item_step_expanded into a new binding of this type.
 */
package com.lannotix.faces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.faces.R;

public abstract class ItemStepExpandedBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FontableTextView tvDesc;

  @NonNull
  public final FontableTextView tvTitle;

  public ItemStepExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExample, ImageView ivImage, FontableTextView tvDesc, FontableTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExample = ivExample;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStepExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStepExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_step_expanded with the given parent and attach flag, and returns the binding
    // created for that layout.
    return ViewDataBinding.<ItemStepExpandedBinding>inflateInternal(inflater, R.layout.item_step_expanded, root, attachToRoot, component);
  }
}
