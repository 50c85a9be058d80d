// home part: the binding of recent_search_item (the data binding compiler's class, which this build has no compiler to make).
package com.lannotix.universalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the row's text view and the cross icon. Callers set the text and click handling
 * themselves, since the layout binds no variables.
 */
public abstract class RecentSearchItemBinding extends ViewDataBinding {
  /**
   * Final after construction. The value comes from the subclass's lookup of
   * R.id.recent_search_text.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView recentSearchText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView cross;

  /**
   * Keeps the two views the subclass found. localFieldCount goes unchanged to ViewDataBinding.
   */
  protected RecentSearchItemBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatTextView recentSearchText, androidx.appcompat.widget.AppCompatImageView cross) {
    super(bindingComponent, root, localFieldCount);
    this.recentSearchText = recentSearchText;
    this.cross = cross;
  }

  @NonNull
  public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.recent_search_item and returns its binding. With attachToRoot false, root
    // only supplies layout parameters, which suits list rows whose parent attaches them later.
    return DataBindingUtil.inflate(inflater, com.lannotix.universalsearch.R.layout.recent_search_item, root, attachToRoot);
  }

  @NonNull
  public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  public static RecentSearchItemBinding bind(@NonNull View view) {
    // Wraps an already inflated recent_search_item view, reusing any binding already tagged on it.
    return DataBindingUtil.bind(view);
  }
}
