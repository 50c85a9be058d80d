/*
 * Concrete binding for view_photo_passport. One walk over the tree fills an 18-element array in
 * which seventeen ids each have a fixed slot. The views are cast and passed to the parent in its
 * parameter order, and a single dirty-flag word tracks rebinding. No variables or observed fields
 * are handled, so executeBindings only clears that flag.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.faces.R;

public class ViewPhotoPassportBindingImpl extends ViewPhotoPassportBinding {

    /**
     * Slot numbers follow the layout's order, not the constructor's, so each cast below picks its
     * slot by id. For example, R.id.g_loading maps to 14, and bindings[14] is passed first as
     * loadingGroup; R.id.iv_photo maps to 1 and becomes photoImage.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.tv_photo, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.iv_state, 4);
        sViewsWithIds.put(R.id.iv_shield, 5);
        sViewsWithIds.put(R.id.tv_state, 6);
        sViewsWithIds.put(R.id.tv_loading, 7);
        sViewsWithIds.put(R.id.tv_loading_desc, 8);
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.iv_passport, 10);
        sViewsWithIds.put(R.id.tv_passport, 11);
        sViewsWithIds.put(R.id.g_passport, 12);
        sViewsWithIds.put(R.id.g_photo, 13);
        sViewsWithIds.put(R.id.g_loading, 14);
        sViewsWithIds.put(R.id.photos_barrier, 15);
        sViewsWithIds.put(R.id.photos_bottom_barrier, 16);
        sViewsWithIds.put(R.id.photos_match_barrier, 17);
    }

    public ViewPhotoPassportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the seventeen mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ViewPhotoPassportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // while the binding is being built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[11]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[2]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag is cleared first, and then this binding is attached to the root
        // view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true from
        // construction until executeBindings runs.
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
        // Returns true for every variableId without storing variable.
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
            // Resetting the flags to 0 is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
