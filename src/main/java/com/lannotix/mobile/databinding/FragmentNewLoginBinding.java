/*
 * Holds typed references to the login screen's views: credential edit texts and their input
 * layouts, login and forgot-password buttons, two sets of social image buttons in separate
 * containers, a passkey area with Compose views, terms checkbox and error views, language and help
 * controls, and a card with its text. The constructor takes its views as one long argument list
 * from a subclass and also looks up three more by id on the root. Several fields come in pairs
 * where the second has a 1 suffix, each filled from its own argument.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.quateza.android.views.RemoteTextView;

/**
 * Typed view holder for the login screen. Every field is non-null and assigned exactly once in the
 * constructor. The plain TextView name refers to com.lannotix.phoenix.components.TextView, so
 * platform TextViews are written out in full.
 */
public abstract class FragmentNewLoginBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 6, the view mapped from the btnClose id.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * btnFacebook and btnGoogle come from slots 34 and 37, while buttonFacebook and buttonGoogle
   * come from slots 15 and 18, so the two pairs are distinct views with different ids.
   */
  @NonNull
  public final ImageButton btnFacebook;

  @NonNull
  public final ImageButton btnGoogle;

  @NonNull
  public final ImageButton buttonFacebook;

  @NonNull
  public final ImageButton buttonGoogle;

  /**
   * Filled from slot 51; this binding only stores the reference and sets no Compose content on it.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * containerSocialLogin is slot 33 and containerSocialLogin1 is slot 14; the 1 suffix marks a
   * second, separate view.
   */
  @NonNull
  public final ConstraintLayout containerSocialLogin;

  @NonNull
  public final ConstraintLayout containerSocialLogin1;

  /**
   * The card comes from slot 11 and its text, deactivatedText, from slot 13.
   */
  @NonNull
  public final CardView deactivatedLayout;

  @NonNull
  public final AppCompatTextView deactivatedText;

  /**
   * Typed as plain View, so visibility and layout calls need no cast but anything view-specific
   * does.
   */
  @NonNull
  public final View facebookLoginWarningLayout;

  /**
   * The terms group fills slots 42 to 46: container 42, checkbox 43, its text 44, error icon 45
   * and error message 46.
   */
  @NonNull
  public final AppCompatCheckBox huaweiCheckLoginTnc;

  @NonNull
  public final TextView huaweiCheckTextLoginTnc;

  @NonNull
  public final ConstraintLayout huaweiLoginTnc;

  @NonNull
  public final AppCompatImageView huaweiLoginTncErrorIcon;

  @NonNull
  public final TextView huaweiLoginTncErrorMessage;

  /**
   * The language and help controls fill slots 47 to 50, icon then text for each.
   */
  @NonNull
  public final AppCompatImageView ivChangeLanguage;

  @NonNull
  public final AppCompatImageView ivGetHelp;

  /**
   * leftDivider and rightDivider come from slots 30 and 31; leftDivider1 and rightDivider1 from
   * slots 20 and 21.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final View leftDivider1;

  @NonNull
  public final AppCompatTextView loginForgotPassword;

  /**
   * loginFp (slot 28) and loginForgotPassword (slot 29) are two separate views, one a button and
   * one a text view.
   */
  @NonNull
  public final AppCompatButton loginFp;

  @NonNull
  public final AppCompatButton loginLogin;

  @NonNull
  public final TextInputEditText loginPassword;

  /**
   * The subclass fills this from slot 0, the root of the inflated layout, even though it sits
   * mid-list here.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * One of three RemoteTextViews, together with textSignUpTitle and textSignUpDescription from
   * slots 8 and 9; this one is slot 10.
   */
  @NonNull
  public final RemoteTextView loginSignUp;

  @NonNull
  public final TextInputEditText loginUsername;

  /**
   * The second ComposeView, from slot 40; its container loginWithPasskeyLayout is slot 39.
   */
  @NonNull
  public final ComposeView loginWithPasskey;

  @NonNull
  public final LinearLayout loginWithPasskeyLayout;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final View rightDivider1;

  @NonNull
  public final AppCompatTextView textAlternativeOptions;

  @NonNull
  public final AppCompatTextView textAlternativeSignupOptions;

  @NonNull
  public final AppCompatTextView textFacebook;

  @NonNull
  public final AppCompatTextView textGoogle;

  /**
   * textInputLayout and textInputLayout1 come from slots 2 and 3, which have no entry in the id
   * table, and they are the only views the subclass's executeBindings touches.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final android.widget.TextView textLoginTNC;

  @NonNull
  public final RemoteTextView textSignUpDescription;

  @NonNull
  public final RemoteTextView textSignUpTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvChangeLanguage;

  @NonNull
  public final AppCompatTextView tvGetHelp;

  @NonNull
  public final AppCompatTextView txtFacebook;

  @NonNull
  public final AppCompatTextView txtGoogle;

  @NonNull
  public final View viewSocialCenter;

  @NonNull
  public final View viewSocialCenter1;

  @NonNull
  public final AppCompatImageView visiblePassword;

  /**
   * Filled from slot 1 and passed as the last constructor argument.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Not passed in by the subclass: the constructor looks this up by id on the root after the other
   * fields are set, and the subclass's id table has no entry for it.
   */
  @NonNull
  public final LinearLayout saveLoginLayout;

  @NonNull
  public final LinearLayout containerLoginHelp;

  @NonNull
  public final AppCompatTextView textUnableToLogin;

  /**
   * Subclasses must pass views in exactly this order; the login subclass supplies 52 of them, for
   * example slot 7 first, then btnClose from slot 6, with slot 0 as the 28th argument.
   */
  public FragmentNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView btnClose, ImageButton btnFacebook,
      ImageButton btnGoogle, ImageButton buttonFacebook, ImageButton buttonGoogle,
      ComposeView composeView, ConstraintLayout containerSocialLogin,
      ConstraintLayout containerSocialLogin1, CardView deactivatedLayout,
      AppCompatTextView deactivatedText, View facebookLoginWarningLayout,
      AppCompatCheckBox huaweiCheckLoginTnc, TextView huaweiCheckTextLoginTnc,
      ConstraintLayout huaweiLoginTnc, AppCompatImageView huaweiLoginTncErrorIcon,
      TextView huaweiLoginTncErrorMessage, ImageView imgWarningIcon,
      AppCompatImageView ivChangeLanguage, AppCompatImageView ivGetHelp, View leftDivider,
      View leftDivider1, AppCompatTextView loginForgotPassword, AppCompatButton loginFp,
      LinearLayout loginLayout, AppCompatButton loginLogin, TextInputEditText loginPassword,
      ScrollView scrollView, RemoteTextView loginSignUp, TextInputEditText loginUsername,
      ComposeView loginWithPasskey, LinearLayout loginWithPasskeyLayout, View rightDivider,
      View rightDivider1, AppCompatTextView textAlternativeOptions,
      AppCompatTextView textAlternativeSignupOptions, AppCompatTextView textFacebook,
      AppCompatTextView textGoogle, TextInputLayout textInputLayout, TextInputLayout textInputLayout1,
      android.widget.TextView textLoginTNC, RemoteTextView textSignUpDescription, RemoteTextView textSignUpTitle,
      Toolbar toolbar, android.widget.TextView tvChangeLanguage, AppCompatTextView tvGetHelp,
      AppCompatTextView txtFacebook, AppCompatTextView txtGoogle, View viewSocialCenter,
      View viewSocialCenter1, AppCompatImageView visiblePassword, ConstraintLayout rootLayout) {
    // _root is the same view searched by the three id lookups at the end of this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.buttonFacebook = buttonFacebook;
    this.buttonGoogle = buttonGoogle;
    this.composeView = composeView;
    this.containerSocialLogin = containerSocialLogin;
    this.containerSocialLogin1 = containerSocialLogin1;
    this.deactivatedLayout = deactivatedLayout;
    this.deactivatedText = deactivatedText;
    this.facebookLoginWarningLayout = facebookLoginWarningLayout;
    this.huaweiCheckLoginTnc = huaweiCheckLoginTnc;
    this.huaweiCheckTextLoginTnc = huaweiCheckTextLoginTnc;
    this.huaweiLoginTnc = huaweiLoginTnc;
    this.huaweiLoginTncErrorIcon = huaweiLoginTncErrorIcon;
    this.huaweiLoginTncErrorMessage = huaweiLoginTncErrorMessage;
    this.ivChangeLanguage = ivChangeLanguage;
    this.ivGetHelp = ivGetHelp;
    this.leftDivider = leftDivider;
    this.leftDivider1 = leftDivider1;
    this.loginForgotPassword = loginForgotPassword;
    this.loginFp = loginFp;
    this.loginLogin = loginLogin;
    this.loginPassword = loginPassword;
    this.scrollView = scrollView;
    this.loginSignUp = loginSignUp;
    this.loginUsername = loginUsername;
    this.loginWithPasskey = loginWithPasskey;
    this.loginWithPasskeyLayout = loginWithPasskeyLayout;
    this.rightDivider = rightDivider;
    this.rightDivider1 = rightDivider1;
    this.textAlternativeOptions = textAlternativeOptions;
    this.textAlternativeSignupOptions = textAlternativeSignupOptions;
    this.textFacebook = textFacebook;
    this.textGoogle = textGoogle;
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.textLoginTNC = textLoginTNC;
    this.textSignUpDescription = textSignUpDescription;
    this.textSignUpTitle = textSignUpTitle;
    this.toolbar = toolbar;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvGetHelp = tvGetHelp;
    this.txtFacebook = txtFacebook;
    this.txtGoogle = txtGoogle;
    this.viewSocialCenter = viewSocialCenter;
    this.viewSocialCenter1 = viewSocialCenter1;
    this.visiblePassword = visiblePassword;
    this.rootLayout = rootLayout;
    // findViewById searches the whole tree under _root and returns the first view carrying each
    // id.
    this.saveLoginLayout = _root.findViewById(com.lannotix.mobile.R.id.save_login_layout);
    this.containerLoginHelp = _root.findViewById(com.lannotix.mobile.R.id.container_login_help);
    this.textUnableToLogin = _root.findViewById(com.lannotix.mobile.R.id.text_unable_to_login);
  }
}
