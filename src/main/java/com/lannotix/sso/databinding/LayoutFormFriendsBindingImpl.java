/*
 * Binds a personal-details form layout (name, gender, date of birth, passport, country fields) to
 * a LiveData that holds the form, and copies error texts, end icons, enabled states, visibility
 * and alpha from the form onto the views. setForm registers the LiveData at observer slot 0 and
 * sets dirty bit 0x1. invalidateAll sets bit 0x2 for a full refresh. executeBindings takes both
 * bits under a lock and pushes values out, mostly through FormTextFieldBindingAdapter and
 * FieldBase. The constructor maps the inflated tree into typed fields and only schedules the first
 * bind, so no view is updated until executeBindings runs.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannotix.core.ui.binding.FormTextFieldBindingAdapter;
import com.lannotix.phoenix.base.FieldBase;
import com.lannotix.sso.R;

public class LayoutFormFriendsBindingImpl extends LayoutFormFriendsBinding  {

    /**
     * Layout ids of views that carry no binding expression, mapped to slots 15 to 22 of the
     * bindings array. Views with expressions fill slots 1 to 14 from their tags, and the root
     * takes slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.radio_group_gender, 16);
        sViewsWithIds.put(R.id.big_member, 17);
        sViewsWithIds.put(R.id.arrow, 18);
        sViewsWithIds.put(R.id.big_member_id, 19);
        sViewsWithIds.put(R.id.big_image, 20);
        sViewsWithIds.put(R.id.big_member_msg_text, 21);
        sViewsWithIds.put(R.id.button_action, 22);
    }

    /**
     * The count of 23 must be one more than the highest slot used, which is 22 for
     * button_action. Adding a view without raising it overruns the array.
     */
    public LayoutFormFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings and passes each slot, cast to its view type, to the
     * base constructor. The 1 is the number of observable slots and matches the single form
     * LiveData at slot 0. A slot holding a view of another type throws ClassCastException here.
     */
    private LayoutFormFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.lannotix.core.ui.FormMenuField) bindings[13]
            , (com.lannotix.core.ui.FormDateTextField) bindings[6]
            , (com.lannotix.core.ui.FormDateTextField) bindings[14]
            , (com.lannotix.core.ui.FormTextField) bindings[4]
            , (com.lannotix.core.ui.FormTextField) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.lannotix.core.ui.FormTextField) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            );
        // Clears the binding tags that mapBindings used to find these views, now that they are
        // held in fields. setRootTag then stores this binding on the root view, and invalidateAll
        // schedules the first executeBindings.
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.countryMenu.setTag(null);
        this.dateOfBirth.setTag(null);
        this.passportExpiry.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.helperText.setTag(null);
        this.passportNumber.setTag(null);
        this.maleRadio.setTag(null);
        this.femaleRadio.setTag(null);
        this.sectionTop.setTag(null);
        this.sectionBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns bit 0x2 instead of OR-ing it in, which overwrites the all-ones initial value of the
     * field. Bit 0x2 passes the 0x3 test, so every form-derived value is recomputed. It is also
     * the only bit that sets the fixed country-menu end icon.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including the all-ones initial value. The check holds the
     * same lock that the setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the new LiveData at observer slot 0 and drops the observer on any earlier one, so
     * value changes reach onFieldChange with localFieldId 0. After a null, nothing is observed and
     * the next bind treats the form as empty. 19 is the variable id that setVariable accepts.
     * requestRebind schedules executeBindings rather than running it now.
     */
    @Override
    public void setForm(@Nullable androidx.lifecycle.MutableLiveData<com.lannotix.sso.account.valleLia.ValleLiaForm> Form) {
        updateLiveDataRegistration(0, Form);
        this.form = Form;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Accepts only variable id 19, routes it to setForm and returns false for any other id. A
     * value that is not a MutableLiveData throws ClassCastException at once. A LiveData holding
     * something other than the form fails only when executeBindings reads its value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setForm((androidx.lifecycle.MutableLiveData<com.lannotix.sso.account.valleLia.ValleLiaForm>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only slot 0, the form LiveData, is observed here; any other slot returns false and no rebind
     * is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForm((androidx.lifecycle.MutableLiveData<com.lannotix.sso.account.valleLia.ValleLiaForm>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id a LiveData value change arrives with, marks the form dirty. Returning
     * true makes the base class schedule a rebind; other ids are ignored.
     */
    private boolean onChangeForm(androidx.lifecycle.MutableLiveData<com.lannotix.sso.account.valleLia.ValleLiaForm> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty flags under the lock before touching views. A change that
     * arrives during the update then sets fresh bits and gets its own later pass instead of being
     * lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.lannotix.sso.account.valleLia.ValleLiaForm> form = this.form;
        java.lang.String formNavitaireCustomerNumber = null;
        java.lang.String formDateOfBirthError = null;
        boolean formMemberDataEnabled = false;
        java.lang.String formCountryErrorMessage = null;
        boolean formShowFirstNameEndIcon = false;
        boolean formShowGenderError = false;
        int bottomSectionVisibility = 0;
        boolean formShowExpDateEndIcon = false;
        com.lannotix.sso.account.valleLia.ValleLiaForm formValue = null;
        int topSectionVisibility = 0;
        int viewGoneVisible = 0;
        float alphaMidnight = 0f;
        boolean formShowDateOfBirthEndIcon = false;
        java.lang.String formLastNameErrorMessage = null;
        boolean formShowLastNameEndIcon = false;
        java.lang.String formPassportErrorMessage = null;
        java.lang.String formFirstNameErrorMessage = null;
        java.lang.String formIssuingCountryNull = null;
        boolean formShowPassportEndIcon = false;
        java.lang.String formExpDateError = null;
        boolean actionButtonEnabled = false;
        boolean booleanShouldShowBigId = false;

        // Either bit 0x1 (form changed) or 0x2 (full refresh) is needed to read the form. The view
        // updates below use the same test, so with neither bit set the defaults are not applied
        // either.
        if ((dirtyFlags & 0x3L) != 0) {



                if (form != null) {
                    // read form.getValue()
                    formValue = form.getValue();
                }


                // When the LiveData is null or holds no value, every read is skipped and the
                // defaults reach the views. That means no errors or end icons, name text disabled,
                // alpha 0f and subtitle GONE. The top section shows VISIBLE, the bottom section
                // GONE, and the country gets an empty string.
                if (formValue != null) {
                    // read form.shouldShowDateOfBirthEndIcon()
                    formShowDateOfBirthEndIcon = formValue.shouldShowDateOfBirthEndIcon();
                    // read form.getNavitaireCustomerNumber()
                    formNavitaireCustomerNumber = formValue.getNavitaireCustomerNumber();
                    // read form.isActionButtonEnabled()
                    actionButtonEnabled = formValue.isActionButtonEnabled();
                    // read form.getFirstNameErrorMessage(getRoot().getContext())
                    formFirstNameErrorMessage = formValue.getFirstNameErrorMessage(getRoot().getContext());
                    // read form.isMemberDataEnabled()
                    formMemberDataEnabled = formValue.isMemberDataEnabled();
                    // read form.getLastNameErrorMessage(getRoot().getContext())
                    formLastNameErrorMessage = formValue.getLastNameErrorMessage(getRoot().getContext());
                    // read form.getIssuingCountry()
                    formIssuingCountryNull = formValue.getIssuingCountry();
                    // read form.shouldShowFirstNameEndIcon()
                    formShowFirstNameEndIcon = formValue.shouldShowFirstNameEndIcon();
                    // read form.setAlphaSearchMemberId()
                    alphaMidnight = formValue.setAlphaSearchMemberId();
                    // read form.shouldShowLastNameEndIcon()
                    formShowLastNameEndIcon = formValue.shouldShowLastNameEndIcon();
                    // read form.shouldShowBigId()
                    booleanShouldShowBigId = formValue.shouldShowBigId();
                    // read form.getDateOfBirthError()
                    formDateOfBirthError = formValue.getDateOfBirthError();
                    // read form.getExpDateError()
                    formExpDateError = formValue.getExpDateError();
                    // read form.showGenderError()
                    formShowGenderError = formValue.showGenderError();
                    // read form.getPassportErrorMessage(getRoot().getContext())
                    formPassportErrorMessage = formValue.getPassportErrorMessage(getRoot().getContext());
                    // read form.shouldShowPassportEndIcon()
                    formShowPassportEndIcon = formValue.shouldShowPassportEndIcon();
                    // read form.getCountryErrorMessage()
                    formCountryErrorMessage = formValue.getCountryErrorMessage();
                    // read form.shouldShowExpDateEndIcon()
                    formShowExpDateEndIcon = formValue.shouldShowExpDateEndIcon();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(actionButtonEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(booleanShouldShowBigId) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }


                    // read (actionButtonEnabled) ? View.VISIBLE : View.GONE
                    viewGoneVisible = (actionButtonEnabled) ? View.VISIBLE : View.GONE;
                // read (form.getIssuingCountry() == null)
                boolean issuingCountryMissing = (formIssuingCountryNull == null);
                // read (booleanShouldShowBigId) ? View.VISIBLE : View.GONE
                bottomSectionVisibility = ((booleanShouldShowBigId) ? View.VISIBLE : View.GONE);
                // read (booleanShouldShowBigId) ? View.GONE : View.VISIBLE
                topSectionVisibility = ((booleanShouldShowBigId) ? View.GONE : View.VISIBLE);

                if((dirtyFlags & 0x3L) != 0) {
                    if(issuingCountryMissing) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // A missing issuing country becomes an empty string, so enableField receives a
                // non-null value even when the form has none.
                if (issuingCountryMissing) {
                        formIssuingCountryNull = "";
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists only from API 11, so on older builds the container and top
            // section keep their current alpha.
            if (getBuildSdkInt() >= 11) {

                this.container.setAlpha(alphaMidnight);
                this.sectionTop.setAlpha(alphaMidnight);
            }
            // nameText and sectionTop both follow isMemberDataEnabled.
            this.nameText.setEnabled(formMemberDataEnabled);
            // The subtitle follows the action-button state: enabled gives VISIBLE, disabled gives
            // GONE.
            this.subtitleText.setVisibility(viewGoneVisible);
            // Each text field gets the same pair of calls: its error text, then whether its end
            // icon shows. The country menu instead receives its issuing country, and its end icon
            // is set only on a full refresh.
            FormTextFieldBindingAdapter.setTextInputLayoutError(this.countryMenu, formCountryErrorMessage);
            FormTextFieldBindingAdapter.enableField(this.countryMenu, formIssuingCountryNull);
            FormTextFieldBindingAdapter.setTextInputLayoutError(this.dateOfBirth, formDateOfBirthError);
            FormTextFieldBindingAdapter.showEndIcon(this.dateOfBirth, formShowDateOfBirthEndIcon);
            FormTextFieldBindingAdapter.setTextInputLayoutError(this.passportExpiry, formExpDateError);
            FormTextFieldBindingAdapter.showEndIcon(this.passportExpiry, formShowExpDateEndIcon);
            FormTextFieldBindingAdapter.setTextInputLayoutError(this.firstName, formFirstNameErrorMessage);
            FormTextFieldBindingAdapter.showEndIcon(this.firstName, formShowFirstNameEndIcon);
            FormTextFieldBindingAdapter.setTextInputLayoutError(this.lastName, formLastNameErrorMessage);
            FormTextFieldBindingAdapter.showEndIcon(this.lastName, formShowLastNameEndIcon);
            // The helper text shows the form's customer number and passes null through when there
            // is none.
            TextViewBindingAdapter.setText(this.helperText, formNavitaireCustomerNumber);
            FormTextFieldBindingAdapter.setTextInputLayoutError(this.passportNumber, formPassportErrorMessage);
            FormTextFieldBindingAdapter.showEndIcon(this.passportNumber, formShowPassportEndIcon);
            // Both gender radios receive the normal selector, the error shape and the same
            // showGenderError flag, so the two buttons always get the same error state.
            FieldBase.setRadioButtonSelector(
            this.maleRadio,
            androidx.appcompat.content.res.AppCompatResources.getDrawable(this.maleRadio.getContext(), R.drawable.selector_radio_button_background),
            androidx.appcompat.content.res.AppCompatResources.getDrawable(this.maleRadio.getContext(), R.drawable.shape_radio_button_error), formShowGenderError);
            FieldBase.setRadioButtonSelector(
            this.femaleRadio,
            androidx.appcompat.content.res.AppCompatResources.getDrawable(this.femaleRadio.getContext(), R.drawable.selector_radio_button_background),
            androidx.appcompat.content.res.AppCompatResources.getDrawable(this.femaleRadio.getContext(), R.drawable.shape_radio_button_error), formShowGenderError);
            // The top and bottom sections are exact opposites: shouldShowBigId true gives top GONE
            // and bottom VISIBLE, false gives the reverse.
            this.sectionTop.setEnabled(formMemberDataEnabled);
            this.sectionTop.setVisibility(topSectionVisibility);
            this.sectionBottom.setVisibility(bottomSectionVisibility);
        }
        // The country menu's end icon is constant, so it is set only when bit 0x2 is present. A
        // plain form change through setForm or the LiveData does not repeat it.
        if ((dirtyFlags & 0x2L) != 0) {

            FormTextFieldBindingAdapter.showEndIcon(this.countryMenu, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
