/*
 * Binds the ValleLia form screen to its view model's form LiveData. executeBindings reads the
 * LiveData from the model and registers it as local field 0. It then uses the current value to
 * enable or disable the save button and hands the LiveData itself to the form view. When the
 * LiveData emits, onFieldChange sets bit 0x1 and a new pass runs. Bit 0x2 marks a new view model
 * and 0x4 a full invalidation, and each of the three triggers the same work.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.sso.account.valleLia.ValleLiaForm;
import com.lannotix.sso.account.valleLia.ValleLiaFormView;
import com.lannotix.sso.account.valleLia.ValleLiaViewModel;

public class FragmentValleLiaFormDetailsBindingImpl extends FragmentValleLiaFormDetailsBinding {

    /**
     * Only the toolbar, close button and scroll view are mapped by id. The form view and save
     * button occupy slots 1 and 2 without an id entry, and the constructor clears their tags.
     */
    public static final SparseIntArray valleLiaFormViewIdIndexMap;
    static {
        valleLiaFormViewIdIndexMap = new SparseIntArray();
        valleLiaFormViewIdIndexMap.put(com.lannotix.sso.R.id.toolbar, 3);
        valleLiaFormViewIdIndexMap.put(com.lannotix.sso.R.id.btn_close, 4);
        valleLiaFormViewIdIndexMap.put(com.lannotix.sso.R.id.scroll_view, 5);
    }

    public FragmentValleLiaFormDetailsBindingImpl(
            DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, valleLiaFormViewIdIndexMap));
    }
    private FragmentValleLiaFormDetailsBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves id 0 for the form LiveData observed in executeBindings.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[4]
            , (AppCompatButton) bindings[2]
            , (ValleLiaFormView) bindings[1]
            , (NestedScrollView) bindings[5]
            , (Toolbar) bindings[3]
            );
        this.saveButton.setTag(null);
        this.formView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside mask 0x7, so the first pass runs even before a model is
                // set. That pass leaves the save button disabled.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setViewModel((ValleLiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ValleLiaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is registered only with the form LiveData, which is what makes
                // this cast hold.
                return onChangeViewModelFormLiveData((MutableLiveData<ValleLiaForm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormLiveData(MutableLiveData<ValleLiaForm> ViewModelFormLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive during this pass schedule
            // a new one.
            mDirtyFlags = 0;
        }
        ValleLiaViewModel viewModel = mViewModel;
        MutableLiveData<ValleLiaForm> viewModelFormLiveData = null;
        boolean valleLiaFormIsSaveButtonEnabled = false;
        ValleLiaForm valleLiaForm = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFormLiveData()
                    viewModelFormLiveData = viewModel.getFormLiveData();
                }
                // Registers the current LiveData as field 0, replacing the previous one when the
                // model has changed. With a null model this is called with null.
                updateLiveDataRegistration(0, viewModelFormLiveData);

                if (viewModelFormLiveData != null) {
                    // read viewModel.formLiveData.getValue()
                    valleLiaForm = viewModelFormLiveData.getValue();
                }

                // A null model, LiveData or value leaves the button disabled. For example, before
                // the LiveData has a value, the save button stays off.
                if (valleLiaForm != null) {
                    // read ValleLiaForm.isSaveButtonEnabled
                    valleLiaFormIsSaveButtonEnabled = valleLiaForm.isSaveButtonEnabled();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.saveButton.setEnabled(valleLiaFormIsSaveButtonEnabled);
            // The form view receives the LiveData rather than its value, and the LiveData is null
            // when no model is set.
            ValleLiaFormView.setLiveData(this.formView, viewModelFormLiveData);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
