package com.lannotix.postbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.pages.FilterPageView;

/**
 * Base binding of the orders filter page: the filter page view that fills it.
 */
public abstract class FragmentFilterOrdersPageBinding extends ViewDataBinding {
  @NonNull
  public final FilterPageView filterPage;

  public FragmentFilterOrdersPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterPageView filterPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterPage = filterPage;
  }
}
