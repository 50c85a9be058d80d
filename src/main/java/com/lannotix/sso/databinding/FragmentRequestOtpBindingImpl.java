/*
 * Binds a form of four text inputs (dialing code, given name, phone number, last name) and a
 * request button to a RequestOtpViewModel in both directions. The view model's eight LiveData
 * fields map to dirty bits 0–7, purpose, email and the view model itself to bits 8–10, and bit 11
 * marks a full first bind; setters and LiveData changes OR bits into mDirtyFlags and ask for a
 * rebind, and executeBindings consumes them to refresh only the matching views. Typing flows back
 * through four inverse listeners into the LiveData, and a click calls requestOtp with the current
 * email and purpose.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.sso.R;

/**
 * Also acts as the click target: the OnClickListener wrapper set on the request button forwards
 * clicks into _internalCallbackOnClick on this binding.
 */
public class FragmentRequestOtpBindingImpl extends FragmentRequestOtpBinding implements com.lannotix.sso.generated.callback.OnClickListener.Listener {

    /**
     * Gives slots 10–24 of the bindings array to views found by id; slots 0–9 are the tagged root
     * scroll view and the nine tagged inputs, layouts and button whose tags the constructor
     * clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.otp_error_card, 11);
        sViewsWithIds.put(R.id.img_warning_icon, 12);
        sViewsWithIds.put(R.id.txt_otp_error_msg, 13);
        sViewsWithIds.put(R.id.img_close, 14);
        sViewsWithIds.put(R.id.need_verification_label, 15);
        sViewsWithIds.put(R.id.sing_in_msg, 16);
        sViewsWithIds.put(R.id.text_sign_up_description, 17);
        sViewsWithIds.put(R.id.view_separator_1, 18);
        sViewsWithIds.put(R.id.view_vertical_separator_1, 19);
        sViewsWithIds.put(R.id.view_dialing_code, 20);
        sViewsWithIds.put(R.id.view_separator_2, 21);
        sViewsWithIds.put(R.id.view_vertical_separator_2, 22);
        sViewsWithIds.put(R.id.old_otp_textview, 23);
        sViewsWithIds.put(R.id.text_terms, 24);
    }
    // listeners
    public final com.lannotix.sso.generated.callback.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener dialingCodeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each change of the dialing-code input's text, once the 0x800 branch of
        // executeBindings has installed it as a text watcher; it copies the current text into
        // viewModel.dialingCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.dialingCode.getValue()
            //         is viewModel.dialingCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dialingCodeInput);
            // viewModel
            com.lannotix.sso.otp.request.RequestOtpViewModel viewModel = mViewModel;
            // viewModel.dialingCode
            androidx.lifecycle.MutableLiveData<String> viewModelDialingCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dialingCode != null
            boolean viewModelDialingCodeJavaLangObjectNull = false;

            // With no view model or no dialingCode LiveData the typed text is dropped rather than
            // stored, and the input keeps whatever the user typed.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDialingCode = viewModel.getDialingCode();

                viewModelDialingCodeJavaLangObjectNull = (viewModelDialingCode) != (null);
                if (viewModelDialingCodeJavaLangObjectNull) {

                    // setValue notifies the observer registered as local field 7, which sets bit
                    // 0x80 and schedules a rebind; the library's setText adapter then finds the
                    // same text in the input, so the round trip settles.
                    viewModelDialingCode.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the dialing-code listener, writing given-name edits into viewModel.givenName
     * (local field 3, bit 0x8).
     */
    public final androidx.databinding.InverseBindingListener givenNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.givenName.getValue()
            //         is viewModel.givenName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(givenNameInput);
            // viewModel
            com.lannotix.sso.otp.request.RequestOtpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.givenName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGivenName = null;
            // viewModel.givenName != null
            boolean viewModelGivenNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGivenName = viewModel.getGivenName();

                viewModelGivenNameJavaLangObjectNull = (viewModelGivenName) != (null);
                if (viewModelGivenNameJavaLangObjectNull) {

                    viewModelGivenName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes phone-number edits into viewModel.phoneNumber (local field 1, bit 0x2), skipping the
     * write when the view model or its LiveData is null.
     */
    public final androidx.databinding.InverseBindingListener phoneNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberInput);
            // viewModel
            com.lannotix.sso.otp.request.RequestOtpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {

                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes last-name edits into viewModel.lastName (local field 6, bit 0x40) under the same null
     * checks.
     */
    public final androidx.databinding.InverseBindingListener lastNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            //         is viewModel.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // viewModel
            com.lannotix.sso.otp.request.RequestOtpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {

                    viewModelLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits follow the flag mapping at the end of the class: 0–7 for the view model's LiveData
     * fields, 8 purpose, 9 email, 10 viewModel, 11 the first full bind. After construction each
     * read or write happens under synchronized(this), and the -1 start is replaced by 0x800 in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentRequestOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0, tagged views at 1–9 and the id-mapped views at 10–24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private FragmentRequestOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, one per LiveData registered under ids 0–7 in
        // executeBindings.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.lannotix.phoenix.widgets.ToolbarView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            );
        // The binding tags were only needed by mapBindings to place these views in their slots;
        // clearing them leaves the views' tags free, and setRootTag then stores this binding on
        // the root.
        this.requestOtpButton.setTag(null);
        this.dialingCodeInput.setTag(null);
        this.givenNameInput.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.lastNameInput.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.dialingCodeLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.givenNameLayout.setTag(null);
        this.phoneNumberLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.lannotix.sso.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback6 is created so the first bind it schedules has a listener to
        // attach to the request button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 11 alone is enough, since every mask tested in
                // executeBindings includes 0x800, so the next pass re-reads all view model fields
                // and installs every listener.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the purpose and email bits 0x100 and 0x200, which
            // executeBindings clears without updating any view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false, and a value of the wrong type fails its cast with a ClassCastException.
        if (13 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setPurpose((java.lang.String) variable);
        }
        else if (76 == variableId) {
            setViewModel((com.lannotix.sso.otp.request.RequestOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized(this) {
            // Bit 9 lies outside every executeBindings mask, so no view changes; the new email is
            // only read when the button is clicked.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        // requestRebind schedules a pass rather than running one, so several setter calls in a row
        // are handled by a single executeBindings.
        super.requestRebind();
    }
    @Override
    public void setPurpose(@Nullable java.lang.String Purpose) {
        this.mPurpose = Purpose;
        synchronized(this) {
            // Like email, bit 8 only marks the binding pending; purpose is consumed by the click
            // handler.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lannotix.sso.otp.request.RequestOtpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10 is in every per-field mask (0xc01 through 0xc80) and in 0xc00, so the next
            // pass re-reads all eight LiveData fields from the new view model, moves the observers
            // to them and reapplies its text watcher, but does not reinstall the click or inverse
            // listeners, which only 0x800 covers.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings; each case
        // sets dirty bit 1 << localFieldId, e.g. field 3 (givenName) sets 0x8. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDialingCodeError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumberError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelGivenName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastNameError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelGivenNameError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDialingCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDialingCodeError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDialingCodeError, int fieldId) {
        // A LiveData change arrives with fieldId 0; returning true tells the base class the
        // binding is now dirty so it schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGivenName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGivenName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGivenNameError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGivenNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialingCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDialingCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDialingCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDialingCodeError = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        boolean viewModelDialingCodeErrorGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        java.lang.String viewModelGivenNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPhoneNumberError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGivenName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLastNameError = null;
        boolean viewModelPhoneNumberErrorGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGivenNameError = null;
        android.text.TextWatcher viewModelTextWatcher = null;
        boolean viewModelGivenNameErrorGetValueBoolean = false;
        java.lang.String viewModelLastNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDialingCode = null;
        boolean viewModelLastNameErrorGetValueBoolean = false;
        // Read once; every branch below uses this value even if setViewModel runs meanwhile, which
        // just sets 0x400 for the next pass.
        com.lannotix.sso.otp.request.RequestOtpViewModel viewModel = mViewModel;

        // Skips all view model reads when only email or purpose changed, e.g. dirtyFlags 0x200 &
        // 0xcff is 0.
        if ((dirtyFlags & 0xcffL) != 0) {


            // Bit 0 (the LiveData itself changed) or bits 10–11 (new view model, first bind).
            // Re-registering even when viewModel is null replaces any earlier registration with
            // null, and safeUnbox turns a missing or null Boolean into false.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialingCodeError
                        viewModelDialingCodeError = viewModel.getDialingCodeError();
                    }
                    updateLiveDataRegistration(0, viewModelDialingCodeError);


                    // read viewModel.dialingCodeError.getValue()
                    viewModelDialingCodeErrorGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDialingCodeError != null ? viewModelDialingCodeError.getValue() : null);
            }
            // read viewModel.textWatcher
            if ((dirtyFlags & 0xc00L) != 0) {
                // The text watcher is a plain value, not LiveData, so it is only re-read on a new
                // view model or first bind; it stays null while viewModel is null.
                if (viewModel != null) {

                    viewModelTextWatcher = viewModel.getTextWatcher();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    // Registered even when null so a view-model swap drops the observer on the old
                    // phoneNumber LiveData.
                    updateLiveDataRegistration(1, viewModelPhoneNumber);


                    // A null LiveData leaves the text null, and that null is what setText applies
                    // to the input below.
                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumberError
                        viewModelPhoneNumberError = viewModel.getPhoneNumberError();
                    }
                    updateLiveDataRegistration(2, viewModelPhoneNumberError);


                    // read viewModel.phoneNumberError.getValue()
                    viewModelPhoneNumberErrorGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneNumberError != null ? viewModelPhoneNumberError.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.givenName
                        viewModelGivenName = viewModel.getGivenName();
                    }
                    updateLiveDataRegistration(3, viewModelGivenName);


                    if (viewModelGivenName != null) {
                        // read viewModel.givenName.getValue()
                        viewModelGivenNameGetValue = viewModelGivenName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastNameError
                        viewModelLastNameError = viewModel.getLastNameError();
                    }
                    updateLiveDataRegistration(4, viewModelLastNameError);


                    // read viewModel.lastNameError.getValue()
                    viewModelLastNameErrorGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLastNameError != null ? viewModelLastNameError.getValue() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.givenNameError
                        viewModelGivenNameError = viewModel.getGivenNameError();
                    }
                    updateLiveDataRegistration(5, viewModelGivenNameError);


                    // read viewModel.givenNameError.getValue()
                    viewModelGivenNameErrorGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGivenNameError != null ? viewModelGivenNameError.getValue() : null);
            }
            // Worked example: the user edits last name, lastNameInputandroidTextAttrChanged stores
            // it, and the observer calls onFieldChange(6, …, 0), which sets 0x40; here 0x40 &
            // 0xc40 is nonzero while every other per-field mask gives 0, so only lastName is
            // re-read and only lastNameInput gets setText.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    updateLiveDataRegistration(6, viewModelLastName);


                    if (viewModelLastName != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameGetValue = viewModelLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialingCode
                        viewModelDialingCode = viewModel.getDialingCode();
                    }
                    updateLiveDataRegistration(7, viewModelDialingCode);


                    if (viewModelDialingCode != null) {
                        // read viewModel.dialingCode.getValue()
                        viewModelDialingCodeGetValue = viewModelDialingCode.getValue();
                    }
            }
        }
        // Only a pass after invalidateAll installs the click listener and the four inverse text
        // watchers; later passes from LiveData or setter bits leave them in place.
        if ((dirtyFlags & 0x800L) != 0) {

            this.requestOtpButton.setOnClickListener(mCallback6);
            // The library adapter installs one TextWatcher that calls the inverse listener on
            // every text change, so each edit runs
            // dialingCodeInputandroidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dialingCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dialingCodeInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.givenNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, givenNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
        }
        // Runs on bit 7 (dialingCode changed) or bits 10–11; the setText branches below follow the
        // same rule with bits 3, 1 and 6.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialingCodeInput, viewModelDialingCodeGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // All four inputs get the same view model watcher through
            // RequestOtpBindingAdapter.setTextChangedListener; with no view model this passes
            // null.
            com.lannotix.sso.otp.request.RequestOtpBindingAdapter.setTextChangedListener(this.dialingCodeInput, viewModelTextWatcher);
            com.lannotix.sso.otp.request.RequestOtpBindingAdapter.setTextChangedListener(this.givenNameInput, viewModelTextWatcher);
            com.lannotix.sso.otp.request.RequestOtpBindingAdapter.setTextChangedListener(this.phoneNumberInput, viewModelTextWatcher);
            com.lannotix.sso.otp.request.RequestOtpBindingAdapter.setTextChangedListener(this.lastNameInput, viewModelTextWatcher);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.givenNameInput, viewModelGivenNameGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberInput, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Error state follows the Boolean LiveData bits 0, 4, 5 and 2; each layout gets its
            // flag and a message string loaded from resources on every such pass.
            com.lannotix.sso.otp.request.RequestOtpBindingAdapter.setTextInputLayoutError(this.dialingCodeLayout, viewModelDialingCodeErrorGetValueBoolean, dialingCodeLayout.getResources().getString(R.string.error_msg_dialing_code));
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.lannotix.sso.otp.request.RequestOtpBindingAdapter.setTextInputLayoutError(this.lastNameLayout, viewModelLastNameErrorGetValueBoolean, lastNameLayout.getResources().getString(R.string.surname_empty));
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.lannotix.sso.otp.request.RequestOtpBindingAdapter.setTextInputLayoutError(this.givenNameLayout, viewModelGivenNameErrorGetValueBoolean, givenNameLayout.getResources().getString(R.string.given_name_empty));
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.lannotix.sso.otp.request.RequestOtpBindingAdapter.setTextInputLayoutError(this.phoneNumberLayout, viewModelPhoneNumberErrorGetValueBoolean, phoneNumberLayout.getResources().getString(R.string.error_msg_mobile_no));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.lannotix.sso.otp.request.RequestOtpViewModel viewModel = mViewModel;
        // email
        java.lang.String email = mEmail;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // purpose
        java.lang.String purpose = mPurpose;



        // Reads mViewModel, mEmail and mPurpose at click time, so the latest setter values are
        // used whether or not a rebind has run; sourceId is not checked because mCallback6 is the
        // only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no view model the click does nothing; email and purpose are passed as stored,
            // null included.
            viewModel.requestOtp(email, purpose);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dialingCodeError
        flag 1 (0x2L): viewModel.phoneNumber
        flag 2 (0x4L): viewModel.phoneNumberError
        flag 3 (0x8L): viewModel.givenName
        flag 4 (0x10L): viewModel.lastNameError
        flag 5 (0x20L): viewModel.givenNameError
        flag 6 (0x40L): viewModel.lastName
        flag 7 (0x80L): viewModel.dialingCode
        flag 8 (0x100L): purpose
        flag 9 (0x200L): email
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
