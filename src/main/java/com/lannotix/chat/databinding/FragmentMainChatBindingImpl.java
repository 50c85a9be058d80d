/*
 * Concrete binding for the main chat screen that has no variables of its own and mainly
 * coordinates two included layouts, the error section and the login section. The constructor maps
 * fourteen slots, including those two child bindings, registers the children as contained, then
 * invalidates everything. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner
 * each forward to both children. A caller therefore drives only this object, and the children stay
 * in step with it.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.chat.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ListView;
import com.airbnb.lottie.LottieAnimationView;

public class FragmentMainChatBindingImpl extends FragmentMainChatBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray idIndex;

    static {
        // 14 is the slot count and matches the size given to mapBindings. setIncludes on slot 1
        // marks that container view as holding the two included layouts, which land in slots 2 and
        // 3 in the order given.
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(1,
                new String[]{"item_error_conversations", "item_login_view"},
                new int[]{2, 3},
                new int[]{R.layout.item_error_conversations,
                        R.layout.item_login_view});
        // Slots 4 to 13 are looked up by view id. Slot 0 is the root, and slot 1 is the container
        // of the includes.
        idIndex = new SparseIntArray();
        idIndex.put(R.id.ivWallpaper, 4);
        idIndex.put(R.id.gift_banner_top, 5);
        idIndex.put(R.id.cl_new_chat, 6);
        idIndex.put(R.id.textViewHeader, 7);
        idIndex.put(R.id.btn_chat, 8);
        idIndex.put(R.id.btn_friends, 9);
        idIndex.put(R.id.btn_settings, 10);
        idIndex.put(R.id.swipe_refresh_layout, 11);
        idIndex.put(R.id.channel_recycler_view, 12);
        idIndex.put(R.id.lottie_animation_view, 13);
    }

    /**
     * All bits are set, so the binding reports pending work until its first executeBindings.
     */
    public long dirtyFlags = -1;

    public FragmentMainChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, idIndex));
    }

    // Receives the views and included bindings mapped from the layout, indexed as in idIndex.
    private FragmentMainChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed-field count, matching the two slots that onFieldChange handles.
        super(bindingComponent, root, 2, (AvatarView) bindings[8], (AvatarView) bindings[9],
                (AvatarView) bindings[10], (ListView) bindings[12], (ConstraintLayout) bindings[6],
                (AppCompatImageView) bindings[5],
                (AvatarView) bindings[4], (ItemErrorConversationsBinding) bindings[2],
                (ItemLoginViewBinding) bindings[3], (LottieAnimationView) bindings[13],
                (SwipeRefreshLayout) bindings[11], (AppCompatTextView) bindings[7]
        );
        // Registering each child as contained makes its rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.errorConversations);
        setContainedBinding(this.loginView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs each included binding's pending work in the same pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(errorConversations);
        executeBindingsOn(loginView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen, so one check covers
        // both includes.
        if (errorConversations.hasPendingBindings()) {
            return true;
        }
        if (loginView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit, while bits 0x1 and 0x2 track the login and error
            // children.
            dirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full rebind refreshes their views as well.
        errorConversations.invalidateAll();
        loginView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the login view and slot 1 the error section, matching bits 0x1 and 0x2. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0: {
                ItemLoginViewBinding loginViewBinding = (ItemLoginViewBinding) object;
                return onChangeLoginView(fieldId);
            }
            case 1: {
                return onChangeErrorConversations((ItemErrorConversationsBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeLoginView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorConversations(ItemErrorConversationsBinding ErrorConversations,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passing the same owner to both children lets any LiveData they observe follow this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorConversations.setLifecycleOwner(lifecycleOwner);
        this.loginView.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): loginView
        flag 1 (0x2L): errorConversations
        flag 2 (0x4L): null
    flag mapping end*/
}
