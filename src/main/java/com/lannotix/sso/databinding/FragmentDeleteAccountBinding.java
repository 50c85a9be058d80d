/*
 * Base binding for the delete-account fragment. It keeps references to the bottom app bar, the
 * delete button, the content container, the toolbar, and the title and message texts. The
 * collapsing toolbar and the icon view are passed to the constructor but not stored, so callers
 * cannot reach them through this binding.
 */
package com.lannotix.sso.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments follow the order in which the subclass casts its binding array. Swapping two of the
   * same type, such as the two text views, would still compile but bind the wrong view.
   */
  public FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomAppBar, Button btnDeleteAccount, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout container, AppCompatImageView ivIcon, Toolbar toolbar,
      AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.btnDeleteAccount = btnDeleteAccount;
    this.container = container;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }
}
