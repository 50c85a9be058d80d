/*
 * Declares the binding for the ValleLia form screen: the view model, the close and save buttons,
 * and the ValleLiaFormView. The subclass passes in the views and implements setViewModel. The
 * constructor keeps three of the views as final fields.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.sso.account.valleLia.ValleLiaFormView;
import com.lannotix.sso.account.valleLia.ValleLiaViewModel;

public abstract class FragmentValleLiaFormDetailsBinding extends ViewDataBinding {
    public ValleLiaViewModel mViewModel;

    public final AppCompatImageView closeButton;

    public final AppCompatButton saveButton;

    public final ValleLiaFormView formView;

    public FragmentValleLiaFormDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView closeButton, AppCompatButton saveButton,
            ValleLiaFormView formView, NestedScrollView scrollView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.formView = formView;
    }

    /**
     * The implementation stores the model and schedules a rebind so the save button and form view
     * follow the model's form data.
     */
    public abstract void setViewModel(ValleLiaViewModel viewModel);
}
