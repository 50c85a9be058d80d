/*
 * Binds the ValleLia screen. The constructor walks the tree with both a view-id map and an include
 * table, so the eight-slot array holds plain views as well as nested bindings for two included
 * layouts. Dirty bits record why a rebind is due: 0x1 and 0x2 for changes reported by the
 * full-screen and add-new-address child bindings, 0x4 for a new view model and 0x8 for a full
 * invalidation. executeBindings applies the matching updates to the children, then runs their own
 * passes.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.databinding.LayoutFullScreenBinding;
import com.lannotix.sso.account.valleLia.ValleLiaViewModel;

public class FragmentValleLiaBindingImpl extends FragmentValleLiaBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray valleLiaViewIdIndexMap;
    static {
        // Sized to the same eight slots mapBindings fills. The root (slot 0) includes
        // layout_full_screen, stored in slot 4. The content layout (slot 1) includes
        // item_add_new_address_dashed, stored in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_full_screen"},
            new int[] {4},
            new int[] {com.lannotix.core.R.layout.layout_full_screen});
        includedLayouts.setIncludes(1, 
            new String[] {"item_add_new_address_dashed"},
            new int[] {3},
            new int[] {com.lannotix.sso.R.layout.item_add_new_address_dashed});
        // Slot 2 (sub_title) is mapped as a plain view. The constructor wraps it with
        // ItemValleLiaHeaderBinding.bind only when it was found.
        valleLiaViewIdIndexMap = new SparseIntArray();
        valleLiaViewIdIndexMap.put(com.lannotix.sso.R.id.sub_title, 2);
        valleLiaViewIdIndexMap.put(com.lannotix.sso.R.id.toolbar, 5);
        valleLiaViewIdIndexMap.put(com.lannotix.sso.R.id.layout, 6);
        valleLiaViewIdIndexMap.put(com.lannotix.sso.R.id.recycler_view, 7);
    }

    public FragmentValleLiaBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, valleLiaViewIdIndexMap));
    }
    private FragmentValleLiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves ids 0 and 1, which onFieldChange routes to the full-screen
        // and add-new-address bindings.
        super(bindingComponent, root, 2
            , (ItemAddNewAddressDashedBinding) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (CoordinatorLayout) bindings[6]
            , (LayoutFullScreenBinding) bindings[4]
            , (RecyclerView) bindings[7]
            , bindings[2] != null ? ItemValleLiaHeaderBinding.bind((View) bindings[2]) : null
            , (Toolbar) bindings[5]
            );
        // Registers the included bindings as contained children so their rebind requests go
        // through this binding. Both calls need the fields set by super, so they come after it.
        setContainedBinding(this.addNewAddressBinding);
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.fullScreenBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        addNewAddressBinding.invalidateAll();
        fullScreenBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, because this binding runs their passes from
        // its own executeBindings.
        if (addNewAddressBinding.hasPendingBindings()) {
            return true;
        }
        if (fullScreenBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 76 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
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
            // Or-ing keeps bits that are already pending. For example, 0x8 from construction plus
            // 0x4 gives 0xc, so the next pass does both the static setup and the listener update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFullScreenBinding((LayoutFullScreenBinding) object, fieldId);
            case 1 :
                return onChangeAddNewAddressBinding((ItemAddNewAddressDashedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFullScreenBinding(LayoutFullScreenBinding FullScreenBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to ask for a rebind. Other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddNewAddressBinding(ItemAddNewAddressDashedBinding AddNewAddressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addNewAddressBinding.setLifecycleOwner(lifecycleOwner);
        fullScreenBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValleLiaViewModel viewModel = mViewModel;
        View.OnClickListener retryClickListener = null;

        // Mask 0xc means a new view model or a full refresh. With a null model the listener stays
        // null and is still passed to the child below.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOnButtonRetryClick()
                    retryClickListener = viewModel.getOnButtonRetryClick();
                }
        }
        // The resource texts and the error drawable do not depend on the model, so they are set
        // only on a full invalidation (bit 0x8), such as the first pass after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addNewAddressBinding.setLabel(getRoot().getResources().getString(com.lannotix.sso.R.string.account_family_friends_text_add_family_friends_default));
            this.fullScreenBinding.setErrorImageId(AppCompatResources.getDrawable(getRoot().getContext(), com.lannotix.sso.R.drawable.ic_no_internet));
            this.fullScreenBinding.setErrorSubTitle(getRoot().getResources().getString(com.lannotix.sso.R.string.error_no_internet_Connection));
            this.fullScreenBinding.setErrorTitle(getRoot().getResources().getString(com.lannotix.sso.R.string.error_unknown));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.fullScreenBinding.setRetryClickListener(retryClickListener);
        }
        // The children run last, so they bind the values just set on them in this pass.
        executeBindingsOn(addNewAddressBinding);
        executeBindingsOn(fullScreenBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
