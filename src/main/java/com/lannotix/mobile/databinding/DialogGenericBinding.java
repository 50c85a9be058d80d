/*
 * Abstract binding for the generic dialog layout that exposes its buttons, title and message
 * texts, card, animation view and content layout as final public handles fixed at construction. A
 * subclass supplies these views, keeps the dialog view model in mViewModel and implements
 * setViewModel to bind from it. inflate is the static way to build an instance from a
 * LayoutInflater.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel;
import com.lannotix.layout.FontableButton;
import com.airbnb.lottie.LottieAnimationView;

public abstract class DialogGenericBinding extends ViewDataBinding {
  public final FontableButton primaryButton;

  public final ImageButton closeButton;

  public final CardView cardView;

  public final LottieAnimationView animationView;

  public final RelativeLayout contentLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView messageText;

  /**
   * Held for subclasses, which read it when binding and when handling button clicks; it stays null
   * until setViewModel is called.
   */
  protected GenericDialogViewModel mViewModel;

  protected DialogGenericBinding(Object _bindingComponent, View _root,
      FontableButton primaryButton, ImageButton closeButton, CardView cardView,
      LottieAnimationView animationView, RelativeLayout contentLayout,
      AppCompatTextView titleText, AppCompatTextView messageText) {
    // Requests five observable slots, matching the slots 0 to 4 that DialogGenericBindingImpl
    // registers in executeBindings and dispatches in ı.
    super(_bindingComponent, _root, 5);
    this.primaryButton = primaryButton;
    this.closeButton = closeButton;
    this.cardView = cardView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(GenericDialogViewModel viewModel);

  public static DialogGenericBinding inflate(LayoutInflater inflater) {
    // Passes no parent and the default binding component, then casts the result to this type.
    return (DialogGenericBinding) ViewDataBinding.ι(inflater, 2131558535, null, DataBindingUtil.getDefaultComponent());
  }
}
