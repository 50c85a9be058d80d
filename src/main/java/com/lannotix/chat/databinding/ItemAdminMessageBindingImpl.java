/*
 * Concrete binding for the admin-message row: it finds the layout's views once, passes them to the
 * parent constructor and tracks pending work in a dirty-flag word. No variables are bound, so
 * setVariable accepts any id without storing anything, and executeBindings only clears the flag.
 * The public constructor maps the view tree into an array of 11 slots, and the private constructor
 * casts those slots into the typed fields.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class ItemAdminMessageBindingImpl extends ItemAdminMessageBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because those
     * two views are located through their tags, which is why the constructor later clears those
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.chat.R.id.reaction_view, 2);
        sViewsWithIds.put(com.lannotix.chat.R.id.text_view_date, 3);
        sViewsWithIds.put(com.lannotix.chat.R.id.image_view_user, 4);
        sViewsWithIds.put(com.lannotix.chat.R.id.last_message_tail, 5);
        sViewsWithIds.put(com.lannotix.chat.R.id.message_root, 6);
        sViewsWithIds.put(com.lannotix.chat.R.id.text_view_user_name, 7);
        sViewsWithIds.put(com.lannotix.chat.R.id.text_view_message, 8);
        sViewsWithIds.put(com.lannotix.chat.R.id.text_view_time, 9);
        sViewsWithIds.put(com.lannotix.chat.R.id.iv_pin_message_indicator, 10);
    }

    public ItemAdminMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root, the tagged layout and the nine views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemAdminMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parameter order of the parent constructor. The
        // reaction slot holds the included layout's root, and ReactionCountViewBinding.bind wraps
        // it in its own binding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , bindings[2] != null ? ReactionCountViewBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The tags that were used to locate views are cleared. setRootTag then marks the root so
        // the binding can be found from that view later.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Sets a dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only invalidation bit because there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
      // This layout declares no variable, yet every id is reported as set and the value is
      // dropped.
      boolean variableSet = true;
      return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
