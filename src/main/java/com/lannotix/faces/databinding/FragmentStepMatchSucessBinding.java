/*
 * Exposes six views of the match-success screen: the compose view, passport photo view, QR block
 * group, toolbar, title text and a plain view. A subclass finds the layout's views and passes them
 * in, and the constructor stores these six as final fields.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.faces.ui.steps.views.PhotoPassportView;
import com.lannotix.phoenix.components.TextView;

public abstract class FragmentStepMatchSucessBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final PhotoPassportView photoPassport;

  @NonNull
  public final Group qrBlock;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * tvDesc and tvTitle sit side by side and share a type. If a caller swapped them, the code would
   * still compile and tvTitle would point at the description.
   */
  public FragmentStepMatchSucessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Barrier barrier2, ComposeView composeView,
      AppCompatImageView ivSuccess, PhotoPassportView photoPassport, Group qrBlock,
      NestedScrollView scrollViewContent, Toolbar toolbar, TextView tvDesc, TextView tvTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.photoPassport = photoPassport;
    this.qrBlock = qrBlock;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.view = view;
  }
}
