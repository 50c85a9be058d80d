/*
 * Binds an admin group channel message item: the sender's nickname goes into textViewUserName, and
 * the displayAsAdmin flag picks one of two bubble backgrounds for messageLayout. setMessage and
 * setDisplayAsAdmin each set one dirty bit and schedule a rebind. executeBindings takes and clears
 * the bits under the lock and recomputes only what those bits feed. invalidateAll sets a third bit
 * that both masks contain.
 */
package com.lannotix.chat.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lannotix.chat.R;

public class ItemAdminGroupchannelMessageBindingImpl extends ItemAdminGroupchannelMessageBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 come from ids; slots 0 to 3 are the root and the views found by binding
        // tags.
        sViewsWithIds.put(R.id.reaction_view, 4);
        sViewsWithIds.put(R.id.text_view_date, 5);
        sViewsWithIds.put(R.id.imageViewUser, 6);
        sViewsWithIds.put(R.id.textTime, 7);
        sViewsWithIds.put(R.id.textMessage, 8);
        sViewsWithIds.put(R.id.guideline, 9);
    }

    public long mDirtyFlags = -1L;

    public ItemAdminGroupchannelMessageBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots, up to index 9, which the guideline uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemAdminGroupchannelMessageBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The reaction_view slot holds the root of an included layout, so it is wrapped with
        // ReactionCountViewBinding.bind, or passed as null if that slot is empty.
        super(bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.Guideline) bindings[9], // guide line id
                (androidx.appcompat.widget.AppCompatImageView) bindings[6], // image view user id
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], // message layout id
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], // message root id
                bindings[4] != null ? com.lannotix.chat.databinding.ReactionCountViewBinding.bind((android.view.View)
                        bindings[4]) : null, // reaction view id
                (androidx.appcompat.widget.AppCompatTextView) bindings[8], // text message id
                (androidx.appcompat.widget.AppCompatTextView) bindings[7], // text time id
                (androidx.appcompat.widget.AppCompatTextView) bindings[2], // text view username id
                (androidx.appcompat.widget.AppCompatTextView) bindings[5] // text view date id
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null); // main root id
        this.messageLayout.setTag(null); // message layout id
        this.messageRoot.setTag(null); // message root id
        this.textViewUserName.setTag(null); // text view username id
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks used by executeBindings (0x6 and 0x5), so invalidating rebuilds
            // both the background and the name.
            mDirtyFlags = 0x4L;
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
    public void setMessage(com.lannotix.chat.model.chat.cls.Message Message) {
        this.message = Message;
        synchronized (this) {
            // Bit 0x1 affects only the name, while setDisplayAsAdmin's bit 0x2 affects only the
            // background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setDisplayAsAdmin(java.lang.Boolean displayAsAdmin) {
        this.displayAsAdmin = displayAsAdmin;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Id 33 goes to setMessage and id 11 to setDisplayAsAdmin; any other id returns false. An
     * object of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
      boolean variableSet = true;
      if (33 == variableId) {
        setMessage((com.lannotix.chat.model.chat.cls.Message) variable);
      }
      else if (11 == variableId) {
        setDisplayAsAdmin((java.lang.Boolean) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Locals start as null, and each one reaches a view only when the mask that computed it
        // matched.
        java.lang.Boolean displayAsAdmin = null;
        Drawable arrowBgDrawable = null;
        java.lang.String name = null;
        com.lannotix.chat.model.chat.cls.Message.Sender sender = null;
        com.lannotix.chat.model.chat.cls.Message message = null;
        java.lang.String nickname = null;
        // Reading and zeroing the bits together means a setter that races with this pass leaves
        // its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        message = this.message;
        displayAsAdmin = this.displayAsAdmin;
        boolean nicknameIsNotNull = false;

        long dirtyFlagsIsDisplayAsAdmin = (dirtyFlags & 0x6L);
        boolean dirtyFlagsIsDisplayAsAdminBoolean = false;

        // When neither 0x2 nor 0x4 is set, arrowBgDrawable stays null, and the background step
        // below is skipped by the same mask.
        if (dirtyFlagsIsDisplayAsAdmin != 0) {

            // safeUnbox makes a null flag false, so a null displayAsAdmin picks the dimmed bubble.
            dirtyFlagsIsDisplayAsAdminBoolean = ViewDataBinding.safeUnbox(displayAsAdmin);
            // admin messages use the regular bubble, others the dimmed one
            if (dirtyFlagsIsDisplayAsAdminBoolean) dirtyFlags |= 0x40L;
            else dirtyFlags |= 0x20L;

            if (dirtyFlagsIsDisplayAsAdminBoolean) arrowBgDrawable = AppCompatResources.getDrawable(messageLayout.getContext(), R.drawable.ic_chat_bubble_notification);
            else arrowBgDrawable = AppCompatResources.getDrawable(messageLayout.getContext(), R.drawable.ic_chat_bubble_notification_dimmed);
        }

        long dirtyFlagsIsNicknameNull = (dirtyFlags & 0x5L);

        // Example: setMessage(null) leaves sender and nickname null, so the fallback name is
        // shown. A message whose sender has the nickname "ops" shows "ops".
        if (dirtyFlagsIsNicknameNull != 0) {

            if (message != null) {
                sender = message.getSender();
            }
            if (sender != null) {
                nickname = sender.getNickname();
            }

            nicknameIsNotNull = (nickname != null);

            if (dirtyFlagsIsNicknameNull != 0) {
                if (nicknameIsNotNull) dirtyFlags |= 16L;
                else dirtyFlags |= 8L;
            }
            // fall back to a fixed sender name when there is no nickname
            name = nicknameIsNotNull ? nickname : "examplecarrier";
        }

        // Both updates use the same masks as the computations above, so a value is applied only in
        // a pass that has just recomputed it.
        if ((dirtyFlags & 0x6) != 0) {
            ViewBindingAdapter.setBackground(this.messageLayout, arrowBgDrawable);
        }
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.textViewUserName, name);
        }

    }
}
