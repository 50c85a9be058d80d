/*
 * Keeps the delete-card form's views in step with a RequestCardDetailsViewModel. Each of the view
 * model's eight LiveData values gets a slot from 0 to 7 and a dirty bit of 1<<slot. A change
 * reported through onFieldChange sets that bit; setViewModel sets 0x100, and invalidateAll
 * replaces the flags with 0x200. Each of these then asks for a rebind. executeBindings takes and
 * clears the flags under the lock, recomputes only the values whose mask (0x300 plus the slot bit)
 * is dirty and re-registers those LiveData observers. It then applies the results to the input
 * layouts, the confirm button and the checkbox, and the four nested listener classes pass focus
 * and checked events back to the view model that was bound last.
 */
package com.lannotix.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.layout.FontableButton;
import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.mobile.R;
import com.lannotix.model.RequestCardDetailsViewModel;
import com.lannotix.phoenix.widgets.ToolbarView;
import com.lannotix.sso.otp.request.RequestOtpBindingAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentDeleteCardBindingImpl extends FragmentDeleteCardBinding  {

    /**
     * Maps layout view ids to indexes 10 to 21 in the 22-slot bindings array that mapBindings
     * fills; indexes 0 to 9 hold the root and the other views the constructor reaches by index,
     * which are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.scroll_view_content, 11);
        sViewsWithIds.put(R.id.card_request_root_layout, 12);
        sViewsWithIds.put(R.id.error_message, 13);
        sViewsWithIds.put(R.id.error_icon, 14);
        sViewsWithIds.put(R.id.textview_error_title, 15);
        sViewsWithIds.put(R.id.tv_add_card, 16);
        sViewsWithIds.put(R.id.tv_btn_delete, 17);
        sViewsWithIds.put(R.id.et_card_number_del, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.tv_msg_expire_card, 20);
        sViewsWithIds.put(R.id.tv_card_tnc, 21);
    }
    // listeners
    public OnFocusChangeListenerImpl expiryDateFocusListener;
    /**
     * The four listener fields are created once, on the first pass that has a view model, and are
     * then only pointed at the current view model by setValue on later passes.
     */
    public OnFocusChangeListenerImpl1 nameFocusListener;
    public OnFocusChangeListenerImpl2 cvvFocusListener;
    public OnCheckedChangeListenerImpl checkedChangeListener;
    // dirty flags: bits 0-7 are the live data fields, bit 8 the view model, bit 9 invalidate all
    public long mDirtyFlags = -1L;

    public FragmentDeleteCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root into a 22-slot array using sViewsWithIds, and the
        // private constructor below unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private FragmentDeleteCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots this binding observes, matching localFieldId 0 to 7 in
        // onFieldChange and the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 8
            , (Barrier) bindings[19]
            , (FontableButton) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (AppCompatCheckBox) bindings[8]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (TextInputEditText) bindings[18]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[2]
            , (ScrollView) bindings[11]
            , (AppCompatTextView) bindings[15]
            , (ToolbarView) bindings[10]
            , (FontableTextView) bindings[16]
            , (FontableTextView) bindings[17]
            , (AppCompatTextView) bindings[21]
            , (FontableTextView) bindings[20]
            );
        // Clears the tags on the bound views and on the root after mapping, and setRootTag then
        // ties the root view to this binding.
        this.confirmButton.setTag(null);
        this.consentCheckBox.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.fourthInputLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x200 so the first executeBindings recomputes every
        // value, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x200 alone is enough, because every compute and
                // apply mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 that is present before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 76 is the only variable id accepted. Any other id leaves the binding untouched and
        // returns false, so the caller knows the value was not applied.
        if (76 == variableId) {
            setViewModel((RequestCardDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RequestCardDetailsViewModel ViewModel) {
        // Only the dirty bit is written under the lock. Bit 0x100 is part of every mask, so the
        // next pass re-reads every LiveData getter and rebuilds every listener from the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration, so slot n sets
        // bit 1<<n. For example, a change in the CVV error LiveData (slot 3) sets 0x8, and the
        // next pass runs only the blocks masked with 0x308. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResId((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorIconIdName((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorIconCvv((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCvvErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelExpiryDateErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorIconIdExpiry((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelHolderNameErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelShowUpdateSaveButtonLiveData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResId(MutableLiveData<Integer> ViewModelResId, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other id returns false and leaves the flags
        // unchanged, and the seven handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIconIdName(MutableLiveData<Integer> ViewModelErrorIconIdName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIconCvv(MutableLiveData<Integer> ViewModelErrorIconCvv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCvvErrorLiveData(MutableLiveData<Integer> ViewModelCvvErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpiryDateErrorLiveData(MutableLiveData<Integer> ViewModelExpiryDateErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIconIdExpiry(MutableLiveData<Integer> ViewModelErrorIconIdExpiry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHolderNameErrorLiveData(MutableLiveData<Integer> ViewModelHolderNameErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUpdateSaveButtonLiveData(MutableLiveData<Integer> ViewModelShowUpdateSaveButtonLiveData, int fieldId) {
        // Slot 7 uses 0x80, the highest LiveData bit, because 0x100 and 0x200 belong to
        // setViewModel and invalidateAll.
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
        // Snapshotting and clearing under the lock means a change that arrives during the pass
        // sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same view model even if setViewModel
        // replaces the field during the pass.
        RequestCardDetailsViewModel viewModel = mViewModel;
        // Each default is applied only when its compute block also ran, because the compute step
        // and the apply step below share the same mask.
        Drawable confirmButtonBackground = null;
        boolean holderNameErrorShown = false;
        float holderNamePaddingBottom = 0;
        String expiryDateErrorMessage = null;
        int confirmButtonTextColor = 0;
        Drawable cvvEndIcon = null;
        Drawable holderNameEndIcon = null;
        boolean cvvErrorIsZero = false;
        int cvvErrorValue = 0;
        int expiryDateErrorValue = 0;
        float cvvPaddingBottom = 0;
        Drawable expiryDateEndIcon = null;
        OnFocusChangeListenerImpl1 viewModelOnNameFocusChanged = null;
        Drawable cardEndIcon = null;
        boolean expiryDateErrorIsZero = false;
        OnFocusChangeListenerImpl2 viewModelOnCvvFocusChanged = null;
        TextWatcher viewModelExpiryDateTextWatcher = null;
        TextWatcher viewModelCvvTextWatcher = null;
        OnFocusChangeListenerImpl viewModelOnExpiryDateFocusChanged = null;
        OnCheckedChangeListenerImpl viewModelOnPreferredCardChanged = null;
        TextWatcher viewModelCardHolderTextWatcher = null;
        String holderNameErrorMessage = null;
        float expiryDatePaddingBottom = 0;
        String cvvErrorMessage = null;

        // 0x3ff covers all ten flag bits, so nothing is recomputed when none of them is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Listeners and text watchers depend only on the view model itself, so they are
            // rebuilt only for bit 0x100 or 0x200. With a null view model they stay null, and null
            // is what the apply step hands to the views.
            if (((dirtyFlags & 0x300L) != 0) && (viewModel != null)) {
                // read viewModel::onPreferredCardChanged
                viewModelOnPreferredCardChanged = (((checkedChangeListener == null) ? (checkedChangeListener = new OnCheckedChangeListenerImpl()) : checkedChangeListener).setValue(viewModel));
                // read viewModel::expiryDateTextWatcher
                viewModelExpiryDateTextWatcher = viewModel.getExpiryDateTextWatcher();
                // read viewModel::onExpiryDateFocusChanged
                viewModelOnExpiryDateFocusChanged = (((expiryDateFocusListener == null) ? (expiryDateFocusListener = new OnFocusChangeListenerImpl()) : expiryDateFocusListener).setValue(viewModel));
                // read viewModel::cardHolderTextWatcher
                viewModelCardHolderTextWatcher = viewModel.getCardHolderTextWatcher();
                // read viewModel::onNameFocusChanged
                viewModelOnNameFocusChanged = (((nameFocusListener == null) ? (nameFocusListener = new OnFocusChangeListenerImpl1()) : nameFocusListener).setValue(viewModel));
                // read viewModel::cvvTextWatcher
                viewModelCvvTextWatcher = viewModel.getCvvTextWatcher();
                // read viewModel::onCvvFocusChanged
                viewModelOnCvvFocusChanged = (((cvvFocusListener == null) ? (cvvFocusListener = new OnFocusChangeListenerImpl2()) : cvvFocusListener).setValue(viewModel));
            }
            // Runs for bit 0x1 or for a view-model or invalidate-all change. A null view model or
            // a null value unboxes to 0, and that 0 is still passed to getDrawable as the resource
            // id.
            if (((dirtyFlags & 0x301L) != 0L)) {
                LiveData<Integer> viewModelResId = null;
                if (viewModel != null) {
                    // read viewModel::resId
                    viewModelResId = viewModel.getResId();
                }
                // Re-registers slot 0 on the current LiveData, or on null to stop observing it, so
                // that later value changes come back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelResId);
                // read viewModel::resId.getValue() as a drawable
                cardEndIcon = getRoot().getContext().getDrawable(ViewDataBinding.safeUnbox(viewModelResId != null ? viewModelResId.getValue() : null));
            }
            // Same pattern as the card icon, with slot 1 and bit 0x2; the drawable ends up as the
            // holder-name layout's end icon.
            if (((dirtyFlags & 0x302L) != 0L)) {
                LiveData<Integer> viewModelErrorIconIdName = null;
                if (viewModel != null) {
                    // read viewModel::errorIconIdName
                    viewModelErrorIconIdName = viewModel.getErrorIconIdName();
                }
                updateLiveDataRegistration(1, viewModelErrorIconIdName);
                holderNameEndIcon = getRoot().getContext().getDrawable(ViewDataBinding.safeUnbox(viewModelErrorIconIdName != null ? viewModelErrorIconIdName.getValue() : null));
            }
            // Same pattern with slot 2 and bit 0x4; the drawable ends up as the CVV layout's end
            // icon.
            if (((dirtyFlags & 0x304L) != 0L)) {
                LiveData<Integer> viewModelErrorIconCvv = null;
                if (viewModel != null) {
                    // read viewModel::errorIconCvv
                    viewModelErrorIconCvv = viewModel.getErrorIconCvv();
                }
                updateLiveDataRegistration(2, viewModelErrorIconCvv);
                cvvEndIcon = getRoot().getContext().getDrawable(ViewDataBinding.safeUnbox(viewModelErrorIconCvv != null ? viewModelErrorIconCvv.getValue() : null));
            }
            // Slot 3 drives the CVV layout's error, message and bottom padding. A value of 0 picks
            // invalid_cvv_error_msg and dp_20 padding, and any other value gives a single-space
            // message and dp_0. A null view model or value unboxes to 0, so it takes the first
            // branch.
            if (((dirtyFlags & 0x308L) != 0L)) {
                LiveData<Integer> viewModelCvvErrorLiveData = null;
                if (viewModel != null) {
                    // read viewModel::cvvErrorLiveData
                    viewModelCvvErrorLiveData = viewModel.getCvvErrorLiveData();
                }
                updateLiveDataRegistration(3, viewModelCvvErrorLiveData);
                cvvErrorValue = ViewDataBinding.safeUnbox(viewModelCvvErrorLiveData != null ? viewModelCvvErrorLiveData.getValue() : null);
                // read viewModel::cvvErrorLiveData.getValue() == 0
                cvvErrorIsZero = cvvErrorValue == 0;
                // Holds whenever this block runs. It records in the local flags which branch was
                // taken, and 0x40000 (the non-zero branch) is read after this block to decide
                // whether a value of 1 shows the error.
                if ((dirtyFlags & 0x308L) != 0) {
                    if (cvvErrorIsZero) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                if (cvvErrorIsZero) {
                    cvvErrorMessage = secondInputLayout.getResources().getString(R.string.invalid_cvv_error_msg);
                }
                else {
                    cvvErrorMessage = " ";
                }
                if (cvvErrorIsZero) {
                    cvvPaddingBottom = secondInputLayout.getResources().getDimension(R.dimen.dp_20);
                }
                else {
                    cvvPaddingBottom = secondInputLayout.getResources().getDimension(R.dimen.dp_0);
                }
            }
            // Slot 4 drives the expiry-date layout in the same way: 0 gives invalid_date_error_msg
            // with dp_16 padding, and other values give a single-space message with dp_0.
            if (((dirtyFlags & 0x310L) != 0L)) {
                LiveData<Integer> viewModelExpiryDateErrorLiveData = null;
                if (viewModel != null) {
                    // read viewModel::expiryDateErrorLiveData
                    viewModelExpiryDateErrorLiveData = viewModel.getExpiryDateErrorLiveData();
                }
                updateLiveDataRegistration(4, viewModelExpiryDateErrorLiveData);
                expiryDateErrorValue = ViewDataBinding.safeUnbox(viewModelExpiryDateErrorLiveData != null ? viewModelExpiryDateErrorLiveData.getValue() : null);
                // read viewModel::expiryDateErrorLiveData.getValue() == 0
                expiryDateErrorIsZero = expiryDateErrorValue == 0;
                // 0x4000 marks the non-zero branch and is read after this block for the value-1
                // case.
                if ((dirtyFlags & 0x310L) != 0) {
                    if (expiryDateErrorIsZero) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if (expiryDateErrorIsZero) {
                    expiryDatePaddingBottom = thirdInputLayout.getResources().getDimension(R.dimen.dp_16);
                }
                else {
                    expiryDatePaddingBottom = thirdInputLayout.getResources().getDimension(R.dimen.dp_0);
                }
                if (expiryDateErrorIsZero) {
                    expiryDateErrorMessage = thirdInputLayout.getResources().getString(R.string.invalid_date_error_msg);
                }
                else {
                    expiryDateErrorMessage = " ";
                }
            }
            // Same pattern with slot 5 and bit 0x20; the drawable ends up as the expiry-date
            // layout's end icon.
            if (((dirtyFlags & 0x320L) != 0L)) {
                LiveData<Integer> viewModelErrorIconIdExpiry = null;
                if (viewModel != null) {
                    // read viewModel::errorIconIdExpiry
                    viewModelErrorIconIdExpiry = viewModel.getErrorIconIdExpiry();
                }
                updateLiveDataRegistration(5, viewModelErrorIconIdExpiry);
                expiryDateEndIcon = getRoot().getContext().getDrawable(ViewDataBinding.safeUnbox(viewModelErrorIconIdExpiry != null ? viewModelErrorIconIdExpiry.getValue() : null));
            }
            // Slot 6 drives the holder-name layout. The error is shown only for a value of 1,
            // padding is dp_16 for 0 and dp_0 otherwise, and the message is a single space in
            // every case. For example, 1 shows the error with dp_0 padding, while 0 hides it with
            // dp_16.
            if (((dirtyFlags & 0x340L) != 0L)) {
                LiveData<Integer> viewModelHolderNameErrorLiveData = null;
                if (viewModel != null) {
                    // read viewModel::holderNameErrorLiveData
                    viewModelHolderNameErrorLiveData = viewModel.getHolderNameErrorLiveData();
                }
                updateLiveDataRegistration(6, viewModelHolderNameErrorLiveData);
                int holderNameErrorValue = ViewDataBinding.safeUnbox(viewModelHolderNameErrorLiveData != null ? viewModelHolderNameErrorLiveData.getValue() : null);
                // read viewModel::holderNameErrorLiveData.getValue() == 1
                holderNameErrorShown = holderNameErrorValue == 1;
                // read viewModel::holderNameErrorLiveData.getValue() == 0
                boolean holderNameErrorIsZero = holderNameErrorValue == 0;
                if ((dirtyFlags & 0x340L) != 0) {
                    if (holderNameErrorShown) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    if (holderNameErrorIsZero) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if (holderNameErrorIsZero) {
                    holderNamePaddingBottom = fourthInputLayout.getResources().getDimension(R.dimen.dp_16);
                }
                else {
                    holderNamePaddingBottom = fourthInputLayout.getResources().getDimension(R.dimen.dp_0);
                }
                holderNameErrorMessage = " ";
            }
            // Slot 7 picks the confirm button's style. Exactly 1 gives button_round with white
            // text; anything else, including a null view model or value that unboxes to 0, gives
            // button_round_grey with btn_txt_color_disable.
            if (((dirtyFlags & 0x380L) != 0L)) {
                LiveData<Integer> viewModelShowUpdateSaveButtonLiveData = null;
                if (viewModel != null) {
                    // read viewModel::showUpdateSaveButtonLiveData
                    viewModelShowUpdateSaveButtonLiveData = viewModel.getShowUpdateSaveButtonLiveData();
                }
                updateLiveDataRegistration(7, viewModelShowUpdateSaveButtonLiveData);
                // read viewModel::showUpdateSaveButtonLiveData.getValue() == 1
                boolean showUpdateSaveButton = ViewDataBinding.safeUnbox(viewModelShowUpdateSaveButtonLiveData != null ? viewModelShowUpdateSaveButtonLiveData.getValue() : null) == 1;
                if ((dirtyFlags & 0x380L) != 0) {
                    if (showUpdateSaveButton) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if (showUpdateSaveButton) {
                    confirmButtonBackground = AppCompatResources.getDrawable(confirmButton.getContext(), R.drawable.button_round);
                }
                else {
                    confirmButtonBackground = AppCompatResources.getDrawable(confirmButton.getContext(), R.drawable.button_round_grey);
                }
                if (showUpdateSaveButton) {
                    confirmButtonTextColor = getColorFromResource(confirmButton, R.color.white);
                }
                else {
                    confirmButtonTextColor = getColorFromResource(confirmButton, R.color.btn_txt_color_disable);
                }
            }
        }
        // an error value of 1 also shows the error, besides the 0 checked above
        boolean cvvErrorShown = ((dirtyFlags & 0x40000L) != 0) && cvvErrorValue == 1;
        // Worked CVV cases (expiry behaves the same way). Value 0 takes the zero branch, so the
        // check below turns the error on with the invalid-CVV message. Value 1 takes the non-zero
        // branch, sets 0x40000 and turns the error on with a single-space message. Value 2 leaves
        // it off. When the block did not run, both flags are forced false, but the apply step for
        // that layout is skipped too.
        boolean expiryDateErrorShown = ((dirtyFlags & 0x4000L) != 0) && expiryDateErrorValue == 1;
        if ((dirtyFlags & 0x310L) != 0) {
            if (expiryDateErrorIsZero) {
                expiryDateErrorShown = true;
            }
        }
        else {
            expiryDateErrorShown = false;
        }
        if ((dirtyFlags & 0x308L) != 0) {
            if (cvvErrorIsZero) {
                cvvErrorShown = true;
            }
        }
        else {
            cvvErrorShown = false;
        }
        // The apply steps reuse the compute masks, so each view is touched only when its inputs
        // were recomputed in this pass.
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindingAdapter.setBackground(this.confirmButton, confirmButtonBackground);
            this.confirmButton.setTextColor(confirmButtonTextColor);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Passing null as the last argument sets only the checked-change listener and no
            // attribute-change listener.
            CompoundButtonBindingAdapter.setListeners(this.consentCheckBox, viewModelOnPreferredCardChanged, null);
            // secondInput gets the CVV focus listener and watcher, thirdInput the expiry-date ones
            // and fourthInput the card-holder ones, matching the layouts whose errors are set
            // below.
            this.secondInput.setOnFocusChangeListener(viewModelOnCvvFocusChanged);
            RequestOtpBindingAdapter.setTextChangedListener(this.secondInput, viewModelCvvTextWatcher);
            this.thirdInput.setOnFocusChangeListener(viewModelOnExpiryDateFocusChanged);
            RequestOtpBindingAdapter.setTextChangedListener(this.thirdInput, viewModelExpiryDateTextWatcher);
            this.fourthInput.setOnFocusChangeListener(viewModelOnNameFocusChanged);
            RequestOtpBindingAdapter.setTextChangedListener(this.fourthInput, viewModelCardHolderTextWatcher);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // firstInputLayout receives only an end icon here, with no error or padding binding.
            this.firstInputLayout.setEndIconDrawable(cardEndIcon);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Padding and error state come from the same slot, so for each layout they always
            // change together in one pass.
            ViewBindingAdapter.setPaddingBottom(this.secondInputLayout, cvvPaddingBottom);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.secondInputLayout, cvvErrorShown, cvvErrorMessage);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.secondInputLayout.setEndIconDrawable(cvvEndIcon);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.thirdInputLayout, expiryDatePaddingBottom);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.thirdInputLayout, expiryDateErrorShown, expiryDateErrorMessage);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.thirdInputLayout.setEndIconDrawable(expiryDateEndIcon);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.fourthInputLayout, holderNamePaddingBottom);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.fourthInputLayout, holderNameErrorShown, holderNameErrorMessage);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The holder-name end icon comes from slot 1 (mask 0x302), not from the holder-name
            // error slot 6, so each can change without recomputing the other.
            this.fourthInputLayout.setEndIconDrawable(holderNameEndIcon);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The bound view model, assigned only through setValue from executeBindings.
         */
        public RequestCardDetailsViewModel value;
        /**
         * Returns null for a null view model, so the view's listener is cleared; otherwise it
         * returns this same cached instance.
         */
        public OnFocusChangeListenerImpl setValue(RequestCardDetailsViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0,boolean arg1) { 

            // Forwards each focus change of the expiry-date input to the view model; setValue
            // hands this instance out only while value is non-null.
            this.value.onExpiryDateFocusChanged(arg0, arg1); 
        }
    }
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{
        public RequestCardDetailsViewModel value;
        public OnFocusChangeListenerImpl1 setValue(RequestCardDetailsViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0,boolean arg1) { 

            // Forwards each focus change of the holder-name input to onNameFocusChanged on the
            // bound view model.
            this.value.onNameFocusChanged(arg0, arg1); 
        }
    }
    public static class OnFocusChangeListenerImpl2 implements android.view.View.OnFocusChangeListener{
        public RequestCardDetailsViewModel value;
        public OnFocusChangeListenerImpl2 setValue(RequestCardDetailsViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0,boolean arg1) { 

            // Forwards each focus change of the CVV input to onCvvFocusChanged on the bound view
            // model.
            this.value.onCvvFocusChanged(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        public RequestCardDetailsViewModel value;
        public OnCheckedChangeListenerImpl setValue(RequestCardDetailsViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) { 

            // Forwards the checkbox's new checked state to onPreferredCardChanged on the bound
            // view model.
            this.value.onPreferredCardChanged(arg0, arg1); 
        }
    }
}
