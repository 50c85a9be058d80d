// home part: the binding of search_item (the data binding compiler's class, which this build has no compiler to make).
package com.lannotix.universalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the image, name and price views of one result row. The callers fill them in, since no
 * expressions are bound.
 */
public abstract class SearchItemBinding extends ViewDataBinding {
  /**
   * All three fields are final and set once by the constructor, from the subclass's id lookups.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView itemImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemPrice;

  /**
   * Stores the three views in the order the subclass passes them: image, name, price. Swapping the
   * two text views here would swap what callers write into.
   */
  protected SearchItemBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemImage, androidx.appcompat.widget.AppCompatTextView itemName, androidx.appcompat.widget.AppCompatTextView itemPrice) {
    super(bindingComponent, root, localFieldCount);
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.search_item and returns its binding. With attachToRoot true, the row is
    // added to root at once.
    return DataBindingUtil.inflate(inflater, com.lannotix.universalsearch.R.layout.search_item, root, attachToRoot);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no parent, not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static SearchItemBinding bind(@NonNull View view) {
    // Returns the binding of an existing search_item view, making one if the view has none tagged.
    return DataBindingUtil.bind(view);
  }
}
