/*
 * Holds references to the views of a profile form, along with the view model the form is bound to.
 * The form covers names, email, a password with three condition indicators, date of birth, gender,
 * dial code and mobile phone. The constructor receives the already-inflated views and stores them
 * in public final fields by argument position. A concrete subclass supplies setViewModel. Code
 * that drives the form reaches each view through these fields and the model through mViewModel.
 */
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

public abstract class FragmentProfileUpdateBinding extends ViewDataBinding {
  /**
   * Not final and never assigned in this class, so it is null until something outside the
   * constructor sets it.
   */
  public SignUpDetailViewModel mViewModel;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView btnBack;

  public final AppCompatButton btnContinue;

  /**
   * Typed as a plain View rather than an input field, so only generic View methods are available
   * on it without a cast.
   */
  public final View dateOfBirthTouchInterceptor;

  public final View dialCodeTouchInterceptor;

  /**
   * The dial code, date of birth and mobile phone inputs each pair with the TextInputLayout of
   * matching purpose declared further down.
   */
  public final TextInputEditText editTextDialCode;

  public final TextInputEditText editTextDob;

  public final TextInputEditText etMobilePhone;

  public final ConstraintLayout completeProfileNudge;

  public final TextView errorNudgeText;

  public final TextInputEditText etEmail;

  public final TextInputEditText etFirstName;

  public final TextInputEditText etLastName;

  public final TextInputEditText etPassword;

  public final AppCompatImageView ivPassword;

  /**
   * The three condition icons share their numeric suffix with tvPasswordCondition1 to
   * tvPasswordCondition3.
   */
  public final AppCompatImageView ivPasswordCondition1;

  public final AppCompatImageView ivPasswordCondition2;

  public final AppCompatImageView ivPasswordCondition3;

  public final TextInputLayout tilEmail;

  public final TextInputLayout tilDateOfBirth;

  public final TextInputLayout tilLastName;

  public final TextInputLayout tilFirstName;

  public final TextInputLayout tilPassword;

  public final AppCompatRadioButton radioButtonFemale;

  public final AppCompatRadioButton radioButtonMale;

  public final RadioGroup rgGender;

  public final TextInputLayout tilDialCode;

  public final TextInputLayout tilMobilePhone;

  public final AppCompatTextView tvPasswordCondition1;

  public final AppCompatTextView tvPasswordCondition2;

  public final AppCompatTextView tvPasswordCondition3;

  public final TextView tvToolbarTitle;

  /**
   * Each field takes the argument at a fixed position, not the argument with the same name. For
   * example, the btnSave argument becomes btnContinue, cardDivider becomes
   * dateOfBirthTouchInterceptor, and editFirstName becomes editTextDialCode. A caller must
   * therefore pass views in exactly this order, and reordering the parameters silently moves views
   * into different fields.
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
    // Java requires the superclass constructor to run before any field assignment. ViewDataBinding
    // receives the binding component, the root view and the number of local fields it observes.
    super(_bindingComponent, _root, _localFieldCount);
    // Every view field is final, so each must be assigned exactly once in this constructor or the
    // class fails to compile. Adding a field means adding both a parameter and an assignment here.
    this.rootLayout = activityMainRoot;
    this.btnBack = btnBack;
    this.btnContinue = btnSave;
    this.dateOfBirthTouchInterceptor = cardDivider;
    this.dialCodeTouchInterceptor = circleLineBottom;
    this.editTextDialCode = editFirstName;
    this.editTextDob = editLastName;
    this.etMobilePhone = editPhone;
    // A ConstraintLayout argument is stored as completeProfileNudge, and its text lives in
    // errorNudgeText, which is assigned from lastUpdated.
    this.completeProfileNudge = flowGender;
    this.errorNudgeText = lastUpdated;
    this.etEmail = paxBirthdayValue;
    this.etFirstName = paxDocNumValue;
    this.etLastName = paxDocTypeValue;
    this.etPassword = paxNationalityValue;
    this.ivPassword = passengerIcon;
    this.ivPasswordCondition1 = paxBirthdayLockIcon;
    this.ivPasswordCondition2 = paxDocNumLockIcon;
    this.ivPasswordCondition3 = paxDocTypeLockIcon;
    this.tilEmail = paxFirstNameInputLayout;
    this.tilDateOfBirth = paxLastNameInputLayout;
    this.tilLastName = paxLastNameInputLayout2;
    this.tilFirstName = paxBirthdayInputLayout;
    this.tilPassword = paxNationalityInputLayout;
    this.radioButtonFemale = paxMaleRadio;
    this.radioButtonMale = paxFemaleRadio;
    this.rgGender = radioGroup;
    this.tilDialCode = stateInputLayout;
    this.tilMobilePhone = stateInputLayout2;
    this.tvPasswordCondition1 = txtHeader;
    this.tvPasswordCondition2 = txtLinkDelete;
    this.tvPasswordCondition3 = txtSubtitle;
    this.tvToolbarTitle = txtTitle;
  }

  /**
   * Abstract, so each concrete subclass must implement it; nothing in this class writes
   * mViewModel.
   */
  public abstract void setViewModel(SignUpDetailViewModel viewModel);
}
