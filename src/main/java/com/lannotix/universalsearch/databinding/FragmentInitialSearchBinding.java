// home part: the binding of fragment_initial_search (the data binding compiler's class, which this build has no compiler to make).
package com.lannotix.universalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the views of the initial search screen: the toolbar, the shared search bar binding, a
 * clear icon and a NestedScrollView. It also exposes a discover section and a recent search
 * section, each with a LinearLayout and a RecyclerView, plus a clear text view for recent
 * searches.
 */
public abstract class FragmentInitialSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * This is a nested binding rather than a view, so its own views are reached through it and it is
   * bound along with this one.
   */
  @NonNull
  public final com.lannotix.universalsearch.databinding.UniversalSearchBarBinding universalSearchBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView clearSearchIcon;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScroll;

  @NonNull
  public final android.widget.LinearLayout discoverLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDiscover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView clearRecentSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecentSearch;

  @NonNull
  public final android.widget.LinearLayout recentSearchLayout;

  /**
   * Each view is stored exactly as passed, in the order the subclass passes them. Adding or
   * reordering a view means changing this constructor and FragmentInitialSearchBindingImpl
   * together.
   */
  protected FragmentInitialSearchBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.lannotix.universalsearch.databinding.UniversalSearchBarBinding universalSearchBar, androidx.appcompat.widget.AppCompatImageView clearSearchIcon, androidx.core.widget.NestedScrollView nestedScroll, android.widget.LinearLayout discoverLayout, androidx.recyclerview.widget.RecyclerView rvDiscover, androidx.appcompat.widget.AppCompatTextView clearRecentSearch, androidx.recyclerview.widget.RecyclerView rvRecentSearch, android.widget.LinearLayout recentSearchLayout) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.universalSearchBar = universalSearchBar;
    this.clearSearchIcon = clearSearchIcon;
    this.nestedScroll = nestedScroll;
    this.discoverLayout = discoverLayout;
    this.rvDiscover = rvDiscover;
    this.clearRecentSearch = clearRecentSearch;
    this.rvRecentSearch = rvRecentSearch;
    this.recentSearchLayout = recentSearchLayout;
  }

  /**
   * With a container and false, the root gets the container's layout parameters but is left for
   * the caller to attach.
   */
  @NonNull
  public static FragmentInitialSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.lannotix.universalsearch.R.layout.fragment_initial_search, root, attachToRoot);
  }

  @NonNull
  public static FragmentInitialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for a view already inflated from fragment_initial_search.
   */
  public static FragmentInitialSearchBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
