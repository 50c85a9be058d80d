/*
 * Keeps an account form layout in step with an AccountViewModel and an outside TextWatcher, driven
 * by seven LiveData values for field errors, a date-of-birth error and a completion nudge. Setters
 * and LiveData callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the LiveData whose bits are set,
 * re-registers their observers, and pushes padding, error state, visibility and text watchers to
 * the views. The 0x200 bit from invalidateAll is part of every mask, so it forces a full pass. The
 * binding inside the view stub gets the view model and is executed at the end of each pass.
 */
package com.lannotix.sso.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.sso.R;
import com.lannotix.sso.account.viewmodel.AccountViewModel;
import com.lannotix.sso.otp.request.RequestOtpBindingAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    /**
     * Maps layout IDs to their slot in the 35-entry array filled by mapBindings; the slots listed
     * here, 15 to 34, are views located by ID, while slots 0 to 14 are the views whose fields are
     * cleared of tags in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits 0x1..0x40: live data fields, 0x80: text watcher, 0x100: view model, 0x200: invalidate all
    public long dirtyFlags = -1L;

    static {
        // Slot 15 is a ViewStub, which the constructor wraps in a ViewStubProxy so its inner
        // binding exists only after the stub inflates.
        sViewsWithIds.put(R.id.guardian_stub, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.scroll_view_content, 17);
        sViewsWithIds.put(R.id.alert, 18);
        sViewsWithIds.put(R.id.alert_icon, 19);
        sViewsWithIds.put(R.id.alert_text, 20);
        sViewsWithIds.put(R.id.error_nudge_icon, 21);
        sViewsWithIds.put(R.id.account_title, 22);
        sViewsWithIds.put(R.id.account_sub_title, 23);
        sViewsWithIds.put(R.id.radio_group_gender, 24);
        sViewsWithIds.put(R.id.radio_button_male, 25);
        sViewsWithIds.put(R.id.radio_button_female, 26);
        sViewsWithIds.put(R.id.date_of_birth_touch_interceptor, 27);
        sViewsWithIds.put(R.id.edit_email, 28);
        sViewsWithIds.put(R.id.dial_code_touch_interceptor, 29);
        sViewsWithIds.put(R.id.edit_number, 30);
        sViewsWithIds.put(R.id.text_view_error_number_not_verified, 31);
        sViewsWithIds.put(R.id.view_spacer, 32);
        sViewsWithIds.put(R.id.text_view_verify_now, 33);
        sViewsWithIds.put(R.id.btn_save, 34);
    }

    public FragmentAccountBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills 35 slots, which the private
        // constructor then casts by index; a slot number that disagrees with sViewsWithIds or the
        // layout would cast the wrong view or fail with a ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable local fields, matching localFieldId 0 to 6 in
        // onFieldChange and the slot numbers passed to updateLiveDataRegistration in
        // executeBindings.
        super(bindingComponent, root, 7
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[18]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (Button) bindings[34]
            , (CoordinatorLayout) bindings[0]
            , (View) bindings[27]
            , (View) bindings[29]
            , (ImageView) bindings[28]
            , (ImageView) bindings[30]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[21]
            , new ViewStubProxy((ViewStub) bindings[15])
            , (AppCompatRadioButton) bindings[26]
            , (AppCompatRadioButton) bindings[25]
            , (RadioGroup) bindings[24]
            , (ScrollView) bindings[17]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[12]
            , (TextView) bindings[31]
            , (TextView) bindings[14]
            , (TextView) bindings[33]
            , (Toolbar) bindings[16]
            , (View) bindings[32]
            );
        // The tags on slots 0 to 14 were only needed to locate those views during mapBindings;
        // clearing them leaves the tags free once the views are held in fields.
        this.coordinatorLayout.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.mobilePhoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.contentLayout.setTag(null);
        // Lets the stub's binding, once inflated, be linked to this binding, which executeBindings
        // relies on when it reaches it through getBinding.
        this.stubContainer.setContainingBinding(this);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.mobilePhoneLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.hintText.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from the view.
        setRootTag(root);
        // The first pass must compute every value, so the constructor marks everything dirty
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x200 alone satisfies every mask tested in
                // executeBindings (0x37f, 0x301 to 0x340, 0x280, 0x300), which makes any other
                // pending bit redundant.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the watcher or view-model bit with no
            // LiveData change behind it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 37 and 83 are the same IDs the two setters pass to notifyPropertyChanged; any other ID
        // leaves the binding untouched and returns false so the caller knows this layout has no
        // such variable.
        boolean variableSet = true;
        if (37 == variableId) {
            setMobilePhoneTextWatcher((TextWatcher) variable);
        }
        else if (83 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMobilePhoneTextWatcher(TextWatcher MobilePhoneTextWatcher) {
        // The field is stored before the bit is set so the next executeBindings reads the new
        // watcher; bit 0x80 only selects the branch that hands it to firstNameInput and
        // confirmPasswordInput.
        this.mMobilePhoneTextWatcher = MobilePhoneTextWatcher;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AccountViewModel ViewModel) {
        // Bit 0x100 is part of every LiveData mask, so a new view model makes the next pass
        // register all seven of its LiveData, drop the old ones and fetch its four text watchers
        // again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets bit 1
        // << slot, from 0x1 for slot 0 to 0x40 for slot 6; returning true tells the library a
        // rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDialingCodeError((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLastNameError((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShouldShowCompleteNudge((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstNameError((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailError((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneNumberError((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelDateOfBirthHasError((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDialingCodeError(MutableLiveData<Boolean> ViewModelDialingCodeError, int fieldId) {
        // fieldId 0 stands for a change of the whole value, which is how a LiveData update
        // arrives; any other fieldId is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameError(MutableLiveData<Integer> ViewModelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowCompleteNudge(MutableLiveData<Boolean> ViewModelShouldShowCompleteNudge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameError(MutableLiveData<Integer> ViewModelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(MutableLiveData<Integer> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberError(MutableLiveData<Integer> ViewModelPhoneNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateOfBirthHasError(MutableLiveData<Boolean> ViewModelDateOfBirthHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The local copy shadows the field; taking it and zeroing the field under the lock means a
        // change that arrives during this pass sets fresh bits and schedules another pass instead
        // of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both variables are read once so a setter running mid-pass cannot mix an old view model
        // with a new one across branches.
        TextWatcher mobilePhoneTextWatcher = mMobilePhoneTextWatcher;
        AccountViewModel viewModel = mViewModel;
        float dateOfBirthErrorPadding = 0.0F;
        boolean dialingCodeErrorShown;
        boolean dateOfBirthHasError;
        boolean lastNameErrorShown;
        String lastNameErrorMessage;
        float lastNameErrorPadding;
        TextWatcher viewModelLastNameTextWatcher;
        int completeNudgeVisibility;
        String emailErrorMessage;
        TextWatcher viewModelFirstNameTextWatcher;
        TextWatcher viewModelDOBTextWatcher;
        TextWatcher viewModelEmailTextWatcher;
        boolean firstNameErrorShown;
        String firstNameErrorMessage;
        float emailErrorPadding;
        float firstNameErrorPadding;
        int phoneNumberErrorVisibility;
        boolean phoneNumberErrorShown;
        boolean emailErrorShown;

        // 0x37f covers the seven LiveData bits, the view-model bit and invalidate-all; when only
        // the outside watcher changed (0x80), the else block supplies defaults and only the 0x280
        // update below runs.
        if ((dirtyFlags & 0x37fL) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData viewModelDialingCodeError;
                if (viewModel != null) {
                    // read viewModel.dialingCodeError
                    viewModelDialingCodeError = viewModel.getDialingCodeErrorLiveData();
                } else {
                    viewModelDialingCodeError = null;
                }
                // Registering slot 0 with the current LiveData, or with null when there is no view
                // model, drops the observer on any previous one so it stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelDialingCodeError);
                // read safeUnbox(!safeUnbox(viewModel.dialingCodeError.value))
                dialingCodeErrorShown = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelDialingCodeError
                        != null ? (Boolean) viewModelDialingCodeError.getValue() : null)));
            } else {
                dialingCodeErrorShown = false;
            }
            long lastNameFlags = dirtyFlags & 0x302L;
            if (lastNameFlags != 0L) {
                LiveData viewModelLastNameError;
                if (viewModel != null) {
                    // read viewModel.lastNameError
                    viewModelLastNameError = viewModel.getLastNameErrorLiveData();
                } else {
                    viewModelLastNameError = null;
                }
                updateLiveDataRegistration(1, viewModelLastNameError);
                // safeUnbox turns null into 0. Traced: null or 0 gives valid, shown true (0 < 1),
                // message " " and padding dp_0; -1 gives the malformed-name message, shown true
                // and padding dp_16; 1 or more gives shown false with message " " and padding
                // dp_0.
                int lastNameError = ViewDataBinding.safeUnbox(viewModelLastNameError != null
                        ? (Integer) viewModelLastNameError.getValue() : null);
                boolean lastNameValid = lastNameError >= 0;
                boolean lastNameMalformed = lastNameError < 0;
                lastNameErrorShown = lastNameError < 1;
                if (lastNameFlags != 0L) {
                    dirtyFlags |= lastNameValid ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= lastNameMalformed ? 0x2000L : 0x1000L;
                }
                // read viewModel.lastNameError.value >= 0 ? @dimen/dp_0 : @dimen/dp_16
                lastNameErrorPadding = passwordLayout.getResources().getDimension(lastNameValid ? R.dimen.dp_0 : R.dimen.dp_16);
                // read viewModel.lastNameError.value < 0 ? @string/error_name_malformed : " "
                if (lastNameMalformed) {
                    lastNameErrorMessage = passwordLayout.getResources().getString(R.string.error_name_malformed);
                } else {
                    lastNameErrorMessage = " ";
                }
            } else {
                lastNameErrorPadding = 0.0F;
                lastNameErrorMessage = null;
                lastNameErrorShown = false;
            }
            // The four view-model watchers are fetched only when the view model or invalidate-all
            // bit is set; a LiveData change alone leaves them null, which never reaches the inputs
            // because they are applied under the same 0x300 test.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                viewModelLastNameTextWatcher = viewModel.getUserLastNameTextWatcher();
                viewModelFirstNameTextWatcher = viewModel.getUserFirstNameTextWatcher();
                viewModelDOBTextWatcher = viewModel.getUserDOBTextWatcher();
                viewModelEmailTextWatcher = viewModel.getUserEmailTextWatcher();
            } else {
                viewModelLastNameTextWatcher = null;
                viewModelFirstNameTextWatcher = null;
                viewModelDOBTextWatcher = null;
                viewModelEmailTextWatcher = null;
            }
            long completeNudgeFlags = dirtyFlags & 0x304L;
            // Starts at 8, View.GONE, and becomes 0, View.VISIBLE, only when the phone number
            // error is negative.
            phoneNumberErrorVisibility = 8;
            if (completeNudgeFlags != 0L) {
                LiveData viewModelShouldShowCompleteNudge;
                if (viewModel != null) {
                    // read viewModel.shouldShowCompleteNudge
                    viewModelShouldShowCompleteNudge = viewModel.getShouldShowCompleteNudgeLiveData();
                } else {
                    viewModelShouldShowCompleteNudge = null;
                }
                updateLiveDataRegistration(2, viewModelShouldShowCompleteNudge);
                // A null value unboxes to false, so a missing view model or unset nudge value
                // hides contentLayout.
                boolean shouldShowCompleteNudge = ViewDataBinding.safeUnbox(viewModelShouldShowCompleteNudge != null
                        ? (Boolean) viewModelShouldShowCompleteNudge.getValue() : null);
                if (completeNudgeFlags != 0L) {
                    dirtyFlags |= shouldShowCompleteNudge ? 0x2000000L : 0x1000000L;
                }
                if (!shouldShowCompleteNudge) {
                    completeNudgeVisibility = 8;
                } else {
                    completeNudgeVisibility = 0;
                }
            } else {
                // This default never reaches contentLayout, because the visibility is applied only
                // when the 0x304 bits that skip this branch are set.
                completeNudgeVisibility = 0;
            }
            long firstNameFlags = dirtyFlags & 0x308L;
            if (firstNameFlags != 0L) {
                LiveData viewModelFirstNameError;
                if (viewModel != null) {
                    // read viewModel.firstNameError
                    viewModelFirstNameError = viewModel.getFirstNameErrorLiveData();
                } else {
                    viewModelFirstNameError = null;
                }
                updateLiveDataRegistration(3, viewModelFirstNameError);
                // Same mapping as the last name: null or 0 gives shown true, message " " and
                // padding dp_0, a negative value gives the malformed-name message with padding
                // dp_16, and 1 or more gives shown false.
                int firstNameError = ViewDataBinding.safeUnbox(viewModelFirstNameError != null
                        ? (Integer) viewModelFirstNameError.getValue() : null);
                boolean firstNameValid = firstNameError >= 0;
                firstNameErrorShown = firstNameError < 1;
                boolean firstNameMalformed = firstNameError < 0;
                if (firstNameFlags != 0L) {
                    dirtyFlags |= firstNameValid ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x308L) != 0L) {
                    dirtyFlags |= firstNameMalformed ? 0x200000L : 0x100000L;
                }
                // read viewModel.firstNameError.value >= 0 ? @dimen/dp_0 : @dimen/dp_16
                firstNameErrorPadding = mobilePhoneLayout.getResources().getDimension(firstNameValid ? R.dimen.dp_0 : R.dimen.dp_16);
                // read viewModel.firstNameError.value < 0 ? @string/error_name_malformed : " "
                if (firstNameMalformed) {
                    firstNameErrorMessage = mobilePhoneLayout.getResources().getString(R.string.error_name_malformed);
                } else {
                    firstNameErrorMessage = " ";
                }
            } else {
                firstNameErrorPadding = 0.0F;
                firstNameErrorMessage = null;
                firstNameErrorShown = false;
            }
            long emailFlags = dirtyFlags & 0x310L;
            if (emailFlags != 0L) {
                LiveData viewModelEmailError;
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.getEmailErrorLiveData();
                } else {
                    viewModelEmailError = null;
                }
                updateLiveDataRegistration(4, viewModelEmailError);
                // For the email value, -1 gives the invalid-email message with padding dp_16 and
                // shown true, 0 or null gives message " " with padding dp_0 and shown true, and 1
                // gives shown false.
                int emailError = ViewDataBinding.safeUnbox(viewModelEmailError != null
                        ? (Integer) viewModelEmailError.getValue() : null);
                boolean emailInvalid = emailError < 0;
                emailErrorShown = emailError < 1;
                boolean emailValid = emailError >= 0;
                if (emailFlags != 0L) {
                    dirtyFlags |= emailInvalid ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x310L) != 0L) {
                    dirtyFlags |= emailValid ? 0x8000000L : 0x4000000L;
                }
                // read viewModel.emailError.value < 0 ? @string/error_invalid_email : " "
                if (emailInvalid) {
                    emailErrorMessage = emailLayout.getResources().getString(R.string.error_invalid_email);
                } else {
                    emailErrorMessage = " ";
                }
                // read viewModel.emailError.value >= 0 ? @dimen/dp_0 : @dimen/dp_16
                emailErrorPadding = emailLayout.getResources().getDimension(emailValid ? R.dimen.dp_0 : R.dimen.dp_16);
            } else {
                emailErrorPadding = 0.0F;
                emailErrorMessage = null;
                emailErrorShown = false;
            }
            long phoneNumberFlags = dirtyFlags & 0x320L;
            if (phoneNumberFlags != 0L) {
                LiveData viewModelPhoneNumberError;
                if (viewModel != null) {
                    // read viewModel.phoneNumberError
                    viewModelPhoneNumberError = viewModel.getPhoneNumberErrorLiveData();
                } else {
                    viewModelPhoneNumberError = null;
                }
                updateLiveDataRegistration(5, viewModelPhoneNumberError);
                // Traced: -2 gives shown true and a visible hintText; 0 or null gives shown true
                // with hintText left at GONE; 3 gives shown false with hintText GONE.
                int phoneNumberError = ViewDataBinding.safeUnbox(viewModelPhoneNumberError != null
                        ? (Integer) viewModelPhoneNumberError.getValue() : null);
                phoneNumberErrorShown = phoneNumberError < 1;
                boolean phoneNumberInvalid = phoneNumberError < 0;
                if (phoneNumberFlags != 0L) {
                    dirtyFlags |= phoneNumberInvalid ? 0x8000L : 0x4000L;
                }
                if (phoneNumberInvalid) {
                    phoneNumberErrorVisibility = 0;
                }
            } else {
                phoneNumberErrorShown = false;
                // These defaults are not applied, since the phone views are updated only under the
                // same 0x320 test this branch failed.
                phoneNumberErrorVisibility = 0;
            }
            long dateOfBirthFlags = dirtyFlags & 0x340L;
            if (dateOfBirthFlags != 0L) {
                LiveData viewModelDateOfBirthHasError;
                if (viewModel != null) {
                    // read viewModel.dateOfBirthHasError
                    viewModelDateOfBirthHasError = viewModel.getDateOfBirthHasErrorLiveData();
                } else {
                    viewModelDateOfBirthHasError = null;
                }
                updateLiveDataRegistration(6, viewModelDateOfBirthHasError);
                // A null value unboxes to false, giving no date-of-birth error and padding dp_0;
                // true gives the error and padding dp_16.
                dateOfBirthHasError = ViewDataBinding.safeUnbox(viewModelDateOfBirthHasError != null
                        ? (Boolean) viewModelDateOfBirthHasError.getValue() : null);
                if (dateOfBirthFlags != 0L) {
                    dirtyFlags |= dateOfBirthHasError ? 0x80000L : 0x40000L;
                }
                // read viewModel.dateOfBirthHasError.value ? @dimen/dp_16 : @dimen/dp_0
                dateOfBirthErrorPadding = lastNameLayout.getResources().getDimension(dateOfBirthHasError ? R.dimen.dp_16 : R.dimen.dp_0);
            } else {
                dateOfBirthHasError = false;
            }
        } else {
            // None of these defaults reach a view: every update below except the 0x280 one needs a
            // bit inside 0x37f, which is clear here.
            dateOfBirthErrorPadding = 0.0F;
            emailErrorPadding = 0.0F;
            lastNameErrorPadding = 0.0F;
            firstNameErrorPadding = 0.0F;
            viewModelLastNameTextWatcher = null;
            viewModelEmailTextWatcher = null;
            viewModelDOBTextWatcher = null;
            viewModelFirstNameTextWatcher = null;
            emailErrorMessage = null;
            firstNameErrorMessage = null;
            lastNameErrorMessage = null;
            emailErrorShown = false;
            dateOfBirthHasError = false;
            dialingCodeErrorShown = false;
            completeNudgeVisibility = 0;
            phoneNumberErrorVisibility = 0;
            phoneNumberErrorShown = false;
            lastNameErrorShown = false;
            firstNameErrorShown = false;
        }

        // 0x280 is the outside watcher bit or invalidate-all; the same watcher goes to both
        // firstNameInput and confirmPasswordInput.
        if ((dirtyFlags & 0x280L) != 0L) {
            RequestOtpBindingAdapter.setTextChangedListener(this.firstNameInput, mobilePhoneTextWatcher);
            RequestOtpBindingAdapter.setTextChangedListener(this.confirmPasswordInput, mobilePhoneTextWatcher);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // Each input is paired with the view-model watcher named in its call; on a full pass
            // with no view model all four receive null.
            RequestOtpBindingAdapter.setTextChangedListener(this.lastNameInput, viewModelDOBTextWatcher);
            RequestOtpBindingAdapter.setTextChangedListener(this.emailInput, viewModelEmailTextWatcher);
            RequestOtpBindingAdapter.setTextChangedListener(this.mobilePhoneInput, viewModelFirstNameTextWatcher);
            RequestOtpBindingAdapter.setTextChangedListener(this.passwordInput, viewModelLastNameTextWatcher);
            // Only an inflated stub has a binding to receive the view model under ID 83; before
            // inflation there is nothing to set.
            if (this.stubContainer.isInflated()) {
                this.stubContainer.getBinding().setVariable(83, viewModel);
            }
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // 0 shows contentLayout and 8 removes it from layout, following the nudge value.
            this.contentLayout.setVisibility(completeNudgeVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // Only the flag varies for this layout; its message argument is always empty.
            RequestOtpBindingAdapter.setTextInputLayoutError(this.firstNameLayout, dialingCodeErrorShown, "");
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.lastNameLayout, dateOfBirthErrorPadding);
            TextInputLayout dateOfBirthLayout = this.lastNameLayout;
            // The date-of-birth message is read from resources on every pass that touches these
            // bits, and only the boolean decides whether it is shown.
            RequestOtpBindingAdapter.setTextInputLayoutError(dateOfBirthLayout, dateOfBirthHasError,
                    dateOfBirthLayout.getResources().getString(R.string.error_personal_info_dob));
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.emailLayout, emailErrorPadding);
            // Padding is applied before the error so both follow the same emailError value within
            // one pass.
            RequestOtpBindingAdapter.setTextInputLayoutError(this.emailLayout, emailErrorShown, emailErrorMessage);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.mobilePhoneLayout, firstNameErrorPadding);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.mobilePhoneLayout, firstNameErrorShown, firstNameErrorMessage);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.passwordLayout, lastNameErrorPadding);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.passwordLayout, lastNameErrorShown, lastNameErrorMessage);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            // The message is always a single space; the flag and hintText visibility both come
            // from the phone number error read above.
            RequestOtpBindingAdapter.setTextInputLayoutError(this.confirmPasswordLayout, phoneNumberErrorShown, " ");
            this.hintText.setVisibility(phoneNumberErrorVisibility);
        }
        if (this.stubContainer.getBinding() != null) {
            // Runs the stub's pending bindings inside this pass, right after it received the view
            // model, so the stub's views update in the same frame as the rest of the form.
            ViewDataBinding.executeBindingsOn(this.stubContainer.getBinding());
        }
    }

}
