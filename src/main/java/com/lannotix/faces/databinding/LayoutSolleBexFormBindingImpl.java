/*
 * Drives the travel document form's error texts, end icons, visibilities and radio button looks
 * from a MutableLiveData<SolleBexForm>. setFormStatus registers the LiveData in observed slot 0
 * and sets bit 0x1; a later value change arrives through onFieldChange, which sets the same bit.
 * invalidateAll sets 0x4. executeBindings snapshots and clears these bits, reads each needed
 * getter from the current form value, then pushes the results to the views. Only a full refresh
 * (0x4) reapplies the issuing country end icon.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.faces.R;

/**
 * Binds a MutableLiveData<SolleBexForm> to the travel document form fields. The whole form is
 * redrawn on every change.
 */
public class LayoutSolleBexFormBindingImpl extends LayoutSolleBexFormBinding  {

    /**
     * Lists views that have an id but no binding expression. mapBindings finds them by id and puts
     * them in slots 12 to 18, while slots 1 to 11 hold the bound views and slot 0 holds the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.photo_passport_view, 13);
        sViewsWithIds.put(R.id.radio_group_gender, 14);
        sViewsWithIds.put(R.id.dumpy_focus_view, 15);
        sViewsWithIds.put(R.id.contactGroup, 16);
        sViewsWithIds.put(R.id.contact_header, 17);
        sViewsWithIds.put(R.id.contact_desc, 18);
    }

    public LayoutSolleBexFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slot 0 plus 18 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private LayoutSolleBexFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot used by
        // setFormStatus.
        super(bindingComponent, root0, 1
            , (com.lannotix.phoenix.components.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.lannotix.phoenix.components.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.lannotix.phoenix.components.TextFieldView) bindings[11]
            , (com.lannotix.faces.ui.steps.views.PhotoPassportView) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[14]
            , (com.lannotix.core.ui.FormDateTextField) bindings[10]
            , (com.lannotix.core.ui.FormDateTextField) bindings[6]
            , (com.lannotix.core.ui.FormTextField) bindings[7]
            , (com.lannotix.core.ui.FormTextField) bindings[9]
            , (com.lannotix.core.ui.FormMenuField) bindings[5]
            , (com.lannotix.core.ui.FormTextField) bindings[8]
            , (com.lannotix.core.ui.FormTextField) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tags by which mapBindings found the bound views; by now those views are
        // already held in fields.
        this.emailField.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.maleRadioButton.setTag(null);
        this.femaleRadioButton.setTag(null);
        this.dateOfBirthField.setTag(null);
        this.expiryDateField.setTag(null);
        this.firstNameField.setTag(null);
        this.fullNameField.setTag(null);
        this.issuingCountryField.setTag(null);
        this.lastNameField.setTag(null);
        this.passportNumberField.setTag(null);
        this.genderErrorView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later return it from that
        // view.
        setRootTag(root0);
        // Sets 0x4, so the first pass runs both the 0x5 block and the 0x4-only issuing country end
        // icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already passes every check in
                // executeBindings and a 0x1 bit would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a call right after setFormStatus reports true until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 20 is the id of formStatus, the same id sent to notifyPropertyChanged below. Any other
        // id is left unset and reported false.
        if (20 == variableId) {
            setFormStatus((androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormStatus(androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm> FormStatus) {
        // Moves slot 0 observation from any earlier LiveData to this one, or drops it on null. The
        // library observes LiveData only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm>) FormStatus);
        this.mFormStatus = FormStatus;
        synchronized(this) {
            // OR keeps a pending 0x4 full refresh instead of replacing it, so the issuing country
            // end icon is still applied on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks registered on this binding, which is itself Observable, that
        // the formStatus variable changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeFormStatus((androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormStatus(androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm> FormStatus, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // LiveData updates arrive with field id 0, so each new form value sets bit 0x1.
            // Returning true makes the library schedule a rebind; a nonzero field id returns false
            // and leaves the flags alone.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that lands while views are being
        // updated sets fresh bits and gets its own later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at false, null or 0, so a null LiveData or a null value leaves them
        // at those defaults. Because View.VISIBLE is 0, the three name fields then show, while the
        // gender error view gets GONE because showGenderError stays false.
        boolean showGenderError = false;
        com.lannotix.faces.ContactForm getContactForm = null;
        int formDoesNotAcceptsFullName = 0;
        int formDoesNotAcceptsFullNameForLastName = 0;
        int formAcceptsFullName = 0;
        boolean formShouldDisplayExpiryDateCustomError = false;
        java.lang.String formGetPassportExpiredError = null;
        androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm> formStatus = mFormStatus;
        java.lang.String formGetDateOfBirthError = null;
        boolean getContactFormIsValidEmail = false;
        java.lang.String formGetIssuingCountryError = null;
        boolean formShouldShowPassportNumberEndIcon = false;
        java.lang.String formGetNumberError = null;
        boolean formShouldShowExpiryDateEndIcon = false;
        java.lang.String formGetFullNameError = null;
        boolean formShouldShowFirstNameEndIcon = false;
        java.lang.String formGetIssuingCountryHint = null;
        com.lannotix.faces.SolleBexForm formStatusGetValue = null;
        boolean formShouldShowLastNameEndIcon = false;
        java.lang.String formGetFirstNameError = null;
        java.lang.String formGetLastNameError = null;
        int formGenderErrorViewVisibility = 0;
        boolean formShouldShowFullNameEndIcon = false;
        java.lang.String formGetCountryOrNationality = null;
        boolean formShouldShowDateOfBirthEndIcon = false;

        // 0x5 covers both a formStatus change (0x1) and a full refresh (0x4). For example, flags
        // 0x1 give 0x1 & 0x5 = 0x1, so the block runs; flags 0x4 give 0x4, so it runs too.
        if ((dirtyFlags & 0x5L) != 0) {



                if (formStatus != null) {
                    // read formStatus.getValue()
                    formStatusGetValue = formStatus.getValue();
                }


                // Each getter is read once per pass, except doesNotAcceptsFullNameView, which is
                // read twice into two locals: one for the first name field and one for the last
                // name field.
                if (formStatusGetValue != null) {
                    // read formStatus.getValue().doesNotAcceptsFullNameView()
                    formDoesNotAcceptsFullName = formStatusGetValue.doesNotAcceptsFullNameView();
                    // read formStatus.getValue().getFirstNameError()
                    formGetFirstNameError = formStatusGetValue.getFirstNameError();
                    // read formStatus.getValue().shouldDisplayExpiryDateCustomError(getRoot().getContext())
                    formShouldDisplayExpiryDateCustomError = formStatusGetValue.shouldDisplayExpiryDateCustomError(getRoot().getContext());
                    // read formStatus.getValue().acceptsFullNameView()
                    formAcceptsFullName = formStatusGetValue.acceptsFullNameView();
                    // read formStatus.getValue().getFullNameError()
                    formGetFullNameError = formStatusGetValue.getFullNameError();
                    // read formStatus.getValue().getPassportExpiredError(getRoot().getContext())
                    formGetPassportExpiredError = formStatusGetValue.getPassportExpiredError(getRoot().getContext());
                    // read formStatus.getValue().shouldShowLastNameEndIcon()
                    formShouldShowLastNameEndIcon = formStatusGetValue.shouldShowLastNameEndIcon();
                    // read formStatus.getValue().doesNotAcceptsFullNameView()
                    formDoesNotAcceptsFullNameForLastName = formStatusGetValue.doesNotAcceptsFullNameView();
                    // read formStatus.getValue().shouldShowFirstNameEndIcon()
                    formShouldShowFirstNameEndIcon = formStatusGetValue.shouldShowFirstNameEndIcon();
                    // read formStatus.getValue().shouldShowDateOfBirthEndIcon()
                    formShouldShowDateOfBirthEndIcon = formStatusGetValue.shouldShowDateOfBirthEndIcon();
                    // read formStatus.getValue().getLastNameError()
                    formGetLastNameError = formStatusGetValue.getLastNameError();
                    // read formStatus.getValue().shouldShowExpiryDateEndIcon(getRoot().getContext())
                    formShouldShowExpiryDateEndIcon = formStatusGetValue.shouldShowExpiryDateEndIcon(getRoot().getContext());
                    // read formStatus.getValue().getDateOfBirthError()
                    formGetDateOfBirthError = formStatusGetValue.getDateOfBirthError();
                    // read formStatus.getValue().showGenderError()
                    showGenderError = formStatusGetValue.showGenderError();
                    // read formStatus.getValue().getIssuingCountryError()
                    formGetIssuingCountryError = formStatusGetValue.getIssuingCountryError();
                    // read formStatus.getValue().getCountryOrNationality()
                    formGetCountryOrNationality = formStatusGetValue.getCountryOrNationality();
                    // read formStatus.getValue().shouldShowFullNameEndIcon()
                    formShouldShowFullNameEndIcon = formStatusGetValue.shouldShowFullNameEndIcon();
                    // read formStatus.getValue().getNumberError()
                    formGetNumberError = formStatusGetValue.getNumberError();
                    // read formStatus.getValue().getContactForm()
                    getContactForm = formStatusGetValue.getContactForm();
                    // read formStatus.getValue().shouldShowPassportNumberEndIcon()
                    formShouldShowPassportNumberEndIcon = formStatusGetValue.shouldShowPassportNumberEndIcon();
                    // read formStatus.getValue().getIssuingCountryHint(getRoot().getContext())
                    formGetIssuingCountryHint = formStatusGetValue.getIssuingCountryHint(getRoot().getContext());
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(showGenderError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read showGenderError ? View.VISIBLE : View.GONE
            formGenderErrorViewVisibility = showGenderError ? android.view.View.VISIBLE : android.view.View.GONE;
                // A null contact form leaves the email-valid flag false, so the email end icon
                // gets false.
                if (getContactForm != null) {
                    // read getContactForm.isValidEmail()
                    getContactFormIsValidEmail = getContactForm.isValidEmail();
                }
        }
        // Uses the same 0x5 test as above, so views are written only after every read has
        // finished, and each view is left untouched when neither bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            // The email end icon follows the contact form's email validity, not a form-level
            // end-icon getter like the other fields use.
            com.lannotix.phoenix.base.FieldBase.showEndIcon(this.emailField, getContactFormIsValidEmail);
            // Both radio buttons receive the same normal and error drawables and the same
            // showGenderError flag, so they always share one error state. The drawables are
            // resolved from each button's own context on every pass.
            com.lannotix.phoenix.base.FieldBase.setRadioButtonSelector(this.maleRadioButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.maleRadioButton.getContext(), R.drawable.selector_radio_button_background), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.maleRadioButton.getContext(), R.drawable.shape_radio_button_error), showGenderError);
            com.lannotix.phoenix.base.FieldBase.setRadioButtonSelector(this.femaleRadioButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.femaleRadioButton.getContext(), R.drawable.selector_radio_button_background), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.femaleRadioButton.getContext(), R.drawable.shape_radio_button_error), showGenderError);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.dateOfBirthField, formGetDateOfBirthError);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.dateOfBirthField, formShouldShowDateOfBirthEndIcon);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.expiryDateField, formGetPassportExpiredError);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.expiryDateField, formShouldShowExpiryDateEndIcon);
            // The expiry field gets the expiring string from its own resources, together with the
            // custom-error flag that was computed with the root's context.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableCustomErrorMessage(this.expiryDateField, this.expiryDateField.getResources().getString(R.string.expiring), formShouldDisplayExpiryDateCustomError);
            // doesNotAcceptsFullNameView returns a visibility constant that is used as is. It
            // drives both the first and last name fields, while acceptsFullNameView drives the
            // full name field.
            this.firstNameField.setVisibility(formDoesNotAcceptsFullName);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.firstNameField, formGetFirstNameError);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.firstNameField, formShouldShowFirstNameEndIcon);
            this.fullNameField.setVisibility(formAcceptsFullName);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.fullNameField, formGetFullNameError);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.fullNameField, formShouldShowFullNameEndIcon);
            // The issuing country field takes its hint and error from the form value, and
            // enableField receives the country-or-nationality string.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setHint(this.issuingCountryField, formGetIssuingCountryHint);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.issuingCountryField, formGetIssuingCountryError);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableField(this.issuingCountryField, formGetCountryOrNationality);
            this.lastNameField.setVisibility(formDoesNotAcceptsFullNameForLastName);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.lastNameField, formGetLastNameError);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.lastNameField, formShouldShowLastNameEndIcon);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.passportNumberField, formGetNumberError);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.passportNumberField, formShouldShowPassportNumberEndIcon);
            this.genderErrorView.setVisibility(formGenderErrorViewVisibility);
        }
        // Only the full-refresh bit reaches this. After setFormStatus alone the flags are 0x1, and
        // 0x1 & 0x4 = 0, so the end icon is set to shown at construction and again on each
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.issuingCountryField, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
