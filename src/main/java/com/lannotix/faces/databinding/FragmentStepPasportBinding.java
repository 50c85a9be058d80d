/*
 * Holds typed references to the seven views of the travel-document step screen, so code reaches
 * them without id lookups. The views arrive already found, through the protected constructor, and
 * each one is stored in a final field. Nothing is looked up or bound in this class.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.phoenix.components.NotificationView;

/**
 * Holds the views of fragment_step_pasport, named for their ids; FragmentStepPasportBindingImpl
 * fills them in this order.
 */
public abstract class FragmentStepPasportBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomAppBar;
  @NonNull
  public final ComposeView composeView;
  @NonNull
  public final NotificationView infoBanner;
  @NonNull
  public final FontableTextView labelSkip;
  @NonNull
  public final RecyclerView rvSteps;
  /**
   * This is a ViewStubProxy rather than a view: the no-internet layout exists only once its stub
   * is inflated, and code reaches it through this proxy.
   */
  @NonNull
  public final ViewStubProxy stubNoInternetUi;
  @NonNull
  public final Toolbar toolbar;

  /**
   * The first three arguments go unchanged to ViewDataBinding, which owns the root view and the
   * count of observed fields. The remaining arguments only fill the final fields, so they cannot
   * be swapped later.
   */
  protected FragmentStepPasportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomAppBar, ComposeView composeView, NotificationView infoBanner,
      FontableTextView labelSkip, RecyclerView rvSteps, ViewStubProxy stubNoInternetUi,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.composeView = composeView;
    this.infoBanner = infoBanner;
    this.labelSkip = labelSkip;
    this.rvSteps = rvSteps;
    this.stubNoInternetUi = stubNoInternetUi;
    this.toolbar = toolbar;
  }
}
