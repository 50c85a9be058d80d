/*
 * Declares typed references to a search input, its layout, a search button and a toolbar, plus a
 * bound ValleLiaViewModel that subclasses store through setViewModel and callers read back through
 * getViewModel.
 */
package com.lannotix.sso.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.layout.FontableButton;
import com.lannotix.phoenix.widgets.ToolbarView;
import com.lannotix.sso.account.valleLia.ValleLiaViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSearchBigMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final FontableButton searchButton;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Null until an implementation of setViewModel stores a view model; getViewModel returns it as
   * is.
   */
  public ValleLiaViewModel mViewModel;

  /**
   * Receives eight views in a fixed order that the implementing binding must match when it casts
   * its bindings array.
   */
  public FragmentSearchBigMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText searchInput, ConstraintLayout container,
      AppCompatTextView titleText, AppCompatTextView descriptionText,
      TextInputLayout searchLayout, ScrollView scrollView, FontableButton searchButton,
      ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ValleLiaViewModel viewModel);

  @Nullable
  public ValleLiaViewModel getViewModel() {
    return mViewModel;
  }
}
