// home part: the binding of fragment_search_result (the data binding compiler's class, which this build has no compiler to make).
package com.lannotix.universalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the search result screen: the toolbar, the nested search bar binding, the results list,
 * a ScrollView named shimmerView, and a no result layout with its text view.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * This is a nested binding, not a view; FragmentSearchResultBindingImpl creates it on the
   * universal_search_bar view and keeps it bound with this one.
   */
  @NonNull
  public final com.lannotix.universalsearch.databinding.UniversalSearchBarBinding universalSearchBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvResults;

  @NonNull
  public final android.widget.ScrollView shimmerView;

  @NonNull
  public final android.widget.LinearLayout noResultLayout;

  @NonNull
  public final android.widget.TextView tvNoResult;

  /**
   * Stores each view exactly as passed, so the order of the view parameters must match the order
   * FragmentSearchResultBindingImpl passes them in.
   */
  protected FragmentSearchResultBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.lannotix.universalsearch.databinding.UniversalSearchBarBinding universalSearchBar, androidx.recyclerview.widget.RecyclerView rvResults, android.widget.ScrollView shimmerView, android.widget.LinearLayout noResultLayout, android.widget.TextView tvNoResult) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.universalSearchBar = universalSearchBar;
    this.rvResults = rvResults;
    this.shimmerView = shimmerView;
    this.noResultLayout = noResultLayout;
    this.tvNoResult = tvNoResult;
  }

  /**
   * Inflates fragment_search_result through DataBindingUtil, which picks the binding class
   * registered for that layout.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.lannotix.universalsearch.R.layout.fragment_search_result, root, attachToRoot);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for a view already inflated from fragment_search_result.
   */
  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
