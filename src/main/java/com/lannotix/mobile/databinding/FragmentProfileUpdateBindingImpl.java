/*
 * Binds a profile-update form's views to a SignUpDetailViewModel. Seventeen LiveData values drive
 * error states, end icons, paddings, visibilities and password-rule rows, and the model's text
 * watchers and focus callbacks are attached to the five editable fields. Each LiveData change sets
 * one bit in mDirtyFlags through onFieldChange and requests a rebind; setViewModel sets bit 17 and
 * invalidateAll sets bit 18. executeBindings takes a snapshot of the bits and clears them,
 * recomputes only the sections whose own bit (or bit 17 or 18) is set, re-registers that LiveData
 * slot, and then writes the results to the views in a second pass guarded by the same masks.
 */
package com.lannotix.mobile.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.mobile.R;
import com.lannotix.sso.otp.request.RequestOtpBindingAdapter;
import com.lannotix.ui.signup.SignUpDetailViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentProfileUpdateBindingImpl extends FragmentProfileUpdateBinding  {

    /**
     * Maps view ids to fixed slots 22 to 35 of the bindings array so that mapBindings can hand
     * those views to the constructor. Slots 0 to 21 are the views found by their layout tags. None
     * of these id-mapped views is updated in executeBindings. Changing an index here means the
     * matching cast in the private constructor must change too.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Numbering starts at 22 because the tagged views take 0 to 21. btn_continue at 35 is the
        // last of the 36 slots that the public constructor asks mapBindings to fill.
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.btn_back, 23);
        sViewsWithIds.put(R.id.tv_toolbar_title, 24);
        sViewsWithIds.put(R.id.sv_sign_up, 25);
        sViewsWithIds.put(R.id.error_nudge_icon, 26);
        sViewsWithIds.put(R.id.error_nudge_text, 27);
        sViewsWithIds.put(R.id.radio_button_male, 28);
        sViewsWithIds.put(R.id.radio_button_female, 29);
        sViewsWithIds.put(R.id.iv_password, 30);
        sViewsWithIds.put(R.id.edit_text_dob, 31);
        sViewsWithIds.put(R.id.date_of_birth_touch_interceptor, 32);
        sViewsWithIds.put(R.id.edit_text_dial_code, 33);
        sViewsWithIds.put(R.id.dial_code_touch_interceptor, 34);
        sViewsWithIds.put(R.id.btn_continue, 35);
    }
    /**
     * The view in slot 21 is kept here instead of being passed to the parent constructor. Its only
     * update is the visibility set from the mobile-phone error state in the apply phase of
     * executeBindings.
     */
    public final View mboundView21;
    /**
     * Cached focus-listener objects, one per editable field. Each is created the first time
     * executeBindings runs with a non-null model and is reused afterwards, with setValue pointing
     * it at whichever model is current.
     */
    public OnFocusChangeListenerImpl mandroidViewViewOnFocusChangeListenerMobilePhoneFocusChangeListenerAndroidViewViewBooleanMobilePhoneFocusChangeListenerJavaLangObjectAndroidViewViewOnFocusChangeListenerNull;
    public OnFocusChangeListenerImpl1 mandroidViewViewOnFocusChangeListenerLastNameFocusChangeListenerAndroidViewViewBooleanLastNameFocusChangeListenerJavaLangObjectAndroidViewViewOnFocusChangeListenerNull;
    public OnFocusChangeListenerImpl2 mandroidViewViewOnFocusChangeListenerFirstNameFocusChangeListenerAndroidViewViewBooleanFirstNameFocusChangeListenerJavaLangObjectAndroidViewViewOnFocusChangeListenerNull;
    public OnFocusChangeListenerImpl3 mandroidViewViewOnFocusChangeListenerUserEmailFocusChangeAndroidViewViewBooleanUserEmailFocusChangeJavaLangObjectAndroidViewViewOnFocusChangeListenerNull;
    public OnFocusChangeListenerImpl4 mandroidViewViewOnFocusChangeListenerUserPwdFocusChangeAndroidViewViewBooleanUserPwdFocusChangeJavaLangObjectAndroidViewViewOnFocusChangeListenerNull;

    /**
     * Inflation entry point. mapBindings walks the view tree under root and fills a 36-slot array,
     * using layout tags for slots 0 to 21 and sViewsWithIds for 22 to 35; the null argument means
     * no included layouts.
     */
    public FragmentProfileUpdateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    /**
     * Hands the found views to the parent in the parent's parameter order, which is not slot
     * order, so each cast pairs one slot with one parameter type. The 17 is the number of LiveData
     * slots this binding can observe, matching localFieldId 0 to 16 in onFieldChange and in
     * updateLiveDataRegistration.
     */
    private FragmentProfileUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[23]
            , (AppCompatButton) bindings[35]
            , (View) bindings[32]
            , (View) bindings[34]
            , (TextInputEditText) bindings[33]
            , (TextInputEditText) bindings[31]
            , (TextInputEditText) bindings[20]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[26]
            , (TextView) bindings[27]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[14]
            , (TextInputEditText) bindings[16]
            , (TextInputEditText) bindings[6]
            , (AppCompatImageView) bindings[30]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[11]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[5]
            , (AppCompatRadioButton) bindings[29]
            , (AppCompatRadioButton) bindings[28]
            , (RadioGroup) bindings[2]
            , (NestedScrollView) bindings[25]
            , (TextInputLayout) bindings[18]
            , (TextInputLayout) bindings[19]
            , (Toolbar) bindings[22]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[12]
            , (TextView) bindings[24]
            );
        // Removes the binding tags that mapBindings used to find the views in slots 0 to 21, so
        // getTag on these views returns null from here on.
        this.rootLayout.setTag(null);
        this.etMobilePhone.setTag(null);
        this.completeProfileNudge.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etPassword.setTag(null);
        this.ivPasswordCondition1.setTag(null);
        this.ivPasswordCondition2.setTag(null);
        this.ivPasswordCondition3.setTag(null);
        this.tilEmail.setTag(null);
        this.tilDateOfBirth.setTag(null);
        this.tilLastName.setTag(null);
        this.tilFirstName.setTag(null);
        this.tilPassword.setTag(null);
        // Slot 21 is read from the same bindings array as the views passed to super, so it must be
        // taken before the array goes out of scope here.
        this.mboundView21 = (View) bindings[21];
        this.mboundView21.setTag(null);
        this.rgGender.setTag(null);
        this.tilDialCode.setTag(null);
        this.tilMobilePhone.setTag(null);
        this.tvPasswordCondition1.setTag(null);
        this.tvPasswordCondition2.setTag(null);
        this.tvPasswordCondition3.setTag(null);
        // setRootTag links the root view to this binding so the library can look it up again from
        // the view. invalidateAll must come last because the pass it schedules reads every field
        // assigned above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 18, and every section mask in executeBindings includes it (each mask has the
     * form 0x6xxxx, covering bits 17 and 18), so the next pass recomputes and reapplies
     * everything. Example: with dirty flags 0x40000, 0x40000 & 0x60001 is non-zero, so even the
     * dialing-code block runs. Any per-field bits already pending are overwritten because the full
     * pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
                mDirtyFlagsHigh = 0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work if any bit in either word is set. Both words are read under the same
     * lock that the change handlers and executeBindings use, so a bit set from another thread is
     * not lost between the two checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsHigh != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change from LiveData slot localFieldId to its handler; these slot numbers must
     * match the first argument of each updateLiveDataRegistration call in executeBindings. The
     * casts rely on slot 2 holding a Boolean LiveData and every other slot an Integer one. An
     * unknown slot returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDialingCodeErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLastNameErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShouldShowCompleteNudgeLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstNameErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorIconIdFirstName((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorIconIdMobilePhone((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordCondition1((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelMobilePhoneErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelPasswordCondition3((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelPasswordCondition2((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelErrorIconIdLastName((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelPasswordErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelHandlingSocialSignUpPadding((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelEmailErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelErrorIconPassword((MutableLiveData<Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelEmailResId((MutableLiveData<Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelDateOfBirthErrorLiveData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern. A LiveData reports its change with field id 0,
     * which sets the slot's single bit (bit n for slot n, here 0x1) under the lock and returns
     * true so the library schedules a rebind. Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelDialingCodeErrorLiveData(MutableLiveData<Integer> ViewModelDialingCodeErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, which drives the last-name section under mask 0x60002 in both derivation
     * phases and the apply phase.
     */
    private boolean onChangeViewModelLastNameErrorLiveData(MutableLiveData<Integer> ViewModelLastNameErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the only Boolean input. Its bit 0x4 selects the nudge section under mask 0x60004.
     */
    private boolean onChangeViewModelShouldShowCompleteNudgeLiveData(MutableLiveData<Boolean> ViewModelShouldShowCompleteNudgeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameErrorLiveData(MutableLiveData<Integer> ViewModelFirstNameErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, selects only the first-name end-icon section (mask 0x60010). The
     * first-name error text and padding depend on slot 3 instead.
     */
    private boolean onChangeViewModelErrorIconIdFirstName(MutableLiveData<Integer> ViewModelErrorIconIdFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIconIdMobilePhone(MutableLiveData<Integer> ViewModelErrorIconIdMobilePhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordCondition1(MutableLiveData<Integer> ViewModelPasswordCondition1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobilePhoneErrorLiveData(MutableLiveData<Integer> ViewModelMobilePhoneErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordCondition3(MutableLiveData<Integer> ViewModelPasswordCondition3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordCondition2(MutableLiveData<Integer> ViewModelPasswordCondition2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIconIdLastName(MutableLiveData<Integer> ViewModelErrorIconIdLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorLiveData(MutableLiveData<Integer> ViewModelPasswordErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, drives the gender group's bottom padding under mask 0x61000.
     */
    private boolean onChangeViewModelHandlingSocialSignUpPadding(MutableLiveData<Integer> ViewModelHandlingSocialSignUpPadding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorLiveData(MutableLiveData<Integer> ViewModelEmailErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIconPassword(MutableLiveData<Integer> ViewModelErrorIconPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000, controls only the email end icon. The email error state is driven by
     * slot 13.
     */
    private boolean onChangeViewModelEmailResId(MutableLiveData<Integer> ViewModelEmailResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000, is the highest per-field bit. Bit 17 is then the model and bit 18 is
     * invalidateAll, so mask 0x7ffff in executeBindings covers every input.
     */
    private boolean onChangeViewModelDateOfBirthErrorLiveData(MutableLiveData<Integer> ViewModelDateOfBirthErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 76, the same id that setViewModel reports through
     * notifyPropertyChanged. A value passed with that id that is not a SignUpDetailViewModel fails
     * the cast with ClassCastException. Any other id returns false and leaves the state untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setViewModel((SignUpDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking bit 17 (0x20000), which every section mask includes, so the
     * next executeBindings rereads every LiveData from the new model and re-registers each slot.
     * Observers on the old model's LiveData are swapped out there, not here.
     */
    @Override
    public void setViewModel(SignUpDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // notifyPropertyChanged lets anything observing this binding react to the new model;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Works in two phases. First, each dirty section reads its LiveData, registers it, and derives
     * display values. Second, those values are written to views only under the same masks. Taking
     * a snapshot of the flags and clearing them under the lock means a change that arrives
     * mid-pass sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        // Starts as a single space rather than null. Only the dirty dialing-code branch leaves it
        // that way, so the dial-code layout receives a single space as its error text.
        String dialingCodeErrorText = " ";
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlagsHigh = 0L;
        }
        // Read once into a local so the whole pass uses one model. A concurrent setViewModel sets
        // bit 17 again and so causes another pass.
        SignUpDetailViewModel viewModel = mViewModel;
        OnFocusChangeListenerImpl1 lastNameFocusListener;
        int firstNameNoError;
        int passwordNoError;
        boolean dialingCodeHasError;
        String lastNameErrorText;
        OnFocusChangeListenerImpl2 firstNameFocusListener;
        TextWatcher emailTextWatcher;
        OnFocusChangeListenerImpl3 emailFocusListener;
        String firstNameErrorText;
        Drawable firstNameErrorIcon;
        Drawable mobilePhoneErrorIcon;
        TextWatcher mobilePhoneTextWatcher;
        Drawable lastNameErrorIcon;
        float passwordPaddingBottom;
        int emailError;
        int condition3TextColor;
        TextWatcher pwdTextWatcher;
        TextWatcher userLastNameTextWatcher;
        String dateOfBirthErrorText;
        Drawable condition3Icon;
        Drawable passwordErrorIcon;
        OnFocusChangeListenerImpl4 passwordFocusListener;
        int nudgeVisibility;
        int condition1TextColor;
        int mobilePhoneNoError;
        int condition2TextColor;
        Drawable condition2Icon;
        boolean dateOfBirthHasError;
        int emailNoError;
        TextWatcher userFirstNameTextWatcher;
        OnFocusChangeListenerImpl mobilePhoneFocusListener;
        int passwordError;
        boolean mobilePhoneHasError;
        String mobilePhoneErrorText;
        int lastNameNoError;
        float socialSignUpPaddingBottom;
        Drawable emailEndIcon;
        Drawable condition1Icon;
        float nudgePaddingTop;
        boolean lastNameHasError;
        boolean firstNameHasError;
        int condition1Visibility;
        int condition2Visibility;
        int condition3Visibility;
        // Bits 0 to 18 cover all inputs. When none is set, the else branch only gives each local a
        // default and no view is touched, because every apply block below tests bits inside this
        // range.
        if ((0x7ffffL & dirtyFlags) != 0L) {
            // Section mask pattern: bit 17 (new model) or bit 18 (invalidateAll) plus the slot's
            // own bit, here bit 0 for the dialing-code error.
            if ((dirtyFlags & 0x60001L) != 0L) {
                LiveData dialingCodeErrorLiveData;
                if (viewModel != null) {
                    dialingCodeErrorLiveData = viewModel.getDialingCodeErrorLiveData();
                } else {
                    dialingCodeErrorLiveData = null;
                }
                // Registering even a null LiveData releases whatever was observed in slot 0
                // before, so an old model's LiveData stops driving this binding.
                updateLiveDataRegistration(0, dialingCodeErrorLiveData);
                // safeUnbox turns a null value into 0, so only an explicit 1 marks the dial code
                // as in error.
                if (ViewDataBinding.safeUnbox(dialingCodeErrorLiveData != null
                        ? (Integer) dialingCodeErrorLiveData.getValue() : null) == 1) {
                    dialingCodeHasError = true;
                } else {
                    dialingCodeHasError = false;
                }
            } else {
                dialingCodeHasError = false;
                dialingCodeErrorText = null;
            }
            // The name, phone, email and password error codes share one scheme: 0 sets the NoError
            // flag, 1 sets HasError, and any other value sets neither. Example: with a null model,
            // safeUnbox yields 0, so lastNameNoError becomes 1 and lastNameHasError false.
            long lastNameFlags = dirtyFlags & 0x60002L;
            if (lastNameFlags != 0L) {
                LiveData lastNameErrorLiveData;
                if (viewModel != null) {
                    lastNameErrorLiveData = viewModel.getLastNameErrorLiveData();
                } else {
                    lastNameErrorLiveData = null;
                }
                updateLiveDataRegistration(1, lastNameErrorLiveData);
                int lastNameError = ViewDataBinding.safeUnbox(lastNameErrorLiveData != null
                        ? (Integer) lastNameErrorLiveData.getValue() : null);
                if (lastNameError == 0) {
                    lastNameNoError = 1;
                } else {
                    lastNameNoError = 0;
                }
                if (lastNameError == 1) {
                    lastNameHasError = true;
                } else {
                    lastNameHasError = false;
                }
                if (lastNameFlags != 0L) {
                    // The large constants record which branch was taken, in the local copy of the
                    // flags only. They are never written back to mDirtyFlags, so they affect only
                    // later tests within this same pass.
                    dirtyFlags |= lastNameNoError != 0 ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x60002L) != 0L && !lastNameHasError) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                if (lastNameHasError) {
                    lastNameErrorText = tilLastName.getResources().getString(R.string.error_name_malformed);
                } else {
                    lastNameErrorText = tilLastName.getResources().getString(R.string.error_name_malformed);
                }
            } else {
                lastNameErrorText = null;
                lastNameHasError = false;
                lastNameNoError = 0;
            }
            // Text watchers and focus listeners change only with the model, so this block depends
            // on bits 17 and 18 alone. With a null model every listener and watcher stays null:
            // each field's focus listener is cleared and a null watcher is passed to the adapter.
            if ((dirtyFlags & 0x60000L) != 0L && viewModel != null) {
                userFirstNameTextWatcher = viewModel.getUserFirstNameTextWatcher();
                // Reuses the cached object so a field keeps the same listener instance across
                // rebinds. Because the model is non-null here, setValue retargets it and returns
                // it rather than null.
                OnFocusChangeListenerImpl mobilePhoneListener = this.mandroidViewViewOnFocusChangeListenerMobilePhoneFocusChangeListenerAndroidViewViewBooleanMobilePhoneFocusChangeListenerJavaLangObjectAndroidViewViewOnFocusChangeListenerNull;
                if (mobilePhoneListener == null) {
                    mobilePhoneListener = new OnFocusChangeListenerImpl();
                    this.mandroidViewViewOnFocusChangeListenerMobilePhoneFocusChangeListenerAndroidViewViewBooleanMobilePhoneFocusChangeListenerJavaLangObjectAndroidViewViewOnFocusChangeListenerNull = mobilePhoneListener;
                }
                mobilePhoneFocusListener = mobilePhoneListener.setValue(viewModel);
                pwdTextWatcher = viewModel.getPwdTextWatcher();
                userLastNameTextWatcher = viewModel.getUserLastNameTextWatcher();
                OnFocusChangeListenerImpl1 lastNameListener = this.mandroidViewViewOnFocusChangeListenerLastNameFocusChangeListenerAndroidViewViewBooleanLastNameFocusChangeListenerJavaLangObjectAndroidViewViewOnFocusChangeListenerNull;
                if (lastNameListener == null) {
                    lastNameListener = new OnFocusChangeListenerImpl1();
                    this.mandroidViewViewOnFocusChangeListenerLastNameFocusChangeListenerAndroidViewViewBooleanLastNameFocusChangeListenerJavaLangObjectAndroidViewViewOnFocusChangeListenerNull = lastNameListener;
                }
                lastNameFocusListener = lastNameListener.setValue(viewModel);
                OnFocusChangeListenerImpl2 firstNameListener = this.mandroidViewViewOnFocusChangeListenerFirstNameFocusChangeListenerAndroidViewViewBooleanFirstNameFocusChangeListenerJavaLangObjectAndroidViewViewOnFocusChangeListenerNull;
                if (firstNameListener == null) {
                    firstNameListener = new OnFocusChangeListenerImpl2();
                    this.mandroidViewViewOnFocusChangeListenerFirstNameFocusChangeListenerAndroidViewViewBooleanFirstNameFocusChangeListenerJavaLangObjectAndroidViewViewOnFocusChangeListenerNull = firstNameListener;
                }
                firstNameFocusListener = firstNameListener.setValue(viewModel);
                emailTextWatcher = viewModel.getEmailTextWatcher();
                OnFocusChangeListenerImpl3 emailListener = this.mandroidViewViewOnFocusChangeListenerUserEmailFocusChangeAndroidViewViewBooleanUserEmailFocusChangeJavaLangObjectAndroidViewViewOnFocusChangeListenerNull;
                if (emailListener == null) {
                    emailListener = new OnFocusChangeListenerImpl3();
                    this.mandroidViewViewOnFocusChangeListenerUserEmailFocusChangeAndroidViewViewBooleanUserEmailFocusChangeJavaLangObjectAndroidViewViewOnFocusChangeListenerNull = emailListener;
                }
                emailFocusListener = emailListener.setValue(viewModel);
                mobilePhoneTextWatcher = viewModel.getMobilePhoneTextWatcher();
                OnFocusChangeListenerImpl4 passwordListener = this.mandroidViewViewOnFocusChangeListenerUserPwdFocusChangeAndroidViewViewBooleanUserPwdFocusChangeJavaLangObjectAndroidViewViewOnFocusChangeListenerNull;
                if (passwordListener == null) {
                    passwordListener = new OnFocusChangeListenerImpl4();
                    this.mandroidViewViewOnFocusChangeListenerUserPwdFocusChangeAndroidViewViewBooleanUserPwdFocusChangeJavaLangObjectAndroidViewViewOnFocusChangeListenerNull = passwordListener;
                }
                passwordFocusListener = passwordListener.setValue(viewModel);
            } else {
                passwordFocusListener = null;
                emailFocusListener = null;
                mobilePhoneTextWatcher = null;
                firstNameFocusListener = null;
                userFirstNameTextWatcher = null;
                mobilePhoneFocusListener = null;
                pwdTextWatcher = null;
                lastNameFocusListener = null;
                userLastNameTextWatcher = null;
                emailTextWatcher = null;
            }
            // A null Boolean unboxes to false, so with no value or no model the nudge is hidden.
            long nudgeFlags = dirtyFlags & 0x60004L;
            if (nudgeFlags != 0L) {
                LiveData shouldShowCompleteNudgeLiveData;
                if (viewModel != null) {
                    shouldShowCompleteNudgeLiveData = viewModel.getShouldShowCompleteNudgeLiveData();
                } else {
                    shouldShowCompleteNudgeLiveData = null;
                }
                updateLiveDataRegistration(2, shouldShowCompleteNudgeLiveData);
                boolean showNudge = ViewDataBinding.safeUnbox(shouldShowCompleteNudgeLiveData != null
                        ? (Boolean) shouldShowCompleteNudgeLiveData.getValue() : null);
                if (nudgeFlags != 0L) {
                    dirtyFlags |= showNudge ? 288230376151711744L : 144115188075855872L;
                }
                Resources resources;
                int paddingRes;
                if (showNudge) {
                    resources = rgGender.getResources();
                    paddingRes = R.dimen.dp_16;
                } else {
                    resources = rgGender.getResources();
                    paddingRes = R.dimen.dp_0;
                }
                // A visible nudge gives the gender group dp_16 of top padding; a hidden one gives
                // dp_0.
                nudgePaddingTop = resources.getDimension(paddingRes);
                // 0 and 8 are View.VISIBLE and View.GONE, the values setVisibility receives in the
                // apply phase.
                if (showNudge) {
                    nudgeVisibility = 0;
                } else {
                    nudgeVisibility = 8;
                }
            } else {
                // Defaults set when a section is clean are never applied, because each apply block
                // tests the same mask as its derivation block.
                nudgeVisibility = 0;
                nudgePaddingTop = 0.0F;
            }
            long firstNameFlags = dirtyFlags & 0x60008L;
            if (firstNameFlags != 0L) {
                LiveData firstNameErrorLiveData;
                if (viewModel != null) {
                    firstNameErrorLiveData = viewModel.getFirstNameErrorLiveData();
                } else {
                    firstNameErrorLiveData = null;
                }
                updateLiveDataRegistration(3, firstNameErrorLiveData);
                int firstNameError = ViewDataBinding.safeUnbox(firstNameErrorLiveData != null
                        ? (Integer) firstNameErrorLiveData.getValue() : null);
                if (firstNameError == 0) {
                    firstNameNoError = 1;
                } else {
                    firstNameNoError = 0;
                }
                if (firstNameError == 1) {
                    firstNameHasError = true;
                } else {
                    firstNameHasError = false;
                }
                if (firstNameFlags != 0L) {
                    dirtyFlags |= firstNameNoError != 0 ? 68719476736L : 34359738368L;
                }
                if (firstNameHasError) {
                    firstNameErrorText = tilFirstName.getResources().getString(R.string.error_name_malformed);
                } else {
                    firstNameErrorText = tilFirstName.getResources().getString(R.string.error_name_malformed);
                }
            } else {
                firstNameHasError = false;
                firstNameErrorText = null;
                firstNameNoError = 0;
            }
            // Each end-icon section turns the LiveData's integer straight into a drawable with
            // Context.getDrawable, which needs a valid drawable resource id. An unset value
            // unboxes to 0, so the model is expected to hold a real id whenever this section runs.
            if ((dirtyFlags & 0x60010L) != 0L) {
                LiveData errorIconIdFirstName;
                if (viewModel != null) {
                    errorIconIdFirstName = viewModel.getErrorIconIdFirstName();
                } else {
                    errorIconIdFirstName = null;
                }
                updateLiveDataRegistration(4, errorIconIdFirstName);
                int iconId = ViewDataBinding.safeUnbox(errorIconIdFirstName != null
                        ? (Integer) errorIconIdFirstName.getValue() : null);
                // Resolved through the root view's context, unlike the rule icons, which use
                // AppCompatResources with each image view's context.
                firstNameErrorIcon = getRoot().getContext().getDrawable(iconId);
            } else {
                firstNameErrorIcon = null;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                LiveData errorIconIdMobilePhone;
                if (viewModel != null) {
                    errorIconIdMobilePhone = viewModel.getErrorIconIdMobilePhone();
                } else {
                    errorIconIdMobilePhone = null;
                }
                updateLiveDataRegistration(5, errorIconIdMobilePhone);
                int iconId = ViewDataBinding.safeUnbox(errorIconIdMobilePhone != null
                        ? (Integer) errorIconIdMobilePhone.getValue() : null);
                mobilePhoneErrorIcon = getRoot().getContext().getDrawable(iconId);
            } else {
                mobilePhoneErrorIcon = null;
            }
            // Password-rule values: -1 hides the rule row (icon and label GONE), 0 shows it with
            // ic_check_grey_small and color_75767A, and any other value shows it with
            // ic_check_green_small and color_067E41. Example: a value of 1 gives unmet 0 and
            // hidden 0, so the green icon and color_067E41 are used and both views are visible.
            long condition1Flags = dirtyFlags & 0x60040L;
            if (condition1Flags != 0L) {
                LiveData passwordCondition1;
                if (viewModel != null) {
                    passwordCondition1 = viewModel.getPasswordCondition1();
                } else {
                    passwordCondition1 = null;
                }
                updateLiveDataRegistration(6, passwordCondition1);
                int condition = ViewDataBinding.safeUnbox(passwordCondition1 != null
                        ? (Integer) passwordCondition1.getValue() : null);
                int unmet;
                if (condition == 0) {
                    unmet = 1;
                } else {
                    unmet = 0;
                }
                int hidden;
                if (condition == -1) {
                    hidden = 1;
                } else {
                    hidden = 0;
                }
                if (condition1Flags != 0L) {
                    dirtyFlags |= unmet != 0 ? 1125899906842624L : 562949953421312L;
                }
                if ((dirtyFlags & 0x60040L) != 0L) {
                    dirtyFlags |= hidden != 0 ? 1152921504606846976L : 576460752303423488L;
                }
                // getColorFromResource resolves the color id through the text view's own context.
                condition1TextColor = ViewDataBinding.getColorFromResource(tvPasswordCondition1,
                        unmet != 0 ? R.color.color_75767A : R.color.color_067E41);
                Context context;
                int iconRes;
                if (unmet != 0) {
                    context = ivPasswordCondition1.getContext();
                    iconRes = R.drawable.ic_check_grey_small;
                } else {
                    context = ivPasswordCondition1.getContext();
                    iconRes = R.drawable.ic_check_green_small;
                }
                condition1Icon = AppCompatResources.getDrawable(context, iconRes);
                if (hidden != 0) {
                    condition1Visibility = 8;
                } else {
                    condition1Visibility = 0;
                }
            } else {
                condition1Visibility = 0;
                condition1TextColor = 0;
                condition1Icon = null;
            }
            // Same 0/1 scheme as the name fields. The message is the error_enter_valid_number
            // string, resolved through the phone layout's resources.
            long mobilePhoneFlags = dirtyFlags & 0x60080L;
            if (mobilePhoneFlags != 0L) {
                LiveData mobilePhoneErrorLiveData;
                if (viewModel != null) {
                    mobilePhoneErrorLiveData = viewModel.getMobilePhoneErrorLiveData();
                } else {
                    mobilePhoneErrorLiveData = null;
                }
                updateLiveDataRegistration(7, mobilePhoneErrorLiveData);
                int mobilePhoneError = ViewDataBinding.safeUnbox(mobilePhoneErrorLiveData != null
                        ? (Integer) mobilePhoneErrorLiveData.getValue() : null);
                if (mobilePhoneError == 1) {
                    mobilePhoneHasError = true;
                } else {
                    mobilePhoneHasError = false;
                }
                if (mobilePhoneError == 0) {
                    mobilePhoneNoError = 1;
                } else {
                    mobilePhoneNoError = 0;
                }
                if (mobilePhoneFlags != 0L) {
                    dirtyFlags |= mobilePhoneHasError ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x60080L) != 0L) {
                    dirtyFlags |= mobilePhoneNoError != 0 ? 1048576L : 524288L;
                }
                if (mobilePhoneHasError) {
                    mobilePhoneErrorText = tilMobilePhone.getResources().getString(R.string.error_enter_valid_number);
                } else {
                    mobilePhoneErrorText = tilMobilePhone.getResources().getString(R.string.error_enter_valid_number);
                }
            } else {
                mobilePhoneErrorText = null;
                mobilePhoneHasError = false;
                mobilePhoneNoError = 0;
            }
            // Condition 3 applies the same -1/0/other scheme as condition 1, to its own icon and
            // label.
            long condition3Flags = dirtyFlags & 0x60100L;
            if (condition3Flags != 0L) {
                LiveData passwordCondition3;
                if (viewModel != null) {
                    passwordCondition3 = viewModel.getPasswordCondition3();
                } else {
                    passwordCondition3 = null;
                }
                updateLiveDataRegistration(8, passwordCondition3);
                int condition = ViewDataBinding.safeUnbox(passwordCondition3 != null
                        ? (Integer) passwordCondition3.getValue() : null);
                int unmet;
                if (condition == 0) {
                    unmet = 1;
                } else {
                    unmet = 0;
                }
                int hidden;
                if (condition == -1) {
                    hidden = 1;
                } else {
                    hidden = 0;
                }
                if (condition3Flags != 0L) {
                    dirtyFlags |= unmet != 0 ? 72075186223972352L : 36037593111986176L;
                }
                if ((dirtyFlags & 0x60100L) != 0L) {
                    dirtyFlags |= hidden != 0 ? 4294967296L : 2147483648L;
                }
                condition3Icon = AppCompatResources.getDrawable(ivPasswordCondition3.getContext(),
                        unmet != 0 ? R.drawable.ic_check_grey_small : R.drawable.ic_check_green_small);
                if (unmet != 0) {
                    condition3TextColor = ViewDataBinding.getColorFromResource(tvPasswordCondition3, R.color.color_75767A);
                } else {
                    condition3TextColor = ViewDataBinding.getColorFromResource(tvPasswordCondition3, R.color.color_067E41);
                }
                if (hidden != 0) {
                    condition3Visibility = 8;
                } else {
                    condition3Visibility = 0;
                }
            } else {
                condition3Visibility = 0;
                condition3Icon = null;
                condition3TextColor = 0;
            }
            // Condition 2 computes hidden before unmet, but the outcome for each value matches
            // conditions 1 and 3.
            long condition2Flags = dirtyFlags & 0x60200L;
            if (condition2Flags != 0L) {
                LiveData passwordCondition2;
                if (viewModel != null) {
                    passwordCondition2 = viewModel.getPasswordCondition2();
                } else {
                    passwordCondition2 = null;
                }
                updateLiveDataRegistration(9, passwordCondition2);
                int condition = ViewDataBinding.safeUnbox(passwordCondition2 != null
                        ? (Integer) passwordCondition2.getValue() : null);
                int hidden;
                if (condition == -1) {
                    hidden = 1;
                } else {
                    hidden = 0;
                }
                int unmet;
                if (condition == 0) {
                    unmet = 1;
                } else {
                    unmet = 0;
                }
                if (condition2Flags != 0L) {
                    dirtyFlags |= hidden != 0 ? 4611686018427387904L : 2305843009213693952L;
                }
                if ((dirtyFlags & 0x60200L) != 0L) {
                    dirtyFlags |= unmet != 0 ? 18014398777917440L : 9007199388958720L;
                }
                // hidden maps directly to GONE (8) or VISIBLE (0), and both the icon and the label
                // of this rule use the result.
                condition2Visibility = hidden != 0 ? 8 : 0;
                Context context;
                int iconRes;
                if (unmet != 0) {
                    context = ivPasswordCondition2.getContext();
                    iconRes = R.drawable.ic_check_grey_small;
                } else {
                    context = ivPasswordCondition2.getContext();
                    iconRes = R.drawable.ic_check_green_small;
                }
                condition2Icon = AppCompatResources.getDrawable(context, iconRes);
                AppCompatTextView textView;
                int colorRes;
                if (unmet != 0) {
                    textView = tvPasswordCondition2;
                    colorRes = R.color.color_75767A;
                } else {
                    textView = tvPasswordCondition2;
                    colorRes = R.color.color_067E41;
                }
                condition2TextColor = ViewDataBinding.getColorFromResource(textView, colorRes);
            } else {
                condition2TextColor = 0;
                condition2Icon = null;
                condition2Visibility = 0;
            }
            if ((dirtyFlags & 0x60400L) != 0L) {
                LiveData errorIconIdLastName;
                if (viewModel != null) {
                    errorIconIdLastName = viewModel.getErrorIconIdLastName();
                } else {
                    errorIconIdLastName = null;
                }
                updateLiveDataRegistration(10, errorIconIdLastName);
                int iconId = ViewDataBinding.safeUnbox(errorIconIdLastName != null
                        ? (Integer) errorIconIdLastName.getValue() : null);
                lastNameErrorIcon = getRoot().getContext().getDrawable(iconId);
            } else {
                lastNameErrorIcon = null;
            }
            // A password value of 0 gives the layout dp_4 of bottom padding; any other value gives
            // dp_0. passwordError is kept as an int because the error-flag check after this block
            // compares it with 1.
            long passwordFlags = dirtyFlags & 0x60800L;
            if (passwordFlags != 0L) {
                LiveData passwordErrorLiveData;
                if (viewModel != null) {
                    passwordErrorLiveData = viewModel.getPasswordErrorLiveData();
                } else {
                    passwordErrorLiveData = null;
                }
                updateLiveDataRegistration(11, passwordErrorLiveData);
                passwordError = ViewDataBinding.safeUnbox(passwordErrorLiveData != null
                        ? (Integer) passwordErrorLiveData.getValue() : null);
                if (passwordError == 0) {
                    passwordNoError = 1;
                } else {
                    passwordNoError = 0;
                }
                if (passwordFlags != 0L) {
                    if (passwordNoError != 0) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                if (passwordNoError != 0) {
                    passwordPaddingBottom = tilPassword.getResources().getDimension(R.dimen.dp_4);
                } else {
                    passwordPaddingBottom = tilPassword.getResources().getDimension(R.dimen.dp_0);
                }
            } else {
                passwordError = 0;
                passwordPaddingBottom = 0.0F;
                passwordNoError = 0;
            }
            // A social-sign-up padding value of 0, which includes a null value or no model, gives
            // the gender group dp_16 of bottom padding; any other value gives dp_0. This section
            // writes bottom padding while the nudge section writes top padding on the same group,
            // so neither overwrites the other.
            long socialPaddingFlags = dirtyFlags & 0x61000L;
            if (socialPaddingFlags != 0L) {
                LiveData handlingSocialSignUpPadding;
                if (viewModel != null) {
                    handlingSocialSignUpPadding = viewModel.getHandlingSocialSignUpPadding();
                } else {
                    handlingSocialSignUpPadding = null;
                }
                updateLiveDataRegistration(12, handlingSocialSignUpPadding);
                int socialPaddingZero;
                if (ViewDataBinding.safeUnbox(handlingSocialSignUpPadding != null
                        ? (Integer) handlingSocialSignUpPadding.getValue() : null) == 0) {
                    socialPaddingZero = 1;
                } else {
                    socialPaddingZero = 0;
                }
                if (socialPaddingFlags != 0L) {
                    dirtyFlags |= socialPaddingZero != 0 ? 17179869184L : 8589934592L;
                }
                Resources resources;
                int paddingRes;
                if (socialPaddingZero != 0) {
                    resources = rgGender.getResources();
                    paddingRes = R.dimen.dp_16;
                } else {
                    resources = rgGender.getResources();
                    paddingRes = R.dimen.dp_0;
                }
                socialSignUpPaddingBottom = resources.getDimension(paddingRes);
            } else {
                socialSignUpPaddingBottom = 0.0F;
            }
            // Only the raw email code and its NoError flag are derived here. The padding is
            // computed in the second phase, and the message is loaded when the apply phase runs.
            long emailFlags = dirtyFlags & 0x62000L;
            if (emailFlags != 0L) {
                LiveData emailErrorLiveData;
                if (viewModel != null) {
                    emailErrorLiveData = viewModel.getEmailErrorLiveData();
                } else {
                    emailErrorLiveData = null;
                }
                updateLiveDataRegistration(13, emailErrorLiveData);
                emailError = ViewDataBinding.safeUnbox(emailErrorLiveData != null
                        ? (Integer) emailErrorLiveData.getValue() : null);
                if (emailError == 0) {
                    emailNoError = 1;
                } else {
                    emailNoError = 0;
                }
                if (emailFlags != 0L) {
                    dirtyFlags |= emailNoError != 0 ? 274877906944L : 137438953472L;
                }
            } else {
                emailError = 0;
                emailNoError = 0;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
                LiveData errorIconPassword;
                if (viewModel != null) {
                    errorIconPassword = viewModel.getErrorIconPassword();
                } else {
                    errorIconPassword = null;
                }
                updateLiveDataRegistration(14, errorIconPassword);
                int iconId = ViewDataBinding.safeUnbox(errorIconPassword != null
                        ? (Integer) errorIconPassword.getValue() : null);
                passwordErrorIcon = getRoot().getContext().getDrawable(iconId);
            } else {
                passwordErrorIcon = null;
            }
            // The email end icon comes from getEmailResId, separate from the email error code, so
            // the icon and the error state update independently.
            if ((dirtyFlags & 0x68000L) != 0L) {
                LiveData emailResId;
                if (viewModel != null) {
                    emailResId = viewModel.getEmailResId();
                } else {
                    emailResId = null;
                }
                updateLiveDataRegistration(15, emailResId);
                int iconId = ViewDataBinding.safeUnbox(emailResId != null ? (Integer) emailResId.getValue() : null);
                emailEndIcon = getRoot().getContext().getDrawable(iconId);
            } else {
                emailEndIcon = null;
            }
            // A date-of-birth value of exactly 1 raises the error flag. The text passed alongside
            // it is a single space, not a message string.
            long dateOfBirthFlags = dirtyFlags & 0x70000L;
            if (dateOfBirthFlags != 0L) {
                LiveData dateOfBirthErrorLiveData;
                if (viewModel != null) {
                    dateOfBirthErrorLiveData = viewModel.getDateOfBirthErrorLiveData();
                } else {
                    dateOfBirthErrorLiveData = null;
                }
                updateLiveDataRegistration(16, dateOfBirthErrorLiveData);
                if (ViewDataBinding.safeUnbox(dateOfBirthErrorLiveData != null
                        ? (Integer) dateOfBirthErrorLiveData.getValue() : null) == 1) {
                    dateOfBirthHasError = true;
                } else {
                    dateOfBirthHasError = false;
                }
                dirtyFlags = dateOfBirthFlags != 0L ? dirtyFlags | (dateOfBirthHasError ? 16777216L : 8388608L) : dirtyFlags;
                dateOfBirthErrorText = " ";
            } else {
                dateOfBirthErrorText = null;
                dateOfBirthHasError = false;
            }
        } else {
            // Nothing in bits 0 to 18 is dirty, so these defaults exist only to satisfy Java's
            // definite-assignment rule; none of the apply blocks below will run.
            passwordError = 0;
            emailError = 0;
            userFirstNameTextWatcher = null;
            pwdTextWatcher = null;
            nudgeVisibility = 0;
            passwordFocusListener = null;
            emailTextWatcher = null;
            mobilePhoneTextWatcher = null;
            firstNameFocusListener = null;
            emailFocusListener = null;
            condition1Icon = null;
            mobilePhoneFocusListener = null;
            nudgePaddingTop = 0.0F;
            userLastNameTextWatcher = null;
            lastNameFocusListener = null;
            socialSignUpPaddingBottom = 0.0F;
            mobilePhoneErrorText = null;
            passwordErrorIcon = null;
            firstNameErrorIcon = null;
            emailNoError = 0;
            lastNameErrorIcon = null;
            dateOfBirthHasError = false;
            mobilePhoneHasError = false;
            firstNameHasError = false;
            dateOfBirthErrorText = null;
            emailEndIcon = null;
            condition3TextColor = 0;
            lastNameHasError = false;
            firstNameNoError = 0;
            condition3Visibility = 0;
            condition3Icon = null;
            condition2TextColor = 0;
            condition2Icon = null;
            lastNameNoError = 0;
            condition1TextColor = 0;
            condition1Visibility = 0;
            mobilePhoneNoError = 0;
            passwordNoError = 0;
            mobilePhoneErrorIcon = null;
            firstNameErrorText = null;
            passwordPaddingBottom = 0.0F;
            dialingCodeErrorText = null;
            dialingCodeHasError = false;
            lastNameErrorText = null;
            condition2Visibility = 0;
        }
        // Second derivation phase: bottom padding and final error flags for mobile phone, last
        // name, first name, email and password. It must follow the first phase because it reads
        // the NoError and HasError locals set there.
        long mobilePhoneDirty = dirtyFlags & 0x60080L;
        float mobilePhonePaddingBottom;
        int mobilePhoneErrorViewVisibility;
        if (mobilePhoneDirty != 0L) {
            if (mobilePhoneNoError != 0) {
                mobilePhoneHasError = true;
            }
            if (mobilePhoneDirty != 0L) {
                dirtyFlags |= mobilePhoneHasError ? 5497558138880L : 2748779069440L;
            }
            Resources resources;
            int paddingRes;
            if (mobilePhoneHasError) {
                resources = tilMobilePhone.getResources();
                paddingRes = R.dimen.dp_16;
            } else {
                resources = tilMobilePhone.getResources();
                paddingRes = R.dimen.dp_0;
            }
            // dp_16 of padding and visibility 0 for the slot-21 view go with a true
            // mobilePhoneHasError; otherwise the values are dp_0 and 8.
            mobilePhonePaddingBottom = resources.getDimension(paddingRes);
            mobilePhoneErrorViewVisibility = mobilePhoneHasError ? 0 : 8;
        } else {
            mobilePhonePaddingBottom = 0.0F;
            mobilePhoneErrorViewVisibility = 0;
            mobilePhoneHasError = false;
        }
        long lastNameDirty = dirtyFlags & 0x60002L;
        float lastNamePaddingBottom;
        if (lastNameDirty != 0L) {
            if (lastNameNoError != 0) {
                lastNameHasError = true;
            }
            if (lastNameDirty != 0L) {
                dirtyFlags |= lastNameHasError ? 1073741824L : 536870912L;
            }
            Resources resources;
            int paddingRes;
            if (lastNameHasError) {
                resources = tilLastName.getResources();
                paddingRes = R.dimen.dp_16;
            } else {
                resources = tilLastName.getResources();
                paddingRes = R.dimen.dp_0;
            }
            // The last-name layout gets dp_16 of bottom padding when the final flag is true and
            // dp_0 otherwise.
            lastNamePaddingBottom = resources.getDimension(paddingRes);
        } else {
            lastNamePaddingBottom = 0.0F;
            lastNameHasError = false;
        }
        long firstNameDirty = dirtyFlags & 0x60008L;
        float firstNamePaddingBottom;
        if (firstNameDirty != 0L) {
            if (firstNameNoError != 0) {
                firstNameHasError = true;
            }
            if (firstNameDirty != 0L) {
                dirtyFlags |= firstNameHasError ? 281474976710656L : 140737488355328L;
            }
            if (firstNameHasError) {
                firstNamePaddingBottom = tilFirstName.getResources().getDimension(R.dimen.dp_16);
            } else {
                firstNamePaddingBottom = tilFirstName.getResources().getDimension(R.dimen.dp_0);
            }
        } else {
            firstNamePaddingBottom = 0.0F;
            firstNameHasError = false;
        }
        boolean passwordHasError;
        // Bit 0x8000000000000 was set above only when the password value is non-zero, so this
        // check needs both that branch and a value of exactly 1.
        if ((dirtyFlags & 0x8000000000000L) != 0L && passwordError == 1) {
            passwordHasError = true;
        } else {
            passwordHasError = false;
        }
        boolean emailHasError;
        // Likewise, 0x2000000000 is set only when the email code is non-zero, so an email value of
        // exactly 1 is needed here.
        if ((dirtyFlags & 0x2000000000L) != 0L && emailError == 1) {
            emailHasError = true;
        } else {
            emailHasError = false;
        }
        float emailPaddingBottom;
        if ((dirtyFlags & 0x62000L) != 0L) {
            if (emailNoError != 0) {
                emailHasError = true;
            }
            if (emailHasError) {
                emailPaddingBottom = tilEmail.getResources().getDimension(R.dimen.dp_16);
            } else {
                emailPaddingBottom = tilEmail.getResources().getDimension(R.dimen.dp_0);
            }
        } else {
            emailPaddingBottom = 0.0F;
            emailHasError = false;
        }
        long passwordDirty = dirtyFlags & 0x60800L;
        String passwordErrorText;
        if (passwordDirty != 0L) {
            if (passwordNoError != 0) {
                passwordHasError = true;
            }
            if (passwordDirty != 0L) {
                dirtyFlags |= passwordHasError ? 70368744177664L : 35184372088832L;
            }
            if (passwordHasError) {
                // A true flag sends the sso_signup_form_text_your_password_must_contain string;
                // otherwise a single space is passed.
                passwordErrorText = tilPassword.getResources().getString(R.string.sso_signup_form_text_your_password_must_contain);
            } else {
                passwordErrorText = " ";
            }
        } else {
            passwordHasError = false;
            passwordErrorText = null;
        }
        // Apply phase. Each block writes only the views of sections whose bits are set, so
        // untouched fields keep their current state. Focus listeners and watchers are reattached
        // only on a model change or a full invalidation.
        if ((dirtyFlags & 0x60000L) != 0L) {
            this.etMobilePhone.setOnFocusChangeListener(mobilePhoneFocusListener);
            RequestOtpBindingAdapter.setTextChangedListener(this.etMobilePhone, mobilePhoneTextWatcher);
            this.etEmail.setOnFocusChangeListener(emailFocusListener);
            RequestOtpBindingAdapter.setTextChangedListener(this.etEmail, emailTextWatcher);
            this.etFirstName.setOnFocusChangeListener(firstNameFocusListener);
            RequestOtpBindingAdapter.setTextChangedListener(this.etFirstName, userFirstNameTextWatcher);
            this.etLastName.setOnFocusChangeListener(lastNameFocusListener);
            RequestOtpBindingAdapter.setTextChangedListener(this.etLastName, userLastNameTextWatcher);
            this.etPassword.setOnFocusChangeListener(passwordFocusListener);
            RequestOtpBindingAdapter.setTextChangedListener(this.etPassword, pwdTextWatcher);
        }
        // Nudge visibility and the gender group's top padding are written together because both
        // come from the same Boolean.
        if ((dirtyFlags & 0x60004L) != 0L) {
            this.completeProfileNudge.setVisibility(nudgeVisibility);
            ViewBindingAdapter.setPaddingTop(this.rgGender, nudgePaddingTop);
        }
        // The icon and label of a rule share one visibility value, so a hidden rule removes both
        // views.
        if ((dirtyFlags & 0x60040L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPasswordCondition1, condition1Icon);
            this.ivPasswordCondition1.setVisibility(condition1Visibility);
            this.tvPasswordCondition1.setTextColor(condition1TextColor);
            this.tvPasswordCondition1.setVisibility(condition1Visibility);
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPasswordCondition2, condition2Icon);
            this.ivPasswordCondition2.setVisibility(condition2Visibility);
            this.tvPasswordCondition2.setTextColor(condition2TextColor);
            this.tvPasswordCondition2.setVisibility(condition2Visibility);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPasswordCondition3, condition3Icon);
            this.ivPasswordCondition3.setVisibility(condition3Visibility);
            this.tvPasswordCondition3.setTextColor(condition3TextColor);
            this.tvPasswordCondition3.setVisibility(condition3Visibility);
        }
        // The email message is always error_invalid_email; emailHasError is the flag passed with
        // it to the adapter.
        if ((dirtyFlags & 0x62000L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.tilEmail, emailPaddingBottom);
            TextInputLayout emailLayout = this.tilEmail;
            RequestOtpBindingAdapter.setTextInputLayoutError(emailLayout, emailHasError,
                    emailLayout.getResources().getString(R.string.error_invalid_email));
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            this.tilEmail.setEndIconDrawable(emailEndIcon);
        }
        // The date-of-birth layout receives its flag with the single-space text.
        if ((dirtyFlags & 0x70000L) != 0L) {
            RequestOtpBindingAdapter.setTextInputLayoutError(this.tilDateOfBirth, dateOfBirthHasError, dateOfBirthErrorText);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.tilLastName, lastNamePaddingBottom);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.tilLastName, lastNameHasError, lastNameErrorText);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            this.tilLastName.setEndIconDrawable(lastNameErrorIcon);
        }
        if ((dirtyFlags & 0x60008L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.tilFirstName, firstNamePaddingBottom);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.tilFirstName, firstNameHasError, firstNameErrorText);
        }
        if ((dirtyFlags & 0x60010L) != 0L) {
            this.tilFirstName.setEndIconDrawable(firstNameErrorIcon);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.tilPassword, passwordPaddingBottom);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.tilPassword, passwordHasError, passwordErrorText);
        }
        if ((dirtyFlags & 0x64000L) != 0L) {
            this.tilPassword.setEndIconDrawable(passwordErrorIcon);
        }
        // The slot-21 view, the phone padding and the phone layout's error all follow the
        // mobile-phone section's bits.
        if ((dirtyFlags & 0x60080L) != 0L) {
            this.mboundView21.setVisibility(mobilePhoneErrorViewVisibility);
            ViewBindingAdapter.setPaddingBottom(this.tilMobilePhone, mobilePhonePaddingBottom);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.tilMobilePhone, mobilePhoneHasError, mobilePhoneErrorText);
        }
        // Bottom padding on the gender group comes from the social-sign-up value; its top padding
        // was set in the nudge block.
        if ((dirtyFlags & 0x61000L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.rgGender, socialSignUpPaddingBottom);
        }
        // The dial-code layout gets the dial-code flag together with the single-space text set at
        // the start of the pass.
        if ((dirtyFlags & 0x60001L) != 0L) {
            RequestOtpBindingAdapter.setTextInputLayoutError(this.tilDialCode, dialingCodeHasError, dialingCodeErrorText);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            this.tilMobilePhone.setEndIconDrawable(mobilePhoneErrorIcon);
        }
    }
    /**
     * Forwards each focus change on the mobile-phone field to the model's
     * mobilePhoneFocusChangeListener. The binding attaches it only after setValue has returned it,
     * which requires a non-null model.
     */
    public static class OnFocusChangeListenerImpl implements View.OnFocusChangeListener{
        public SignUpDetailViewModel value;
        /**
         * Returns null for a null model, so the binding passes null to setOnFocusChangeListener
         * and no listener that would call into a null model is attached.
         */
        public OnFocusChangeListenerImpl setValue(SignUpDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.mobilePhoneFocusChangeListener(arg0, arg1);
        }
    }
    /**
     * Same contract as the mobile-phone listener, forwarding to lastNameFocusChangeListener for
     * the last-name field.
     */
    public static class OnFocusChangeListenerImpl1 implements View.OnFocusChangeListener{
        public SignUpDetailViewModel value;
        public OnFocusChangeListenerImpl1 setValue(SignUpDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.lastNameFocusChangeListener(arg0, arg1);
        }
    }
    /**
     * Same contract, forwarding to firstNameFocusChangeListener for the first-name field.
     */
    public static class OnFocusChangeListenerImpl2 implements View.OnFocusChangeListener{
        public SignUpDetailViewModel value;
        public OnFocusChangeListenerImpl2 setValue(SignUpDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.firstNameFocusChangeListener(arg0, arg1);
        }
    }
    /**
     * Same contract, forwarding to userEmailFocusChange for the email field.
     */
    public static class OnFocusChangeListenerImpl3 implements View.OnFocusChangeListener{
        public SignUpDetailViewModel value;
        public OnFocusChangeListenerImpl3 setValue(SignUpDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.userEmailFocusChange(arg0, arg1);
        }
    }
    /**
     * Same contract, forwarding to userPwdFocusChange for the password field.
     */
    public static class OnFocusChangeListenerImpl4 implements View.OnFocusChangeListener{
        public SignUpDetailViewModel value;
        public OnFocusChangeListenerImpl4 setValue(SignUpDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.userPwdFocusChange(arg0, arg1);
        }
    }
    // Pending-rebind bits: one per observed LiveData (0-16), the view model (17), and derived branch flags above.
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second word of pending bits. Only hasPendingBindings reads it, and invalidateAll and
     * executeBindings reset it to zero. Both words start as all ones, but the constructor's
     * invalidateAll replaces them with 0x40000 and 0.
     */
    public long mDirtyFlagsHigh = 0xffffffffffffffffL;
}
