/*
 * Holds the loading screen's passport photo view, content container and toolbar, plus two view
 * stub proxies for the no-internet and something-went-wrong layouts. The proxies let either error
 * layout be inflated on demand. Until a stub is inflated, it stays unexpanded and has no binding.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lannotix.faces.ui.steps.views.PhotoPassportView;

public abstract class FragmentStepMatchLoadingBinding extends ViewDataBinding {
  @NonNull
  public final PhotoPassportView photoPassport;

  @NonNull
  public final ConstraintLayout stepMatchLoadingContent;

  @NonNull
  public final ViewStubProxy stubNoInternetUi;

  @NonNull
  public final ViewStubProxy stubSomethingWentWrong;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the order in which the subclass passes its mapped views, so both lists must
   * stay aligned when a view is added.
   */
  public FragmentStepMatchLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoPassportView photoPassport,
      ConstraintLayout stepMatchLoadingContent, ViewStubProxy stubNoInternetUi,
      ViewStubProxy stubSomethingWentWrong, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoPassport = photoPassport;
    this.stepMatchLoadingContent = stepMatchLoadingContent;
    this.stubNoInternetUi = stubNoInternetUi;
    this.stubSomethingWentWrong = stubSomethingWentWrong;
    this.toolbar = toolbar;
  }
}
