/*
 * Holds the image, done icon and title of a collapsed step row, and inflates item_step_collapsed
 * into a new binding of this type.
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

public abstract class ItemStepCollapsedBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FontableTextView tvTitle;

  public ItemStepCollapsedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDone, ImageView ivImage, FontableTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDone = ivDone;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStepCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStepCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_step_collapsed with the given parent and attach flag, and returns the binding
    // created for that layout.
    return ViewDataBinding.<ItemStepCollapsedBinding>inflateInternal(inflater, R.layout.item_step_collapsed, root, attachToRoot, component);
  }
}
