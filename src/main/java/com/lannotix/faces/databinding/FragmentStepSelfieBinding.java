/*
 * Holds the selfie step's views, including a bottom app bar, error page, step list and a
 * no-internet stub proxy. It also declares setCurrentStep, which takes a LiveData of the current
 * step's resource. A subclass maps the views and implements the setter. Calling setVariable with
 * the matching variable id reaches the same method.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.mvvm.Resource;
import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.faces.CurrentStep;
import com.lannotix.phoenix.pages.FacesErrorPageView;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class FragmentStepSelfieBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FacesErrorPageView errorPageView;

  @NonNull
  public final FontableTextView labelSkip;

  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final ViewStubProxy stubNoInternetUi;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each of the seven parameters after the field count is stored unchanged in a final field, so
   * every view reference stays fixed for the binding's life.
   */
  public FragmentStepSelfieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomAppBar, ComposeView composeView, FacesErrorPageView errorPageView,
      FontableTextView labelSkip, RecyclerView rvSteps, ViewStubProxy stubNoInternetUi,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.composeView = composeView;
    this.errorPageView = errorPageView;
    this.labelSkip = labelSkip;
    this.rvSteps = rvSteps;
    this.stubNoInternetUi = stubNoInternetUi;
    this.toolbar = toolbar;
  }
  /**
   * The argument is the LiveData holder itself, not a snapshot of its current value.
   */
  public abstract void setCurrentStep(MutableLiveData<Resource<CurrentStep>> currentStep);
}
