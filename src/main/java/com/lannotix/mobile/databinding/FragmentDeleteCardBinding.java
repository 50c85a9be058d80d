/*
 * Declares the abstract data-binding class for a form: four text inputs, each with its
 * TextInputLayout, plus a consent checkbox, a confirm button, labels and a toolbar, all exposed as
 * public final fields. It also holds a RequestCardDetailsViewModel layout variable. A generated
 * subclass supplies the views through the constructor and implements setViewModel.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.layout.FontableButton;
import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.model.RequestCardDetailsViewModel;
import com.lannotix.phoenix.widgets.ToolbarView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentDeleteCardBinding extends ViewDataBinding {
  public final FontableButton confirmButton;

  public final AppCompatCheckBox consentCheckBox;

  public final ToolbarView toolbar;

  public final TextInputLayout fourthInputLayout;

  public final TextInputEditText thirdInput;

  public final TextInputLayout thirdInputLayout;

  public final TextInputEditText firstInput;

  public final AppCompatTextView errorLabel;

  public final TextInputLayout firstInputLayout;

  public final FontableTextView descriptionLabel;

  public final TextInputLayout secondInputLayout;

  public final ConstraintLayout formLayout;

  public final TextInputEditText fourthInput;

  public final TextInputEditText secondInput;

  /**
   * Starts null. This class never assigns it and leaves that to the setViewModel implementation.
   */
  public RequestCardDetailsViewModel mViewModel;

  /**
   * Same-typed parameters, such as the four TextInputEditTexts and four TextInputLayouts, are told
   * apart only by position, so callers must pass them in the declared order. _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  public FragmentDeleteCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, FontableButton confirmButton, ConstraintLayout contentLayout,
      AppCompatCheckBox consentCheckBox, ImageView headerImage, ConstraintLayout formLayout,
      TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput,
      TextInputEditText fourthInput, TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout,
      TextInputLayout fourthInputLayout, ScrollView scrollView, AppCompatTextView headerLabel,
      ToolbarView toolbar, FontableTextView bodyLabel, FontableTextView descriptionLabel,
      AppCompatTextView errorLabel, FontableTextView footerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.consentCheckBox = consentCheckBox;
    this.formLayout = formLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.toolbar = toolbar;
    this.descriptionLabel = descriptionLabel;
    this.errorLabel = errorLabel;
  }

  /**
   * Callers holding only this base type set the view model through this method, while storing it
   * and rebinding are left to the implementing subclass.
   */
  public abstract void setViewModel(RequestCardDetailsViewModel viewModel);
}
