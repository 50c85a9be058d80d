/*
 * Holds typed references to a screen with a save button, chip list, header text and toolbar; the
 * constructor passes the binding component, root and observed-field count to ViewDataBinding, then
 * stores the four views for callers to use directly.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.ChipsView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentVisitedCountriesBinding extends ViewDataBinding {
  public final AppCompatButton saveBtn;

  public final ChipsView chipList;

  public final TextView headerTv;

  public final ToolbarView toolbarView;

  public FragmentVisitedCountriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton saveBtn, ChipsView chipList, TextView headerTv,
      ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveBtn = saveBtn;
    this.chipList = chipList;
    this.headerTv = headerTv;
    this.toolbarView = toolbarView;
  }
}
