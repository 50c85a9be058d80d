/*
 * Holds the confirmation screen's views: a bottom app bar, description block, two nudge views,
 * scroll view, toolbar and the form view. It also keeps a mutable reference to a LiveData of the
 * form status. The views are fixed at construction, and setFormStatus is declared for supplying
 * the LiveData, with each subclass providing the body.
 */
package com.lannotix.faces.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.core.ui.views.NudgeView;
import com.lannotix.faces.SolleBexForm;
import com.lannotix.faces.ui.steps.views.SolleBexFormView;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class FragmentStepSolleBexConfirmBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FontableTextView descriptionText;

  @NonNull
  public final LinearLayout descriptionView;

  @NonNull
  public final NudgeView firstNudge;

  @NonNull
  public final NudgeView secondNudge;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This field is not final and the constructor does not set it, so it stays null until assigned.
   * Unlike the view fields, it can change during the binding's life.
   */
  public MutableLiveData<SolleBexForm> mFormStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SolleBexFormView solleBexForm;

  /**
   * All nine views after the field count are stored as given, in this parameter order. Callers
   * must pass them by position to match.
   */
  public FragmentStepSolleBexConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomAppBar bottomAppBar, ComposeView composeView,
      FontableTextView descriptionText, LinearLayout descriptionView, NudgeView firstNudge,
      NudgeView secondNudge, NestedScrollView scrollView, Toolbar toolbar,
      SolleBexFormView solleBexForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.composeView = composeView;
    this.descriptionText = descriptionText;
    this.descriptionView = descriptionView;
    this.firstNudge = firstNudge;
    this.secondNudge = secondNudge;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.solleBexForm = solleBexForm;
  }
  public abstract void setFormStatus(MutableLiveData<SolleBexForm> formStatus);
}
