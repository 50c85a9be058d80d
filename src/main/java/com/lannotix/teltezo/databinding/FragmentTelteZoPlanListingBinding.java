/*
 * Exposes four of the plan listing screen's views as final fields: a subscribe button, the plan
 * RecyclerView, the toolbar and the title. FragmentTelteZoPlanListingBindingImpl calls the
 * constructor with the views in its parameter order.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class FragmentTelteZoPlanListingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final RecyclerView rvPlanPass;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Position decides which view fills which field; the subclass supplies bindings[7] as
   * btnSubscribe and bindings[5] as rvPlanPass.
   */
  public FragmentTelteZoPlanListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomAppBar bottomAppBar, Button btnSubscribe,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout containerPlanListing,
      RecyclerView rvPlanPass, Toolbar toolbar, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.rvPlanPass = rvPlanPass;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }
}
