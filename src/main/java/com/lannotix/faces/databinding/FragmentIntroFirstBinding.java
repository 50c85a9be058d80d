/*
 * Declares the binding for a layout with a collapsing toolbar, a scrollable content area, a bottom
 * app bar and a ComposeView. The constructor receives nineteen views and keeps nine as public
 * fields, including the MobilePerson view, the skip label and the privacy text. The generated
 * subclass supplies the views in the constructor's parameter order.
 */
package com.lannotix.faces.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.faces.ui.intro.views.MobilePerson;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class FragmentIntroFirstBinding extends ViewDataBinding {
  public final BottomAppBar bottomAppBar;

  public final ComposeView composeView;

  public final ConstraintLayout introFirstContent;

  public final MobilePerson mobilePerson;

  public final FontableTextView labelSkip;

  public final View line;

  public final NestedScrollView nestedScrollView;

  public final Toolbar toolbar;

  public final TextView tvPrivacy;

  /**
   * Parameters follow the alphabetical order of the layout ids, not the screen order. For example,
   * mobilePerson is the view with id iv_mobile, so it sits between intro_first_content and
   * iv_security.
   */
  public FragmentIntroFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomAppBar, CollapsingToolbarLayout collapsingToolbar, ComposeView composeView,
      FontableTextView desc, ConstraintLayout introFirstContent, MobilePerson mobilePerson,
      ImageView ivSecurity, FontableTextView labelSkip, View line, NestedScrollView nestedScrollView,
      FontableTextView title, Toolbar toolbar, FontableTextView tv1, FontableTextView tv2,
      FontableTextView tv3, TextView tvPrivacy, FontableTextView tvScan, FontableTextView tvSnap,
      FontableTextView tvVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.composeView = composeView;
    this.introFirstContent = introFirstContent;
    this.mobilePerson = mobilePerson;
    this.labelSkip = labelSkip;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tvPrivacy = tvPrivacy;
  }
}
