// home part: the binding of fragment_search_see_all (the data binding compiler's class, which this build has no compiler to make).
package com.lannotix.universalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the see all screen: a toolbar and two nested bindings, the shared search bar and a
 * search card layout.
 */
public abstract class FragmentSearchSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.lannotix.universalsearch.databinding.UniversalSearchBarBinding universalSearchBar;

  /**
   * This is also a nested binding, so the search card's views are reached through it.
   */
  @NonNull
  public final com.lannotix.universalsearch.databinding.LayoutSearchCardBinding layoutSearchCard;

  /**
   * Only stores the three references; the nested bindings are built by whichever class calls this
   * constructor.
   */
  protected FragmentSearchSeeAllBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.lannotix.universalsearch.databinding.UniversalSearchBarBinding universalSearchBar, com.lannotix.universalsearch.databinding.LayoutSearchCardBinding layoutSearchCard) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.universalSearchBar = universalSearchBar;
    this.layoutSearchCard = layoutSearchCard;
  }

  /**
   * Inflates fragment_search_see_all through DataBindingUtil; root and attachToRoot decide layout
   * parameters and attachment as they do for any inflater.
   */
  @NonNull
  public static FragmentSearchSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.lannotix.universalsearch.R.layout.fragment_search_see_all, root, attachToRoot);
  }

  @NonNull
  public static FragmentSearchSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for a view already inflated from fragment_search_see_all.
   */
  public static FragmentSearchSeeAllBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
