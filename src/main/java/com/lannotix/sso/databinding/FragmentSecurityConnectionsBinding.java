/*
 * Base binding for a screen with a toolbar and an options RecyclerView; it keeps those two views
 * as public fields and does not keep the collapsing toolbar it is given.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentSecurityConnectionsBinding extends ViewDataBinding {

  @NonNull public final RecyclerView rvOptions;

  @NonNull public final Toolbar toolbar;

/**
 * The local field count is passed straight to ViewDataBinding, which sizes its observer slots from
 * it.
 */
public FragmentSecurityConnectionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsingToolbarLayout collapsingToolbar, RecyclerView rvOptions,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOptions = rvOptions;
    this.toolbar = toolbar;
  }
}
