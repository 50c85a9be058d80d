/*
 * Declares the typed view handles and the three bound variables for the activate-pass screen's
 * layout, on top of the data binding base class. A subclass passes in the views from the inflated
 * layout through the constructor and implements the three setters. Each setter stores its variable
 * and schedules a rebind, and that rebind pushes the values into the views. Callers read the final
 * view fields directly and change variables only through the setters.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.databinding.LayoutNoConnectionBinding;
import com.lannotix.core.ui.FormMenuField;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.teltezo.viewmodel.ActivatePassViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class FragmentActivatePassBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Holds the value last passed to setIsUpdate. At bind time the subclass reads it to pick the
     * submit button label, and it treats null as false.
     */
    public Boolean mIsUpdate;

    /**
     * Holds the value last passed to setNationality, which may be null. At bind time it is handed
     * to the nationality field as is.
     */
    public String mNationality;

    /**
     * Supplies the text watchers and the two name-error LiveData read at bind time. When it is
     * null, the watchers are set to null and the LiveData observations are dropped.
     */
    public ActivatePassViewModel mViewModel;
    public final ConstraintLayout mainContent;
    public final LayoutNoConnectionBinding noConnectionLayout;
    public final AppCompatTextView passesSubscribed;
    public final AppCompatTextView redemptionGreetingMessage;
    public final AppCompatTextView redemptionMessage;
    public final AppCompatTextView redemptionMsg;
    public final AppCompatTextView redemptionNameMsg;
    public final Button submitButton;
    public final FormTextField lastNameField;
    public final FormTextField firstNameField;
    public final FormMenuField nationalityField;
    public final Toolbar toolbar;
    public final AppCompatTextView warningMessage;
    /**
     * Receives the views in the order the subclass casts them from its bindings array and keeps
     * the ones declared as fields. _localFieldCount sizes the base class's table of observed
     * objects.
     */
    public FragmentActivatePassBinding(Object _bindingComponent, View _root, int _localFieldCount
    , BottomAppBar bottomAppBar, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout rootLayout
    , ConstraintLayout mainContent, LayoutNoConnectionBinding noConnectionLayout, AppCompatTextView passesSubscribed
    , AppCompatTextView redemptionGreetingMessage, AppCompatTextView redemptionMessage
    , AppCompatTextView redemptionMsg, AppCompatTextView redemptionNameMsg, Button submitButton
    , FormTextField lastNameField, FormTextField firstNameField, FormMenuField nationalityField
    , Toolbar toolbar, AppCompatImageView warning, ConstraintLayout warningLayout, AppCompatTextView warningMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.mainContent = mainContent;
        this.noConnectionLayout = noConnectionLayout;
        this.passesSubscribed = passesSubscribed;
        this.redemptionGreetingMessage = redemptionGreetingMessage;
        this.redemptionMessage = redemptionMessage;
        this.redemptionMsg = redemptionMsg;
        this.redemptionNameMsg = redemptionNameMsg;
        this.submitButton = submitButton;
        this.lastNameField = lastNameField;
        this.firstNameField = firstNameField;
        this.nationalityField = nationalityField;
        this.toolbar = toolbar;
        this.warningMessage = warningMessage;
    }

    /**
     * Implementations mark the value dirty and request a rebind, so view changes land on the next
     * binding pass rather than at once.
     */
    public abstract void setIsUpdate(Boolean isUpdate);

    public abstract void setNationality(String nationality);

    public abstract void setViewModel(ActivatePassViewModel viewModel);
}
