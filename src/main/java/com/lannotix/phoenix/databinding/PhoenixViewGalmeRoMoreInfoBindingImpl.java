/*
 * Concrete binding for the more-info panel. It gives each view ID a slot number, collects all
 * views into an array in one pass over the hierarchy, and hands the slots to the superclass
 * constructor in field order. The layout has no variables and no observed fields, so the dirty
 * flag only records that a rebind was requested, and executeBindings just clears it again.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.phoenix.R;

public class PhoenixViewGalmeRoMoreInfoBindingImpl extends PhoenixViewGalmeRoMoreInfoBinding  {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 belongs to the root, so the IDs
     * take slots 1 to 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.synopsis_title, 2);
        sViewsWithIds.put(R.id.synopsis_message, 3);
        sViewsWithIds.put(R.id.about_author_title, 4);
        sViewsWithIds.put(R.id.about_author_message, 5);
        sViewsWithIds.put(R.id.related_comics, 6);
    }

    public PhoenixViewGalmeRoMoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 7 slots, index 0 for the root and 1 to
        // 6 from sViewsWithIds; adding an ID here needs this count raised to stay above the
        // largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Each cast reads the slot its ID was given, for example slot 5 (about_author_message) becomes
     * the first view argument, aboutAuthorMessage; a view of another type in the layout fails its
     * cast here.
     */
    private PhoenixViewGalmeRoMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.components.TextView) bindings[5]
            , (com.lannotix.phoenix.components.TextView) bindings[4]
            , (com.lannotix.phoenix.components.AvatarView) bindings[1]
            , (com.lannotix.phoenix.widgets.CardsCarouselView) bindings[6]
            , (com.lannotix.phoenix.components.TextView) bindings[3]
            , (com.lannotix.phoenix.components.TextView) bindings[2]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, so the library can later find the binding
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks a rebind as pending; requestRebind then schedules
                // executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, since the field starts
            // with all bits set and invalidateAll sets bit 0 again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any variableId and value without storing either and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, running the bindings only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
