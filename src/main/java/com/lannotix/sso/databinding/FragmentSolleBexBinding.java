/*
 * Base binding for a form layout with text inputs for name, surname, birth date, nationality,
 * expiry date, issuing country, gender and contact. Each input has a TextInputLayout, and the form
 * also has dividers, a details container, an email layout, a title and an included no-connection
 * layout. There are no inflate helpers and no variables here. The constructor receives every view
 * in a fixed order and keeps only some of them in public final fields.
 */
package com.lannotix.sso.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.databinding.LayoutNoConnectionBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSolleBexBinding extends ViewDataBinding {

  /**
   * The root ConstraintLayout as passed by the subclass.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final View dividerOne;

  @NonNull public final View dividerTwo;

  /**
   * Text is read and written on these EditText fields. Error text and end icons belong to the
   * TextInputLayout fields further down, because TextInputLayout is where Material shows them.
   */
  @NonNull public final TextInputEditText nameInput;

  @NonNull public final TextInputEditText surnameInput;

  @NonNull public final TextInputEditText birthDateInput;

  @NonNull public final TextInputEditText nationalityInput;

  @NonNull public final TextInputEditText expiryDateInput;

  @NonNull public final TextInputEditText issuingCountryInput;

  @NonNull public final TextInputEditText genderInput;

  @NonNull public final TextInputEditText contactInput;

  @NonNull public final View dividerThree;

  @NonNull public final View dividerFour;

  /**
   * A separate container from rootLayout, which holds a part of the form that can be handled as
   * one group.
   */
  @NonNull public final ConstraintLayout detailsLayout;

  @NonNull public final View dividerFive;

  @NonNull public final View dividerSix;

  @NonNull public final View dividerSeven;

  @NonNull public final View dividerEight;

  /**
   * Binding of an included layout; its own views and variables are reached through this object,
   * not as fields of this class.
   */
  @NonNull public final LayoutNoConnectionBinding noConnectionBinding;

  @NonNull public final TextInputLayout nameLayout;

  @NonNull public final TextInputLayout surnameLayout;

  @NonNull public final TextInputLayout birthDateLayout;

  @NonNull public final TextInputLayout nationalityLayout;

  @NonNull public final TextInputLayout expiryLayout;

  @NonNull public final TextInputLayout issuingCountryLayout;

  @NonNull public final TextInputLayout genderLayout;

  @NonNull public final TextInputLayout contactLayout;

  /**
   * The email field is reachable only through this layout, for example by calling getEditText() on
   * it.
   */
  @NonNull public final TextInputLayout emailLayout;

  @NonNull public final AppCompatTextView titleText;

/**
 * addBttn, emailInput, extraInputOne, extraInputTwo, descriptionText, icon, headerText,
 * captionText, checkBox, parentLayout, noteText, optionalLayoutOne, optionalLayoutTwo, toolbar,
 * solleBexHeaderView and travelDocsSubtitle are accepted but never stored, so callers cannot
 * reach them here.
 */
public FragmentSolleBexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addBttn, ConstraintLayout rootLayout, View dividerOne, View dividerTwo,
      TextInputEditText nameInput, TextInputEditText surnameInput, TextInputEditText birthDateInput,
      TextInputEditText nationalityInput, TextInputEditText emailInput,
      TextInputEditText extraInputOne, TextInputEditText expiryDateInput,
      TextInputEditText issuingCountryInput, TextInputEditText extraInputTwo,
      TextInputEditText genderInput, TextInputEditText contactInput,
      AppCompatTextView descriptionText, View dividerThree, View dividerFour,
      ConstraintLayout detailsLayout, ImageView icon, View dividerFive, View dividerSix,
      View dividerSeven, View dividerEight, AppCompatTextView headerText,
      AppCompatTextView captionText, AppCompatCheckBox checkBox,
      LayoutNoConnectionBinding noConnectionBinding, ScrollView parentLayout,
      AppCompatTextView noteText, TextInputLayout nameLayout, TextInputLayout surnameLayout,
      TextInputLayout birthDateLayout, TextInputLayout optionalLayoutOne,
      TextInputLayout nationalityLayout, TextInputLayout optionalLayoutTwo,
      TextInputLayout expiryLayout, TextInputLayout issuingCountryLayout,
      TextInputLayout genderLayout, TextInputLayout contactLayout, TextInputLayout emailLayout,
      AppCompatTextView titleText, Toolbar toolbar, AppCompatTextView solleBexHeaderView,
      AppCompatTextView travelDocsSubtitle) {
    // _localFieldCount is passed through unchanged; the subclass decides how many observable slots
    // it needs.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so each one must be assigned exactly once in this constructor, and a
    // subclass cannot replace it later.
    this.rootLayout = rootLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.nameInput = nameInput;
    this.surnameInput = surnameInput;
    this.birthDateInput = birthDateInput;
    this.nationalityInput = nationalityInput;
    this.expiryDateInput = expiryDateInput;
    this.issuingCountryInput = issuingCountryInput;
    this.genderInput = genderInput;
    this.contactInput = contactInput;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.detailsLayout = detailsLayout;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.dividerEight = dividerEight;
    this.noConnectionBinding = noConnectionBinding;
    this.nameLayout = nameLayout;
    this.surnameLayout = surnameLayout;
    this.birthDateLayout = birthDateLayout;
    this.nationalityLayout = nationalityLayout;
    this.expiryLayout = expiryLayout;
    this.issuingCountryLayout = issuingCountryLayout;
    this.genderLayout = genderLayout;
    this.contactLayout = contactLayout;
    this.emailLayout = emailLayout;
    this.titleText = titleText;
  }
}
