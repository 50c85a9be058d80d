/*
 * Wires the friends-list layout to FragmentAccountFriendsListBinding: the static tables tell
 * mapBindings which slot each view and included layout lands in, and the constructor casts those
 * slots into the superclass fields. The two included layouts are contained child bindings observed
 * as local fields 0 and 1, so a change in either sets a dirty bit through onFieldChange.
 * mDirtyFlags is guarded by synchronized(this) and cleared by executeBindings, which also runs the
 * children's pending bindings.
 */
package com.lannotix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lannotix.account.BR;
import com.lannotix.account.R;
import com.lannotix.phoenix.components.ListView;
import com.lannotix.phoenix.widgets.ToolbarView;

public class FragmentAccountFriendsListBindingImpl extends FragmentAccountFriendsListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 and 2 the included layouts attached under the root, 3 to 5
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_birthday_notification", "layout_empty_friends"},
            new int[] {1, 2},
            new int[] {R.layout.layout_birthday_notification,
                R.layout.layout_empty_friends});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 3);
        sViewsWithIds.put(R.id.edit_text_search, 4);
        sViewsWithIds.put(R.id.friends_list, 5);
    }

    /**
     * Bit set of pending changes; starts with every bit set and is reset to 0x4 by the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentAccountFriendsListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAccountFriendsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two included bindings that onFieldChange watches.
        super(bindingComponent, root, 2
            , (AppCompatEditText) bindings[4]
            , (ListView) bindings[5]
            , (LayoutBirthdayNotificationBinding) bindings[1]
            , (LayoutEmptyFriendsBinding) bindings[2]
            , (ToolbarView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks the included bindings as contained, so a rebind they request is routed to this
        // binding, which then runs theirs in executeBindings.
        setContainedBinding(this.birthdayNotification);
        setContainedBinding(this.emptyFriends);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 stands for a full rebind; the children are invalidated too so they
                // refresh in the same pass.
                mDirtyFlags = 0x4L;
        }
        birthdayNotification.invalidateAll();
        emptyFriends.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (birthdayNotification.hasPendingBindings()) {
            return true;
        }
        if (emptyFriends.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        birthdayNotification.setLifecycleOwner(lifecycleOwner);
        emptyFriends.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is emptyFriends and field 1 birthdayNotification, matching the flag map at the
        // end; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyFriends((LayoutEmptyFriendsBinding) object, fieldId);
            case 1 :
                return onChangeBirthdayNotification((LayoutBirthdayNotificationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyFriends(LayoutEmptyFriendsBinding EmptyFriends, int fieldId) {
        // Only a whole-object change (BR._all) is handled; for example an invalidation of
        // emptyFriends sets bit 0x1 and returns true, which makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBirthdayNotification(LayoutBirthdayNotificationBinding BirthdayNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions of its own are bound, so executing means clearing the flags and pushing
        // pending work into both included bindings.
        executeBindingsOn(birthdayNotification);
        executeBindingsOn(emptyFriends);
    }
    /* flag mapping
        flag 0 (0x1L): emptyFriends
        flag 1 (0x2L): birthdayNotification
        flag 2 (0x4L): null
    flag mapping end*/
}
