/*
 * Keeps references to the views of a card request form, along with its view model. The form holds
 * card number, owner name, expiry date and security code inputs with their layouts, a terms
 * checkbox and text, a submit button and a toolbar. The constructor stores the arguments in public
 * final fields, and a subclass implements setViewModel.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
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

public abstract class FragmentRequestCardDetailsBinding extends ViewDataBinding {
  /**
   * Not final and never assigned here, so it stays null until set from outside this constructor.
   */
  public RequestCardDetailsViewModel mRequestViewModel;

  public final FontableButton btnSubmit;

  public final AppCompatCheckBox cxTermsConditions;

  public final TextInputEditText etCardNumber;

  public final TextInputEditText etCardOwnerName;

  public final TextInputEditText etExpiredDate;

  public final TextInputEditText etSecurityCode;

  public final TextInputLayout tilCardNumber;

  public final TextInputLayout tilCardOwnerName;

  public final TextInputLayout tilExpire;

  public final TextInputLayout tilSecurityCode;

  public final ToolbarView toolbar;

  public final AppCompatTextView tvTermsAndConditions;

  /**
   * Arguments arrive by position, and each stored one goes to the field of the same name. Callers
   * must match this parameter order exactly, since several neighbouring parameters share a type
   * and a swap would still compile.
   */
  public FragmentRequestCardDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier cardEditTextBarier, FontableButton btnSubmit,
      ConstraintLayout clRequestDetails, AppCompatCheckBox cxTermsConditions,
      TextInputEditText etCardNumber, TextInputEditText etCardOwnerName,
      TextInputEditText etExpiredDate, TextInputEditText etSecurityCode,
      TextInputLayout tilCardNumber, TextInputLayout tilCardOwnerName, TextInputLayout tilExpire,
      TextInputLayout tilSecurityCode, ScrollView svRequestCard, ToolbarView toolbar,
      FontableTextView tvDesc, AppCompatTextView tvTermsAndConditions, FontableTextView tvTitle) {
    // This call has to come first, as Java requires. It hands the binding component, the root view
    // and the observed local field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    // All twelve fields are final, so each is assigned exactly once here; adding a field needs a
    // matching parameter and assignment.
    this.btnSubmit = btnSubmit;
    this.cxTermsConditions = cxTermsConditions;
    this.etCardNumber = etCardNumber;
    this.etCardOwnerName = etCardOwnerName;
    this.etExpiredDate = etExpiredDate;
    this.etSecurityCode = etSecurityCode;
    this.tilCardNumber = tilCardNumber;
    this.tilCardOwnerName = tilCardOwnerName;
    this.tilExpire = tilExpire;
    this.tilSecurityCode = tilSecurityCode;
    this.toolbar = toolbar;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  /**
   * Abstract, leaving a concrete subclass to decide what binding the model does; this class never
   * writes mRequestViewModel.
   */
  public abstract void setViewModel(RequestCardDetailsViewModel requestViewModel);
}
