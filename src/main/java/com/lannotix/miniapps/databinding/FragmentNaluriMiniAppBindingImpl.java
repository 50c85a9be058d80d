/*
 * Fills the onboarding screen's texts and toolbar title from the view model's mini app LiveData.
 * setViewModel, or setVariable with id 76, stores the model and sets a dirty bit, and a change in
 * the observed LiveData reaches onFieldChange and sets another. executeBindings snapshots and
 * clears the bits under the lock, re-registers the observer on the current LiveData, reads its
 * value and writes four views. The image view is mapped but not bound.
 */
package com.lannotix.miniapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotix.miniapps.R;

public class FragmentNaluriMiniAppBindingImpl extends FragmentNaluriMiniAppBinding {

    /**
     * Only the image view is located by id, into slot 5. The bound views in slots 1 to 4 have
     * their tags cleared in the constructor instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mini_apps_image, 5);
    }
    // 0x1: mini app live data, 0x2: view model, 0x4: full rebind
    public long mDirtyFlags = -1;

    public FragmentNaluriMiniAppBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 covers the root at slot 0 plus slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentNaluriMiniAppBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the mini app LiveData. This matches the
        // id passed to updateLiveDataRegistration and the case switched on in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.lannotix.core.ui.views.CropTopImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.onBoardingButton.setTag(null);
        this.onBoardingDescription.setTag(null);
        this.onBoardingTitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough to trigger a full pass, because executeBindings tests against
            // the mask 0x7.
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
    public void setViewModel(com.lannotix.miniapps.ui.naluri.MiniAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x2 so a pending LiveData change is kept; for example, flags 0x1 become
            // 0x3.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners using the same id 76 that setVariable accepts.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 76 is the view model. Any other id returns false.
        if (76 == variableId) {
            setViewModel((com.lannotix.miniapps.ui.naluri.MiniAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field. Other ids return false, so no rebind is requested
            // for them.
            case 0 :
                return onChangeViewModelMiniapps((androidx.lifecycle.MutableLiveData<com.lannotix.miniapps.ui.naluri.MiniApp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMiniapps(androidx.lifecycle.MutableLiveData<com.lannotix.miniapps.ui.naluri.MiniApp> ViewModelMiniapps, int fieldId) {
        // Only field id 0 marks the binding dirty and returns true; other ids leave the flags
        // unchanged.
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
            // Copying and zeroing the flags under the lock means changes arriving during the pass
            // set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMiniappsOnBoardingTitle = null;
        java.lang.String viewModelMiniappsToolbarTitle = null;
        java.lang.String viewModelMiniappsOnBoardingDesc = null;
        androidx.lifecycle.LiveData<com.lannotix.miniapps.ui.naluri.MiniApp> viewModelMiniapps = null;
        java.lang.String viewModelMiniappsOnBoardingButtonText = null;
        com.lannotix.miniapps.ui.naluri.MiniAppViewModel viewModel = mViewModel;
        com.lannotix.miniapps.ui.naluri.MiniApp viewModelMiniappsValue = null;

        // Mask 0x7 covers all three bits, so any change recomputes everything. For example, flags
        // 0x2 from setViewModel alone still read the LiveData and set all four views.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelMiniapps = viewModel.getMiniappLiveData();
                }
                // Called even with null, so replacing or clearing the view model stops observation
                // of the previous LiveData.
                updateLiveDataRegistration(0, viewModelMiniapps);

                if (viewModelMiniapps != null) {
                    viewModelMiniappsValue = viewModelMiniapps.getValue();
                }

                // A null view model, LiveData or value leaves all four strings null, which clears
                // the texts and the toolbar title.
                if (viewModelMiniappsValue != null) {
                    viewModelMiniappsOnBoardingTitle = viewModelMiniappsValue.getOnBoardingTitle();
                    viewModelMiniappsToolbarTitle = viewModelMiniappsValue.getToolbarTitle();
                    viewModelMiniappsOnBoardingDesc = viewModelMiniappsValue.getOnBoardingDesc();
                    viewModelMiniappsOnBoardingButtonText = viewModelMiniappsValue.getOnBoardingButtonText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onBoardingButton, viewModelMiniappsOnBoardingButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onBoardingDescription, viewModelMiniappsOnBoardingDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onBoardingTitle, viewModelMiniappsOnBoardingTitle);
            this.toolbar.setTitle(viewModelMiniappsToolbarTitle);
        }
    }
}
