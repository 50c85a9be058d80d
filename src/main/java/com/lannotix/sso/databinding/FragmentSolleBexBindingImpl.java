/*
 * Binds the layout's views to a form of travel-document, national-ID and emergency-contact input
 * layouts. It resolves 45 view slots, including an included no-connection layout, and watches 19
 * observable local fields. Each watched field is tracked as a bit in the two long masks.
 * onFieldChange and invalidateAll set those bits, and requestRebind schedules executeBindings.
 * That pass copies and clears the masks under the instance lock, turns per-field validation states
 * into error text, bottom padding, end icons and visibility, and then updates only the views whose
 * bits are set. The nested no-connection binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lannotix.sso.R;
import com.lannotix.sso.otp.request.RequestOtpBindingAdapter;

/**
 * Declares no view fields of its own: every view reference is cast from the slot array and handed
 * to FragmentSolleBexBinding, and this class adds only the dirty-bit bookkeeping and the pass that
 * writes state onto those views.
 */
public class FragmentSolleBexBindingImpl extends FragmentSolleBexBinding  {

    /**
     * Describes the single included layout that mapBindings must inflate into its own binding
     * rather than treat as a plain view.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that take part in no binding expression to the fixed slots 21 to 44, so
     * mapBindings can place those views in the array by id lookup.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The argument matches the 45-entry slot count passed to mapBindings in the public
        // constructor, so the two must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // Slot 0 is the root layout; its included layout_no_connection becomes the
        // LayoutNoConnectionBinding stored at slot 20, which is later cast and passed to the
        // superclass.
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_connection"},
            new int[] {20},
            new int[] {com.lannotix.core.R.layout.layout_no_connection});
        // A slot listed here must not clash with slots 0 to 20, which hold the root, the views
        // that carry bindings and the included layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.scrool_view_container, 22);
        sViewsWithIds.put(R.id.error_nudge_icon, 23);
        sViewsWithIds.put(R.id.travel_doc_title, 24);
        sViewsWithIds.put(R.id.travel_doc_sub_title, 25);
        sViewsWithIds.put(R.id.text_input_issuing_country, 26);
        sViewsWithIds.put(R.id.edit_text_issuing_country, 27);
        sViewsWithIds.put(R.id.issuing_touch_interceptor, 28);
        sViewsWithIds.put(R.id.expiry_date_touch_interceptor, 29);
        sViewsWithIds.put(R.id.divider, 30);
        sViewsWithIds.put(R.id.national_id_title, 31);
        sViewsWithIds.put(R.id.national_id_sub_title, 32);
        sViewsWithIds.put(R.id.edit_text_national_id_country, 33);
        sViewsWithIds.put(R.id.national_id_country_touch_interceptor, 34);
        sViewsWithIds.put(R.id.national_id_exp_date_touch_interceptor, 35);
        sViewsWithIds.put(R.id.no_exp_check_preferred, 36);
        sViewsWithIds.put(R.id.dividerOne, 37);
        sViewsWithIds.put(R.id.emergency_contact_title, 38);
        sViewsWithIds.put(R.id.sub_title_emergency_contact, 39);
        sViewsWithIds.put(R.id.text_input_emergency_relationship, 40);
        sViewsWithIds.put(R.id.edit_text_guardian_relationship, 41);
        sViewsWithIds.put(R.id.emergency_relationship_touch_interceptor, 42);
        sViewsWithIds.put(R.id.emergency_dial_code_touch_interceptor, 43);
        sViewsWithIds.put(R.id.btn_save, 44);
    }

    /**
     * mapBindings walks root once and fills a 45-entry array with the root at slot 0, the bound
     * views at slots 1 to 19, the included binding at 20 and the id-mapped views at 21 to 44. The
     * private constructor then unpacks that array.
     */
    public FragmentSolleBexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; the order of the casts below is fixed by the superclass
     * constructor's parameter list, not by slot number.
     */
    private FragmentSolleBexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the count of observable local fields, matching ids 0 to 18 in onFieldChange.
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 19
            , (android.widget.Button) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[36]
            , (com.lannotix.core.databinding.LayoutNoConnectionBinding) bindings[20]
            , (android.widget.ScrollView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            );
        // Clears the tags mapBindings used to find the bound views, once their references are
        // stored in the superclass fields.
        this.rootLayout.setTag(null);
        this.editTextEmergencyDialCode.setTag(null);
        this.editTextEmergencyFirstName.setTag(null);
        this.editTextEmergencyLastName.setTag(null);
        this.editTextExpiryDate.setTag(null);
        this.editTextMobileNumber.setTag(null);
        this.editTextNationalId.setTag(null);
        this.editTextNationalIdExpDate.setTag(null);
        this.editTextPassportNumber.setTag(null);
        this.errorNudgeLayout.setTag(null);
        // Makes the included no-connection binding a child of this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.noConnectionBinding);
        this.textInputEmergencyDialCode.setTag(null);
        this.textInputEmergencyFirstName.setTag(null);
        this.textInputEmergencyLastName.setTag(null);
        this.textInputExpiryDate.setTag(null);
        this.textInputMobileNumber.setTag(null);
        this.textInputNationalId.setTag(null);
        this.textInputNationalIdCountry.setTag(null);
        this.textInputNationalIdExpDate.setTag(null);
        this.textInputPassportNumber.setTag(null);
        this.textDocumentNote.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must run after every reference above is in place. It replaces the all-ones starting
        // masks with only the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Marks everything stale through the single bit 0x200000, which is part of every mask tested
     * in executeBindings, instead of setting each field bit. mDirtyFlags2 is set to zero because
     * no bit of it is read from the field itself.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
                mDirtyFlags2 = 0L;
        }
        // Cascades the invalidation to the included layout, so both are refreshed when the
        // scheduled pass runs.
        noConnectionBinding.invalidateAll();
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the pass collapse into one update.
        requestRebind();
    }

    /**
     * Reports pending work if either mask of this binding, or anything in the included binding, is
     * still dirty. The masks are read under the same lock executeBindings uses to clear them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        if (noConnectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to the included binding as well, so its LiveData observers follow the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noConnectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    // Each observed field marks its own dirty bit when it reports a change to all properties (field id 0).
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id given to updateLiveDataRegistration in
        // executeBindings, and case n sets bit 1 << n. For example, a change on field 6 sets 0x40,
        // which executeBindings reads through the mask 0x300040 to refresh the first-name layout.
        // Ids of 19 and above fall through to return false.
        switch (localFieldId) {
            case 0 :
                // A nonzero fieldId names a single property and is ignored here. Returning true
                // tells the base class that a rebind is needed.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Per field, the state int follows one scheme. A value of 0 or above is valid and gives zero
     * bottom padding and a single-space error text. The value -1 is the main invalid case and -2
     * is a second error case. Any negative value selects the field's error string and 16 dp
     * padding. A view is touched only when a bit for its field or a refresh bit is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Copies and clears both masks under the lock. A change that onFieldChange reports while
        // this pass runs then sets a fresh bit for the next pass instead of being wiped at the end
        // of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // Only this local starts initialised, because the national-ID else branch leaves it
        // unassigned. It is read only when the national-ID bits are set, which is exactly when it
        // is written.
        float nationalIdPadding = 0.0F;
        boolean firstNameInvalid;
        boolean lastNameInvalid;
        boolean mobileNumberInvalid;
        boolean nationalIdExpDateOtherError;
        boolean nationalIdExpDateInvalid;
        boolean expiryDateOtherError;
        String countryErrorText;
        float passportPadding;
        float countryPadding;
        String passportErrorText;
        int passportState;
        int firstNameState;
        boolean countryInvalid;
        int noteVisibility;
        int lastNameState;
        float firstNamePadding;
        String firstNameErrorText;
        int nationalIdExpDateEndIcon;
        float mobileNumberPadding;
        int passportEndIcon;
        String nationalIdExpDateErrorText;
        String expiryDateErrorText;
        String nationalIdErrorText;
        int expiryDateEndIcon;
        boolean passportInvalid;
        boolean dialCodeHasError;
        float lastNamePadding;
        int mobileNumberState;
        String mobileNumberErrorText;
        int nationalIdEndIcon;
        int firstNameEndIcon;
        int mobileNumberEndIcon;
        int errorNudgeVisibility;
        int nationalIdState;
        boolean expiryDateInvalid;
        boolean nationalIdInvalid;
        int lastNameEndIcon;
        String lastNameErrorText;

        // 0x37efff covers field bits 0 to 11 and 13 to 18 plus 0x100000 and 0x200000. If none of
        // these is set, the else branch gives every derived value its default. The view updates
        // below still test their own masks, so a change that sets only 0x80000 still reaches the
        // dial-code listener.
        if ((dirtyFlags & 0x37efffL) != 0) {
            if ((dirtyFlags & 0x300001L) != 0) {
                // Registering null for a local field id drops any observer held for that id, so
                // later changes from a previous source no longer reach onFieldChange.
                updateLiveDataRegistration(0, null);
                // The dial-code error flag is the negation of the Boolean read for field 0,
                // unboxed with safeUnbox so that a null counts as false.
                dialCodeHasError = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox((Boolean) null)));
            } else {
                dialCodeHasError = false;
            }

            // Country field: only -1 turns the error flag on, but any negative state picks the
            // country error string and 16 dp padding. So -2 gives the wider padding and the
            // message text while the error flag stays off.
            long countryDirty = dirtyFlags & 0x300002L;
            if (countryDirty != 0) {
                updateLiveDataRegistration(1, null);
                int countryState = ViewDataBinding.safeUnbox((Integer) null);
                boolean countryValid = countryState >= 0;
                countryInvalid = countryState == -1;
                boolean countryNegative = countryState < 0;
                if (countryDirty != 0) {
                    // The large constants are branch-record bits above bit 21. They note which
                    // side of each test was taken, for example 8388608 (1 << 23) for a valid
                    // country and 4194304 (1 << 22) otherwise. They live only in the local copy,
                    // because the field masks were already cleared.
                    dirtyFlags |= countryValid ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x300002L) != 0) {
                    dirtyFlags |= countryNegative ? 140737488355328L : 70368744177664L;
                }
                // The padding value comes from the layout's own resources, so dp_0 and dp_16 are
                // converted to pixels for the current display before setPaddingBottom uses them.
                countryPadding = textInputNationalIdCountry.getResources().getDimension(countryValid ? R.dimen.dp_0 : R.dimen.dp_16);
                if (countryNegative) {
                    countryErrorText = textInputNationalIdCountry.getResources().getString(R.string.error_enter_valid_country);
                } else {
                    countryErrorText = " ";
                }
            } else {
                // When the field is skipped, these defaults are never applied, because the
                // matching view update below tests the same mask 0x300002.
                countryErrorText = null;
                countryPadding = 0.0F;
                countryInvalid = false;
            }

            // End-icon values are drawable resource ids read from field 2. They are applied to the
            // mobile-number layout only when bit 0x4 or a refresh bit is set.
            if ((dirtyFlags & 0x300004L) != 0) {
                updateLiveDataRegistration(2, null);
                mobileNumberEndIcon = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                mobileNumberEndIcon = 0;
            }

            // Passport number follows the same state scheme, with error_invalid_id_number shown
            // for any negative state. Whether the state is exactly -1 is recorded in the local
            // copy of the second mask.
            long passportDirty = dirtyFlags & 0x300008L;
            if (passportDirty != 0) {
                updateLiveDataRegistration(3, null);
                passportState = ViewDataBinding.safeUnbox((Integer) null);
                boolean passportNegative = passportState < 0;
                boolean passportValid = passportState >= 0;
                passportInvalid = passportState == -1;
                if (passportDirty != 0) {
                    dirtyFlags |= passportNegative ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x300008L) != 0) {
                    dirtyFlags |= passportValid ? 576460752303423488L : 288230376151711744L;
                }
                // Bit 4 of dirtyFlags2 (state not -1) is what later allows passportOtherError to
                // test for -2. Bit 8 marks the -1 case.
                if ((dirtyFlags & 0x300008L) != 0) {
                    if (passportInvalid) {
                        dirtyFlags2 |= 8L;
                    } else {
                        dirtyFlags2 |= 4L;
                    }
                }
                // Worked example: for state -1, passportNegative gives the invalid-id string,
                // passportValid false gives 16 dp, and passportInvalid later makes
                // passportShowError true. For state 3, the text is a single space and the padding
                // is dp_0.
                if (passportNegative) {
                    passportErrorText = textInputPassportNumber.getResources().getString(R.string.error_invalid_id_number);
                } else {
                    passportErrorText = " ";
                }
                if (passportValid) {
                    passportPadding = textInputPassportNumber.getResources().getDimension(R.dimen.dp_0);
                } else {
                    passportPadding = textInputPassportNumber.getResources().getDimension(R.dimen.dp_16);
                }
            } else {
                passportErrorText = null;
                passportPadding = 0.0F;
                passportState = 0;
                passportInvalid = false;
            }

            // Emergency last name: 0x400000000 (1 << 34) is set when the state is not -1 and gates
            // the later -2 check, while 0x800000000 marks -1.
            long lastNameDirty = dirtyFlags & 0x300010L;
            if (lastNameDirty != 0) {
                updateLiveDataRegistration(4, null);
                lastNameState = ViewDataBinding.safeUnbox((Integer) null);
                lastNameInvalid = lastNameState == -1;
                boolean lastNameNegative = lastNameState < 0;
                boolean lastNameValid = lastNameState >= 0;
                if (lastNameDirty != 0) {
                    if (lastNameInvalid) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x300010L) != 0) {
                    dirtyFlags |= lastNameNegative ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x300010L) != 0) {
                    dirtyFlags |= lastNameValid ? 549755813888L : 274877906944L;
                }
                // Any negative state picks error_name_malformed, the same string the first-name
                // field uses. A state of 0 or above leaves a single space.
                if (lastNameNegative) {
                    lastNameErrorText = textInputEmergencyLastName.getResources().getString(R.string.error_name_malformed);
                } else {
                    lastNameErrorText = " ";
                }
                if (lastNameValid) {
                    lastNamePadding = textInputEmergencyLastName.getResources().getDimension(R.dimen.dp_0);
                } else {
                    lastNamePadding = textInputEmergencyLastName.getResources().getDimension(R.dimen.dp_16);
                }
            } else {
                lastNamePadding = 0.0F;
                lastNameState = 0;
                lastNameInvalid = false;
                lastNameErrorText = null;
            }

            // Error nudge: the Boolean from field 5 maps true to VISIBLE, and false or null to
            // GONE, on errorNudgeLayout.
            long errorNudgeDirty = dirtyFlags & 0x300020L;
            if (errorNudgeDirty != 0) {
                updateLiveDataRegistration(5, null);
                boolean errorNudgeShown = ViewDataBinding.safeUnbox((Boolean) null);
                if (errorNudgeDirty != 0) {
                    dirtyFlags |= errorNudgeShown ? 2305843009213693952L : 1152921504606846976L;
                }
                errorNudgeVisibility = errorNudgeShown ? View.VISIBLE : View.GONE;
            } else {
                // This 0 equals View.VISIBLE but is never applied, because the visibility update
                // below checks the same mask 0x300020.
                errorNudgeVisibility = 0;
            }

            // Emergency first name: 0x10000000000000 (1 << 52) is set when the state is not -1.
            // Worked example: state -2 gives firstNameInvalid false, so bit 52 is set and
            // firstNameOtherError and firstNameShowError become true, with error_name_malformed
            // and 16 dp padding.
            long firstNameDirty = dirtyFlags & 0x300040L;
            if (firstNameDirty != 0) {
                updateLiveDataRegistration(6, null);
                firstNameState = ViewDataBinding.safeUnbox((Integer) null);
                boolean firstNameValid = firstNameState >= 0;
                firstNameInvalid = firstNameState == -1;
                boolean firstNameNegative = firstNameState < 0;
                if (firstNameDirty != 0) {
                    dirtyFlags |= firstNameValid ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x300040L) != 0) {
                    if (firstNameInvalid) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                if ((dirtyFlags & 0x300040L) != 0) {
                    dirtyFlags |= firstNameNegative ? 2147483648L : 1073741824L;
                }
                if (firstNameValid) {
                    firstNamePadding = textInputEmergencyFirstName.getResources().getDimension(R.dimen.dp_0);
                } else {
                    firstNamePadding = textInputEmergencyFirstName.getResources().getDimension(R.dimen.dp_16);
                }
                if (firstNameNegative) {
                    firstNameErrorText = textInputEmergencyFirstName.getResources().getString(R.string.error_name_malformed);
                } else {
                    firstNameErrorText = " ";
                }
            } else {
                firstNamePadding = 0.0F;
                firstNameInvalid = false;
                firstNameErrorText = null;
                firstNameState = 0;
            }

            // Field 7 supplies the end icon for the national-ID expiry-date layout.
            if ((dirtyFlags & 0x300080L) != 0) {
                updateLiveDataRegistration(7, null);
                nationalIdExpDateEndIcon = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                nationalIdExpDateEndIcon = 0;
            }

            // Mobile number: Long.MIN_VALUE is bit 63 and records a valid state. 4398046511104 (1
            // << 42, the same bit as 0x40000000000) is set when the state is not -1 and later
            // allows the -2 check.
            long mobileNumberDirty = dirtyFlags & 0x300100L;
            if (mobileNumberDirty != 0) {
                updateLiveDataRegistration(8, null);
                mobileNumberState = ViewDataBinding.safeUnbox((Integer) null);
                boolean mobileNumberValid = mobileNumberState >= 0;
                boolean mobileNumberNegative = mobileNumberState < 0;
                mobileNumberInvalid = mobileNumberState == -1;
                if (mobileNumberDirty != 0) {
                    dirtyFlags |= mobileNumberValid ? Long.MIN_VALUE : 4611686018427387904L;
                }
                if ((dirtyFlags & 0x300100L) != 0) {
                    dirtyFlags |= mobileNumberNegative ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0x300100L) != 0) {
                    dirtyFlags |= mobileNumberInvalid ? 8796093022208L : 4398046511104L;
                }
                if (mobileNumberValid) {
                    mobileNumberPadding = textInputMobileNumber.getResources().getDimension(R.dimen.dp_0);
                } else {
                    mobileNumberPadding = textInputMobileNumber.getResources().getDimension(R.dimen.dp_16);
                }
                // Any negative mobile state selects error_enter_valid_number; -1 and -2 both show
                // it, since each makes mobileNumberShowError true.
                if (mobileNumberNegative) {
                    mobileNumberErrorText = textInputMobileNumber.getResources().getString(R.string.error_enter_valid_number);
                } else {
                    mobileNumberErrorText = " ";
                }
            } else {
                mobileNumberPadding = 0.0F;
                mobileNumberState = 0;
                mobileNumberErrorText = null;
                mobileNumberInvalid = false;
            }

            // Field 9 supplies the end icon for the passport-number layout.
            if ((dirtyFlags & 0x300200L) != 0) {
                updateLiveDataRegistration(9, null);
                passportEndIcon = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                passportEndIcon = 0;
            }

            // Document note: the Boolean from field 10 shows or hides textDocumentNote, and the
            // branch taken is recorded in the low two bits of the second mask copy.
            long noteDirty = dirtyFlags & 0x300400L;
            if (noteDirty != 0) {
                updateLiveDataRegistration(10, null);
                boolean noteShown = ViewDataBinding.safeUnbox((Boolean) null);
                if (noteDirty != 0) {
                    dirtyFlags2 |= noteShown ? 2L : 1L;
                }
                noteVisibility = noteShown ? View.VISIBLE : View.GONE;
            } else {
                noteVisibility = 0;
            }

            // National-ID expiry date has no padding and no test for 0 or above. The error shows
            // for -1 or -2, but only -1 gets invalid_exp_date_national_id, so -2 shows the error
            // with a single-space text.
            long nationalIdExpDateDirty = dirtyFlags & 0x300800L;
            if (nationalIdExpDateDirty != 0) {
                updateLiveDataRegistration(11, null);
                int nationalIdExpDateState = ViewDataBinding.safeUnbox((Integer) null);
                nationalIdExpDateOtherError = nationalIdExpDateState == -2;
                nationalIdExpDateInvalid = nationalIdExpDateState == -1;
                if (nationalIdExpDateDirty != 0) {
                    dirtyFlags |= nationalIdExpDateOtherError ? 144115188075855872L : 72057594037927936L;
                }
                if ((dirtyFlags & 0x300800L) != 0) {
                    dirtyFlags |= nationalIdExpDateInvalid ? 36028797018963968L : 18014398509481984L;
                }
                if (nationalIdExpDateInvalid) {
                    nationalIdExpDateErrorText = textInputNationalIdExpDate.getResources().getString(R.string.invalid_exp_date_national_id);
                } else {
                    nationalIdExpDateErrorText = " ";
                }
            } else {
                nationalIdExpDateInvalid = false;
                nationalIdExpDateErrorText = null;
                nationalIdExpDateOtherError = false;
            }

            // National ID reads field 13. 16777216 (1 << 24) is set when the state is not -1 and
            // gates the -2 check behind nationalIdOtherError.
            long nationalIdDirty = dirtyFlags & 0x302000L;
            if (nationalIdDirty != 0) {
                updateLiveDataRegistration(13, null);
                nationalIdState = ViewDataBinding.safeUnbox((Integer) null);
                boolean nationalIdValid = nationalIdState >= 0;
                boolean nationalIdNegative = nationalIdState < 0;
                nationalIdInvalid = nationalIdState == -1;
                if (nationalIdDirty != 0) {
                    dirtyFlags |= nationalIdValid ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x302000L) != 0) {
                    dirtyFlags |= nationalIdNegative ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x302000L) != 0) {
                    dirtyFlags |= nationalIdInvalid ? 33554432L : 16777216L;
                }
                nationalIdPadding = textInputNationalId.getResources().getDimension(nationalIdValid ? R.dimen.dp_0 : R.dimen.dp_16);
                if (nationalIdNegative) {
                    nationalIdErrorText = textInputNationalId.getResources().getString(R.string.error_invalid_national_id);
                } else {
                    nationalIdErrorText = " ";
                }
            } else {
                // nationalIdPadding is not reset here; the padding update for this field tests the
                // same mask, so the unset value is never applied.
                nationalIdState = 0;
                nationalIdErrorText = null;
                nationalIdInvalid = false;
            }

            // This block and the three after it read end-icon ids from fields 14 to 17, for the
            // expiry-date, last-name, national-ID and first-name layouts in that order.
            if ((dirtyFlags & 0x304000L) != 0) {
                updateLiveDataRegistration(14, null);
                expiryDateEndIcon = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                expiryDateEndIcon = 0;
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                updateLiveDataRegistration(15, null);
                lastNameEndIcon = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                lastNameEndIcon = 0;
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                updateLiveDataRegistration(16, null);
                nationalIdEndIcon = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                nationalIdEndIcon = 0;
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                updateLiveDataRegistration(17, null);
                firstNameEndIcon = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                firstNameEndIcon = 0;
            }

            // Passport expiry date reads field 18. Like the national-ID expiry date, it shows the
            // error for -1 or -2, with your_passport_has_expired as the text only for -1.
            long expiryDateDirty = dirtyFlags & 0x340000L;
            if (expiryDateDirty != 0) {
                updateLiveDataRegistration(18, null);
                int expiryDateState = ViewDataBinding.safeUnbox((Integer) null);
                expiryDateInvalid = expiryDateState == -1;
                expiryDateOtherError = expiryDateState == -2;
                if (expiryDateDirty != 0) {
                    dirtyFlags |= expiryDateInvalid ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x340000L) != 0) {
                    dirtyFlags |= expiryDateOtherError ? 2251799813685248L : 1125899906842624L;
                }
                if (expiryDateInvalid) {
                    expiryDateErrorText = textInputExpiryDate.getResources().getString(R.string.your_passport_has_expired);
                } else {
                    expiryDateErrorText = " ";
                }
            } else {
                expiryDateErrorText = null;
                expiryDateOtherError = false;
                expiryDateInvalid = false;
            }
        } else {
            // Nothing this block handles is dirty, so each derived value takes its default. None
            // of these values is written to a view, because every update below that uses them
            // tests bits inside 0x37efff.
            lastNamePadding = 0.0F;
            firstNamePadding = 0.0F;
            mobileNumberPadding = 0.0F;
            nationalIdPadding = 0.0F;
            countryPadding = 0.0F;
            passportPadding = 0.0F;
            mobileNumberState = 0;
            nationalIdState = 0;
            errorNudgeVisibility = 0;
            dialCodeHasError = false;
            firstNameEndIcon = 0;
            lastNameEndIcon = 0;
            firstNameState = 0;
            lastNameErrorText = null;
            passportState = 0;
            lastNameState = 0;
            firstNameErrorText = null;
            noteVisibility = 0;
            passportEndIcon = 0;
            nationalIdExpDateEndIcon = 0;
            nationalIdInvalid = false;
            nationalIdErrorText = null;
            nationalIdEndIcon = 0;
            mobileNumberErrorText = null;
            mobileNumberEndIcon = 0;
            expiryDateErrorText = null;
            expiryDateEndIcon = 0;
            expiryDateInvalid = false;
            firstNameInvalid = false;
            passportInvalid = false;
            lastNameInvalid = false;
            mobileNumberInvalid = false;
            nationalIdExpDateOtherError = false;
            nationalIdExpDateInvalid = false;
            expiryDateOtherError = false;
            nationalIdExpDateErrorText = null;
            countryErrorText = null;
            passportErrorText = null;
            countryInvalid = false;
        }

        // Each second-error check is true only when the field's "not -1" branch bit was set in
        // this pass and the state equals -2. When the field was skipped, that bit is absent and
        // the result is false.
        boolean firstNameOtherError = (dirtyFlags & 0x10000000000000L) != 0 && firstNameState == -2;
        boolean mobileNumberOtherError = (dirtyFlags & 0x40000000000L) != 0 && mobileNumberState == -2;
        boolean passportOtherError = (dirtyFlags2 & 4L) != 0 && passportState == -2;
        boolean nationalIdOtherError = (dirtyFlags & 0x1000000L) != 0 && nationalIdState == -2;

        // The masks are recomputed from the widened dirtyFlags. The branch bits added above all
        // lie at bit 22 or higher, outside these masks, so each value equals the one tested inside
        // the block.
        long expiryDateDirty = dirtyFlags & 0x340000L;
        // Worked example: expiry state -2 makes expiryDateOtherError true, so the error shows.
        // State -1 shows it through expiryDateInvalid. State 0 leaves both false.
        boolean expiryDateShowError = expiryDateDirty != 0 ? (expiryDateOtherError ? true : expiryDateInvalid) : false;
        long nationalIdExpDateDirty = dirtyFlags & 0x300800L;
        boolean nationalIdExpDateShowError = nationalIdExpDateDirty != 0 ? (nationalIdExpDateOtherError ? true : nationalIdExpDateInvalid) : false;
        boolean lastNameOtherError = (dirtyFlags & 0x400000000L) != 0 && lastNameState == -2;
        long nationalIdDirty = dirtyFlags & 0x302000L;
        // For the fields that track both cases, the error shows when the state is -1 or the
        // second-error check passed; a clean pass for the field yields false.
        boolean nationalIdShowError = nationalIdDirty != 0 ? (nationalIdInvalid ? true : nationalIdOtherError) : false;
        long lastNameDirty = dirtyFlags & 0x300010L;
        boolean lastNameShowError = lastNameDirty != 0 ? (lastNameInvalid ? true : lastNameOtherError) : false;
        long mobileNumberDirty = dirtyFlags & 0x300100L;
        boolean mobileNumberShowError = mobileNumberDirty != 0 ? (mobileNumberInvalid ? true : mobileNumberOtherError) : false;
        long firstNameDirty = dirtyFlags & 0x300040L;
        boolean firstNameShowError = firstNameDirty != 0 ? (firstNameInvalid ? true : firstNameOtherError) : false;
        long passportDirty = dirtyFlags & 0x300008L;
        boolean passportShowError = passportDirty != 0 ? (passportInvalid ? true : passportOtherError) : false;

        // 0x280000 is bit 19 plus the full-refresh bit, so the dial-code listener is reset on its
        // own bit, separately from the seven text fields below.
        if ((dirtyFlags & 0x280000L) != 0) {
            RequestOtpBindingAdapter.setTextChangedListener(this.editTextEmergencyDialCode, null);
        }
        // These seven text fields share the two refresh bits 0x100000 and 0x200000 and have no
        // per-field bit for their listener.
        if ((dirtyFlags & 0x300000L) != 0) {
            RequestOtpBindingAdapter.setTextChangedListener(this.editTextEmergencyFirstName, null);
            RequestOtpBindingAdapter.setTextChangedListener(this.editTextEmergencyLastName, null);
            RequestOtpBindingAdapter.setTextChangedListener(this.editTextExpiryDate, null);
            RequestOtpBindingAdapter.setTextChangedListener(this.editTextMobileNumber, null);
            RequestOtpBindingAdapter.setTextChangedListener(this.editTextNationalId, null);
            RequestOtpBindingAdapter.setTextChangedListener(this.editTextNationalIdExpDate, null);
            RequestOtpBindingAdapter.setTextChangedListener(this.editTextPassportNumber, null);
        }
        // Applies VISIBLE or GONE as computed from field 5.
        if ((dirtyFlags & 0x300020L) != 0) {
            this.errorNudgeLayout.setVisibility(errorNudgeVisibility);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            // The dial-code layout receives an empty message string, while the other layouts
            // receive a single space or a resource string.
            RequestOtpBindingAdapter.setTextInputLayoutError(this.textInputEmergencyDialCode, dialCodeHasError, "");
        }
        // Updates the end icon separately from the error state, because the icon and the state
        // come from different fields (17 and 6).
        if ((dirtyFlags & 0x320000L) != 0) {
            this.textInputEmergencyFirstName.setEndIconDrawable(firstNameEndIcon);
        }
        // setPaddingBottom changes only the bottom edge and leaves the layout's other padding as
        // it was.
        if (firstNameDirty != 0) {
            ViewBindingAdapter.setPaddingBottom(this.textInputEmergencyFirstName, firstNamePadding);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.textInputEmergencyFirstName, firstNameShowError, firstNameErrorText);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            this.textInputEmergencyLastName.setEndIconDrawable(lastNameEndIcon);
        }
        if (lastNameDirty != 0) {
            ViewBindingAdapter.setPaddingBottom(this.textInputEmergencyLastName, lastNamePadding);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.textInputEmergencyLastName, lastNameShowError, lastNameErrorText);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            this.textInputExpiryDate.setEndIconDrawable(expiryDateEndIcon);
        }
        if (expiryDateDirty != 0) {
            RequestOtpBindingAdapter.setTextInputLayoutError(this.textInputExpiryDate, expiryDateShowError, expiryDateErrorText);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            this.textInputMobileNumber.setEndIconDrawable(mobileNumberEndIcon);
        }
        if (mobileNumberDirty != 0) {
            ViewBindingAdapter.setPaddingBottom(this.textInputMobileNumber, mobileNumberPadding);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.textInputMobileNumber, mobileNumberShowError, mobileNumberErrorText);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            this.textInputNationalId.setEndIconDrawable(nationalIdEndIcon);
        }
        if (nationalIdDirty != 0) {
            ViewBindingAdapter.setPaddingBottom(this.textInputNationalId, nationalIdPadding);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.textInputNationalId, nationalIdShowError, nationalIdErrorText);
        }
        // Country passes countryInvalid directly, which is true only for -1, rather than a
        // combined -1 or -2 flag.
        if ((dirtyFlags & 0x300002L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.textInputNationalIdCountry, countryPadding);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.textInputNationalIdCountry, countryInvalid, countryErrorText);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            this.textInputNationalIdExpDate.setEndIconDrawable(nationalIdExpDateEndIcon);
        }
        // No padding update follows for this field, because its block computes none.
        if (nationalIdExpDateDirty != 0) {
            RequestOtpBindingAdapter.setTextInputLayoutError(this.textInputNationalIdExpDate, nationalIdExpDateShowError, nationalIdExpDateErrorText);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            this.textInputPassportNumber.setEndIconDrawable(passportEndIcon);
        }
        if (passportDirty != 0) {
            ViewBindingAdapter.setPaddingBottom(this.textInputPassportNumber, passportPadding);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.textInputPassportNumber, passportShowError, passportErrorText);
        }
        // Applies the visibility from field 10 to the document note.
        if ((dirtyFlags & 0x300400L) != 0) {
            this.textDocumentNote.setVisibility(noteVisibility);
        }
        // Runs the included binding's pending pass after this one's views are set, so both update
        // in the same call.
        executeBindingsOn(noConnectionBinding);
    }
    // Pending-change bits; every bit set until the first binding pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Bits 1 and 2 record the note branch, and bits 4 and 8 the passport -1 branch, but only in
     * the local copy. After the constructor's invalidateAll, this field only ever receives zero.
     */
    public long mDirtyFlags2 = 0xffffffffffffffffL;
}
