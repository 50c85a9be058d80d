package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.ui.signup.SignUpDetailViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds direct references to the profile-update screen's views so callers avoid repeated view
 * lookups. A concrete subclass supplies the binding logic this class leaves abstract.
 */
public abstract class FragmentProfileUpdateBinding extends ViewDataBinding {
  /**
   * Has no initializer and is never assigned here, so it stays null until a subclass sets it. Code
   * reading it must handle the unbound case.
   */
  public SignUpDetailViewModel mViewModel;

  public final ConstraintLayout activityMainRoot;

  public final AppCompatImageView btnBack;

  public final AppCompatButton btnSave;

  public final View cardDivider;

  public final View circleLineBottom;

  public final TextInputEditText editFirstName;

  public final TextInputEditText editLastName;

  public final TextInputEditText editPhone;

  public final ConstraintLayout flowGender;

  public final TextView lastUpdated;

  public final TextInputEditText paxBirthdayValue;

  public final TextInputEditText paxDocNumValue;

  public final TextInputEditText paxDocTypeValue;

  public final TextInputEditText paxNationalityValue;

  public final AppCompatImageView passengerIcon;

  public final AppCompatImageView paxBirthdayLockIcon;

  public final AppCompatImageView paxDocNumLockIcon;

  public final AppCompatImageView paxDocTypeLockIcon;

  public final TextInputLayout paxFirstNameInputLayout;

  public final TextInputLayout paxLastNameInputLayout;

  public final TextInputLayout paxLastNameInputLayout2;

  public final TextInputLayout paxBirthdayInputLayout;

  public final TextInputLayout paxNationalityInputLayout;

  public final AppCompatRadioButton paxMaleRadio;

  public final AppCompatRadioButton paxFemaleRadio;

  public final RadioGroup radioGroup;

  public final TextInputLayout stateInputLayout;

  public final TextInputLayout stateInputLayout2;

  public final AppCompatTextView txtHeader;

  public final AppCompatTextView txtLinkDelete;

  public final AppCompatTextView txtSubtitle;

  public final TextView txtTitle;

  /**
   * Arguments are positional, and many share a type (TextInputEditText, TextInputLayout,
   * AppCompatImageView). Swapping two of them still compiles but silently ties a field to the
   * wrong view. Only the views assigned below become fields.
   */
  public FragmentProfileUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityMainRoot, AppCompatImageView btnBack, AppCompatButton btnSave,
      View cardDivider, View circleLineBottom, TextInputEditText editFirstName,
      TextInputEditText editLastName, TextInputEditText editPhone, ConstraintLayout flowGender,
      ImageView imgAvatar, TextView lastUpdated, TextInputEditText paxBirthdayValue,
      TextInputEditText paxDocNumValue, TextInputEditText paxDocTypeValue,
      TextInputEditText paxNationalityValue, AppCompatImageView passengerIcon,
      AppCompatImageView paxBirthdayLockIcon, AppCompatImageView paxDocNumLockIcon,
      AppCompatImageView paxDocTypeLockIcon, TextInputLayout paxFirstNameInputLayout,
      TextInputLayout paxLastNameInputLayout, TextInputLayout paxLastNameInputLayout2,
      TextInputLayout paxBirthdayInputLayout, TextInputLayout paxNationalityInputLayout,
      AppCompatRadioButton paxMaleRadio, AppCompatRadioButton paxFemaleRadio, RadioGroup radioGroup,
      NestedScrollView scrollContent, TextInputLayout stateInputLayout,
      TextInputLayout stateInputLayout2, Toolbar toolbar, AppCompatTextView txtHeader,
      AppCompatTextView txtLinkDelete, AppCompatTextView txtSubtitle, TextView txtTitle) {
    // The base class receives the root and the count of observed local fields before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainRoot = activityMainRoot;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.cardDivider = cardDivider;
    this.circleLineBottom = circleLineBottom;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPhone = editPhone;
    this.flowGender = flowGender;
    this.lastUpdated = lastUpdated;
    this.paxBirthdayValue = paxBirthdayValue;
    this.paxDocNumValue = paxDocNumValue;
    this.paxDocTypeValue = paxDocTypeValue;
    this.paxNationalityValue = paxNationalityValue;
    this.passengerIcon = passengerIcon;
    this.paxBirthdayLockIcon = paxBirthdayLockIcon;
    this.paxDocNumLockIcon = paxDocNumLockIcon;
    this.paxDocTypeLockIcon = paxDocTypeLockIcon;
    this.paxFirstNameInputLayout = paxFirstNameInputLayout;
    this.paxLastNameInputLayout = paxLastNameInputLayout;
    this.paxLastNameInputLayout2 = paxLastNameInputLayout2;
    this.paxBirthdayInputLayout = paxBirthdayInputLayout;
    this.paxNationalityInputLayout = paxNationalityInputLayout;
    this.paxMaleRadio = paxMaleRadio;
    this.paxFemaleRadio = paxFemaleRadio;
    this.radioGroup = radioGroup;
    this.stateInputLayout = stateInputLayout;
    this.stateInputLayout2 = stateInputLayout2;
    this.txtHeader = txtHeader;
    this.txtLinkDelete = txtLinkDelete;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * This is the only way this class declares for attaching the model. How the model reaches the
   * views is left to each subclass.
   */
  public abstract void setViewModel(SignUpDetailViewModel viewModel);
}
