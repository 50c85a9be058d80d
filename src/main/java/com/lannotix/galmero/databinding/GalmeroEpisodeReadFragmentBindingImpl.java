/*
 * Builds the episode-reading binding from an inflated tree and ties its dirty state to the
 * included no-connection layout. mapBindings fills a 10-slot array: slot 0 is the ConstraintLayout
 * root, slot 1 is the include's binding and slots 2 to 9 are the views found by id. The private
 * constructor casts each slot and passes them to the parent in its argument order. mDirtyFlags is
 * accessed under a lock on the binding: invalidateAll sets it, a change reported by the include
 * ORs in 0x1, and executeBindings clears it before rebinding the include.
 */
package com.lannotix.galmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.galmero.R;

public class GalmeroEpisodeReadFragmentBindingImpl extends GalmeroEpisodeReadFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root in 0, the include in 1 and eight id-mapped views in 2 to 9. This
        // count must match the 10 given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Places layout_no_connection, included under the root in slot 0, into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_connection"},
            new int[] {1},
            new int[] {com.lannotix.core.R.layout.layout_no_connection});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indices the private constructor casts. For example,
        // read_episode_layout becomes readEpisodeLayout from slot 2.
        sViewsWithIds.put(R.id.read_episode_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.readGuide_container, 7);
        sViewsWithIds.put(R.id.readGuide_image, 8);
        sViewsWithIds.put(R.id.readGuide_text, 9);
    }
    /**
     * Bit 0x1 tracks the include and 0x2 tracks a full invalidate. The initial -1 is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public GalmeroEpisodeReadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GalmeroEpisodeReadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, btnBack comes from slot 4 and
        // ivShare from slot 6, matching the ids registered above.
        super(bindingComponent, root, 1
            , (com.lannotix.phoenix.components.AvatarView) bindings[4]
            , (com.lannotix.phoenix.components.AvatarView) bindings[6]
            , (com.lannotix.core.databinding.LayoutNoConnectionBinding) bindings[1]
            , (com.lannotix.phoenix.pages.GalmeRoEpisodeReadPageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lannotix.phoenix.components.AvatarView) bindings[8]
            , (com.lannotix.phoenix.components.TextView) bindings[9]
            , (com.lannotix.phoenix.components.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the include, so the include's rebind requests pass
        // through here.
        setContainedBinding(this.layoutNoConnection);
        setRootTag(root);
        // Starts fully dirty so that the first pass covers this layout and the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, since a full invalidate covers it.
                mDirtyFlags = 0x2L;
        }
        // Without this call the include would keep its old state while this level rebinds.
        layoutNoConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include alone makes this binding report pending work.
        if (layoutNoConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        layoutNoConnection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the include, is observed; other ids return false.
                return onChangeLayoutNoConnection((com.lannotix.core.databinding.LayoutNoConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNoConnection(com.lannotix.core.databinding.LayoutNoConnectionBinding LayoutNoConnection, int fieldId) {
        // Field id 0 means the whole include changed, which sets 0x1. Any other field id leaves
        // the flags untouched.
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
        synchronized(this) {
            // Clearing first means a change made during the rebind marks the flags dirty again.
            mDirtyFlags = 0;
        }
        // There are no expressions at this level, so rebinding the include is the only work.
        executeBindingsOn(layoutNoConnection);
    }
}
