package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the id-ed views of the step verification layout. The layout has no bindable variables, so
 * there are no setters. solleBex is typed as a plain View.
 */
public abstract class FragmentStepVerificationBinding extends ViewDataBinding {
  
  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View solleBex;

  public FragmentStepVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSteps, Toolbar toolbar, View solleBex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSteps = rvSteps;
    this.toolbar = toolbar;
    this.solleBex = solleBex;
  }
}
