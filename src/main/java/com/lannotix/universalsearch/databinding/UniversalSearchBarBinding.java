// home part: the binding of universal_search_bar (the data binding compiler's class, which this build has no compiler to make).
package com.lannotix.universalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes just the search field. FragmentSearchSeeAllBindingImpl builds its subclass for the
 * included search bar.
 */
public abstract class UniversalSearchBarBinding extends ViewDataBinding {
  /**
   * Final and set once. As a nested binding, it is found under the included layout's root, not the
   * fragment's.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText searchEditText;

  /**
   * Keeps the single edit text the subclass found by id.
   */
  protected UniversalSearchBarBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatEditText searchEditText) {
    super(bindingComponent, root, localFieldCount);
    this.searchEditText = searchEditText;
  }

  @NonNull
  public static UniversalSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.universal_search_bar and returns its binding. attachToRoot decides whether
    // the view is added to root.
    return DataBindingUtil.inflate(inflater, com.lannotix.universalsearch.R.layout.universal_search_bar, root, attachToRoot);
  }

  @NonNull
  public static UniversalSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static UniversalSearchBarBinding bind(@NonNull View view) {
    // Reuses the binding already tagged on the view, or builds one over it.
    return DataBindingUtil.bind(view);
  }
}
