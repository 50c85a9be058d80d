/*
 * Reports a long press on a chat message to the fragment's message interaction listener. Every
 * action value, including any outside 0 to 3, makes the same call with the stored message, so the
 * int does not change behaviour.
 */
package listeners;

import android.view.View;

import com.lannotix.chat.model.AbstractMessage;
import com.lannotix.chat.ui.fragment.ChatFragment;

/**
 * Long-click listener that reports a long-pressed chat message; always consumes the event.
 */
public final class MessageLongClickListener implements View.OnLongClickListener {
    /**
     * Kept for the caller's use; onLongClick runs identical code in every branch regardless of
     * this value.
     */
    public final int action;
    public final ChatFragment.MessageInteractionsListener listener;
    public final AbstractMessage message;

    public MessageLongClickListener(ChatFragment.MessageInteractionsListener messageInteractionsListener, AbstractMessage abstractMessage, int action) {
        this.action = action;
        this.listener = messageInteractionsListener;
        this.message = abstractMessage;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        AbstractMessage message = this.message;
        ChatFragment.MessageInteractionsListener listener = this.listener;
        switch (this.action) {
            case 0:
                listener.onMessageLongClicked(message);
                return true;
            case 1:
                listener.onMessageLongClicked(message);
                return true;
            case 2:
                listener.onMessageLongClicked(message);
                return true;
            case 3:
                listener.onMessageLongClicked(message);
                return true;
            default:
                listener.onMessageLongClicked(message);
                return true;
        }
    }
}
