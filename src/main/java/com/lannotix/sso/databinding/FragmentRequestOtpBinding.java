/*
 * Declares the typed view references and bound variables for a form with dialing code, given name,
 * phone number and last name inputs, their input layouts, an error card, a request button and
 * assorted labels and separators. Subclasses receive the views in constructor order and implement
 * the three setters, which store email, purpose and the RequestOtpViewModel and trigger a rebind.
 * FragmentRequestOtpBindingImpl reads mEmail and mPurpose only when the request button is clicked,
 * while mViewModel drives both the displayed values and the writes back from the inputs.
 */
package com.lannotix.sso.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.ToolbarView;
import com.lannotix.sso.otp.request.RequestOtpViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRequestOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton requestOtpButton;

  /**
   * Paired with dialingCodeLayout, which shows the dialing-code error; the other three inputs pair
   * with their layouts the same way.
   */
  @NonNull
  public final TextInputEditText dialingCodeInput;

  @NonNull
  public final TextInputEditText givenNameInput;

  @NonNull
  public final TextInputEditText phoneNumberInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView needVerificationLabel;

  @NonNull
  public final AppCompatTextView oldOtpText;

  @NonNull
  public final CardView otpErrorCard;

  @NonNull
  public final AppCompatTextView signInMessage;

  @NonNull
  public final TextInputLayout dialingCodeLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout givenNameLayout;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final AppCompatTextView signUpDescription;

  @NonNull
  public final AppCompatTextView termsText;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView otpErrorMessage;

  @NonNull
  public final View dialingCodeDivider;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View verticalSeparatorOne;

  @NonNull
  public final View verticalSeparatorTwo;

  /**
   * Last email passed to setEmail, null if never set; read at click time and handed to requestOtp
   * together with mPurpose.
   */
  public String mEmail;

  public String mPurpose;

  /**
   * Source of the four text values, their error flags and the shared text watcher; while null, the
   * inputs get no bound text and edits are not stored anywhere.
   */
  public RequestOtpViewModel mViewModel;

  /**
   * Takes the views in the order FragmentRequestOtpBindingImpl casts them from its bindings array;
   * any reordering must change both sides together.
   */
  public FragmentRequestOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton requestOtpButton, TextInputEditText dialingCodeInput,
      TextInputEditText givenNameInput, TextInputEditText phoneNumberInput,
      TextInputEditText lastNameInput, AppCompatImageView closeImage,
      AppCompatImageView warningIcon, AppCompatTextView needVerificationLabel,
      AppCompatTextView oldOtpText, CardView otpErrorCard, AppCompatTextView signInMessage,
      TextInputLayout dialingCodeLayout, TextInputLayout lastNameLayout,
      TextInputLayout givenNameLayout, TextInputLayout phoneNumberLayout,
      AppCompatTextView signUpDescription, AppCompatTextView termsText, ToolbarView toolbar,
      TextView otpErrorMessage, View dialingCodeDivider, View separatorOne, View separatorTwo,
      View verticalSeparatorOne, View verticalSeparatorTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requestOtpButton = requestOtpButton;
    this.dialingCodeInput = dialingCodeInput;
    this.givenNameInput = givenNameInput;
    this.phoneNumberInput = phoneNumberInput;
    this.lastNameInput = lastNameInput;
    this.closeImage = closeImage;
    this.needVerificationLabel = needVerificationLabel;
    this.oldOtpText = oldOtpText;
    this.otpErrorCard = otpErrorCard;
    this.signInMessage = signInMessage;
    this.dialingCodeLayout = dialingCodeLayout;
    this.lastNameLayout = lastNameLayout;
    this.givenNameLayout = givenNameLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.signUpDescription = signUpDescription;
    this.termsText = termsText;
    this.toolbar = toolbar;
    this.otpErrorMessage = otpErrorMessage;
    this.dialingCodeDivider = dialingCodeDivider;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.verticalSeparatorOne = verticalSeparatorOne;
    this.verticalSeparatorTwo = verticalSeparatorTwo;
  }

  /**
   * The implementation marks this dirty but refreshes no view for it, since the value is only
   * consumed when the button is clicked.
   */
  public abstract void setEmail(@Nullable String email);

  public abstract void setPurpose(@Nullable String purpose);

  /**
   * Changing the view model re-reads every LiveData, moves the observer registrations to the new
   * instance and reapplies its text watcher.
   */
  public abstract void setViewModel(@Nullable RequestOtpViewModel viewModel);
}
