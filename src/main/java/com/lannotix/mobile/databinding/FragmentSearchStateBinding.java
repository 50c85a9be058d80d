/*
 * Declares the binding for a search screen, holding its search field, results list and toolbar as
 * final view references assigned once at construction.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchStateBinding extends ViewDataBinding {
  public final AppCompatEditText searchEditText;

  public final RecyclerView resultsList;

  public final Toolbar toolbar;

  /**
   * Passes the local field count to ViewDataBinding and stores the three views supplied by the
   * subclass.
   */
  public FragmentSearchStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchEditText, RecyclerView resultsList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
    this.resultsList = resultsList;
    this.toolbar = toolbar;
  }
}
