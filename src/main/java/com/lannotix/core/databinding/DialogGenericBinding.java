/*
 * Abstract binding for the generic dialog layout. It exposes the two labelled buttons, the close
 * button, the animation view and the title and description texts, together with the view model
 * variable. The static inflate methods inflate dialog_generic with no parent and return the
 * concrete binding. setViewModel is left to the subclass, which stores mViewModel and schedules a
 * rebind.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.layout.FontableButton;
import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel;
import com.airbnb.lottie.LottieAnimationView;

public abstract class DialogGenericBinding extends ViewDataBinding {
  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component on to the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The parent is null and attach is false, so the caller must place the returned root view in a
    // window or container itself.
    return ViewDataBinding.<DialogGenericBinding>inflateInternal(inflater, com.lannotix.core.R.layout.dialog_generic, null, false, component);
  }

  /**
   * Assigned by setViewModel and may be null. In that case the subclass hides the bound views and
   * ignores clicks.
   */
  public GenericDialogViewModel mViewModel;

  public final FontableButton buttonOne;

  public final FontableButton buttonTwo;

  public final ImageButton closeButton;

  public final LottieAnimationView animationView;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView titleText;

  /**
   * Argument order differs from the slot order in the bindings array; the subclass casts each slot
   * to the matching parameter.
   */
  public DialogGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontableButton buttonOne, FontableButton buttonTwo, ImageButton closeButton, CardView card,
      LottieAnimationView animationView, AppCompatTextView descriptionText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.closeButton = closeButton;
    this.animationView = animationView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(GenericDialogViewModel viewModel);

}
