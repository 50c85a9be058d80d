/*
 * Binds an admin image message item whose only bound behavior is hiding textMessage when the
 * message has no text. setMessage stores the message, sets bit 0x1 and schedules a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, if
 * either bit is set, recomputes textMessage's visibility. Every other view is only looked up in
 * the constructor and exposed through the superclass fields.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.chat.R;

public class ItemAdminImageBindingImpl extends ItemAdminImageBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Slots 3 to 14 come from ids; slot 0 is the root, and slots 1 and 2 are views found by
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reaction_view, 3);
        sViewsWithIds.put(R.id.text_view_date, 4);
        sViewsWithIds.put(R.id.image_view_user, 5);
        sViewsWithIds.put(R.id.last_message_tail, 6);
        sViewsWithIds.put(R.id.message_root, 7);
        sViewsWithIds.put(R.id.message_layout, 8);
        sViewsWithIds.put(R.id.text_view_user_name, 9);
        sViewsWithIds.put(R.id.card_view_message, 10);
        sViewsWithIds.put(R.id.image_preview, 11);
        sViewsWithIds.put(R.id.text_view_title, 12);
        sViewsWithIds.put(R.id.text_view_time, 13);
        sViewsWithIds.put(R.id.iv_pin_message_indicator, 14);
    }

    public long mDirtyFlags = -1L;

    public ItemAdminImageBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Fifteen slots cover indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ItemAdminImageBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot 3 is the reaction_view include, wrapped with ReactionCountViewBinding.bind when
        // present and passed as null otherwise.
        super(bindingComponent,
                root,
                0,
                (androidx.cardview.widget.CardView) bindings[10], // card view message id
                (com.lannotix.chat.ui.custom.ImagePreview) bindings[11], // image preview id
                (androidx.appcompat.widget.AppCompatImageView) bindings[5], // image view user id
                (android.widget.ImageView) bindings[14], // iv pin message indicator id
                (androidx.appcompat.widget.AppCompatImageView) bindings[6], // last message tail id
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], // message layout id
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], // message root id
                bindings[3] != null ? com.lannotix.chat.databinding.ReactionCountViewBinding.bind((android.view.View)
                        bindings[3]) : null, // reaction view id
                (androidx.appcompat.widget.AppCompatTextView) bindings[4], // text view date id
                (androidx.appcompat.widget.AppCompatTextView) bindings[1], // text message
                (androidx.appcompat.widget.AppCompatTextView) bindings[13], // text view time id
                (androidx.appcompat.widget.AppCompatTextView) bindings[12], // text view title id
                (androidx.appcompat.widget.AppCompatTextView) bindings[9] // text view username id
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null); // main root id
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        this.textMessage.setTag(null); // text message
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 shares the 0x3 mask with setMessage's bit, so a full invalidation recomputes the
            // visibility just as a new message does.
            mDirtyFlags = 0x2L;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
      boolean variableSet = true;
      if (33 == variableId) {
        setMessage((com.lannotix.chat.model.chat.cls.Message) variable);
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
        java.lang.String messageMessageText = null;
        // Starts at 0, which is View.VISIBLE, so the visibility changes from this default only
        // when the text is found empty.
        int messageTextVisibility = 0;
        boolean messageTextNullBoolean = false;
        boolean isEmptyText = false;
        com.lannotix.chat.model.chat.cls.Message message = null;
        // Reading and clearing together means a setMessage that races with this pass sets bit 0x1
        // again for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        message = this.message;

        long dirtyFlagsMessage = (dirtyFlags & 0x3L);

        // With bit 0x1 or 0x2 set, a null message and a message with null text are handled the
        // same way, as null text.
        if (dirtyFlagsMessage != 0) {
            if (message != null) {messageMessageText = message.getMessageText();
            }
            messageTextNullBoolean = (messageMessageText == null);
            if (dirtyFlagsMessage != 0) {
                if (messageTextNullBoolean) {
                    dirtyFlags |= 0x20L; // NULL
                } else {
                    dirtyFlags |= 0x10L; // NOT NULL
                }
            }
        }

        // 0x10 is set only in the branch above for non-null text, so the empty check runs only
        // when there is a string to test.
        long dirtyFlagsMessageNotNull = (dirtyFlags & 0x10L);

        if (dirtyFlagsMessageNotNull != 0) {
            if (messageMessageText != null) {
                isEmptyText = messageMessageText.isEmpty();
            } else {
                isEmptyText = false;
            }
        }
        long dirtyFlagsIsEmptyMessageNull = (dirtyFlags & 0x3L);

        if (dirtyFlagsIsEmptyMessageNull != 0) {
            // Null text counts as empty, so it also ends up GONE.
            if (messageTextNullBoolean) {isEmptyText = true;}
            if (dirtyFlagsIsEmptyMessageNull != 0) {
                if (isEmptyText) {
                    dirtyFlags |= 0x8L; // GONE
                } else {
                    dirtyFlags |= 0x4L; // VISIBLE
                }
            }
            // Examples: text "hi" keeps visibility 0 and the view shows, while text "", null text
            // or a null message gives View.GONE.
            if (isEmptyText) {
                messageTextVisibility = View.GONE;
            }
        }

        // Applied only under the same 0x3 mask, so a pass with no bits set leaves the view
        // untouched.
        if ((dirtyFlags & 0x3) != 0) {
            this.textMessage.setVisibility(messageTextVisibility);
        }

    }
}
