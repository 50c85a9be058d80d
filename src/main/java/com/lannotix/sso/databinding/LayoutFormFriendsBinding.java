/*
 * Declares the views of the layout_form_friends form and the ValleLiaForm LiveData they bind to.
 * The constructor receives the views located in the inflated layout and passes the observed-field
 * count to ViewDataBinding. It stores the views it exposes, such as the name, passport and date
 * fields, the gender radio buttons, the country menu and the action button, as public fields.
 * inflate hands the layout to ViewDataBinding.inflateInternal, which returns the implementation
 * the library maps to it. setForm is left to that implementation, so callers inflate first and
 * then supply the form.
 */
package com.lannotix.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.core.ui.FormDateTextField;
import com.lannotix.core.ui.FormMenuField;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.sso.account.valleLia.ValleLiaForm;

/**
 * A wrapper class for the generated binding class, this class is used to instantiate binding
 * objects.
 */
public abstract class LayoutFormFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final FormMenuField countryMenu;

  @NonNull
  public final FormDateTextField dateOfBirth;

  @NonNull
  public final FormDateTextField passportExpiry;

  @NonNull
  public final FormTextField passportNumber;

  @NonNull
  public final FormTextField firstName;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final FormTextField lastName;

  @NonNull
  public final AppCompatRadioButton maleRadio;

  @NonNull
  public final AppCompatRadioButton femaleRadio;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final ConstraintLayout sectionTop;

  @NonNull
  public final ConstraintLayout sectionBottom;

  @NonNull
  public final AppCompatTextView footerText;

  public final AppCompatButton buttonAction;

  /**
   * Holds the form LiveData; it is null until a value is assigned through setForm's
   * implementation.
   */
  public MutableLiveData<ValleLiaForm> form;

  /**
   * Each parameter that has a field of the same name is stored there; localFieldCount goes to
   * ViewDataBinding, which tracks that many observed values.
   */
  public LayoutFormFriendsBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView iconView, ImageView imageView, ConstraintLayout layoutView,
      AppCompatTextView titleText, ConstraintLayout container, AppCompatTextView captionText,
      AppCompatTextView nameText, AppCompatTextView subtitleText, FormMenuField countryMenu,
      FormDateTextField dateOfBirth, FormDateTextField passportExpiry,
      FormTextField passportNumber, FormTextField firstName, AppCompatTextView helperText,
      FormTextField lastName, AppCompatRadioButton maleRadio, AppCompatRadioButton femaleRadio,
      RadioGroup genderGroup, ConstraintLayout sectionTop, ConstraintLayout sectionBottom,
      AppCompatTextView footerText, AppCompatButton buttonAction) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.countryMenu = countryMenu;
    this.dateOfBirth = dateOfBirth;
    this.passportExpiry = passportExpiry;
    this.passportNumber = passportNumber;
    this.firstName = firstName;
    this.helperText = helperText;
    this.lastName = lastName;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.genderGroup = genderGroup;
    this.sectionTop = sectionTop;
    this.sectionBottom = sectionBottom;
    this.footerText = footerText;
    this.buttonAction = buttonAction;
  }

  @NonNull
  public static LayoutFormFriendsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses DataBindingUtil's default component, which is null unless the app has registered one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit binding component. The three-argument form passes the default
   * component here.
   */
  @Deprecated
  @NonNull
  public static LayoutFormFriendsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    // Inflates layout_form_friends and returns the binding object the library maps to that layout,
    // typed as this class.
    return ViewDataBinding.<LayoutFormFriendsBinding>inflateInternal(inflater, com.lannotix.sso.R.layout.layout_form_friends, parent, attachToParent, bindingComponent);
  }

  /**
   * Abstract here; the implementation the library maps to this layout decides how the LiveData is
   * stored and observed.
   */
  public abstract void setForm(MutableLiveData<ValleLiaForm> form);}
