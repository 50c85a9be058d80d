/*
 * Finds the interstitial layout's root, guideline, progress bar and progress text by id and passes
 * them to the abstract binding. The layout has no expressions, so a rebind only clears the dirty
 * flag. Construction clears the root's tag, links the root to this binding and schedules a first
 * rebind.
 */
package com.lannotix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;


public class FragmentInterstitialBindingImpl extends FragmentInterstitialBinding {

    /**
     * The ids map to slots as follows: guideline 1, download_progress_bar 2 (passed as
     * progressBar) and text_downloading_progress 3 (passed as progressText). The root is slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.core.R.id.guideline, 1);
        sViewsWithIds.put(com.lannotix.core.R.id.download_progress_bar, 2);
        sViewsWithIds.put(com.lannotix.core.R.id.text_downloading_progress, 3);
    }

    public FragmentInterstitialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentInterstitialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind, and hasPendingBindings reports true until the next
                // pass.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to views, so a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
