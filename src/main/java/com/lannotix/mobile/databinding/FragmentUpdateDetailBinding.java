/*
 * Carries the ten views of the update-details form as final fields that never change after
 * construction. The subclass finds them by id and passes them in alphabetical order of field name.
 * Showing the email field or the phone fields, and reading their input, are left to the code that
 * uses this binding.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The binding of fragment_update_detail, where a new email or mobile number is entered: the title,
 * the email field, the phone group with its dial code picker and number, and the submit button.
 */
public abstract class FragmentUpdateDetailBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so any view in the layout with this id fits here.
     */
    public final View dialCodeTouchInterceptor;

    /**
     * An AppCompatTextView, unlike the two TextInputEditText fields, so it displays a dial code
     * rather than taking typed input.
     */
    public final AppCompatTextView editTextDialCode;

    public final TextInputEditText editTextEmail;

    public final TextInputEditText editTextMobileNumber;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
     * views it covers show or hide together.
     */
    public final Group phoneGroup;

    public final AppCompatButton submit;

    public final TextInputLayout textInputDialCode;

    public final TextInputLayout textInputEmail;

    public final Toolbar toolbar;

    public final AppCompatTextView updateTitle;

    /**
     * The parameters are alphabetical by field name, while the subclass's slot numbers follow a
     * different order. That is why the subclass's casts jump between slots.
     */
    public FragmentUpdateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View dialCodeTouchInterceptor, AppCompatTextView editTextDialCode, TextInputEditText editTextEmail, TextInputEditText editTextMobileNumber, Group phoneGroup, AppCompatButton submit, TextInputLayout textInputDialCode, TextInputLayout textInputEmail, Toolbar toolbar, AppCompatTextView updateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialCodeTouchInterceptor = dialCodeTouchInterceptor;
        this.editTextDialCode = editTextDialCode;
        this.editTextEmail = editTextEmail;
        this.editTextMobileNumber = editTextMobileNumber;
        this.phoneGroup = phoneGroup;
        this.submit = submit;
        this.textInputDialCode = textInputDialCode;
        this.textInputEmail = textInputEmail;
        this.toolbar = toolbar;
        this.updateTitle = updateTitle;
    }
}
