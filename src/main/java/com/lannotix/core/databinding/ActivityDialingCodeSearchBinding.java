/*
 * Abstract data-binding class for the dialing-code search screen. It holds final references to the
 * toolbar, back button, search container, search field and code list, plus the view model that the
 * concrete subclass binds. Callers create it through inflate and then call setViewModel to push a
 * model into the views; until then, viewModel stays null.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.R;
import com.lannotix.core.ui.countryCodeSearch.DialingCodeViewModel;
import com.lannotix.core.ui.views.FontableEditText;

public abstract class ActivityDialingCodeSearchBinding extends ViewDataBinding {
  public final AppCompatImageButton btnBack;

  public final RecyclerView countryCodeRecyclerView;

  public final LinearLayout searchContainer;

  public final FontableEditText searchEditText;

  public final Toolbar toolbar;

  protected DialingCodeViewModel viewModel;

  protected ActivityDialingCodeSearchBinding(Object _bindingComponent, View _root,
      AppCompatImageButton btnBack, RecyclerView countryCodeRecyclerView,
      LinearLayout searchContainer, FontableEditText searchEditText, Toolbar toolbar) {
    // The 0 is the count of observable local fields, so this binding tracks no observable fields
    // of its own.
    super(_bindingComponent, _root, 0);
    this.btnBack = btnBack;
    this.countryCodeRecyclerView = countryCodeRecyclerView;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(DialingCodeViewModel viewModel);

  public static ActivityDialingCodeSearchBinding inflate(LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The layout is inflated with no parent and attachToParent false, so the caller must add
    // getRoot() to a view hierarchy itself. The cast relies on the layout producing this binding
    // type.
    return (ActivityDialingCodeSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dialing_code_search, null, false, component);
  }
}
