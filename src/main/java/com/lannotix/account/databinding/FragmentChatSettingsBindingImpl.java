/*
 * Builds the concrete binding for that layout. It maps each view's resource id to a slot, lets the
 * base class walk the inflated hierarchy to fill a 28-slot array, and casts each slot into the
 * parent constructor. It binds no variables and watches no observables, so its dirty flags only go
 * from the full-rebind bit set by invalidateAll back to zero when executeBindings runs.
 * hasPendingBindings reports whether that zeroing has happened yet.
 */
package com.lannotix.account.databinding;

import android.view.View;

import com.lannotix.account.R;

public class FragmentChatSettingsBindingImpl extends FragmentChatSettingsBinding {

    /**
     * Slot numbers run from 1 to 27 and slot 0 is the root view, which is why the array passed to
     * mapBindings has 28 entries. For example, R.id.switch_read maps to 23, so bindings[23] is
     * cast to a switch view and becomes the stored read-receipt switch. Adding a view means adding
     * an entry here, raising the array size and inserting the cast at the matching constructor
     * position.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.cl_profile_details, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_nick_name, 5);
        sViewsWithIds.put(R.id.iv_edit, 6);
        sViewsWithIds.put(R.id.cvTheme, 7);
        sViewsWithIds.put(R.id.ivTheme, 8);
        sViewsWithIds.put(R.id.themeTitle, 9);
        sViewsWithIds.put(R.id.themeDescription, 10);
        sViewsWithIds.put(R.id.cvWallpaper, 11);
        sViewsWithIds.put(R.id.ivWallpaper, 12);
        sViewsWithIds.put(R.id.wallpaperTitle, 13);
        sViewsWithIds.put(R.id.wallpaperDescription, 14);
        sViewsWithIds.put(R.id.cvFont, 15);
        sViewsWithIds.put(R.id.ivFont, 16);
        sViewsWithIds.put(R.id.fontTitile, 17);
        sViewsWithIds.put(R.id.fontType, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.cvReadReceipt, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.tv_caption, 22);
        sViewsWithIds.put(R.id.switch_read, 23);
        sViewsWithIds.put(R.id.cvnotification, 24);
        sViewsWithIds.put(R.id.tv_notification_title, 25);
        sViewsWithIds.put(R.id.tv_notification_caption, 26);
        sViewsWithIds.put(R.id.switch_notification, 27);
    }

    /**
     * mapBindings walks the hierarchy under root and places every view whose id appears in
     * sViewsWithIds at its mapped index, and the root at index 0, returning the filled array for
     * the private constructor.
     */
    public FragmentChatSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private FragmentChatSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[19]
            , (com.lannotix.phoenix.components.TextView) bindings[17]
            , (com.lannotix.phoenix.components.TextView) bindings[18]
            , (com.lannotix.phoenix.components.AvatarView) bindings[3]
            , (com.lannotix.phoenix.components.AvatarView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.lannotix.phoenix.components.SwitchView) bindings[27]
            , (com.lannotix.phoenix.components.SwitchView) bindings[23]
            , (com.lannotix.phoenix.components.TextView) bindings[10]
            , (com.lannotix.phoenix.components.TextView) bindings[9]
            , (com.lannotix.phoenix.widgets.ToolbarView) bindings[1]
            , (com.lannotix.phoenix.components.TextView) bindings[22]
            , (com.lannotix.phoenix.components.TextView) bindings[4]
            , (com.lannotix.phoenix.components.TextView) bindings[5]
            , (com.lannotix.phoenix.components.TextView) bindings[26]
            , (com.lannotix.phoenix.components.TextView) bindings[25]
            , (com.lannotix.phoenix.components.TextView) bindings[21]
            , (com.lannotix.phoenix.components.TextView) bindings[14]
            , (com.lannotix.phoenix.components.TextView) bindings[13]
            );
        // Clears the tag that mapBindings used to recognise the root view. setRootTag then
        // attaches this binding to the root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already run, so this call replaces the all-ones
        // starting value with just the full-rebind bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock because rebinds may run on a
        // different thread from the caller.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only executeBindings sets the flags back to zero.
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

    /**
     * No view is updated here; clearing the flags is all a rebind does, and it makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
