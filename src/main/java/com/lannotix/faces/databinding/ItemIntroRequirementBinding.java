/*
 * Holds the image, title and description views of an intro requirement item, and attaches an
 * already inflated view to a binding of this type.
 */
package com.lannotix.faces.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.faces.R;

public abstract class ItemIntroRequirementBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FontableTextView tvDesc;

  @NonNull
  public final FontableTextView tvTitle;

  public ItemIntroRequirementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, FontableTextView tvDesc, FontableTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemIntroRequirementBinding bind(@NonNull View view) {
    // Delegates with the component set as default in DataBindingUtil, which is null if none was
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntroRequirementBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through the item_intro_requirement layout id, then narrows the result to this type.
    return (ItemIntroRequirementBinding)bind(component, view, R.layout.item_intro_requirement);
  }
}
