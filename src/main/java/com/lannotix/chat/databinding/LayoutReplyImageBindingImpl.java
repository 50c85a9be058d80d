/*
 * Holds the reply image layout's image view and its two text views, which mapBindings finds
 * through the id table below. The layout declares no variables, so the whole rebind cycle is one
 * dirty bit: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.chat.R;

public class LayoutReplyImageBindingImpl extends LayoutReplyImageBinding {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root, so
     * mapBindings is asked for an array of 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reply_image_view, 1);
        sViewsWithIds.put(R.id.reply_title, 2);
        sViewsWithIds.put(R.id.reply_description, 3);
    }

    /**
     * Starts with all bits set so the binding counts as pending before the constructor's
     * invalidateAll narrows it to one bit.
     */
    public long mDirtyFlags = -1L;

    public LayoutReplyImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutReplyImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange returns false;
        // slots 1 to 3 follow the id table, image then title then description.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once before the
        // first frame.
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
        // Nothing is stored here because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
