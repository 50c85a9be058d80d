// home part: the binding of layout_search_card (the data binding compiler's class, which this build has no compiler to make).
package com.lannotix.universalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The concrete instance comes from DataBindingUtil through the mapper, which builds
 * LayoutSearchCardBindingImpl. Callers use only this type's public view fields.
 */
public abstract class LayoutSearchCardBinding extends ViewDataBinding {
  /**
   * The four view fields are assigned once in the constructor and are final after that. The
   * subclass supplies them by id lookup.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView itemIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView seeAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvItems;

  /**
   * localFieldCount is passed straight to ViewDataBinding. LayoutSearchCardBindingImpl passes 0
   * because this layout observes nothing.
   */
  protected LayoutSearchCardBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemIcon, androidx.appcompat.widget.AppCompatTextView title, androidx.appcompat.widget.AppCompatTextView seeAll, androidx.recyclerview.widget.RecyclerView rvItems) {
    super(bindingComponent, root, localFieldCount);
    this.itemIcon = itemIcon;
    this.title = title;
    this.seeAll = seeAll;
    this.rvItems = rvItems;
  }

  @NonNull
  public static LayoutSearchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.layout_search_card and returns the binding made for it. With attachToRoot
    // true, the new view is added to root. With false, root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, com.lannotix.universalsearch.R.layout.layout_search_card, root, attachToRoot);
  }

  @NonNull
  public static LayoutSearchCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new view is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static LayoutSearchCardBinding bind(@NonNull View view) {
    // Builds a binding over a view that was already inflated from this layout, or returns the one
    // already tagged on it. Unlike the inflate methods, it carries no @NonNull annotation.
    return DataBindingUtil.bind(view);
  }
}
