/*
 * Binds the QR code boarding pass layout by finding its button, QR image and steps views once and
 * handing them to the base binding, which leaves its other slots null. No variables are bound, so
 * invalidateAll sets the dirty flag and requests a rebind, and executeBindings only clears it;
 * hasPendingBindings is true between those calls.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;

import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.widgets.StepsView;
import com.lannotix.postbooking.R;

public class FragmentBoardingPassQrCodeV2BindingImpl extends FragmentBoardingPassQrCodeV2Binding {

    /**
     * Maps each view id to its slot in the array from mapBindings; for example the view with
     * R.id.qr_code_image lands in slot 2 and is cast to AppCompatImageView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_view, 1);
        sViewsWithIds.put(R.id.qr_code_image, 2);
        sViewsWithIds.put(R.id.steps_view, 3);
    }

    /**
     * Nonzero means a rebind is pending; it starts at -1, becomes 1 in the constructor's
     * invalidateAll, then 0 after executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentBoardingPassQrCodeV2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots: the root in slot 0 and the three ids of sViewsWithIds in slots 1 to
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentBoardingPassQrCodeV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout holds no bottom bar or text views, so those slots stay null.
        super(bindingComponent, root, 0
                , null
                , (ButtonView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (StepsView) bindings[3]
                , null, null, null
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
