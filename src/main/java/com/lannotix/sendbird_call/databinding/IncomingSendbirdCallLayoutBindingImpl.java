/*
 * Concrete incoming-panel binding with no variables or observed fields. The public constructor has
 * mapBindings fill five slots, with the root at 0 and the four id-marked views at 1 to 4, and
 * passes them to the superclass. The dirty-flag cycle then only sets and clears one bit, and
 * executeBindings writes nothing to the views.
 */
package com.lannotix.sendbird_call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.sendbird_call.R;

public class IncomingSendbirdCallLayoutBindingImpl extends IncomingSendbirdCallLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which array index each view lands in; the private
        // constructor's casts depend on them, with the reject icon at 1 and the accept icon at 2.
        sViewsWithIds.put(R.id.ivRejectCall, 1);
        sViewsWithIds.put(R.id.ivAcceptCall, 2);
        sViewsWithIds.put(R.id.tvReject, 3);
        sViewsWithIds.put(R.id.tvAccept, 4);
    }

    public IncomingSendbirdCallLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private IncomingSendbirdCallLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root is reached through the rootLayout field rather than bindings[0]; its tag is
        // cleared once mapBindings no longer needs it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single flag and requests a rebind; when this panel is included, the parent's
        // invalidateAll calls this method too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variableId as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; it makes hasPendingBindings, which the parent
            // also checks, return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
