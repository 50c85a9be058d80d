/*
 * Holds typed references to a toolbar and a title and description text view from one inflated
 * layout, passing the binding component, root view and observed-field count to ViewDataBinding.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentProcessDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  public FragmentProcessDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationAngry,
      CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar,
      AppCompatTextView descriptionText, AppCompatTextView titleText) {
    // FragmentProcessDeleteAccountBindingImpl passes 0 as the field count because it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}
