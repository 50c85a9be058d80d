/*
 * Holds typed references to the views of the account form layout and two binding variables: an
 * AccountViewModel and a TextWatcher for the mobile phone field. The constructor stores each
 * passed view in a same-named final field after handing the binding component, root and
 * observed-field count to ViewDataBinding. The variables are read through getters and written
 * through abstract setters that a concrete subclass supplies, so both getters return null until
 * those setters run.
 */
package com.lannotix.sso.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lannotix.sso.account.viewmodel.AccountViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAccountBinding extends ViewDataBinding {
    /**
     * All view references are final, so the set of views is fixed when the binding is built.
     */
    public final TextView headerText;
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;
    public final TextView mobileLabelText;
    public final Button submitButton;
    public final CoordinatorLayout coordinatorLayout;
    public final View dividerTop;
    public final View dividerBottom;
    public final ImageView backImage;
    public final ImageView clearImage;
    /**
     * Each input below has a matching TextInputLayout field further down with the same name stem,
     * such as firstNameInput and firstNameLayout.
     */
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText mobilePhoneInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmPasswordInput;
    public final ConstraintLayout contentLayout;
    /**
     * A ViewStubProxy wraps a ViewStub, so the view it inflates exists only after the stub is
     * inflated.
     */
    public final ViewStubProxy stubContainer;
    public final AppCompatRadioButton maleRadio;
    public final AppCompatRadioButton femaleRadio;
    public final RadioGroup genderGroup;
    public final ScrollView formScroll;
    /**
     * Wrapping layouts for the inputs above, listed in the same order.
     */
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout mobilePhoneLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmPasswordLayout;
    public final TextView errorText;
    public final TextView hintText;
    public final TextView footerText;
    public final Toolbar toolbar;
    public final View progressOverlay;
    /**
     * Protected so the concrete subclass's setViewModel can store it; getViewModel returns it as
     * is.
     */
    protected AccountViewModel mViewModel;
    /**
     * Backing field for setMobilePhoneTextWatcher and getMobilePhoneTextWatcher; stays null if the
     * setter is never called.
     */
    protected TextWatcher mMobilePhoneTextWatcher;

    public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView headerText, TextView subtitleText, ConstraintLayout rootLayout,
            ImageView logoImage, TextView mobileLabelText, Button submitButton, CoordinatorLayout coordinatorLayout,
            View dividerTop, View dividerBottom, ImageView backImage, ImageView clearImage,
            TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText emailInput,
            TextInputEditText mobilePhoneInput, TextInputEditText passwordInput,
            TextInputEditText confirmPasswordInput, ConstraintLayout contentLayout, ImageView iconRef,
            ViewStubProxy stubContainer, AppCompatRadioButton maleRadio, AppCompatRadioButton femaleRadio,
            RadioGroup genderGroup, ScrollView formScroll, TextInputLayout firstNameLayout,
            TextInputLayout lastNameLayout, TextInputLayout emailLayout, TextInputLayout mobilePhoneLayout,
            TextInputLayout passwordLayout, TextInputLayout confirmPasswordLayout, TextView errorText,
            TextView hintText, TextView footerText, Toolbar toolbar, View progressOverlay) {
        // The view arguments are assigned only after this call returns, so none of the view fields
        // is set while the base constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.mobileLabelText = mobileLabelText;
        this.submitButton = submitButton;
        this.coordinatorLayout = coordinatorLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.mobilePhoneInput = mobilePhoneInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.contentLayout = contentLayout;
        this.stubContainer = stubContainer;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.genderGroup = genderGroup;
        this.formScroll = formScroll;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.mobilePhoneLayout = mobilePhoneLayout;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.errorText = errorText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.progressOverlay = progressOverlay;
    }

    public AccountViewModel getViewModel() {
        return mViewModel;
    }

    public TextWatcher getMobilePhoneTextWatcher() {
        return mMobilePhoneTextWatcher;
    }

    /**
     * Abstract so the generated subclass decides how a new view model is stored and bound.
     */
    public abstract void setViewModel(AccountViewModel viewModel);

    /**
     * Like setViewModel, implemented by the concrete subclass.
     */
    public abstract void setMobilePhoneTextWatcher(TextWatcher mobilePhoneTextWatcher);
}
