/*
 * Builds FragmentFontSettingsBinding from an inflated layout: sViewsWithIds tells mapBindings
 * which of eleven slots each id'd view goes into, and the private constructor casts those slots
 * into the superclass fields. The layout has no variables or observed fields, so the dirty-flag
 * methods only track whether the initial rebind has run.
 */
package com.lannotix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.account.R;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.MenuFieldView;
import com.lannotix.phoenix.components.SliderView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.ToolbarView;

public class FragmentFontSettingsBindingImpl extends FragmentFontSettingsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; ids map to slots 1 to 10, e.g. btn_save lands in slot 10 and is
        // passed first to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.chat_settings_layout, 2);
        sViewsWithIds.put(R.id.iv_chatroom, 3);
        sViewsWithIds.put(R.id.tv_sender, 4);
        sViewsWithIds.put(R.id.sender_time, 5);
        sViewsWithIds.put(R.id.tv_receiver, 6);
        sViewsWithIds.put(R.id.menu_field, 7);
        sViewsWithIds.put(R.id.menu_field_touch, 8);
        sViewsWithIds.put(R.id.slider, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }

    /**
     * Pending-change bits; 0x1 is the only bit used, set by invalidateAll and cleared by
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentFontSettingsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentFontSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; onFieldChange accordingly reports no change.
        super(bindingComponent, root, 0
            , (ButtonView) bindings[10]
            , (LinearLayoutCompat) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (MenuFieldView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[5]
            , (SliderView) bindings[9]
            , (ToolbarView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after the root's layout tag is cleared, so the
        // binding can be found from that view later.
        setRootTag(root);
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
        // With nothing to bind, executing only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
