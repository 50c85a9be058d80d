/*
 * Binds the step verification layout, which has no variables. The constructor fills six view slots
 * and builds a LayoutSolleBexInfoBinding over the view in slot 5. executeBindings only clears the
 * dirty flag, because there is nothing to write to the views.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.faces.R;

@SuppressWarnings("unchecked")
public class FragmentStepVerificationBindingImpl extends FragmentStepVerificationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout; slots 1 to 5 are the id-only views, 5 the root of
        // the included travel document summary. The array size of 6 passed below must cover them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.travel_doc, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rv_steps, 3);
        sViewsWithIds.put(R.id.solle_bex_title, 4);
        sViewsWithIds.put(R.id.layout_solle_bex_info, 5);
    }
    /**
     * All bits stay set until the first bind; invalidateAll then uses only 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentStepVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentStepVerificationBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Arguments follow the superclass
        // parameter order, not slot order: rvSteps is slot 3 but comes first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , new LayoutSolleBexInfoBinding(bindingComponent, (android.view.View) bindings[5])
            );
        // Clears the root's tag, then setRootTag attaches this binding to the root.
        androidx.coordinatorlayout.widget.CoordinatorLayout _old = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        _old.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only makes hasPendingBindings report true until executeBindings runs.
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
        // Clearing the flag is the whole bind; hasPendingBindings then reports false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
