/*
 * Shows a mini app's icon, titles and terms text from the view model's LiveData, and embeds the
 * side-by-side button binding. Invalidation, pending checks, the lifecycle owner and execution are
 * all passed on to the nested binding, so both update together. Observer slot 0 watches the nested
 * binding and slot 1 the mini app LiveData. Their changes and setViewModel each set one dirty bit,
 * and executeBindings recomputes the views when any bit except the nested one is set.
 */
package com.lannotix.miniapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lannotix.miniapps.R;

public class FragmentTermsAndConditionBindingImpl extends FragmentTermsAndConditionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the size given to mapBindings. The include table says the root, slot
        // 0, contains the button layout, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"button_side_by_side"},
            new int[] {5},
            new int[] {R.layout.button_side_by_side});
        // The permission list and security icon are found by id into slots 6 and 7; they are
        // passed to the superclass but not bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_permission, 6);
        sViewsWithIds.put(R.id.ivSecurityIcon, 7);
    }
    // 0x1: included buttons, 0x2: mini app live data, 0x4: view model, 0x8: full rebind
    public long mDirtyFlags = -1;

    public FragmentTermsAndConditionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTermsAndConditionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1, the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.lannotix.miniapps.databinding.ButtonSideBySideBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Marks the nested binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.buttonSideBySide);
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.title.setTag(null);
        this.tncText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit, then also invalidates the nested binding, so one call
            // resets both.
            mDirtyFlags = 0x8L;
        }
        buttonSideBySide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the nested buttons have work, even if this binding's own flags
        // are zero.
        if (buttonSideBySide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested binding observes under the same lifecycle.
        buttonSideBySide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.lannotix.miniapps.ui.naluri.MiniAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is ORed in so a pending LiveData bit 0x2 survives; flags 0x2 become 0x6.
            mDirtyFlags |= 0x4L;
        }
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
            case 0 :
                // Slot 0 is the nested binding and slot 1 the LiveData, and each maps to its own
                // dirty bit.
                return onChangeButtonSideBySide((com.lannotix.miniapps.databinding.ButtonSideBySideBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMiniapps((androidx.lifecycle.MutableLiveData<com.lannotix.miniapps.ui.naluri.MiniApp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonSideBySide(com.lannotix.miniapps.databinding.ButtonSideBySideBinding ButtonSideBySide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMiniapps(androidx.lifecycle.MutableLiveData<com.lannotix.miniapps.ui.naluri.MiniApp> ViewModelMiniapps, int fieldId) {
        // Only field id 0 sets bit 0x2; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock so bits set by a concurrent change are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMiniappsIcon = 0;
        java.lang.String viewModelMiniappsTitle = null;
        java.lang.String viewModelMiniappsTncString = null;
        androidx.lifecycle.LiveData<com.lannotix.miniapps.ui.naluri.MiniApp> viewModelMiniapps = null;
        java.lang.String viewModelMiniappsToolbarTitle = null;
        com.lannotix.miniapps.ui.naluri.MiniAppViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelMiniappsIconDrawable = null;
        android.content.Context rootContext = null;
        com.lannotix.miniapps.ui.naluri.MiniApp viewModelMiniappsValue = null;

        // Mask 0xe is bits 0x2, 0x4 and 0x8 and leaves out 0x1, so a change reported only by the
        // nested binding skips recomputation. For example, flags 0x1 give 0x1 & 0xe = 0, and only
        // executeBindingsOn runs.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelMiniapps = viewModel.getMiniappLiveData();
                }
                // Registers observer slot 1 on the current LiveData, or removes it when the
                // LiveData is null.
                updateLiveDataRegistration(1, viewModelMiniapps);

                if (viewModelMiniapps != null) {
                    viewModelMiniappsValue = viewModelMiniapps.getValue();
                }

                // With no value the icon id stays 0, so no drawable is loaded and the icon is
                // cleared along with the texts.
                if (viewModelMiniappsValue != null) {
                    viewModelMiniappsIcon = viewModelMiniappsValue.getIcon();
                    viewModelMiniappsTitle = viewModelMiniappsValue.getTitle();
                    viewModelMiniappsTncString = viewModelMiniappsValue.getTnc();
                    viewModelMiniappsToolbarTitle = viewModelMiniappsValue.getToolbarTitle();
                }
            // The icon is a drawable resource id resolved against the root view's context on every
            // full pass that has a non-zero id.
            rootContext = getRoot().getContext();
            if (viewModelMiniappsIcon != 0) {
                viewModelMiniappsIconDrawable = rootContext.getDrawable(viewModelMiniappsIcon);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelMiniappsIconDrawable);
            this.toolbar.setTitle(viewModelMiniappsToolbarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelMiniappsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tncText, viewModelMiniappsTncString);
        }
        // Runs outside the mask test, so the nested buttons are executed on every pass even when
        // nothing here changed.
        executeBindingsOn(buttonSideBySide);
    }
}
