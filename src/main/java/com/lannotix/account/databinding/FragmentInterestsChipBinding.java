/*
 * Holds typed references to a chip-list screen: the chip list, its header text, a save button and
 * the toolbar; the constructor forwards the binding component, root and field count to
 * ViewDataBinding and stores the four views.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.ChipsView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentInterestsChipBinding extends ViewDataBinding {
  public final ChipsView chipList;

  public final TextView headerTv;

  public final AppCompatButton saveBtn;

  public final ToolbarView toolbarView;

  public FragmentInterestsChipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipsView chipList, TextView headerTv, AppCompatButton saveBtn,
      ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipList = chipList;
    this.headerTv = headerTv;
    this.saveBtn = saveBtn;
    this.toolbarView = toolbarView;
  }
}
