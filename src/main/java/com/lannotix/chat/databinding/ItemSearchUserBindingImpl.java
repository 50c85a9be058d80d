/*
 * Binds a Member and a click listener to the search-user row. Each setter stores its value, sets
 * that variable's dirty bit under the lock, notifies the property change and requests a rebind.
 * executeBindings later swaps the flags out and rewrites only the views whose bits are set. Bit
 * 0x1 marks the user, 0x2 the listener and 0x4 a full invalidation, which the constructor triggers
 * after clearing the tags of all three views.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class ItemSearchUserBindingImpl extends ItemSearchUserBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemSearchUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed: the root in slot 0, the avatar in slot 1 and the name in slot 2
        // are all found by mapBindings through their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemSearchUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 63 and 74 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // leaves variableSet false, telling the caller the variable does not belong to this
        // layout.
        if (63 == variableId) {
            setOnUserClicked((android.view.View.OnClickListener) variable);
        }
        else if (74 == variableId) {
            setUser((com.lannotix.chat.model.members.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnUserClicked(@Nullable android.view.View.OnClickListener OnUserClicked) {
        this.mOnUserClicked = OnUserClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.lannotix.chat.model.members.Member User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGetName = null;
        java.lang.String userGetAvatar = null;
        // Both variables are read into locals once, so the checks and calls below use the same
        // values even if a setter runs during the pass.
        android.view.View.OnClickListener onUserClicked = mOnUserClicked;
        com.lannotix.chat.model.members.Member user = mUser;

        // 0x5 is the user bit plus full invalidation. setUser alone leaves 0x1: 0x1 & 0x5 = 0x1,
        // so the avatar and name are redrawn, while 0x1 & 0x6 = 0 skips the listener.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user, both name and avatar stay null and are passed on as null.
                if (user != null) {
                    userGetName = user.getName();
                    userGetAvatar = user.getAvatar();
                }


                // The name travels with the avatar string. The placeholder drawable and both
                // colours are resolved from the avatar view's context on every pass.
                com.lannotix.chat.ui.binding.ChatBindingAdapter.loadImageWithColoredTextPlaceHolder(avatarView, userGetAvatar, userGetName, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.ic_move_placeholder), getColorFromResource(avatarView, R.color.purple), getColorFromResource(avatarView, R.color.color_EDEDF6), true);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userGetName);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Reached for bit 0x2 or 0x4; a null listener is set as it is.
                this.rootLayout.setOnClickListener(onUserClicked);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): onUserClicked
        flag mapping end*/
}
