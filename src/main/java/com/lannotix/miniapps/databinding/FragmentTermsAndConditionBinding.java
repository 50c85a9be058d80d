/*
 * Abstract binding for the terms-and-conditions fragment, holding the nested button binding, the
 * icon, toolbar, permission list and text views as final fields plus the view model. The
 * constructor stores its recycler view argument as permissionList. The subclass implements
 * setViewModel, and getViewModel returns whatever was last set, or null.
 */
package com.lannotix.miniapps.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.miniapps.ui.naluri.MiniAppViewModel;

public abstract class FragmentTermsAndConditionBinding extends ViewDataBinding {
  /**
   * Binding of the included side-by-side buttons layout; the subclass forwards invalidation, the
   * lifecycle owner and execution to it.
   */
  public final ButtonSideBySideBinding buttonSideBySide;

  public final AppCompatImageView icon;

  public final Toolbar toolbar;

  public final RecyclerView permissionList;

  public final AppCompatTextView title;

  public final AppCompatTextView tncText;

  public MiniAppViewModel mViewModel;

  public FragmentTermsAndConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonSideBySideBinding buttonSideBySide, AppCompatImageView icon,
      AppCompatImageView ivSecurityIcon, Toolbar toolbar, RecyclerView rvPermission,
      AppCompatTextView title, AppCompatTextView tncText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSideBySide = buttonSideBySide;
    this.icon = icon;
    this.toolbar = toolbar;
    this.permissionList = rvPermission;
    this.title = title;
    this.tncText = tncText;
  }

  public abstract void setViewModel(MiniAppViewModel viewModel);

  public MiniAppViewModel getViewModel() {
    return mViewModel;
  }
}
