/*
 * Drives the guardian details layout. It builds typed view references from the inflated tree, then
 * executeBindings sets text-change listeners, bottom padding and error states on the name,
 * last-name, id-number, email and relationship inputs. Five LiveData slots, 0 to 4, each own one
 * dirty bit from 0x1 to 0x10. invalidateAll sets 0x40, which every per-field mask includes. Each
 * slot is registered with null, so every computation runs on unboxed defaults: length states of 0
 * and a relationship flag of false.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lannotix.sso.R;
import com.lannotix.sso.otp.request.RequestOtpBindingAdapter;

public class LayoutGuardianBindingImpl extends LayoutGuardianBinding  {

    /**
     * Ids of views without binding expressions, placed in slots 10 to 15. The bound inputs and
     * layouts use slots 1 to 9, and the root uses slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.guardian_title, 11);
        sViewsWithIds.put(R.id.sub_title_guardian, 12);
        sViewsWithIds.put(R.id.edit_text_guardian_relationship, 13);
        sViewsWithIds.put(R.id.relationship_touch_interceptor, 14);
        sViewsWithIds.put(R.id.check_guardian_as_emergency, 15);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutGuardianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is one past slot 15, the highest slot that sViewsWithIds uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private LayoutGuardianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots and matches the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[15]
            , (android.view.View) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // Clears the binding tags used to locate these views, stores this binding on the root,
        // then schedules the first bind through invalidateAll.
        this.guardianEmailField.setTag(null);
        this.guardianIdField.setTag(null);
        this.guardianNameField.setTag(null);
        this.guardianPhoneField.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.emailLayout.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.idNumberLayout.setTag(null);
        this.relationshipLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, the full-refresh bit. Every mask tested in executeBindings contains it,
     * so a refresh recomputes every field and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Routes a change in LiveData slot 0 to 4 to the handler that marks that slot's bit; any other
     * slot returns false and requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRelationshipInputIsRequired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFullNameInputIsLengthValid((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIdentificationInputIsLengthValid((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLastNameInputIsLengthValid((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailInputIsLengthValid((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 belongs to slot 0, and the four handlers below use 0x2, 0x4, 0x8 and 0x10 for slots
     * 1 to 4. In each one only fieldId 0 marks the bit and returns true, which makes the base
     * class schedule a rebind.
     */
    private boolean onChangeViewModelRelationshipInputIsRequired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRelationshipInputIsRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullNameInputIsLengthValid(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFullNameInputIsLengthValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentificationInputIsLengthValid(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIdentificationInputIsLengthValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameInputIsLengthValid(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLastNameInputIsLengthValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailInputIsLengthValid(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmailInputIsLengthValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so changes that arrive mid-bind are kept for the
     * next pass. It then computes a field's values only when that field's mask is dirty. Values
     * left at null, 0f or false are not applied, because the apply steps below test the same
     * masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float lastNamePaddingBottom = 0f;
        java.lang.String idNumberError;
        boolean showLastNameError;
        java.lang.String emailError;
        float firstNamePaddingBottom;
        float idNumberPaddingBottom;
        boolean showIdNumberError;
        java.lang.String firstNameError;
        java.lang.String lastNameError;
        boolean showEmailError;
        boolean showRelationshipError;
        boolean showFirstNameError;

        // 0x7f covers the five slot bits, 0x20 and the refresh bit 0x40. If none is set, every
        // local keeps its default and nothing below runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // Registering null leaves slot 0 unobserved. safeUnbox of a null Boolean gives
                // false, so negating it makes showRelationshipError true.
                updateLiveDataRegistration(0, null);
                showRelationshipError = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox((Boolean) null)));
            } else {
                showRelationshipError = false;
            }
            // Mask 0x62 is slot 1 plus bits 0x20 and 0x40, so this block runs when the first-name
            // state changes or on a full refresh.
            long firstNameFlags = dirtyFlags & 0x62L;
            if (firstNameFlags != 0) {
                updateLiveDataRegistration(1, null);
                // safeUnbox turns the null Integer into 0. A state below 0 is malformed, 0 or more
                // is valid, and below 1 sets the error flag. For 0, showFirstNameError is true,
                // the field counts as valid, padding is dp_0 and the error text is a single space.
                int firstNameLengthState = ViewDataBinding.safeUnbox((Integer) null);
                showFirstNameError = firstNameLengthState < 1;
                boolean firstNameValid = firstNameLengthState >= 0;
                boolean firstNameMalformed = firstNameLengthState < 0;
                if (firstNameFlags != 0) {
                    dirtyFlags |= firstNameValid ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= firstNameMalformed ? 0x4000L : 0x2000L;
                }
                // Valid states get dp_0 bottom padding and negative states get dp_16; for example,
                // -1 gives dp_16 together with the malformed-name message.
                firstNamePaddingBottom = this.firstNameLayout.getResources().getDimension(firstNameValid ? R.dimen.dp_0 : R.dimen.dp_16);
                if (firstNameMalformed) {
                    firstNameError = this.firstNameLayout.getResources().getString(R.string.error_name_malformed);
                } else {
                    // A single space rather than null is passed for a state that is not malformed,
                    // so the error adapter always gets a non-null text alongside the flag.
                    firstNameError = " ";
                }
            } else {
                firstNameError = null;
                firstNamePaddingBottom = 0f;
                showFirstNameError = false;
            }
            long idNumberFlags = dirtyFlags & 0x64L;
            if (idNumberFlags != 0) {
                updateLiveDataRegistration(2, null);
                // Same scheme as the first name, with mask 0x64. A state of -1 yields dp_16
                // padding and the invalid-id message. The unboxed 0 yields dp_0 and a single
                // space, with showIdNumberError still true.
                int idNumberLengthState = ViewDataBinding.safeUnbox((Integer) null);
                boolean idNumberValid = idNumberLengthState >= 0;
                showIdNumberError = idNumberLengthState < 1;
                boolean idNumberMalformed = idNumberLengthState < 0;
                if (idNumberFlags != 0) {
                    dirtyFlags |= idNumberValid ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= idNumberMalformed ? 0x10000L : 0x8000L;
                }
                if (idNumberValid) {
                    idNumberPaddingBottom = this.idNumberLayout.getResources().getDimension(R.dimen.dp_0);
                } else {
                    idNumberPaddingBottom = this.idNumberLayout.getResources().getDimension(R.dimen.dp_16);
                }
                idNumberError = idNumberMalformed ? this.idNumberLayout.getResources().getString(R.string.error_invalid_id_number) : " ";
            } else {
                idNumberError = null;
                idNumberPaddingBottom = 0f;
                showIdNumberError = false;
            }
            long lastNameFlags = dirtyFlags & 0x68L;
            if (lastNameFlags != 0) {
                updateLiveDataRegistration(3, null);
                // Last name uses mask 0x68 and the malformed-name message. lastNamePaddingBottom
                // starts at 0f at its declaration, which covers the skipped case.
                int lastNameLengthState = ViewDataBinding.safeUnbox((Integer) null);
                boolean lastNameValid = lastNameLengthState >= 0;
                boolean lastNameMalformed = lastNameLengthState < 0;
                showLastNameError = lastNameLengthState < 1;
                if (lastNameFlags != 0) {
                    dirtyFlags |= lastNameValid ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= lastNameMalformed ? 0x100000L : 0x80000L;
                }
                lastNamePaddingBottom = lastNameValid ? this.lastNameLayout.getResources().getDimension(R.dimen.dp_0) : this.lastNameLayout.getResources().getDimension(R.dimen.dp_16);
                if (lastNameMalformed) {
                    lastNameError = this.lastNameLayout.getResources().getString(R.string.error_name_malformed);
                } else {
                    lastNameError = " ";
                }
            } else {
                lastNameError = null;
                showLastNameError = false;
            }
            long emailFlags = dirtyFlags & 0x70L;
            if (emailFlags != 0) {
                updateLiveDataRegistration(4, null);
                // Email uses mask 0x70 and computes no padding, only the flag and the text. For
                // example, -1 gives the invalid-email message and showEmailError true.
                int emailLengthState = ViewDataBinding.safeUnbox((Integer) null);
                showEmailError = emailLengthState < 1;
                boolean emailMalformed = emailLengthState < 0;
                if (emailFlags != 0) {
                    dirtyFlags |= emailMalformed ? 0x100L : 0x80L;
                }
                emailError = emailMalformed ? this.emailLayout.getResources().getString(R.string.error_invalid_email) : " ";
            } else {
                emailError = null;
                showEmailError = false;
            }
        } else {
            firstNameError = null;
            emailError = null;
            lastNameError = null;
            idNumberError = null;
            firstNamePaddingBottom = 0f;
            lastNamePaddingBottom = 0f;
            idNumberPaddingBottom = 0f;
            showFirstNameError = false;
            showEmailError = false;
            showIdNumberError = false;
            showRelationshipError = false;
            showLastNameError = false;
        }

        // The four edit texts get a null text-changed listener through RequestOtpBindingAdapter
        // only when bit 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x60L) != 0) {
            RequestOtpBindingAdapter.setTextChangedListener(this.guardianNameField, null);
            RequestOtpBindingAdapter.setTextChangedListener(this.guardianIdField, null);
            RequestOtpBindingAdapter.setTextChangedListener(this.guardianPhoneField, null);
            RequestOtpBindingAdapter.setTextChangedListener(this.guardianEmailField, null);
        }
        // Each apply step tests the same mask as its compute step, so a layout changes only when
        // its own slot or a refresh bit is dirty.
        if ((dirtyFlags & 0x70L) != 0) {
            RequestOtpBindingAdapter.setTextInputLayoutError(this.emailLayout, showEmailError, emailError);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.firstNameLayout, firstNamePaddingBottom);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.firstNameLayout, showFirstNameError, firstNameError);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.lastNameLayout, lastNamePaddingBottom);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.lastNameLayout, showLastNameError, lastNameError);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.idNumberLayout, idNumberPaddingBottom);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.idNumberLayout, showIdNumberError, idNumberError);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The relationship error is driven by the flag alone; its text is always an empty
            // string.
            RequestOtpBindingAdapter.setTextInputLayoutError(this.relationshipLayout, showRelationshipError, "");
        }
    }
}
