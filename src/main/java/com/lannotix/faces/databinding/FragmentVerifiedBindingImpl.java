/*
 * Binds the verified screen, which has no variables. The constructor maps eight view slots, the
 * ConstraintLayout root in slot 0 and seven id-only views in slots 1 to 7, and hands them to the
 * superclass. executeBindings only clears the dirty flag.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.faces.R;

@SuppressWarnings("unchecked")
public class FragmentVerifiedBindingImpl extends FragmentVerifiedBinding {

    /**
     * Gives the slots of the views found by id. The root takes slot 0 and is not listed, and the
     * size 8 passed to mapBindings covers slot 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.travel_doc, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.view2, 3);
        sViewsWithIds.put(R.id.iv_passport, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_doc_number, 6);
        sViewsWithIds.put(R.id.tv_doc_number2, 7);
    }
    public long mDirtyFlags = -1L;

    public FragmentVerifiedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentVerifiedBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: ivPassport is slot 4
        // but comes first, and tvName is slot 5 but comes sixth.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.view.View) bindings[1]
            , (com.lannotix.core.ui.views.PrefixSuffixTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            );
        // The root is both rootLayout and the bound root, so its tag is cleared before setRootTag
        // attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit in use; it keeps hasPendingBindings true until executeBindings
                // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The object passed in is ignored whatever its id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change here asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The bind only resets the flag, since no view depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
