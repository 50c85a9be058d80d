/*
 * Gives the password prompt dialog typed access to its two buttons, its root layout, the password
 * text field and the TextInputLayout that wraps it. Static inflate methods create the view tree
 * from fragment_password_auth through the data-binding library. The constructor copies the views
 * it receives into final fields.
 */
package com.lannotix.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPasswordAuthBinding extends ViewDataBinding {
    public final Button firstButton;

    public final Button secondButton;

    public final ConstraintLayout rootLayout;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    public FragmentPasswordAuthBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnFirst, Button btnSecond, CardView card,
            ConstraintLayout rootLayout, TextInputEditText passwordInput,
            TextInputLayout passwordLayout, AppCompatTextView tvTitle,
            AppCompatTextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        // btnFirst and btnSecond are stored as firstButton and secondButton, so callers use the
        // field names, which differ from the parameter names.
        this.firstButton = btnFirst;
        this.secondButton = btnSecond;
        this.rootLayout = rootLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }

    @NonNull
    public static FragmentPasswordAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPasswordAuthBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflated with no parent and not attached, so the caller must place the returned root
        // itself. The Object component is handed to the library as is.
        return ViewDataBinding.<FragmentPasswordAuthBinding>inflateInternal(inflater, com.lannotix.sso.R.layout.fragment_password_auth, null, false, component);
    }
}
