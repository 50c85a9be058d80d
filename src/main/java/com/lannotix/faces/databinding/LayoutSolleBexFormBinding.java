/*
 * Declares the public face of the travel document form binding: view references for the text,
 * date, menu and radio fields, plus the form LiveData. Callers get an instance through inflate,
 * which inflates layout_travel_doc_form, and hand it a MutableLiveData<SolleBexForm> through
 * setFormStatus. The subclass reads that LiveData each time it rebinds. The view fields are final
 * and are set once by the subclass constructor.
 */
package com.lannotix.faces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.core.ui.FormDateTextField;
import com.lannotix.core.ui.FormMenuField;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.faces.R;
import com.lannotix.faces.SolleBexForm;
import com.lannotix.faces.ui.steps.views.PhotoPassportView;
import com.lannotix.phoenix.components.TextFieldView;
import com.lannotix.phoenix.components.TextView;

public abstract class LayoutSolleBexFormBinding extends ViewDataBinding {
  public final TextView contactDescView;

  public final Group contactGroup;

  public final TextFieldView emailField;

  public final PhotoPassportView photoPassportView;

  public final AppCompatRadioButton maleRadioButton;

  public final AppCompatRadioButton femaleRadioButton;

  public final RadioGroup genderRadioGroup;

  public final FormDateTextField dateOfBirthField;

  public final FormDateTextField expiryDateField;

  public final FormTextField firstNameField;

  public final FormTextField fullNameField;

  public final FormMenuField issuingCountryField;

  public final FormTextField lastNameField;

  public final FormTextField passportNumberField;

  public final AppCompatTextView genderErrorView;

  /**
   * Holds the LiveData last passed to setFormStatus, or null. The subclass reads it at every
   * rebind, so a new one takes effect at the next pass.
   */
  public MutableLiveData mFormStatus;

  /**
   * The parameter order must match the cast order in LayoutSolleBexFormBindingImpl, which passes
   * each bindings slot in exactly this position. Swapping two parameters of the same type would
   * bind the wrong view without any error.
   */
  public LayoutSolleBexFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactDescView, Group contactGroup, TextView contactHeaderView,
      LinearLayout dumpyFocusView, TextFieldView emailField, PhotoPassportView photoPassportView,
      AppCompatRadioButton maleRadioButton, AppCompatRadioButton femaleRadioButton,
      RadioGroup genderRadioGroup, FormDateTextField dateOfBirthField,
      FormDateTextField expiryDateField, FormTextField firstNameField, FormTextField fullNameField,
      FormMenuField issuingCountryField, FormTextField lastNameField,
      FormTextField passportNumberField, AppCompatTextView genderErrorView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactDescView = contactDescView;
    this.contactGroup = contactGroup;
    this.emailField = emailField;
    this.photoPassportView = photoPassportView;
    this.maleRadioButton = maleRadioButton;
    this.femaleRadioButton = femaleRadioButton;
    this.genderRadioGroup = genderRadioGroup;
    this.dateOfBirthField = dateOfBirthField;
    this.expiryDateField = expiryDateField;
    this.firstNameField = firstNameField;
    this.fullNameField = fullNameField;
    this.issuingCountryField = issuingCountryField;
    this.lastNameField = lastNameField;
    this.passportNumberField = passportNumberField;
    this.genderErrorView = genderErrorView;
  }

  /**
   * LayoutSolleBexFormBindingImpl implements this by registering the LiveData for observation in
   * slot 0 and marking its dirty bit.
   */
  public abstract void setFormStatus(MutableLiveData<SolleBexForm> formStatus);

  @NonNull
  public static LayoutSolleBexFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSolleBexFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on the library mapping layout_travel_doc_form to a subclass of this type.
    return (LayoutSolleBexFormBinding) inflateInternal(inflater, R.layout.layout_travel_doc_form, root,
        attachToRoot, component);
  }
}
