package com.lannotix.faces.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the id-ed views of the step verification layout and the binding of its included travel
 * document summary. The layout has no bindable variables, so there are no setters. solleBex is
 * typed as a plain View.
 */
public abstract class FragmentStepVerificationBinding extends ViewDataBinding {
  
  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View solleBex;

  @NonNull
  public final TextView solleBexTitle;

  @NonNull
  public final LayoutSolleBexInfoBinding layoutSolleBexInfo;

  public FragmentStepVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSteps, Toolbar toolbar, View solleBex,
      TextView solleBexTitle, LayoutSolleBexInfoBinding layoutSolleBexInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSteps = rvSteps;
    this.toolbar = toolbar;
    this.solleBex = solleBex;
    this.solleBexTitle = solleBexTitle;
    this.layoutSolleBexInfo = layoutSolleBexInfo;
  }
}
